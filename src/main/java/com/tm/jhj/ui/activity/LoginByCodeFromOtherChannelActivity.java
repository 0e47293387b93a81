/*
 * SMS-code login screen opened from another screen, which may pass a from_where extra. While the
 * user types a number, a preview below the field shows it split by dashes. The SMS button
 * validates the number and asks CodePresenter for a code. Requests are throttled by an in-progress
 * flag, a 60-second countdown on the button, and counters kept in Cache that trigger a 30-minute
 * lockout. The login button sends number and code to LoginPresenter.loginByCode together with
 * from_where. ICheckUser's onSuccess also requests a code, and onError reports an unregistered
 * number.
 */
package com.tm.jhj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityLoginByCodeFromOtherChannelBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.CodePresenter;
import com.tm.jhj.presenter.LoginPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ICheckUser;
import com.tm.jhj.view.ILoginView;

import java.util.Map;

/**
 * += 需要获得登陆用户名
 */

public class LoginByCodeFromOtherChannelActivity extends BaseActivity<ActivityLoginByCodeFromOtherChannelBinding> implements View.OnClickListener,ICheckUser,ILoginView{


    /**
     * Holds the latest countdown; each code request creates and starts a new one.
     */
    private TimeCount time;
    /**
     * Set when a code request starts and cleared by the countdown's onFinish, onLoginResult,
     * onLoginFailed or onError; while set, doMsgBtn and doGetCode do nothing.
     */
    private boolean mGetingCode = false;
    private String mMobile;
    private String mCode;
    /**
     * The from_where intent extra, or null when the caller did not supply one; it is passed on to
     * LoginPresenter.
     */
    private String from;
    private LoadingDialog mLoading;
    private CallPhoneBizImp mCallPhoneBizImp;
    private PermissionDispatcher mPemissionsDispatcher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_code_from_other_channel;
    }

    @Override
    protected void initEvent() {
        mDataBinding.headerView.setOnRightButtonClickListener(new OnRightButtonClickListener());

        mDataBinding.msgBtn.setOnClickListener(this);
        mDataBinding.loginBtn.setOnClickListener(this);
    }

    private void initViews(){
        mDataBinding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                 //在文本改变之前执行该方法
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-zero count means characters were inserted; deletions are handled by the
                // key listener and afterTextChanged.
                if (count != 0) {
                    if (mDataBinding.tipLinearLayout.getVisibility() == View.GONE)
                        mDataBinding.tipLinearLayout.setVisibility(View.VISIBLE);

                    String changeS = s.toString();
                    // The check uses the original length, but the second split cuts the already
                    // dashed text. For "13812345678" this gives "138-12345678", then "138-1234" +
                    // "-" + "5678", which is "138-1234-5678".
                    if(changeS.length() >3) {
                        CharSequence sub1 = s.subSequence(0, 3);
                        CharSequence sub2 = s.subSequence(3, s.length());
                        s = sub1 + "-" + sub2;
                    }
                    if(changeS.length() >8) {
                        CharSequence sub1 = s.subSequence(0, 8);
                        CharSequence sub2 = s.subSequence(8, s.length());
                        s = sub1 + "-" + sub2;
                    }

                    mDataBinding.mobileTip.setText(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                 //在文本改变之后执行该方法
                String changeS = s.toString();
                // Runs after every edit, so the preview row hides as soon as the field becomes
                // empty.
                if (changeS.length() != 0)
                    mDataBinding.tipLinearLayout.setVisibility(View.VISIBLE);
                else
                    mDataBinding.tipLinearLayout.setVisibility(View.GONE);

            }
        });

        mDataBinding.nameInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The number is read when the delete key arrives, and the preview is rebuilt with
                // the same 3 and 8 split points as in onTextChanged.
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    String s = mDataBinding.nameInput.getText().toString();
                    if (s.length() == 0){
                        if (mDataBinding.tipLinearLayout.getVisibility() == View.VISIBLE)
                            mDataBinding.tipLinearLayout.setVisibility(View.GONE);
                    }
                    String changeS = s.toString();
                    if(changeS.length() >3) {
                        CharSequence sub1 = s.subSequence(0, 3);
                        CharSequence sub2 = s.subSequence(3, s.length());
                        s = sub1 + "-" + sub2;
                    }
                    if(changeS.length() >8) {
                        CharSequence sub1 = s.subSequence(0, 8);
                        CharSequence sub2 = s.subSequence(8, s.length());
                        s = sub1 + "-" + sub2;
                    }
                    mDataBinding.mobileTip.setText(s.toString());
                }
                // Returning false lets the EditText still handle the key, so the deletion itself
                // goes ahead.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The listeners must be attached before setText, so the prefilled login name already fills
        // and shows the dashed preview.
        initViews();
        mDataBinding.headerView.setTitle("登录",true,true);
        String loginName = Cache.getLoginName();
        from = getIntent().getStringExtra("from_where");
        mDataBinding.nameInput.setText(loginName);

        mLoading = new LoadingDialog(this);

        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this,mPemissionsDispatcher);
        mPemissionsDispatcher.setCallPhoneBizImp(mCallPhoneBizImp);

    }

    @Override
    public void showLoading() {
        mDataBinding.loading.showLoading();
    }

    @Override
    public void dismissLoading() {
        mDataBinding.loading.hide();
    }

    @Override
    public void gotoGestureActivity(String phone) {
        ActivityBean.create()
                .withTarget(this,GestureEditActivity.class)
                .withData("type_from","from_Login")
                .withData("PARAM_PHONE_NUMBER",phone)
                .withFinish()
                .start();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK is set before finishing so that a caller that started this screen for a result
        // sees success.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onLoginResult(User user) {
        // Clears the request flag so a later visit to the code button is not blocked.
        mGetingCode = false;
        ActivityBean.create()
                .withTarget(this,MainActivity.class)
                .withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withFinish()
                .start();
    }

    @Override
    public void onLoginFailed() {
        mGetingCode = false;
    }

    @Override
    public boolean gestureVerify() {
        return false;
    }

    @Override
    public void onSuccess() {
        // Rereads the current field and goes straight to doMsgBtn, without the format check that
        // onClick runs first.
        String mobile = mDataBinding.nameInput.getText().toString().trim();
        doMsgBtn(mobile);
    }

    @Override
    public void onError() {
        // Clears the flag so the user can correct the number and ask again.
        mGetingCode = false;
        ToastUtils.show("您还不是注册用户");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPemissionsDispatcher.handleRequestPermissionsResult(this,requestCode,grantResults);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mDataBinding.msgBtn.getId()){
            String mobile = mDataBinding.nameInput.getText().toString().trim();
            // The number must pass the mobile-only validate(String) before any code request or
            // throttle check.
            if (validate(mobile)) {
                doMsgBtn(mobile);
            }
        }else if (view.getId() == mDataBinding.loginBtn.getId()){
            // Hides the keyboard before login() so it does not cover the loading view or the
            // toasts.
            hideSoftInputFromWindow(this);
            login();
        }
    }

    public void hideSoftInputFromWindow(Context context) {
        InputMethodManager inputMethodManager= (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (inputMethodManager.isActive() && null!=getCurrentFocus()){
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Does nothing, with no message, while a request is in progress or before the stored lockout
     * time has passed.
     */
    private void doMsgBtn(String mobile) {
        long msgCodeTimeInterval = Cache.getMsgCodeTimeInterval();
        long now = System.currentTimeMillis();
        if (!mGetingCode && now > msgCodeTimeInterval) {
            // isEvilGetMsgCode also updates the stored counters, so it must run exactly once for
            // each request attempt.
            if (!isEvilGetMsgCode()) {
                doGetCode(mobile);
                // The countdown starts as soon as the request is sent, without waiting for a
                // reply.
                LoginByCodeFromOtherChannelActivity.this.doDelayGetCode();
            } else {
                // Lockout: the counter goes back to 0 and the next allowed time is now +
                // 30*60*1000 = 1,800,000 ms.
                Cache.saveMsgCodeTimeAndCount(now, 0L);
                Cache.saveMsgCodeTimeInterval(now + 30 * 60 * 1000);
                ToastUtils.show("您获取短信验证码操作太频繁，请30分钟后再发");
            }
        }
    }


    private void login() {
        mMobile = mDataBinding.nameInput.getText().toString().trim();
        mCode = mDataBinding.pwdInput.getText().toString().trim();
        if (validate()) {
            SignBean.create().withMobile(mMobile).withCode(mCode).withMac();
            // Unlike the plain code-login screen, this passes the caller's from_where value to the
            // presenter.
            new LoginPresenter(this, from).loginByCode(mMobile, mCode);
        }
    }

    private boolean validate() {
        boolean isValidate = false;
        if (mMobile.isEmpty() || mCode.isEmpty()) {
            ToastUtils.show(R.string.validate_input_null);
        } else if (!CommUtils.isPhoneNumberValid(mMobile)) {
            ToastUtils.show(R.string.validate_please_input_correct_phone_number);
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    private void doGetCode(String mobile) {
        // A second guard on the flag, so two paths that both reach doGetCode still send only one
        // request.
        if (!mGetingCode) {
            mGetingCode = true;
            CodePresenter mCodePresenter = new CodePresenter();
            mCodePresenter.getCode(mobile, "2");
        }
    }

    /**
     * = 检测非法的手机号
     */
    private boolean validate(String mobile) {
        // Checks only the mobile number, for the SMS button; an empty number gets a different
        // toast from the two-field validate().
        boolean valida = false;
        if(mobile.isEmpty()) {
            ToastUtils.show(R.string.validate_input_mobile_not_null);
        }else if(!CommUtils.isPhoneNumberValid(mobile)) {
            ToastUtils.show(R.string.validate_please_input_correct_phone_number);
        }else {
            valida = true;
        }
        return valida;
    }

    private void doDelayGetCode() {
         // 60,000 ms in total with a tick every 1,000 ms, so the button counts down in whole
         // seconds for about a minute.
         time = new TimeCount(60000, 1000);
        time.start();
    }

    /**
     * = 检测是否恶意获取验证码
     */
    private boolean isEvilGetMsgCode() {
        // Reads the stored lastTime and clickCount entries, which are rewritten by each call below
        // and by the lockout in doMsgBtn.
        Map<String, Long> msgCodeTimeAndCount = Cache.getMsgCodeTimeAndCount();
        Long lastTime = msgCodeTimeAndCount.get("lastTime");
        Long clickCount = msgCodeTimeAndCount.get("clickCount");
        long now = System.currentTimeMillis();
        // The count is checked before it is raised. Starting from 0, six requests each within 75 s
        // of the one before raise it to 6, and the seventh call returns true.
        if (clickCount > 5) {
            return true;
        } else {
            // A gap of more than 75,000 ms since the last recorded request resets the count to 0;
            // otherwise the count goes up by one. Either way now is saved as lastTime.
            if (now - lastTime > 75 * 1000) {
                Cache.saveMsgCodeTimeAndCount(now, 0L);
            } else {
                clickCount = clickCount + 1;
                Cache.saveMsgCodeTimeAndCount(now,clickCount);
            }
        }

        return false;
    }


    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown ends, the button becomes usable again and the request flag is
            // cleared.
            mDataBinding.msgBtn.setText("重新获取");
            mDataBinding.msgBtn.setClickable(true);
            mGetingCode = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button unclickable and shows the whole seconds left.
            mDataBinding.msgBtn.setClickable(false);
            mDataBinding.msgBtn.setText(millisUntilFinished / 1000 + "s");
        }
    }

    class OnRightButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Uses the same call-with-permission flow as the other login screen; results come back
            // through onRequestPermissionsResult.
            mPemissionsDispatcher.callPhoneWithPermissionCheck(LoginByCodeFromOtherChannelActivity.this);
        }
    }
}
