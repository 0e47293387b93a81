/*
 * Screen for setting the login password. It takes a new password twice and a code drawn as an
 * image by the Code singleton, checks them locally, and then calls PasswordPresenter. On success
 * it marks the in-memory user as having a password and saves that user to Cache with the current
 * time. The header's right button asks for a permission through PermissionDispatcher, wired to
 * CallPhoneBizImp in initData, and results are forwarded to it.
 */
package com.tm.jhj.ui.activity;

import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivitySetLoginPwdBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.PasswordPresenter;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.Code;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IPasswordView;

/**
 * 设置登录密码
 */
public class SetLoginPwdActivity extends BaseActivity<ActivitySetLoginPwdBinding> implements View.OnClickListener, IPasswordView {
	private boolean isNewPwdHidden = true;
	private boolean isNewPwdConfirmHidden = true;
	private PermissionDispatcher mPemissionsDispatcher;
	private CallPhoneBizImp mCallPhoneBizImp;
	private LoadingDialog mLoadingDialog;
	private boolean mForceSetPwd = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_login_pwd;
	}

	@Override
	protected void initEvent() {
		mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
		mDataBinding.newPwdEye.setOnClickListener(this);
		mDataBinding.newPwdConfirmEye.setOnClickListener(this);
		mDataBinding.verifyCodeBtn.setOnClickListener(this);
		mDataBinding.confirmBtn.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Set by the "forceSet" Intent extra, default false. It only changes the opening toast and
		// the title's second flag.
		mForceSetPwd = getIntent().getBooleanExtra("forceSet", false);
		if (mForceSetPwd) {
			ToastUtils.show("为了保证账户资金安全，请设置登录密码");
		}
		mPemissionsDispatcher = new PermissionDispatcher();
		mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
		mPemissionsDispatcher.setBizImp(mCallPhoneBizImp);

		// The second flag is the inverse of mForceSetPwd, so forced mode passes false.
		mDataBinding.headView.setTitle("设置登录密码", !mForceSetPwd, true);

		// The image is drawn from the Code singleton's current code, which doResetPwd compares
		// against; clicking the image draws a new one and replaces the code to match.
		mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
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
		// Marks the shared App user as having a password, then saves that user with the current
		// time so the cache agrees.
		App.getInstance().mUser.setPassword = true;
		Cache.saveUserBaseInfo(App.getInstance().mUser, System.currentTimeMillis());
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		mPemissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.confirm_btn:
				doResetPwd();
				break;
			case R.id.verify_code_btn:
				mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
				break;
			case R.id.new_pwd_eye:
				doNewPwdEyd();
				break;
			case R.id.new_pwd_confirm_eye:
				doNewPwdConfirmEyd();
				break;
		}
	}

	private void doNewPwdEyd() {
		if (isNewPwdHidden) {
			mDataBinding.newPwdInput.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			mDataBinding.newPwdEye.setSelected(true);
		} else {
			mDataBinding.newPwdInput.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			mDataBinding.newPwdEye.setSelected(false);
		}
		isNewPwdHidden = !isNewPwdHidden;
	}

	private void doNewPwdConfirmEyd() {
		if (isNewPwdConfirmHidden) {
			mDataBinding.newPwdConfirmInput.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			mDataBinding.newPwdConfirmEye.setSelected(true);
		} else {
			mDataBinding.newPwdConfirmInput.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			mDataBinding.newPwdConfirmEye.setSelected(false);
		}
		isNewPwdConfirmHidden = !isNewPwdConfirmHidden;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only shows a toast and skips super, whether or not the screen was opened in forced
		// mode.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ToastUtils.show("请设置登陆密码哦~");
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void doResetPwd() {
		String newPwd = mDataBinding.newPwdInput.getText().toString().trim();
		String newPwdConfirm = mDataBinding.newPwdConfirmInput.getText().toString().trim();
		String verifyCode = mDataBinding.codeInput.getText().toString().trim();
		// Empty fields, then a mismatch, then the image code, then the password rule; the first
		// failure shows its message and stops.
		if (newPwd.isEmpty() || newPwdConfirm.isEmpty() || verifyCode.isEmpty()) {
			ToastUtils.show("输入框不能为空");
			return;
		}
		if (!newPwd.equals(newPwdConfirm)) {
			ToastUtils.show("两次输入新密码不一致");
			return;
		}
		// The code comparison ignores case, so "aB3x" matches "AB3X".
		if (!verifyCode.equalsIgnoreCase(Code.getInstance().getCode())) {
			ToastUtils.show(R.string.validate_verify_wrong);
			return;
		}
		if (!CommUtils.isPasswordAvailable(newPwd)) {
			mDataBinding.newPwdInput.setError(getResources().getString(R.string.tip_pwd_error));
			mDataBinding.newPwdInput.requestFocus();
			return;
		}
		if (!CommUtils.isPasswordAvailable(newPwdConfirm)) {
			mDataBinding.newPwdConfirmInput.setError(getResources().getString(R.string.tip_pwd_error));
			mDataBinding.newPwdInput.requestFocus();
			return;
		}

		SignBean bean = SignBean.create().withUserId().withNewPassword(newPwd).withToken();
		// Only the new password from the bean is passed to the presenter; the result comes back
		// through onSuccess and the loading callbacks.
		new PasswordPresenter(this).setLoginPassword(bean.newPassword);
	}

	class OnRightButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			mPemissionsDispatcher.requestPermission(SetLoginPwdActivity.this);
		}
	}
}
