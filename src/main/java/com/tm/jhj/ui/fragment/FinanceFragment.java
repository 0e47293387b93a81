/*
 * Hosts a WebView that shows a product list page. The page is loaded each time the fragment
 * becomes visible, and again when the loading view is tapped. Links whose URL contains the detail
 * marker or the host name open in WebActivity instead of loading in place. The nested client hides
 * the loading view when a page finishes and shows its error state on a load error. initData also
 * sizes a spacer view to the status bar height.
 */
package com.tm.jhj.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tm.jhj.R;
import com.tm.jhj.databinding.FragmentFinanceBinding;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.CommUtils;

public class FinanceFragment extends BaseFragment<FragmentFinanceBinding> {

    /**
     * Path added after the base URL in both load calls.
     */
    private static final String FINANCE_URL = "hjlc-api/hjlc/html/product/lc_zh_list.html";

    public static FinanceFragment newInstance() {
        FinanceFragment fragment = new FinanceFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        int statusBarHeight = CommUtils.getStatusBarHeight(getActivity());

        // Gives the spacer view the status bar height so the page content sits below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = mDataBinding.hideView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mDataBinding.hideView.setLayoutParams(layoutParams);

        WebSettings webSettings = mDataBinding.webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With LOAD_NO_CACHE every load fetches the page again instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        mDataBinding.webView.setWebChromeClient(new WebChromeClient());
        mDataBinding.webView.setWebViewClient(new WebViewClient());
        mDataBinding.loading.showLoading();

        // Tapping the loading or error view hides it and loads the list page again.
        mDataBinding.loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.loading.hide();
                mDataBinding.webView.loadUrl("https://m.sample-host.example/" + FINANCE_URL);
            }
        });
        mDataBinding.headerView.setTitle("产品列表", false, false);
    }

    /**
     * 监听web页面加载，加载完成则隐藏loading；详情页链接交给WebActivity打开
     */
    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing the host matches, not only detail pages. It opens in WebActivity
            // with the current page title, and returning true keeps this WebView on the list.
            if (url.contains("detail.html?id=") || url.contains("sample-host.example")) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("url", url);
                intent.putExtra("titleName", mDataBinding.webView.getTitle());
                getActivity().startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mDataBinding.loading.hide();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload is only called on API 23 and later, and it also fires for failed
            // subresources, not only the main page.
            mDataBinding.loading.showError();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The page is reloaded on every visible hint, not just the first. This needs mDataBinding
        // to be bound already, and the load runs before the superclass call.
        if (isVisibleToUser) {
            mDataBinding.webView.loadUrl("https://m.sample-host.example/" + FINANCE_URL);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
