/*
 * Builds the password settings screen, with a link that opens FindPassWordStep1Activity and a
 * switch that turns gesture unlock on or off for the logged-in user. Toggling the switch writes
 * the flag through UserDao and onto the in-memory user from APPlication. Turning it on also opens
 * GestureEditActivity. The activity registers itself with AppManager on create and hands itself
 * back on destroy. createvalidatecode posts a signed verification-code request through webUtil
 * and, on success, moves to RegisterCheckActivity with the phone number.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.User;
import com.tm.jhj.db.UserDao;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.ui.activity.GestureEditActivity;
import com.tm.jhj.view.slidbutton.UISwitchButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.MainActivity;

/**
 * 修改密码
 */
public class PassWordActivity extends BaseActivity implements View.OnClickListener {

	private UISwitchButton btn_switch;
	public Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd);
		init();
		AppManager.getAppManager().addActivity(this);
	}

	private void init() {
		context = this;
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("密码");
		TextView txt_pwd = (TextView) findViewById(R.id.txt_pwd);
		txt_pwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                //忘记密码
				openActivity(FindPassWordStep1Activity.class);
			}
		});

		//手势密码
		btn_switch = (UISwitchButton) findViewById(R.id.switch1);
		// Captured once as final; the listener uses its id for UserDao writes but sets the flag on
		// whatever getUser_2() returns at toggle time.
		final User user=APPlication.getApplication().getUser_2();
		// The checked state is set before the listener is attached, so syncing it from the stored
		// flag writes nothing and opens no screen.
		if(user.isShowGesture()){
			btn_switch.setChecked(true);
		}else{
			btn_switch.setChecked(false);
		}
		btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Both stores are updated: the flag is persisted through UserDao and mirrored on
				// the cached user. Only turning it on leads on to editing the gesture.
				if (isChecked) {
					//跳转手势密码
					UserDao.getInstance(getApplicationContext()).updateShowGesture(user.getUserid(), true);
					APPlication.getApplication().getUser_2().setShowGesture(true);
					Intent intent = new Intent();
					intent.setClass(PassWordActivity.this, GestureEditActivity.class);
					startActivity(intent);

				} else {
					UserDao.getInstance(getApplicationContext()).updateShowGesture(user.getUserid(), false);
					APPlication.getApplication().getUser_2().setShowGesture(false);
				}
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
   
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in onCreate, handing this activity back to AppManager as
		// it is destroyed.
		AppManager.getAppManager().finishActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sign_in_button:
			// Opens the main screen first, then finishAllActivity closes the activities AppManager
			// tracks.
			openActivity(MainActivity.class);
			AppManager.getAppManager().finishAllActivity();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取短信验证码
	 */
	public void createvalidatecode(final String phone) {
		startProgressDialog(APPlication.getApplication().requestQueue,
				"createvalidatecode");
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray array = null;
		try {
			map.put("isreg", "0");
			map.put("cellphone", phone);

			String device_id = Tools.getDeviceId(context);
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			// The signature hashes device id, timestamp and a fixed suffix in that order, so
			// changing any of them or their order changes encrypt.
			String md5UserAgent = Tools.getMd532(device_id + timestamp
					+ "YOUR_API_SALT");
			map.put("encrypt", md5UserAgent);

			// The request body is a JSON array holding one object with these fields.
			JSONObject jsonObject = new JSONObject(map);
			array = new JSONArray();
			array.put(jsonObject);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.createvalidatecode, array.toString(), "createvalidatecode",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						stopProgressDialog();
						try {
							JSONObject jsonObject = new JSONObject(response);
							String status = jsonObject.getString("status");
							// A non-numeric status throws here and ends in the catch, which shows
							// the exception message and stops the dialog again.
							int resultstatus = Integer.valueOf(status);

							if (resultstatus == 1) {
								JSONArray array = jsonObject
										.getJSONArray("data");
								// Reading element 0 makes an empty or missing data array throw
								// into the catch, so RegisterCheckActivity opens only when data
								// has at least one entry.
								array.getJSONObject(0);
								Bundle b = new Bundle();
								b.putString("phone", phone);
								openActivity(RegisterCheckActivity.class, b, 0);

							} else {
								String errormsg = jsonObject
										.getString("errormsg");
								// A non-empty errormsg is shown as it is; otherwise errorcode is
								// parsed as an integer and handed to Tools.parseReturnStust.
								if (!StringUtils.isEmpty(errormsg)) {
									showShortToast(jsonObject
											.getString("errormsg"));
								} else {
									Tools.parseReturnStust(
											PassWordActivity.this,
											Integer.valueOf(jsonObject
													.getString("errorcode")));
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							Tools.showToast(PassWordActivity.this,
									e.getMessage());
							stopProgressDialog();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Every transport failure gets the same network toast, whatever the error.
						Tools.showToast(PassWordActivity.this,
								"请检查网络");
						stopProgressDialog();
					}
				});
	}
}
