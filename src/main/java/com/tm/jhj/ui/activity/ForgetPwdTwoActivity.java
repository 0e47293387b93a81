/*
 * Second step of password recovery. It reads the mobile number passed under
 * ForgetPwdOneActivity.MOBILE, shows it masked in a tip, and requests an SMS code for it at once.
 * On confirm it validates the code and new password, signs them with SignBean and calls
 * PasswordPresenter.findPassword. Resending is limited in two ways: mGetCodeFlag blocks requests
 * during a 60-second TimeCount countdown, and isEvilGetMsgCode counts recent requests in Cache and
 * can set a 30-minute lockout, stored as an absolute time. The presenter's onSuccess finishes the
 * activity.
 */
package com.tm.jhj.ui.activity;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityForgetPwd2Binding;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.CodePresenter;
import com.tm.jhj.presenter.PasswordPresenter;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IPasswordView;

import java.util.Map;

public class ForgetPwdTwoActivity extends BaseActivity<ActivityForgetPwd2Binding> implements
    View.OnClickListener, IPasswordView {

  private PermissionDispatcher mPemissionsDispatcher;
  private CallPhoneBizImp mCallPhoneBizImp;
  private String mMobile;
  private TimeCount time;
  /**
   * True while an SMS code may be requested. It is cleared when a request is sent and set again
   * only by TimeCount.onFinish.
   */
  private boolean mGetCodeFlag = true;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forget_pwd2;
  }

  @Override
  protected void initEvent() {

    mDataBinding.msgBtn.setOnClickListener(this);
    mDataBinding.pwdEye.setOnClickListener(this);
    mDataBinding.pwdConfirmEye.setOnClickListener(this);
    mDataBinding.confirmBtn.setOnClickListener(this);
    mDataBinding.headerView.setOnRightButtonClickListener(new OnRightButtonClickListener());
  }

  @Override
  public void initData() {

    mMobile = getIntent().getStringExtra(ForgetPwdOneActivity.MOBILE);
    // Only an 11-character number is masked, keeping the first three and last four characters, so
    // 12345678901 becomes 123****8901; otherwise the tip keeps its layout text. The span colors
    // characters 2 through 12 of the formatted tip.
    if (mMobile != null && mMobile.length() == 11) {
      String tip = getString(R.string.text_send_message_tip,
          mMobile.subSequence(0, 3) + "****" + mMobile.substring(7, mMobile.length()));
      SpannableString ss = new SpannableString(tip);
      ss.setSpan(new ForegroundColorSpan(
              ContextCompat.getColor(this, R.color.project_color_general_hyperlink)),
          2, 13,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      mDataBinding.mobileTip.setText(ss);
    }

    // 一上来就点击
    doMsgBtn();

    mPemissionsDispatcher = new PermissionDispatcher();
    mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
    mPemissionsDispatcher.addPermissionBiz(mCallPhoneBizImp);

    mDataBinding.headerView.setTitle("找回密码", true, true);
  }

  @Override
  public void onSuccess() {

    finish();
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
      case R.id.confirm_btn:
        doGetBackPwd();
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

  private void doMsgBtn() {

    // Cache holds the time before which requests are refused; any time already past lets the
    // request through.
    long limitTime = Cache.getMsgCodeTimeInterval();
    long currentTime = System.currentTimeMillis();

    //1800000 == 半小时
    if (mGetCodeFlag && currentTime > limitTime) {
      if (!isEvilGetMsgCode()) {
        doGetCode();
        mGetCodeFlag = false;
        doDelayGetCode();
      } else {
        // On lockout the counter is reset, so once the 30 minutes pass, counting starts again from
        // zero.
        Cache.saveMsgCodeTimeAndCount(currentTime, 0L);
        Cache.saveMsgCodeTimeInterval(currentTime + 1800000L);
        ToastUtils.show("您获取短信验证码操作太频繁，请30分钟后再发");
      }
    }
  }

  /**
   * Visibility flags for the two password fields. Each eye toggle applies the matching
   * transformation and then flips its own flag, and the eye's selected state shows whether the
   * text is visible.
   */
  private boolean isPwdHidden = true;
  private boolean isPwdConfirmHidden = true;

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


  private void doPwdConfirmEyd() {

    if (isPwdConfirmHidden) {
      mDataBinding.pwdConfirmInput
          .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      mDataBinding.pwdConfirmEye.setSelected(true);
    } else {
      mDataBinding.pwdConfirmInput
          .setTransformationMethod(PasswordTransformationMethod.getInstance());
      mDataBinding.pwdConfirmEye.setSelected(false);
    }
    isPwdConfirmHidden = !isPwdConfirmHidden;
  }

  private void doGetCode() {

    // No request is sent without a mobile number; the argument 3 is passed to CodePresenter as
    // given.
    if (!CommUtils.isEmpty(mMobile)) {
      CodePresenter presenter = new CodePresenter();
      presenter.getCode(mMobile, "3");
    }
  }

  private void doDelayGetCode() {
    // A total of 60000 ms with 1000 ms ticks gives about sixty onTick calls, each keeping the
    // button disabled and showing the whole seconds left.
    time = new TimeCount(60000, 1000);
    time.start();
  }

  /**
   * Counts requests that come within 75 seconds of the previous one and reports abuse once the
   * stored count exceeds 5. For example, a stored count of 5 with the last request 70 s ago
   * returns false and saves count 6; the next call sees 6 > 5 and returns true. A gap of more than
   * 75 s saves count 0 instead. Every call that is not flagged also records the current time.
   */
  private boolean isEvilGetMsgCode() {

    Map<String, Long> map = Cache.getMsgCodeTimeAndCount();
    Long lastTime = map.get("lastTime");
    Long clickCount = map.get("clickCount");
    long currentTime = System.currentTimeMillis();

    if (clickCount > 5) {
      return true;
    }
    else {
      if (currentTime - lastTime > 75000L) {
        Cache.saveMsgCodeTimeAndCount(currentTime, 0L);
      } else {
        Long cc = clickCount + 1;
        Cache.saveMsgCodeTimeAndCount(currentTime, cc);
      }
      return false;
    }

  }

  /**
   * Checks in order and stops at the first failure with a toast: any empty field, then the two
   * passwords being equal, then the format rule in CommUtils.isPasswordAvailable. The format
   * failure also puts an error on the confirm field. The passwords are compared after trim, so
   * surrounding spaces are ignored.
   */
  private void doGetBackPwd() {

    String code = mDataBinding.msgInput.getText().toString().trim();
    String pwd = mDataBinding.pwdInput.getText().toString().trim();
    String rePwd = mDataBinding.pwdConfirmInput.getText().toString().trim();

    if (code.isEmpty() || pwd.isEmpty() || rePwd.isEmpty()) {
      ToastUtils.show(R.string.validate_input_null);
      return;
    }

    if (!pwd.equals(rePwd)) {
      ToastUtils.show(R.string.validate_input_twice_pwd_not_equeal);
      return;
    }

    if (!CommUtils.isPasswordAvailable(rePwd)) {
      ToastUtils.show("请输入正确的密码格式!");
      mDataBinding.pwdConfirmInput.setError(getResources().getString(R.string.tip_pwd_error));
      return;
    }

    SignBean bean = SignBean.create().withMobile(mMobile).withNewPassword(pwd).withCode(code);
    String sign = bean.sign();
    // The new password sent is read back from the bean's newPassword field rather than the local
    // pwd, so whatever withNewPassword stored is what travels with the signature.
    new PasswordPresenter(this).findPassword(sign, mMobile, bean.newPassword, code);
  }

  //定义一个倒计时的内部类
  class TimeCount extends CountDownTimer {

    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
    }

    @Override
    public void onFinish() {//计时完毕时触发
      // Re-enables requests at the end of the countdown, but the lockout check in doMsgBtn still
      // applies to the next tap.
      mDataBinding.msgBtn.setText("重新获取");
      mDataBinding.msgBtn.setClickable(true);
      mGetCodeFlag = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
      // Integer division drops the fraction, so 59,400 ms remaining reads as 59s.
      mDataBinding.msgBtn.setClickable(false);
      mDataBinding.msgBtn.setText(millisUntilFinished / 1000 + "s");
    }
  }

  class OnRightButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      mPemissionsDispatcher.requestPermission(ForgetPwdTwoActivity.this);
    }
  }
}
