/*
 * Shows the banks returned by the server in a pull-to-refresh list and hands the tapped one back
 * to the calling screen. onCreate builds the views, wires the item click and then starts a header
 * refresh. onHeaderRefresh, registered as the listener, marks the load as a refresh and calls
 * getvalidatebank. That method posts a signed one-object JSON array, parses the response's data
 * array into Bankz objects, puts them into the list the adapter shares and notifies the adapter. A
 * tap returns the chosen Bankz under the "bank" extra and closes the screen.
 */
package com.tm.jhj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.adapter.BankAdapter;
import com.tm.jhj.bean.Bankz;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.pullview.AbPullToRefreshView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

/**
 * 类描述：选择银行卡的类
 * 
 */
public class BankActivity extends BaseActivity implements View.OnClickListener,
		AbPullToRefreshView.OnHeaderRefreshListener
{
	private Context context;
	private ListView listview;
	/**
	 * The adapter is built on this same instance, so it must be changed in place (clear/addAll)
	 * and never reassigned, or the list view stops reflecting it.
	 */
	private ArrayList<Bankz> list = new ArrayList<Bankz>();
	private BankAdapter adapter;
	private AbPullToRefreshView mAbPullToRefreshView = null;// 下拉刷新类
	/**
	 * Set by a header refresh so the response handler clears the list before adding; nothing here
	 * sets it back to false.
	 */
	private boolean isRefresh = false;
	private boolean hasMore = false;
	 
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 设置对应的布局文件
		this.setContentView(R.layout.activity_mine_banks);
		initViews();
		action();
		// Must run after initViews and action, since it needs the refresh view and its listener in
		// place.
		mAbPullToRefreshView.headerRefreshing();
	} 

	private void action()
	{  
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				Intent i = new Intent();
				// The position indexes list directly because the adapter shows that same list; the
				// cast throws ClassCastException at runtime if Bankz is not Serializable.
				i.putExtra("bank", (Serializable) list.get(position));
				// The caller gets RESULT_FIRST_USER, not RESULT_OK, so it must check for that code
				// to read the extra.
				BankActivity.this.setResult(Activity.RESULT_FIRST_USER, i);
				BankActivity.this.finish();

			}
		});
	}

	private void initViews()
	{
		context = this;

		TextView title = (TextView) findViewById(R.id.title);

		title.setText("银行卡列表");

		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		listview = (ListView) findViewById(R.id.mListView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		// Only pull-down refresh is on; this screen loads one list with no paging.
		mAbPullToRefreshView.setLoadMoreEnable(false);
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView()
				.setHeaderProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(
						R.drawable.progress_circular));
		// 获取屏幕宽高
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		adapter = new BankAdapter(context, list);
		listview.setAdapter(adapter);
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		
		default:
			break;
		}
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view)
	{
		isRefresh = true;
		hasMore = false;
		getvalidatebank();
	}
	public void getvalidatebank(){
		final String userid=APPlication.getApplication().getUser_2()
				.getUserid();
		// With no user id the login screen opens and no request is sent.
		if(StringUtils.isEmpty(userid)){ 
			openActivity(LoginActivity.class);
		}else{

			
		
		// The dialog is given the request queue and the same tag as the request posted below.
		startProgressDialog(APPlication.getApplication().requestQueue, "getvalidatebank"); 
		
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray jsonArray = null;
		try
		{
			
			String device_id = Tools.getDeviceId(context);
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			// The signature concatenates the same imei and timestamp sent in the body, in that
			// order, followed by a constant string, and passes the result to Tools.getMd532.
			// Unlike the card requests, no userid is sent.
			map.put("encrypt", Tools.getMd532(device_id + timestamp
					+ "YOUR_SIGN_SALT"));
			JSONObject jsonObject = new JSONObject(map);
			// The body is an array holding one object, e.g.
			// [{"imei":...,"timestamp":...,"encrypt":...}].
			jsonArray = new JSONArray();
			jsonArray.put(jsonObject); 

		} catch (Exception e)
		{ 
			e.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.getvalidatebank, jsonArray.toString(),
				"getvalidatebank", new Response.Listener<String>()
				{

					public void onResponse(String response)
					{ 
						// The dialog and both refresh indicators are stopped before parsing, so
						// the UI settles even when parsing fails.
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();

						try
						{
							if (!StringUtils.isEmpty(response))
							{
								JSONObject jsonObject = new JSONObject(response);
								// status arrives as a string; a non-numeric value throws
								// NumberFormatException and lands in the catch block.
								int status = Integer.valueOf(jsonObject
										.getString("status"));
								if (status == 1)
								{
									JSONArray mJSONArray;
									mJSONArray = jsonObject.getJSONArray("data");
									List<Bankz> listTemp = new ArrayList<Bankz>();
									// fastjson maps each array element to a Bankz, replacing the
									// empty list made on the line above.
									listTemp = JSON.parseArray(
											mJSONArray.toString(), Bankz.class);
									if (isRefresh)
									{
										list.clear();
									}
									list.addAll(listTemp); 
										adapter.notifyDataSetChanged();
								} else
								{ 
									// The server's errormsg is preferred; when it is empty, the
									// numeric errorcode is passed to Tools.parseReturnStust
									// instead.
									if (!StringUtils.isEmpty(jsonObject
											.getString("errormsg")))
									{
										showShortToast(jsonObject
												.getString("errormsg"));
									} else
									{
										Tools.parseReturnStust(
												context,
												Integer.valueOf(jsonObject
														.getString("errorcode")));
									}
								}
							}

						} catch (Exception e)
						{
							e.printStackTrace();
							// Any parse failure, including a missing status, data or errorcode
							// key, is shown to the user as the exception message.
							Tools.showToast(context, e.getMessage());
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();
						}
					}
				}, new Response.ErrorListener()
				{

					@Override
					public void onErrorResponse(VolleyError error)
					{

						// Any network or HTTP failure gives the same check-your-network toast.
						Tools.showToast(context, "请检查网络");
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
					}

				});

	}
	}
	
}
