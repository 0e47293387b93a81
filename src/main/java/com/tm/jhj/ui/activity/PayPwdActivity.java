/*
 * Hub screen for the transaction password. It offers set, modify and recover entries and hides the
 * set entry once the user already has a password. A result code of 100 from a child screen is
 * passed back to this screen's caller before it closes.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityPayPwdBinding;
import com.tm.jhj.ui.App;

public class PayPwdActivity extends BaseActivity<ActivityPayPwdBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    protected void initEvent() {
        mDataBinding.setPwdRl.setOnClickListener(this);
        mDataBinding.modifyPwdRl.setOnClickListener(this);
        mDataBinding.findBackPwdRl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mDataBinding.headView.setTitle("交易密码", true, false);
        // Hides the set entry when the cached user already has a pay password, leaving only modify
        // and recover.
        if (App.getInstance().mUser.hasPayPwd) {
            mDataBinding.setPwdRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_pwd_rl:
                Intent intent = new Intent(this, SetPayPwdActivity.class);
                // This is the only screen started for a result, with request code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.modify_pwd_rl:
                startActivity(new Intent(this, ModifyPayPwdActivity.class));
                break;
            case R.id.find_back_pwd_rl:
                startActivity(new Intent(this, ForgetPayPwdActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child result of 100 is forwarded unchanged and this screen finishes, so its caller
        // sees the same code; requestCode is not checked.
        if (resultCode == 100) {
            setResult(100);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
