/*
 * setViewData rebuilds three lists that share indexes: the ads, their image pages and their dots.
 * It then refreshes the adapter, which serves views straight from mPages. Selecting a page lights
 * the dot with the same index. Automatic turning is a runnable that reposts itself on this view.
 * restartScroll starts it after new data, after a change of the auto flag and on attach, and
 * detaching removes it.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.Adv;
import com.tm.jhj.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad banner: one image page per Adv, dots at the bottom, and optional turning to the next page
 * every few seconds. Tapping an ad opens its page in WebActivity, handing over the ad so the page
 * can be shared.
 */
public class AdvertisementImageBanner extends FrameLayout {
    /**
     * This is the delay in ms both before the first turn and between turns.
     */
    private static final long SCROLL_INTERVAL = 3000L;

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    /**
     * These are the banner's own lists, so later changes to the caller's list do not reach it.
     */
    private List<Adv> mAdvs = new ArrayList<>();
    private List<ImageView> mPages = new ArrayList<>();
    private List<ImageView> mDots = new ArrayList<>();
    /**
     * Auto scroll stays off until setAutoScroll(true).
     */
    private boolean mAutoScroll;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The index wraps after the last page: with 3 pages, item 2 goes to (2+1)%3 = 0.
            // restartScroll posts this only while there are at least two pages.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size(), true);
            // Reposting from inside run keeps the cycle going until removeCallbacks stops it.
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public AdvertisementImageBanner(Context context) {
        super(context);
        init(context);
    }

    public AdvertisementImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new ViewPager(context);
        // The adapter reads mPages directly, so it shows zero pages until setViewData fills them.
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This keeps the dots in step with both swipes and automatic turns.
                selectDot(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);
    }

    /**
     * Converts dp to whole pixels by truncation, so 6 dp at density 1.5 is 9 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows these ads from the first one on.
     */
    public void setViewData(List<Adv> advs) {
        // Old pages, dots and indicator children are all discarded; no view is reused between
        // calls.
        mAdvs.clear();
        mAdvs.addAll(advs);
        mPages.clear();
        mDots.clear();
        mIndicator.removeAllViews();
        for (final Adv adv : mAdvs) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            APPlication.getImageLoader().displayImage(adv.image, page);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // adv is the loop's final variable, so each page opens its own ad.
                    openAdv(adv);
                }
            });
            mPages.add(page);

            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            // Each dot is 6 dp square with 8 dp on both sides, which puts neighbouring dots 16 dp
            // apart edge to edge.
            dotParams.setMargins(dp(8), 0, dp(8), 0);
            mIndicator.addView(dot, dotParams);
            mDots.add(dot);
        }
        // Because getItemPosition returns POSITION_NONE, the pager drops every current page and
        // instantiates the new ones.
        mViewPager.getAdapter().notifyDataSetChanged();
        // This jumps to the first ad without animation. selectDot(0) is called directly because
        // the pager reports no page change when it is already at item 0.
        mViewPager.setCurrentItem(0, false);
        selectDot(0);
        // The timer restarts, so the first automatic turn comes a full interval after new data.
        restartScroll();
    }

    public void setAutoScroll(boolean autoScroll) {
        mAutoScroll = autoScroll;
        restartScroll();
    }

    /**
     * Shows or hides the dots.
     */
    public void setIsIndicator(boolean isIndicator) {
        mIndicator.setVisibility(isIndicator ? VISIBLE : GONE);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.size(); i++) {
            // Every dot is reset, not only the old and new one.
            mDots.get(i).setBackgroundResource(i == position
                    ? R.drawable.drawable_point_select : R.drawable.drawable_point_normal);
        }
    }

    /**
     * Turns pages only while shown and when there is more than one ad.
     */
    private void restartScroll() {
        // Removing first means repeated calls never leave two cycles posted.
        removeCallbacks(mScrollRunnable);
        // Calls made before attach do not start the timer; onAttachedToWindow starts it later.
        if (mAutoScroll && mPages.size() > 1 && isAttachedToWindow()) {
            postDelayed(mScrollRunnable, SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The cycle stops here so it does not keep reposting while the view is off the window.
        removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Opens the ad's page (the page its share link points to, shareUrl); an ad without one only
     * shows its image.
     */
    private void openAdv(Adv adv) {
        // isEmpty covers both a null and an empty link.
        if (TextUtils.isEmpty(adv.shareUrl)) {
            return;
        }
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("url", adv.shareUrl);
        // putExtra with the whole Adv requires Adv to be Serializable or Parcelable.
        intent.putExtra("adv", adv);
        getContext().startActivity(intent);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so comparing by identity is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = mPages.get(position);
            // The same ImageView from mPages is added each time; destroyItem removes it again.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * New data brings new page views, so every old one is dropped.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
