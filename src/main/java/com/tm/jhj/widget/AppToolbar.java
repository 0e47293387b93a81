/*
 * A single TextView is added as a toolbar child whose Toolbar.LayoutParams carry END gravity, so
 * the toolbar lays it out at the end edge. It stays GONE until setRightText, and its clicks go to
 * the listener from setOnRightClickListener.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Toolbar with a text button at its right end (shown once it has text).
 */
public class AppToolbar extends Toolbar {

    private TextView mRightText;

    public AppToolbar(Context context) {
        this(context, null);
    }

    public AppToolbar(Context context, AttributeSet attrs) {
        // Using toolbarStyle as the default style attribute keeps the theme's toolbar look.
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public AppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRightText = new TextView(context);
        mRightText.setGravity(Gravity.CENTER);
        // The 12 dp side padding, 24 px at density 2, widens the tap area beyond the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mRightText.setPadding(padding, 0, padding, 0);
        mRightText.setVisibility(GONE);
        addView(mRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setRightText(String text) {
        mRightText.setText(text);
        // The text is made visible on every call, whatever text is passed.
        mRightText.setVisibility(VISIBLE);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }
}
