/*
 * Shows the withdrawal explanation screen. It reads an optional "balance" string extra into the
 * balance field and sets the title. The header's right button requests a phone call through a
 * PermissionDispatcher bound to a CallPhoneBizImp. onRequestPermissionsResult forwards results to
 * that same dispatcher.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityWithDrawCashExplainBinding;
import com.tm.jhj.permisssion.CallPhoneBizImp;

/**
 * Description：提现说明界面
 */
public class WithDrawCashExplainActivity extends BaseActivity<ActivityWithDrawCashExplainBinding> {
    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_cash_explain;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher is created in initData, so this forwarding depends on initData having run
        // before any permission result arrives.
        mPemissionsDispatcher.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        final String balance = intent.getStringExtra("balance");
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.bind(mCallPhoneBizImp);
        // When the caller supplies no "balance" extra, the layout's own text stays.
        if(balance != null){
            mDataBinding.canUseBalancesValue.setText(balance);
        }
        mDataBinding.headView.setTitle("提现说明",true,true);
        mDataBinding.headView.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dispatcher routes the request to the CallPhoneBizImp bound a few lines
                // above.
                mPemissionsDispatcher.requestCallPhone(WithDrawCashExplainActivity.this);
            }
        });
    }
}
