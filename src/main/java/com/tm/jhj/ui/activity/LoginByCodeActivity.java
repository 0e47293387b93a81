/*
 * Login screen where the user enters a mobile number and a code in a masked field. initData
 * prefills the number, preferring the cached code-login mobile over the cached login name, and
 * wires a permission dispatcher for the header's call button. login() checks both fields and
 * passes them to LoginPresenter.loginByCode; on onLoginResult this activity opens MainActivity.
 * The back key and the left header button also return to MainActivity instead of just closing.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityLoginByCodeBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.LoginPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ILoginView;

/**
 * += 手机号登陆
 */

public class LoginByCodeActivity extends BaseActivity<ActivityLoginByCodeBinding> implements View.OnClickListener ,ILoginView{

    /**
     * True while pwdInput masks its text; starts masked and flips on every tap of the eye icon.
     */
    private boolean isHidden = true;

    private LoadingDialog mLoadingDialog;

    private String mMobile;
    private String mCode;
    private CallPhoneBizImp mCallPhoneBizImp;
    private PermissionDispatcher mPemissionsDispatcher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_code;
    }

    @Override
    protected void initEvent() {
        // Starts a phone call through the permission dispatcher, so initData must have built the
        // dispatcher before this button is tapped.
        mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());

        mDataBinding.pwdEye.setOnClickListener(this);
        mDataBinding.loginBtn.setOnClickListener(this);
        mDataBinding.frgetPwdTv.setOnClickListener(this);
        mDataBinding.registerTv.setOnClickListener(this);

        mDataBinding.headView.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoMainActivity();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and drops activities above
     * it, and finish() removes this screen, so leaving login always lands on the main screen.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        gotoMainActivity();
    }

    @Override
    protected void initData() {
        mDataBinding.headView.setTitle("登录",true,true);

        String loginByCodeMobile = Cache.getLoginByCodeMobile();
        // Falls back to the cached login name only when the code-login mobile is the empty string.
        String name = !"".equals(loginByCodeMobile) ? loginByCodeMobile :Cache.getLoginName();
        mDataBinding.nameInput.setText(name);

        // The dispatcher and CallPhoneBizImp reference each other: the biz object gets the
        // dispatcher in its constructor and the dispatcher gets the biz object through the setter,
        // so both steps must run.
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this,mPemissionsDispatcher);
        mPemissionsDispatcher.setCallPhoneBizImp(mCallPhoneBizImp);

    }

    @Override
    public void showLoading() {
        // The dialog is built on the first showLoading and reused by later calls and by
        // dismissLoading.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.getDialog().show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.getDialog().dismiss();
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

    }



    /**
     * The returned user is not read here; success just clears back to MainActivity and closes this
     * screen.
     */
    @Override
    public void onLoginResult(User user) {
        ActivityBean.create()
                .withTarget(this,MainActivity.class)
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the dispatcher that issued the request in
        // callPhoneWithPermissionCheck.
        mPemissionsDispatcher.handleRequestPermissionsResult(this,requestCode,grantResults);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == mDataBinding.pwdEye.getId()){
            // While masked, HideReturnsTransformationMethod shows the code as plain text and
            // selects the eye; otherwise PasswordTransformationMethod masks it again.
            if (isHidden){
                mDataBinding.pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mDataBinding.pwdEye.setSelected(true);
            }else{
                mDataBinding.pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mDataBinding.pwdEye.setSelected(false);
            }
            isHidden = !isHidden;
        }else if (view.getId() == mDataBinding.loginBtn.getId()){
            login();
        }else if (view.getId() == mDataBinding.frgetPwdTv.getId()){
            startActivity(new Intent(this,ForgetPwdOneActivity.class));
        }else if (view.getId() == mDataBinding.registerTv.getId()){
            startActivity(new Intent(this,RegisterActivity.class));
        }
    }


    private void login() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty in validate().
        mMobile = mDataBinding.nameInput.getText().toString().trim();
        mCode = mDataBinding.pwdInput.getText().toString().trim();
        if (validate()) {
            SignBean.create().withMobile(mMobile).withCode(mCode).withMac();
            // A new presenter is created for each attempt, with null as the second argument; the
            // other-channel screen passes its from_where extra there.
            new LoginPresenter(this, null).loginByCode(mMobile, mCode);
        }
    }

    /**
     * Emptiness is checked before format, so an empty code gives the empty-input toast even when
     * the number is malformed; for example, mobile "123" with code "1" reaches
     * CommUtils.isPhoneNumberValid and, if rejected, shows the format-error toast.
     */
    private boolean validate() {
        boolean isValidate = false;
        if (mMobile.isEmpty() || mCode.isEmpty()) {
            ToastUtils.show(R.string.validate_input_null);
        } else if (!CommUtils.isPhoneNumberValid(mMobile)) {
            ToastUtils.show("手机号码格式错误，请重新输入");
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    class OnRightButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            mPemissionsDispatcher.callPhoneWithPermissionCheck(LoginByCodeActivity.this);
        }
    }
}
