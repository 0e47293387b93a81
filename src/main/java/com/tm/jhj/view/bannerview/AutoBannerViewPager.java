package com.tm.jhj.view.bannerview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager that turns its pages by itself every speed milliseconds between startScroll()
 * and stopScroll(), and not while a finger is on it. Method 1 goes on from the last page to the
 * first; any other method stops at the last page.
 */
public class AutoBannerViewPager extends ViewPager {

    public static final int METHOD_CYCLE = 1;

    private boolean mSmoothScroll;
    private int mSpeed = 3000;
    private int mMethod = METHOD_CYCLE;
    private boolean mScrolling;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            // With no page or one page nothing turns, but the timer keeps running, so pages added
            // later start turning.
            if (count > 1) {
                int next = getCurrentItem() + 1;
                if (next < count) {
                    setCurrentItem(next, mSmoothScroll);
                } else if (mMethod == METHOD_CYCLE) {
                    setCurrentItem(0, mSmoothScroll);
                }
            }
            // Posts itself again, so it runs until stopScroll() or detachment.
            postDelayed(this, mSpeed);
        }
    };

    public AutoBannerViewPager(Context context) {
        super(context);
    }

    public AutoBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    /** Milliseconds between two pages. */
    public void setSpeed(int speed) {
        // Takes effect from the next post.
        mSpeed = speed;
    }

    public void setMethod(int method) {
        mMethod = method;
    }

    public void startScroll() {
        mScrolling = true;
        // Removing first keeps repeated calls down to a single timer.
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, mSpeed);
    }

    public void stopScroll() {
        mScrolling = false;
        removeCallbacks(mNextPage);
    }

    /** A touch holds the pages; letting go starts the clock again. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches restart the timer only after startScroll(). Before it, or after stopScroll(),
        // they leave it stopped.
        if (mScrolling) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mNextPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mNextPage);
                postDelayed(mNextPage, mSpeed);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer, but mScrolling stays set, so after re-attaching the next finger lift
        // starts it again.
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
