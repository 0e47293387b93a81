/*
 * Lets the user change the login password: it checks the old password, the new password typed
 * twice and a locally drawn image code, then signs the values with SignBean and sends them through
 * PasswordPresenter, which reports back through the IPasswordView callbacks. When started with the
 * "forceSet" extra, it shows an expiry toast and ignores the back key, so the screen stays until
 * onSuccess finishes it. Three eye buttons switch masking on the password fields. The header's
 * right button places a phone call through a PermissionDispatcher that initData wires to a
 * CallPhoneBizImp.
 */
package com.tm.jhj.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityResetLoginPwdBinding;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.PasswordPresenter;
import com.tm.jhj.utils.Code;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IPasswordView;

/**
 * 重置登录密码
 */
public class ResetLoginPwdActivity extends BaseActivity<ActivityResetLoginPwdBinding>
        implements View.OnClickListener, IPasswordView {

    /**
     * Both are built in initData. The dispatcher holds the CallPhoneBizImp and is used by the
     * header button and by onRequestPermissionsResult, so neither works before initData has run.
     */
    private CallPhoneBizImp mCallPhoneBizImp;
    private PermissionDispatcher mPemissionsDispatcher;
    /**
     * Each flag is true while its field is masked. The matching eye handler flips it after
     * switching the transformation method.
     */
    private boolean isOrPwdHidden=true;
    private boolean isNewPwdHidden=true;
    private boolean isNewPwdConfirmHidden=true;

    /**
     * Read from the "forceSet" intent extra. When true, it shows the expiry toast, passes false as
     * the header's second flag and makes onKeyDown swallow the back key.
     */
    private boolean mForceSetPwd=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startPreventShot();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_login_pwd;
    }

    @Override
    protected void initEvent() {
        mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
        mDataBinding.orPwdEye.setOnClickListener(this);
        mDataBinding.newPwdEye.setOnClickListener(this);
        mDataBinding.newPwdConfirmEye.setOnClickListener(this);
        mDataBinding.verifyCodeBtn.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mForceSetPwd=getIntent().getBooleanExtra("forceSet",false);
        if(mForceSetPwd){
            ToastUtils.show("密码已过期，请重新设置登录密码");
        }
        mDataBinding.headView.setTitle("修改登录密码",!mForceSetPwd,true);
        // Shows the first image code at start. Code is a shared instance whose getCode() returns
        // the text of the latest bitmap, which doResetPwd compares against.
        mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
        mPemissionsDispatcher=new PermissionDispatcher();
        mCallPhoneBizImp=new CallPhoneBizImp(this,mPemissionsDispatcher);
        mPemissionsDispatcher.setCallPhoneBiz(mCallPhoneBizImp);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onSuccess() {
        // IPasswordView callback for a completed change. Finishing here is the exit from forced
        // mode, where back is blocked.
        ToastUtils.show("设置成功!");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher so it can act on the permission request it
        // started for the phone call.
        mPemissionsDispatcher.onRequestPermissionsResult(ResetLoginPwdActivity.this, requestCode, grantResults);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.confirm_btn:
                doResetPwd();
                break;
            case R.id.verify_code_btn:
                // Tapping the image draws a new code and replaces the one getCode() returns, so a
                // code typed from the old image no longer matches.
                mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
                break;
            case R.id.new_pwd_eye:
                doNewPwdEyd();
                break;
            case R.id.new_pwd_confirm_eye:
                doNewPwdConfirmEyd();
                break;
            case R.id.or_pwd_eye:
                doOrPwdEyd();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: a blank field, new and confirm differing,
     * either failing CommUtils.isPasswordAvailable (shown as a field error), then the image code.
     * All values are trimmed, so " abc " counts as "abc".
     */
    private void doResetPwd() {
        String originPwd = mDataBinding.orPwdInput.getText().toString().trim();
        String newPwd = mDataBinding.newPwdInput.getText().toString().trim();
        String confirmNewPwd = mDataBinding.newPwdConfirmInput.getText().toString().trim();
        String verifyCode = mDataBinding.codeInput.getText().toString().trim();
        if (originPwd.isEmpty()||newPwd.isEmpty()||confirmNewPwd.isEmpty()||verifyCode.isEmpty()){
            ToastUtils.show("输入框不能为空");
            return;
        }

        if (!newPwd.equals(confirmNewPwd)){
            ToastUtils.show("两次输入新密码不一致");
            return;
        }

        if (!CommUtils.isPasswordAvailable(newPwd)) {
            mDataBinding.newPwdInput.setError(this.getResources().getString(R.string.tip_pwd_error));
            mDataBinding.newPwdInput.requestFocus();
            return;
        }

        if (!CommUtils.isPasswordAvailable(confirmNewPwd)) {
            mDataBinding.newPwdConfirmInput.setError(this.getResources().getString(R.string.tip_pwd_error));
            mDataBinding.newPwdInput.requestFocus();
            return;
        }

        // The comparison ignores case, so typing "ab3x" matches a code of "AB3X".
        if (!verifyCode.equalsIgnoreCase((Code.getInstance().getCode()))){
            ToastUtils.show(R.string.validate_verify_wrong);
            return;
        }
        // SignBean gathers the old and new passwords with the stored token and user id. sign()
        // gives the signature sent alongside the two passwords.
        SignBean signBean = SignBean.create()
                .withOldPassword(originPwd)
                .withNewPassword(newPwd)
                .withToken()
                .withUserId();
        new PasswordPresenter(this).resetPassword(signBean.sign(),signBean.oldPassword,signBean.newPassword);
    }

    private void doOrPwdEyd() {
        // The first tap shows plain text and selects the eye icon, and the next tap masks the
        // field again.
        if (isOrPwdHidden){
            mDataBinding.orPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.orPwdEye.setSelected(true);
        }else {
            mDataBinding.orPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.orPwdEye.setSelected(false);
        }
        isOrPwdHidden=!isOrPwdHidden;
    }

    private void doNewPwdEyd() {
        if (isNewPwdHidden){
            mDataBinding.newPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.newPwdEye.setSelected(true);
        }else {
            mDataBinding.newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.newPwdEye.setSelected(false);
        }
        isNewPwdHidden=!isNewPwdHidden;
    }

    private void doNewPwdConfirmEyd() {
        if (isNewPwdConfirmHidden){
            mDataBinding.newPwdConfirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.newPwdConfirmEye.setSelected(true);
        }else {
            mDataBinding.newPwdConfirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.newPwdConfirmEye.setSelected(false);
        }
        isNewPwdConfirmHidden=!isNewPwdConfirmHidden;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In forced mode the back key only shows a toast. super is not called, so the default back
        // handling never starts.
        if (keyCode==KeyEvent.KEYCODE_BACK&&mForceSetPwd) {
            ToastUtils.show("密码已过期，请重新设置哦");
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Right header button: asks the dispatcher to place the phone call with a permission check
     * first.
     */
    class OnRightButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            mPemissionsDispatcher.callPhoneWithPermissionCheck(ResetLoginPwdActivity.this);
        }
    }
}
