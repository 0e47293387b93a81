/*
 * Hosts an inflated, data-bound layout with three overlays for loading, error and empty states,
 * and switches between them or hides the whole view. Every constructor runs init, which inflates
 * and binds the layout before any other method touches the binding. Each show method makes this
 * view visible, hides the other two overlays and then reveals its own. hide only hides the outer
 * view, leaving the inner overlays as they were.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tm.jhj.R;
import com.tm.jhj.databinding.LoadingLayoutBinding;

/**
 * Description：加载控件
 */
public class LoadingLayout extends LinearLayout {
    /**
     * Assigned in init from every constructor; every other method dereferences it.
     */
    private LoadingLayoutBinding mDataBinding;
    private OnClickListener mListener;

    public LoadingLayout(Context context) {
        super(context);
        init();
    }

    public LoadingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Unlike setRetryListener, this does not store the listener; passing null removes the error
     * overlay's click handler.
     */
    public void bindErrorLayoutListener(@Nullable OnClickListener listener) {
        mDataBinding.errorLayout.setOnClickListener(listener);
    }

    public void setRetryListener(OnClickListener listener) {
        mListener = listener;
        mDataBinding.errorLayout.setOnClickListener(listener);
    }

    /**
     * 显示正在加载
     */
    public void showLoading() {
        LoadingLayout.this.setVisibility(VISIBLE);
        mDataBinding.errorLayout.setVisibility(GONE);
        mDataBinding.emptyLayout.setVisibility(GONE);
        mDataBinding.loadingLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏加载控件
     */
    public void hide() {
        // The overlays keep their last visibility, so showing again relies on each show method
        // setting all three, which each one does.
        LoadingLayout.this.setVisibility(GONE);
    }

    /**
     * 显示错误提示
     */
    public void showError() {
        LoadingLayout.this.setVisibility(VISIBLE);
        mDataBinding.emptyLayout.setVisibility(GONE);
        mDataBinding.loadingLayout.setVisibility(GONE);
        mDataBinding.errorLayout.setVisibility(VISIBLE);
    }

    /**
     * 显示空提示
     */
    public void showEmpty() {
        LoadingLayout.this.setVisibility(VISIBLE);
        mDataBinding.errorLayout.setVisibility(GONE);
        mDataBinding.loadingLayout.setVisibility(GONE);
        mDataBinding.emptyLayout.setVisibility(VISIBLE);
    }

    public void setEmptyText(String s) {
        mDataBinding.emptyText.setText(s);
    }

    private void init() {
        // Inflated with a null parent and then added as a child, so layout attributes on the root
        // of loading_layout are ignored and addView supplies default parameters.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.loading_layout, null);
        // bind attaches a binding to the view already inflated rather than inflating a second
        // copy.
        mDataBinding = DataBindingUtil.bind(rootView);
        addView(rootView);
        if (mListener != null)
            mDataBinding.errorLayout.setOnClickListener(mListener);
    }
}
