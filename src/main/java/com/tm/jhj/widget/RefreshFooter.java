/*
 * Builds and drives a list footer that prompts the user to pull up for more items. The constructor
 * inflates the footer once and caches its spinner, arrow and label. Callers place getFooterView in
 * their list and then switch its look with showPull while dragging, showLoadMore while fetching
 * and hide afterwards.
 */
package com.tm.jhj.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tm.jhj.R;

public class RefreshFooter {
    private View mFooterView;
    private Context mContext;
    private ProgressBar mFooterProgressBar;
    private ImageView mFooterImageView;
    private TextView mFooterTextView;

    public RefreshFooter(Context context) {
        this.mContext = context;
        mFooterView = createFooterView();
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Only the spinner and arrow are hidden; the label keeps its last text.
     */
    public void hide() {
        mFooterProgressBar.setVisibility(View.GONE);
        mFooterImageView.setVisibility(View.GONE);
    }

    private View createFooterView() {
        // Starting state: arrow visible, spinner hidden, label prompting to pull up.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_footer, null);
        mFooterProgressBar = footerView.findViewById(R.id.footer_pb_view);
        mFooterImageView = footerView.findViewById(R.id.footer_image_view);
        mFooterTextView = footerView.findViewById(R.id.footer_text_view);
        mFooterProgressBar.setVisibility(View.GONE);
        mFooterImageView.setVisibility(View.VISIBLE);
        mFooterImageView.setImageResource(R.drawable.down_arrow);
        mFooterTextView.setText("上拉加载更多...");
        return footerView;
    }

    /**
     * Replaces the arrow with the spinner and changes the label to a loading message.
     */
    public void showLoadMore() {
        mFooterTextView.setText("正在加载...");
        mFooterImageView.setVisibility(View.GONE);
        mFooterProgressBar.setVisibility(View.VISIBLE);
    }

    public void showPull(boolean canLoadMore) {
        mFooterTextView.setText(canLoadMore ? "松开加载" : "上拉加载");
        mFooterImageView.setVisibility(View.VISIBLE);
        // Rotation is absolute, so repeated calls do not accumulate: true sets the arrow to 0
        // degrees and false turns it to 180.
        mFooterImageView.setRotation(canLoadMore ? 0f : 180f);
    }
}
