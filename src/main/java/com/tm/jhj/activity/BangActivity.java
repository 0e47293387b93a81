/*
 * Collects real-name details (name, ID number, sex) and a bank card with its reserved phone, then
 * runs three requests in a chain: real-name authentication, a bind request that makes the server
 * send an SMS code, and a confirmation carrying that code. Each request posts a one-element JSON
 * array through webUtil with the userid, device id, timestamp and an MD5 signature. State passes
 * between steps through fields: bankz is filled by onActivityResult, and requestid is filled by a
 * successful bind response, which confirmbindbankcard needs first. After confirmation the user is
 * logged in again with stored credentials to refresh the cached profile, and the activity
 * finishes.
 */
package com.tm.jhj.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.Bankz;
import com.tm.jhj.bean.User;
import com.tm.jhj.db.UserDao;
import com.tm.jhj.fragment.Fragment_Mine;
import com.tm.jhj.net.Network;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.PreferencesUtils;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.dialog.UserDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

/**
 * 绑定银行卡
 */
public class BangActivity extends BaseActivity implements OnClickListener {

	/**
	 * Set to this in init and used by the network check and by the toasts shown from request
	 * callbacks.
	 */
	public Context context;

	public EditText ed_name;

	public EditText ed_phone;

	public TextView ed_sex;

	public EditText ed_cardcode;

	public EditText ed_identif;

	public Button btn_next;

	/**
	 * Created once in init; showSexChoice gives it fresh content and settings each time it opens.
	 */
	public PopupWindow pw_sex;

	/**
	 * Stays null until a bank is returned from BankActivity; both the next button and the resend
	 * handler refuse to continue while it is null.
	 */
	public Bankz bankz;

	public UserDialog userDialog;

	/**
	 * Holds the SMS code dialog so a repeated bind response can tell whether one is already
	 * showing, and so a confirmed bind can close it.
	 */
	public Dialog dialog_code;

	public int step = 0;

	public RelativeLayout rel_card;

	TextView tv_beizhu1;

	/**
	 * init must run before action, because action attaches listeners to rel_card and ed_sex, which
	 * init looks up.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recomd_bang);
		init();
		action();
		AppManager.getAppManager().addActivity(this);
		try {
			Fragment_Mine.canRefresh = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void action() {
		rel_card.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Request code 1 is the only one onActivityResult accepts for the bank choice.
				openActivityForResult(BankActivity.class, 1);
			}
		});

		ed_sex.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showSexChoice();
			}
		});

	}

	/**
	 * Looks up the views, fills name, ID number and sex from the cached user where present, and
	 * colours part of the remark text.
	 */
	private void init() {
		context = this;
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("添加银行卡");
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(this);
		ed_name = (EditText) findViewById(R.id.txt_name);
		ed_sex = (TextView) findViewById(R.id.txt_sex);
		ed_identif = (EditText) findViewById(R.id.txt_sfz);
		pw_sex = new PopupWindow(this);
		// Server values can arrive as the text "null", so both that text and an empty value count
		// as absent.
		if (!APPlication.getApplication().getUser_2().getUsername()
				.equals("null")
				&& !StringUtils.isEmpty(APPlication.getApplication()
						.getUser_2().getUsername())) {
			ed_name.setText(APPlication.getApplication().getUser_2()
					.getUsername());
		}

		if (!StringUtils.isEmpty(APPlication.getApplication().getUser_2()
				.getIdentificationcode())
				&& !APPlication.getApplication().getUser_2()
						.getIdentificationcode().equals("null")) {
			ed_identif.setText(APPlication.getApplication().getUser_2()
					.getIdentificationcode());
		}

		// Sex code M shows 男 and F shows 女; any other non-empty code leaves the field blank.
		if (!StringUtils.isEmpty(APPlication.getApplication().getUser_2()
				.getSex())) {
			String male = "";
			if (APPlication.getApplication().getUser_2().getSex().equals("M")) {
				male = "男";
			} else if (APPlication.getApplication().getUser_2().getSex()
					.equals("F")) {
				male = "女";
			}
			ed_sex.setText(male);
		}

		rel_card = (RelativeLayout) findViewById(R.id.rel_card);
		ed_phone = (EditText) findViewById(R.id.ed_phone);
		ed_cardcode = (EditText) findViewById(R.id.ed_cardcode);
		userDialog = new UserDialog();
		tv_beizhu1 = (TextView) findViewById(R.id.tv_beizhu1);
		SpannableString spans = new SpannableString("备注:同一身份证号码只能绑定一张储蓄卡，绑卡成功后不能修改实名信息。");
		// The colour covers indices 3 to 9 (the end index 10 is exclusive). This skips the
		// three-character prefix "备注:" and colours the next seven characters, "同一身份证号码".
		spans.setSpan(new ForegroundColorSpan(context.getResources().getColor(
				R.color.orgen)), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_beizhu1.setText("");
		tv_beizhu1.setText(spans);
	}

	/**
	 * The checks run in order, and each failure shows a toast and returns before the button is
	 * disabled. The order is network, ID present, ID length, name, phone, numeric card number,
	 * then a chosen bank.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			if (!Network.isConnected(context)) {
				showShortToast("请检查网络");
				return;
			}
			if (StringUtils.isEmpty(ed_identif.getText().toString())) {
				showShortToast("身份证不能为空");
				return;
			}

			// An exact length of 18 is what makes the substring(6, 14) birthday extraction below
			// safe.
			if (ed_identif.getText().toString().length() != 18) {
				showShortToast("请输入正确身份证位数");
				return;
			}
			if (StringUtils.isEmpty(ed_name.getText().toString())) {
				showShortToast("姓名不能为空");
				return;
			}
			String str_phone = ed_phone.getText().toString();
			if (!Tools.isPhoneNumberValid(str_phone)) {
				showShortToast("请输入正确手机号");
				return;
			}

			String str_cardcode = ed_cardcode.getText().toString();
			if (str_cardcode == null) {
				showShortToast("银行卡不能为空");
				return;
			}

			if (!Tools.isNumeric(str_cardcode)) {
				showShortToast("请输入正确银行卡数字");
				return;
			}

			if (bankz == null) {
				showShortToast("请重新选择银行信息");
				return;
			}
			// Any text other than 女, including an empty field, is sent as M.
			String male = "女".equals(ed_sex.getText().toString()) ? "F" : "M";
			// 出生日期取身份证号第7到14位
			String str_brithday = ed_identif.getText().toString()
					.substring(6, 14);

			// Blocks repeated submissions while authentication is pending; only the callbacks in
			// realauthentication enable it again.
			btn_next.setEnabled(false);

			realauthentication(ed_name.getText().toString(), ed_identif
					.getText().toString(), str_brithday, male, str_cardcode,
					str_phone);
			break;
		}

	}

	/**
	 * Shows the sex picker at the bottom of the scroll view at full display width and lowers the
	 * activity window's alpha to 0.3. The dismiss listener restores alpha 1, so every way of
	 * closing the picker (either choice, cancel, or an outside touch) undims the screen.
	 */
	private void showSexChoice() {
		View view = getLayoutInflater().inflate(R.layout.layout_popw_sex, null);
		RelativeLayout rel_man = (RelativeLayout) view.findViewById(R.id.rel_man);
		RelativeLayout rel_woman = (RelativeLayout) view.findViewById(R.id.rel_woman);
		RelativeLayout rel_cancle = (RelativeLayout) view.findViewById(R.id.rel_cancle);
		pw_sex.setContentView(view);
		pw_sex.setWidth(getWindowManager().getDefaultDisplay().getWidth());
		pw_sex.setHeight(LayoutParams.WRAP_CONTENT);
		pw_sex.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		pw_sex.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pw_sex.setFocusable(true);
		pw_sex.setOutsideTouchable(true);
		pw_sex.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pw_sex.setAnimationStyle(R.style.PopupAnimationUp);
		pw_sex.showAtLocation((View) findViewById(R.id.scrollview), Gravity.BOTTOM, 0,
				0);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);

		// Registered after showAtLocation, but the popup can only be dismissed by later user
		// input, so the listener is in place before it can fire.
		pw_sex.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				WindowManager.LayoutParams lp = BangActivity.this.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				BangActivity.this.getWindow().setAttributes(lp);
			}

		});

		rel_man.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				pw_sex.dismiss();
				ed_sex.setText("男");
			}
		});

		rel_woman.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					pw_sex.dismiss();
					ed_sex.setText("女");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rel_cancle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				pw_sex.dismiss();
			}
		});

	}

	/**
	 * Accepts any result code as long as data is present, reads the Serializable "bank" extra, and
	 * shows its bank name.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && data != null) {
			bankz = (Bankz) data.getExtras().getSerializable("bank");
			((TextView) findViewById(R.id.ed_bank)).setText(bankz.getBankname());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Starts a 60-second countdown that ticks once per second. For example, with 45000 ms left the
	 * label reads "45s" and stays disabled. On finish it shows the resend text and becomes
	 * clickable again.
	 */
	public void initTimeClock(final TextView tv) {
		CountDownTimer timer = new CountDownTimer(1 * 60000, 1000) {
			public void onTick(long millisUntilFinished) {
				tv.setEnabled(false);
				tv.setText(millisUntilFinished / 1000 + "s");
			}

			public void onFinish() {
				tv.setEnabled(true);
				tv.setText("重发");
			}
		};
		timer.start();
	}

	/**
	 * Builds the code dialog. Confirm accepts only a non-empty numeric code and sends it to
	 * confirmbindbankcard. The tv_cf label re-checks phone, card and bank, restarts the countdown
	 * and repeats the bind request, which replaces requestid with a new value.
	 */
	public void smsCodeNext() {

		dialog_code = userDialog.initEditTextDialog(context, "验证绑卡信息",
				"请输入短信验证码", "确认", "取消", new OnClickListener() {
					public void onClick(View arg0) {
						// The input is found through the dialog's currently focused view.
						EditText et = (EditText) dialog_code.getCurrentFocus()
								.findViewById(R.id.et_edit);
						if (StringUtils.isEmpty(et.getText().toString())) {
							showShortToast("输入不能为空");
							return;
						}
						if (!Tools.isNumeric(et.getText().toString())) {
							showShortToast("请输入正确验证码格式");
							return;
						}
						confirmbindbankcard(et.getText().toString());
					}
				}, new OnClickListener() {

					public void onClick(View arg0) {
						if (dialog_code != null && dialog_code.isShowing()) {
							dialog_code.cancel();
						}
					}
				});

		final TextView tv_cf = (TextView) dialog_code.findViewById(R.id.tv_cf);
		initTimeClock(tv_cf);
		tv_cf.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String str_phone = ed_phone.getText().toString();
				if (!Tools.isPhoneNumberValid(str_phone)) {
					showShortToast("请输入正确手机号");
					return;
				}

				String str_cardcode = ed_cardcode.getText().toString();
				if (str_cardcode == null) {
					showShortToast("银行卡不能为空");
					return;
				}

				if (!Tools.isNumeric(str_cardcode)) {
					showShortToast("请输入正确银行卡数字");
					return;
				}

				if (bankz == null) {
					showShortToast("请重新选择银行信息");
					return;
				}
				initTimeClock(tv_cf);
				invokebindbankcard(bankz.getCode(), str_cardcode, str_phone);
			}
		});
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the code field inside the
		// dialog.
		dialog_code.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}

	/**
	 * Server token from the bind response; confirmbindbankcard sends it back together with the SMS
	 * code.
	 */
	String requestid;

	/**
	 * Without a stored userid this opens login instead. On status 1 it saves requestid from
	 * data[0] and opens the code dialog only if none is showing, so a resend keeps the existing
	 * dialog. Other statuses show errormsg, or map errorcode through Tools.parseReturnStust when
	 * errormsg is empty.
	 */
	public void invokebindbankcard(String bankcode, String cardnumber,
			String bindcellphone) {
		String userid = APPlication.getApplication().getUser_2().getUserid();
		if (StringUtils.isEmpty(userid)) {
			openActivity(LoginActivity.class);
		} else {
			startProgressDialog(APPlication.getApplication().requestQueue,
					"invokebindbankcard");
			Map<String, Object> map = new HashMap<String, Object>();
			JSONArray array = null;
			try {
				map.put("userid", userid);
				map.put("bankcode", bankcode);
				map.put("os", "android");
				map.put("cardnumber", cardnumber);
				map.put("bindcellphone", bindcellphone);
				String device_id = Tools.getDeviceId(this);
				map.put("imei", device_id);
				String timestamp = Tools.getCurrentTime();
				map.put("timestamp", timestamp);
				// The signature is getMd532 of device id, then timestamp, then the fixed string,
				// concatenated in that order. All four requests in this class build it the same
				// way.
				map.put("encrypt",
						Tools.getMd532(new StringBuilder().append(device_id)
								.append(timestamp).append("YOUR_SIGN_SALT")
								.toString()));
				// The parameters travel as a single object inside a JSON array, and the array's
				// string form is the request body.
				JSONObject json = new JSONObject(map);
				array = new JSONArray();
				array.put(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
					webUtil.invokebindbankcard, array.toString(),
					"invokebindbankcard", new Response.Listener<String>() {
						public void onResponse(String response) {
							stopProgressDialog();
							try {
								if (!StringUtils.isEmpty(response)) {
									JSONObject obj = null;
									JSONArray array = null;
									obj = new JSONObject(response);
									// status is read as a string and parsed. A non-numeric value
									// throws, and the catch shows the exception message.
									int status = Integer.valueOf(obj
											.getString("status"));
									if (status == 1) {
										array = obj.getJSONArray("data");
										requestid = array.getJSONObject(0)
												.getString("requestid");
										if (dialog_code == null
												|| !dialog_code.isShowing()) {
											smsCodeNext();
										}
									} else {
										if (!StringUtils.isEmpty(obj
												.getString("errormsg"))) {
											showShortToast(obj
													.getString("errormsg"));
										} else {
											Tools.parseReturnStust(context,
													Integer.valueOf(obj
															.getString("errorcode")));
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Tools.showToast(context, e.getMessage());
								stopProgressDialog();
							}
						}
					}, new Response.ErrorListener() {
						public void onErrorResponse(VolleyError arg0) {
							Tools.showToast(context, "请检查网络");
							stopProgressDialog();
						}
					});
		}
	}

	/**
	 * Sends the SMS code with the requestid saved by the latest successful bind response. An empty
	 * response shows a failure toast.
	 */
	public void confirmbindbankcard(String smscode) {
		String userid = APPlication.getApplication().getUser_2().getUserid();
		if (StringUtils.isEmpty(userid)) {
			openActivity(LoginActivity.class);
		} else {
			startProgressDialog(APPlication.getApplication().requestQueue,
					"confirmbindbankcard");
			Map<String, Object> map = new HashMap<String, Object>();
			JSONArray array = null;
			try {
				map.put("userid", userid);
				map.put("requestid", requestid);
				map.put("smscode", smscode);
				String device_id = Tools.getDeviceId(this);
				map.put("imei", device_id);
				String timestamp = Tools.getCurrentTime();
				map.put("timestamp", timestamp);
				map.put("encrypt",
						Tools.getMd532(new StringBuilder().append(device_id)
								.append(timestamp).append("YOUR_SIGN_SALT")
								.toString()));
				JSONObject json = new JSONObject(map);
				array = new JSONArray();
				array.put(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
					webUtil.confirmbindbankcard, array.toString(),
					"confirmbindbankcard", new Response.Listener<String>() {
						public void onResponse(String response) {
							stopProgressDialog();
							try {
								if (StringUtils.isEmpty(response)) {
									showShortToast("请求失败");
								} else {
									JSONObject obj = null;
									obj = new JSONObject(response);
									int status = Integer.valueOf(obj
											.getString("status"));
									// On success the dialog closes, and login reuses the cellphone
									// and passwordLogin saved in preferences by an earlier login
									// to reload the user's data.
									if (status == 1) {
										if (dialog_code != null
												&& dialog_code.isShowing()) {
											dialog_code.cancel();
										}
										login(
												PreferencesUtils.getString(
														getApplicationContext(),
														"cellphone"),
												PreferencesUtils.getString(
														getApplicationContext(),
														"passwordLogin"));
										
									} else {
										if (!StringUtils.isEmpty(obj
												.getString("errormsg"))) {
											showShortToast(obj
													.getString("errormsg"));
										} else {
											Tools.parseReturnStust(context,
													Integer.valueOf(obj
															.getString("errorcode")));
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Tools.showToast(context, e.getMessage());
								stopProgressDialog();
							}
						}
					}, new Response.ErrorListener() {
						public void onErrorResponse(VolleyError arg0) {
							Tools.showToast(context, "请检查网络");
							stopProgressDialog();
						}
					});
		}
	}

	/**
	 * The card number and phone are not sent here. They are final so the success callback can pass
	 * them on to invokebindbankcard.
	 */
	public void realauthentication(String name, String identificationcode,
			String birthday, String sex, final String str_cardcode,
			final String phone) {
		String userid = APPlication.getApplication().getUser_2().getUserid();
		if (StringUtils.isEmpty(userid)) {
			openActivity(LoginActivity.class);
		} else {
			startProgressDialog(APPlication.getApplication().requestQueue,
					"realauthentication");
			Map<String, Object> map = new HashMap<String, Object>();
			JSONArray array = null;
			try {
				map.put("userid", userid);
				map.put("name", name);
				map.put("identificationcode", identificationcode);
				map.put("birthday", birthday);
				map.put("sex", sex);
				String device_id = Tools.getDeviceId(this);
				map.put("imei", device_id);
				String timestamp = Tools.getCurrentTime();
				map.put("timestamp", timestamp);
				map.put("encrypt",
						Tools.getMd532(new StringBuilder().append(device_id)
								.append(timestamp).append("YOUR_SIGN_SALT")
								.toString()));
				JSONObject json = new JSONObject(map);
				array = new JSONArray();
				array.put(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
					webUtil.realauthentication, array.toString(),
					"realauthentication", new Response.Listener<String>() {
						public void onResponse(String response) {
							stopProgressDialog();
							try {
								// Enabled again at the start of the callback so the button returns
								// whatever the response holds.
								btn_next.setEnabled(true);
								if (!StringUtils.isEmpty(response)) {
									JSONObject obj = null;
									JSONArray array = null;
									obj = new JSONObject(response);
									int status = Integer.valueOf(obj
											.getString("status"));
									if (status == 1) {
										array = obj.getJSONArray("data");
										// authstate must be a string; "1" means authenticated.
										// Only then does the flow continue to the bind request,
										// using whichever bankz is current when the response
										// arrives.
										String realname_data = (String) array
												.getJSONObject(0).get(
														"authstate");
										if (realname_data.equals("1")) {
											invokebindbankcard(bankz.getCode(),
													str_cardcode, phone);
										} else {
											showShortToast("认证失败");
										}
									} else {
										if (!StringUtils.isEmpty(obj
												.getString("errormsg"))) {
											showShortToast(obj
													.getString("errormsg"));
										} else {
											Tools.parseReturnStust(context,
													Integer.valueOf(obj
															.getString("errorcode")));
										}
									}
								}
							} catch (Exception e) {
								btn_next.setEnabled(true);
								e.printStackTrace();
								Tools.showToast(context, e.getMessage());
								stopProgressDialog();
							}
						}
					}, new Response.ErrorListener() {
						public void onErrorResponse(VolleyError arg0) {
							btn_next.setEnabled(true);
							Tools.showToast(context, "请检查网络");
							stopProgressDialog();
						}
					});
		}
	}

	/**
	 * Removes this activity from AppManager, where onCreate registered it.
	 */
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(BangActivity.class);
	}
	
	
	/**
	 * Sends the cellphone and the MD5 of the password, but keeps the plain passwordLogin so it can
	 * be written back to preferences. On success it updates the stored User for the returned
	 * userid, or creates a new one, and makes it the application's current user.
	 */
	public void login(final String cellPhone,final String passwordLogin){
		startProgressDialog(APPlication.getApplication().requestQueue,
				"userlogin");
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray array = null;
		try {
			map.put("cellphone", cellPhone);
			map.put("passwordlogin",
					Tools.getMd532(passwordLogin));
			String device_id = Tools.getDeviceId(context);
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			map.put("encrypt",
					Tools.getMd532(new StringBuilder().append(device_id)
							.append(timestamp).append("YOUR_SIGN_SALT")
							.toString()));
			JSONObject json = new JSONObject(map);
			array = new JSONArray();
			array.put(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.UserLogin, array.toString(), "userlogin",
				new Response.Listener<String>() {
					public void onResponse(String response) {
						stopProgressDialog();
						try {
							// Unlike the other handlers this does not check for an empty response;
							// an empty body fails in the JSONObject constructor and lands in the
							// catch.
							JSONObject obj = new JSONObject(response);
							JSONArray array = null;
							int status = Integer.valueOf(obj
									.getString("status"));
							if (status == 1) {
								array = obj.getJSONArray("data");
								JSONObject obj_user = array.getJSONObject(0);
								String userid = obj_user.getString("userid");

								User user = UserDao.getInstance(
										getApplicationContext())
										.getUser(userid);
								if (user == null) {
									user = new User();
								}

								String cellphone = obj_user
										.getString("cellphone");
								String username = obj_user
										.getString("username");
								String lastlogin = obj_user
										.getString("lastlogin");
								String level = obj_user.getString("level");
								// Uses get with String.valueOf so a non-string sex value is still
								// accepted.
								String sex = String.valueOf(obj_user.get("sex"));
								String identificationcode = obj_user
										.getString("identificationcode");
								user.setUserid(userid);
								user.setMobile(cellphone);
								user.setUsername(username);
								user.setSex(sex);
								user.setLastlogin(lastlogin);
								user.setLevel(String.valueOf(level));
								user.setIdentificationcode(identificationcode);
								user.setInit(true);
								UserDao.getInstance(getApplicationContext())
										.update(userid, user);
								PreferencesUtils.putString(
										getApplicationContext(), "cellphone",
										cellphone);
								PreferencesUtils.putString(
										getApplicationContext(), "passwordLogin",
										passwordLogin);
								PreferencesUtils.putString(
										getApplicationContext(), "userid", userid);
								APPlication.getApplication().setUser(user);
								try {
									Fragment_Mine.canRefreshOnly = true;
								} catch (Exception e) {
									e.printStackTrace();
								}
								showShortToast("绑定成功");
								// Closing through AppManager ends this activity once the bind is
								// confirmed and the user data is refreshed.
								AppManager.getAppManager().finishActivity(BangActivity.class);
							} else {
								if (!StringUtils.isEmpty(obj
										.getString("errormsg"))) {
									showShortToast(obj
											.getString("errormsg"));
								} else {
									Tools.parseReturnStust(context,
											Integer.valueOf(obj
													.getString("errorcode")));
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							Tools.showToast(context, e.getMessage());
							stopProgressDialog();
						}
					}

				}, new Response.ErrorListener() {

					public void onErrorResponse(VolleyError arg0) {
						Tools.showToast(context, "请检查网络");
						stopProgressDialog();
					}
				});
	}
}
