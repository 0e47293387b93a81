/*
 * The whole switch is painted in onDraw from isChecked() alone, with no stored animation state.
 * The view asks for a fixed 52x30 dp size unless its parent sets one, and it takes its geometry
 * from the actual width and height at draw time.
 */
package com.tm.jhj.view.slidbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * On/off switch: a check box drawn as a rounded track with a round knob, the knob on the right
 * and the track green when checked. A tap toggles it.
 */
public class UISwitchButton extends CheckBox {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drops the check box's own box and its default background. View.draw paints the
        // background before onDraw, so it would otherwise show under the track.
        setButtonDrawable(null);
        setBackgroundDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize treats 52x30 dp as a wish. At density 2 that is 104x60 px: it is used as is
        // when the spec is UNSPECIFIED, capped under AT_MOST, and replaced under EXACTLY.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // The radius is half the height, so the track ends are full semicircles and the knob
        // centre sits one radius in from either end. At 104x60 px it is at x=30 when off and x=74
        // when on.
        float radius = height / 2;
        mTrack.set(0, 0, getWidth(), height);
        mPaint.setColor(isChecked() ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        float knobX = isChecked() ? getWidth() - radius : radius;
        // The knob radius is 2 dp smaller than the track end, which leaves a ring of track colour
        // around it.
        canvas.drawCircle(knobX, radius, radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }
}
