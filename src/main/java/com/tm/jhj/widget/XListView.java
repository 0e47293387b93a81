/*
 * Adds one header and one footer, each a FrameLayout around a TextView, to a ListView. The
 * header's height is changed directly to show the pull. onTouchEvent watches each gesture's raw
 * vertical movement: at the top it resizes the header, at the bottom it adds up upward travel for
 * the footer. On release it decides whether to call the listener. Two pairs of flags, enabled and
 * in progress, gate each action so a second request is not started while one is running. Every
 * touch event is still passed on to ListView, so normal scrolling keeps working.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and pull-up / tap load-more. A header grows while the list is
 * pulled down from its top; releasing it past the threshold starts a refresh. The footer asks the
 * listener for more rows when tapped or pulled up past the threshold. The owner ends each with
 * stopRefresh() / stopLoadMore().
 */
public class XListView extends ListView {

    /** Pull distance is divided by this, so the header follows the finger at a damped rate. */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means no previous y for the current gesture.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;

    private TextView mHeaderText;
    private TextView mFooterText;
    /**
     * 60dp in pixels; at density 2.0 this is 120px. It is both the trigger distance and the height
     * of the open header and the footer.
     */
    private int mThreshold;
    private int mHeaderHeight;
    /**
     * Damped upward travel added up at the list bottom during one gesture; cleared on down and
     * after release.
     */
    private int mFooterPull;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        // The texts sit in FrameLayouts, which size them exactly, so a height of 0 hides them.
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        FrameLayout header = new FrameLayout(context);
        // Starts at height 0, so the header takes no space until pulled.
        header.addView(mHeaderText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so taps on the header do nothing.
        addHeaderView(header, null, false);

        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setText("查看更多");
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        FrameLayout footer = new FrameLayout(context);
        footer.addView(mFooterText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mThreshold));
        // The footer stays hidden until setPullLoadEnable(true).
        mFooterText.setVisibility(GONE);
        addFooterView(footer, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Collapses a header that is already open.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling clears any load in progress and restores the idle text.
            mPullLoading = false;
            mFooterText.setText("查看更多");
            mFooterText.setVisibility(VISIBLE);
        } else {
            mFooterText.setVisibility(GONE);
        }
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterText.setText("查看更多");
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private void setHeaderHeight(int height) {
        // Clamped at 0, so pushing up past closed does not make the height negative.
        mHeaderHeight = Math.max(0, height);
        // While refreshing, the loading label set on release is kept.
        if (!mPullRefreshing) {
            mHeaderText.setText(mHeaderHeight > mThreshold ? "松开刷新数据" : "下拉刷新");
        }
        // The TextView's size comes from its layout params, so changing the height and requesting
        // layout resizes the header.
        mHeaderText.getLayoutParams().height = mHeaderHeight;
        mHeaderText.requestLayout();
    }

    private void startLoadMore() {
        // Ignores taps and pulls while loading is disabled or a load is already running, so the
        // listener gets one call per load.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterText.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose first event seen here is not ACTION_DOWN.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mFooterPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen y is used, so the list moving under the finger as the header resizes
                // does not change the delta.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // An open header also follows upward moves, which lets the user push it closed
                // before releasing.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderHeight > 0 || deltaY > 0)) {
                    // A 36px finger move down grows the header by 36 / 1.8 = 20px.
                    setHeaderHeight(mHeaderHeight + (int) (deltaY / OFFSET_RADIO));
                    // Keeps the list pinned to its first row while the header grows.
                    setSelection(0);
                } else if (mEnablePullLoad && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    // Only upward moves with the last row visible count toward the footer pull.
                    mFooterPull += (int) (-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // UP, CANCEL and any other action end the gesture here.
                mLastY = -1;
                if (ev.getAction() == MotionEvent.ACTION_UP && mHeaderHeight > 0 && !mPullRefreshing) {
                    // With a 120px threshold, a 130px header starts a refresh, while a 100px
                    // header closes back to 0.
                    if (mHeaderHeight > mThreshold) {
                        // The header stays open at the threshold height until stopRefresh().
                        mPullRefreshing = true;
                        mHeaderText.setText("正在加载...");
                        setHeaderHeight(mThreshold);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_UP && mFooterPull > mThreshold) {
                    startLoadMore();
                }
                mFooterPull = 0;
                break;
        }
        // The event always reaches ListView as well, so scrolling and clicks behave as usual.
        return super.onTouchEvent(ev);
    }

    /**
     * Callbacks for the two pull actions.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
