/*
 * Reports a failed reward settlement and shows the reason passed under
 * SettleRewardActivity.SETTLE_FAILED_RESAON. The back arrow only closes this screen, while confirm
 * returns to RewardsActivity.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityFailedBinding;

/**
 * 结算失败
 */
public class SettleRewardFailedActivity extends BaseActivity<ActivityFailedBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_failed;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String failedReason = intent.getStringExtra(SettleRewardActivity.SETTLE_FAILED_RESAON);

        mDataBinding.back.setVisibility(View.VISIBLE);
        mDataBinding.titleName.setText("结算失败");
        // String concatenation turns a missing reason into the text "null".
        mDataBinding.reason.setText("失败原因：" + failedReason);
        mDataBinding.reasonTip.setText("您的奖励佣金结算失败，点击确定返回我的奖励页面。");
    }

    @Override
    protected void initEvent() {
        mDataBinding.back.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_btn:
                Intent intent = new Intent(this, RewardsActivity.class);
                // If RewardsActivity is already in the task, CLEAR_TOP removes the activities
                // above it, this one included. Otherwise a new instance starts and this screen
                // stays beneath it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }
}
