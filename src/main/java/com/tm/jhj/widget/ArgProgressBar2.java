/*
 * Every setter invalidates, so the next onDraw uses the new values. The ring fills the largest
 * square centred in the view and is inset by half the stroke, so the stroke stays inside the
 * bounds.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped progress (0-100): a full ring in the circle colour with an arc in the progress
 * colour drawn clockwise from the top.
 */
public class ArgProgressBar2 extends View {

    private static final int MAX = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mCricleColor = Color.LTGRAY;
    private int mCricleProgressColor = Color.RED;
    private int mProgress;

    public ArgProgressBar2(Context context) {
        this(context, null);
    }

    public ArgProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArgProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Values are clamped, so -5 becomes 0 and 150 becomes 100.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setCricleColor(int color) {
        mCricleColor = color;
        invalidate();
    }

    public void setCricleProgressColor(int color) {
        mCricleProgressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        // The stroke is 1/12 of the square's side and at least 1 px: a 120 px side gives a 10 px
        // stroke.
        float stroke = Math.max(1f, size / 12f);
        float half = stroke / 2;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // A stroke is centred on its path, hence the half-stroke inset. With size 120 and width
        // 200, left is 40 and the oval spans 45 to 155.
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mCricleColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mCricleProgressColor);
        // In canvas degrees -90 is the top and a positive sweep runs clockwise, so progress 25
        // sweeps 90 degrees to the right side.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mPaint);
    }
}
