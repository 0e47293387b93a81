/*
 * Confirms a successful reward settlement with fixed texts. The shared layout's back arrow is
 * hidden, so the confirm button, which finishes the screen, is the on-screen way out.
 */
package com.tm.jhj.ui.activity;

import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivitySuccessedBinding;

/**
 * 结算成功
 */
public class SettleRewardSuccessActivity extends BaseActivity<ActivitySuccessedBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_successed;
    }

    @Override
    protected void initEvent() {

        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.back.setVisibility(View.GONE);
        mDataBinding.titleName.setText("结算成功");
        mDataBinding.reason.setText("奖励佣金结算成功");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn://确定
                finish();
                break;
        }
    }
}
