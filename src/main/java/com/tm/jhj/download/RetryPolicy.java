/*
 * Exposes timeout, retry count and back-off; retry() can throw RetryError.
 */
package com.tm.jhj.download;

public interface RetryPolicy {

	int getCurrentTimeout();

	int getCurrentRetryCount();

	float getBackOffMultiplier();

	void retry() throws RetryError;
}
