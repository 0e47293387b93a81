package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

/**
 * Stand-in for the Aria download library (3.x API): the entry point. Downloads are real (OkHttp,
 * see DownloadTask); results reach the object's generated "$$DownloadListenerProxy".
 */
public class Aria {

    private Aria() {
    }

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
