package com.tm.jhj.download;

/**
 * Each callback receives the DownloadRequest, so one listener shared by several downloads can tell
 * them apart. 1500 of 6000 bytes reports progress 25.
 */
public interface DownloadStatusListenerV1 {

	/**
	 * Called when download progress changes
	 *
	 * @param downloadRequest
	 *            request object
	 *
	 * @param totalBytes
	 *            total bytes to download
	 * @param downloadedBytes
	 *            total bytes downloaded
	 * @param progress
	 *            percentage of the bytes downloaded out of total bytes
	 * */
	void onProgress(DownloadRequest downloadRequest, long totalBytes,
                    long downloadedBytes, int progress);

	/***
	 * Called on download complete
	 *
	 * @param downloadRequest
	 *            request object
	 */
	void onDownloadComplete(DownloadRequest downloadRequest);

	/***
	 * Called when an error occurs or download fails
	 *
	 * @param downloadRequest
	 *            request object
	 *
	 * @param errorCode
	 *            error code to identify the error
	 * @param errorMessage
	 *            error message to display or show to user.
	 * */
	void onDownloadFailed(DownloadRequest downloadRequest, int errorCode,
                          String errorMessage);
}
