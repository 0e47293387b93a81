/*
 * Shows the reward total passed in by the previous screen and the bound bank card, and collects
 * the pay password before settlement. Confirm runs the checks in doWithDrawCash; the
 * forgot-password link opens ForgetPayPwdActivity.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.bean.Bank;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivitySettleRewardBinding;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;

/**
 *         结算奖励界面
 **/

public class SettleRewardActivity extends BaseActivity<ActivitySettleRewardBinding> implements View.OnClickListener {

    /**
     * Intent extra key under which SettleRewardFailedActivity reads the failure reason.
     */
    public static final String SETTLE_FAILED_RESAON = "failed_reason";
    private User mUser;
    private double totalReward;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settle_reward;
    }

    @Override
    protected void initEvent() {
        mDataBinding.forgetPayPwd.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mUser = DataCenter.getInstance().getUser();

        Intent intent = getIntent();
        // Read as a double. A missing extra gives 0, which formatMoney then renders for display.
        totalReward = intent.getDoubleExtra("total_reward", 0.000);

        mDataBinding.headView.setTitle("奖励结算", true, false);

        Bank bank = mUser.bank;
        // Without a bound bank, the card label keeps whatever the layout defines.
        if (bank != null) {
            mDataBinding.bankNameCardIdValue.setText(bank.bankName + "（尾号" + bank.cardNo + "）");
        }
        mDataBinding.canUseBalancesValue.setText(CommUtils.formatMoney(totalReward));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pay_pwd://忘记密码
                startActivity(new Intent(this, ForgetPayPwdActivity.class));
                break;
            case R.id.confirm_btn://提交提现
                doWithDrawCash();
                break;
        }
    }

    /**
     * 执行提现操作
     */
    private void doWithDrawCash() {
        // Empty input after trimming stops with a toast. A user id of -1 or a missing balance view
        // returns with no message.
        String payPwd = mDataBinding.payPwdInput.getText().toString().trim();

        if (payPwd.isEmpty()) {
            ToastUtils.show("输入框不能为空");
            return;
        }

        if(mUser.id == -1 || mDataBinding.canUseBalancesValue == null){
            return;
        }
    }

}
