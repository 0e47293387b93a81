/*
 * Base RecyclerView adapter that holds a list of beans. Subclasses supply the item layout, build a
 * holder from each inflated view, and bind a bean into it. New data can be prepended or appended,
 * with items already held dropped by equals, and the live list is exposed through getDataSource.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tm.jhj.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter 基类
 */

public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter {

    protected List<T> mBeans = new ArrayList<>();
    protected Context mContext;

    protected LayoutInflater mInflater;


    /**
     * Position of the most recently bound item; it is -1 until the first bind.
     */
    protected int mCurrentPos = -1;

    public BaseAdapter(Context context, List<T> beans) {
        if (!CommUtils.isEmpty(beans))
            this.mBeans.addAll(beans);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void addToHeader(List<T> list) {
        if (!CommUtils.isEmpty(list)) {
            // Already-held items are removed from the caller's own list, so the caller sees that
            // list shrink.
            list.removeAll(mBeans);
            if (!CommUtils.isEmpty(list)) {
                mBeans.addAll(0, list);
                notifyDataSetChanged();
            }
        }
    }

    public void addToLast(List<T> list) {
        if (!CommUtils.isEmpty(list)) {
            // The old size is captured first so the inserted range starts at the previous end;
            // with 5 items and 3 new ones, positions 5 to 7 are announced.
            int size = mBeans.size();
            list.removeAll(mBeans);
            mBeans.addAll(list);
            // Once there are more than two items, the items added at the old end are announced.
            if (mBeans.size() > 2)
                notifyItemRangeInserted(size, mBeans.size() - size);
            else
                notifyDataSetChanged();
        }
    }

    private View getRootView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return mInflater.inflate(getItemLayoutId(), parent, false);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> holder = createViewHolder(getRootView(parent));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T t = mBeans.get(position);
        mCurrentPos = position;
        // Unchecked cast: the holder must be the VH type built by createViewHolder.
        bindItemData((VH) holder, t);
    }

    public void removeRepateDatas(List<T> list) {
        if (!CommUtils.isEmpty(list) && !CommUtils.isEmpty(mBeans)) list.removeAll(mBeans);
    }

    protected abstract int getItemLayoutId();

    protected abstract VH createViewHolder(View view);

    protected abstract void bindItemData(VH holder, T t);


    public List<T> getDataSource() {
        return mBeans;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }
}
