/*
 * Login-password menu that shows either a "set password" row or a "modify password" row, based on
 * the current user's setPassword flag in App. Each row opens its own screen. onResume checks the
 * flag again, so the shown row updates when the user returns from another screen.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityLoginPwdBinding;
import com.tm.jhj.ui.App;

/**
 * += 登录密码
 */

public class LoginPwdActivity extends BaseActivity<ActivityLoginPwdBinding> implements View.OnClickListener{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initEvent() {
        mDataBinding.setPwdRl.setOnClickListener(this);
        mDataBinding.modifyPwdRl.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check repeats the one in initData so the rows stay in step with the flag after
        // returning from SetLoginPwdActivity.
        if (App.getInstance().mUser.setPassword){
            mDataBinding.setPwdRl.setVisibility(View.GONE);
            mDataBinding.modifyPwdRl.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.setPwdRl.setVisibility(View.VISIBLE);
            mDataBinding.modifyPwdRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mDataBinding.headView.setTitle("登录密码",true,false);
        if (App.getInstance().mUser.setPassword){
            mDataBinding.setPwdRl.setVisibility(View.GONE);
            mDataBinding.modifyPwdRl.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.setPwdRl.setVisibility(View.VISIBLE);
            mDataBinding.modifyPwdRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only one of the two rows is visible at any time, so each tap leads to exactly one target
        // screen.
        switch (view.getId()) {
            case R.id.set_pwd_rl:
                startActivity(new Intent(this, SetLoginPwdActivity.class));
                break;
            case R.id.modify_pwd_rl:
                startActivity(new Intent(this, ResetLoginPwdActivity.class));
                break;
        }
    }


}
