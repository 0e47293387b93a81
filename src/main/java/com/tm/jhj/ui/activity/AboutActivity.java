/*
 * Fills the about screen from its data-binding layout; initData sets the header title and the
 * version line, and no events are wired.
 */
package com.tm.jhj.ui.activity;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityAboutUsBinding;
import com.tm.jhj.utils.CommUtils;

/**
 * 关于我们: the app's name and its version.
 */
public class AboutActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mDataBinding.headerView.setTitle("关于我们", true, false);
        // The prefix and the version name join with no space after the V.
        mDataBinding.text1.setText("惠家理财 V" + CommUtils.getVersionName());
    }
}
