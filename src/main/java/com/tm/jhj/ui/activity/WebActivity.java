/*
 * Hosts a WebView that loads a page chosen from intent extras and connects page script to native
 * screens, user data and sharing. initData configures the WebView, builds the URL from the "type"
 * extra, wires the header buttons and creates mHandler. Page script calls JavaScriptInterface
 * under the name "injs"; those calls store share JSON in fields and post numbered messages to
 * mHandler so header changes run on the thread that created it. WebViewClient sets the header
 * title, close tip and pull-to-refresh state from each finished page's title. The back key and the
 * header back button both route through executeBack, and onPause sets fromLogin so onResume can
 * decide whether to rerun initData.
 */
package com.tm.jhj.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.tm.jhj.R;
import com.tm.jhj.bean.Adv;
import com.tm.jhj.bean.Bank;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.ShareArray;
import com.tm.jhj.bean.Shareable;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityWebviewBinding;
import com.tm.jhj.dialog.GuideShareDialog;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.ApiSignUtil;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class WebActivity extends BaseActivity<ActivityWebviewBinding> implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Request code for each login launch from this screen; onActivityResult reloads the page only
	 * when this code comes back with RESULT_OK.
	 */
	public static final int REQUEST_CODE_GO_TO_LOGIN = 1001;
	private String url;
	private JavaScriptInterface mJSIImp;
	/**
	 * Set from the "type" extra (default 0); initData maps values 0 to 9 to a URL, and any other
	 * value leaves url null.
	 */
	private int mType;
	private String productId;
	/**
	 * Set by every onPause, not only a login trip, and cleared at the end of the onResume check.
	 */
	private boolean fromLogin = false;
	/**
	 * Set only by shareArrayWithPayed and never cleared here; once true, onResume no longer reruns
	 * initData.
	 */
	private boolean fromBuy = false;
	/**
	 * Flips on every tel: request seen by shouldInterceptRequest, so successive intercepts
	 * alternate between opening the dialer and skipping it.
	 */
	private boolean gotoSms = false;
	/**
	 * JSON from the page's share call, parsed into Shareable by isShareable and startShare; the ad
	 * share button overwrites it.
	 */
	private String mShareJSON;
	/**
	 * JSON from shareArray or shareArrayWithPayed, parsed into ShareArray; when both this and
	 * mShareJSON are set, startShare handles both.
	 */
	private String mShareArrayJSON;
	private String mProductShareData;
	private String mTitleName;
	private String mCurrentUrl;
	/**
	 * Loaded from Cache in initData and set false after a login reload so the guide is not shown
	 * then.
	 */
	private boolean mIsShowShareGuide;
	private GuideShareDialog mShareGuideDialog;
	/**
	 * Ad passed in the "adv" extra; when present, the header shows its right button and that
	 * button builds share data from the ad.
	 */
	private Adv mAdv;
	private Handler mHandler;
	private WebSettings webSettings;

	@Override protected int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The dialog is dismissed and the field cleared only if it is showing.
		if (mShareGuideDialog != null && mShareGuideDialog.getDialog().isShowing()) {
			mShareGuideDialog.getDialog().dismiss();
			mShareGuideDialog = null;
		}
	}

	@Override protected void onResume() {
		super.onResume();
		if (fromLogin) {
			// Reruns initData only when no paid share is pending, the page is neither the checkout
			// nor the submit-success page, and the last started URL contains the tested site
			// string; initData reloads the original url, so the current page is replaced by it.
			if (!fromBuy && !requireReload("收银台") && !requireReload("提交成功") && !CommUtils.isEmpty(mCurrentUrl) && mCurrentUrl.contains("finance.example")) {
				initData();
			}
			fromLogin = false;
		}
	}

	private boolean requireReload(String title) {
		// Compares with the WebView's document title, not the header title.
		return title.equals(mDataBinding.webview.getTitle());
	}

	@Override protected void initEvent() {
		mDataBinding.idSwipeLy.setOnRefreshListener(this);
	}

	@Override public void onRefresh() {
		mDataBinding.webview.reload();
		// Stops the spinner at once rather than waiting for the reload to finish.
		mDataBinding.idSwipeLy.setRefreshing(false);
	}

	@Override public void initData() {
		mAdv = getIntent().getParcelableExtra("adv");
		mIsShowShareGuide = Cache.isShowShareGuide();
		webSettings = mDataBinding.webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
		webSettings.setSupportZoom(false);//支持缩放，默认为true。是下面那个的前提。
		webSettings.setAllowFileAccess(true);//设置可以访问文件
		webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
		webSettings.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
		webSettings.setLoadsImagesAutomatically(true);//这个操作要在用 WebView 加载图片前执行，确保图片加载正常。支持自动加载图片
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		//缓存设置
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);//定位相关
		mDataBinding.webview.setWebChromeClient(new WebChromeClient());
		mDataBinding.webview.setWebViewClient(new WebViewClient());
		DataCenter.getInstance().getUser();
		mJSIImp = new JavaScriptInterface();
		mType = getIntent().getIntExtra("type", 0);
		productId = getIntent().getStringExtra("id");
		// Exposes the @JavascriptInterface methods of JavaScriptInterface to page script as the
		// "injs" object; JavaScript must be on for this to work.
		mDataBinding.webview.addJavascriptInterface(mJSIImp, "injs");
		// Types 0 and 2 take the "url" extra (0 also reads titleName); types 1 and 3 to 8 insert
		// productId into a fixed path, with type 6 passing it as orderId; type 9 is fixed.
		// Example: type 1 with id "42" yields a product detail URL ending in "?id=42&type=hjlc".
		if (mType == 0) {
			url = getIntent().getStringExtra("url");
			mTitleName = getIntent().getStringExtra("titleName");
		} else if (mType == 1) {//type 1 的链接是 产品详情链接  4 是转让中的详情地址 已买到活期转让项目的详情地址
			url = "https://m.finance.example//product/detail?id=" + productId + "&type=hjlc";
		} else if (mType == 2) {
			url = getIntent().getStringExtra("url");
		} else if (mType == 3) {
			url = "https://m.finance.example//transfer/detail?id=" + productId + "&type=hjlc";
		} else if (mType == 4) {
			url = "https://m.finance.example//transfer/orderTransferDetail?id=" + productId + "&type=hjlc";
		} else if (mType == 5) {
			url = "https://m.finance.example//transfer/transfer_detail?id=" + productId + "&type=hjlc";
		} else if (mType == 6) {
			url = "https://m.finance.example//user/assetsDetail?orderId=" + productId + "&type=hjlc";
		} else if (mType == 7) {
			url = "https://m.finance.example//product/directInvestDetail?id=" + productId + "&type=hjlc&source=HJLC";
		} else if (mType == 8) {
			url = "https://m.finance.example//product/planProductDetail?id=" + productId + "&type=hjlc";
		} else if (mType == 9) {
			url = "https://m.finance.example//user/myPlan";
		}
		if (mAdv == null) {
			// The third argument shows the right share button only for ad pages, matching
			// onPageFinished.
			mDataBinding.headView.setTitle("", true, false);
		} else {
			mDataBinding.headView.setTitle("", true, true);
		}
		mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListner());
		mDataBinding.headView.setLeftButtonClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// The product detail page closes the screen even when the WebView has history.
				if ("产品详情".equals(mDataBinding.webview.getTitle())) {
					finish();
				} else {
					if (mDataBinding.webview.canGoBack()) {
						executeBack();
					} else {
						finish();
					}
				}

			}
		});
		mDataBinding.headView.setCloseButton(new View.OnClickListener() {
			@Override public void onClick(View view) {
				finish();
			}
		});
		mDataBinding.webview.loadUrl(url);
		// Created without a Looper, so it handles messages on the thread running initData. Codes:
		// 1 sets the title from JS, 2 and 5 check sharing after share and shareArray, 3 restores
		// the page title after closeShare, 4 records a finished assessment.
		mHandler = new Handler() {
			@Override public void handleMessage(Message msg) {
				if (msg.what == 1) {
					mDataBinding.headView.setTitle(String.valueOf(msg.obj), true, false);
				} else if (msg.what == 2) {
					isShareable(mDataBinding.webview.getTitle());
				} else if (msg.what == 3) {
					mDataBinding.headView.setTitle(mDataBinding.webview.getTitle(), true, false);
				} else if (msg.what == 4) {
					// 问答测试结束试验的时候刷新用户信息
					Intent intent = new Intent();
					// Tells the caller to refresh the assessment state; the result string in
					// msg.obj is not read.
					intent.putExtra("isUpdateAssessment", true);
					// Marks the assessment done on the app's user and persists it before the
					// result is set.
					App.getInstance().mUser.test = true;
					Cache.saveUserBaseInfo(App.getInstance().mUser, System.currentTimeMillis());
					setResult(Activity.RESULT_OK, intent);
				} else if (msg.what == 5) {
					isShareable(mDataBinding.webview.getTitle());
				}
				super.handleMessage(msg);
			}
		};
	}

	private void gotoMainPage() {
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP reuses an existing MainActivity and drops screens above it; "main_page" asks
		// it for the main page, then this screen finishes.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("main_page", true);
		startActivity(intent);
		finish();
	}

	/**
	 * Turns on the header share button for whichever share JSON is set. The title argument is used
	 * only for ShareArray; Shareable clears the title. Saving false to Cache keeps later screens
	 * from showing the guide.
	 */
	void isShareable(String title) {
		if (!TextUtils.isEmpty(mShareJSON)) {
			Shareable shareable = JSON.parseObject(mShareJSON, Shareable.class);
			if (shareable != null) {
				mDataBinding.headView.setTitle("", true, true);
				if (mIsShowShareGuide) {
					startShareGuide();
					Cache.saveShowShareGuide(false);
				}
			}
		}

		if (!TextUtils.isEmpty(mShareArrayJSON)) {
			ShareArray shareArray = JSON.parseObject(mShareArrayJSON, ShareArray.class);
			if (shareArray != null) {
				mDataBinding.headView.setTitle(title, true, true);
				if (mIsShowShareGuide) {
					startShareGuide();
					Cache.saveShowShareGuide(false);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is taken over only while the WebView has history; otherwise the default handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && mDataBinding.webview.canGoBack()) {
			return executeBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Chooses the action from the header title, which onPageFinished and mHandler set. The result
	 * is always true, so the key is consumed. Submit-success and coupon-help pages close, checkout
	 * shows a confirm dialog, product detail closes, and anything else steps back in history.
	 */
	private boolean executeBack() {
		String title = mDataBinding.headView.getTitle();
		//提交成功成功页点击返回直接返回产品页
		if ("提交成功".equals(title) || "卡券使用说明".equals(title)) {
			finish();
		} else if ("收银台".equals(title)) {
			// 收银台界面弹出提示框
			mDataBinding.headView.createDialogAndshow();
		} else {
			if (mDataBinding.webview.getTitle().equals("产品详情")) {
				finish();
			} else {
				mDataBinding.webview.goBack();
			}
		}
		return true;
	}

	// 登录返回后刷新页面
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (REQUEST_CODE_GO_TO_LOGIN == requestCode && Activity.RESULT_OK == resultCode) {
			// Cleared first so the reloaded page does not pop the share guide; reload keeps the
			// current page instead of going through initData.
			mIsShowShareGuide = false;
			mDataBinding.webview.reload();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	class OnRightButtonClickListner implements View.OnClickListener {

		/**
		 * With an ad, each click rebuilds mShareJSON from the ad, appending "?mobile=" to its
		 * share URL and marking login as not required.
		 */
		@Override public void onClick(View v) {
			if (mAdv != null) {
				Shareable shareable = new Shareable();
				shareable.isLogin = false;
				shareable.desc =mAdv.adDesc;
				shareable.imgUrl = mAdv.image;
				shareable.platform = new int[] { 1, 2, 3, 4 };
				shareable.title = mAdv.title;
				shareable.shareUrl = mAdv.shareUrl + "?mobile=";
				mShareJSON = JSON.toJSONString(shareable);
			}
			startShare();
		}
	}

	/**
	 * For each share JSON, a login-only share with user.id == -1 opens LoginActivity for result;
	 * otherwise CustomShareActivity gets the parsed object. The return after the first login
	 * launch skips the array branch, but when neither needs login and both are set,
	 * CustomShareActivity starts once per payload.
	 */
	public void startShare() {
		User user = DataCenter.getInstance().getUser();
		if (!TextUtils.isEmpty(mShareJSON)) {
			Shareable shareable = JSON.parseObject(mShareJSON, Shareable.class);
			// 判断分享是否需要登陆 如果需要并且没有登录提示登录跳转到登陆页面 获取分享信息然后分享
			if (shareable != null && shareable.isLogin && user.id == -1) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("from_where", "from_vebview");
				startActivityForResult(intent, REQUEST_CODE_GO_TO_LOGIN);
				return;
			} else {
				if (shareable != null) {
					Intent intent = new Intent(this, CustomShareActivity.class);
					Bundle bundle = new Bundle();
					bundle.putParcelable("shareable", shareable);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}

		if (!TextUtils.isEmpty(mShareArrayJSON)) {
			ShareArray shareArray = JSON.parseObject(mShareArrayJSON, ShareArray.class);
			if (shareArray != null && shareArray.isLogin && user.id == -1) {
				// 判断分享是否需要登陆 如果需要并且没有登录提示登录跳转到登陆页面 获取分享信息然后分享
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("from_where", "from_vebview");
				startActivityForResult(intent, REQUEST_CODE_GO_TO_LOGIN);
			} else {
				if (shareArray != null) {
					Intent intent = new Intent(this, CustomShareActivity.class);
					Bundle bundle = new Bundle();
					bundle.putParcelable("shareArray", shareArray);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}
	}

	@Override protected void onPause() {
		super.onPause();
		fromLogin = true;
	}

	public class WebViewClient extends android.webkit.WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// tel: links go to an ACTION_VIEW intent; all other URLs load in this WebView, and
			// returning true keeps the default handling from running.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} else {
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			WebResourceResponse response;
			if (url.startsWith("tel:")) {
				if (!gotoSms) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					gotoSms = true;
				} else {
					gotoSms = false;
				}
				// A tel: request gets an empty response instead of a network load.
				response = new WebResourceResponse("", "UTF-8", null);
			} else {
				response = super.shouldInterceptRequest(view, url);
			}
			return response;
		}

		/**
		 * 页面发生错误 加载本地错误页面
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// A failed tel: load steps back in history instead of showing an error page.
			if (failingUrl.startsWith("tel:")) {
				mDataBinding.webview.goBack();
			} else {
				// Codes -2 and -8 load error.html from assets; any other code loads error1.html.
				if ((-2) == errorCode || (-8 == errorCode)) {
					//加载网络错误页面
					mDataBinding.webview.loadUrl(" file:///android_asset/html/error.html ");
				} else {
					mDataBinding.webview.loadUrl(" file:///android_asset/html/error1.html ");
				}
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		}

		@TargetApi(android.os.Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Only main-frame failures replace the page; errors on images, scripts and other
			// subresources are ignored.
			if (!request.isForMainFrame()) {
				return;
			}
			if ((-2) == error.getErrorCode() || (-8 == error.getErrorCode())) {
				//加载网络错误页面
				mDataBinding.webview.loadUrl(" file:///android_asset/html/error.html ");
			} else {
				mDataBinding.webview.loadUrl(" file:///android_asset/html/error1.html ");
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Read by onResume to decide whether to reload.
			mCurrentUrl = url;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			String title = mDataBinding.webview.getTitle();
			// The header shows a different label for this page title; the later refresh check
			// still reads the raw title.
			if ("注册".equals(title)) {
				title = "存管开户";
			}
			if (mAdv == null) {
				mDataBinding.headView.setTitle(title, true, false);
			} else {
				mDataBinding.headView.setTitle(title, true, true);
			}
			//收银台和购买页面点击X判断页面是否有返回 提示用户
			if ("产品购买".equals(title) || "收银台".equals(title)) {
				mDataBinding.headView.setCloseTip(true);
			} else {
				mDataBinding.headView.setCloseTip(false);
			}
			// 如果是收银台刷新主页数据
			if ("收银台".equals(title)) {
				DataCenter.getInstance().notifyHomeDataChange();
			}
			 // Pull-to-refresh is off on every page except the transaction record and transaction
			 // detail pages.
			 mDataBinding.idSwipeLy.setEnabled(false);
			if ("交易记录".equals(mDataBinding.webview.getTitle()) || "交易详情".equals(mDataBinding.webview.getTitle())) {
				mDataBinding.idSwipeLy.setEnabled(true);
			}
		}
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress at 100 hides the bar; any lower value shows it again and updates it.
			if (newProgress == 100) {
				mDataBinding.adWebviewProgressBar.setVisibility(View.GONE);
			} else {
				if (mDataBinding.adWebviewProgressBar.getVisibility() == View.GONE)
					mDataBinding.adWebviewProgressBar.setVisibility(View.VISIBLE);
				mDataBinding.adWebviewProgressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@SuppressLint("SetJavaScriptEnabled") public class JavaScriptInterface {

		@JavascriptInterface
		public String getUserId() {
			return String.valueOf(App.getInstance().mUser.id);
		}

		@JavascriptInterface
		public String getToken() {
			return App.getInstance().mUser.token;
		}

		// 获取签名指纹 客户端统一签名算法
		@JavascriptInterface
		public String getSign(String json) {
			// A TreeMap sorts keys so the signature input has a fixed order. The "sign" key is
			// dropped and every value is turned into a string. Example: {"b":2,"a":"x","sign":"s"}
			// becomes a=x, b=2 before ApiSignUtil.getSign.
			TreeMap<String, Object> params = new TreeMap<>();
			Map<String, String> map = JSON.parseObject(json, Map.class);
			Iterator it = map.keySet().iterator();
			while (it.hasNext()) {
				try {
					String key = String.valueOf(it.next());
					if (!"sign".equals(key)) {
						params.put(key, String.valueOf(map.get(key)));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return ApiSignUtil.getSign(params);
		}

		@JavascriptInterface
		public void closeThisActivity() {
			WebActivity.this.finish();
		}

		@JavascriptInterface
		public void toPersonActivity() {
			Intent intent = new Intent(WebActivity.this, PersonalActivity.class);
			WebActivity.this.startActivity(intent);
			WebActivity.this.finish();
		}

		@JavascriptInterface
		public void toLoginActivity() {
			Intent intent = new Intent(WebActivity.this, LoginActivity.class);
			intent.putExtra("from_where", "from_vebview");
			WebActivity.this.startActivityForResult(intent, REQUEST_CODE_GO_TO_LOGIN);
		}

		@JavascriptInterface
		public void accountDataCallBack() {
			// Account listeners are notified before home listeners.
			DataCenter.getInstance().notifyAccountChange();
			homeDataChangeCallBack();
		}

		/**
		 * 绑卡成功后更新本地银行卡信息
		 *
		 * @param bankName
		 * @param bankNo
		 */
		@JavascriptInterface
		public void bankDataCallBack(String bankName,String bankNo) {
			// Replaces the user's bank with card type "2" and stores the same object in Cache,
			// DataCenter and App so all three agree.
			User user = DataCenter.getInstance().getUser();
			// 绑卡成功后返回card_type = 2 直接绑卡的是card_type=2
			user.bank = new Bank(bankName, bankNo, "2");
			Cache.saveUserBaseInfo(user, System.currentTimeMillis());
			DataCenter.getInstance().setUser(user);
			App.getInstance().mUser = user;
		}

		@JavascriptInterface
		public void toShortProductItem() {
			// The screen finishes before the short-product notification goes out.
			WebActivity.this.finish();
			DataCenter.getInstance().notifyGotoShortProduct();
		}

		@JavascriptInterface
		public void homeDataChangeCallBack() {
			DataCenter.getInstance().notifyHomeDataChange();
		}

		@JavascriptInterface
		public void toSetBackAccountActivity() {
			Intent intent = new Intent(WebActivity.this, SetbackAccountTypeActivity.class);
			WebActivity.this.startActivity(intent);
		}

		@JavascriptInterface
		public void setWebViewTitle(String title) {
			// Bridge calls do not run on the main thread, so the title change is posted to
			// mHandler.
			Message msg = new Message();
			msg.what = 1;
			msg.obj = title;
			mHandler.sendMessage(msg);
		}

		@JavascriptInterface
		public long getVersionCode() {
			return CommUtils.getVersionCode();
		}

		@JavascriptInterface
		public void getProductDetailDataForShare(String data) {
			// Only stored here.
			mProductShareData = data;
		}


		@JavascriptInterface
		public void transferAction(String transferId) {
			Intent intent = new Intent(WebActivity.this, TransferActivity.class);
			intent.putExtra("transfer_id", transferId);
			WebActivity.this.startActivity(intent);
		}

		@JavascriptInterface
		public void share(String json) {
			// Stored before posting code 2, so the handler reads the new value.
			mShareJSON = json;
			Message message = Message.obtain();
			message.what = 2;
			mHandler.sendMessage(message);
		}

		@JavascriptInterface
		public void closeShare() {
			Message message = Message.obtain();
			message.what = 3;
			mHandler.sendMessage(message);
		}

		@JavascriptInterface
		public void assessResult(String result) {
			Message message = Message.obtain();
			message.what = 4;
			message.obj = result;
			mHandler.sendMessage(message);
		}

		@JavascriptInterface
		public void shareArray(String json) {
			mShareArrayJSON = json;
			Message message = Message.obtain();
			message.what = 5;
			mHandler.sendMessage(message);
		}

		@JavascriptInterface
		public void downLoadEContract(String link) {
			Uri uri = Uri.parse(link);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}

		@JavascriptInterface
		public void shareArrayWithPayed(String json) {
			// Stored with no handler message; fromBuy then blocks the onResume reload, and
			// showShareViewWithPayed later shares it.
			mShareArrayJSON = json;
			fromBuy = true;
		}

		@JavascriptInterface
		public void showShareViewWithPayed() {
			// startShare runs here directly on the bridge thread, not through mHandler.
			startShare();
		}

		@JavascriptInterface
		public void showParterDIalog() {
		}

		@JavascriptInterface
		public void toProductItem() {
			// Opens MainActivity with "finance_page" set; this screen stays open.
			ActivityBean.create().withTarget(WebActivity.this, MainActivity.class).withData("finance_page",true).start();
		}

		@JavascriptInterface
		public String getAppInfo() {
			return CommUtils.getAnalysisFields();
		}

		// 开户结果回调 成功时更新本地开户标记 然后关闭页面
		@JavascriptInterface
		public void openAccountSuccess(int result) {
			// Only result 1 marks the account opened in App, DataCenter and Cache; the screen
			// closes for any result.
			if (result == 1) {
				App.getInstance().mUser.openAccount = true;
				DataCenter.getInstance().getUser().openAccount = true;
				DataCenter.getInstance().setUser(App.getInstance().mUser);
				Cache.saveUserBaseInfo(App.getInstance().mUser, System.currentTimeMillis());
			}
			WebActivity.this.finish();
		}

		/**
		 * 开户结果回调 成功时更新本地开户标记 不关闭当前页面
		 * @param result
		 */
		@JavascriptInterface
		public void openAccountResultDontBack(int result) {
			// Same update as openAccountSuccess for result 1, but the page stays open.
			if (result == 1) {
				App.getInstance().mUser.openAccount = true;
				DataCenter.getInstance().getUser().openAccount = true;
				DataCenter.getInstance().setUser(App.getInstance().mUser);
				Cache.saveUserBaseInfo(App.getInstance().mUser, System.currentTimeMillis());
			}
		}

		@JavascriptInterface
		public String getRole() {
			return App.getInstance().mUser.role;
		}
		@JavascriptInterface
		public void gotoMainPage() {
			// Runs the activity's gotoMainPage, which also finishes this screen.
			WebActivity.this.gotoMainPage();
		}


		/**
		 *
		 * @param remoteUrl pdf 远程url
		 * @param fileTitle pdf 文件名字
		 */
		@JavascriptInterface
		public void displayPdfFile(String remoteUrl,String fileTitle) {
			// Passes the PDF link and title to PdfViewerActivity under "url" and "title".
			Intent intent = new Intent(WebActivity.this, PdfViewerActivity.class);
			intent.putExtra("url",remoteUrl);
			intent.putExtra("title", fileTitle);
			WebActivity.this.startActivity(intent);
		}
	}

	private void startShareGuide() {
		// Skips the dialog once the activity is destroyed, since there is no window left to show
		// it in.
		if (!isDestroyed()) {
			mShareGuideDialog = new GuideShareDialog(this);
			mShareGuideDialog.getDialog().show();
		}
	}
}
