/*
 * Hands the views of the caller's list to a ViewPager as pages. Each page is its own key object:
 * it is added to the container when shown and removed when dropped.
 */
package com.tm.jhj.view.bannerview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of a banner pager, one BannerView each. The list is the caller's own: after changing it,
 * notifyDataSetChanged() rebuilds every page.
 */
public class BannerAdapter extends PagerAdapter {

    private final ArrayList<BannerView> mViews;

    public BannerAdapter(Context context, ArrayList<BannerView> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerView view = mViews.get(position);
        // The page is the caller's own instance, and a view still held by another parent cannot be
        // added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and re-create every page.
        return POSITION_NONE;
    }
}
