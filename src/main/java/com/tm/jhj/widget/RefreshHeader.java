/*
 * Builds and drives a pull-to-refresh header. The constructor inflates it once and caches its
 * spinner, label and arrow, which start as a down arrow with a pull prompt. Callers show
 * getHeaderView, switch it with showPull during a drag and call showOnRefresh once refreshing
 * begins.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tm.jhj.R;

public class RefreshHeader {
    private Context mContext;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private ImageView mImageView;
    private View mHeaderView;

    public RefreshHeader(Context context) {
        this.mContext = context;
        mHeaderView = createHeaderView();
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    private View createHeaderView() {
        // A null parent means the root's layout attributes are ignored until the caller adds the
        // view somewhere.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_head, null);
        mProgressBar = headerView.findViewById(R.id.pb_view);
        mTextView = headerView.findViewById(R.id.text_view);
        mTextView.setText("下拉刷新");
        mImageView = headerView.findViewById(R.id.image_view);
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setImageResource(R.drawable.down_arrow);
        mProgressBar.setVisibility(View.GONE);
        return headerView;
    }

    /**
     * Swaps the arrow for the spinner; showPull swaps them back.
     */
    public void showOnRefresh() {
        mTextView.setText("正在刷新");
        mImageView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the arrow and hides the progress bar, so a spinner left by showOnRefresh is cleared.
     */
    public void showPull(boolean canRefresh) {
        mTextView.setText(canRefresh ? "松开刷新" : "下拉刷新");
        mImageView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        // Rotation is absolute, so repeated calls with the same flag do not accumulate: true turns
        // the down arrow to 180 degrees and false restores 0.
        mImageView.setRotation(canRefresh ? 180 : 0);
    }
}
