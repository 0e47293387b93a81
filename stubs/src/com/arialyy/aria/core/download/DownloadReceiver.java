package com.arialyy.aria.core.download;

import com.arialyy.aria.core.scheduler.DownloadSchedulers;

/**
 * Stand-in for Aria's DownloadReceiver: what Aria.download(obj) returns. register() hooks obj's
 * listener proxy up to the scheduler; load(url) starts describing a download.
 */
public class DownloadReceiver {

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    public void register() {
        DownloadSchedulers.register(obj);
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }
}
