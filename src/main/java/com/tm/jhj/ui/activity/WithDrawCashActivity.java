/*
 * Drives the cash-withdrawal screen. On setup it loads the current user and, when the user id is
 * not -1, asks EncashPresenter for the withdrawal page. That page arrives through
 * onSuccess(CashPage) and fills in the bank card and the available balance. The confirm button
 * checks the amount and trade password, then hands them to the presenter. The presenter reports
 * back through showLoading/dismissLoading, then either onSuccess(), which opens the success screen
 * with the amount, or onError, which opens the failure screen with the error message. The header's
 * right button and the permission results both go through one PermissionDispatcher bound to a
 * CallPhoneBizImp.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.CashPage;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityWithDrawCashBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.EncashPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IEncashView;

/**
 * Description：提现界面
 */
public class WithDrawCashActivity extends BaseActivity<ActivityWithDrawCashBinding> implements View.OnClickListener, IEncashView {
    /**
     * Intent extra key under which onSuccess() passes the entered amount to the success screen.
     */
    public static final String DRAW_CASH = "draw_cash";
    /**
     * Intent extra key for the error message; WithDrawCashFailedActivity reads it back through
     * this constant.
     */
    public static final String DRAW_FAILED_RESAON = "failed_reason";
    private User mUser;
    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_cash;
    }

    @Override
    protected void initEvent() {
        mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
        mDataBinding.confirmBtn.setOnClickListener(this);
    }


    @Override
    public void initData() {
        mUser = DataCenter.getInstance().getUser();
        // The page request is made only when the user id is not -1; otherwise the bank and balance
        // fields keep their layout text.
        if(mUser.id != -1){
            new EncashPresenter(this).encash();
        }
        // The dispatcher and the phone-call handler refer to each other: the handler is built with
        // the dispatcher and then bound into it, so both requestCallPhone and onPermissionsResult
        // reach the handler.
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.bind(mCallPhoneBizImp);
        mDataBinding.headView.setTitle("提现", true , true);
        mLoadingDialog = new LoadingDialog(this);
        textureForgetPwd();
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
    public void onSuccess() {
        //跳转到提现成功界面
        ActivityBean.create().withTarget(this,WithDrawCashSuccessedActivity.class)
                .withData(DRAW_CASH,mDataBinding.needCashInput.getText().toString().trim()).withFinish().start();
    }

    /**
     * 忘记交易密码
     */
    private void textureForgetPwd() {
        // length marks the end of the existing tip so both spans cover only the appended link
        // text; a 10-character tip gives spans over 10..16, since the appended text is 6
        // characters.
        StringBuilder content = new StringBuilder(mDataBinding.tip.getText());
        int length = content.length();
        content.append("忘记交易密码");
        SpannableString spannableString =  new SpannableString(content.toString());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityBean.create().withTarget(WithDrawCashActivity.this, ForgetPayPwdActivity.class).start();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour but drops the underline that ClickableSpan draws by
                // default.
                ds.setUnderlineText(false);
            }
        },length,content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4caef3")),length,content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.tip.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mDataBinding.tip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSuccess(CashPage cashPage) {
        setData(cashPage);
    }

    @Override
    public void onError(Throwable throwable) {
        // Opened without withFinish, so this screen stays underneath, and the failure screen's
        // buttons, which only finish, lead back here with the inputs intact.
        ActivityBean.create().withTarget(this,WithDrawCashFailedActivity.class)
                .withData(DRAW_FAILED_RESAON,throwable.getMessage()).start();
    }


    class OnRightButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Hands the call request to the dispatcher, which routes it to the bound
            // CallPhoneBizImp.
            mPemissionsDispatcher.requestCallPhone(WithDrawCashActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher so a call request started from the header button can
        // continue.
        mPemissionsDispatcher.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_pay_pwd:
                //跳转到忘记密码界面
                startActivity(new Intent(this, ForgetPayPwdActivity.class));
                break;
            case R.id.confirm_btn:
                doWithDrawCash();
                break;
            default:break;
        }
    }

    /**
     * 提现
     */
    private void doWithDrawCash() {
        String cash = mDataBinding.needCashInput.getText().toString().trim();
        String pwd = mDataBinding.payPwdInput.getText().toString().trim();
        // Both values are trimmed first, so whitespace-only input counts as empty and only a toast
        // is shown; the presenter is not called.
        if(cash.isEmpty() || pwd.isEmpty()){
            ToastUtils.show("输入框不能为空");return;
        }
        // Same -1 guard as in initData: for such a user, valid input leads to no request.
        if(mUser.id != -1){
            new EncashPresenter(this).requestWithDrawCash(cash,pwd);
        }
    }

    public void setData(CashPage cashPage){
        // Joins the bank name with the card number in parentheses; bankName "X" and cardNo "1234"
        // give "X（尾号1234）".
        mDataBinding.bankNameCardIdValue.setText(cashPage.bankName+"（尾号"+cashPage.cardNo+"）");
        // balances is parsed with Double.valueOf, which throws on null or non-numeric text, and
        // the number is then formatted by CommUtils.formatMoney.
        mDataBinding.canUseBalancesValue.setText(CommUtils.formatMoney(Double.valueOf(cashPage.balances)));
    }
}
