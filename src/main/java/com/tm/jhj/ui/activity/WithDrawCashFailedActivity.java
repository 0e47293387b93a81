/*
 * Failure screen for a withdrawal. It shows the message that WithDrawCashActivity passes under
 * DRAW_FAILED_RESAON. Both the back arrow and the confirm button just finish, returning to the
 * withdraw screen that stayed open beneath.
 */
package com.tm.jhj.ui.activity;

import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityFailedBinding;

/**
 * Description：提现失败
 */
public class WithDrawCashFailedActivity extends BaseActivity<ActivityFailedBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_failed;
    }

    @Override
    public void initData() {
        String reason = getIntent().getStringExtra(WithDrawCashActivity.DRAW_FAILED_RESAON);
        mDataBinding.back.setVisibility(View.VISIBLE);
        mDataBinding.titleName.setText("提现失败");
        // If the extra is missing, reason is null and string concatenation shows "失败原因：null".
        mDataBinding.reason.setText("失败原因："+reason);
        mDataBinding.reasonTip.setText("您的账户余额提现失败，点击确定返回账户余额页面。");
    }

    @Override
    protected void initEvent() {
        mDataBinding.back.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                this.finish();
                break;
            case R.id.confirm_btn:
                this.finish();
                break;
            default:break;
        }
    }
}
