/*
 * Detail screen for one investment, built from the Earning passed in the intent under "Earning".
 * On create it fills the order, start and end dates and the three-step timeline from that Earning,
 * then starts a header refresh, which runs QueryProduct. QueryProduct posts a signed request for
 * the product record. On status 1 it stores the Product, which the detail link passes on, and
 * shows principal, expected profit and the bank account. Each response path, including network
 * errors, closes the progress dialog and ends both refresh animations.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.Earning;
import com.tm.jhj.bean.Product;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.BankUtil;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.pullview.AbPullToRefreshView;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资产详情
 *
 */
public class AssetsDetailActivity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener
, AbPullToRefreshView.OnFooterLoadListener {
	public TextView txt_benjin, txt_yuqishouyi, txt_zhanghu;
	public Context context;
	public Earning earning;
	public Product product;
	RequestQueue requestQueue;

	private AbPullToRefreshView mAbPullToRefreshView = null;
	private TextView txt_service, txt_detail, tv_qixi, tv_daoqi, tv_touzibenjin;
	private TextView tv_timeline1, tv_timeline2, tv_timeline3;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assets_detail);
		init();
		action();
		// Showing the header refresh calls onHeaderRefresh, which loads the product.
		mAbPullToRefreshView.headerRefreshing();
	}

	@Override
	public void onDestroy() {
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
	
	private void action() {
		txt_service.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AssetsDetailActivity.this,WebViewHorizontal.class);
				// Appends the earning's property id as the pid query parameter of the contract
				// page.
				intent.putExtra("url", "http://www.wealth-portal.example/Economy/app/aggrement.do?pid="+earning.getPropertyid());
				intent.putExtra("title","电子合同");
				startActivity(intent);
			}
		});
		txt_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					Bundle bundle=new Bundle();
					// product is set only by a successful QueryProduct response.
					bundle.putSerializable("product", product);
					openActivity(RecommendDetailActivity.class, bundle,0);
			}
		});
		
	}

	private void init() {
		context=this;
		requestQueue = Volley.newRequestQueue(this);
		// The Earning extra is used at once for the title and dates below, so the caller must
		// supply it.
		earning=(Earning) getIntent().getSerializableExtra("Earning");
		TextView tv_back=(TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText(earning.getProduct());

		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);

		mAbPullToRefreshView.setLoadMoreEnable(true);
		mAbPullToRefreshView.setPullRefreshEnable(true);

		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

		txt_benjin =(TextView) findViewById(R.id.txt_benjin);
		txt_yuqishouyi =(TextView) findViewById(R.id.txt_yuqishouyi);
		txt_zhanghu =(TextView) findViewById(R.id.txt_zhanghu);
		txt_service=(TextView) findViewById(R.id.txt_service);
		txt_detail=(TextView) findViewById(R.id.txt_detail);
		tv_touzibenjin=(TextView) findViewById(R.id.tv_touzibenjin);
		tv_qixi=(TextView) findViewById(R.id.tv_qixi);
		tv_daoqi=(TextView) findViewById(R.id.tv_daoqi);
		tv_timeline3=(TextView) findViewById(R.id.tv_timeline3);
		tv_timeline2=(TextView) findViewById(R.id.tv_timeline2);
		tv_timeline1=(TextView) findViewById(R.id.tv_timeline1);
		// Dates arrive in Tools.getFormat1() and are shown in getFormatYear(); a parse failure
		// only leaves that view's layout text.
		try {
			tv_touzibenjin.setText(Tools.getFormatYear().format(Tools.getFormat1().parse(earning.getOrdercomplete())));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// Start and end dates share one try, so a bad start date also leaves the end date
			// unset.
			tv_qixi.setText(Tools.getFormatYear().format(Tools.getFormat1().parse(earning.getStartprofit())));
			tv_daoqi.setText(Tools.getFormatYear().format(Tools.getFormat1().parse(earning.getEndprofit()))+"后3个工作日内回款");
		} catch (Exception e) {
			e.printStackTrace();
		}
		drawTimeLine();
	}
	
	/**
	 * 画时间线状态
	 */
	public void drawTimeLine(){
		// All three steps are selected first, then later steps are cleared by where now falls
		// between the start and end of the profit period.
		try {
			long lastDayTime = Tools.getFormat1().parse(earning.getEndprofit()).getTime();
			long startDayTime = Tools.getFormat1().parse(earning.getStartprofit()).getTime();
			long curruntTime = System.currentTimeMillis();
			
			tv_timeline3.setSelected(true);
			tv_timeline1.setSelected(true);
			tv_timeline2.setSelected(true);
			// Past the end date all three steps stay selected; midway only step three is cleared;
			// before the start (or exactly on a boundary) steps two and three are cleared.
			if(lastDayTime<curruntTime){
				tv_timeline3.setSelected(true);
			}
			else if(startDayTime<curruntTime & lastDayTime>curruntTime ){
				tv_timeline3.setSelected(false);
				
			}else{
				tv_timeline3.setSelected(false);
				tv_timeline2.setSelected(false);			
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Loading more fetches nothing here; it only ends both the footer and header animations.
		mAbPullToRefreshView.onFooterLoadFinish();
		mAbPullToRefreshView.onHeaderRefreshFinish();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		QueryProduct();
	}
	
	public void QueryProduct(){
		startProgressDialog(APPlication.getApplication().requestQueue, "QueryProduct");
		Map<String, Object> param=new HashMap<String, Object>();
		JSONArray array = null;
		try {
			param.put("productid", earning.getProductid());
			// Asks for one record starting at position 1, since only one product is needed.
			param.put("querycount", 1);
			param.put("querystart", 1);
			String imei=Tools.getDeviceId(this);
			param.put("imei", imei);
			String time=Tools.getCurrentTime();
			param.put("timestamp",time);
			// The signature is Tools.getMd532 over the device id, then the timestamp, then a fixed
			// salt string, in that order.
			String encrypt=Tools.getMd532(imei+time+"YOUR_SIGN_SALT");
			param.put("encrypt", encrypt);
			JSONObject object2=new JSONObject(param);
			array=new JSONArray();
			array.put(object2);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.QueryProduct,array.toString(), "", new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
						try {
							if(!StringUtils.isEmpty(response)){
								JSONObject jsonObject=new JSONObject(response);
								// The status arrives as a string and is parsed to an int; only 1
								// counts as success.
								int status=Integer.valueOf(jsonObject.getString("status"));
								if(status==1){
									JSONArray jsonArray=jsonObject.getJSONArray("data");
									// Only the first element of data is parsed into the Product.
									product=JSON.parseObject(jsonArray.getString(0),Product.class);
									txt_benjin.setText(earning.getQuantityYuan()+"元");
									txt_yuqishouyi.setText(earning.getExpectedprofitYuan()+"元");
									try {
										// The bank name is looked up from the card's first six
										// digits, and the label ends with its last four, e.g. a
										// 16-digit card shows digits 13 to 16.
										String bankName=BankUtil.getNameOfBank(earning.getCardnumber().substring(0, 6).toCharArray(),0);
										txt_zhanghu.setText(bankName+"(尾号"+earning.getCardnumber().substring(earning.getCardnumber().length()-4, earning.getCardnumber().length())+")");
									} catch (Exception e) {
										e.printStackTrace();
									}
									try {
										// Replaces the order date set in init with the product's
										// start date.
										tv_touzibenjin.setText(Tools.getFormatYear().format(Tools.getFormat1().parse(product.getStartdate())));
									} catch (Exception e) {
										e.printStackTrace();
									}
								}else{
									// A non-empty errormsg is shown as a toast; otherwise the
									// numeric errorcode is handed to Tools.parseReturnStust.
									if(!StringUtils.isEmpty(jsonObject.getString("errormsg"))){
										showShortToast(jsonObject.getString("errormsg"));
									}else{
										Tools.parseReturnStust(getApplicationContext(),Integer.valueOf(jsonObject.getString("errorcode")));
									}
								}
							}
						} catch (Exception e) {
							// Any parse or missing-key error still closes the dialog and both
							// animations.
							e.printStackTrace();
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network error closes the dialog and animations without showing any
						// message.
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
					}
				});
	}
}
