/*
 * Lets the user set a six-digit transaction password by typing it twice. A confirm tap checks both
 * fields on the device, then asks CheckPayPasswordPresenter whether a password may be set. The
 * answer arrives in onResult, which on true signs the new password and hands it to
 * PasswordPresenter; that presenter's success callback closes the screen. Both presenters get this
 * activity as their view, so they also call showLoading and dismissLoading. The header's right
 * button takes a separate path and places a phone call through the permission dispatcher.
 */
package com.tm.jhj.ui.activity;

import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.databinding.ActivitySetpaypwdBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.CheckPayPasswordPresenter;
import com.tm.jhj.presenter.PasswordPresenter;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ICheckPayPasswordView;
import com.tm.jhj.view.IPasswordView;

/**
 *         设置交易密码界面
 **/
public class SetPayPwdActivity extends BaseActivity<ActivitySetpaypwdBinding> implements View.OnClickListener, ICheckPayPasswordView, IPasswordView {

    /**
     * Each flag records whether its field masks its text. Both start true, matching a masked
     * field, and each eye tap flips its own flag.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdConfirmHidden = true;

    private CallPhoneBizImp mCallPhoneBizImp;
    /**
     * Created in initData. The header click and the permission result both go through this
     * dispatcher.
     */
    private PermissionDispatcher mPemissionsDispatcher;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpaypwd;
    }

    @Override
    protected void initEvent() {
        mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
        mDataBinding.newPwdEye.setOnClickListener(this);
        mDataBinding.newPwdConfirmEye.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPemissionsDispatcher = new PermissionDispatcher();
        // The helper is built with the dispatcher and then bound back into it, so each holds a
        // reference to the other.
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.bind(mCallPhoneBizImp);

        mDataBinding.headView.setTitle("设置交易密码", true, true);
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
        ToastUtils.show("设置成功!");
        finish();
    }

    @Override
    public void onResult(boolean result) {
        if(result) {
            // The password is read from the field again rather than passed on from doSetPwd, so
            // whatever the field holds when the answer arrives is sent, trimmed as before.
            String payPwd = mDataBinding.newPwdInput.getText().toString().trim();
            // The builder collects the user id, the password and the token. The result of sign()
            // and the stored payPassword become the two arguments of the request.
            SignBean signBean = SignBean.create().withUserId().withPayPassword(payPwd).withToken();

            PasswordPresenter presenter = new PasswordPresenter(this);
            presenter.setPayPassword(signBean.sign(), signBean.payPassword);

        }else{
            ToastUtils.show("您已经设置过交易密码!");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the dispatcher can act on the answer to a request started by
        // callPhone.
        mPemissionsDispatcher.onRequestPermissionsResult(SetPayPwdActivity.this, requestCode, grantResults);
    }

    class OnRightButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mPemissionsDispatcher.callPhone(SetPayPwdActivity.this);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the two eye icons and the confirm button register this listener; the header button
        // has its own listener class.
        switch (v.getId()) {
            case R.id.new_pwd_eye://密码可见不可见
                doPwdEyd();
                break;
            case R.id.new_pwd_confirm_eye://确认密码可见不可见
                doNewPwdEyd();
                break;
            case R.id.confirm_btn://确定设置密码
                doSetPwd();
                break;
        }
    }

    /**
     * 新密码匙可见或者不可见
     */
    private void doPwdEyd() {
        // With isPwdHidden true, a tap shows plain text and selects the icon. A second tap masks
        // the text again and deselects the icon.
        if (isPwdHidden) {
            mDataBinding.newPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.newPwdEye.setSelected(true);
        } else {
            mDataBinding.newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.newPwdEye.setSelected(false);
        }

        isPwdHidden = !isPwdHidden;
    }

    /**
     * 确定密码是否可见或不可见
     */
    private void doNewPwdEyd() {
        // Same toggle as doPwdEyd, applied to the confirmation field with its own flag, so the two
        // fields show or hide independently.
        if (isPwdConfirmHidden) {
            mDataBinding.newPwdConfirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDataBinding.newPwdConfirmEye.setSelected(true);
        } else {
            mDataBinding.newPwdConfirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mDataBinding.newPwdConfirmEye.setSelected(false);
        }

        isPwdConfirmHidden = !isPwdConfirmHidden;
    }

    /**
     * 设置密码
     */
    private void doSetPwd() {
        // The checks run in order and stop at the first failure with a toast: both fields
        // non-empty after trimming, then the new password exactly six characters long, then the
        // two fields equal.
        String newPwd = mDataBinding.newPwdInput.getText().toString().trim();
        String newPwdConfirm = mDataBinding.newPwdConfirmInput.getText().toString().trim();

        if (newPwd.isEmpty() || newPwdConfirm.isEmpty()) {
            ToastUtils.show("输入框不能为空");
            return;
        }

        // Only the first field's length is tested; the equality check below forces the
        // confirmation to six characters as well. Example: "12345" fails here, while "123456"
        // against "123465" fails at the comparison.
        if(newPwd.length() != 6){
            ToastUtils.show("支付密码为六位");
            return;
        }

        if (!newPwd.equals(newPwdConfirm)) {
            ToastUtils.show("两次输入新密码不一致");
            return;
        }

       // A user id of -1 skips the server check with no toast.
       if(DataCenter.getInstance().getUser().id != -1){
           CheckPayPasswordPresenter checkPayPasswordPresenter = new CheckPayPasswordPresenter(this);
           checkPayPasswordPresenter.checkPayPassword();
       }
    }
}
