package com.tm.jhj.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads each added request on a background thread (higher priority first when requests wait)
 * and reports progress, completion and failure to the request's listener on the main thread. A
 * timed-out attempt is tried again while the request's retry policy allows it; a failed download
 * leaves no partial file behind.
 */
public class ThinDownloadManager {

	/** The destination file could not be written. */
	public static final int ERROR_FILE_ERROR = 1001;
	/** The server answered with a status other than 200. */
	public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
	/** The connection broke or the URL could not be read. */
	public static final int ERROR_HTTP_DATA_ERROR = 1004;
	/** Every attempt the retry policy allowed timed out. */
	public static final int ERROR_CONNECTION_TIMEOUT_AFTER_RETRIES = 1009;

	private static final int BUFFER_SIZE = 4096;
	private static final AtomicLong sSequence = new AtomicLong();

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final ThreadPoolExecutor mExecutor;

	public ThinDownloadManager() {
		// One thread per core. The queue has no bound, so the pool never grows past core size;
		// extra requests wait there, ordered by priority.
		int threads = Runtime.getRuntime().availableProcessors();
		mExecutor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
				new PriorityBlockingQueue<Runnable>());
		// Idle threads end, so a manager made for one download does not keep threads alive.
		mExecutor.allowCoreThreadTimeOut(true);
	}

	public void add(DownloadRequest request) {
		// Uses execute, not submit. submit would queue a FutureTask, which is not Comparable, and
		// the priority queue would throw ClassCastException. Requests added while a thread is free
		// start at once, whatever their priority.
		mExecutor.execute(new DownloadTask(request));
	}

	private class DownloadTask implements Runnable, Comparable<DownloadTask> {
		private final DownloadRequest mRequest;
		/**
		 * Static, so add order is counted across all managers. Ties between equal priorities go to
		 * the earlier add.
		 */
		private final long mSequence = sSequence.getAndIncrement();
		/**
		 * Set to -1 so that the first 0% is still reported.
		 */
		private int mLastProgress = -1;

		DownloadTask(DownloadRequest request) {
			mRequest = request;
		}

		@Override
		public int compareTo(DownloadTask other) {
			// Higher priority first; equal priorities keep the order they were added in.
			int byPriority = other.mRequest.getPriority().compareTo(mRequest.getPriority());
			return byPriority != 0 ? byPriority : Long.compare(mSequence, other.mSequence);
		}

		@Override
		public void run() {
			// A null destination URI throws here on the worker thread, before any listener call.
			File destination = new File(mRequest.getDestinationURI().getPath());
			// Each pass opens a new connection using the policy's current timeout, which retry()
			// has just raised.
			while (true) {
				try {
					download(destination);
					postComplete();
					return;
				} catch (SocketTimeoutException e) {
					try {
						mRequest.getRetryPolicy().retry();
					} catch (RetryError retryError) {
						fail(destination, ERROR_CONNECTION_TIMEOUT_AFTER_RETRIES, "Connection time out after maximum retries attempted");
						return;
					}
				} catch (DownloadException e) {
					fail(destination, e.mErrorCode, e.getMessage());
					return;
				} catch (IOException e) {
					fail(destination, ERROR_HTTP_DATA_ERROR, "Trouble with low-level sockets: " + e.getMessage());
					return;
				}
			}
		}

		private void download(File destination) throws IOException, DownloadException {
			int timeout = mRequest.getRetryPolicy().getCurrentTimeout();
			HttpURLConnection connection = (HttpURLConnection) new URL(mRequest.getUri().toString()).openConnection();
			try {
				// Set before getResponseCode, which is where the connection opens.
				connection.setConnectTimeout(timeout);
				connection.setReadTimeout(timeout);
				int code = connection.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK) {
					throw new DownloadException(ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response:" + code + " message:" + connection.getResponseMessage());
				}
				// -1 when the server sends no length, and postProgress then reports nothing.
				long totalBytes = connection.getContentLength();
				InputStream in = connection.getInputStream();
				// Opened only after a 200, so a refused request never creates the file.
				OutputStream out = openDestination(destination);
				try {
					byte[] buffer = new byte[BUFFER_SIZE];
					long downloadedBytes = 0;
					int read;
					while ((read = in.read(buffer)) != -1) {
						// Keeps disk write errors apart from read errors, so they get
						// ERROR_FILE_ERROR instead of ERROR_HTTP_DATA_ERROR.
						try {
							out.write(buffer, 0, read);
						} catch (IOException e) {
							throw new DownloadException(ERROR_FILE_ERROR, "IOException when writing download contents to the destination file");
						}
						downloadedBytes += read;
						postProgress(totalBytes, downloadedBytes);
					}
				} finally {
					in.close();
					out.close();
				}
			} finally {
				connection.disconnect();
			}
		}

		private OutputStream openDestination(File destination) throws DownloadException {
			File parent = destination.getParentFile();
			if (parent != null && !parent.exists() && !parent.mkdirs()) {
				throw new DownloadException(ERROR_FILE_ERROR, "Cannot create the destination folder " + parent);
			}
			try {
				// Truncates any existing file, so a retry after a timeout starts again from byte
				// 0.
				return new FileOutputStream(destination);
			} catch (IOException e) {
				throw new DownloadException(ERROR_FILE_ERROR, "Error in creating destination file " + destination);
			}
		}

		/**
		 * Reports only when the whole-percent progress changes, and only when the size is known.
		 */
		private void postProgress(final long totalBytes, final long downloadedBytes) {
			if (totalBytes <= 0) {
				return;
			}
			// Whole percent, rounded down: 1500 of 4000 bytes gives 37.
			final int progress = (int) (downloadedBytes * 100 / totalBytes);
			if (progress == mLastProgress) {
				return;
			}
			mLastProgress = progress;
			final DownloadStatusListenerV1 listener = mRequest.getStatusListener();
			// Runs on the main thread with the values captured now, so later reads on the worker
			// do not change what is reported.
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onProgress(mRequest, totalBytes, downloadedBytes, progress);
				}
			});
		}

		private void postComplete() {
			final DownloadStatusListenerV1 listener = mRequest.getStatusListener();
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onDownloadComplete(mRequest);
				}
			});
		}

		private void fail(File destination, final int errorCode, final String errorMessage) {
			// Removes any partial file before the listener hears of the failure. It does nothing
			// when no file was created.
			destination.delete();
			final DownloadStatusListenerV1 listener = mRequest.getStatusListener();
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onDownloadFailed(mRequest, errorCode, errorMessage);
				}
			});
		}
	}

	/**
	 * A failure that is not worth retrying, with the error code the listener gets.
	 */
	private static class DownloadException extends Exception {
		/**
		 * Read by run() to pick the code passed to onDownloadFailed.
		 */
		final int mErrorCode;

		DownloadException(int errorCode, String message) {
			super(message);
			mErrorCode = errorCode;
		}
	}
}
