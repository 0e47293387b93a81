/*
 * Lets the user choose where repayments go, either the balance account or the bound bank card, and
 * saves that choice on the server. initData seeds the choice from the cached user and shows the
 * card. The two radio buttons keep mIncomeSpace in step as they are clicked, and the confirm
 * button sends it through RefundPresenter. The presenter reports back through the IRefundView
 * callbacks: it shows and dismisses the loading dialog, then calls onSuccess, which shows a tip
 * naming the saved account. The header's right button places a phone call through the permission
 * dispatcher.
 */
package com.tm.jhj.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.Bank;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivitySetBackAccountTypeBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.dialog.TipDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.RefundPresenter;
import com.tm.jhj.view.IRefundView;

/**
 *         创建  设置回款账户
 **/
public  class SetbackAccountTypeActivity extends BaseActivity<ActivitySetBackAccountTypeBinding> implements View.OnClickListener,IRefundView {

    private LoadingDialog mLoadingDialog;
    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;
    //设置的默认值为1为余额收入
    private  int mIncomeSpace = 1;
    /**
     * Created on the first onSuccess and reused afterwards; only its texts are reset.
     */
    public TipDialog mTipDialog; //提示对象

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_back_account_type;
    }
    @Override
    protected void initEvent() {
        mDataBinding.confirmBtn.setOnClickListener(this);
        mDataBinding.backToAccountRadioBtn.setOnClickListener(this);
        mDataBinding.backToBankRadioBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        User user = DataCenter.getInstance().getUser();
        //设置文案
        mIncomeSpace =user.incomeSpace;
        // Any stored value other than 1 checks the bank-card button. mIncomeSpace keeps that value
        // until a radio button is clicked.
        if(mIncomeSpace ==1){
            mDataBinding.backToAccountRadioBtn.setChecked(true);
            mDataBinding.backToBankRadioBtn.setChecked(false);
        }else{
            mDataBinding.backToAccountRadioBtn.setChecked(false);
            mDataBinding.backToBankRadioBtn.setChecked(true);
        }
        // Shows the bank name and cardNo in a "(尾号…)" label. With no bound bank, the same view
        // shows a not-bound message instead.
        if(user.bank != null){
            Bank bank = user.bank;
            mDataBinding.backToBankCardValue.setText(bank.bankName+"(尾号"+bank.cardNo+")");
        }else {
            mDataBinding.backToBankCardValue.setText("您还未绑定银行卡");
        }

        mDataBinding.headView.setTitle("设置回款账户", true, true);
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.bind(mCallPhoneBizImp);

        mDataBinding.headView.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPemissionsDispatcher.callPhone(SetbackAccountTypeActivity.this);
            }
        });

        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_btn://确认设置回款账户
                // A user id of -1 skips the request with no feedback. Otherwise the current choice
                // is sent as text: "1" for balance or "0" for bank card.
                if(DataCenter.getInstance().getUser().id != -1){
                    RefundPresenter refundPresenter = new RefundPresenter(this);
                    refundPresenter.refund(String.valueOf(mIncomeSpace));
                }
                break;
            case R.id.back_to_account_radio_btn://设置账户
                // The click handler sets both buttons by hand, so exactly one stays checked and
                // mIncomeSpace matches it.
                mDataBinding.backToAccountRadioBtn.setChecked(true);
                mDataBinding.backToBankRadioBtn.setChecked(false);
                mIncomeSpace =1;
                break;
            case R.id.back_to_bank_radio_btn://银行卡
                mDataBinding.backToAccountRadioBtn.setChecked(false);
                mDataBinding.backToBankRadioBtn.setChecked(true);
                mIncomeSpace =0;
                break;
        }
    }

    @Override
    public void onSuccess() {

        if(mTipDialog == null){
            mTipDialog = new TipDialog(SetbackAccountTypeActivity.this,true);
        }

        if(mIncomeSpace == 1){
            mTipDialog.setContent1Text("您的回款账户已设定为余额账户");
        }else {
            mTipDialog.setContent1Text("您的回款账户已设定为银行卡");
        }
        // The second line is cleared each time because the dialog instance is reused.
        mTipDialog.setContent2Text("");
        mTipDialog.getDialog().show();

    }

    @Override
    public void showLoading() {
        mLoadingDialog.getDialog().show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.getDialog().dismiss();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the dispatcher can complete a call request made from the header
        // button.
        mPemissionsDispatcher.onRequestPermissionsResult(SetbackAccountTypeActivity.this, requestCode, grantResults);
    }
}
