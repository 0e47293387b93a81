/*
 * A white menu row whose icon, text, optional count badge and optional divider come from an
 * inflated child layout. A zero-argument constructor call chains down to the three-argument one.
 * Styled attributes go into fields first, and initView then copies those fields into the views
 * once. Later setters either touch the bound views directly or only replace the stored fields.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

public class CouponViewLayout extends PercentRelativeLayout {

    private CouponViewHelper helper;
    private LabelViewHelper utils;
    public CouponViewLayout(Context context) {
        this(context,null);
    }

    public CouponViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CouponViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new CouponViewHelper(this,context, attrs, defStyleAttr);
        utils=new LabelViewHelper(context,attrs,defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(w, h);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        utils.onDraw(canvas, getMeasuredWidth(), getMeasuredHeight());
        helper.onDraw(canvas);
    }

    public void setLabelVisual(boolean visual){
        utils.setLabelVisual(this, visual);
    }

    public void setLabelText(String text){
        utils.setLabelText(this, text);
    }

}
