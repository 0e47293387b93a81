/*
 * Shows the signed-in user's investment records as a paged list. A pull-down refresh restarts at
 * page 1 and replaces the rows, and a pull-up load moves to the next page and appends. Both set
 * isRefresh and LIST_StART before calling QueryOrderDetails, which posts a JSON array through
 * webUtil. The response listener reads those two fields when the reply arrives, parses "data" into
 * Record objects and puts them into the shared list behind RecordsAdapter. Tapping a row opens
 * RecordDetailActivity with that Record.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.adapter.RecordsAdapter;
import com.tm.jhj.bean.Record;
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
 * 
 * 类名称：RecordsActivity <br>
 * 类描述：投资记录
 */
public class RecordsActivity extends BaseActivity implements View.OnClickListener,AbPullToRefreshView.OnHeaderRefreshListener,AbPullToRefreshView.OnFooterLoadListener{
	private Context context;
	/**
	 * Rows behind the adapter, changed in place by clear and addAll and followed by
	 * notifyDataSetChanged.
	 */
	private ArrayList<Record> list = new ArrayList<Record>();
	private ListView listview;
	private  RecordsAdapter adapter;
	private AbPullToRefreshView mAbPullToRefreshView = null;
	private boolean isRefresh = false;
	private boolean hasMore = false;
	/**
	 * Sent as "querycount" in every page request.
	 */
	private int page_size=10; // 每页显示的个数
	/**
	 * Sent as "querystart". It is reset to 1 on refresh and increased by one per footer load, so
	 * after two footer loads the request asks for page 3.
	 */
	public int LIST_StART = 1;// 开始页
	public  int tradetype=0;
	public int paystate =-1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_records);
		initViews();
		action();
		// Runs after initViews and action, so the listeners, adapter and row click handler are
		// attached before the first load state begins.
		mAbPullToRefreshView.headerRefreshing();
		
	}

	private void action() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle b = new Bundle();
				// position indexes list directly, which is the same list the adapter displays.
				b.putSerializable("record", (Serializable) list.get(position));
				openActivity(RecordDetailActivity.class,b,0);
			}
		});
		
	}

	private void initViews() {
		context = this;
		
		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		listview = (ListView) findViewById(R.id.mListView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		// Pull-down and pull-up are both enabled and route to onHeaderRefresh and onFooterLoad
		// below.
		mAbPullToRefreshView.setLoadMoreEnable(true);
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		adapter = new RecordsAdapter(context, list);
		listview.setAdapter(adapter);
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// isRefresh is false here, so the reply is appended to the rows already shown.
		isRefresh = false;
		hasMore = true;
		LIST_StART++;
		
		QueryOrderDetails();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// isRefresh is true here, so the reply clears the list before the new first page is added.
		isRefresh = true;
		hasMore = false;
		LIST_StART = 1;
		QueryOrderDetails();
		
	}
	
	/*查询用户理财产品更多订单详情*/
	public  void QueryOrderDetails() {
		
		String userid = APPlication.getApplication().getUser_2().getUserid();
		
		// With no user id, the login screen opens and no request is sent.
		if (StringUtils.isEmpty(userid)) {
			openActivity(LoginActivity.class);

		} else {
			startProgressDialog(APPlication.getApplication().requestQueue,"QueryOrderDetails");

			Map<String, Object> map = new HashMap<String, Object>();
			JSONArray jsObjArray = null;
			try {
				map.put("userid",userid);//用户id
				map.put("querycount", page_size);//查询总量
				map.put("querystart", LIST_StART);//开始条数
				String deviceId = Tools.getDeviceId(context);
				map.put("imei", deviceId);
				String timestamp = Tools.getCurrentTime();
				map.put("timestamp", timestamp);
				// "encrypt" is Tools.getMd532 of the device id, the same timestamp sent above and
				// a fixed string, joined in that order.
				map.put("encrypt", Tools.getMd532(deviceId + timestamp + "SIGN_SALT_PLACEHOLDER"));

				JSONObject jsobj = new JSONObject(map);
				jsObjArray = new JSONArray();
				jsObjArray.put(jsobj);

			} catch (Exception e1) {
				e1.printStackTrace();
			}

			webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,webUtil.QueryOrderDetails, jsObjArray.toString(),"QueryOrderDetails",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String json) {
							// One listener serves both refresh and load-more, so both pull states
							// are finished whichever started the request.
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();
							try {
								if (!StringUtils.isEmpty(json)) {
									JSONObject jsonobj = new JSONObject(json);
									// "status" arrives as a string. A non-numeric value throws,
									// which lands in the catch below and shows the exception
									// message.
									int status = Integer.valueOf(jsonobj.getString("status"));
									if (status == 1) {
										// 成功
										JSONArray jsonArray = jsonobj.getJSONArray("data");
										List<Record> listTemp = new ArrayList<Record>();
										listTemp = JSON.parseArray(jsonArray.toString(), Record.class);
										// If isRefresh is false, the new rows accumulate after the
										// earlier pages. An empty "data" array adds nothing.
										if (isRefresh) {
											list.clear();
										}
										list.addAll(listTemp);
										adapter.notifyDataSetChanged();
										
									}
									

								}
							} catch (Exception e) {
								e.printStackTrace();
								// The dialog and pull states are finished again here, so a parse
								// failure still leaves the view usable.
								Tools.showToast(context,e.getMessage());
								stopProgressDialog();
								mAbPullToRefreshView.onFooterLoadFinish();
								mAbPullToRefreshView.onHeaderRefreshFinish();

							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// Network failures show a fixed toast and end the dialog and both pull
							// states.
							Tools.showToast(context, "请检查网络");
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();

						}
					});
		}
	}
	public Handler handler = new Handler() {
	};
	
	
	
	
}
