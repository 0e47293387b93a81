package com.tm.jhj.adapter;

import android.content.Context;

import java.util.List;

/**
 * ListView adapter of the old screens over a list of items; subclasses draw the rows.
 */
public abstract class TotalBaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    protected List<T> mList;

    public TotalBaseAdapter(Context c, List<T> l) {
        context = c;
        // The list is held, not copied. Changes to it show after notifyDataSetChanged, and it must
        // not be null.
        mList = l;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not items, so they are not stable across list changes.
        return position;
    }
}
