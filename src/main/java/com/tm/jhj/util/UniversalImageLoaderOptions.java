package com.tm.jhj.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader set-up for the old screens: the global configuration and the display
 * options of bank logos.
 */
public class UniversalImageLoaderOptions {

    /**
     * Corner radius of rounded images, in pixels.
     */
    private static final int CORNER_RADIUS = 10;

    private static DisplayImageOptions sRoundedOptions;

    /**
     * Configures the shared ImageLoader (com.tm.jhj.imageloader.ImageLoader holds the app's
     * configuration).
     */
    public static void initImageLoader(Context context) {
        // This only hands over. The configuration itself lives in
        // com.tm.jhj.imageloader.ImageLoader.
        com.tm.jhj.imageloader.ImageLoader.init(context);
    }

    /**
     * Images with rounded corners, cached in memory and on disk.
     */
    public static DisplayImageOptions getRoundedOptions() {
        // Built on first use and shared by every caller. The null check is not synchronized.
        if (sRoundedOptions == null) {
            sRoundedOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(CORNER_RADIUS))
                    .build();
        }
        return sRoundedOptions;
    }
}
