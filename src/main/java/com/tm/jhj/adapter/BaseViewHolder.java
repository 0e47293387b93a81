/*
 * Wraps a RecyclerView row and, at construction, binds its view to a data-binding object kept in
 * dataBinding for subclasses to fill.
 */
package com.tm.jhj.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView ViewHolder基类
 */

public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected T dataBinding;

    public BaseViewHolder(View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
    }
}
