/*
 * Shows the account tab either as a logged-out panel with login and register buttons and an ad
 * carousel, or as a WebView holding the account page for a logged-in user, meaning a user whose id
 * is not -1. reFreshAllData chooses between the two views; it runs on onStart and again whenever
 * DataCenter reports kind 1 or kind 3. setUserVisibleHint and onResume reload the page when the
 * tab is shown. The page calls back into the app through the injs bridge to read the user id and
 * token, get request signatures, update the cached user and raise DataCenter notifications.
 * mPageUrl, written by the WebViewClient when a page starts, decides whether the id, token and
 * sign methods answer.
 */
package com.tm.jhj.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.tm.jhj.R;
import com.tm.jhj.bean.Account;
import com.tm.jhj.bean.Adv;
import com.tm.jhj.bean.Bank;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.FixedDirectBean;
import com.tm.jhj.bean.RewardDetail;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.FragmentMainActivityTabAccountBinding;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.MoreActivity;
import com.tm.jhj.ui.activity.ParterAccountActivity;
import com.tm.jhj.ui.activity.PersonalActivity;
import com.tm.jhj.ui.activity.RegisterActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.ApiSignUtil;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IAccoutView;
import com.tm.jhj.view.ICouponCountView;
import com.tm.jhj.view.IInviteView;
import com.tm.jhj.view.IRewardDetailView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 资产页
 */
public class AccountFragment extends BaseFragment<FragmentMainActivityTabAccountBinding> implements View.OnClickListener,
        IAccoutView, ICouponCountView, IInviteView, IRewardDetailView {
    /**
     * Joined to ACCOUNT_HOST in startLoad to form the page address, while ACCOUNT_HOST on its own
     * is the prefix that isAccountPage tests.
     */
    private static final String ACCOUNT_URL = "hjlc-api/hjlc/html/user/lc_account.html";
    private static final String ACCOUNT_HOST = "https://m.wealth-app.example/";

    /**
     * Written on the UI thread by onPageStarted and read by the bridge methods, which WebView
     * calls on its own background thread, so the field is volatile.
     */
    private volatile String mPageUrl;
    private FixedDirectBean mBean;
    /**
     * Set once reFreshAllData has started a load for a logged-in user, so later onStart calls skip
     * that load; ADDataObserver clears it on kind 5 so the next refresh loads again.
     */
    private boolean hasLoginLoad = false;
    /**
     * Last value passed to setUserVisibleHint; onResume reloads the page only while it is true.
     */
    private boolean isVisibleToUser = false;
    private PersonalDataObserver observer;
    AccountDataObserver accountObserver;
    ADDataObserver adObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_activity_tab_account;
    }

    @Override
    protected void initEvent() {
        mDataBinding.moreBtn.setOnClickListener(this);
        mDataBinding.unloginLayout.loginBtn.setOnClickListener(this);
        mDataBinding.unloginLayout.registerBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //得到整个屏幕的高度
        int layoutheight = CommUtils.getScreenSize()[1] - CommUtils.dp2px(128);
        ViewGroup.LayoutParams layoutParams = mDataBinding.unloginLayout.contentViewNotLogin.getLayoutParams();
        // The not-logged-in panel gets a fixed height of screen height minus 128dp; with
        // getScreenSize()[1] at 1920 and dp2px(128) returning 384, the height is 1536.
        layoutParams.height = layoutheight;
        mDataBinding.unloginLayout.contentViewNotLogin.setLayoutParams(layoutParams);
        mDataBinding.unloginLayout.ads.setAutoScroll(true);
        mDataBinding.unloginLayout.ads.setIsIndicator(false);
        // Kept in fields because onDestroy has to unregister these same instances.
        observer = new PersonalDataObserver();
        accountObserver = new AccountDataObserver();
        adObserver = new ADDataObserver();
        DataCenter.getInstance().registerObserver(observer);
        DataCenter.getInstance().registerObserver(accountObserver);
        DataCenter.getInstance().registerObserver(adObserver);
        initWebViewData();
    }

    @Override
    public void onStart() {
        // Picks the logged-out or logged-in view each time the fragment starts, so a login or
        // logout made elsewhere shows when the user comes back.
        reFreshAllData();
        super.onStart();
    }


    private void reFreshAllData() {
        // An id of -1 counts as logged out: the login panel is shown, the WebView container and
        // the more button are hidden, and nothing is loaded.
        if (App.getInstance().mUser.id == -1) {
            if (View.GONE == mDataBinding.unloginLayout.contentViewNotLogin.getVisibility()) {
                mDataBinding.unloginLayout.contentViewNotLogin.setVisibility(View.VISIBLE);
            }
            if (View.VISIBLE == mDataBinding.contentViewLogined.getVisibility()) {
                mDataBinding.contentViewLogined.setVisibility(View.GONE);
            }
            mDataBinding.moreBtn.setVisibility(View.GONE);
            return;
        } else {
            if (View.VISIBLE == mDataBinding.unloginLayout.contentViewNotLogin.getVisibility()) {
                mDataBinding.unloginLayout.contentViewNotLogin.setVisibility(View.GONE);
            }
            if (View.GONE == mDataBinding.contentViewLogined.getVisibility()) {
                mDataBinding.contentViewLogined.setVisibility(View.VISIBLE);
            }

            mDataBinding.moreBtn.setVisibility(View.VISIBLE);
            // The page loads only with a network connection and only once until hasLoginLoad is
            // cleared; with no connection the flag stays false, so the next refresh tries again.
            if (CommUtils.networkConnected() && !hasLoginLoad) {
                hasLoginLoad = true;
                startLoad();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Login and register both use request code 200, which onActivityResult acts on; the more
        // screen uses 100, which it ignores.
        ActivityBean bean = ActivityBean.create().withContext(getActivity());
        switch (v.getId()) {
            case R.id.more_btn:
                bean.withTarget(MoreActivity.class).withRequestCode(100);
                break;
            case R.id.login_btn://登录
                bean.withTarget(LoginActivity.class).withRequestCode(200);
                break;
            case R.id.register_btn://注册
                bean.withTarget(RegisterActivity.class).withRequestCode(200);
                break;
            default:
                break;
        }
        bean.start();
        // Applied right after the start so the slide animation replaces the default transition.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    private void fetchAccountData() {
    }

    private void setData(Account mBean) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onSuccess(Account s) {
        setData(s);
    }

    @Override
    public void onSuccess(int num) {
    }

    @Override
    public void onSuccess(FixedDirectBean bean) {
        this.mBean = bean;
        // Copies whether a trade password exists onto the shared user object held by App.
        App.getInstance().mUser.hasPayPwd = bean.tradePasswordExist;
    }


    // 获奖记录
    @Override
    public void onSuccess(RewardDetail bean) {
    }

    @Override
    public void onSuccess(String msg) {
    }

    //初始化webView相关信息
    protected void initWebViewData() {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings settings = mDataBinding.webView.getSettings();

        // JavaScript has to be on for the page to reach the injs bridge.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);

        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);

        //单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // With LOAD_NO_CACHE set above, the page comes from the network on each load; the storage
        // settings here let the page's scripts keep their own data.
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);

        //注入JS接口
        mJSIImp = new JavaScriptInterface();
        // The page calls these methods as window.injs, for example injs.getToken().
        mDataBinding.webView.addJavascriptInterface(mJSIImp, "injs");

        mDataBinding.webView.setWebChromeClient(new WebChromeClient());
        // Installs the fragment's own WebViewClient subclass, not the android.webkit class of the
        // same name.
        mDataBinding.webView.setWebViewClient(new WebViewClient());
        mDataBinding.loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重试
                mDataBinding.loading.hide();
                // Retry hides the error overlay and reloads; startLoad shows the loading overlay
                // again only if the user is still logged in.
                startLoad();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the observers registered in initData; it must use the same instances.
        DataCenter.getInstance().unregisterObserver(observer);
        DataCenter.getInstance().unregisterObserver(accountObserver);
        DataCenter.getInstance().unregisterObserver(adObserver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from login or register, with any result code, makes MainActivity go back to
        // home; the cast requires the host to be MainActivity.
        switch (requestCode) {
            case 200:
                ((MainActivity) getActivity()).goBackHome();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 页面对用户可见且已登录时加载账户页
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads before the flag is stored, and only for a logged-in user; a false hint just
        // records that the tab is hidden.
        if (isVisibleToUser) {
            if (App.getInstance().mUser.id != -1) {
                startLoad();
            }
        }
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while the tab is marked visible, in addition to any load made
        // from onStart.
        if (isVisibleToUser) {
            startLoad();
        }
    }

    //加载账户页
    private void startLoad() {
        // The login check is repeated here because the retry button and onResume call startLoad
        // without checking it.
        if (App.getInstance().mUser.id != -1) {
            mDataBinding.loading.showLoading();
            String url = ACCOUNT_HOST + ACCOUNT_URL;
            mDataBinding.webView.loadUrl(url);
        }
    }

    private boolean isAccountPage() {
        // The field is read once into a local, so the null check and the prefix test both see the
        // same value.
        String url = mPageUrl;
        return url != null && url.startsWith(ACCOUNT_HOST);
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("url", url);
            intent.putExtra("titleName", mDataBinding.webView.getTitle());
            getActivity().startActivity(intent);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded when a page starts, so the bridge checks already see the new URL while that
            // page loads.
            mPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Error and finish both hide the loading overlay. This error callback also fires for
            // failed subresources, so a single failed image hides the overlay as well.
            mDataBinding.loading.hide();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mDataBinding.loading.hide();
        }
    }

    private JavaScriptInterface mJSIImp;
    @SuppressLint("SetJavaScriptEnabled")
    public class JavaScriptInterface {
        /**
         * 获取userId
         */
        @JavascriptInterface
        public String getUserId() {
            // Returns null unless the current page URL starts with ACCOUNT_HOST; getToken and
            // getSign use the same guard.
            if (!isAccountPage()) {
                return null;
            }
            return String.valueOf(App.getInstance().mUser.id);
        }

        /**
         * 获取token
         */
        @JavascriptInterface
        public String getToken() {
            if (!isAccountPage()) {
                return null;
            }
            return App.getInstance().mUser.token;
        }

        /**
         * 获取Sign值
         * json 转Map
         */
        @JavascriptInterface
        public String getSign(String json) {
            if (!isAccountPage()) {
                return null;
            }
            // A TreeMap keeps the keys sorted; for {"b":2,"a":"x","sign":"s"} the map handed to
            // ApiSignUtil is {a="x", b="2"}.
            TreeMap<String, Object> treeMap = new TreeMap<>();
            Map map = JSON.parseObject(json, Map.class);
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                try {
                    String key = String.valueOf(iter.next());
                    // An incoming sign field is left out, so an old signature is never part of the
                    // input for the new one.
                    if (!"sign".equals(key)) {
                        // Each value is turned into a string, so the number 2 and the string "2"
                        // sign the same way, and a null value becomes "null".
                        treeMap.put(key, String.valueOf(map.get(key)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return ApiSignUtil.getSign(treeMap);
        }

        /**
         * 个人设置
         */
        @JavascriptInterface
        public void toPersonActivity() {
            Intent intent = new Intent(getActivity(), PersonalActivity.class);
            startActivity(intent);
        }

        /**
         * 账户收益更新回调
         */
        @JavascriptInterface
        public void accountDataCallBack() {
            // Announces the account change first, then the home data change, so listeners for both
            // kinds are told.
            DataCenter.getInstance().notifyAccountChange();
            homeDataChangeCallBack();
        }

        /**
         * 银行卡更新callback
         */
        @JavascriptInterface
        public void bankDataCallBack(String bankName, String cardNumber) {
            User user = App.getInstance().mUser;
            // Changes the shared user in place, writes it to the cache stamped with the current
            // time, then publishes it through DataCenter.
            user.bank = new Bank(bankName, cardNumber, "2");
            Cache.saveUserBaseInfo(user, System.currentTimeMillis());
            DataCenter.getInstance().setUser(user);
            App.getInstance().mUser = user;
        }

        /**
         * 首页数据变化callback
         */
        @JavascriptInterface
        public void homeDataChangeCallBack() {
            DataCenter.getInstance().notifyHomeDataChange();
        }

        /**
         * 返回版本号
         */
        @JavascriptInterface
        public long getVersionCode() {
            return CommUtils.getVersionCode();
        }

        /**
         * 返回app信息
         */
        @JavascriptInterface
        public String getAppInfo() {
            return CommUtils.getAnalysisFields();
        }

        /**
         * 开户的结果（1成功）
         */
        @JavascriptInterface
        public void openAccountSuccess(int result) {
            // Only 1 marks the account as opened; any other value changes nothing. DataCenter gets
            // the user before the cache write.
            if (result == 1) {
                App.getInstance().mUser.openAccount = true;
                DataCenter.getInstance().setUser(App.getInstance().mUser);
                Cache.saveUserBaseInfo(App.getInstance().mUser, System.currentTimeMillis());
            }
        }

        /**
         * 角色
         */
        @JavascriptInterface
        public String getRole() {
            // Unlike the id, token and sign methods, this method, the version and app-info methods
            // and openPartnerAccount answer without the account-page check.
            return App.getInstance().mUser.role;
        }

        /**
         * 机构账户
         */
        @JavascriptInterface
        public void openPartnerAccount() {
            Intent intent = new Intent(getActivity(), ParterAccountActivity.class);
            getActivity().startActivity(intent);
        }

    }

    public class ADDataObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int kind, Object... params) {
            switch (kind) {
                //我的页的ADs更新了就刷新
                case 5:
                    // Kind 5 clears hasLoginLoad so the next reFreshAllData loads the page again,
                    // and rebuilds the carousel from a list holding the one cached account ad.
                    hasLoginLoad = false;
                    ((MainActivity) getActivity()).mViewDataRefreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            List<Adv> advs = new ArrayList<>();
                            advs.add(Cache.getAccountAD());
                            mDataBinding.unloginLayout.ads.setViewData(advs);
                        }
                    });
                    break;
            }
        }
    }

    public class AccountDataObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int kind, Object... params) {
            switch (kind) {
                // Kind 3 reruns reFreshAllData through MainActivity's mViewDataRefreshHandler, not
                // inside this callback; other kinds are ignored.
                case 3:
                    ((MainActivity) getActivity()).mViewDataRefreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            reFreshAllData();
                        }
                    });
                    break;
            }
        }
    }

    public class PersonalDataObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int kind, Object... params) {
            switch (kind) {
                // Kind 1 triggers the same handler-posted refresh that kind 3 triggers in
                // AccountDataObserver.
                case 1:
                    ((MainActivity) getActivity()).mViewDataRefreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            reFreshAllData();
                        }
                    });
                    break;
            }
        }
    }
}
