/*
 * Touches first pass through onInterceptTouchEvent, which takes the gesture from the content only
 * once startDragIfPulled sees a pull past the touch slop at an end the content can't scroll
 * beyond. onTouchEvent then moves the header's top margin and updates the header or footer state;
 * on release it either starts loading or springs back. All movement goes through that one margin,
 * since the content and footer follow the header in the vertical layout. The loading flags block
 * new pulls until the caller reports onHeaderRefreshFinish or onFooterLoadFinish.
 */
package com.tm.jhj.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tm.jhj.R;

/**
 * Pull-to-refresh container of the old screens: a vertical layout around one list or scroll view
 * (from the layout) with a header above it and a footer below it. Both are kept out of sight by
 * the header's negative top margin; pulling the content down at its top shows the header and,
 * released far enough, refreshes; pulling it up at its end shows the footer and loads more.
 */
public class AbPullToRefreshView extends LinearLayout {

    /**
     * Called from headerRefreshing, whether a released pull or the caller's own code started the
     * refresh.
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    /**
     * Called once per released pull-up that got far enough.
     */
    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    /**
     * Set by isRefreshViewScroll when a drag starts; onTouchEvent and moveHeaderTopMargin read it
     * for the rest of the drag.
     */
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 0;
    /** Drag distance per finger distance, so the content follows the finger with resistance. */
    private static final float RESISTANCE = 0.4f;

    /**
     * Child 0: it is added in the constructor, before the children from the layout.
     */
    private final HeaderView mHeaderView;
    private final FooterView mFooterView;
    private View mTarget;
    /**
     * Measured once, so a header whose content later changes size keeps this height.
     */
    private int mHeaderHeight;
    private int mFooterHeight;
    private final int mTouchSlop;
    /**
     * Screen y of the last touch point used (getRawY).
     */
    private int mLastY;
    private int mPullState;
    /**
     * True from the point a pull crosses the slop until ACTION_UP or ACTION_CANCEL.
     */
    private boolean mDragging;
    private boolean mEnablePullRefresh = true;
    private boolean mEnableLoadMore = true;
    /**
     * Set by headerRefreshing and cleared only by onHeaderRefreshFinish; while set, no pull
     * starts.
     */
    private boolean mHeaderLoading;
    private boolean mFooterLoading;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterLoadListener mOnFooterLoadListener;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new HeaderView(context);
        // A spec of 0 means UNSPECIFIED, so the header reports the height its layout wants.
        mHeaderView.measure(0, 0);
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        // A negative margin equal to its height puts the header just above the top edge.
        params.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, params);
        mFooterView = new FooterView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the layout's children are added, so the footer becomes the last child.
        mFooterView.measure(0, 0);
        mFooterHeight = mFooterView.getMeasuredHeight();
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        // Index 0 is the header, so index 1 is the first child from the layout.
        mTarget = getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(y);
                break;
        }
        // Once mDragging turns true, returning it takes the rest of the gesture from the content
        // (which gets ACTION_CANCEL) and sends later events to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it here, in case it becomes a pull.
                mLastY = y;
                mDragging = false;
                // Returning true on DOWN keeps the following events of this gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(y);
                    // Moves before a pull starts are consumed without moving anything.
                    return true;
                }
                int deltaY = y - mLastY;
                mLastY = y;
                // Header height 100, pull down 50 px: the margin goes from -100 to -100 + 20 =
                // -80.
                int topMargin = moveHeaderTopMargin(deltaY);
                if (mPullState == PULL_DOWN) {
                    // READY once the header is fully shown (margin 0). With height 100 that takes
                    // about 250 px of finger travel past the slop.
                    mHeaderView.setState(topMargin >= 0 ? HeaderView.READY : HeaderView.NORMAL);
                } else {
                    // READY once the content has moved up by the whole footer. With header 100 and
                    // footer 60 that is a margin of -160 or less.
                    mFooterView.setState(-topMargin >= mHeaderHeight + mFooterHeight
                            ? FooterView.READY : FooterView.NORMAL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return true;
                }
                mDragging = false;
                // The margin at release decides: far enough starts loading, otherwise the header
                // goes back out of sight.
                int top = getHeaderTopMargin();
                if (mPullState == PULL_DOWN) {
                    if (top >= 0) {
                        headerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderHeight);
                    }
                } else {
                    if (-top >= mHeaderHeight + mFooterHeight) {
                        footerLoading();
                    } else {
                        setHeaderTopMargin(-mHeaderHeight);
                    }
                }
                return true;
        }
        return super.onTouchEvent(e);
    }

    /** Starts a pull once the finger has moved past the touch slop in a direction that pulls. */
    private void startDragIfPulled(int y) {
        // mLastY stays at the DOWN point until a pull starts, so slow movement adds up until it
        // passes the slop.
        int deltaY = y - mLastY;
        if (Math.abs(deltaY) > mTouchSlop && isRefreshViewScroll(deltaY)) {
            // Resetting the start here keeps the first drag step from jumping by the slop
            // distance.
            mLastY = y;
            mDragging = true;
        }
    }

    /** Whether a drag by deltaY should move this view rather than scroll the content. */
    private boolean isRefreshViewScroll(int deltaY) {
        // mTarget is null when onFinishInflate has not run, so no pull can start then.
        if (mHeaderLoading || mFooterLoading || mTarget == null) {
            return false;
        }
        if (deltaY > 0 && mEnablePullRefresh && atTop()) {
            mPullState = PULL_DOWN;
            return true;
        }
        if (deltaY < 0 && mEnableLoadMore && atBottom()) {
            mPullState = PULL_UP;
            return true;
        }
        return false;
    }

    private boolean atTop() {
        if (mTarget instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) mTarget;
            View first = list.getChildAt(0);
            // An empty list counts as at its top. Otherwise the first item must be the first of
            // the adapter and sit no higher than the top padding.
            return first == null
                    || (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop());
        }
        // Any other view is at its top when it is not scrolled.
        return mTarget.getScrollY() == 0;
    }

    private boolean atBottom() {
        if (mTarget instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) mTarget;
            View last = list.getChildAt(list.getChildCount() - 1);
            // An empty list is not at its end. Otherwise the last item must be the adapter's last
            // and end within the bottom padding.
            return last != null && list.getLastVisiblePosition() == list.getCount() - 1
                    && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
        }
        if (mTarget instanceof ScrollView) {
            View child = ((ScrollView) mTarget).getChildAt(0);
            // A ScrollView is at its end when its child's height is covered by its height plus its
            // scroll offset.
            return child != null && child.getHeight() <= mTarget.getHeight() + mTarget.getScrollY();
        }
        // Other kinds of views never load more.
        return false;
    }

    /** Moves the header (and so the content and footer) by deltaY with resistance, within its range. */
    private int moveHeaderTopMargin(int deltaY) {
        // The int cast cuts off fractions, so moves of 1 or 2 px shift the margin by 0.
        int top = (int) (getHeaderTopMargin() + deltaY * RESISTANCE);
        if (mPullState == PULL_DOWN) {
            // A pull down can't push the header above its hidden place, and a pull up can't pull
            // it below it.
            top = Math.max(top, -mHeaderHeight);
        } else {
            top = Math.min(top, -mHeaderHeight);
        }
        setHeaderTopMargin(top);
        return top;
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        // Setting the params requests a new layout, which moves the content and footer too.
        mHeaderView.setLayoutParams(params);
    }

    /** Shows the header as refreshing and tells the listener to refresh. */
    public void headerRefreshing() {
        mHeaderLoading = true;
        mHeaderView.setState(HeaderView.REFRESHING);
        // Margin 0 keeps the whole header in view while refreshing.
        setHeaderTopMargin(0);
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void footerLoading() {
        mFooterLoading = true;
        mFooterView.setState(FooterView.LOADING);
        // This margin keeps the whole footer in view while loading.
        setHeaderTopMargin(-(mHeaderHeight + mFooterHeight));
        if (mOnFooterLoadListener != null) {
            mOnFooterLoadListener.onFooterLoad(this);
        }
    }

    /**
     * Must be called once the refresh is done; until then no pull can start.
     */
    public void onHeaderRefreshFinish() {
        setHeaderTopMargin(-mHeaderHeight);
        mHeaderView.setState(HeaderView.NORMAL);
        mHeaderLoading = false;
    }

    public void onFooterLoadFinish() {
        setHeaderTopMargin(-mHeaderHeight);
        mFooterView.setState(FooterView.NORMAL);
        mFooterLoading = false;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public boolean isEnablePullRefresh() {
        return mEnablePullRefresh;
    }

    public void setLoadMoreEnable(boolean enable) {
        mEnableLoadMore = enable;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        mOnFooterLoadListener = listener;
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public FooterView getFooterView() {
        return mFooterView;
    }

    /** The header: an arrow, or a spinner while refreshing, and a line of text (layout_head). */
    public static class HeaderView extends LinearLayout {
        /**
         * setState shows these three states; any other value shows like NORMAL.
         */
        static final int NORMAL = 0;
        static final int READY = 1;
        static final int REFRESHING = 2;

        private final ProgressBar mProgressBar;
        private final ImageView mArrow;
        private final TextView mText;

        HeaderView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.layout_head, this);
            mProgressBar = (ProgressBar) findViewById(R.id.pb_view);
            mArrow = (ImageView) findViewById(R.id.image_view);
            mText = (TextView) findViewById(R.id.text_view);
            mArrow.setImageResource(R.drawable.down_arrow);
            setState(NORMAL);
        }

        public void setHeaderProgressBarDrawable(Drawable drawable) {
            mProgressBar.setIndeterminateDrawable(drawable);
        }

        void setState(int state) {
            mProgressBar.setVisibility(state == REFRESHING ? VISIBLE : GONE);
            mArrow.setVisibility(state == REFRESHING ? GONE : VISIBLE);
            // The arrow turns round once a release would refresh.
            mArrow.setRotation(state == READY ? 180 : 0);
            mText.setText(state == REFRESHING ? "正在刷新..." : state == READY ? "松开刷新" : "下拉刷新");
        }
    }

    /** The footer: an arrow, or a spinner while loading, and a line of text (layout_footer). */
    public static class FooterView extends LinearLayout {
        static final int NORMAL = 0;
        static final int READY = 1;
        static final int LOADING = 2;

        private final ProgressBar mProgressBar;
        private final ImageView mArrow;
        private final TextView mText;

        FooterView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.layout_footer, this);
            mProgressBar = (ProgressBar) findViewById(R.id.footer_pb_view);
            mArrow = (ImageView) findViewById(R.id.footer_image_view);
            mText = (TextView) findViewById(R.id.footer_text_view);
            mArrow.setImageResource(R.drawable.down_arrow);
            setState(NORMAL);
        }

        public void setFooterProgressBarDrawable(Drawable drawable) {
            mProgressBar.setIndeterminateDrawable(drawable);
        }

        void setState(int state) {
            mProgressBar.setVisibility(state == LOADING ? VISIBLE : GONE);
            mArrow.setVisibility(state == LOADING ? GONE : VISIBLE);
            // The footer's arrow turns the other way: 180 while pulling, 0 once a release would
            // load.
            mArrow.setRotation(state == READY ? 0 : 180);
            mText.setText(state == LOADING ? "正在加载..." : state == READY ? "松开加载更多" : "上拉加载更多");
        }
    }
}
