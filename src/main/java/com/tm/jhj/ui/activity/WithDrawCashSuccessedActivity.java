/*
 * Success screen for a withdrawal. It hides the back arrow, sets its texts and tells DataCenter
 * the account changed as it is set up. The confirm button just finishes; the withdraw screen was
 * already closed by withFinish.
 */
package com.tm.jhj.ui.activity;

import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.databinding.ActivitySuccessedBinding;

/**
 * Description：提现成功
 */
public class WithDrawCashSuccessedActivity extends BaseActivity<ActivitySuccessedBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_successed;
    }

    @Override
    public void initData() {
        // With the back arrow hidden, the confirm button is the on-screen way out.
        mDataBinding.back.setVisibility(View.GONE);
        mDataBinding.titleName.setText("提现成功");
        mDataBinding.reason.setText("账户余额提现成功");
        // Runs when this screen is set up, which the withdraw screen triggers after the presenter
        // reports success.
        DataCenter.getInstance().notifyAccountChange();
    }

    @Override
    protected void initEvent() {
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_btn:
                this.finish();
                break;
            default:break;
        }
    }
}
