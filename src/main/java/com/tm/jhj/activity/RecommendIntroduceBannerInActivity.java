/*
 * Shows the details of one product, fetched using the code passed in the launching intent, and
 * lets a signed-in user go on to buy it. The header refresh listener calls QueryProduct. A
 * successful response fills the shared product field, and setDetail then fills the views and
 * enables the controls. Tapping buy either opens the login screen or calls QueryTotleAssets, which
 * stores the user's assets and opens the purchase screen with the same product. Both requests post
 * a one-object JSON array signed with an MD5 of device id, timestamp and a fixed suffix.
 */
package com.tm.jhj.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class RecommendIntroduceBannerInActivity extends BaseActivity implements
		View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
		AbPullToRefreshView.OnFooterLoadListener {
	public Context context;

	public Button btn_buy;
	public TextView txt_money, txt_jl, txt_starttime, txt_endtime, txt_dateline,
			txt_fxjg;

	public TextView tv_ensurance;
	public TextView tv_num, tv_rate, tv_title, tv_sale, tv_sale1;

	public NoTouchSeekbar seek_progress;

	public Dialog calculateDialog;
	public UserDialog userDialog;

	/**
	 * Read once from the "code" extra and sent again on every pull-to-refresh.
	 */
	public String productID;
	/**
	 * 下拉刷新控件
	 * */
	private AbPullToRefreshView mAbPullToRefreshView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recomd_detail);
		context = this;
		Intent intent = getIntent();
		// getExtras() returns null when the intent carries no extras, so starting this screen
		// without a bundle throws here.
		productID = intent.getExtras().getString("code");
		init();
		// init must run before this, because it registers this activity as the header refresh
		// listener whose callback loads the product.
		mAbPullToRefreshView.headerRefreshing();
	}

	private void init() {
		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.title);
		title.setVisibility(View.VISIBLE);
		
		btn_buy = (Button) findViewById(R.id.btn_buy);
		btn_buy.setOnClickListener(this);
		// Buy, calculate and the detail row all start disabled because their click handlers read
		// product, which stays null until the first successful QueryProduct response; setDetail
		// enables them.
		btn_buy.setEnabled(false);

		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		mAbPullToRefreshView.setLoadMoreEnable(true);
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		Button btn_calculate = (Button) findViewById(R.id.btn_calculate);
		btn_calculate.setOnClickListener(this);
		btn_calculate.setEnabled(false);

		RelativeLayout rel_detail = (RelativeLayout) findViewById(R.id.rel_detail);
		rel_detail.setOnClickListener(this);
		rel_detail.setEnabled(false);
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
		txt_jl.setOnClickListener(this);
		userDialog = new UserDialog();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_buy:
			String userid = APPlication.getApplication().getUser_2()
					.getUserid();
			// An empty user id is treated as signed out, so the login screen opens instead of the
			// asset query.
			if (StringUtils.isEmpty(userid)) {
				openActivity(LoginActivity.class);
			} else {
				QueryTotleAssets(APPlication.getApplication().getUser_2()
						.getUserid());

			}
			break;
		case R.id.rel_detail:
			Bundle b = new Bundle();
			b.putSerializable("product", product);
			openActivity(RecommendDetailActivity.class, b, 0);

			break;

		case R.id.btn_calculate:
			calculateDialog = userDialog.initCalculateDialog(context,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							EditText et_1 = (EditText) calculateDialog
									.findViewById(R.id.et_1);
							// The handler returns without output while either field is empty or
							// the amount does not parse as a double.
							if (StringUtils.isEmpty(et_1.getText().toString()))
								return;
							EditText et_2 = (EditText) calculateDialog
									.findViewById(R.id.et_2);
							if (StringUtils.isEmpty(et_2.getText().toString()))
								return;
							TextView tv_bottom2 = (TextView) calculateDialog
									.findViewById(R.id.tv_bottom2);
							double money;
							try {
								money = Double.valueOf(et_1.getText()
										.toString());
							} catch (NumberFormatException e) {
								return;
							}
							// The day count comes from the product's time limit; the second field
							// is only checked for being non-empty.
							int day = Integer.valueOf(product.getTimelimit());
							DecimalFormat df = new DecimalFormat("#0.00");
							// Simple daily interest: 10000 at 7.3% for 30 days gives 10000 × 0.073
							// / 365 × 30 = 60, shown as "60.00".
							double profitpercentage = Double.valueOf(product
									.getProfitpercentage())/100 / 365;
							double sum = money * profitpercentage * (day);
							tv_bottom2.setText("" + df.format(sum));
						}
					}, product.getTimelimit());
			// Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's input fields bring up the soft
			// keyboard.
			calculateDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopProgressDialog();
		AppManager.getAppManager().finishActivity(
				RecommendIntroduceBannerInActivity.class);
	}

	/**
	 * Requires a non-null product, so it is only called after a successful QueryProduct parse. It
	 * enables the calculator and detail row, sets the buy button's label and enabled state, and
	 * fills the text views and sale progress bar.
	 */
	@SuppressWarnings("static-access")
	public void setDetail() {
		findViewById(R.id.btn_calculate).setEnabled(true);
		((RelativeLayout) findViewById(R.id.rel_detail)).setEnabled(true);

		// A start time later than now labels the button with that time and disables it. The state
		// checks below run afterwards and overwrite it when a state matches.
		if (Tools.bigThanCurrentTime(product.getStartdate())) {
			btn_buy.setText(Tools.getCurrentTime(product.getStartdate())
					+ " 开始");
			btn_buy.setEnabled(false);
		}

		// Each check runs in turn, and only PDT0004 enables buying. For example, a future start
		// date with state PDT0004 ends up enabled and labelled "立即购买". A state matching none of
		// these keeps the earlier label and enabled state.
		if (StringUtils.isEmpty(product.getProductstate())) {
			btn_buy.setText("暂未上线");
			btn_buy.setEnabled(false);
		}
		if ("PDT0001".equals(product.getProductstate())) {
			btn_buy.setText("待上线");
			btn_buy.setEnabled(false);
		}
		if ("PDT0002".equals(product.getProductstate())) {
			btn_buy.setText("待售中");
			btn_buy.setEnabled(false);
		}
		if ("PDT0003".equals(product.getProductstate())) {
			btn_buy.setText("取消上线");
			btn_buy.setEnabled(false);
		}
		if ("PDT0004".equals(product.getProductstate())) {
			btn_buy.setText("立即购买");
			btn_buy.setEnabled(true);
		}
		if ("PDT0005".equals(product.getProductstate())) {
			btn_buy.setText("暂停交易");
			btn_buy.setEnabled(false);
		}
		if ("PDT0006".equals(product.getProductstate())) {
			btn_buy.setText("售完");
			btn_buy.setEnabled(false);
		}
		if ("PDT0007".equals(product.getProductstate())) {
			btn_buy.setText("销售结束");
			btn_buy.setEnabled(false);
		}

		TextView title = (TextView) findViewById(R.id.title);
		title.setText(product.getProduct());

		double sp = 0.0;
		// A zero total amount skips the division and leaves the sold share at 0. Otherwise the
		// sold amount (empty or the literal "null" counts as "0") is divided by the total: 2500 of
		// 10000 gives 0.25, so the bar moves to 25.
		if (Double.valueOf(product.getSummoneyYuan()) == 0.0) {
			animSeekBar(0);
		} else {
			String totelsell = "0";
			if (!StringUtils.isEmpty(product.getTotalsellYuan())
					&& !product.getTotalsellYuan().equals("null")) {
				totelsell = product.getTotalsellYuan();
			}
			sp = (Double.valueOf(totelsell) / Double.valueOf(product
					.getSummoneyYuan()));
			animSeekBar((int) (sp * 100));
		}
		tv_title.setText(product.getProduct());
		tv_rate.setText(Tools.parse00DecimalFormat(product
				.getProfitpercentage()) + "%");
		// Uses sp, so the percentage text matches the bar value.
		tv_sale.setText("已出售  " + Tools.parse00DecimalFormat("" + sp * 100) + "%");
		tv_sale1.setText("可售  "
				+ Tools.parse00DecimalFormat(product.getQuantityYuan()) + "元");
		txt_dateline.setText(product.getTimelimit() + "天");
		txt_starttime.setText(Tools.getCurrentTime(product.getStartprofit()));
		txt_endtime.setText(Tools.getCurrentTime(product.getEndprofit()));
		txt_money.setText(product.getMinamountYuan() + "元");
		// An empty agency hides its view, but its text is still set.
		if (StringUtils.isEmpty(product.getProductagency()))
			txt_fxjg.setVisibility(View.GONE);
		txt_fxjg.setText(product.getProductagency());

		tv_ensurance.setText("账户资金安全由中国人民财产保险承保");
		TextView txt_fxdj = (TextView) findViewById(R.id.txt_fxdj);
		txt_fxdj.setText(Tools.paresRisk(product.getRisk()));
		TextView txt_hbffs = (TextView) findViewById(R.id.txt_fxfs);
		txt_hbffs.setText(product.getProfittype());
	}

	/**
	 * Runs a timer lasting per milliseconds with 10 ms ticks. Each tick sets progress to per minus
	 * the whole seconds left, which is per whenever less than a second remains; onFinish sets per
	 * as the final value. A value of 0 gives a zero-length timer that ends at 0.
	 */
	public void animSeekBar(final int per) {
		new CountDownTimer(per, 10) {
			@Override
			public void onTick(long millisUntilFinished) {
				seek_progress.setProgress((int) (per - millisUntilFinished
						/ 1000));
			}

			@Override
			public void onFinish() {
				seek_progress.setProgress(per);
			}
		}.start();
	}

	/**
	 * Only called from the buy button, after a user id is known and product is loaded.
	 */
	public void QueryTotleAssets(String userid) {
		startProgressDialog(APPlication.getApplication().requestQueue,
				"QueryTotleAssets");
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray array = null;
		try {
			map.put("userid", userid);

			String device_id = Tools.getDeviceId(this);
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			// The MD5 of device id + timestamp + a fixed suffix is sent as "encrypt" with those
			// same two values.
			map.put("encrypt",
					Tools.getMd532(device_id + timestamp + "YOUR_SIGN_SALT"));

			JSONObject jsonObject = new JSONObject(map);
			array = new JSONArray();
			array.put(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The body is the array's string form, for example
		// [{"userid":…,"imei":…,"timestamp":…,"encrypt":…}].
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.QueryTotleAssets, array.toString(),
				"QueryTotleAssets", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						stopProgressDialog();
						try {
							if (!StringUtils.isEmpty(response)) {
								JSONObject jsonObject = new JSONObject(response);
								// A missing or non-numeric status throws, which ends in the catch
								// below.
								int status = Integer.valueOf(jsonObject
										.getString("status"));
								if (status == 1) {
									JSONArray array = jsonObject
											.getJSONArray("data");

									Property property = new Property();
									// Only the first element of data is used. The Property
									// instance created on the line above is replaced by the parsed
									// one.
									property = JSON.parseObject(array
											.getJSONObject(0).toString(),
											Property.class);
									APPlication.getApplication().getUser_2()
											.setProperty(property);
									Bundle b = new Bundle();
									b.putSerializable("product", product);
									openActivity(RecommendPurchaseActivity.class, b, 0);
								} else {
									// getString throws JSONException when "errormsg" is absent,
									// which lands in the catch and shows the exception message
									// instead of the error code mapping.
									if (!StringUtils.isEmpty(jsonObject
											.getString("errormsg"))) {
										showShortToast(jsonObject
												.getString("errormsg"));
									} else {
										Tools.parseReturnStust(
												context,
												Integer.valueOf(jsonObject
														.getString("errorcode")));

									}
								}

							}
						} catch (Exception e) {
							// Parse failures show the exception text as a toast, and the progress
							// dialog is closed again.
							e.printStackTrace();
							showShortToast(e.getMessage());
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

	/**
	 * Shared between the network callbacks and the click handlers; replaced on every successful
	 * refresh.
	 */
	private Product product;

	public void QueryProduct(String productID) {
		startProgressDialog(APPlication.getApplication().requestQueue,
				"QueryProduct");
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray array = null;
		try {
			// An empty productID leaves out the productid key, while the other fields are still
			// sent.
			if (!StringUtils.isEmpty(productID)) {
				map.put("productid", productID);
			}

			String device_id = Tools.getDeviceId(getApplicationContext());
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			map.put("encrypt",
					Tools.getMd532(device_id + timestamp + "YOUR_SIGN_SALT"));

			JSONObject jsonObject = new JSONObject(map);
			array = new JSONArray();
			array.put(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.QueryProduct, array.toString(), "QueryProduct",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						stopProgressDialog();

						// Both indicators are finished before parsing, so the refresh header stops
						// even when the body is empty or has a non-1 status.
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();

						try {
							if (!StringUtils.isEmpty(response)) {
								JSONObject jsonObject = new JSONObject(response);
								int status = Integer.valueOf(jsonObject
										.getString("status"));
								if (status == 1) {
									JSONArray array = jsonObject
											.getJSONArray("data");

									// fastjson parses the first data element into a new Product,
									// and setDetail then redraws every view from it.
									product = JSON.parseObject(array
											.getString(0), Product.class);

									setDetail();
								} else {
									if (!StringUtils.isEmpty(jsonObject
											.getString("errormsg"))) {
										showShortToast(jsonObject
												.getString("errormsg"));
									} else {
										Tools.parseReturnStust(
												getApplicationContext(),
												Integer.valueOf(jsonObject
														.getString("errorcode")));

									}
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
							// Repeats the cleanup from the top of onResponse, so an exception
							// while parsing never leaves a spinner or refresh header running.
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						stopProgressDialog();
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
					}
				});
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// No paging is done here, so a footer pull finishes both indicators right away without a
		// request.
		mAbPullToRefreshView.onFooterLoadFinish();
		mAbPullToRefreshView.onHeaderRefreshFinish();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Each pull reloads the same product by the id taken from the intent.
		QueryProduct(productID);
	}

}
