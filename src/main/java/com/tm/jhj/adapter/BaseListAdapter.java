/*
 * Base for ListView adapters that keeps the context, a row click listener and a top-icon flag for
 * subclasses, which must implement setData and addData over their own lists.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 传统BaseAdapter
 */
public abstract class BaseListAdapter extends android.widget.BaseAdapter {

    protected Context mContext;
    protected View.OnClickListener mItemClickListener;
    protected boolean mHaveTopIcon = false; // 有头部图标

    public BaseListAdapter(Context context,
                           View.OnClickListener itemClickListener, boolean haveTopIcon) {
        mContext = context;
        mItemClickListener = itemClickListener;
        mHaveTopIcon = haveTopIcon;
    }

    public abstract void setData(List data);

    public abstract void addData(List data);

}
