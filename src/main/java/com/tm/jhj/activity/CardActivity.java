/*
 * Manages the user's bound bank cards. The list loads through getbindbankcard, both from the
 * header refresh started in onCreate and on every onResume, so it reloads whenever the screen
 * returns to the front. After a successful load the "+" button shows only while the list is empty.
 * The first empty result in the process also opens BangActivity directly, tracked by the static
 * isFistEnter. unbindbankcard posts the card's ids and, on success, reloads the list instead of
 * editing it locally. The screen registers itself with AppManager on create and is finished by
 * class on destroy.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.adapter.CardAdapter;
import com.tm.jhj.bean.Card;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.pullview.AbPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

/**
 * 类描述：银行卡管理的界面
 * 
 */
public class CardActivity extends BaseActivity implements View.OnClickListener,
		AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener
{
	/**
	 * Message code matched against msg.what in handler.
	 */
	public static final int intDelLike = 3;
	private Context context;
	private ListView listview;
	/**
	 * Shared with CardAdapter, which also receives the list view; it must be changed in place and
	 * the adapter notified afterwards.
	 */
	private ArrayList<Card> list = new ArrayList<Card>();
	private CardAdapter adapter;
	private AbPullToRefreshView mAbPullToRefreshView = null;// 下拉刷新类
	/**
	 * true after a header refresh and false after a footer load; onResume's reload keeps whatever
	 * value the flag last had, and that value decides whether the response replaces or appends.
	 */
	private boolean isRefresh = false;
	private boolean hasMore = false;
	private int page_size = 10;
	private int page_index = 1;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 设置对应的布局文件
		this.setContentView(R.layout.fragment_product);
		initViews();
		action();
		// Pairs with onDestroy, which asks AppManager to finish activities by this class.
		AppManager.getAppManager().addActivity(this); 
		mAbPullToRefreshView.headerRefreshing();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		AppManager.getAppManager().finishActivity(CardActivity.class);
	}
 
	@Override
	protected void onResume()
	{
		// The load runs before super.onResume, so a card bound in BangActivity shows up when this
		// screen comes back.
		getbindbankcard();
		super.onResume();
	}

	private void action()
	{ 
		((TextView)findViewById(R.id.right_text)).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v)
			{ 
				if(list.size()!=0){
					openActivity(BangActivity.class);
				}else{
					openActivity(BangActivity.class);
				}
			} 
		});
	}

	private void initViews()
	{
		context = this;
		this.getIntent();
		TextView title = (TextView) findViewById(R.id.title);

		title.setText("银行卡管理");
		(((TextView) findViewById(R.id.right_text))).setText("+");
		(((TextView) findViewById(R.id.right_text))).setTextSize(30);
		(((TextView) findViewById(R.id.right_text))).setVisibility(View.INVISIBLE); 
		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		listview = (ListView) findViewById(R.id.mListView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		// Footer loading is turned off, leaving only pull-down refresh.
		mAbPullToRefreshView.setLoadMoreEnable(false);
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView()
				.setHeaderProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(
						R.drawable.progress_circular)); 
		adapter = new CardAdapter(context, list, listview);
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
	/**
	 * A message with what == intDelLike carries a list position in arg1; every message then goes
	 * to the base Handler.
	 */
	public Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{ 
			switch (msg.what)
			{
			
			case intDelLike: 
				int pos = msg.arg1;
				break; 
			}
			super.handleMessage(msg);
		}
	};
	@Override
	public void onFooterLoad(AbPullToRefreshView view)
	{
		isRefresh = false;
		hasMore = true;
		// Advances the page and closes both indicators directly; no request is sent from here.
		page_index += 1;
		stopProgressDialog(); 
		mAbPullToRefreshView.onFooterLoadFinish();
		mAbPullToRefreshView.onHeaderRefreshFinish();
	}

	 


	@Override
	public void onHeaderRefresh(AbPullToRefreshView view)
	{
		isRefresh = true;
		hasMore = false;
		// A header refresh always starts again from page 1 and replaces the list.
		page_index = 1;
		getbindbankcard();
	}
	
	public void getbindbankcard(){
		final String userid=APPlication.getApplication().getUser_2()
				.getUserid();
		if(StringUtils.isEmpty(userid)){ 
			openActivity(LoginActivity.class);
		}else{

			
		
		startProgressDialog(APPlication.getApplication().requestQueue, "getbindbankcard"); 
		
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray jsonArray = null;
		try
		{
			// Unlike the bank-list request, this body includes userid along with the signed imei
			// and timestamp fields.
			map.put("userid", userid);
			String device_id = Tools.getDeviceId(context);
			map.put("imei", device_id);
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
				webUtil.getbindbankcard, jsonArray.toString(),
				"getbindbankcard", new Response.Listener<String>()
				{

					public void onResponse(String response)
					{ 
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();

						try
						{
							if (!StringUtils.isEmpty(response))
							{
								JSONObject jsonObject = new JSONObject(response);
								int status = Integer.valueOf(jsonObject
										.getString("status"));
								if (status == 1)
								{
									JSONArray mJSONArray;
									mJSONArray = jsonObject.getJSONArray("data");
									List<Card> listTemp = new ArrayList<Card>();
									listTemp = JSON.parseArray(
											mJSONArray.toString(), Card.class);
									if (isRefresh)
									{
										list.clear();
									}
									list.addAll(listTemp); 
										adapter.notifyDataSetChanged();
									// A non-empty list hides "+". An empty one shows it, and opens
									// BangActivity only the first time an empty result arrives
									// while isFistEnter is false.
									if(list.size()>0){
										(((TextView) findViewById(R.id.right_text))).setVisibility(View.INVISIBLE);
									}else{
										(((TextView) findViewById(R.id.right_text))).setVisibility(View.VISIBLE);
										if(!isFistEnter){
											if(list.size()==0)
												openActivity(BangActivity.class);
											// Set once the bind screen has been opened, so later
											// empty results only show the "+" button.
											isFistEnter=true;
										}
									}
								} else
								{ 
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

						Tools.showToast(context, "请检查网络");
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
					}

				});

	}
	}
	/**
	 * Static, so it stays set across new instances of this screen for the life of the process;
	 * nothing here resets it.
	 */
	public static boolean isFistEnter=false;
	/**
	 * Posts an unbind for the given card. The card's bindid, card_top and card_last are sent with
	 * the userid and the signed imei and timestamp fields.
	 */
	public void unbindbankcard(final Card card){
		final String userid=APPlication.getApplication().getUser_2()
				.getUserid();
		if(StringUtils.isEmpty(userid)){ 
			openActivity(LoginActivity.class);
		}else{

			
		
		startProgressDialog(APPlication.getApplication().requestQueue, "unbindbankcard"); 
		
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray jsonArray = null;
		try
		{
			map.put("userid", APPlication.getApplication().getUser_2()
					.getUserid());
			map.put("bindid", card.getBindid());
			map.put("card_top", card.getCard_top());
			map.put("card_last", card.getCard_last());
			String device_id = Tools.getDeviceId(context);
			map.put("imei", device_id);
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
				webUtil.unbindbankcard, jsonArray.toString(),
				"unbindbankcard", new Response.Listener<String>()
				{

					public void onResponse(String response)
					{ 
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();

						try
						{
							if (!StringUtils.isEmpty(response))
							{
								JSONObject jsonObject = new JSONObject(response);
								int status = Integer.valueOf(jsonObject
										.getString("status"));
								if (status == 1)
								{
									JSONArray mJSONArray;
									// getJSONArray throws if data is missing, which skips the
									// reload below and shows the exception message instead.
									mJSONArray = jsonObject.getJSONArray("data");
	  
									// Reloads from the server instead of removing the card
									// locally; the reload replaces the list only if isRefresh is
									// still true.
									getbindbankcard();
								} else
								{ 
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

						Tools.showToast(context, "请检查网络");
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
					}

				});

	}
	}
	
}
