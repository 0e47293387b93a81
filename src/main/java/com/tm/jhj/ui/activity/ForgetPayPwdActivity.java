/*
 * Lets a user recover the trade password by entering a real name, an ID card number and a mobile
 * number. The three values are checked locally, signed with SignBean and sent to PasswordPresenter
 * for verification. The presenter calls back through IPasswordView: showLoading and dismissLoading
 * drive a LoadingDialog, and onSuccess moves on to ResetPayPwdActivity. The header's right button
 * requests a phone-call permission through a PermissionDispatcher that holds a CallPhoneBizImp,
 * and permission results are routed back to that dispatcher.
 */
package com.tm.jhj.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.databinding.ActivityForgetPaypwdBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.PasswordPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IPasswordView;

/**
 * Describe: 找回交易密码界面
 */
public class ForgetPayPwdActivity extends BaseActivity<ActivityForgetPaypwdBinding> implements
    View.OnClickListener, IPasswordView {

  private PermissionDispatcher mPemissionsDispatcher;
  private CallPhoneBizImp mCallPhoneBizImp;
  private LoadingDialog mLoadingDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forget_paypwd;
  }

  @Override
  public void initData() {
    mPemissionsDispatcher = new PermissionDispatcher();
    // CallPhoneBizImp is given the same dispatcher that it is then registered with, so the two
    // refer to each other.
    mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
    mPemissionsDispatcher.addPermissionBiz(mCallPhoneBizImp);

    mDataBinding.headerView.setTitle("找回交易密码", true, true);
    mDataBinding.headerView.setOnRightButtonClickListener(new OnRightButtonClickListener());
    mLoadingDialog = new LoadingDialog(this);
  }

  @Override
  protected void initEvent() {
    mDataBinding.confirmBtn.setOnClickListener(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards only the request code and grant results to the dispatcher; the permissions array is
    // not passed on.
    mPemissionsDispatcher.dispatchPermissionsResult(this, requestCode, grantResults);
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

    // The builder is told to finish this activity as it opens ResetPayPwdActivity, so the user
    // does not come back to this screen.
    ActivityBean.create().withTarget(this, ResetPayPwdActivity.class)
        .withFinish().start();
  }

  class OnRightButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      mPemissionsDispatcher.requestPermission(ForgetPayPwdActivity.this);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.confirm_btn:
        doConfirmGetBackPayPwd();
        break;
      default:
        break;
    }
  }

  /**
   * Checks run in a fixed order and stop at the first failure: any empty field, then the ID card
   * format, then the phone format, then the login state. The first three failures show a toast;
   * only input that passes all four checks is signed and sent.
   */
  private void doConfirmGetBackPayPwd() {

    String name = mDataBinding.nameInput.getText().toString().trim();
    // The ID card number is read from the field bound as pwdInput.
    String idCard = mDataBinding.pwdInput.getText().toString().trim();
    String mobile = mDataBinding.mobileInput.getText().toString().trim();

    if (name.isEmpty() || idCard.isEmpty() || mobile.isEmpty()) {
      ToastUtils.show(R.string.validate_input_null);
      return;
    }

    if (!CommUtils.isIDCardValidate(idCard)) {
      ToastUtils.show("请输入正确的身份证号码");
      return;
    }

    if (!CommUtils.isPhoneNumberValid(mobile)) {
      ToastUtils.show("请输入正确的手机号码");
      return;
    }

    // -1 marks a user who is not logged in
    if (DataCenter.getInstance().getUser().id == -1L) {
      return;
    }

    // Fields are chained onto a fresh bean starting with clean(). The resulting signature is sent
    // together with the raw idCard, name and mobile values.
    SignBean bean = SignBean.create().clean()
        .withUserId()
        .withMobile(mobile)
        .withIdCard(idCard)
        .withRealName(name)
        .withToken();

    String sign = bean.sign();
    new PasswordPresenter(this).verifyData(sign, idCard, name, mobile);
  }
}
