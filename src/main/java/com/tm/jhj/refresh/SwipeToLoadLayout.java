/*
 * Turns vertical drags into pull-to-refresh or push-to-load-more. Touch events pass through
 * onInterceptTouchEvent and onTouchEvent to startDrag, which starts a swipe only from rest and
 * only at an end the target cannot scroll. onDrag then sets mOffset, and onLayout stacks header,
 * target and footer around that offset. On release the layout either enters refreshing or loading,
 * which keeps the header or footer pinned open until setRefreshing(false) or
 * setLoadingMore(false), or it resets to rest. mStatus is the shared state each entry point
 * checks, so only one swipe, refresh or load runs at a time.
 */
package com.tm.jhj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.tm.jhj.widget.RefreshFooter;
import com.tm.jhj.widget.RefreshHeader;

/**
 * Pull down to refresh, push up to load more (the "classic" SwipeToLoadLayout: the target moves
 * with the header and the footer). Children from XML: the target alone, or header, target and
 * footer in that order. A header or footer that implements SwipeTrigger, SwipeRefreshTrigger or
 * SwipeLoadMoreTrigger is told every step; when the XML gives none, the views of
 * widget.RefreshHeader / widget.RefreshFooter are added and show the state.
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * Negative statuses belong to the footer side and positive ones to the header side; only
     * STATUS_DEFAULT lets a new swipe or a programmatic refresh or load begin.
     */
    private static final int STATUS_LOADING_MORE = -2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;

    /**
     * The header follows the finger at half its distance.
     */
    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    /**
     * Set only when the layout built its own header or footer in onFinishInflate; null when the
     * XML supplied them, so the built-in state texts are then skipped.
     */
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;

    private int mStatus = STATUS_DEFAULT;
    /**
     * Distance the target is moved down (> 0, header showing) or up (< 0, footer showing).
     */
    private int mOffset;
    /**
     * Measured in onMeasure; they are the pinned offsets while refreshing or loading, and the pull
     * distance a release must reach.
     */
    private int mHeaderHeight;
    private int mFooterHeight;

    private final int mTouchSlop;
    /**
     * Y the current drag counts from: the down point until the slop is passed, then the point
     * where the swipe started, so the offset begins at zero instead of jumping by the slop.
     */
    private float mStartY;
    private boolean mDragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // One child is the target alone; otherwise children 0, 1 and 2 are header, target and
        // footer, and with exactly two children getChildAt(2) is null, so a built-in footer is
        // added.
        if (getChildCount() == 1) {
            mTargetView = getChildAt(0);
        } else {
            mHeaderView = getChildAt(0);
            mTargetView = getChildAt(1);
            mFooterView = getChildAt(2);
        }
        // A missing header or footer is replaced by the widget's view, appended with
        // generateDefaultLayoutParams, so onMeasure and onLayout have both views to work with.
        if (mHeaderView == null) {
            mRefreshHeader = new RefreshHeader(getContext());
            mHeaderView = mRefreshHeader.getHeaderView();
            addView(mHeaderView);
        }
        if (mFooterView == null) {
            mRefreshFooter = new RefreshFooter(getContext());
            mFooterView = mRefreshFooter.getFooterView();
            addView(mFooterView);
        }
    }

    /**
     * The added header and footer span the width.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure takes the size the parent offers; the target is then forced to
        // exactly the inner size so it fills the layout at rest, while header and footer keep
        // their own wanted heights, which become the pull thresholds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        mTargetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
        mFooterHeight = mFooterView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While refreshing or loading, the header or footer stays fully shown.
        if (mStatus == STATUS_REFRESHING) {
            mOffset = mHeaderHeight;
        } else if (mStatus == STATUS_LOADING_MORE) {
            mOffset = -mFooterHeight;
        }
        int left = getPaddingLeft();
        // Example: padding 0, header height 120, mOffset 60: the header spans -60 to 60, so its
        // lower half shows, the target starts at 60, and the footer sits just under the target's
        // bottom, off screen.
        int top = getPaddingTop() + mOffset;
        int targetBottom = top + mTargetView.getMeasuredHeight();
        mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), targetBottom);
        // With mOffset = -mFooterHeight the footer's bottom lands at the target's resting bottom,
        // which is the inner bottom because the target was measured to the inner height, so the
        // footer shows fully.
        mFooterView.layout(left, targetBottom, left + mFooterView.getMeasuredWidth(), targetBottom + mFooterHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only DOWN and MOVE are watched here; returning true once startDrag succeeds takes the
        // gesture from the target, and later MOVE, UP and CANCEL events then reach onTouchEvent.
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
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mDragging = false;
                // Claims the gesture when no child took the down event, so the following moves
                // still arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The layout may get the gesture without ever intercepting, so a swipe can also
                // start here.
                if (mDragging || startDrag(ev.getY())) {
                    onDrag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that never became a swipe ends without changing the status.
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a swipe once the finger has moved past the touch slop towards an end the target
     * cannot scroll any further.
     */
    private boolean startDrag(float y) {
        if (mStatus != STATUS_DEFAULT) {
            return false;
        }
        float dy = y - mStartY;
        // Example: slop 16, down at y 100, move to 120: dy 20 > 16, and with the target at its top
        // this starts a refresh swipe with the start moved to 120. Moving up instead needs dy <
        // -16 and the target at its bottom.
        if (dy > mTouchSlop && mRefreshEnabled && !mTargetView.canScrollVertically(-1)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onPrepare();
            }
        } else if (dy < -mTouchSlop && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onPrepare();
            }
        } else {
            return false;
        }
        mStartY = y;
        mDragging = true;
        return true;
    }

    private void onDrag(float y) {
        // Continuing the example, a move to 260 gives (260 - 120) * 0.5 = 70; the int cast drops
        // fractions of a pixel.
        int offset = (int) ((y - mStartY) * DRAG_RATE);
        if (mStatus == STATUS_SWIPING_TO_REFRESH) {
            // Clamped so dragging back past the start leaves the header closed instead of exposing
            // the footer; the load-more branch clamps the other way.
            mOffset = Math.max(offset, 0);
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onMove(mOffset, false, false);
            }
            if (mRefreshHeader != null) {
                // Passes true once the pull reaches the header height, the point from which a
                // release would refresh.
                mRefreshHeader.showPull(mOffset >= mHeaderHeight);
            }
        } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            mOffset = Math.min(offset, 0);
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onMove(mOffset, false, false);
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.showPull(-mOffset >= mFooterHeight);
            }
        }
        requestLayout();
    }

    /**
     * Pulled past the header's (footer's) height: refresh (load); otherwise back to rest.
     */
    private void onRelease() {
        if (mStatus == STATUS_SWIPING_TO_REFRESH) {
            // Example with header height 120: released at offset 130 it refreshes, at 100 it
            // springs back.
            if (mOffset >= mHeaderHeight) {
                startRefresh();
            } else {
                reset(mHeaderView);
            }
        } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            if (-mOffset >= mFooterHeight) {
                startLoadMore();
            } else {
                reset(mFooterView);
            }
        }
    }

    private void startRefresh() {
        // Status is set first, so the requestLayout below pins the header fully open in onLayout.
        mStatus = STATUS_REFRESHING;
        if (mHeaderView instanceof SwipeTrigger) {
            ((SwipeTrigger) mHeaderView).onRelease();
        }
        if (mHeaderView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.showOnRefresh();
        }
        requestLayout();
        // Last, so the listener may already end the refresh.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mStatus = STATUS_LOADING_MORE;
        if (mFooterView instanceof SwipeTrigger) {
            ((SwipeTrigger) mFooterView).onRelease();
        }
        if (mFooterView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.showLoadMore();
        }
        requestLayout();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private void reset(View trigger) {
        mStatus = STATUS_DEFAULT;
        mOffset = 0;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onReset();
        }
        requestLayout();
    }

    /**
     * true: shows the header and refreshes as if pulled (the triggers and the listener are
     * called); false: ends a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        // A disabled refresh still lets setRefreshing(false) end one that is running.
        if (refreshing && !mRefreshEnabled) {
            return;
        }
        if (refreshing) {
            // Ignored unless at rest, so calling it during a swipe, refresh or load does nothing;
            // the trigger is first moved by the full header height, as a pull would have done.
            if (mStatus == STATUS_DEFAULT) {
                if (mHeaderView instanceof SwipeTrigger) {
                    ((SwipeTrigger) mHeaderView).onPrepare();
                    ((SwipeTrigger) mHeaderView).onMove(mHeaderHeight, true, true);
                }
                startRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
            // Only ends a refresh; setRefreshing(false) during a load or a swipe leaves it
            // untouched.
            reset(mHeaderView);
        }
    }

    /**
     * true: shows the footer and loads as if pushed (the triggers and the listener are called);
     * false: ends a running load.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && !mLoadMoreEnabled) {
            return;
        }
        if (loadingMore) {
            if (mStatus == STATUS_DEFAULT) {
                if (mFooterView instanceof SwipeTrigger) {
                    ((SwipeTrigger) mFooterView).onPrepare();
                    ((SwipeTrigger) mFooterView).onMove(-mFooterHeight, true, true);
                }
                startLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
            // The built-in footer, when present, is told to hide before the layout moves it away.
            if (mRefreshFooter != null) {
                mRefreshFooter.hide();
            }
            reset(mFooterView);
        }
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    public void setRefreshEnabled(boolean enabled) {
        // Read only when a swipe or setRefreshing(true) starts; turning it off does not end a
        // refresh already running.
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }
}
