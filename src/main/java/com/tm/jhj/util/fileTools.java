/*
 * Makes a "db" directory under the app's files directory once and keeps its absolute path for the
 * rest of the process.
 */
package com.tm.jhj.util;

import android.content.Context;

import java.io.File;

/**
 * The app's own directories; dbDir holds the old screens' database (jhj.db).
 */
public class fileTools {

    private static fileTools sInstance;

    public final String dbDir;

    private fileTools(Context context) {
        File dir = new File(context.getFilesDir(), "db");
        dir.mkdirs();
        dbDir = dir.getAbsolutePath();
    }

    public static fileTools getInstance(Context context) {
        if (sInstance == null) {
            // The first caller's context fixes the path, and later calls return the same instance.
            sInstance = new fileTools(context);
        }
        return sInstance;
    }
}
