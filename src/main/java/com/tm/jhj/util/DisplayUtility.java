/*
 * Converts between pixels, dp and sp using display metrics read from an Activity, and decodes
 * images downsampled to a width limit. The metrics are static and are filled on the first instance
 * call, which needs an Activity context; updateDisplayMetrics refreshes them. Each conversion
 * rounds to the nearest integer by adding 0.5 before truncating.
 */
package com.tm.jhj.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public class DisplayUtility {

    private static DisplayUtility displayUtility = null;
    private static DisplayMetrics dm = new DisplayMetrics();

    public static DisplayUtility instance(Context context) {
        if (displayUtility == null) {
            displayUtility = new DisplayUtility();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        return displayUtility;
    }

    public void updateDisplayMetrics(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    public int px2dip(float pxValue) {
        // E.g. with density 2.0, 15 px gives 15 / 2 + 0.5 = 8.0, so 8 dp.
        return (int) (pxValue / dm.density + 0.5f);
    }

    public int dip2px(float dipValue) {
        return (int) (dipValue * dm.density + 0.5f);
    }
    public int px2sp(float pxValue) {
        return (int) (pxValue / dm.scaledDensity + 0.5f);
    }

    public int sp2px(float spValue) {
        return (int) (spValue * dm.scaledDensity + 0.5f);
    }

    public static Bitmap getSuitableBitmap(byte[] bytes, int maxWidth) {
        if (maxWidth > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes , 0 , bytes.length , options);
            int sampleSize = 1;
            if (options.outWidth > maxWidth) {
                // The ratio uses the longer side. E.g. a 2000x1000 image with maxWidth 500 gives
                // 0.25, its log base 0.5 is 2, and the sample size 4 decodes it at 500x250.
                double scaleSize = maxWidth / (double) Math.max(options.outHeight , options.outWidth);
                sampleSize = (int) Math.pow(2 , (int) Math.round(Math.log(scaleSize) / Math.log(0.5d)));
            }
            // A fresh Options object clears inJustDecodeBounds, so the second decode produces
            // pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
        }
        // A maxWidth of zero or less decodes the image at full size.
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }
}
