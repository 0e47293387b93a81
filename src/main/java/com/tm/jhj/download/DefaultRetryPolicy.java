package com.tm.jhj.download;

/**
 * Retry policy of a download: 5 s timeout, one retry, and each retry waits longer by the back-off
 * multiplier (5 s, then 10 s).
 */
public class DefaultRetryPolicy implements RetryPolicy {

	private static final int DEFAULT_TIMEOUT_MS = 5000;
	private static final int DEFAULT_MAX_RETRIES = 1;
	private static final float DEFAULT_BACKOFF_MULT = 1f;

	private int mCurrentTimeoutMs = DEFAULT_TIMEOUT_MS;
	/**
	 * Starts at 0. One retry() call passes and the second throws.
	 */
	private int mCurrentRetryCount;

	@Override
	public int getCurrentTimeout() {
		return mCurrentTimeoutMs;
	}

	@Override
	public int getCurrentRetryCount() {
		return mCurrentRetryCount;
	}

	@Override
	public float getBackOffMultiplier() {
		return DEFAULT_BACKOFF_MULT;
	}

	@Override
	public void retry() throws RetryError {
		// The count and timeout both grow before the check. So the call that throws also doubles
		// the timeout, to 20 s, which is never used.
		mCurrentRetryCount++;
		// Adds current × multiplier: 5000 + 5000 × 1 = 10000 ms for the retry.
		mCurrentTimeoutMs += (int) (mCurrentTimeoutMs * DEFAULT_BACKOFF_MULT);
		if (mCurrentRetryCount > DEFAULT_MAX_RETRIES) {
			throw new RetryError();
		}
	}
}
