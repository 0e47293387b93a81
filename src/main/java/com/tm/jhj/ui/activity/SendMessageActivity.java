/*
 * Registration screen that collects the SMS code and a password, twice, for the mobile number
 * passed in through the Intent. SMS requests go through doMsgBtn, which checks the countdown flag
 * and a lockout time stored in Cache, then isEvilGetMsgCode's request counter, before sendSMS and
 * a 60-second TimeCount. doRegist checks the inputs locally and hands off to RegisterPresenter,
 * which reports back through onResult or onRegisterFailed. The header's right button asks for a
 * permission through PermissionDispatcher, which initData wires to CallPhoneBizImp.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivitySendMessageBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.net.NetService;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.RegisterPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IRegisterView;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SendMessageActivity extends BaseActivity<ActivitySendMessageBinding> implements View
		.OnClickListener, IRegisterView {
	/**
	 * True while a new code may be requested; cleared when a countdown starts and set again only
	 * by TimeCount.onFinish.
	 */
	private boolean mGetCodeFlag = true;//按钮点击事件标识
	private boolean isPwdHidden = true;
	private boolean isPwdConfirmHidden = true;
	private LoadingDialog mLoadingDialog;
	private String mMobileNum;
	private String mRecommend;

	private PermissionDispatcher mPemissionsDispatcher;
	private CallPhoneBizImp mCallPhoneBizImp;
	public static final String USER_NAME = "userName";
	public static final String FAILED_REASON = "failed_reason";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		startPreventShot();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_send_message;
	}

	@Override
	protected void initEvent() {
		mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
		mDataBinding.msgBtn.setOnClickListener(this);
		mDataBinding.pwdEye.setOnClickListener(this);
		mDataBinding.pwdConfirmEye.setOnClickListener(this);
		mDataBinding.registerConfirmBtn.setOnClickListener(this);
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		mMobileNum = intent.getStringExtra("mobile");
		mRecommend = intent.getStringExtra("recommend");

		mDataBinding.headView.setTitle("注册", true, true);
		mLoadingDialog = new LoadingDialog(this);
		// Only an 11-character number is masked, keeping the first 3 and last 4 characters, so
		// 13812345678 becomes 138****5678.
		if (mMobileNum != null && mMobileNum.length() == 11) {
			String mobile = mMobileNum;
			String text = getString(R.string.text_send_message_tip, mobile.subSequence(0, 3)
					+ "****" + mobile.substring(7, mobile.length()));
			SpannableString spannable = new SpannableString(text);
			// The colour span covers offsets 2 to 13 of the formatted text, 11 characters, the
			// length of the masked number.
			spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
					R.color.project_color_general_hyperlink)), 2, 13, Spanned
					.SPAN_EXCLUSIVE_EXCLUSIVE);
			mDataBinding.mobileTip.setText(spannable);
		}
		// With false, the same gate, counter update and 60-second countdown run, but no SMS is
		// requested here.
		doMsgBtn(false);

		mPemissionsDispatcher = new PermissionDispatcher();
		mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
		// Must run before the header button can be clicked and before any permission result is
		// forwarded, since both use the dispatcher.
		mPemissionsDispatcher.setBizImp(mCallPhoneBizImp);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results are forwarded so the dispatcher can finish the request that
		// OnRightButtonClickListener started.
		mPemissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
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
	public void onResult(User user) {
		ToastUtils.show("注册成功");
		Intent intent = new Intent(this, RegisterSuccessedActivity.class);
		// The success screen receives the mobile number under USER_NAME; this screen then
		// finishes, so back does not return to the form.
		intent.putExtra(USER_NAME, user.mobile);
		startActivity(intent);
		finish();
	}

	@Override
	public void onRegisterFailed(String failedReason) {
		// Unlike onResult, this screen stays open, so the user can return and retry.
		ActivityBean.create().withTarget(this, RegisterFaildActivity.class)
				.withData(FAILED_REASON, failedReason).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.msg_btn:
				doMsgBtn(true);
				break;
			case R.id.pwd_eye:
				doPwdEyd();
				break;
			case R.id.pwd_confirm_eye:
				doPwdConfirmEyd();
				break;
			case R.id.register_confirm_btn:
				doRegist();
				break;
		}
	}

	/**
	 * 获取短信验证码功能
	 */
	private void doMsgBtn(boolean flag) {
		long curMsgCodeTimeInterval = Cache.getMsgCodeTimeInterval();
		long now = System.currentTimeMillis();
		// Returns while a countdown is running or before the stored lockout time has passed.
		if (!mGetCodeFlag || now <= curMsgCodeTimeInterval) {
			return;
		}
		if (!isEvilGetMsgCode()) {
			mGetCodeFlag = false;
			doDelayGetCode(flag);
		} else {
			// On lockout the counter is reset and a time 30 minutes ahead (1,800,000 ms) is
			// stored, which blocks the check above until then.
			Cache.saveMsgCodeTimeAndCount(now, 0L);
			Cache.saveMsgCodeTimeInterval(now + 1000 * 60 * 30);
			ToastUtils.show("您获取短信验证码操作太频繁，请30分钟后再发");
		}
	}

	/**
	 * 设置密码的显示与隐藏
	 */
	private void doPwdEyd() {
		if (isPwdHidden) {
			mDataBinding.pwdInput.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			mDataBinding.pwdEye.setSelected(true);
		} else {
			mDataBinding.pwdInput.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			mDataBinding.pwdEye.setSelected(false);
		}
		isPwdHidden = !isPwdHidden;
	}

	private void doPwdConfirmEyd() {
		if (isPwdConfirmHidden) {
			mDataBinding.pwdConfirmInput.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			mDataBinding.pwdConfirmEye.setSelected(true);
		} else {
			mDataBinding.pwdConfirmInput.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			mDataBinding.pwdConfirmEye.setSelected(false);
		}
		isPwdConfirmHidden = !isPwdConfirmHidden;
	}

	/**
	 * 获取验证码
	 */
	private void doDelayGetCode(boolean flag) {
		// With or without an SMS, the countdown starts and keeps the button disabled for 60 s.
		if (flag) {
			sendSMS();
		}
		time = new TimeCount(60000, 1000);
		time.start();
	}


	/**
	 * 发送短信验证码
	 */
	private void sendSMS() {
		// The toast appears before the request completes; a failure shows a second toast, but
		// mGetCodeFlag stays false until the countdown ends.
		ToastUtils.show("验证码已发送，请注意查收~");
		// The request runs on a new thread and its result is delivered on the main thread, so the
		// toasts run on the UI thread.
		NetService.getInstance().getUserAPI().fetchSms(mMobileNum, "1")
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<CustomResponse<String>>() {
					@Override
					public void call(CustomResponse<String> response) {
						// A reply other than 200 shows the server's own message, and a thrown
						// error shows a generic retry message.
						if (response.code != 200) {
							ToastUtils.show(response.msg);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						ToastUtils.show("验证码发送失败，请重试");
					}
				});
	}

	/**
	 * 判断手机号短时间内，获取验证码次数是否超过5次
	 */
	private boolean isEvilGetMsgCode() {
		Map<String, Long> msgCodeTimeAndCount = Cache.getMsgCodeTimeAndCount();
		Long lastTime = msgCodeTimeAndCount.get("lastTime");
		Long clickCount = msgCodeTimeAndCount.get("clickCount");
		long now = System.currentTimeMillis();
		// A stored count of 6 or more triggers the lockout. Requests less than 75 s apart raise
		// the count by one, and a longer gap resets it to 0. Because a countdown lasts 60 s, only
		// repeat requests made within 15 s of it ending count. Starting from 0, six such requests
		// store 1 to 6, and the seventh returns true.
		if (clickCount > 5) {
			return true;
		} else {
			if (now - lastTime > 75000) {
				Cache.saveMsgCodeTimeAndCount(now, 0L);
			} else {
				Cache.saveMsgCodeTimeAndCount(now, clickCount + 1);
			}
			return false;
		}
	}

	/**
	 * 注册操作
	 */
	private void doRegist() {
		String msg = mDataBinding.msgInput.getText().toString().trim();
		String pwd = mDataBinding.pwdInput.getText().toString().trim();
		String pwdConfirm = mDataBinding.pwdConfirmInput.getText().toString().trim();
		// Checks run in order and stop at the first failure: empty fields, password mismatch, then
		// the password rule.
		if (msg.isEmpty() || pwd.isEmpty() || pwdConfirm.isEmpty()) {
			ToastUtils.show(R.string.validate_input_null);
			return;
		}
		if (!pwd.equals(pwdConfirm)) {
			ToastUtils.show(R.string.validate_input_twice_pwd_not_equeal);
			return;
		}
		if (!CommUtils.isPasswordAvailable(pwd)) {
			// The rule error is shown on the confirm field; both fields match by this point.
			mDataBinding.pwdConfirmInput.setError(getResources().getString(R.string.tip_pwd_error));
			return;
		}
		SignBean bean = SignBean.create().withMobile(mMobileNum).withPassword(pwd)
				.withRecommendMobile(mRecommend).withCode(msg);
		// The password comes from the SignBean, and the mobile number, referral number and SMS
		// code are passed through as entered.
		new RegisterPresenter(this).register(mMobileNum, bean.password, mRecommend, msg);
	}

	/**
	 * Each new request replaces this with a new timer; mGetCodeFlag keeps two timers from running
	 * at once.
	 */
	private TimeCount time;

	/**
	 * 计时器
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mDataBinding.msgBtn.setText("重新获取");
			mDataBinding.msgBtn.setClickable(true);
			mGetCodeFlag = true;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mDataBinding.msgBtn.setClickable(false);
			// Integer division truncates, so 59,999 ms left shows as "59s".
			mDataBinding.msgBtn.setText(millisUntilFinished / 1000 + "s");
		}
	}

	class OnRightButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			mPemissionsDispatcher.requestPermission(SendMessageActivity.this);
		}
	}
}
