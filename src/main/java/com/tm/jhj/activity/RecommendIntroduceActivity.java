/*
 * Shows one product passed in the launching intent under the extra "product": it fills the labels
 * and a sales-progress bar, and sets the buy button's text and enabled state from the product's
 * start date and state code. Pull-to-refresh fetches the same product again by id through
 * QueryProduct, then reruns initView and data on the new copy. Tapping buy sends a logged-out user
 * to login. Otherwise QueryTotleAssets loads the user's assets into the shared user object and
 * only then opens the purchase screen. Both requests sign the device id and timestamp with
 * ENCRYPT_SALT and keep a progress dialog up until a response or error arrives.
 */
package com.tm.jhj.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.Product;
import com.tm.jhj.bean.Property;
import com.tm.jhj.net.Network;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.dialog.UserDialog;
import com.tm.jhj.view.page.NoTouchSeekbar;
import com.tm.jhj.view.pullview.AbPullToRefreshView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

/**
 * Product detail screen with purchase entry and profit calculator.
 */
public class RecommendIntroduceActivity extends BaseActivity implements View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	// Salt appended to device id and timestamp for the request signature
	private static final String ENCRYPT_SALT = "SIGN_SALT_PLACEHOLDER";

	/**
	 * initView rewrites this button's text and enabled state on every render.
	 */
	public Button btn_buy;

	public Context context;
	public TextView tv_rate;
	public TextView tv_num;
	public TextView tv_sale;
	public TextView tv_sale1;
	public TextView txt_dateline;
	public TextView txt_starttime;
	public TextView txt_endtime;
	public TextView tv_ensurance;
	public TextView txt_money;
	public TextView txt_fxjg;
	public TextView txt_fxdj;
	public TextView txt_jl;
	/**
	 * Set from the intent in init and replaced by each successful QueryProduct; every view method
	 * reads it without a null check, so it must be set before initView or setDetail runs.
	 */
	private Product product;
	public UserDialog userDialog;
	/**
	 * Kept in a field so the calculate listener can look up the input and result views inside the
	 * dialog it belongs to.
	 */
	public Dialog calculateDialog;

	private AbPullToRefreshView mAbPullToRefreshView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_recomd_detail);
		// When offline, the activity closes before init, so no views are bound and it is never
		// added to AppManager.
		if (!Network.isConnected(getApplicationContext())) {
			finish();
			return;
		} else {
			// Order matters: init reads the product and binds the views that initView and data
			// then fill.
			init();
			initView();
			data();
			AppManager.getAppManager().addActivity(this);
		}

	}

	private void initView() {
		((TextView) findViewById(R.id.title)).setText(product.getProduct());

		// A future start date disables buying and shows the start time, but the state checks below
		// run afterwards, so a matching state code overrides this text and flag.
		if (Tools.bigThanCurrentTime(product.getStartdate())) {
			btn_buy.setText(Tools.getCurrentTime(product.getStartdate()) + " 开始");
			btn_buy.setEnabled(false);

		}
		// An empty state leaves the button disabled and returns before the equals calls below
		// would run on it.
		if (StringUtils.isEmpty(product.getProductstate())) {
			btn_buy.setText("暂未上线");
			btn_buy.setEnabled(false);
			return;
		}
		if(product.getProductstate().equals("PDT0001")){
			btn_buy.setText("待上线");
			btn_buy.setEnabled(false);
		}
		
		if(product.getProductstate().equals("PDT0002")){
			btn_buy.setText("待售中");
			btn_buy.setEnabled(false);
		}
		if(product.getProductstate().equals("PDT0003")){
			btn_buy.setText("取消上线");
			btn_buy.setEnabled(false);
		}
		
		// PDT0004 is the only state code that enables the button.
		if(product.getProductstate().equals("PDT0004")){
			btn_buy.setText("立即购买");
			btn_buy.setEnabled(true);
		}
		if(product.getProductstate().equals("PDT0005")){
			btn_buy.setText("暂停交易");
			btn_buy.setEnabled(false);
		}
		if(product.getProductstate().equals("PDT0006")){
			btn_buy.setText("售完");
			btn_buy.setEnabled(false);
		}
		if(product.getProductstate().equals("PDT0007")){
			btn_buy.setText("销售结束");
			btn_buy.setEnabled(false);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		stopProgressDialog();
		// Pairs with the addActivity call in onCreate.
		AppManager.getAppManager().finishActivity(
				RecommendIntroduceActivity.class);

	}

	private void init() {
		context = this;
		product = (Product) getIntent().getSerializableExtra("product");
		TextView tv_back = (TextView) findViewById(R.id.back);

		tv_back.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		btn_buy = (Button) findViewById(R.id.btn_buy);
		btn_buy.setOnClickListener(this);
		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		mAbPullToRefreshView.setLoadMoreEnable(true);
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

		((Button) findViewById(R.id.btn_calculate)).setOnClickListener(this);
		RelativeLayout rel_detail = (RelativeLayout) findViewById(R.id.rel_detail);
		rel_detail.setOnClickListener(this);
		seek_progress = (NoTouchSeekbar) findViewById(R.id.seek_progress);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_rate = (TextView) findViewById(R.id.tv_rate);
		tv_num = (TextView) findViewById(R.id.tv_num);
		tv_sale = (TextView) findViewById(R.id.tv_sale);
		tv_sale1 = (TextView) findViewById(R.id.tv_sale1);
		txt_dateline = (TextView) findViewById(R.id.txt_dateline);
		txt_starttime = (TextView) findViewById(R.id.txt_starttime);
		txt_endtime = (TextView) findViewById(R.id.txt_endtime);
		txt_money = (TextView) findViewById(R.id.txt_money);
		tv_ensurance = (TextView) findViewById(R.id.tv_ensurance);
		txt_fxjg = (TextView) findViewById(R.id.txt_fxjg);
		txt_jl = (TextView) findViewById(R.id.txt_jl);
		txt_fxdj = (TextView) findViewById(R.id.txt_fxdj);
		try {
		if(StringUtils.isEmpty(product.getTokensdiscount())){
			
			txt_jl.setVisibility(View.GONE);
		}else{
			txt_jl.setVisibility(View.GONE);
			txt_jl.setText("购买100元赠送"+product.getTokensdiscount()+"元");
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		txt_jl.setOnClickListener(this);
		userDialog = new UserDialog();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_buy:
			// An empty user id counts as logged out.
			String iSlogon = APPlication.getApplication().getUser_2().getUserid();
			if (StringUtils.isEmpty(iSlogon)) {
				openActivity(LoginActivity.class);
			}else {
				QueryTotleAssets(APPlication.getApplication().getUser_2().getUserid());

			}
			break;
		case R.id.btn_calculate:
			// The listener needs both fields non-empty, but it takes the amount from et_1 and the
			// day count from the product's timelimit. It computes simple daily interest: amount ×
			// annual percent / 100 / 365 × days. For example, 10000 at 7.2 for 30 days gives 21600
			// / 365 = 59.178..., shown as 59.18 by the #0.00 pattern.
			calculateDialog = userDialog.initCalculateDialog(context, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					EditText et_1 = (EditText) calculateDialog.findViewById(R.id.et_1);
					if (!StringUtils.isEmpty(et_1.getText().toString())) {
						EditText et_2 = (EditText) calculateDialog.findViewById(R.id.et_2);
						if (!StringUtils.isEmpty(et_2.getText().toString())) {
							TextView tv_bottom2 = (TextView) calculateDialog.findViewById(R.id.tv_bottom2);
							double money;
							try {
								money = Double.valueOf(et_1.getText().toString());
							} catch (NumberFormatException e) {
								showShortToast("请输入正确的金额");
								return;
							}
							// Amounts above 100,000,000 get a toast instead of a result; exactly
							// 100,000,000 is accepted.
							if (money > 100000000) {
								showShortToast("请输入小于1亿的金额");
							} else {
								int day = Integer.valueOf(product.getTimelimit());
								DecimalFormat df = new DecimalFormat("#0.00");
								double profitpercentage = Double.valueOf(product.getProfitpercentage()) / 100 / 365;
								double sum = money * profitpercentage * day;

								tv_bottom2.setText(df.format(sum));
							}
						}
					}
				}
			}, product.getTimelimit());
			// Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard show for the dialog's EditText
			// fields.
			calculateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			break;
		case R.id.rel_detail:
			Bundle b = new Bundle();
			b.putSerializable("product", product);
			// The detail screen receives the same product under the same "product" key.
			openActivity(RecommendDetailActivity.class, b, 0);
			break;
		default:
			break;
		}
	}

	public NoTouchSeekbar seek_progress;
	public TextView tv_title;

	private void data() {
		setDetail();
	}

	public void setDetail() {
		double sp = 0;
		// A zero total skips the division and leaves both the bar and the sold percentage at 0.
		if (Double.valueOf(product.getSummoneyYuan()) == 0) {
			animSeekBar(0);
		} else {
			String totelsell = "0";
			// A missing sold amount, or the literal text "null", counts as 0.
			if(!StringUtils.isEmpty(product.getTotalsellYuan())&&!product.getTotalsellYuan().equals("null")){
				totelsell = product.getTotalsellYuan();
			}
			// For example, 2500 sold out of 10000 gives 0.25, so the bar animates to 25 and the
			// sold label shows 25 through Tools.parse00DecimalFormat.
			sp = Double.valueOf(totelsell) / Double.valueOf(product.getSummoneyYuan());
			animSeekBar((int) (sp * 100));
		}

		tv_title.setText(product.getProduct());
		tv_rate.setText(Tools.parse00DecimalFormat(product.getProfitpercentage()) + "%");
		tv_sale.setText("已出售  " + Tools.parse00DecimalFormat(sp * 100 + "") + "%");
		tv_sale1.setText("可售  " + Tools.parse00DecimalFormat(product.getQuantityYuan()) + "元");
		txt_dateline.setText(product.getTimelimit() + "天");
		txt_starttime.setText(Tools.getCurrentTime(product.getStartprofit()));
		txt_endtime.setText(Tools.getCurrentTime(product.getEndprofit()));
		txt_money.setText(product.getMinamountYuanNoPoint() + "元");
		// An empty agency hides its row; setText still runs on the hidden view.
		if (StringUtils.isEmpty(product.getProductagency())) {
			txt_fxjg.setVisibility(View.GONE);

		}
		txt_fxjg.setText(product.getProductagency());
		tv_ensurance.setText("账户资金安全由中国人民财产保险承保");
		txt_fxdj.setText(Tools.paresRisk(product.getRisk()));
		((TextView) findViewById(R.id.txt_fxfs)).setText(product.getProfittype());
	}

	public void animSeekBar(final int per) {
		// per is used both as the timer length in milliseconds, with a tick every 10 ms, and as
		// the target progress; onFinish always sets the bar exactly to per.
		CountDownTimer countDownTimer = new CountDownTimer(per, 10) {
			@Override
			public void onTick(long millis) {
				seek_progress.setProgress((int) (per - millis / 1000));
			}

			@Override
			public void onFinish() {

				seek_progress.setProgress(per);

			}
		};
		countDownTimer.start();
	}

	public void QueryTotleAssets(String userid) {

		// The dialog stays up until onResponse or onErrorResponse stops it.
		startProgressDialog(APPlication.getApplication().requestQueue, "QueryTotleAssets");

		Map<String, Object> map = new HashMap();
		JSONArray array = null;
		try {
			map.put("userid", userid);
			String device_id = Tools.getDeviceId(this);
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			// The signature is the Tools.getMd532 hash of device id + timestamp + salt, and the
			// same device id and timestamp travel in the imei and timestamp fields.
			map.put("encrypt", Tools.getMd532(device_id + timestamp + ENCRYPT_SALT));
			JSONObject jsonObject = new JSONObject(map);
			array = new JSONArray();
			// The request body is a one-element JSON array holding the parameter object.
			array.put(jsonObject);
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.QueryTotleAssets, array.toString(), "QueryTotleAssets", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				stopProgressDialog();
				try {
					if (!StringUtils.isEmpty(response)) {
						JSONObject jsonObject = new JSONObject(response);
						// A status of 1 means success. org.json getString throws when a key is
						// missing, and that lands in the catch, which shows the network toast.
						int i = Integer.valueOf(jsonObject.getString("status"));
						if (i == 1) {
							JSONArray array = jsonObject.getJSONArray("data");
							Property property;
							property = new Property();
							// Only the first element of data is read.
							property = JSON.parseObject(array.getJSONObject(0).toString(), Property.class);
							// The assets are stored on the shared user object before the purchase
							// screen is opened.
							APPlication.getApplication().getUser_2().setProperty(property);
							Bundle b = new Bundle();
							b.putSerializable("product", product);
							
							openActivity(RecommendPurchaseActivity.class, b, 0);
						} else {
							// A non-empty server message is shown as is; otherwise the numeric
							// errorcode goes to Tools.parseReturnStust.
							if (!StringUtils.isEmpty(jsonObject.getString("errormsg"))) {

								showShortToast(jsonObject.getString("errormsg"));
							} else {
								Tools.parseReturnStust(context, Integer.valueOf(jsonObject.getString("errorcode")));
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					showShortToast("请检查网络");
					stopProgressDialog();
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				showShortToast("请检查网络");
				stopProgressDialog();

			}
		});
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// A single product has no further pages, so a footer pull just ends both indicators at
		// once.
		mAbPullToRefreshView.onFooterLoadFinish();
		mAbPullToRefreshView.onHeaderRefreshFinish();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		QueryProduct();
	}

	@Override
	protected void onResume() {

		// Puts the list into its header-refreshing state on every resume, the first one included,
		// before the base class resumes.
		mAbPullToRefreshView.headerRefreshing();
		
		super.onResume();
	}

	public void QueryProduct() {

		startProgressDialog(APPlication.getApplication().requestQueue, "QueryProduct");

		Map<String, Object> map = new HashMap();
		//productid (string, optional): 产品id ,querycount (int, optional): 查询数量 ,querystart (int, optional): 开始位置 ,
		JSONArray array = null;
		try {
			// Asks for one record starting at position 1, filtered by this product's id.
			map.put("productid",product.getProductid());
			map.put("querycount", 1);
			map.put("querystart", 1);
			String device_id = Tools.getDeviceId(this);
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			map.put("encrypt", Tools.getMd532(device_id + timestamp + ENCRYPT_SALT));
			JSONObject jsonObject = new JSONObject(map);
			array = new JSONArray();
			array.put(jsonObject);
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.QueryProduct, array.toString(), "", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// The dialog and indicators are stopped before parsing, so they clear even for an
				// empty or unparsable body; the catch and the error listener repeat the same
				// calls.
				stopProgressDialog();
				mAbPullToRefreshView.onFooterLoadFinish();
				mAbPullToRefreshView.onHeaderRefreshFinish();
				try {
					if (!StringUtils.isEmpty(response)) {
						JSONObject jsonObject = new JSONObject(response);
						int i = Integer.valueOf(jsonObject.getString("status"));
						if (i == 1) {
							JSONArray array = jsonObject.getJSONArray("data");
							// The refreshed product replaces the field, then initView and data
							// redraw the button, every label and the progress bar from it.
							product = JSON.parseObject(array.getString(0), Product.class);
							initView();
							data();
						} else {
							if (!StringUtils.isEmpty(jsonObject.getString("errormsg"))) {

								showShortToast(jsonObject.getString("errormsg"));
							} else {
								Tools.parseReturnStust(getApplicationContext(), Integer.valueOf(jsonObject.getString("errorcode")));
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					stopProgressDialog();
					mAbPullToRefreshView.onFooterLoadFinish();
					mAbPullToRefreshView.onHeaderRefreshFinish();
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure here only clears the dialog and indicators; unlike
				// QueryTotleAssets, it shows no toast.
				stopProgressDialog();
				mAbPullToRefreshView.onFooterLoadFinish();
				mAbPullToRefreshView.onHeaderRefreshFinish();

			}
		});
	}
}
