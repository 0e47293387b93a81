/*
 * First step of a password reset. The user enters a phone number, which is checked locally for
 * emptiness and then for format. The server is then asked to send a verification code, with isreg
 * set to "0". On a status of 1, FindPassWordStep2Activity opens with the number in a Bundle under
 * "phone". The screen registers itself with AppManager in onCreate and removes itself in
 * onDestroy.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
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

/**
 * 发送验证码第一步 类描述：忘记密码第一步
 * 
 */
public class FindPassWordStep1Activity extends BaseActivity implements
		View.OnClickListener
{

	public Context context;
	public EditText et_phone;
	 

	public TextView right_text;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 设置对应的布局文件
		this.setContentView(R.layout.activity_findpwd);
		init();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}

	private void init()
	{
		context = this;
		// 顶部返回按钮
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		findViewById(R.id.line).setVisibility(View.INVISIBLE);
		Drawable landrawable = getResources().getDrawable(R.drawable.ico_close);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to 20dp by
		// 20dp converted to pixels; without bounds the icon would not appear.
		landrawable.setBounds(
				0,
				0,
				DisplayUtility.instance(this).dip2px(20),
				DisplayUtility.instance(getApplicationContext()).dip2px(
						20));
		tv_back.setCompoundDrawables(landrawable, null, null, null);
	
		// 顶部的标题
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("重置密码");

		// The title-bar text acts as the "Next" button and is handled by the shared onClick below.
		right_text = (TextView) this.findViewById(R.id.right_text);
		right_text.setVisibility(View.VISIBLE);
		right_text.setText("下一步");
		right_text.setOnClickListener(this);
		
		/**
		 * 输入的手机号
		 */
		et_phone = (EditText) findViewById(R.id.et_phone);

		
		tv_back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				finish();
			} 
		});
	}

	public void onClick(View v)
	{

		switch (v.getId())
		{ 
		case R.id.right_text:
			// Checked in order, empty and then format, so each case gets its own toast; each break
			// returns without sending a request.
			if (StringUtils.isEmpty(et_phone.getText().toString()))
			{
				showShortToast("请输入手机号");
				break;
			}
			if (!Tools.isPhoneNumberValid(et_phone.getText().toString()))
			{
				showShortToast("请输入正确手机号");
				break;
			}
			createvalidatecode(et_phone.getText().toString());
			
			break;

		
		default:
			break;
		}

	}
	/**
	 * 请求发送验证码
	 * 
	 * @param phone 手机号
	 */
	public void createvalidatecode(final String phone)
	{
		 

		startProgressDialog(APPlication.getApplication().requestQueue,
				"createvalidatecode");

		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray jsonArray = null;
		try
		{
			map.put("isreg", "0");
			map.put("cellphone", phone); 
			String device_id = Tools.getDeviceId(context);
			map.put("imei", device_id);
			// The same imei and timestamp sent here are concatenated with a constant string for
			// the encrypt field, as in the other requests.
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			map.put("encrypt", Tools.getMd532(device_id + timestamp
					+ "YOUR_SIGN_SALT"));
			JSONObject jsonObject = new JSONObject(map);
			jsonArray = new JSONArray();
			jsonArray.put(jsonObject);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.createvalidatecode, jsonArray.toString(),
				"createvalidatecode", new Response.Listener<String>()
				{

					public void onResponse(String response)
					{
						stopProgressDialog();

						try
						{
							// There is no empty-response check here; an empty or non-JSON body
							// throws and is reported by the catch block.
							JSONObject jsonObject = new JSONObject(response);
							int status = Integer.valueOf(jsonObject
									.getString("status"));
							if (status == 1)
							{
								JSONArray mJSONArray;
								mJSONArray = jsonObject.getJSONArray("data");
								// getJSONObject(0) throws on an empty data array, so step 2 opens
								// only when data has at least one element.
								JSONObject mJSONObject = mJSONArray
										.getJSONObject(0);
								Bundle b = new Bundle();
								// Step 2 gets the field's text as it is when the response arrives.
								b.putString("phone", et_phone.getText().toString());
								openActivity(FindPassWordStep2Activity.class, b,
										0); 
								 
								 

							} else
							{
								// The server's errormsg is preferred; otherwise the numeric
								// errorcode is passed to Tools.parseReturnStust.
								if (!StringUtils.isEmpty(jsonObject
										.getString("errormsg")))
								{
									showShortToast(jsonObject
											.getString("errormsg"));
								} else
								{
									Tools.parseReturnStust(context, Integer
											.valueOf(jsonObject
													.getString("errorcode")));
								}
							}
						} catch (Exception e)
						{
							e.printStackTrace();
							Tools.showToast(context, e.getMessage());
							stopProgressDialog();
						}
					}
				}, new Response.ErrorListener()
				{ 
				
					@Override
					public void onErrorResponse(VolleyError error)
					{ 
						// Network or HTTP failures give a check-your-network toast and close the
						// dialog, leaving the user on this screen.
						Tools.showToast(context, "请检查网络");
						stopProgressDialog();
					}

				});

	}
	 
}
