/*
 * Resets the six-digit payment password with an SMS code sent to the mobile number of the user
 * held in DataCenter. The SMS button goes through a rate limit kept in Cache (a blocked-until
 * time, a request count and a last request time). It then starts a 60-second TimeCount that
 * relabels and locks the button, while mGetCodeFlag holds off further requests until the countdown
 * ends. The confirm button checks the inputs, signs them with SignBean and calls
 * PasswordPresenter.findPayPassword, whose results arrive through the loading and onSuccess
 * callbacks. Two eye buttons switch masking, and the header's right button places a phone call
 * through PermissionDispatcher.
 */
package com.tm.jhj.ui.activity;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityResetpaypwdBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.CodePresenter;
import com.tm.jhj.presenter.PasswordPresenter;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IPasswordView;

import java.util.Map;

/**
 * 重置支付密码
 */
public class ResetPayPwdActivity extends BaseActivity<ActivityResetpaypwdBinding>
            implements View.OnClickListener,IPasswordView {
    private LoadingDialog mLoadingDialog;
    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;
    /**
     * True while the SMS button may send. It is cleared when a code is requested and set again by
     * TimeCount.onFinish after 60 s.
     */
    private boolean mGetCodeFlag=true;
    private boolean isPwdHidden=true;
    private boolean isPwdConfirmHidden=true;
    /**
     * Countdown for the SMS button. A new one is created for each code that is sent.
     */
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resetpaypwd;
    }

    @Override
    protected void initEvent() {
        mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
        mDataBinding.pwdEye.setOnClickListener(this);
        mDataBinding.pwdConfirmEye.setOnClickListener(this);
        mDataBinding.msgBtn.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.setCallPhoneBiz(mCallPhoneBizImp);
        mDataBinding.headView.setTitle("重置交易密码",true,true);
        // showLoading and dismissLoading use this dialog, so it is built here before any button
        // can send a request.
        mLoadingDialog = new LoadingDialog(this);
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
        ToastUtils.show("重设成功!");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher so it can act on the permission request it
        // started for the phone call.
        mPemissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_btn:
                doreset();
                break;
            case R.id.msg_btn:
                doMsgBtn();
                break;
            case R.id.pwd_eye:
                doPwdEyd();
                break;
            case R.id.pwd_confirm_eye:
                doPwdConfirmEyd();
                break;
            default:
                break;
        }
    }

    /**
     * Returns silently while a countdown runs or while the current time has not passed the
     * blocked-until time in Cache. If the request is not flagged as too frequent, it sends the
     * code and starts the 60 s countdown. If it is flagged, it resets the stored count to 0 and
     * blocks requests for 30 minutes (now + 1,800,000 ms).
     */
    private void doMsgBtn() {
        long lastClickInterval=Cache.getMsgCodeTimeInterval();
        long now=System.currentTimeMillis();
        if (!mGetCodeFlag||now<=lastClickInterval){
            return;
        }
        if (!isEvilGetMsgCode()) {
            doGetCode();
            mGetCodeFlag = false;
            doDelayGetCode();
        }else {
            Cache.saveMsgCodeTimeAndCount(now,0L);
            Cache.saveMsgCodeTimeInterval(now+30*60*1000);//+30分钟
            ToastUtils.show("您获取短信验证码操作太频繁，请30分钟后再发");
        }
    }

    private void doPwdConfirmEyd() {
        if (isPwdConfirmHidden){
            mDataBinding.pwdConfirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.pwdConfirmEye.setSelected(true);
        }else {
            mDataBinding.pwdConfirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.pwdConfirmEye.setSelected(false);
        }
        isPwdConfirmHidden=!isPwdConfirmHidden;
    }

    private void doPwdEyd() {
        if (isPwdHidden){
            // The first tap shows plain text and selects the eye icon, and the next tap masks the
            // field again.
            mDataBinding.pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.pwdEye.setSelected(true);
        }else {
            mDataBinding.pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.pwdEye.setSelected(false);
        }
        isPwdHidden=!isPwdHidden;
    }

    /**
     * An empty mobile number sends nothing, though doMsgBtn still starts the countdown.
     */
    private void doGetCode() {
        User user = DataCenter.getInstance().getUser();
        String phone = user.mobile;
        if (phone.isEmpty()) {
            return;
        }
        new CodePresenter().getCode(phone, "4");
    }

    private void doDelayGetCode(){
        // 60,000 ms in total, with a tick every 1,000 ms.
        time = new TimeCount(60 * 1000, 1000);
        time.start();
    }

    /**
     * A stored count above 5 flags abuse. Otherwise a gap over 75,000 ms since the last request
     * resets the count to 0, and a shorter gap adds 1. Starting from 0, with each request under 75
     * s after the one before, requests store 1 through 6, and the seventh reads 6 and is flagged.
     */
    private boolean isEvilGetMsgCode() {
        Map<String, Long> msgCodeTimeAndCount = Cache.getMsgCodeTimeAndCount();
        Long lastTime = msgCodeTimeAndCount.get("lastTime");
        Long count = msgCodeTimeAndCount.get("clickCount");
        long time=System.currentTimeMillis();
        if (count>5) {
            return true;
        } else {
            if (time-lastTime>75000) {
                Cache.saveMsgCodeTimeAndCount(time, 0L);
            } else {
                Cache.saveMsgCodeTimeAndCount(time, count + 1);
            }
            return false;
        }
    }

    /**
     * Stops at the first failure: a blank field, a password that is not exactly 6 characters after
     * trimming, or a mismatch with the confirmation.
     */
    private void doreset() {
        String code = mDataBinding.msgInput.getText().toString().trim();
        String payPwd = mDataBinding.pwdInput.getText().toString().trim();
        String confirmPayPwd=mDataBinding.pwdConfirmInput.getText().toString().trim();
        if (code.isEmpty()||payPwd.isEmpty()||confirmPayPwd.isEmpty()){
            ToastUtils.show(R.string.validate_input_null);
            return;
        }
        if (payPwd.length()!=6){
            ToastUtils.show("支付密码为六位");
            return;
        }
        if (!payPwd.equals(confirmPayPwd)){
            ToastUtils.show(R.string.validate_input_twice_pwd_not_equeal);
            return;
        }
        User user=DataCenter.getInstance().getUser();
        // An id of -1 ends the reset without any message.
        if (user.id==-1){
            return;
        }
        // The signature covers user id, token, mobile, SMS code and new password. The request
        // sends the signature, the raw code and the new password.
        SignBean signBean= SignBean.create().withUserId().withToken()
                .withMobile(user.mobile)
                .withCode(code)
                .withNewPassword(payPwd);
        new PasswordPresenter(this).findPayPassword(signBean.sign(),code,signBean.newPassword);
    }

    /**
     * Each tick shows the whole seconds left (59,400 ms shows "59s") and keeps the button
     * unclickable. onFinish relabels it, makes it clickable and sets mGetCodeFlag.
     */
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            mDataBinding.msgBtn.setText("重新获取");
            mDataBinding.msgBtn.setClickable(true);
            mGetCodeFlag=true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            mDataBinding.msgBtn.setClickable(false);
            mDataBinding.msgBtn.setText(millisUntilFinished / 1000 + "s");
        }
    }
    /**
     * Right header button: asks the dispatcher to place the phone call with a permission check
     * first.
     */
    class OnRightButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            mPemissionsDispatcher.callPhoneWithPermissionCheck(ResetPayPwdActivity.this);
        }
    }
}
