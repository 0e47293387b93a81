package com.tm.jhj.ui.activity;

import android.text.util.Linkify;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityCommWebviewBinding;

/**
 * 使用说明 of the trial money: shows the address of the description page given as the "url" extra,
 * as a link the user can open.
 */
public class UseDescActivity extends BaseActivity<ActivityCommWebviewBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_webview;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mDataBinding.headerView.setTitle("使用说明", true, false);
        // The extra is shown as text, not loaded. A missing "url" extra leaves the view empty.
        mDataBinding.content.setText(getIntent().getStringExtra("url"));
        // Web addresses in the text become links that open outside the app when tapped.
        Linkify.addLinks(mDataBinding.content, Linkify.WEB_URLS);
    }
}
