/*
 * Shows a contact page whose row click starts a permission request through a PermissionDispatcher,
 * which initData wires to a CallPhoneBizImp. The system's permission result goes back to the same
 * dispatcher, so initData must run before any click or result arrives.
 */
package com.tm.jhj.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityContactCustomerBinding;
import com.tm.jhj.permisssion.CallPhoneBizImp;

public class ContactCustomerActivity extends BaseActivity<ActivityContactCustomerBinding> implements View.OnClickListener {
    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_customer;
    }

    @Override
    public void initData() {
        mDataBinding.idCardValue.setText(getString(R.string.sina_weibo, "@"));
        mDataBinding.headerView.setTitle("联系客服", true, false);

        // The dispatcher and the CallPhoneBizImp each hold the other: the biz is built with the
        // dispatcher and then registered on it.
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.setPermissionBiz(mCallPhoneBizImp);
    }

    @Override
    protected void initEvent() {
        mDataBinding.userNameRl.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on; the permission names are dropped.
        mPemissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_name_rl:
                mPemissionsDispatcher.requestPermissions(this);
                break;
        }
    }
}
