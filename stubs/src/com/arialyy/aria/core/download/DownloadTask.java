package com.arialyy.aria.core.download;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Stand-in for Aria's DownloadTask: one download of a URL (its key) into a file, done with OkHttp
 * on the scheduler's background thread. A failed download leaves no file behind.
 */
public class DownloadTask {

    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final String downloadPath;

    DownloadTask(String url, String downloadPath) {
        this.url = url;
        this.downloadPath = downloadPath;
    }

    /** The task's key: its URL, as in Aria. */
    public String getKey() {
        return url;
    }

    /** Fetches the URL into the download path; true when the whole body was saved. Blocks. */
    public boolean download() {
        File file = new File(downloadPath);
        Response response = null;
        BufferedSink sink = null;
        try {
            response = client.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(response.body().source());
            sink.close();
            sink = null;
            return true;
        } catch (IOException | RuntimeException e) {
            android.util.Log.w("Aria", "download failed: " + url, e);
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ignored) {
                }
            }
            file.delete();
            return false;
        } finally {
            if (response != null) response.close();
        }
    }
}
