/*
 * Draws the chart and maps touches to slices. onDraw and sliceAt both take their circle from
 * radius(), centerX() and centerY() and their slice sizes from total(), so a slice is hit exactly
 * where it is painted. The chart is read afresh from mData on every call, so the view stores no
 * derived angles. mTouchedIndex carries the slice found at ACTION_DOWN to ACTION_UP, where the two
 * are compared.
 */
package com.tm.jhj.widget.hellochart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tm.jhj.widget.hellochart.listener.PieChartOnValueSelectListener;
import com.tm.jhj.widget.hellochart.model.PieChartData;
import com.tm.jhj.widget.hellochart.model.SliceValue;

import java.util.List;

/**
 * Pie chart: slices drawn clockwise from 12 o'clock in a circle centred in the view, sized by
 * their share of the total; with a centre circle the middle is a white hole holding the centre
 * texts. A touch that goes down and up on the same slice reports it as selected; one that ends
 * anywhere else (the hole included) reports a deselection. As wrap_content it is 200dp.
 */
public class PieChartView extends View {

    /**
     * Fraction of the pie's radius taken by the hole: with a radius of 100px the hole is 60px, and
     * touches nearer the centre than that count as off all slices.
     */
    private static final float CENTER_CIRCLE_SCALE = 0.6f;

    /**
     * One paint serves the slices, the hole and both texts, so each step sets its colour (and text
     * size) just before drawing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private PieChartData mData;
    private PieChartOnValueSelectListener mListener;
    private int mTouchedIndex = -1;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With CENTER alignment the x passed to drawText is the text's middle, which is what
        // centres the texts on cx.
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPieChartData(PieChartData data) {
        mData = data;
        invalidate();
    }

    public void setOnValueTouchListener(PieChartOnValueSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200dp in pixels, e.g. 400px at a density of 2. resolveSize takes the exact size under
        // EXACTLY, the smaller one under AT_MOST and this one under UNSPECIFIED.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /**
     * Largest circle inside the padding: a content area of 300x200 gives a radius of 100. It uses
     * getWidth and getHeight, so it only holds after layout.
     */
    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /**
     * Reads mData without a null check; sliceAt and onDraw both check mData before calling it.
     */
    private float total() {
        float total = 0;
        for (SliceValue value : mData.getValues()) {
            total += value.getValue();
        }
        return total;
    }

    /** Index of the slice under (x, y), or -1. */
    private int sliceAt(float x, float y) {
        // With no positive total no slice has a share, and the sweeps below would divide by zero.
        if (mData == null || total() <= 0) {
            return -1;
        }
        float dx = x - centerX();
        float dy = y - centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = radius();
        // Beyond the rim, or inside the hole when there is one, no slice is hit.
        if (distance > radius || (mData.hasCenterCircle() && distance < radius * CENTER_CIRCLE_SCALE)) {
            return -1;
        }
        // Angle clockwise from 12 o'clock, 0-360.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90;
        // atan2 runs from -180 to 180 from 3 o'clock with y growing downwards, so adding 90 gives
        // -90 to 270. Only the upper-left quarter is negative: dx=-1, dy=-1 gives -135+90=-45,
        // wrapped to 315.
        if (angle < 0) {
            angle += 360;
        }
        float total = total();
        float start = 0;
        List<SliceValue> values = mData.getValues();
        for (int i = 0; i < values.size(); i++) {
            // Same sweeps as onDraw. Values 1 and 3 give 90 and 270 degrees; angle 45 is slice 0,
            // while angle 90 (straight right) is slice 1 because the ranges are half-open. A zero
            // value has an empty range and is never returned.
            float sweep = 360f * values.get(i).getValue() / total;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true here keeps the rest of the gesture coming to this view.
            case MotionEvent.ACTION_DOWN:
                mTouchedIndex = sliceAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                int index = sliceAt(event.getX(), event.getY());
                if (mListener != null) {
                    // Pressing one slice and releasing on another, or off the pie, reports a
                    // deselection.
                    if (index >= 0 && index == mTouchedIndex) {
                        mListener.onValueSelected(index, mData.getValues().get(index));
                    } else {
                        mListener.onValueDeselected();
                    }
                }
                mTouchedIndex = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTouchedIndex = -1;
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float radius = radius();
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = total();
        if (total > 0) {
            // -90 canvas degrees is 12 o'clock, matching the +90 offset in sliceAt.
            float start = -90;
            for (SliceValue value : mData.getValues()) {
                float sweep = 360f * value.getValue() / total;
                mPaint.setColor(value.getColor());
                canvas.drawArc(mOval, start, sweep, true, mPaint);
                start += sweep;
            }
        }
        // A zero total skips the slices, but the hole and texts are still drawn.
        if (!mData.hasCenterCircle()) {
            return;
        }
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * CENTER_CIRCLE_SCALE, mPaint);
        // Text 1 sits just above the centre line and text 2 just below it; a lone text is centred.
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        String text1 = mData.getCenterText1();
        String text2 = mData.getCenterText2();
        if (text1 != null) {
            mPaint.setColor(mData.getCenterText1Color());
            mPaint.setTextSize(mData.getCenterText1FontSize() * scaled);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // With ascent -40 and descent 10, a lone text gets baseline cy+15, so its glyphs span
            // cy-25 to cy+25. Paired, the baseline is cy-10, so its descent ends at cy.
            canvas.drawText(text1, cx, text2 == null ? cy - (fm.ascent + fm.descent) / 2 : cy - fm.descent, mPaint);
        }
        if (text2 != null) {
            mPaint.setColor(mData.getCenterText2Color());
            mPaint.setTextSize(mData.getCenterText2FontSize() * scaled);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // With text1 present, a baseline of cy minus ascent puts the top of this text at cy.
            canvas.drawText(text2, cx, text1 == null ? cy - (fm.ascent + fm.descent) / 2 : cy - fm.ascent, mPaint);
        }
    }
}
