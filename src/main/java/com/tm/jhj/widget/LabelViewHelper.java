package com.tm.jhj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a corner label: a diagonal band across the top-right corner of a view with a short text
 * on it. The owning view calls onDraw; the setters redraw the view they are given.
 */
public class LabelViewHelper {

    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /** Distance from the corner to the band's inner edge, along each side. */
    private final float mDistance;
    private final float mBandHeight;
    private String mText = "";
    private boolean mVisual = true;

    public LabelViewHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        float density = context.getResources().getDisplayMetrics().density;
        mDistance = 30 * density;
        mBandHeight = 18 * density;
        mBandPaint.setColor(0xFFF93134);
        mTextPaint.setColor(Color.WHITE);
        // The text follows the user's font scale. The band's size follows only density.
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void onDraw(Canvas canvas, int measuredWidth, int measuredHeight) {
        if (!mVisual) {
            return;
        }
        // The band is the strip between the diagonals at mDistance and outer from the corner. At
        // density 1 these are 30 and 48 px along each side.
        float outer = mDistance + mBandHeight;
        mPath.reset();
        mPath.moveTo(measuredWidth - outer, 0);
        mPath.lineTo(measuredWidth - mDistance, 0);
        mPath.lineTo(measuredWidth, mDistance);
        mPath.lineTo(measuredWidth, outer);
        mPath.close();
        canvas.drawPath(mPath, mBandPaint);

        // The text runs along the band's centre line, rotated 45 degrees about the band's middle.
        float middle = (mDistance + outer) / 2 / 2;
        // middle is half the centre-line distance. At density 1, (30 + 48) / 2 = 39, so the band's
        // midpoint is 19.5 px in from both the top and right edges.
        float cx = measuredWidth - middle;
        float cy = middle;
        canvas.save();
        canvas.rotate(45, cx, cy);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting by half of ascent plus descent centres the glyphs on cy instead of sitting them
        // on it.
        canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
        canvas.restore();
    }

    public void setLabelVisual(View view, boolean visual) {
        mVisual = visual;
        view.invalidate();
    }

    public void setLabelText(View view, String text) {
        mText = text;
        view.invalidate();
    }
}
