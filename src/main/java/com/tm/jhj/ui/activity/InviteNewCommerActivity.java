/*
 * Hosts a web page for inviting new users and gives it a JavaScript bridge named injs. The bridge
 * hands the page the current user's id and token, and it can open a share dialog after a storage
 * permission check. The WebViewClient records each page's URL as it starts loading, and the
 * bridge's getters only answer while that URL is https on the app's own host. The two client
 * classes drive the page title, progress bar, link handling and error pages. Back walks the web
 * history before leaving the screen, and ShareSDK is started in initData and onResume and stopped
 * in onPause.
 */
package com.tm.jhj.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import cn.sharesdk.framework.ShareSDK;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityInviteNewCommerBinding;
import com.tm.jhj.dialog.BottomDialog;
import com.tm.jhj.permisssion.ExternalStorageBizImp;

public class InviteNewCommerActivity extends BaseActivity<ActivityInviteNewCommerBinding> implements View.OnClickListener {

    /**
     * Created on the first share request and reused after that, so its link carries the mobile and
     * id-card values read at that moment; onDestroy dismisses and clears it.
     */
    private BottomDialog mDialog;
    private String mUserId;
    private QRExternalStorageBizImp mExternalStorageBizImp;
    private PermissionDispatcher mPemissionsDispatcher;
    /**
     * Written by onPageStarted on the UI thread and read by bridge calls on another thread, hence
     * volatile; it is null until the first page starts loading.
     */
    private volatile String mPageUrl;

    @Override
    protected int getLayoutId() {
        return com.tm.jhj.R.layout.activity_invite_new_commer;
    }

    private void initWebViewConfig() {
        mDataBinding.webview.setWebChromeClient(new WebChromeClient());
        mDataBinding.webview.setWebViewClient(new WebViewClient());
        User user = DataCenter.getInstance().getUser();
        mDataBinding.webview.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webview.addJavascriptInterface(new JavaScriptInterface(user), "injs");
    }

    /**
     * Scheme and host are compared case-insensitively. A null URL, any other scheme such as http,
     * or any other host yields false.
     */
    private boolean isAppPage() {
        String url = mPageUrl;
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && "m.app.example".equalsIgnoreCase(uri.getHost());
    }

    /*调用JS的交互类JavaScriptInterface*/
    public class JavaScriptInterface {
        /**
         * Set from DataCenter when the bridge is built in initWebViewConfig; the getters read this
         * field, not DataCenter.
         */
        private User user;

        public void setUser(User user) {
            this.user = user;
        }

        public JavaScriptInterface() {
        }

        public JavaScriptInterface(User user) {
            this.user = user;
        }

        @JavascriptInterface
        public String getUserId() {
            // The page gets null unless the page now loading or shown passes isAppPage; getToken
            // applies the same check.
            if (!isAppPage()) {
                return null;
            }
            return String.valueOf(user.id);
        }

        @JavascriptInterface
        public String getToken() {
            if (!isAppPage()) {
                return null;
            }
            return user.token;
        }

        /**
         * Callable from page script on the bridge thread, so the work runs on the UI thread; it
         * builds a new dispatcher on each call, and onRequestPermissionsResult relies on this
         * field being set first.
         */
        @JavascriptInterface
        public void showParterDIalog() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dispatcher needs its biz object before checkPermission runs, and that
                    // object is built with the dispatcher, so the three steps must stay in this
                    // order.
                    mPemissionsDispatcher = new PermissionDispatcher();
                    mExternalStorageBizImp = new QRExternalStorageBizImp(InviteNewCommerActivity.this, mPemissionsDispatcher);
                    mPemissionsDispatcher.setBizImp(mExternalStorageBizImp);
                    mPemissionsDispatcher.checkPermission(InviteNewCommerActivity.this);
                }
            });
        }
    }


    // 自定义本地权限类
    class QRExternalStorageBizImp extends ExternalStorageBizImp {
        public QRExternalStorageBizImp(Context context, PermissionDispatcher permissionDispatcher) {
            super(context, permissionDispatcher);
        }

        @Override
        public void showExternalStorage() {
            super.showExternalStorage();
            if (mDialog == null) {
                User user = DataCenter.getInstance().getUser();
                String url = "https://m.app.example//invite/register?recommendCode=" + user.mobile + "&idCard=" + user.isIdCard;
                mDialog = new BottomDialog(InviteNewCommerActivity.this, url);
            }
            mDialog.showDialog();
        }
    }


    @Override
    protected void initEvent() {
        mDataBinding.leftBtn.setOnClickListener(this);
        mDataBinding.rightMoreBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The clients and the bridge are installed before loadUrl below, so the first page already
        // loads with them.
        initWebViewConfig();
        ShareSDK.initSDK(this);
        User user = DataCenter.getInstance().getUser();
        mUserId = String.valueOf(user.id);
        // The user id goes in the query string of the first page load; the page reads the token
        // through the bridge.
        String url = "https://m.app.example//rewardRuleView?userId=" + mUserId;
        mDataBinding.webview.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShareSDK.initSDK(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sharing is stopped on every pause and started again on resume.
        ShareSDK.stopSDK();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismissDialog();
            mDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_more_btn:
                startActivity(new Intent(this, ParterAccountActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher made by the latest showParterDIalog call, which is
        // the one that made the request.
        mPemissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links are handed to the system through ACTION_VIEW, and every other URL is
            // loaded in this same WebView. Returning true in both cases keeps WebView from loading
            // the URL itself.
            if (url.startsWith("tel:")) {//当webview调用打电话时
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // -2 and -8 are the platform's host-lookup and timeout codes and get one local error
            // page; every other code gets the second page.
            if (-2 == errorCode || -8 == errorCode) {
                mDataBinding.webview.loadUrl(" file:///android_asset/html/error.html ");
            } else {
                mDataBinding.webview.loadUrl(" file:///android_asset/html/error1.html ");
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // On API 23 and later the platform calls this overload instead. Sub-resource failures
            // such as a missing image are ignored, so only a failed main page is replaced. Not
            // calling super keeps the older overload from also running.
            if (!request.isForMainFrame()) {
                return;
            }
            if (-2 == error.getErrorCode() || -8 == error.getErrorCode()) {
                mDataBinding.webview.loadUrl(" file:///android_asset/html/error.html ");
            } else {
                mDataBinding.webview.loadUrl(" file:///android_asset/html/error1.html ");
            }
        }

        /**
         * 页面加载开始调用
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Stored before anything else, so bridge calls made while this page runs check its
            // URL.
            mPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 页面加载完成调用
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = mDataBinding.webview.getTitle();
            mDataBinding.fragmentAccountTitle.setText(title);
            // The right button, which opens ParterAccountActivity, is shown only when the title
            // matches this exact string and is hidden on every other page.
            if ("邀请有礼".equals(title)) {
                mDataBinding.rightMoreBtn.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.rightMoreBtn.setVisibility(View.GONE);
            }
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        /**
         * 显示进度条
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows the bar if it is hidden and sets its
            // progress, so 40 leaves the bar visible at 40.
            if (newProgress == 100) {
                mDataBinding.adWebviewProgressBar.setVisibility(View.GONE);
            } else {
                if (mDataBinding.adWebviewProgressBar.getVisibility() == View.GONE)
                    mDataBinding.adWebviewProgressBar.setVisibility(View.VISIBLE);
                mDataBinding.adWebviewProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


    // 监听返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the page history; only when there is no history left does
        // the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mDataBinding.webview.canGoBack()) {
            mDataBinding.webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
