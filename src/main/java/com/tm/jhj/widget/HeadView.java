/*
 * Builds a white title bar at least 48dp tall in code, the same way in all three constructors,
 * with two square 48dp image buttons pinned to the left and right edges and a single-line title
 * centred in the whole bar. One internal click handler serves both buttons and routes each tap to
 * the matching listener, if one is set. setTitle sets the text and which buttons show, so screens
 * can drop either button.
 */
package com.tm.jhj.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

/**
 * Title bar of the app's screens: a back button on the left (finishes the host Activity unless a
 * listener is set), the title in the middle and an icon button on the right (customer service on
 * most screens). Its children are built here.
 */
public class HeadView extends RelativeLayout implements View.OnClickListener {
    /**
     * Created in getUi, so it is never null once any constructor has run.
     */
    private ImageView leftButton;
    private TextView titleTextView;
    private ImageView rightButton;
    private View.OnClickListener onLeftButtonClickListener;
    private View.OnClickListener onRightButtonClickListener;

    public HeadView(Context context) {
        super(context);
        getUi(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getUi(context);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getUi(context);
    }

    /**
     * Children are added in this order: left button, title, right button. Because the title is
     * centred in the parent and not laid out between the buttons, a long title can run under the
     * buttons.
     */
    private void getUi(Context context) {
        // dp() truncates toward zero; at density 1.5, 48dp gives 72px. That size is used both for
        // the bar's minimum height and for each button's width and height.
        int barHeight = dp(48);
        setMinimumHeight(barHeight);
        setBackgroundColor(Color.WHITE);

        leftButton = new ImageView(context);
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        leftButton.setImageResource(R.drawable.view_head_btn_back_bg_selector);
        // Square button sized to the bar, giving a full-height touch area; CENTER scaling keeps
        // the icon at its own size.
        LayoutParams leftParams = new LayoutParams(barHeight, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftButton, leftParams);

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.text_gray_black));
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTextView, titleParams);

        rightButton = new ImageView(context);
        rightButton.setScaleType(ImageView.ScaleType.CENTER);
        rightButton.setImageResource(android.R.drawable.ic_menu_call);
        LayoutParams rightParams = new LayoutParams(barHeight, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightButton, rightParams);

        // Both buttons share this view as their listener, and onClick tells them apart by
        // reference.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * For example, dp(48) at density 2.0 returns 96.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            if (onLeftButtonClickListener != null) {
                onLeftButtonClickListener.onClick(v);
            } else {
                ((Activity) getContext()).finish();
            }
        } else if (v == rightButton) {
            // With no listener set, a tap on the right button does nothing.
            if (onRightButtonClickListener != null) {
                onRightButtonClickListener.onClick(v);
            }
        }
    }

    /**
     * Replaces the default back action (finishing the Activity).
     */
    public void setOnLeftButtonClickListener(View.OnClickListener onLeftButtonClickListener) {
        // Passing null brings back the default finish() behaviour.
        this.onLeftButtonClickListener = onLeftButtonClickListener;
    }

    public void setOnRightButtonClickListener(View.OnClickListener onRightButtonClickListener) {
        this.onRightButtonClickListener = onRightButtonClickListener;
    }

    /**
     * Replaces the default platform call icon set in getUi.
     */
    public void setRightIconResource(int resId) {
        rightButton.setImageResource(resId);
    }

    /**
     * @param isBack  shows the back button
     * @param isRight shows the right button
     */
    public void setTitle(String title, boolean isBack, boolean isRight) {
        titleTextView.setText(title);
        // GONE and not INVISIBLE, though the title stays centred in the bar either way.
        leftButton.setVisibility(isBack ? VISIBLE : GONE);
        rightButton.setVisibility(isRight ? VISIBLE : GONE);
    }
}
