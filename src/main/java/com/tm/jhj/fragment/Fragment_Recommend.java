/*
 * Shows one recommended product and a banner carousel on a pull-to-refresh screen. onCreateView
 * inflates the layout once and caches it, init wires the views and builds BannerUtil, and
 * headerRefreshing starts the first load. onHeaderRefresh, registered as the header listener,
 * calls loadData, which sends two signed POST requests. QueryProduct fills the product texts and
 * sets the button label, enabled state and canSell from the product state. querypopularize
 * replaces list_banner and rebuilds the banner views. Banner rotation is paused and resumed with
 * the fragment's pause, resume, hide and show, and clicks go to login when no user id is stored.
 */
package com.tm.jhj.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.activity.RecommendIntroduceActivity;
import com.tm.jhj.bean.BannerAd;
import com.tm.jhj.bean.Product;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.bannerview.AutoBannerViewPager;
import com.tm.jhj.view.bannerview.BannerUtil;
import com.tm.jhj.view.bannerview.BannerView;
import com.tm.jhj.view.pullview.AbPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Recommend extends BaseV4Fragment implements View.OnClickListener,
		AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	/**
	 * Cached root view: a non-null value means init has already run, so later onCreateView calls
	 * reuse the same views and loaded data.
	 */
	private View layout;

	private TextView tv_title;
	private TextView tv_rate;
	private TextView tv_dateline;

	private Button sign_in_button;

	public ProgressBar progressBar;

	private AbPullToRefreshView mAbPullToRefreshView;

	private RelativeLayout rel_title;

	/**
	 * Passed to BannerUtil in initTopAdView and refilled in place by notifBanner instead of being
	 * replaced, so both work on the same list object.
	 */
	private ArrayList<BannerView> bannerview = new ArrayList<BannerView>();

	/**
	 * Set on the first onCreateView and used for inflating, building BannerView items and showing
	 * toasts.
	 */
	private Activity ctx;

	private ArrayList<BannerAd> list_banner = new ArrayList<BannerAd>();

	private BannerUtil bannerUtil;

	private Activity activity;

	/**
	 * Product from the last successful QueryProduct; null until then, and put into the bundle on
	 * click either way.
	 */
	private Product product;

	/**
	 * Becomes true only when the product state is PDT0004.
	 */
	boolean canSell;// 是否可以点击购买

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (layout == null) {
			ctx = this.getActivity();
			layout = ctx.getLayoutInflater().inflate(R.layout.fragment_recommend, null);
			init(layout);
			action();
			mAbPullToRefreshView.headerRefreshing();
		} else {
			// A view can have only one parent, so the cached layout is detached from its old
			// container before it is returned again.
			ViewGroup parent = (ViewGroup) layout.getParent();
			if (parent != null) {
				parent.removeView(layout);
			}
		}

		return layout;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// bannerUtil is null until initTopAdView runs, so each pause or resume call checks for
		// null first.
		if (hidden) {

			if (bannerUtil != null)
				bannerUtil.pause();
		} else {
			if (bannerUtil != null)
				bannerUtil.resume();

		}
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	private void init(View view) {

		rel_title = (RelativeLayout) view.findViewById(R.id.rel_title);
		Tools.setDrawableStateList(rel_title);
		rel_title.setOnClickListener(this);

		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_rate = (TextView) view.findViewById(R.id.tv_rate);
		tv_dateline = (TextView) view.findViewById(R.id.tv_dateline);
		// Hidden until QueryProduct has a term to show.
		tv_dateline.setVisibility(View.INVISIBLE);

		// Uses the layout field rather than view; both are the same object because layout is
		// assigned before init is called.
		sign_in_button = (Button) layout.findViewById(R.id.sign_in_button);
		sign_in_button.setOnClickListener(this);
		// Stays disabled until a loaded product has state PDT0004.
		sign_in_button.setEnabled(false);

		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

		mAbPullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		// Only header refresh is used; loading more is turned off here and again on each refresh.
		mAbPullToRefreshView.setLoadMoreEnable(false);
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		// Must run last, because initTopAdView looks up its views through the layout field.
		initTopAdView();
	}

	private void action() {
	}

	private void notifdata() {
	}

	public void initTopAdView() {
		android.view.ViewGroup viewGroup = (android.view.ViewGroup) layout.findViewById(R.id.viewGroup);
		AutoBannerViewPager viewPager = (AutoBannerViewPager) layout.findViewById(R.id.guidePages);
		bannerUtil = new BannerUtil(ctx, bannerview, viewPager, viewGroup);
		bannerUtil.init();
	}

	private void notifBanner() {
		// Removing a list from itself empties it; then one BannerView is built per ad, e.g. three
		// ads give three views, before BannerUtil is told to redraw its pages and tabs.
		bannerview.removeAll(bannerview);
		int i = 0;
		while (i < list_banner.size()) {
			BannerView bv = new BannerView(ctx, list_banner.get(i));
			bannerview.add(bv);
			i++;
		}
		bannerUtil.notif();
		bannerUtil.initTab();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		mAbPullToRefreshView.setLoadMoreEnable(false);
		mAbPullToRefreshView.onHeaderRefreshFinish();
		mAbPullToRefreshView.onFooterLoadFinish();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		mAbPullToRefreshView.setLoadMoreEnable(false);
		loadData();
	}

	private void loadData() {
		// The null argument means querypopularize shows no progress bar of its own.
		QueryProduct(1, 1);
		querypopularize(null);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign_in_button:
			String userid = APPlication.getApplication().getUser_2().getUserid();
			// An empty user id counts as logged out and opens the login screen instead.
			if (StringUtils.isEmpty(userid)) {
				openActivity(LoginActivity.class);
			} else {
				Bundle b = new Bundle();
				b.putSerializable("product", product);
				openActivity(RecommendIntroduceActivity.class, b, 0);
			}
			break;
		case R.id.rel_title:
			userid = APPlication.getApplication().getUser_2().getUserid();
			if (StringUtils.isEmpty(userid)) {
				openActivity(LoginActivity.class);
			} else {
				if (canSell == false) {
					Bundle b = new Bundle();
					b.putSerializable("product", product);
					openActivity(RecommendIntroduceActivity.class, b, 0);
				} else {
					Bundle b = new Bundle();
					b.putSerializable("product", product);
					openActivity(RecommendIntroduceActivity.class, b, 0);
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerUtil != null)
			bannerUtil.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (bannerUtil != null)
			bannerUtil.pause();
	}

	public void QueryProduct(int queryCount, int queryStart) {

		progressBar.setVisibility(View.VISIBLE);
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray array = null;
		try {

			// Each argument only decides whether its key is sent; the value sent is 1 in both
			// cases.
			if (queryCount >= 0)
				map.put("querycount", 1);
			if (queryStart >= 0)
				map.put("querystart", 1);
			String device_id = Tools.getDeviceId(this.getActivity());
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			// The signature hashes device id, timestamp and a fixed suffix with Tools.getMd532;
			// querypopularize builds it the same way.
			String encrypt = Tools.getMd532(device_id + timestamp + "YOUR_SIGN_SALT");
			map.put("encrypt", encrypt);
			// The request body is a JSON array holding this single object.
			JSONObject jsonObject = new JSONObject(map);
			array = new JSONArray();
			array.put(jsonObject);

		} catch (Exception e1) {
			e1.printStackTrace();
			progressBar.setVisibility(View.GONE);
		}

		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.QueryProduct, array.toString(), "",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The refresh indicators are ended on success, on a parse exception and on
						// a network error, so the pull view never stays in its refreshing state.
						stopProgressDialog();
						progressBar.setVisibility(View.GONE);
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
						try {
							if (!StringUtils.isEmpty(response)) {
								JSONObject jsonObject = new JSONObject(response);
								// status is read as a string and then parsed; a non-numeric value
								// throws and ends up in the catch below.
								int status = Integer.valueOf(jsonObject.getString("status"));
								if (status == 1) {
									JSONArray array = jsonObject.getJSONArray("data");
									// Only the first element of data is used.
									product = JSON.parseObject(array.getString(0), Product.class);

									tv_title.setText(product.getProduct());
									tv_rate.setText(Tools.parse00DecimalFormat(product.getProfitpercentage()) + "%");
									tv_dateline.setVisibility(View.VISIBLE);
									tv_dateline.setText("期限 " + product.getTimelimit() + "天");
									rel_title.setVisibility(View.VISIBLE);
									// These checks are separate ifs: an empty state shows "暂未上线",
									// a known code sets its own label, and an unknown non-empty
									// code leaves the button text, enabled state and canSell as
									// they were. For example, PDT0004 gives "立即购买", an enabled
									// button and canSell true.
									if (StringUtils.isEmpty(product.getProductstate())) {
										sign_in_button.setText("暂未上线");
										sign_in_button.setEnabled(false);
										canSell = false;
									}
									// 待上线
									if ("PDT0001".equals(product.getProductstate())) {
										sign_in_button.setText("待上线");
										sign_in_button.setEnabled(false);
										canSell = false;
									}
									// 待售中
									if ("PDT0002".equals(product.getProductstate())) {
										sign_in_button.setText("待售中");
										sign_in_button.setEnabled(false);
										canSell = false;
									}
									// 取消上线
									if ("PDT0003".equals(product.getProductstate())) {
										sign_in_button.setText("取消上线");
										sign_in_button.setEnabled(false);
										canSell = false;
									}
									// 可立即购买
									if ("PDT0004".equals(product.getProductstate())) {
										sign_in_button.setText("立即购买");
										sign_in_button.setEnabled(true);
										canSell = true;
									}
									// 暂停交易
									if ("PDT0005".equals(product.getProductstate())) {
										sign_in_button.setText("暂停交易");
										sign_in_button.setEnabled(false);
										canSell = false;
									}
									// 已售完
									if ("PDT0006".equals(product.getProductstate())) {
										sign_in_button.setText("售完");
										sign_in_button.setEnabled(false);
										canSell = false;
									}
									// 销售结束
									if ("PDT0007".equals(product.getProductstate())) {
										sign_in_button.setText("销售结束");
										sign_in_button.setEnabled(false);
										canSell = false;
									}

								} else {

									// A non-empty errormsg is shown as a toast; otherwise the
									// numeric errorcode goes to Tools.parseReturnStust. A missing
									// key makes getString throw, which is handled by the catch.
									if (!StringUtils.isEmpty(jsonObject.getString("errormsg"))) {
										showShortToast(jsonObject.getString("errormsg"));
									} else {
										Tools.parseReturnStust(ctx, Integer.valueOf(jsonObject.getString("errorcode")));
									}
								}
							}

						} catch (Exception e) {
							// On any parse or UI exception the message is shown and the button is
							// disabled, so an unparsed product cannot be bought.
							e.printStackTrace();
							Tools.showToast(ctx, e.getMessage());
							stopProgressDialog();
							progressBar.setVisibility(View.GONE);
							sign_in_button.setEnabled(false);
							mAbPullToRefreshView.onFooterLoadFinish();
							mAbPullToRefreshView.onHeaderRefreshFinish();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// A network failure also disables the button, even if an earlier load had
						// enabled it.
						Tools.showToast(ctx, "请检查网络");
						stopProgressDialog();
						sign_in_button.setEnabled(false);
						progressBar.setVisibility(View.GONE);
						mAbPullToRefreshView.onFooterLoadFinish();
						mAbPullToRefreshView.onHeaderRefreshFinish();
					}
				});
	}

	public void querypopularize(final ProgressBar pb) {
		if (pb != null)
			pb.setVisibility(View.VISIBLE);
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray array = null;
		try {

			map.put("areaid", "60001");
			String device_id = Tools.getDeviceId(this.getActivity());
			map.put("imei", device_id);
			String timestamp = Tools.getCurrentTime();
			map.put("timestamp", timestamp);
			String encrypt = Tools.getMd532(device_id + timestamp + "YOUR_SIGN_SALT");
			map.put("encrypt", encrypt);
			JSONObject jsonObject = new JSONObject(map);
			array = new JSONArray();
			array.put(jsonObject);

		} catch (Exception e1) {
			e1.printStackTrace();
			pb.setVisibility(View.GONE);
		}

		// The response and error listeners are called later by webUtil; all state changes happen
		// inside them, not when this method returns.
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.querypopularize, array.toString(), "",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						stopProgressDialog();
						if (pb != null)
							pb.setVisibility(View.GONE);

						try {

							if (!StringUtils.isEmpty(response)) {

								JSONObject jsonObject = new JSONObject(response);

								int status = Integer.valueOf(jsonObject.getString("status"));
								// Any status other than 1 is ignored here: no toast is shown and
								// the current banners stay.
								if (status == 1) {
									JSONArray array = jsonObject.getJSONArray("data");
									List<BannerAd> listTemp = new ArrayList<BannerAd>();
									// The whole data array is parsed into BannerAd objects;
									// list_banner is cleared and refilled before notifBanner
									// rebuilds the views from it.
									listTemp = JSON.parseArray(array.toString(), BannerAd.class);
									list_banner.clear();
									list_banner.addAll(listTemp);
									notifBanner();
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
							Tools.showToast(ctx, e.getMessage());
							if (pb != null)
								pb.setVisibility(View.GONE);

							stopProgressDialog();

						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Only a toast is shown, so the banners from the last successful load stay
						// on screen.
						Tools.showToast(ctx, "网络问题");
						if (pb != null)
							pb.setVisibility(View.GONE);
						stopProgressDialog();
					}
				});
	}

}
