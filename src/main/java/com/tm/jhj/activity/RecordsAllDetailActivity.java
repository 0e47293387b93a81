/*
 * Shows the user's total assets: two totals at the top and a paged list of Earning entries below.
 * A header refresh resets to page 1 and sends two requests, queryorderprofile for the list and
 * QueryTotleAssets for the totals. A footer load only advances page_start and requests the list.
 * Both requests post JSON arrays through webUtil and pass the activity's own Volley queue to
 * startProgressDialog; onDestroy stops that queue. List replies drop entries whose propertystate
 * is "9003" before filling the shared list. The totals reply stores the parsed Property on the
 * application's user and shows two of its amounts. Tapping a row opens AssetsDetailActivity with
 * that Earning.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.adapter.MyTotalPropertyAdapter;
import com.tm.jhj.bean.Earning;
import com.tm.jhj.bean.Property;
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

public class RecordsAllDetailActivity extends BaseActivity implements View.OnClickListener ,AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	public Context context;
	private ListView listview;
	/**
	 * tv_benjin and tv_shouyi are bound in init and filled only by the QueryTotleAssets reply.
	 */
	private TextView tv_benjin,tv_shouyi;
	private AbPullToRefreshView mAbPullToRefreshView = null;
	private boolean isRefresh = false;
	private boolean hasMore = false;
	private int page_size=10; // 每页显示的个数
	/**
	 * Sent as "querystart". It is 1 after a refresh and grows by one per footer load.
	 */
	private int page_start =1;
	/**
	 * Rows behind MyTotalPropertyAdapter. The list reply clears them on refresh and always
	 * appends.
	 */
	private ArrayList<Earning> list = new ArrayList<Earning>();
	private  MyTotalPropertyAdapter adapter;
	/**
	 * Created in init, handed to startProgressDialog for both requests, and stopped in onDestroy.
	 */
	RequestQueue requestQueue;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_property_detail2);
		init();
		action();
		
		// Called last in onCreate, after init has bound every view and action has set the row
		// click handler.
		mAbPullToRefreshView.headerRefreshing();
	}

	@Override
	public void onDestroy() {
		// The null check covers a destroy that happens before init has created the queue.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
	private void init() {
		context=this;
		requestQueue = Volley.newRequestQueue(this);
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("总资产");

		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		listview = (ListView) findViewById(R.id.mListView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		mAbPullToRefreshView.setLoadMoreEnable(true);
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		adapter = new MyTotalPropertyAdapter(context, list);
		
	listview.setAdapter(adapter);
	tv_benjin=(TextView) findViewById(R.id.txt_tx2);
	tv_shouyi=(TextView) findViewById(R.id.txt_tx3);

		
	}
	private void action() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle b = new Bundle();
				// Passes the tapped Earning, taken from the same list the adapter shows, under the
				// key "Earning".
				b.putSerializable("Earning", (Serializable) list.get(position));
				openActivity(
						AssetsDetailActivity.class,
						b, 0);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// A footer load leaves the totals alone and requests only the next list page to append.
		isRefresh = false;
		hasMore = true;
		page_start++;
		queryorderprofile();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Two requests run here without waiting on each other. Each reply stops the dialog and
		// finishes both pull states, so whichever returns first ends the refresh indicator.
		isRefresh = true;
		hasMore = false;
		page_start = 1;
		queryorderprofile();
		// Unlike queryorderprofile, this call does not check for an empty user id before sending.
		QueryTotleAssets(APPlication.getApplication().getUser_2().getUserid());
	
	}
	/*查询用户总资产详情*/
	public  void QueryTotleAssets(String userid) {
		startProgressDialog(requestQueue,"QueryTotleAssets");

		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray jsObjArray = null;
		try {
			map.put("userid",userid );//用户id
			
			String deviceId = Tools.getDeviceId(getApplicationContext());
			map.put("imei", deviceId);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			// The signature is built the same way as in the list request: device id, timestamp and
			// a fixed string, hashed by Tools.getMd532.
			map.put("encrypt", Tools.getMd532(deviceId + timestamp + "SIGN_SALT_PLACEHOLDER"));
			JSONObject jsobj = new JSONObject(map);
			jsObjArray = new JSONArray();
			jsObjArray.put(jsobj);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,webUtil.QueryTotleAssets, jsObjArray.toString(),"QueryTotleAssets",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String json) {
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
						try {
							if (!StringUtils.isEmpty(json)) {
								JSONObject jsonobj = new JSONObject(json);
								int status = Integer.valueOf(jsonobj.getString("status"));
								if (status == 1) {
									// 成功
									JSONArray jsonArray = jsonobj.getJSONArray("data");
									Property property = new Property();
									// Only the first element of "data" is read. An empty array
									// throws, and the catch shows the message as a toast.
									property = JSON.parseObject(jsonArray.getJSONObject(0).toString(),Property.class);
									// The Property is cached on the application's user object, so
									// it is kept after this screen closes.
									APPlication.getApplication().getUser_2().setProperty(property);
									tv_benjin.setText(property.getTotlepropertyYuan());
									tv_shouyi.setText(property.getTotleprofitexpectedYuan());
								
									
								}else{
										// On a non-success status, a non-empty "errormsg" is
										// shown. Otherwise "errorcode" goes to
										// Tools.parseReturnStust. A missing key throws and ends up
										// in the catch.
										if(!StringUtils.isEmpty(jsonobj.getString("errormsg"))){
										showShortToast(jsonobj.getString("errormsg"));
									}else{
										Tools.parseReturnStust(getApplicationContext(),Integer.valueOf(jsonobj.getString("errorcode")));
												}
								
								}
								
							}
						} catch (Exception e) {
							e.printStackTrace();
							Tools.showToast(getApplicationContext(),e.getMessage());
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();

						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Tools.showToast(getApplicationContext(), "请检查网络");
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();

					}
				});
	}

	public void queryorderprofile() {
		
		String userid = APPlication.getApplication().getUser_2().getUserid();
		
		// With no user id, the login screen opens and neither the dialog nor the request starts.
		if (StringUtils.isEmpty(userid)) {
			openActivity(LoginActivity.class);

		} else {
			startProgressDialog(requestQueue,"queryorderprofile");

			Map<String, Object> map = new HashMap<String, Object>();
			JSONArray jsObjArray = null;
			try {
				map.put("userid",userid);//用户id
				map.put("querycount", page_size);//查询总量
				map.put("querystart", page_start);//开始条数
				// "propertystate" is sent as an empty string, and filtering by state happens on
				// the reply instead.
				map.put("propertystate", "");
				String deviceId = Tools.getDeviceId(context);
				map.put("imei", deviceId);
				String timestamp = Tools.getCurrentTime();
				map.put("timestamp", timestamp);
				// Same signing scheme as QueryTotleAssets, computed with this request's own
				// timestamp.
				map.put("encrypt", Tools.getMd532(deviceId + timestamp + "SIGN_SALT_PLACEHOLDER"));

				JSONObject jsobj = new JSONObject(map);
				jsObjArray = new JSONArray();
				jsObjArray.put(jsobj);

			} catch (Exception e1) {
				e1.printStackTrace();
			}

			webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,webUtil.queryorderprofile, jsObjArray.toString(),"queryorderprofile",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String json) {
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();
							try {
								if (!StringUtils.isEmpty(json)) {
									JSONObject jsonobj = new JSONObject(json);
									int status = Integer.valueOf(jsonobj.getString("status"));
									if (status == 1) {
										// 成功
										JSONArray jsonArray = jsonobj.getJSONArray("data");
										List<Earning> listTemp = new ArrayList<Earning>();
										listTemp = JSON.parseArray(jsonArray.toString(), Earning.class);
										// The size is taken once before removing, and the loop
										// walks from the end so that remove(i) only shifts entries
										// already checked.
										int length = listTemp.size();
										// 去掉状态为 9003 的记录
										for (int i = length-1; i >=0; i--) {
											// A null propertystate throws here and is caught
											// below, which shows the message and appends nothing
											// from this page.
											if(listTemp.get(i).getPropertystate().equals("9003")){	
												listTemp.remove(i);
											}
											
											
										}
										
										// isRefresh was set by the listener that started this
										// request. Footer loads keep earlier pages and add the
										// filtered rows after them.
										if (isRefresh) {
											list.clear();
										}
										list.addAll(listTemp);
											adapter.notifyDataSetChanged();
										
										
										
									}
									

								}
							} catch (Exception e) {
								e.printStackTrace();
								Tools.showToast(context,e.getMessage());
								stopProgressDialog();
								mAbPullToRefreshView.onFooterLoadFinish();
								mAbPullToRefreshView.onHeaderRefreshFinish();

							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// Network failure shows a fixed toast, then ends the dialog and both
							// pull states, just as the success path does.
							Tools.showToast(context, "请检查网络");
							
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();

						}
					});
		}
	}
}
