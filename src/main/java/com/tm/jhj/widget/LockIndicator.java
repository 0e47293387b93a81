/*
 * Draws a 3x3 grid of dots sized from screen density and centred in whatever space it is given. On
 * every draw, each dot checks whether its digit ('1' to '9', row by row) appears anywhere in the
 * path string, so order and repeats in the path do not matter. setPath stores the string and
 * redraws.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 preview of a gesture: the points named in the path (digits 1-9) are filled, the others
 * are outlined.
 */
public class LockIndicator extends View {

    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private static final int COLOR_SELECTED = 0xFF2F7CE8;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At density 2.0, the diameter is 20px and the gap is 10px, so the grid is 3*20 + 2*10 = 80px
     * square.
     */
    private final int mDiameter;
    private final int mGap;
    private String mPath = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDiameter = (int) (10 * density);
        mGap = (int) (5 * density);
        // Stroke is at least 1px so the outlined dots stay visible on low-density screens.
        mPaint.setStrokeWidth(Math.max(1f, density));
    }

    public void setPath(String path) {
        mPath = path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = 3 * mDiameter + 2 * mGap;
        // resolveSize keeps the grid size unless the parent's spec demands an exact size or a
        // smaller maximum.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = 3 * mDiameter + 2 * mGap;
        // Offsets that centre the grid when the view is larger than the grid.
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // Shrinking the radius by the stroke width keeps outlined circles inside their cell; at
        // density 2.0 the radius is 10 - 2 = 8px.
        float radius = mDiameter / 2f - mPaint.getStrokeWidth();
        for (int i = 0; i < 9; i++) {
            // Index i maps to digit '1' + i, so i = 4 is '5', the centre dot.
            boolean selected = mPath.indexOf((char) ('1' + i)) >= 0;
            mPaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mPaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            // The column is i % 3 and the row is i / 3. For i = 5 at density 2.0, the centre x is
            // left + 2*30 + 10 = left + 70 and the centre y is top + 30 + 10.
            canvas.drawCircle(left + (i % 3) * (mDiameter + mGap) + mDiameter / 2f,
                    top + (i / 3) * (mDiameter + mGap) + mDiameter / 2f, radius, mPaint);
        }
    }
}
