/*
 * Checked exception for exhausted retries, or wrapping another failure's cause.
 */
package com.tm.jhj.download;

public class RetryError extends Exception {

	public RetryError() {
		super("Maximum retry exceeded");
	}

	public RetryError(Throwable throwable) {
		super(throwable);
	}
}
