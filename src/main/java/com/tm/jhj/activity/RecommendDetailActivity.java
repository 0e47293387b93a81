/*
 * Shows the details of a Product passed in the launching Intent under "product", as a header view
 * above a list of Bankz rows. init fills the header from the product's getters and adds suffixes
 * to the rate, amounts and term. It then attaches the header and the adapter to the ListView.
 * getvalidatebank posts a signed request through webUtil. On status 1 it replaces the shared list
 * contents with the parsed data and refreshes the adapter.
 */
package com.tm.jhj.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.adapter.BankDetailAdapter;
import com.tm.jhj.bean.Bankz;
import com.tm.jhj.bean.Product;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendDetailActivity extends BaseActivity implements View.OnClickListener{

	ListView listview;
    BankDetailAdapter adapter;

	/**
	 * Backing list shared with the adapter; it is changed in place, not replaced, so the adapter
	 * sees the new rows.
	 */
	ArrayList<Bankz> list = new ArrayList<Bankz>();
	Product product;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recomd_detail_all);
		init();

	}

	private void init() {
		product= (Product) getIntent().getSerializableExtra("product");
		// Without a product there is nothing to show, so the screen closes instead of filling
		// views from null.
		if(product == null){
			finish();
		}else{
			TextView tv_back = (TextView) findViewById(R.id.back);
			tv_back.setVisibility(View.VISIBLE);
			
			((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.title)).setText("详细信息");
			
			// The header layout is inflated without a parent and later added with addHeaderView,
			// so it scrolls with the list rows.
			View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_recomd_detail_all_head, null);
			((TextView)view.findViewById(R.id.name1)).setText(product.getProduct());
			((TextView)view.findViewById(R.id.tv2)).setText(product.getProductid());
			((TextView)view.findViewById(R.id.tv3)).setText(Tools.parseProducttype(product.getProducttype()));
			((TextView)view.findViewById(R.id.tv10)).setText(product.getProductagency());
			((TextView)view.findViewById(R.id.tv4)).setText("人民币");
			((TextView)view.findViewById(R.id.tv5)).setText(Tools.parse00DecimalFormat(product.getProfitpercentage())+"%");
			((TextView)view.findViewById(R.id.tv7)).setText(product.getMaxamountYuan()+"元");
			((TextView)view.findViewById(R.id.tv8)).setText(product.getMinamountYuan()+"元");
			((TextView)view.findViewById(R.id.tv9)).setText(product.getTimelimit()+"天");
			((TextView)view.findViewById(R.id.tv_dizengjine)).setText(product.getIncreamentYuan()+"元");
			((TextView)view.findViewById(R.id.tv_duifuri)).setText(product.getCashtime());
			((TextView)view.findViewById(R.id.tv_canpingjine)).setText(product.getSummoneyYuan()+"元");
			
			((TextView)view.findViewById(R.id.tv_jieshao)).setText(product.getProductdesc());
			listview = (ListView) findViewById(R.id.mListView);
			adapter = new BankDetailAdapter(RecommendDetailActivity.this,list);
			// The header is added before setAdapter, because older ListView versions reject
			// headers added after an adapter is set.
			listview.addHeaderView(view);
			listview.setAdapter(adapter);
		}
	}
	@Override
	public void onClick(View v) {
		// Only btn_buy is handled, and it opens the purchase screen; other ids fall through to
		// default and do nothing.
		switch (v.getId()) {
		case R.id.btn_buy:
			openActivity(RecommendPurchaseActivity.class);
			break;

		default:
			break;
		}
		
	}
	
	public void getvalidatebank() {

		APPlication.getApplication().getUser_2().getUserid();
		// Shows a progress dialog using the shared request queue and the same tag that is later
		// passed to doPostRequest.
		startProgressDialog(APPlication.getApplication().requestQueue,
				"getvalidatebank");
		final Map<String, Object> map = new HashMap<String, Object>();
		JSONArray array = null;
		try {
			String imei = Tools.getDeviceId(getApplicationContext());
			map.put("imei", imei);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			// request signature: MD5 of device id, timestamp and the shared salt
			String encrypt = imei + timestamp + "SIGN_SALT_PLACEHOLDER";
			map.put("encrypt", Tools.getMd532(encrypt));
			// The map becomes a single JSON object wrapped in a one-element array, and that
			// array's text is the request body.
			JSONObject jsonObject = new JSONObject(map);
			array = new JSONArray();
			array.put(jsonObject);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.getvalidatebank, array.toString(), "getvalidatebank",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						stopProgressDialog();
						try {
							if (!StringUtils.isEmpty(response)) {
								JSONObject jsonObject = new JSONObject(response);
								// status arrives as a string and is parsed to an int; a
								// non-numeric value throws and lands in the catch below.
								int code = Integer.valueOf(jsonObject
										.getString("status"));
								if (code == 1) {

									JSONArray jsonArray = jsonObject.getJSONArray("data");
									List<Bankz> listTemp = JSON.parseArray(jsonArray.toString(), Bankz.class);
									list.clear();
									list.addAll(listTemp);
									adapter.notifyDataSetChanged();
									
								} else {
									
									// A non-empty errormsg is shown directly; otherwise the
									// numeric errorcode is passed to Tools.parseReturnStust.
									if(!StringUtils.isEmpty(jsonObject.getString("errormsg"))){

										showShortToast(jsonObject.getString("errormsg"));
									}else{
										Tools.parseReturnStust(getApplicationContext(),Integer.valueOf(jsonObject
												.getString("errorcode")));
									}
								}
							}
						} catch (Exception e) {
							// Any parse failure shows the exception message and makes sure the
							// dialog is closed.
							e.printStackTrace();
							Tools.showToast(getApplicationContext(),e.getMessage());
							stopProgressDialog();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network-level failures from Volley show a fixed message and close the
						// dialog.
						Tools.showToast(getApplicationContext(),"请检查网络");
						stopProgressDialog();
					}
				});
	}
	
}
