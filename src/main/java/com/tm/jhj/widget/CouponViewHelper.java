package com.tm.jhj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws the coupon edge of a CouponViewLayout: a row of small white semicircles biting into its
 * top and bottom edges, spread evenly over the width.
 */
public class CouponViewHelper {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mWidth;
    private int mHeight;
    private int mCount;
    private float mRemain;

    /**
     * The layout must pass on its own onSizeChanged and onDraw. Nothing is drawn before the first
     * size.
     */
    public CouponViewHelper(CouponViewLayout view, Context context, AttributeSet attrs, int defStyleAttr) {
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mGap = 4 * density;
        mPaint.setColor(Color.WHITE);
        // A layout skips onDraw unless told otherwise, and the edge is drawn from there.
        view.setWillNotDraw(false);
    }

    public void onSizeChanged(int w, int h) {
        mWidth = w;
        mHeight = h;
        // As many circles as fit with a gap before each; what is left is split between both ends.
        mCount = (int) ((w - mGap) / (2 * mRadius + mGap));
        // With radius and gap both 4 px and w = 105, the step is 12 px. That fits 8 circles with 5
        // px left, or 2.5 px at each end.
        mRemain = w - mGap - mCount * (2 * mRadius + mGap);
    }

    public void onDraw(Canvas canvas) {
        for (int i = 0; i < mCount; i++) {
            float x = mRemain / 2 + mGap + mRadius + i * (2 * mRadius + mGap);
            // The centres lie on the edges, so only the inner half of each circle shows.
            canvas.drawCircle(x, 0, mRadius, mPaint);
            canvas.drawCircle(x, mHeight, mRadius, mPaint);
        }
    }
}
