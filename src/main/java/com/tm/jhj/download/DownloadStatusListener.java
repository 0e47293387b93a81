package com.tm.jhj.download;

/**
 * Reports downloads by int id only, while DownloadStatusListenerV1 passes the DownloadRequest.
 * progress is a percentage: 512 of 2048 bytes gives 25.
 */
@Deprecated
public interface DownloadStatusListener {

    /**
     * Called when download progress changes
     *
     * @param id
     *                 id of the download
     * @param totalBytes
     *            total bytes to download
     * @param downloadedBytes
     *            total bytes downloaded
     * @param progress
     *            percentage of the bytes downloaded out of total bytes
     * */
    void onProgress(int id, long totalBytes,
                       long downloadedBytes, int progress);

    /***
     * Called on download complete
     *
     * @param id
     *                 id of the download
     */
    void onDownloadComplete(int id);

    /***
     * Called when an error occurs or download fails
     *
     * @param id
     *            id of the download
     * @param errorCode
     *            error code to identify the error
     * @param errorMessage
     *            error message to display or show to user.
     * */
    void onDownloadFailed(int id, int errorCode, String errorMessage);
}
