/*
 * Changes the six-digit payment password. Three password fields have show/hide eye toggles, a
 * local image captcha guards the form, and the confirm button validates input before passing a
 * signed request to PasswordPresenter. The presenter answers through the IPasswordView callbacks,
 * which show and dismiss the loading dialog and close the screen on success. The header's right
 * button places a phone call through PermissionDispatcher, and this activity forwards permission
 * results to it. initData must run before any click or callback, because it creates the dialog and
 * the dispatcher they use.
 */
package com.tm.jhj.ui.activity;

import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.databinding.ActivityModifypaypwdBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.PasswordPresenter;
import com.tm.jhj.utils.Code;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IPasswordView;

/**
 * 功能描述:修改交易密码
 */
public class ModifyPayPwdActivity extends BaseActivity<ActivityModifypaypwdBinding> implements View.OnClickListener, IPasswordView {

    private LoadingDialog mLoadingDialog;
    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;
    /**
     * True means the next eye tap reveals that field's text. Each field has its own flag.
     */
    private boolean isPwdHidden = true;
    private boolean isNewPwdHidden = true;
    private boolean isPwdConfirmHidden = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modifypaypwd;
    }

    @Override
    protected void initEvent() {
        mDataBinding.pwdEye.setOnClickListener(this);
        mDataBinding.newPwdEye.setOnClickListener(this);
        mDataBinding.newPwdConfirmEye.setOnClickListener(this);
        mDataBinding.verifyCodeBtn.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
        mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
    }

    @Override
    public void initData() {
        DataCenter.getInstance().getUser();
        mLoadingDialog = new LoadingDialog(this);
        mDataBinding.headView.setTitle("修改交易密码", true, true);
        // The Code singleton keeps the code drawn in this bitmap, and doResetPwd compares against
        // it. Regenerating the image, here or on tapping it, replaces the expected code.
        mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
        mPemissionsDispatcher = new PermissionDispatcher();
        // The dispatcher and the call helper reference each other, so both must be wired before
        // the header button can be used.
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.setCallPhoneBiz(mCallPhoneBizImp);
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
        ToastUtils.show("设置成功!");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can go on with, or drop, the pending phone call.
        mPemissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pwd_eye:
                doPwdEyd();
                break;
            case R.id.new_pwd_eye:
                doNewPwdEyd();
                break;
            case R.id.new_pwd_confirm_eye:
                doNewPwdConfirmEyd();
                break;
            case R.id.verify_code_btn:
                mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
                break;
            case R.id.confirm_btn:
                doResetPwd();
                break;
        }
    }

    private void doNewPwdConfirmEyd() {
        // HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod masks
        // it. The eye's selected state mirrors whether the text is visible, and the other two
        // toggles work the same way for their fields.
        if (isPwdConfirmHidden) {
            mDataBinding.newPwdConfirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.newPwdConfirmEye.setSelected(true);
        } else {
            mDataBinding.newPwdConfirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.newPwdConfirmEye.setSelected(false);
        }
        isPwdConfirmHidden = !isPwdConfirmHidden;
    }

    private void doNewPwdEyd() {
        if (isNewPwdHidden) {
            mDataBinding.newPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.newPwdEye.setSelected(true);
        } else {
            mDataBinding.newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.newPwdEye.setSelected(false);
        }
        isNewPwdHidden = !isNewPwdHidden;
    }

    private void doPwdEyd() {
        if (isPwdHidden) {
            mDataBinding.pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.pwdEye.setSelected(true);
        } else {
            mDataBinding.pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.pwdEye.setSelected(false);
        }
        isPwdHidden = !isPwdHidden;
    }

    private void doResetPwd() {
        // All inputs are trimmed, so surrounding spaces neither count toward the six characters
        // nor break the comparisons.
        String oldPwd = mDataBinding.pwdInput.getText().toString().trim();
        String newPwd = mDataBinding.newPwdInput.getText().toString().trim();
        String newPwdConfirm = mDataBinding.newPwdConfirmInput.getText().toString().trim();
        String code = mDataBinding.codeInput.getText().toString().trim();
        // Checks run in order: empty fields, old length, new length, new matches confirm, then
        // captcha. The first failure shows a toast and stops. For example, an old password of
        // "12345" is rejected for length before the captcha is looked at.
        if (oldPwd.isEmpty() || newPwd.isEmpty() || newPwdConfirm.isEmpty() || code.isEmpty()) {
            ToastUtils.show("输入框不能为空");
            return;
        }

        if (oldPwd.length() != 6) {
            ToastUtils.show("支付密码为六位");
            return;
        }

        if (newPwd.length() != 6) {
            ToastUtils.show("支付密码为六位");
            return;
        }

        if (!newPwd.equals(newPwdConfirm)) {
            ToastUtils.show("两次输入新密码不一致");
            return;
        }

        // The comparison ignores case, so typing "ab3d" passes for a stored code of "AB3D".
        if (!code.equalsIgnoreCase(Code.getInstance().getCode())) {
            ToastUtils.show(com.tm.jhj.R.string.validate_verify_wrong);
            return;
        }

        // When the user id is -1, nothing is sent and no message is shown. Otherwise the presenter
        // gets the signature together with the old and new passwords.
        if (DataCenter.getInstance().getUser().id != -1) {
            SignBean bean = SignBean.create().withUserId().withOldPassword(oldPwd).withNewPassword(newPwd).withToken();
            new PasswordPresenter(this).modifyPayPassword(bean.sign(), bean.oldPassword, bean.newPassword);
        }
    }

    class OnRightButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mPemissionsDispatcher.callPhoneWithPermissionCheck(ModifyPayPwdActivity.this);
        }
    }
}
