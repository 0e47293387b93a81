/*
 * Shows the current user's account screen: amounts, a masked phone number, the bank-binding and
 * real-name state, a VIP badge, and links to related activities. Data comes from the user object
 * held by APPlication and from a signed QueryTotleAssets POST. onHeaderRefresh sends that request
 * when a userid exists, and the response stores the parsed Property on the user and fills the
 * views. onResume, onHiddenChanged and the btn_next handler start the same cycle by asking the
 * pull view for a header refresh. The paths that end a refresh call both onFooterLoadFinish and
 * onHeaderRefreshFinish, and the layout is inflated once and reused.
 */
package com.tm.jhj.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.activity.BangActivity;
import com.tm.jhj.activity.CardActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.activity.MineEarningsActivity;
import com.tm.jhj.activity.MineMsgMainActivity;
import com.tm.jhj.activity.PassWordActivity;
import com.tm.jhj.activity.RecordsActivity;
import com.tm.jhj.activity.RecordsAllDetailActivity;
import com.tm.jhj.ui.activity.VipLvActivity;
import com.tm.jhj.bean.Property;
import com.tm.jhj.db.MsgDao;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.pullview.AbPullToRefreshView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *我的
 */
public class Fragment_Mine extends BaseV4Fragment implements View.OnClickListener,
        AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    private TextView tv_msg_mine, txt_money,txt_pwd, txt_card,tv_mymoney;
    private TextView tv_yue;
    private TextView tv_shouyi;
    private TextView tv_phone, tv_name;
    /**
     * Static, so any code can set it; onResume reads it once, clears it, and zeroes the shown
     * values through setDeatilNull before refreshing.
     */
    public static boolean canRefresh = false;
    /**
     * onResume clears it, and nothing else in this class reads it.
     */
    public static boolean canRefreshOnly = false;
    private ProgressBar progressBar;
    private AbPullToRefreshView mAbPullToRefreshView = null;
    private RelativeLayout rel_records,rel_spare,rel_earning;
    private Activity ctx;
    private TextView tv_title_phone,tv_bang1;
    private ImageView img_vip;
    private RelativeLayout activity_mine_earnings_pop;

    /**
     * Inflated by the first onCreateView and kept, so later calls return the same view tree with
     * its listeners and text already in place.
     */
    private View layout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (layout == null) {
            ctx = getActivity();
            layout = ctx.getLayoutInflater()
                    .inflate(R.layout.fragment_mine, null);
            initViews(layout);
            action();
        } else {
            // A reused view may still be attached to the container from an earlier onCreateView.
            // It must be detached first, because a View can have only one parent and attaching it
            // again would throw.
            ViewGroup parent = (ViewGroup) layout.getParent();
            if (parent != null) {
                parent.removeView(layout);
            }
        }
        return layout;
    }

    /**
     * Wires btn_next. Without a userid it stops any running refresh, hides the spinner and opens
     * login. With one it hides the earnings pop-up and starts a header refresh. Any exception is
     * printed and ignored.
     */
    private void action(){
        Button btn_next = (Button)layout.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String userid = APPlication.getApplication().getUser_2().getUserid();
                    if (StringUtils.isEmpty(userid)) {
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();
                        progressBar.setVisibility(View.GONE);
                        openActivity(LoginActivity.class);
                    } else {
                        RelativeLayout rel_pop = (RelativeLayout)layout.findViewById(R.id.activity_mine_earnings_pop);
                        rel_pop.setBackgroundColor(R.color.transparent);
                        rel_pop.setVisibility(View.GONE);
                        mAbPullToRefreshView.headerRefreshing();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the views and makes this fragment the click listener for most of them. The title shows
     * the cached mobile at once, before any request. The VIP badge starts INVISIBLE until setVip
     * picks an icon.
     */
    private void initViews(View view) {
        ImageView img_right = (ImageView) view.findViewById(R.id.img_right);
        img_right.setOnClickListener(this);
        ImageView img_left = (ImageView) view.findViewById(R.id.img_left);
        img_left.setOnClickListener(this);
        tv_msg_mine = (TextView) view.findViewById(R.id.tv_msg_mine);
        rel_records = (RelativeLayout) view.findViewById(R.id.rel_records);
        rel_records.setOnClickListener(this);
        rel_earning = (RelativeLayout) view.findViewById(R.id.rel_earning);
        rel_earning.setOnClickListener(this);
        rel_spare = (RelativeLayout) view.findViewById(R.id.rel_spare);
        rel_spare.setOnClickListener(this);
        tv_yue = (TextView) view.findViewById(R.id.tv_yue);
        tv_yue.setOnClickListener(this);
        tv_shouyi = (TextView) view.findViewById(R.id.tv_shouyi);
        tv_shouyi.setOnClickListener(this);
        txt_pwd = (TextView) view.findViewById(R.id.txt_pwd);
        txt_pwd.setOnClickListener(this);
        txt_card = (TextView) view.findViewById(R.id.txt_card);
        txt_card.setOnClickListener(this);
        txt_money = (TextView) view.findViewById(R.id.txt_money);
        txt_money.setOnClickListener(this);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_phone.setOnClickListener(this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setOnClickListener(this);
        tv_mymoney = (TextView) view.findViewById(R.id.tv_mymoney);
        tv_mymoney.setOnClickListener(this);
        tv_title_phone = (TextView) view.findViewById(R.id.title1);
        tv_title_phone.setText(APPlication.getApplication().getUser_2().getMobile());
        tv_bang1 = (TextView) view.findViewById(R.id.tv_bang1);
        img_vip = (ImageView) view.findViewById(R.id.img_vip);
        img_vip.setVisibility(View.INVISIBLE);
        img_vip.setOnClickListener(this);
        activity_mine_earnings_pop = (RelativeLayout) view.findViewById(R.id.activity_mine_earnings_pop);
        activity_mine_earnings_pop.setVisibility(View.GONE);
        mAbPullToRefreshView = (AbPullToRefreshView) view
                .findViewById(R.id.mPullRefreshView);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        // Load-more is off, so only a pull-down refresh is expected. onFooterLoad still ends both
        // indicators if it fires.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.setPullRefreshEnable(true);
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    private boolean isInit = false;

    /**
     * Shows or hides the tv_msg_mine marker, depending on whether MsgDao reports unread messages
     * for the current userid.
     */
    private void iniUnReadUi() {
        // app未读消息
        String userid = APPlication.getApplication().getUser_2().getUserid();
        boolean b_notif = MsgDao.getInstance(ctx).hasUnreadRead(userid);
        showRedMsg(b_notif);
    }

    public void showRedMsg(boolean b) {
        if (b) {
            tv_msg_mine.setVisibility(View.VISIBLE);
        } else {
            tv_msg_mine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Views given this listener but not listed here (img_left, tv_yue, tv_shouyi, txt_money,
        // tv_phone, tv_name) do nothing on click. tv_name loses this listener when the query
        // response sets its own.
        switch (v.getId()) {
            case R.id.img_right:
                openActivity(MineMsgMainActivity.class);
                break;
            case R.id.tv_mymoney:
                openActivity(RecordsAllDetailActivity.class);
                break;
            case R.id.txt_pwd://保密密码设置
                // Only this entry checks for a login first; the other cases open their activity
                // straight away.
                String userid = APPlication.getApplication().getUser_2().getUserid();
                if (StringUtils.isEmpty(userid)) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(PassWordActivity.class);
                }
                break;
            case R.id.txt_card://已经绑定的银行卡列表
                openActivity(CardActivity.class);
                break;
            case R.id.img_vip:
                openActivity(VipLvActivity.class);
                break;
            case R.id.rel_records:
                openActivity(RecordsActivity.class);
                break;
            // Both rows open MineEarningsActivity with request code 0. rel_spare sends type 1 with
            // tv_yue's text, and rel_earning sends type 0 with tv_shouyi's text. The money is
            // whatever is on screen at that moment, for example "0" right after setDeatilNull.
            case R.id.rel_spare:
                Bundle b = new Bundle();
                b.putInt("type",1);
                b.putString("money",tv_yue.getText().toString());
                openActivity(MineEarningsActivity.class, b, 0);
                break;
            case R.id.rel_earning:
                Bundle b1 = new Bundle();
                b1.putInt("type",0);
                b1.putString("money",tv_shouyi.getText().toString());
                openActivity(MineEarningsActivity.class, b1, 0);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes each time the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            mAbPullToRefreshView.headerRefreshing();
        }
    }

    @Override
    public void onResume() {
        // The work is posted to a Handler on the calling thread, so it runs after onResume has
        // returned rather than inside it. The unread marker is updated before the refresh starts.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                try {
                    iniUnReadUi();
                    if (canRefresh) {
                        canRefresh = false;
                        setDeatilNull();
                    }
                    if (canRefreshOnly){
                        canRefreshOnly = false;
                    }
                    //设置默认界面
                    mAbPullToRefreshView.headerRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        super.onResume();
    }

    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);

    }

    public void setDetail() {
    }

    /**
     * Maps the user's level text to a badge. Empty or "null" gives ico_vip0, and 1 to 7 give
     * ico_vip0 to ico_vip6; for example "3" shows ico_vip2. Other integers leave the badge as it
     * was, and non-numeric text throws NumberFormatException, which is printed.
     */
    public void setVip() {
        try {
            String leve = APPlication.getApplication().getUser_2().getLevel();
            if (StringUtils.isEmpty(leve) || leve.equals("null")) {
                img_vip.setVisibility(View.VISIBLE);
                img_vip.setBackgroundResource(R.drawable.ico_vip0);
            }else{
                switch (Integer.valueOf(leve)) {
                    case 1:
                        img_vip.setVisibility(View.VISIBLE);
                        img_vip.setBackgroundResource(R.drawable.ico_vip0);
                        break;
                    case 2:
                        img_vip.setVisibility(View.VISIBLE);
                        img_vip.setBackgroundResource(R.drawable.ico_vip1);
                        break;
                    case 3:
                        img_vip.setVisibility(View.VISIBLE);
                        img_vip.setBackgroundResource(R.drawable.ico_vip2);
                        break;
                    case 4:
                        img_vip.setVisibility(View.VISIBLE);
                        img_vip.setBackgroundResource(R.drawable.ico_vip3);
                        break;
                    case 5:
                        img_vip.setVisibility(View.VISIBLE);
                        img_vip.setBackgroundResource(R.drawable.ico_vip4);
                        break;
                    case 6:
                        img_vip.setVisibility(View.VISIBLE);
                        img_vip.setBackgroundResource(R.drawable.ico_vip5);
                        break;
                    case 7:
                        img_vip.setVisibility(View.VISIBLE);
                        img_vip.setBackgroundResource(R.drawable.ico_vip6);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the amounts to "0" and clears the masked phone. Without an identification code (empty
     * or "null") tv_name is blank, red and padded. Otherwise it is grey, unpadded and disabled,
     * showing the name or 未实名认证. Unlike the query response, this path sets no click listener or
     * background on tv_name.
     */
    public void setDeatilNull() {
        tv_yue.setText("0");
        tv_shouyi.setText("0");
        tv_mymoney.setText("0");
        txt_money.setText("0");
        tv_phone.setText("");
        if (StringUtils.isEmpty(APPlication.getApplication().getUser_2().getIdentificationcode()) || APPlication.getApplication().getUser_2().getIdentificationcode().equals("null")){
            tv_bang1.setVisibility(View.GONE);
            tv_name.setText("");
            tv_name.setPadding(10, 10, 10, 10);
            tv_name.setTextColor(Color.parseColor("#F93134"));
        }else{
            tv_bang1.setVisibility(View.GONE);
            if (APPlication.getApplication().getUser_2().getUsername().equals("null")|| StringUtils.isEmpty(APPlication.getApplication().getUser_2().getUsername())) {
                tv_name.setText("未实名认证");
            }else{
                tv_name.setText("姓名:"+APPlication.getApplication().getUser_2().getUsername());
            }
            // View.setBackground exists only from API 16, so older devices take the deprecated
            // setBackgroundDrawable path.
            if (Build.VERSION.SDK_INT < 16) {
                tv_name.setBackgroundDrawable(null);
            } else {
                tv_name.setBackground(null);
            }
            tv_name.setTextColor(Color.parseColor("#878787"));
            tv_name.setPadding(0, 0, 0, 0);
            tv_name.setEnabled(false);
        }
        tv_title_phone.setText(APPlication.getApplication().getUser_2().getMobile());
        rel_records.setEnabled(true);
    }

    /**
     * Starts a progress dialog tagged "QueryTotleAssets". It builds one JSON object with userid,
     * imei, timestamp and encrypt, wraps it in a one-element array, and posts the array's text to
     * the QueryTotleAssets endpoint under the same tag.
     */
    public void QueryTotleAssets(String userid) {
        startProgressDialog(APPlication.getApplication().requestQueue,
                "QueryTotleAssets", getActivity());
        Map<String, Object> map = new HashMap<String, Object>();
        JSONArray jsonArray = null;
        try {
            map.put("userid", userid);
            String imei = Tools.getDeviceId(getActivity());
            map.put("imei", imei);
            String timestamp = Tools.getCurrentTime();
            map.put("timestamp", timestamp);
            // request signature: md5(imei + timestamp + salt)
            String encrypt = Tools.getMd532(imei + timestamp +
                    "YOUR_SIGN_SALT");
            map.put("encrypt", encrypt);
            JSONObject jsonObject = new JSONObject(map);
            jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
        }catch (Exception e1) {
            e1.printStackTrace();
        }
        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
                webUtil.QueryTotleAssets, jsonArray.toString(),
                "QueryTotleAssets", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String arg0) {
                        // The dialog and both refresh indicators are stopped before parsing, so
                        // they end whatever the body holds. An empty body leaves every view
                        // unchanged.
                        stopProgressDialog();
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();
                        try {
                            if (!StringUtils.isEmpty(arg0)) {
                                JSONObject jsonObject = new JSONObject(arg0);
                                // status arrives as a string and is parsed to int; only 1 counts
                                // as success.
                                int status = Integer.valueOf(jsonObject
                                        .getString("status"));
                                if (status == 1) {
                                    JSONArray jsonArray = jsonObject
                                            .getJSONArray("data");
                                    Property orderBean = new Property();
                                    // Only the first element of data is used, and it replaces the
                                    // Property created on the line above.
                                    orderBean = JSON.parseObject(
                                            jsonArray.getJSONObject(0)
                                                    .toString(), Property.class);
                                    // The parsed Property is stored on the shared user object
                                    // before the views are filled from it.
                                    APPlication.getApplication()
                                            .getUser_2().setProperty(orderBean);
                                    tv_yue.setText(orderBean.getTotleprofitexpectedYuan());
                                    tv_shouyi.setText(orderBean.getTotleprofitYuan());
                                    tv_mymoney.setText(orderBean.getTotlepropertyYuan());
                                    txt_money.setText(orderBean.getRemainingtokens());
                                    if (!StringUtils.isEmpty(APPlication.getApplication().getUser_2().getMobile())) {
                                        StringBuilder tt = new StringBuilder();
                                        // Keeps the first three and the last four of eleven
                                        // characters; for example "13812345678" becomes
                                        // "138****5678". A shorter mobile throws, and the catch
                                        // below turns that into the network toast.
                                        tt.append(APPlication.getApplication().getUser_2().getMobile().subSequence(0, 3)).append("****").append(APPlication.getApplication().getUser_2().getMobile().subSequence(7, 11));
                                        tv_phone.setText(tt.toString());
                                    }

                                    // In both branches tv_bang1 gets a text but stays GONE; only
                                    // tv_name shows the binding state.
                                    if (StringUtils.isEmpty(APPlication.getApplication().getUser_2().getIdentificationcode()) || APPlication.getApplication().getUser_2().getIdentificationcode().equals("null")){
                                        tv_bang1.setText("未绑定");
                                        tv_bang1.setVisibility(View.GONE);
                                        tv_name.setText("绑卡认证");
                                        tv_name.setEnabled(true);
                                        tv_name.setPadding(10, 10, 10, 10);
                                        tv_name.setTextColor(Color.parseColor("#F93134"));
                                        // Replaces the fragment as tv_name's click listener, so
                                        // from now on tapping tv_name opens BangActivity instead
                                        // of reaching onClick.
                                        tv_name.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View paramView) {
                                                openActivity(BangActivity.class);
                                            }
                                        });
                                        tv_name.setBackgroundResource(R.drawable.drawable_btn_trans);

                                    }else{
                                        tv_bang1.setText("已绑定");
                                        tv_bang1.setVisibility(View.GONE);
                                        if (APPlication.getApplication().getUser_2().getUsername().equals("null") || StringUtils.isEmpty(APPlication.getApplication().getUser_2().getUsername())) {
                                            tv_name.setText("未实名认证");
                                        } else {
                                            tv_name.setText("姓名:" + APPlication.getApplication().getUser_2().getUsername());
                                        }
                                        if (Build.VERSION.SDK_INT < 16) {
                                            tv_name.setBackgroundDrawable(null);
                                        } else {
                                            tv_name.setBackground(null);
                                        }
                                        tv_name.setTextColor(Color.parseColor("#878787"));
                                        tv_name.setPadding(0, 0, 0, 0);
                                        // Disabled, so in the bound state tv_name no longer
                                        // responds to taps.
                                        tv_name.setEnabled(false);
                                    }
                                    tv_title_phone.setText(APPlication.getApplication().getUser_2().getMobile());
                                    rel_records.setEnabled(true);
                                    // Runs after the views are filled, so the badge reflects the
                                    // level on the same user object.
                                    setVip();
                                } else {
                                    // For a status other than 1, errormsg is shown. When it is
                                    // empty, errorcode is handed to Tools.parseReturnStust
                                    // instead. A missing key makes org.json's getString throw,
                                    // which ends in the catch below.
                                    showShortToast(jsonObject.getString("errormsg"));
                                    if (!StringUtils.isEmpty(jsonObject.getString("errormsg"))) {
                                        showShortToast(jsonObject.getString("errormsg"));
                                    } else {
                                        Tools.parseReturnStust(ctx, Integer.valueOf(jsonObject.getString("errorcode")));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as non-JSON text, a missing key or a
                            // non-numeric status, shows 请检查网络 and stops the indicators again.
                            e.printStackTrace();
                            Tools.showToast(ctx, "请检查网络");
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        // Volley calls this for network and HTTP failures, and no view values
                        // change.
                        Tools.showToast(ctx, "请检查网络");
                        stopProgressDialog();
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();
                    }
                });

    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Without a userid the refresh ends at once and no request is sent, so the shown values
        // stay as they were.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        String userid = APPlication.getApplication().getUser_2().getUserid();
        if (StringUtils.isEmpty(userid)) {
            mAbPullToRefreshView.onFooterLoadFinish();
            mAbPullToRefreshView.onHeaderRefreshFinish();
        } else {
            QueryTotleAssets(String.valueOf(userid));
        }
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Load-more is already disabled in initViews; if it is triggered anyway, both indicators
        // are closed and no data is loaded.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.onFooterLoadFinish();
        mAbPullToRefreshView.onHeaderRefreshFinish();
    }
}
