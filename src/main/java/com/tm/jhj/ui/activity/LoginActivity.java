/*
 * Signs the user in with a mobile number and password. The checked input goes to a new
 * LoginPresenter, which reports back through the ILoginView callbacks. initData prefills the last
 * saved login name and reads where the screen was opened from. That origin is passed to the
 * presenter and decides how the code-login link opens its screen. The header's right button
 * requests a permission through a PermissionDispatcher wired to CallPhoneBizImp, and permission
 * results go back to that same dispatcher.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityLoginBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.LoginPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ILoginView;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener, ILoginView {
    private LoadingDialog mLoadingDialog;
    private boolean isHidden = true; // 图片显示文本密码
    private String mMobile;
    private String mPwdStr;
    /**
     * Taken from the FROM_WHERE extra in initData; it is null when the launching intent has none.
     */
    private String from;
    public static final String FROM_WEBVIEW = "from_vebview";
    public static final String FROM_WHERE = "from_where";//从哪个页面进来
    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of anything the base class does there.
        startPreventShot();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {
        mDataBinding.headerView.setOnRightButtonClickListener(new OnRightButtonClickListener());
        mDataBinding.pwdEye.setOnClickListener(this);
        mDataBinding.loginBtn.setOnClickListener(this);
        mDataBinding.codeLoginTv.setOnClickListener(this);
        mDataBinding.frgetPwdTv.setOnClickListener(this);
        mDataBinding.registerTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.headerView.setTitle("登录", true, true);
        mLoadingDialog = new LoadingDialog(this);
        String loginNameStr = Cache.getLoginName();
        if (!CommUtils.isEmpty(loginNameStr)) {
            mDataBinding.nameInput.setText(loginNameStr);
            // Places the cursor after the prefilled name; a name of 11 characters puts it at
            // position 11.
            mDataBinding.nameInput.setSelection(loginNameStr.length());
        }
        from = getIntent().getStringExtra(FROM_WHERE);

        // The dispatcher and CallPhoneBizImp refer to each other, so the biz object is set as soon
        // as both exist. requestPermission from the header and onRequestPermissionsResult both use
        // this one dispatcher.
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.setBizImp(mCallPhoneBizImp);
    }

    @Override
    public void gotoGestureActivity(String phoneNumber) {
        ActivityBean.create()
                .withTarget(this, GestureEditActivity.class)
                .withData("type_from", "from_Login")
                .withData("PARAM_PHONE_NUMBER", phoneNumber)
                .start();
        // Finishes after starting GestureEditActivity, so the login screen is not left beneath it.
        finish();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK reaches a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginResult(User t) {
        // CLEAR_TOP returns to an existing MainActivity and drops any screens stacked above it.
        ActivityBean.create()
                .withTarget(this, MainActivity.class)
                .withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withFinish()
                .start();
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public boolean gestureVerify() {
        return false;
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
        mPemissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mDataBinding.pwdEye.getId()) {
            //切换图片以及文本可见
            if (isHidden) {
                //设置EditText文本为可见的
                mDataBinding.pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mDataBinding.pwdEye.setSelected(true);
            } else {
                //设置EditText文本为隐藏的
                mDataBinding.pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mDataBinding.pwdEye.setSelected(false);
            }
            // Flipped after the change, so the first tap (isHidden true) shows the text and
            // selects the eye, and the next tap masks it again.
            isHidden = !isHidden;
        } else if (v.getId() == mDataBinding.loginBtn.getId()) {
            login();
        } else if (v.getId() == mDataBinding.frgetPwdTv.getId()) {
            ActivityBean.create()
                    .withTarget(this, ForgetPwdOneActivity.class)
                    .start();
        } else if (v.getId() == mDataBinding.registerTv.getId()) {
            ActivityBean.create()
                    .withTarget(this, RegisterActivity.class)
                    .start();
        } else if (v.getId() == mDataBinding.codeLoginTv.getId()) {
            ActivityBean activityBean = ActivityBean.create()
                    .withTarget(this, LoginByCodeFromOtherChannelActivity.class)
                    .withFinish();
            // Only an opening from a web view passes the origin on and uses request code 1001; any
            // other origin, null included, starts the code-login screen without either.
            if ((from != null) && FROM_WEBVIEW.equals(from)) {
                activityBean.withData(FROM_WHERE, FROM_WEBVIEW)
                        .withRequestCode(1001)
                        .start();
            } else {
                activityBean.start();
            }

        }
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty in validate.
        mMobile = mDataBinding.nameInput.getText().toString().trim();
        mPwdStr = mDataBinding.pwdInput.getText().toString().trim();
        if (validate()) {
            // The mobile is saved only after validation passes and before the request is sent.
            Cache.saveLoginByCodeMobile(mMobile);
            SignBean bean = SignBean.create()
                    .withMobile(mMobile)
                    .withPassword(mPwdStr)
                    .withMac();
            // The presenter receives the password field of the built SignBean rather than the raw
            // input. A new presenter carrying the current origin is made on each tap.
            new LoginPresenter(this, from).login(mMobile, bean.password);
        }
    }

    /**
     * 登录输入校验
     *
     * @return 校验是否通过
     */
    private boolean validate() {
        boolean result = false;
        // Empty fields are checked before the phone format, so an empty password with a malformed
        // number shows only the empty-field message.
        if (mMobile == null || mMobile.equals("") || mPwdStr == null || mPwdStr.equals("")) {
            ToastUtils.show(R.string.validate_name_or_pwd_not_null);
            return false;
        } else if (!CommUtils.isPhoneNumberValid(mMobile)) {
            ToastUtils.show("手机号码格式错误，请重新输入");
            return false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled. When the screen was opened from gesture
        // verification, MainActivity is started with CLEAR_TOP and this screen is finished, and
        // the key still goes to the default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("FROM_GESTURE_VERIFY".equals(getIntent().getStringExtra("FROM_TYPE"))) {
                Intent intent1 = new Intent(LoginActivity.this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 自定义权限请求
    class OnRightButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Requests through the dispatcher built in initData, whose biz object is
            // CallPhoneBizImp.
            mPemissionsDispatcher.requestPermission(LoginActivity.this);
        }
    }


}
