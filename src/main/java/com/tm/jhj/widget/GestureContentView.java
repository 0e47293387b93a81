package com.tm.jhj.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The gesture lock pad: a square holding a GestureDrawline, which draws the 3x3 points and the
 * path and reports to the callback. In verify mode the drawn code is checked against passWord.
 */
public class GestureContentView extends ViewGroup {

    private final GestureDrawline mGestureDrawline;

    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
        super(context);
        // Every finished gesture reports to callBack through the drawline.
        mGestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(mGestureDrawline);
    }

    /**
     * Puts the pad into parent, centred at the top, as the largest square that fits.
     */
    public void setParentView(FrameLayout parent) {
        parent.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED height carries no usable size, so the width alone sets the square.
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        setMeasuredDimension(side, side);
        // The drawline is always measured to exactly the square.
        int exact = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        mGestureDrawline.measure(exact, exact);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The drawline fills the whole pad, so its grid spans the full square.
        mGestureDrawline.layout(0, 0, r - l, b - t);
    }

    /**
     * Clears the drawn path, after delayTime ms if it is above 0 (the path shows as wrong until then).
     */
    public void clearDrawlineState(long delayTime) {
        mGestureDrawline.clearDrawlineState(delayTime);
    }
}
