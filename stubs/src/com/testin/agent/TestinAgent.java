package com.testin.agent;

import android.content.Context;

/**
 * Stand-in for the Testin crash-reporting agent: reports nothing; it records the key and channel it
 * was started with.
 */
public class TestinAgent {

    private static String appKey;
    private static String channel;

    private TestinAgent() {
    }

    public static void init(Context context, String key, String chan) {
        appKey = key;
        channel = chan;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
