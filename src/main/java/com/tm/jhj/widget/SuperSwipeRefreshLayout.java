package com.tm.jhj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.tm.jhj.listener.OnRefreshListener;

/**
 * Pull down to refresh, push up to load more around one child from XML (the list). The header
 * and footer are the views of RefreshHeader and RefreshFooter, which show the state. A swipe past
 * the header's (footer's) height calls the listener's onRefresh (onLoadMore); the caller ends it
 * with setRefreshing(false) / setLoadMore(false).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    private static final int STATUS_LOADING = -2;
    private static final int STATUS_PUSHING = -1;
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_PULLING = 1;
    private static final int STATUS_REFRESHING = 2;

    /**
     * The header follows the finger at half its distance.
     */
    private static final float DRAG_RATE = 0.5f;

    private View mTarget;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mHeaderView;
    private View mFooterView;
    private OnRefreshListener mListener;
    /**
     * true: the list moves with the header and footer; false: they slide over it.
     */
    private boolean mTargetScrollWithLayout = true;

    private int mStatus = STATUS_DEFAULT;
    /**
     * > 0: header pulled down by this much; < 0: footer pushed up.
     */
    private int mOffset;
    private int mHeaderHeight;
    private int mFooterHeight;

    private final int mTouchSlop;
    private float mStartY;
    private boolean mDragging;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeader = new RefreshHeader(context);
        mHeaderView = mRefreshHeader.getHeaderView();
        mRefreshFooter = new RefreshFooter(context);
        mFooterView = mRefreshFooter.getFooterView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list must be the first child from XML. The header and footer are appended after it
        // here.
        mTarget = getChildAt(0);
        // Added after the list so they are drawn over it.
        addView(mHeaderView);
        addView(mFooterView);
    }

    /**
     * The header and footer span the width.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setHeaderViewBackgroundColor(int color) {
        mHeaderView.setBackgroundColor(color);
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The list always gets the full inner size, so a swipe moves it rather than shrinking it.
        mTarget.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
        mFooterHeight = mFooterView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While refreshing or loading, the header or footer stays fully shown.
        if (mStatus == STATUS_REFRESHING) {
            mOffset = mHeaderHeight;
        } else if (mStatus == STATUS_LOADING) {
            mOffset = -mFooterHeight;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = top + mTarget.getMeasuredHeight();
        int targetTop = mTargetScrollWithLayout ? top + mOffset : top;
        mTarget.layout(left, targetTop, left + mTarget.getMeasuredWidth(), targetTop + mTarget.getMeasuredHeight());
        // At offset 0 the header ends at the top edge and the footer starts at the list's bottom,
        // both out of view. A 30 px pull shows the lowest 30 px of the header.
        int headerBottom = top + Math.max(mOffset, 0);
        mHeaderView.layout(left, headerBottom - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), headerBottom);
        int footerTop = bottom + Math.min(mOffset, 0);
        mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(), footerTop + mFooterHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDrag(ev.getY());
                }
                break;
        }
        // Once a drag starts, the rest of the gesture goes to onTouchEvent and the list gets a
        // cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mDragging = false;
                // Claiming DOWN makes MOVE and UP reach this view when no child took the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startDrag(ev.getY())) {
                    onDrag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a swipe once the finger has moved past the touch slop towards an end the list cannot
     * scroll any further.
     */
    private boolean startDrag(float y) {
        // No new swipe starts while pulling, pushing, refreshing or loading.
        if (mStatus != STATUS_DEFAULT) {
            return false;
        }
        float dy = y - mStartY;
        // canScrollVertically(-1) false means the list is at its top; canScrollVertically(1) false
        // means it is at its bottom.
        if (dy > mTouchSlop && !mTarget.canScrollVertically(-1)) {
            mStatus = STATUS_PULLING;
        } else if (dy < -mTouchSlop && !mTarget.canScrollVertically(1)) {
            mStatus = STATUS_PUSHING;
        } else {
            return false;
        }
        // Restarting from here makes the offset begin at 0 instead of jumping by the slop.
        mStartY = y;
        mDragging = true;
        return true;
    }

    private void onDrag(float y) {
        // 120 px of finger travel gives a 60 px offset. The clamps below stop a pull turning into
        // a push, and a push into a pull, when the finger goes back past its start.
        int offset = (int) ((y - mStartY) * DRAG_RATE);
        if (mStatus == STATUS_PULLING) {
            mOffset = Math.max(offset, 0);
            mRefreshHeader.showPull(mOffset >= mHeaderHeight);
        } else {
            mOffset = Math.min(offset, 0);
            mRefreshFooter.showPull(-mOffset >= mFooterHeight);
        }
        requestLayout();
    }

    private void onRelease() {
        // Released short of the full header or footer height, the swipe springs back without
        // calling the listener.
        if (mStatus == STATUS_PULLING && mOffset >= mHeaderHeight) {
            setRefreshing(true);
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else if (mStatus == STATUS_PUSHING && -mOffset >= mFooterHeight) {
            setLoadMore(true);
            if (mListener != null) {
                mListener.onLoadMore();
            }
        } else {
            mStatus = STATUS_DEFAULT;
            mOffset = 0;
            requestLayout();
        }
    }

    /**
     * Shows or hides the refreshing header; the listener is not called from here.
     */
    public void setRefreshing(boolean refreshing) {
        // true also works without a swipe, showing the header from code.
        if (refreshing) {
            mStatus = STATUS_REFRESHING;
            mRefreshHeader.showOnRefresh();
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_DEFAULT;
            mOffset = 0;
        }
        requestLayout();
    }

    /**
     * Shows or hides the loading footer; the listener is not called from here.
     */
    public void setLoadMore(boolean loadMore) {
        if (loadMore) {
            mStatus = STATUS_LOADING;
            mRefreshFooter.showLoadMore();
        } else if (mStatus == STATUS_LOADING) {
            mRefreshFooter.hide();
            mStatus = STATUS_DEFAULT;
            mOffset = 0;
        }
        requestLayout();
    }
}
