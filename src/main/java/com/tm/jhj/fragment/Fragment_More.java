/*
 * Builds the "more" tab: a banner carousel that reloads on pull-down, plus rows for invite
 * sharing, the about page, a phone call, an update check and login/logout. The root view is
 * inflated once and cached in a field, and later onCreateView calls only detach it from its old
 * parent. A header refresh runs onHeaderRefresh → loadData → querypopularize. The Volley callbacks
 * then stop the pull indicators, replace list_banner and rebuild bannerview through notifBanner.
 * onResume and onPause forward to BannerUtil and reset the login row's label from the user held by
 * APPlication, while load-more stays disabled, so a footer load only closes the indicators.
 */
package com.tm.jhj.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.bean.BannerAd;
import com.tm.jhj.bean.User;
import com.tm.jhj.db.UserDao;
import com.tm.jhj.net.Network;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.PreferencesUtils;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.bannerview.AutoBannerViewPager;
import com.tm.jhj.view.bannerview.BannerUtil;
import com.tm.jhj.view.bannerview.BannerView;
import com.tm.jhj.view.dialog.UserDialog;
import com.tm.jhj.view.pullview.AbPullToRefreshView;
import com.tm.jhj.view.shareview.ShareUtil;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class Fragment_More extends BaseV4Fragment implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener, View.OnClickListener {

    /**
     * Cached root view; once it is non-null, onCreateView skips inflation, init, action and the
     * initial refresh.
     */
    private View layout;
    /**
     * Set from getActivity() in onCreateView and used for views, dialogs and toasts, while the
     * separate activity field is only filled in onAttach and is what loadData checks connectivity
     * with.
     */
    private Activity ctx;

    private TextView title;
    private TextView txt_invite,tv_login,txt_about,txt_setting;
    private Activity activity;
    private RelativeLayout rel_phone;
    private BannerUtil bannerUtil;
    private ShareUtil exShareUtil;

    /**
     * Page views handed to BannerUtil at construction; notifBanner refills this same list object
     * in place, so BannerUtil sees the new pages after notif().
     */
    private ArrayList<BannerView> bannerview = new ArrayList<BannerView>();
    /**
     * Ad records from the latest successful response; each success clears and refills it before
     * the pages are rebuilt.
     */
    private ArrayList<BannerAd> list_banner = new ArrayList<BannerAd>();
    private AbPullToRefreshView mAbPullToRefreshView = null;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it and drop the reference.
     */
    Dialog quitDialog;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // First call: inflate, wire listeners, then start a header refresh, which triggers the
        // first banner load; this order matters because the refresh listener is only registered
        // inside init.
        if (layout == null) {
                ctx = getActivity();
                layout = ctx.getLayoutInflater().inflate(R.layout.fragment_more, null);
                init(layout);
                action();
                mAbPullToRefreshView.headerRefreshing();
        } else {
            // A view can have only one parent, so the cached layout must leave its previous
            // container before the fragment manager attaches it again.
            ViewGroup parent  = (ViewGroup) layout.getParent();
            if (parent!=null) {
                parent.removeView(layout);
            }
        }
        return layout;
    }

    @Override
    public void onAttach(Activity activity) {
        // Stored for loadData's Network.isConnected check.
        this.activity = activity;
        super.onAttach(activity);
    }

    private void init(View view) {
        ((TextView) view.findViewById(R.id.back)).setVisibility(View.INVISIBLE);
        ((TextView) view.findViewById(R.id.title)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.title)).setText("更多");
        txt_invite = (TextView)view.findViewById(R.id.txt_invite);
        txt_invite.setOnClickListener(this);
        exShareUtil = new ShareUtil(ctx);
        txt_setting = (TextView)view.findViewById(R.id.txt_setting);
        txt_setting.setOnClickListener(this);
        rel_phone = (RelativeLayout)view.findViewById(R.id.rel_phone);
        rel_phone.setOnClickListener(this);
        // Looked up through the layout field, which is the same view passed in as view because
        // init is only called with layout; its click listener is set later in action().
        tv_login = (TextView)layout.findViewById(R.id.tv_login);
        txt_about = (TextView)view.findViewById(R.id.txt_about);
        txt_about.setOnClickListener(this);
        mAbPullToRefreshView = (AbPullToRefreshView)view.findViewById(R.id.mPullRefreshView);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.setLoadMoreEnable(false);//没有数据时需要false
        mAbPullToRefreshView.setPullRefreshEnable(true);
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // Reads layout and ctx, so it must run after both are assigned in onCreateView.
        initTopAdView();
    }
    private void action() {
        layout.findViewById(R.id.rel_version).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The listener is registered right after the check starts, and the result arrives
                // later through onUpdateReturned; only the no-update case shows a toast here.
                UmengUpdateAgent.forceUpdate(getActivity());
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int i, UpdateResponse updateResponse) {
                        // 1：没有新版本
                        if (i == 1) {
                            showShortToast("当前版本已是最新版");
                        }
                    }
                });
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An empty user id means no one is logged in, so the row opens the login screen;
                // otherwise it asks to confirm logout.
                if (StringUtils.isEmpty(APPlication.getApplication().getUser_2().getUserid())) {
                    openActivity(LoginActivity.class);
                }else{
                    UserDialog userDialog = new UserDialog();
                    quitDialog  = userDialog.initCommonDialog(ctx, "退出登录", "确定要退出登录吗？", "确定", "取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // Logout clears the stored user row, resets the in-memory user to a
                            // blank User and empties the passwordLogin preference, then re-reads
                            // the user id to choose the label.
                            UserDao.getInstance(ctx).del();
                            APPlication.getApplication().setUser(new User());// 用户详细信息配置
                            PreferencesUtils.setUserInfo(getActivity(), "passwordLogin", "");// 登录状态配置
                            if (StringUtils.isEmpty(APPlication.getApplication().getUser_2().getUserid())) {
                            	tv_login.setText("立即登录");
    						}else{
    							tv_login.setText("退出登录");
    						}
                            quitDialog.dismiss();
                            // Cleared after dismissing so the field never points at a closed
                            // dialog; the cancel handler does the same.
                            quitDialog = null;
                        }
                    }, new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            quitDialog.dismiss();
                            quitDialog = null;
                        }
                    });
                }
            }
        });
    }
	private void notifdata()
	{
		
	}

    /**
     * BannerUtil receives the bannerview list while it is still empty; it only gets pages once the
     * first response reaches notifBanner.
     */
    public void initTopAdView(){
        ViewGroup viewGroup = (ViewGroup)layout.findViewById(R.id.viewGroup);
        AutoBannerViewPager guidePages = (AutoBannerViewPager)layout.findViewById(R.id.guidePages);
        bannerUtil = new BannerUtil(ctx, bannerview, guidePages, viewGroup);
        bannerUtil.init();
    }

    private void notifBanner(){
        // Removing the list from itself empties it while keeping the same object that BannerUtil
        // holds.
        bannerview.removeAll(bannerview);
        for (int i = 0; i < list_banner.size(); i++) {
            BannerView bv = new BannerView(ctx, list_banner.get(i));
            bannerview.add(bv);
        }
        // Called only after the page list is rebuilt, so BannerUtil refreshes against the new
        // pages.
        bannerUtil.notif();
        bannerUtil.initTab();
    }

    /***
     * 加载更多
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // This screen has no paged data, so a footer load just keeps load-more off and ends both
        // indicators.
        mAbPullToRefreshView.setLoadMoreEnable(false);//没有数据时需要false
        mAbPullToRefreshView.onHeaderRefreshFinish();
        mAbPullToRefreshView.onFooterLoadFinish();
    }

    /***
     * 重新加载
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        mAbPullToRefreshView.setLoadMoreEnable(false);//没有数据时需要false
        loadData();
    }

    private void loadData() {
        //网络连接
        if (Network.isConnected(activity)) {
        	// Passing null means no extra progress bar; the pull header serves as the indicator.
        	querypopularize(null);
        } else {
            // Offline, no request is made, so the indicators are finished here or the header would
            // keep spinning.
            mAbPullToRefreshView.onHeaderRefreshFinish();
            mAbPullToRefreshView.onFooterLoadFinish();
            stopProgressDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_about:
                Bundle band3= new Bundle();
				band3.putString("url", "http://www.sample-finance.example/Economy/html5/about.html");
				band3.putString("title", "关于示例金融");
                openActivity(WebViewHorizontal.class,band3,0);
                break;
            case R.id.rel_phone:

                // ACTION_CALL dials immediately rather than opening the dialer, which on Android
                // requires the CALL_PHONE permission.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse( "tel:" + "4000000000"));
                ctx.startActivity(intent);

                break;
            case R.id.txt_invite:

                // Starts from the plain share link and appends "?pn=" plus the user's mobile only
                // when it is non-empty and not the text "null", e.g. mobile 12345 gives SHARE_URL
                // + "?pn=12345". Any exception from reading the user leaves the plain link.
                String url = ShareUtil.SHARE_URL;
                try {
                    if(!StringUtils.isEmpty(APPlication.getApplication().getUser_2().getMobile()) & !(APPlication.getApplication().getUser_2().getMobile().equals("null"))){
                        url = ShareUtil.SHARE_URL + "?pn=" + APPlication.getApplication().getUser_2().getMobile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exShareUtil.setShareUrl(getResources().getString(R.string.invite1), "示例金融", url, null, null);
                exShareUtil.ShareShow();

                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner resume and pause follow the fragment lifecycle; the null check guards against
        // bannerUtil not having been created yet.
        if (bannerUtil!=null)
            bannerUtil.resume();
        // Re-evaluated on every resume so that returning from LoginActivity switches the row to
        // the logout label.
        if (StringUtils.isEmpty(APPlication.getApplication().getUser_2().getUserid())) {
            tv_login.setText("立即登录");
        }else{
            tv_login.setText("退出登录");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerUtil!=null)
            bannerUtil.pause();
    }

    /**
     * 广告条幅
     */
    public void querypopularize(final ProgressBar pb){
        // pb is optional; each exit path below hides it only when it was given.
        if (pb!= null)pb.setVisibility(View.VISIBLE);
        JSONArray jsonArray = null;
	    Map<String, Object> params = new HashMap<String, Object>();
		try {
            params.put("areaid", "60002");
            String deviceId =  Tools.getDeviceId(getActivity());
            params.put("imei", deviceId);
            String timestamp = Tools.getCurrentTime();
            params.put("timestamp", timestamp);
            // Signature over deviceId, then timestamp, then a fixed suffix, in that order;
            // changing the order or any part changes the digest.
            String encrypt = Tools.getMd532(deviceId + timestamp + "SIGN_SALT_PLACEHOLDER");
            params.put("encrypt", encrypt);


            // The parameters are sent as a single-object JSON array serialized to a string.
            JSONObject jsonObject = new JSONObject(params);

            jsonArray = new JSONArray();

            jsonArray.put(jsonObject);
		} catch (Exception e1) {
			e1.printStackTrace();
            if (pb!=null) pb.setVisibility(View.GONE);
		}

	    webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
                webUtil.querypopularize, jsonArray.toString(),
                "", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Indicators are stopped before parsing so they end even when the body is
						// empty or malformed.
						stopProgressDialog();
                        if (pb!=null) pb.setVisibility(View.GONE);
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();
						try {
                            if (!StringUtils.isEmpty(response)) {
                                final JSONObject object = new JSONObject(response);
                                // status arrives as a string; a non-numeric value throws into the
                                // catch, which toasts the exception message, and any status other
                                // than 1 leaves the current banners in place.
                                int status = Integer.valueOf(object.getString("status"));
                                if (status == 1) {
                                    JSONArray jsonArray = object.getJSONArray("data");
                                    List<BannerAd> listTemp = new ArrayList<BannerAd>();
                                    listTemp = JSON.parseArray(jsonArray.toString(), BannerAd.class);

                                    // Replaces rather than appends, so each refresh shows exactly
                                    // the server's current list.
                                    list_banner.clear();
                                    list_banner.addAll(listTemp);
                                    notifBanner();

                                }
                            }
						} catch (Exception e) {
							e.printStackTrace();
							Tools.showToast(ctx, e.getMessage());
                            if (pb!=null) pb.setVisibility(View.GONE);
							stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// Network or HTTP failure: toast, then end every indicator so the header
						// can be pulled again.
						Tools.showToast(ctx, "请检查网络");
                        if (pb!=null) pb.setVisibility(View.GONE);
						stopProgressDialog();
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();
					}
				});
	
	}
}
