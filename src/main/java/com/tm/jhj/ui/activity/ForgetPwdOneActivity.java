/*
 * First step of password recovery. The user enters a mobile number and the text of a captcha image
 * drawn by the Code singleton. When the check passes, the activity opens ForgetPwdTwoActivity with
 * the mobile under the MOBILE key, and the builder finishes this activity. The ICheckUser
 * callbacks offer the same navigation in onSuccess and a not-registered toast in onError. The
 * header's right button requests a phone-call permission through a PermissionDispatcher holding a
 * CallPhoneBizImp.
 */
package com.tm.jhj.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityForgetPwd1Binding;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Code;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ICheckUser;

public class ForgetPwdOneActivity extends BaseActivity<ActivityForgetPwd1Binding> implements
    View.OnClickListener, ICheckUser {

  private PermissionDispatcher mPemissionsDispatcher;
  private CallPhoneBizImp mCallPhoneBizImp;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forget_pwd1;
  }

  @Override
  protected void initEvent() {
    mDataBinding.verifyCodeBtn.setOnClickListener(this);
    mDataBinding.sendCodeBtn.setOnClickListener(this);
    mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
  }

  @Override
  public void initData() {
    mPemissionsDispatcher = new PermissionDispatcher();
    mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
    mPemissionsDispatcher.addPermissionBiz(mCallPhoneBizImp);

    mDataBinding.headView.setTitle("找回密码", true, true);
    // createBitmap draws a fresh captcha, and the Code singleton keeps its text, so the image
    // shown and the text that validate later checks come from the same call.
    mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
  }

  /**
   * Intent extra key shared with ForgetPwdTwoActivity, which reads the mobile number back under
   * the same name.
   */
  public static final String MOBILE = "mobile";

  @Override
  public void onSuccess() {
    String mobile = mDataBinding.nameInput.getText().toString().trim();
    ActivityBean.create()
        .withTarget(this, ForgetPwdTwoActivity.class)
        .withData(MOBILE, mobile)
        .withFinish().start();
  }

  @Override
  public void onError() {
    ToastUtils.show("您还不是注册用户");
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void dismissLoading() {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    mPemissionsDispatcher.dispatchPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.verify_code_btn:
        // Tapping the image replaces the captcha, which also replaces the text that validate
        // compares against, so an answer typed for the old image fails.
        mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
        break;
      case R.id.send_code_btn:

        String mobile = mDataBinding.nameInput.getText().toString().trim();
        String code = mDataBinding.codeInput.getText().toString().trim();

        // On failure validate has already shown a toast, so the click just ends here.
        if (!validate(mobile, code)) {
          return;
        }

        ActivityBean.create().withTarget(this, ForgetPwdTwoActivity.class)
            .withData(MOBILE, mobile).withFinish().start();

        break;
      default:
        break;
    }
  }

  /**
   * Returns true only when both fields are non-empty, the mobile passes
   * CommUtils.isPhoneNumberValid, and the code matches the current captcha ignoring case;
   * otherwise it shows the toast for the first failing check. For example, typing ab3d against a
   * captcha AB3D passes.
   */
  private boolean validate(String mobile, String code) {

    boolean result = false;

    if (mobile.isEmpty() || code.isEmpty()) {
      ToastUtils.show(R.string.validate_mobile_or_code_not_null);
    } else if (!CommUtils.isPhoneNumberValid(mobile)) {
      ToastUtils.show(R.string.validate_please_input_correct_phone_number);
    } else if (!code.equalsIgnoreCase(Code.getInstance().getCode())) {
      ToastUtils.show(R.string.validate_verify_wrong);
    } else {
      result = true;
    }
    return result;
  }

  class OnRightButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      mPemissionsDispatcher.requestPermission(ForgetPwdOneActivity.this);
    }
  }
}
