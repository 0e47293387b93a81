/*
 * Shows a purchase form for the product passed in the intent and checks the entered amount before
 * handing off to payment. On creation it checks the login, then queries the user's total assets,
 * then fetches the bound bank cards. A successful asset reply stores a Property on the application
 * user and fills in the product details. The first bound card becomes the payment card and enables
 * the next button. Each edit to the amount recomputes the expected earnings. A valid submit opens
 * RecommendPayActivity with the card, the product and the amount, and pulling the header down
 * repeats both queries.
 */
package com.tm.jhj.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.Card;
import com.tm.jhj.bean.Product;
import com.tm.jhj.bean.Property;
import com.tm.jhj.net.Network;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.util.UniversalImageLoaderOptions;
import com.tm.jhj.view.dialog.UserDialog;
import com.tm.jhj.view.pullview.AbPullToRefreshView;
import com.tm.jhj.view.pullview.AbPullToRefreshView.OnFooterLoadListener;
import com.tm.jhj.view.pullview.AbPullToRefreshView.OnHeaderRefreshListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

public class RecommendPurchaseActivity extends BaseActivity implements
		OnClickListener, OnHeaderRefreshListener, OnFooterLoadListener {
	public Context context;
	private AbPullToRefreshView mAbPullToRefreshView = null;

	public UserDialog userDialog;
	
	public CheckBox cb_argee;
	public TextView tv_keshou, tv_gmrs, tv_yigou, tv_title1, tv_startqx,
			tv_time, tv_mymoney, tv_private;
	public EditText ed_gmje, ed_yjsy;

	/**
	 * Read from the "product" intent extra in init; the hint, the detail labels, every amount
	 * check and the earnings calculation read it.
	 */
	public Product product;

	public Button btn_next;

	public LinearLayout lin_bangka, rel_syyhk;

	public TextView tv_bank_money, tv_bank;

	/**
	 * Stays null until getbindbankcard returns a non-empty list or CardActivity returns a card;
	 * the agreement checkbox enables the next button only while this is non-null.
	 */
	public Card card;

	public Dialog toastDialog;
	
	/**
	 * Volley queue owned by this screen, used as the progress-dialog queue for the bank card
	 * request and stopped in onDestroy.
	 */
	RequestQueue requestQueue;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recomd_purchase1);
		// init must run first, because it looks up tv_private and product, which action uses.
		init();
		action();
		showLogin();
		getbindbankcard();
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
		AppManager.getAppManager().finishActivity(RecommendPurchaseActivity.class);
		
	};
	/**
	 * Opens AgreementActivity with the product id so the user can read the service agreement that
	 * the checkbox confirms.
	 */
	private void action() {
		tv_private.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle b = new Bundle();
				b.putString("productid", product.getProductid());
				openActivity(AgreementActivity.class, b, 0);

			}
		});
	}

	private void init() {
		context = this;
		requestQueue = Volley.newRequestQueue(this);
		product = (Product) getIntent().getSerializableExtra("product");

		TextView tv_back = (TextView) findViewById(R.id.back);
		tv_back.setVisibility(View.VISIBLE);

		((TextView) findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("购买产品");
		
		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		mAbPullToRefreshView.setLoadMoreEnable(true);
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.
				getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.
				getResources().getDrawable(R.drawable.progress_circular));


		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(this);

		// Kept disabled until a card is known, so a submit cannot start before getbindbankcard or
		// the card picker sets card.
		btn_next.setEnabled(false);

		tv_keshou = (TextView) findViewById(R.id.tv_keshou);
		tv_private = (TextView) findViewById(R.id.tv_private);
		tv_yigou = (TextView) findViewById(R.id.tv_yigou);
		tv_title1 = (TextView) findViewById(R.id.tv_title1);
		tv_gmrs = (TextView) findViewById(R.id.tv_gmrs);
		tv_startqx = (TextView) findViewById(R.id.tv_startqx);
		tv_time = (TextView) findViewById(R.id.tv_time);

		tv_mymoney = (TextView) findViewById(R.id.tv_mymoney);

		ed_gmje = (EditText) findViewById(R.id.ed_gmje);

		cb_argee = (CheckBox) findViewById(R.id.cb_argee);
		// Starts checked, so the agreement check in onClick passes unless the user unchecks it;
		// unchecking also disables the next button.
		cb_argee.setChecked(true);
		cb_argee.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					if (card != null) {
						btn_next.setEnabled(true);
					}else{
						btn_next.setEnabled(false);
					}
				} else {
					btn_next.setEnabled(false);
				}
			}
		});

		ed_gmje.setHint(product.getMinamountYuanNoPoint() + "元起每"
				+ product.getIncreamentYuanNoPoint() + "元累加");

		ed_gmje.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// calut throws and swallows NumberFormatException on empty text, which would leave
				// the old earnings shown, so the field is cleared here first.
				if (StringUtils.isEmpty(ed_gmje.getText().toString())) {
					ed_yjsy.setText("");
				}
				calut();
			}
		});

		// Looked up after the watcher is attached; this holds only because the watcher fires on
		// later edits and not during init.
		ed_yjsy = (EditText) findViewById(R.id.ed_yjsy);
		ed_yjsy.setEnabled(false);

		rel_syyhk = (LinearLayout) findViewById(R.id.rel_syyhk);
		lin_bangka = (LinearLayout) findViewById(R.id.lin_bangka);
		rel_syyhk.setOnClickListener(this);
		lin_bangka.setOnClickListener(this);

		lin_bangka.setVisibility(View.VISIBLE);
		rel_syyhk.setVisibility(View.GONE);

		tv_bank_money = (TextView) findViewById(R.id.tv_bank_money);
		tv_bank = (TextView) findViewById(R.id.tv_bank);
		
		userDialog = new UserDialog();

	}

	/**
	 * Called only after a successful asset response; if the start date cannot be parsed, only the
	 * start label keeps its old text.
	 */
	public void setDetatil() {
		tv_keshou.setText("可售"
				+ Tools.parse00DecimalFormat(product.getQuantityYuan()) + "元");
		tv_yigou.setText("已购" + product.getBuyer() + "人");
		tv_title1.setText(product.getProduct());
		tv_gmrs.setText(Tools.parse00DecimalFormat(product.getProfitpercentage())
				+ "%");
		try {
			tv_startqx.setText(Tools.getFormatYear().format(
					Tools.getFormat1().parse(product.getStartprofit()))
					+ "起息");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		tv_time.setText("期限" + product.getTimelimit() + "天");
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both card rows open CardActivity with request code 1, which onActivityResult matches to
		// take the chosen card.
		case R.id.rel_syyhk:
		case R.id.lin_bangka:
			openActivityForResult(CardActivity.class, 1);
			break;
		case R.id.btn_next:

			// 立即支付按钮
			if (!Network.isConnected(context)) {
				showShortToast("请检查网络");
				return;
			}
			String str_gmje = ed_gmje.getText().toString();
			// Rejects input that is empty or has no digit at all.
			if (StringUtils.isEmpty(str_gmje)
					|| !str_gmje.matches(".*\\d.*")) {
				showShortToast("请输入购买金额");
				return;
			}
			
			if(!cb_argee.isChecked()){
				showShortToast("请勾选服务协议");
				return;
			}

			// 可售资金小于购买金额
			if (Double.valueOf(str_gmje) > Double.valueOf(Tools
					.parse00DecimalFormat(product.getQuantityYuan()))) {
				showShortToast("超过可售金额");
				return;
			}
			// 购买金额小于最小购买金额
			if (Double.valueOf(str_gmje) < Double.valueOf(product
					.getMinamountYuan())) {
				showShortToast("购买金额需要大于最小购买金额");
				return;
			}
			// 购买累加金额需为累加金额的倍数，且大于等于起购金额
			double allz = Double.valueOf(str_gmje)
					- Double.valueOf(product.getMinamountYuanNoPoint());
			double inc = Double.valueOf(product.getIncreamentYuanNoPoint());
			if (allz % inc != 0) {
				showShortToast("购买金额需大于或等于起购金额，且为累加金额的整数倍");
				return;
			}

			
			
			// 购买金额大于银行单次限额
			String singlelimit = card.getSinglelimit();
			if (Double.valueOf(str_gmje) > Double.valueOf(singlelimit)) {
				// Goes over the card's single-payment limit, so a dialog tells the user to split
				// the purchase; its only button just dismisses it.
				toastDialog = userDialog.initToastDialog(this, "温馨提示", "请分次购买",
						"所选银行卡单笔限额" + singlelimit, "好的",
						null, new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								toastDialog.dismiss();
							}
						}, null);
				toastDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				return;
			}

			if (Double.valueOf(str_gmje) > Double.valueOf(product
					.getMaxamountYuan())) {
				showShortToast("购买金额需要小于最大购买金额");
				return;
			}
			// Login is checked again at submit; an empty userid opens the login screen instead of
			// payment.
			String userid = APPlication.getApplication().getUser_2()
					.getUserid();
			if (StringUtils.isEmpty(userid)) {
				openActivity(LoginActivity.class);
			} else {
				if (card == null) {
					showShortToast("请选择银行卡");
					return;
				}
				Bundle b = new Bundle();
				b.putSerializable("card", card);
				b.putSerializable("product", product);
				// Amount is sent as a double under the key "fukuan" together with the card and
				// product.
				b.putDouble("fukuan", Double.valueOf(str_gmje));// 购买金额
				openActivity(RecommendPayActivity.class, b, 0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the card picker; data is null when the user leaves without choosing,
		// and then the current card stays.
		if (requestCode == 1) {
			if (data != null) {
				card = (Card) data.getExtras().getSerializable("card");
				tv_bank.setText(card.getCard_name() + "(尾号" + card.getCard_last()
						+ ")");
				tv_bank_money.setText("单笔限额" + card.getSinglelimit() + "每日限额"
						+ card.getOnedaylimit());
				lin_bangka.setVisibility(View.GONE);
				rel_syyhk.setVisibility(View.VISIBLE);
				// Enables the button without looking at the agreement checkbox; onClick still
				// checks the box on submit.
				btn_next.setEnabled(true);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens the login screen when there is no user id, otherwise starts the asset query that ends
	 * in setDetatil.
	 */
	private void showLogin() {
		String userid = APPlication.getApplication().getUser_2().getUserid();
		if (StringUtils.isEmpty(userid)) {
			openActivity(LoginActivity.class);
		} else {
			QueryTotleAssets(APPlication.getApplication().getUser_2()
					.getUserid());
		}
	}

	/**
	 * Expected earnings = amount × (annual percent / 100 / 365) × days. Example: 10000 at 5% for
	 * 90 days gives 10000 × 0.000136986 × 90 ≈ 123.29. Invalid or empty input is caught and leaves
	 * the field unchanged.
	 */
	public void calut() {
		try {
			double money = Double.valueOf(ed_gmje.getText().toString());// 购买金额
			int day = Integer.valueOf(product.getTimelimit());// 期限
			DecimalFormat df = new DecimalFormat("#0.00");
			double profitpercentage = Double.valueOf(product
					.getProfitpercentage()) / 100 / 365;// 日收益率
			double sum = money * profitpercentage * day;// 收益
			ed_yjsy.setText(df.format(sum));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 查询总资产
	 */
	public void QueryTotleAssets(String userid) {
		// Uses the application-wide request queue under the "QueryTotleAssets" tag for the
		// progress dialog.
		startProgressDialog(APPlication.getApplication().requestQueue,"QueryTotleAssets");
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray array = null;
		try {
			map.put("userid", userid);
			String device_id = Tools.getDeviceId(this);
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);// 获取当前时间
			// Signature is the 32-character MD5 of device id + timestamp + a fixed suffix; the
			// request body is a JSON array that holds this one object.
			map.put("encrypt",
					Tools.getMd532(device_id + timestamp + "SIGN_SALT_PLACEHOLDER"));// 转换成32位MD5码
			JSONObject jsonObject = new JSONObject(map); // 将HashMap转成JSONObject
			array = new JSONArray();
			array.put(jsonObject);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
				webUtil.QueryTotleAssets, array.toString(), "QueryTotleAssets",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// This request also serves the pull-down refresh, so both refresh
						// indicators are finished whatever the outcome.
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
						stopProgressDialog();
						try {
							if (!StringUtils.isEmpty(response)) {
								JSONObject jsonObject = new JSONObject(response);
								int status = Integer.valueOf(jsonObject
										.getString("status"));
								// Status 1 is success: the first element of data is parsed as a
								// Property and stored on the application user. Any other status
								// shows errormsg when present, otherwise the numeric errorcode
								// goes to Tools.parseReturnStust.
								if (status == 1) {
									JSONArray array = jsonObject
											.getJSONArray("data");
									Property property = new Property();
									property = JSON.parseObject(array
											.getJSONObject(0).toString(),
											Property.class);
									APPlication.getApplication().getUser_2()
											.setProperty(property);
									setDetatil();
								} else {
									if (!StringUtils
											.isEmpty(jsonObject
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
							e.printStackTrace();
							stopProgressDialog();
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
						showShortToast("请检查网络");
						stopProgressDialog();
					}
				});
	}

	

	/**
	 * 获取绑定的银行卡列表
	 */
	public void getbindbankcard() {
		String userid = APPlication.getApplication().getUser_2().getUserid();
		if (StringUtils.isEmpty(userid)) {
			openActivity(LoginActivity.class);
		} else {
			startProgressDialog(requestQueue, "getbindbankcard");
			Map<String, Object> map = new HashMap<String, Object>();
			JSONArray array = null;
			try {
				map.put("userid", userid);
				String device_id = Tools.getDeviceId(context);
				map.put("imei", device_id);
				String timestamp = Tools.getCurrentTime();
				map.put("timestamp", timestamp);// 获取当前时间
				map.put("encrypt",
						Tools.getMd532(device_id + timestamp + "SIGN_SALT_PLACEHOLDER"));// 转换成32位MD5码
				JSONObject jsonObject = new JSONObject(map); // 将HashMap转成JSONObject
				array = new JSONArray();
				array.put(jsonObject);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			webUtil.getInstance().doPostRequest(
					webUtil.getInstance().URL,
					webUtil.getbindbankcard,
					array.toString(),
					"getbindbankcard",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							stopProgressDialog();
							try {
								if (!StringUtils.isEmpty(response)) {
									JSONObject jsonObject = new JSONObject(
											response);
									int status = Integer.valueOf(jsonObject
											.getString("status"));
									if (status == 1) {
										JSONArray array = jsonObject.getJSONArray("data");
										List<Card> listTemp = new ArrayList<Card>();
										listTemp = JSON.parseArray(
												array.toString(), Card.class);
										// Only the first card is used; it fills the bank name,
										// last digits, logo and limits, swaps the bind row for the
										// card row and enables next.
										if (listTemp.size()>0) {
											Card cardz = listTemp.get(0);
											if (cardz != null) {
												card = cardz;
												tv_bank.setText(card.getCard_name()
														+ "(尾号" + card.getCard_last()
														+ ")");
												APPlication.getImageLoader().displayImage(card.getImgurl(),
														(ImageView) findViewById(R.id.SimpleDraweeView),UniversalImageLoaderOptions.getRoundedOptions());
												tv_bank_money.setText("单笔限额" + card.getSinglelimit() + "每日限额"+ card.getOnedaylimit());
												lin_bangka.setVisibility(View.GONE);
												rel_syyhk.setVisibility(View.VISIBLE);
												btn_next.setEnabled(true);	
											}
										}
										
										// With no bound cards the bind row stays visible, so a tap
										// leads to CardActivity.
										if (listTemp.isEmpty()) {
											lin_bangka.setVisibility(View.VISIBLE);
											rel_syyhk.setVisibility(View.GONE);
										}
										
									} else {
										if (!StringUtils.isEmpty(jsonObject.getString("errormsg"))) {
											showShortToast(jsonObject
													.getString("errormsg"));
										} else {
											Tools.parseReturnStust(context,
													Integer.valueOf(jsonObject
															.getString("errorcode")));
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								// A parse failure is shown to the user as the exception message.
								Tools.showToast(context,
										e.getMessage());
								stopProgressDialog();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							Tools.showToast(context,
									"请检查网络");
							stopProgressDialog();
						}
					});
		}
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		mAbPullToRefreshView.onFooterLoadFinish();
		mAbPullToRefreshView.onHeaderRefreshFinish();
		
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		showLogin();
		getbindbankcard();
	}
}
