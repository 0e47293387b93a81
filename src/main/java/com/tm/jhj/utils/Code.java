/*
 * Draws a fresh picture code on a light grey bitmap sized from dp by screen density. Each of the
 * four characters gets its own random colour, boldness, skew and place inside its quarter of the
 * width, and four random lines are then drawn across. The text is stored only after drawing, so
 * getCode gives the code of the last bitmap returned, or null before the first.
 */
package com.tm.jhj.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.tm.jhj.ui.App;

import java.util.Random;

/**
 * The local picture captcha: createBitmap draws a new random code of four letters and digits with
 * noise lines, and getCode returns the code of the last picture drawn (callers compare ignoring
 * case). Look-alike characters (0/O, 1/I/l) are left out.
 */
public class Code {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 4;
    /**
     * Picture size in dp.
     */
    private static final int WIDTH = 90;
    private static final int HEIGHT = 36;

    /**
     * Made by the first getInstance call and returned by every later call, so all callers share
     * one Random and the last code.
     */
    private static Code sInstance;

    private final Random mRandom = new Random();
    private String mCode;

    public static Code getInstance() {
        if (sInstance == null) {
            sInstance = new Code();
        }
        return sInstance;
    }

    public Bitmap createBitmap() {
        float density = App.getInstance().getResources().getDisplayMetrics().density;
        // At density 2 the picture is 180 by 72 pixels.
        int width = (int) (WIDTH * density);
        int height = (int) (HEIGHT * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xee, 0xee, 0xee));

        StringBuilder code = new StringBuilder(CODE_LENGTH);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.7f);
        float step = width / (float) CODE_LENGTH;
        for (int i = 0; i < CODE_LENGTH; i++) {
            char c = CHARS[mRandom.nextInt(CHARS.length)];
            code.append(c);
            paint.setColor(randomColor());
            paint.setFakeBoldText(mRandom.nextBoolean());
            // nextInt(11) - 5 lies in -5..5, so the skew runs from -0.5 to 0.5 in tenths.
            paint.setTextSkewX((mRandom.nextInt(11) - 5) / 10f);
            // Each character starts 15% to 40% into its cell. With width 180 the cell is 45, so
            // the third character (i = 2) starts between 96.75 and 108.
            float x = step * i + step * (0.15f + mRandom.nextFloat() * 0.25f);
            float y = height * (0.68f + mRandom.nextFloat() * 0.1f);
            canvas.drawText(String.valueOf(c), x, y, paint);
        }
        paint.setFakeBoldText(false);
        paint.setStrokeWidth(density);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(mRandom.nextInt(width), mRandom.nextInt(height),
                    mRandom.nextInt(width), mRandom.nextInt(height), paint);
        }
        mCode = code.toString();
        return bitmap;
    }

    public String getCode() {
        return mCode;
    }

    /**
     * A dark colour, readable on the light background.
     */
    private int randomColor() {
        return Color.rgb(mRandom.nextInt(160), mRandom.nextInt(160), mRandom.nextInt(160));
    }
}
