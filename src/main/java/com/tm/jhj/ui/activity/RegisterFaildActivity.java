/*
 * Shows the registration failure reason passed in the failed_reason extra after a fixed label, and
 * offers either going back or a retry that reopens RegisterActivity.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityRegisterFailedBinding;

public class RegisterFaildActivity extends BaseActivity<ActivityRegisterFailedBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_failed;
    }

    @Override
    protected void initEvent() {
        mDataBinding.back.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String reason = getIntent().getStringExtra("failed_reason");
        mDataBinding.reason.setText("失败原因：" + reason);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_btn:
                // Retry opens a fresh RegisterActivity and finishes this screen so the failure
                // page is not kept underneath.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

}
