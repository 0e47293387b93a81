/*
 * Shows the reward total received as a string extra. On confirm it opens SettleRewardActivity with
 * that total converted to a double, and finishes itself so pressing back skips this screen.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivitySettleRewardExplainBinding;

/**
 * 结算说明界面
 */
public class SettleRewardExplainActivity extends BaseActivity<ActivitySettleRewardExplainBinding> implements View.OnClickListener {

    private String totalReward;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settle_reward_explain;
    }

    @Override
    protected void initEvent() {
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        totalReward= intent.getStringExtra("total_reward");

        mDataBinding.headView.setTitle("结算说明", true, true);

        // A missing extra is shown as "0", and onClick turns the same absence into 0.
        if (totalReward != null) {
            mDataBinding.canUseBalancesValue.setText(totalReward);
        }else{
            mDataBinding.canUseBalancesValue.setText("0");
        }

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button registers this listener. Double.valueOf throws
        // NumberFormatException when the text is not a number, for example a value that includes a
        // currency sign.
        Intent intent =new Intent(this, SettleRewardActivity.class);
        // Put here as a double, since SettleRewardActivity reads the same key with getDoubleExtra.
        intent.putExtra("total_reward", totalReward == null ? 0 : Double.valueOf(totalReward));
        startActivity(intent);
        finish();
    }
}
