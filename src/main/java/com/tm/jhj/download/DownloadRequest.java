package com.tm.jhj.download;

import android.net.Uri;

/**
 * One file to download: where from, where to, how to retry, how urgent, and who hears about it.
 * Handed to ThinDownloadManager.add.
 */
public class DownloadRequest {

	/**
	 * Order in which waiting requests are started: higher first.
	 */
	public enum Priority {
		/**
		 * Ranking follows declaration order, because the manager compares with Enum.compareTo.
		 * Where a new constant goes here sets its priority.
		 */
		LOW,
		NORMAL,
		HIGH,
		IMMEDIATE
	}

	private final Uri mUri;
	/**
	 * Must be set before the request is added. The manager takes its path with no null check.
	 */
	private Uri mDestinationURI;
	/**
	 * Each request gets its own policy because the policy counts retries. One policy shared
	 * between requests would share that count.
	 */
	private RetryPolicy mRetryPolicy = new DefaultRetryPolicy();
	private Priority mPriority = Priority.NORMAL;
	/**
	 * Must also be set before adding. Every progress, completion and failure call goes to it with
	 * no null check.
	 */
	private DownloadStatusListenerV1 mStatusListener;

	public DownloadRequest(Uri uri) {
		mUri = uri;
	}

	public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
		mRetryPolicy = retryPolicy;
		return this;
	}

	public DownloadRequest setDestinationURI(Uri destinationURI) {
		mDestinationURI = destinationURI;
		return this;
	}

	public DownloadRequest setPriority(Priority priority) {
		mPriority = priority;
		return this;
	}

	public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
		mStatusListener = statusListener;
		return this;
	}

	public Uri getDestinationURI() {
		return mDestinationURI;
	}

	Uri getUri() {
		return mUri;
	}

	RetryPolicy getRetryPolicy() {
		return mRetryPolicy;
	}

	Priority getPriority() {
		return mPriority;
	}

	DownloadStatusListenerV1 getStatusListener() {
		return mStatusListener;
	}
}
