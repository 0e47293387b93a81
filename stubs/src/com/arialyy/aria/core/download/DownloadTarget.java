package com.arialyy.aria.core.download;

import com.arialyy.aria.core.scheduler.DownloadSchedulers;

/**
 * Stand-in for Aria's DownloadTarget: a URL and the file to save it to; start() queues the download.
 */
public class DownloadTarget {

    private final String url;
    private String downloadPath;

    DownloadTarget(String url) {
        this.url = url;
    }

    public DownloadTarget setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public void start() {
        DownloadSchedulers.start(new DownloadTask(url, downloadPath));
    }
}
