/*
 * Collects a phone number on a reset-password screen, checks it locally, and asks the server to
 * send a verification code. When the server answers with status 1, it opens
 * FindPassWordStep2GestureActivity with the number in a Bundle. init wires the header views, and
 * the "next" text leads to onClick, which validates the input before createvalidatecode builds the
 * signed request. The response listener either moves on or shows the server's error. The activity
 * registers itself with AppManager in onCreate and removes itself in onDestroy.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.DisplayUtility;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FindPassWordStep1GestureActivity extends BaseActivity implements
		OnClickListener {

	public EditText et_phone;
	public TextView right_text;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd);
		init();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}

	public Context context;

	private void init() {
		context = this;
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		findViewById(R.id.line).setVisibility(View.INVISIBLE);
		// setCompoundDrawables draws nothing unless the drawable has bounds, so the close icon is
		// given a 20dp square converted to pixels.
		Drawable left = getResources().getDrawable(R.drawable.ico_close);
		left.setBounds(0, 0, DisplayUtility.instance(this).dip2px(20),
				DisplayUtility.instance(getApplicationContext()).dip2px(20));
		tv_back.setCompoundDrawables(left, null, null, null); // 设置左图标
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("重置密码");
		right_text = (TextView) findViewById(R.id.right_text);
		right_text.setVisibility(View.VISIBLE);
		right_text.setText("下一步");
		right_text.setOnClickListener(this);
		et_phone = (EditText) findViewById(R.id.et_phone);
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
		case R.id.right_text:
			// The empty check runs before the format check, so a blank field gets its own message
			// instead of the invalid-number one.
			if (StringUtils.isEmpty(et_phone.getText().toString())) {
				showShortToast("请输入手机号");
			} else if (!Tools.isPhoneNumberValid(et_phone.getText().toString())) {
				showShortToast("请输入正确手机号");
			} else {
				createvalidatecode(et_phone.getText().toString());
			}
			break;

		}
	}

	
	/**
	 * 发送验证码
	 */
	public void createvalidatecode(String Phone) {
		// The dialog is opened with the same tag string that is passed to doPostRequest below for
		// this request.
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
			// The signature is the MD5 of the imei and timestamp sent in this same map plus a
			// fixed suffix, so all three fields must come from this one call.
			sendParams.put("encrypt",
					Tools.getMd532(imei + timestamp + "YOUR_SIGN_SALT"));
			// The parameters travel as one JSON object inside a one-element array, and the array's
			// string form is the request body.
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
						// The dialog is closed before parsing, so it goes away whatever the
						// response holds.
						FindPassWordStep1GestureActivity.this.stopProgressDialog();
						try {
							JSONObject returnObj = new JSONObject(returnString);
							// status arrives as a string and is parsed to an int; a missing or
							// non-numeric value throws into the catch, which toasts the exception
							// message.
							if (Integer
									.valueOf(returnObj.getString("status")) == 1) {
								JSONObject dataObj = returnObj.getJSONArray(
										"data").getJSONObject(0);
								Bundle bundle = new Bundle();
								// The number is read again from the field when the response
								// arrives, not taken from the Phone argument.
								bundle.putString("phone", et_phone.getText()
										.toString());
								openActivity(FindPassWordStep2GestureActivity.class, bundle, 0);
							} else if (!StringUtils.isEmpty(returnObj.getString("errormsg"))) {
								showShortToast(returnObj.getString("errormsg"));
							} else {
								Tools.parseReturnStust(context, Integer.valueOf(returnObj.getString("errorcode")));
							}
						} catch (Exception e) {
							e.printStackTrace();
							Tools.showToast(context, e.getMessage());
							FindPassWordStep1GestureActivity.this.stopProgressDialog();
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// Any Volley error, whatever its cause, produces the same "check network"
						// toast.
						Tools.showToast(context, "请检查网络");
						FindPassWordStep1GestureActivity.this.stopProgressDialog();
					}
				});
	}
}
