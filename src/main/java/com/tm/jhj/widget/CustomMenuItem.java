package com.tm.jhj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tm.jhj.R;
import com.tm.jhj.databinding.CustomMenuItemBinding;

/**
 * Each constructor ends in the three-argument one, where parsing must come first because initView
 * reads the fields it fills.
 */
public class CustomMenuItem extends RelativeLayout {
    private String mText;
    private Drawable mIconDrawable;
    private boolean showCount = false;
    private CustomMenuItemBinding mDataBinding;
    private boolean hasDivider = false;

    public CustomMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttribute(attrs);
        initView();
    }

    public CustomMenuItem(Context context) {
        this(context, null);
    }

    public CustomMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With null attrs, as when built from code, the fields keep their defaults. That gives no
     * text, no icon, showCount false and hasDivider false, so the divider ends up hidden.
     */
    private void parseAttribute(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.custom_menu);
            // attribute indices within R.styleable.custom_menu
            mText = array.getString(0);
            mIconDrawable = array.getDrawable(1);
            showCount = array.getBoolean(2, false);
            hasDivider = array.getBoolean(3, false);
            // Recycled as soon as the values are copied out, since the array is not used again.
            array.recycle();
        }
    }

    private void initView() {
        // Inflated with no parent, so the inflated root's own layout params are not applied.
        // addView then attaches it with default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_menu_item, null);
        mDataBinding = CustomMenuItemBinding.bind(view);
        mDataBinding.icon.setImageDrawable(mIconDrawable);
        mDataBinding.text.setText(mText);
        // When showCount is false the count keeps whatever visibility the inflated layout gave it.
        if (showCount) {
            mDataBinding.count.setVisibility(VISIBLE);
        }
        if(!hasDivider){
            mDataBinding.divider.setVisibility(GONE);
        }
        addView(view);
        setBackgroundColor(Color.WHITE);

    }

    public void hideIcon(){
        mDataBinding.icon.setVisibility(GONE);
    }

    public void setCount(String text) {
        mDataBinding.count.setVisibility(VISIBLE);
        mDataBinding.count.setText(text);
    }

    /**
     * Reading the count also makes it visible as a side effect.
     */
    public CharSequence getCount() {
        mDataBinding.count.setVisibility(VISIBLE);
        return mDataBinding.count.getText();
    }

    /**
     * These setters only store values that initView has already read, so they leave the current
     * views unchanged.
     */
    public void setText(String text) {
        this.mText = text;
    }

    public void setResource(Drawable drawable) {
        this.mIconDrawable = drawable;
    }

    public void setLine(boolean line) {
        this.hasDivider = line;
    }

}
