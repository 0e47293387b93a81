/*
 * Second reset step: it takes the phone number from the "phone" extra, starts a 60-second resend
 * countdown, and lets the user resend the code or submit a 6-character code with a new password.
 * ChangePasswordLogin posts a signed request. On status 1 it blanks the stored "passwordLogin"
 * preference, installs an empty User, sets Fragment_Mine.canRefresh and finishes the reset and
 * password activities through AppManager. createvalidatecode resends the code with the same
 * signing scheme as step 1 and restarts the countdown when the server accepts.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.User;
import com.tm.jhj.fragment.Fragment_Mine;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.DisplayUtility;
import com.tm.jhj.util.PreferencesUtils;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FindPassWordStep2Activity extends BaseActivity implements
		OnClickListener {

	public EditText et_check, et_pwd;
	public TextView right_text, btn_check;
	public String strPhone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_2);
		init();
		AppManager.getAppManager().addActivity(this);
		// The countdown needs btn_check, so it must start after init has looked the view up.
		initTimeClock();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}

	public Context context;

	private void init() {
		context = this;
		// The number comes from the "phone" Bundle entry put by the previous step, and it is null
		// if that entry is absent.
		strPhone = getIntent().getStringExtra("phone");
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		right_text = (TextView) findViewById(R.id.right_text);
		right_text.setText("完成");
		right_text.setVisibility(View.VISIBLE);
		right_text.setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("重置密码");
		findViewById(R.id.line).setVisibility(View.INVISIBLE);
		Drawable left = getResources().getDrawable(R.drawable.ico_close);
		left.setBounds(0, 0, DisplayUtility.instance(this).dip2px(20),
				DisplayUtility.instance(getApplicationContext()).dip2px(20));
		tv_back.setCompoundDrawables(left, null, null, null); // 设置左图标
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		et_check = (EditText) findViewById(R.id.et_check);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		btn_check = (TextView) findViewById(R.id.tv_btn);
		btn_check.setOnClickListener(this);

		tv_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Resending uses the number passed in from step 1, not anything typed on this screen.
		case R.id.tv_btn:
			createvalidatecode(strPhone);
			break;
		case R.id.right_text:
			String strCheck = et_check.getText().toString();
			// Only the length is checked here, so "12ab56" passes, while a 5- or 7-character code
			// is rejected.
			if (strCheck.length() != 6) {
				showShortToast("请输入正确验证码");
				return;
			}
			String strPwd = et_pwd.getText().toString();
			// The length must fall in 8 to 18 inclusive, and Tools.isChartAndNumberValid must
			// accept the text. For example "abc12345" (8 characters) passes the length test, and
			// "abc1234" (7) fails before the validator is called.
			if (strPwd.length() < 8 || strPwd.length() > 18
					|| !Tools.isChartAndNumberValid(strPwd)) {
				showShortToast("密码必须是8-18位,且由数字和字母组成");
				return;
			}
			ChangePasswordLogin(strPhone, strCheck, strPwd);
			break;
		}
	}

	/**
	 * The timer runs 60,000 ms with 1,000 ms ticks. Each tick keeps the button disabled and shows
	 * whole seconds left by integer division, so 59,400 ms shows "59s". onFinish re-enables it as
	 * "resend". Each call starts a new timer.
	 */
	public void initTimeClock() {
		long time = 60000;
		new CountDownTimer(time, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				btn_check.setEnabled(false);
				btn_check.setText(millisUntilFinished / 1000 + "s");
			}

			@Override
			public void onFinish() {
				btn_check.setEnabled(true);
				btn_check.setText("重发");
			}
		}.start();
	}

	/**
	 * 重置密码
	 */
	public void ChangePasswordLogin(String Phone, String Code, String Pwd) {
		startProgressDialog(
				APPlication.getApplication().requestQueue,
				"ChangePasswordLogin");
		Map<String, Object> sendParams = new HashMap<String, Object>();
		JSONArray sendArray = null;
		try {
			sendParams.put("cellphone", Phone);
			sendParams.put("smscode", Code);
			// The password goes out twice: MD5-hashed under passwordlogin and unchanged under
			// impassword.
			sendParams.put("passwordlogin", Tools.getMd532(Pwd));
			sendParams.put("impassword", Pwd);
			String imei = Tools.getDeviceId(context);
			sendParams.put("imei", imei);
			String timestamp = Tools.getCurrentTime();
			sendParams.put("timestamp", timestamp);
			// Same signature scheme as createvalidatecode: MD5 of imei, timestamp and a fixed
			// suffix, so these must match the fields sent.
			sendParams.put("encrypt",
					Tools.getMd532(imei + timestamp + "YOUR_SIGN_SALT"));
			JSONObject obj = new JSONObject(sendParams);
			sendArray = new JSONArray();
			sendArray.put(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.ChangePasswordLogin, sendArray.toString(),
				"ChangePasswordLogin", new Listener<String>() {
					@Override
					public void onResponse(String returnString) {
						FindPassWordStep2Activity.this.stopProgressDialog();
						try {
							JSONObject returnObj = new JSONObject(returnString);
							// A non-numeric or missing status throws into the catch, which shows
							// the exception message.
							int status = Integer.valueOf(returnObj
									.getString("status"));
							if (status == 1) {
								JSONObject dataObj = returnObj.getJSONArray(
										"data").getJSONObject(0);
								String userid = (String) dataObj.opt("userid");
								String imstate = (String) dataObj
										.opt("imstate");
								// On success the stored login password preference is blanked and
								// the application's user is replaced with a fresh User.
								PreferencesUtils
								.putString(getApplicationContext(),
										"passwordLogin", "");
								APPlication.getApplication().setUser(new User());
								// Sets the static flag that Fragment_Mine reads elsewhere.
								Fragment_Mine.canRefresh = true;
								// Finishes the step-one activity, this one, and PassWordActivity
								// by class through AppManager, closing the whole reset flow.
								AppManager.getAppManager().finishActivity(
										FindPassWordStep1Activity.class);
								AppManager.getAppManager().finishActivity(
										FindPassWordStep2Activity.class);
								AppManager.getAppManager().finishActivity(
										PassWordActivity.class);
							} else if (!StringUtils.isEmpty(returnObj
									.getString("errormsg"))) {
								showShortToast(returnObj.getString("errormsg"));
							} else {
								Tools.parseReturnStust(context, Integer.valueOf(returnObj.getString("errorcode")));
							}
						} catch (Exception e) {
							e.printStackTrace();
							Tools.showToast(context, e.getMessage());
							FindPassWordStep2Activity.this.stopProgressDialog();
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						Tools.showToast(context, "请检查网络");
						FindPassWordStep2Activity.this.stopProgressDialog();
					}
				});
	}
	
	/**
	 * 发送验证码
	 */
	public void createvalidatecode(String Phone) {
		startProgressDialog(
				APPlication.getApplication().requestQueue,
				"createvalidatecode");
		Map<String, Object> sendParams = new HashMap<String, Object>();
		JSONArray sendArray = null;
		try {
			sendParams.put("isreg", "0");
			sendParams.put("cellphone", Phone);
			String imei = Tools.getDeviceId(context);
			sendParams.put("imei", imei);
			String timestamp = Tools.getCurrentTime();
			sendParams.put("timestamp", timestamp);
			sendParams.put("encrypt",
					Tools.getMd532(imei + timestamp + "YOUR_SIGN_SALT"));
			JSONObject obj = new JSONObject(sendParams);
			sendArray = new JSONArray();
			sendArray.put(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.createvalidatecode, sendArray.toString(),
				"createvalidatecode", new Listener<String>() {
					@Override
					public void onResponse(String returnString) {
						FindPassWordStep2Activity.this.stopProgressDialog();
						try {
							JSONObject returnObj = new JSONObject(returnString);
							if (Integer
									.valueOf(returnObj.getString("status")) == 1) {
								JSONObject dataObj = returnObj.getJSONArray(
										"data").getJSONObject(0);
								// The countdown restarts only after the server confirms the
								// resend; a failed resend leaves the button enabled for another
								// try.
								initTimeClock();
							} else if (!StringUtils.isEmpty(returnObj.getString("errormsg"))) {
								showShortToast(returnObj.getString("errormsg"));
							} else {
								Tools.parseReturnStust(context, Integer.valueOf(returnObj.getString("errorcode")));
							}
						} catch (Exception e) {
							e.printStackTrace();
							Tools.showToast(context, e.getMessage());
							FindPassWordStep2Activity.this.stopProgressDialog();
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// Network failures leave the countdown state unchanged; only the toast and
						// the dialog close happen.
						Tools.showToast(context, "请检查网络");
						FindPassWordStep2Activity.this.stopProgressDialog();
					}
				});
	}
}
