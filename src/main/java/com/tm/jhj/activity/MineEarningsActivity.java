/*
 * Shows a paged list of earnings records fetched from the server, grouped by a key derived from
 * each record's cashtime, and titled 实际收益 or 预期收益 according to the "type" intent extra. onCreate
 * builds the views through init and then asks the pull view for a header refresh. onHeaderRefresh
 * and onFooterLoad set isRefresh and page_index before calling QueryOrderProfile. Its response
 * listener fills groupList and data, which EarningAdapter shares by reference, and then notifies
 * the adapter. The total at the top is not computed here; it is the "money" intent extra shown as
 * given.
 */
package com.tm.jhj.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.adapter.EarningAdapter;
import com.tm.jhj.bean.Earning;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.dialog.UserDialog;
import com.tm.jhj.view.pullview.AbPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

/**
 * 实际收益 / 预期收益
 */
public class MineEarningsActivity extends BaseActivity implements
        View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener {
    /**
     * Group keys in first-seen order. The adapter got this same list object in init, so it is
     * changed in place with clear and add and never reassigned.
     */
    ArrayList<String> groupList = new ArrayList<String>();

    /**
     * Records for each group key. A key is added here and to groupList in the same branch of the
     * response listener, so each key appears once in both.
     */
    Map<String, List<Earning>> data = new HashMap<String, List<Earning>>();

    private ExpandableListView exList;

    private EarningAdapter adapter;
    public Dialog calculateDialog;
    public Context context;
    public UserDialog userDialog;
    public String money;

    private AbPullToRefreshView mAbPullToRefreshView = null;
    /**
     * True for a pull-down refresh and false for a footer load. The response listener reads it to
     * decide whether to clear the old groups, and both failure paths read it to decide whether to
     * step page_index back.
     */
    private boolean isRefresh = false;

    /**
     * Set true only by onHeaderRefresh. Set false when a page comes back shorter than page_size or
     * the server reports a non-1 status.
     */
    public boolean hasMore = false;
    // 每页显示的条数
    private int page_size = 40;

    // 开始查询的页数
    private int page_index = 1;

    /**
     * 0 requests records with propertystate 9003 (actual earnings). 1 requests every state and
     * filters 9003 out afterwards. The value is read from the intent with a default of 0.
     */
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_earnings);
        init();
        // init must run first, so that mAbPullToRefreshView is assigned and this activity is
        // registered as its header listener before headerRefreshing is called.
        mAbPullToRefreshView.headerRefreshing();
    }

    private void init() {
        context = this;
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // Shown unchanged in tv_allearing at the end of init. If the extra is absent,
        // getStringExtra returns null.
        money = intent.getStringExtra("money");
        TextView tv_back = (TextView) this.findViewById(R.id.back);
        tv_back.setVisibility(View.VISIBLE);
        ((TextView) this.findViewById(R.id.title)).setVisibility(View.VISIBLE);
        ((TextView) this.findViewById(R.id.title)).setText("实际收益");
        if (type == 1) {
            ((TextView) this.findViewById(R.id.title)).setText("预期收益");
        }
        userDialog = new UserDialog();
        mAbPullToRefreshView = (AbPullToRefreshView) this.findViewById(R.id.mPullRefreshView);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.setLoadMoreEnable(true);
        mAbPullToRefreshView.setPullRefreshEnable(true);
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        exList = (ExpandableListView) this.findViewById(R.id.expandableListView);
        exList.setCacheColorHint(0);
        exList.setDivider(null);
        exList.setGroupIndicator(null);
        // Expanding a group ends any footer-load state and refreshes the adapter so the child rows
        // are drawn.
        exList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                mAbPullToRefreshView.onFooterLoadFinish();
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter receives the live groupList and data, so later changes show after
        // notifyDataSetChanged.
        adapter = new EarningAdapter(this, groupList, data, type);
        exList.setAdapter(adapter);
        ((TextView) this.findViewById(R.id.tv_allearing)).setText(money);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 账户明细查询
     */
    public void QueryOrderProfile() {
        String userId = APPlication.getApplication().getUser_2().getUserid();
        String detailedTitle = "QueryOrderProfile";
        // Without a user id no request is sent, and the user is sent to LoginActivity instead.
        if (StringUtils.isEmpty(userId)) {
            this.openActivity(LoginActivity.class);
        } else {
            this.startProgressDialog(APPlication.getApplication().requestQueue, detailedTitle);
            final Map<String, Object> Params = new HashMap<String, Object>();
            JSONArray jsonArray = null;
            try {
                Params.put("userid", userId);

                // 0->实际收益
                if (type == 0) {
                    // Type 1 sends no propertystate, so its 9003 rows arrive and are removed in
                    // the response listener.
                    Params.put("propertystate", "9003");
                }
                // 1->预期收益 不传propertystate
                Params.put("querystart", page_index);
                Params.put("querycount", page_size);
                String deviceId = Tools.getDeviceId(context);
                Params.put("imei", deviceId);
                String time = Tools.getCurrentTime();
                Params.put("timestamp", time);
                // Request signature: an MD5 of the device id, the timestamp and a fixed key,
                // joined in that order. The same deviceId and time values are sent alongside it as
                // imei and timestamp.
                String md5 = Tools.getMd532(deviceId + time + "YOUR_SIGN_KEY");
                Params.put("encrypt", md5);

                JSONObject jsonObject = new JSONObject(Params);
                jsonArray = new JSONArray();
                jsonArray.put(jsonObject);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            String url = webUtil.getInstance().URL;
            String MethodName = webUtil.queryorderprofile;
            // The request body is a JSON array that holds the single parameter object.
            webUtil.getInstance().doPostRequest(url, MethodName, jsonArray.toString(), "QueryTotleAssets",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The dialog and both pull states are ended before parsing, so they
                            // end even when the response is empty or the status is not 1.
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                            try {
                                if (!StringUtils.isEmpty(response)) {
                                    JSONObject result = new JSONObject(response);
                                    // status arrives as a string. A missing key or a non-numeric
                                    // value throws and lands in the catch below.
                                    int status = Integer.valueOf(result
                                            .getString("status"));
                                    if (status == 1) {
                                        JSONArray jsonArray = result.getJSONArray("data");
                                        List<Earning> listTemp = new ArrayList<Earning>();
                                        listTemp = JSON.parseArray(
                                                jsonArray.toString(), Earning.class);

                                        // 小于每页的行数关闭上拉加载
                                        if (listTemp.size() < page_size) {
                                            hasMore = false;
                                            mAbPullToRefreshView
                                                    .setLoadMoreEnable(false);
                                        }
                                        //预期收益去除 propertystate = 9003的记录
                                        if (type == 1) {
                                            // Walks backwards so that removing index i does not
                                            // shift elements still to be checked. Example: in
                                            // [9003, x, 9003], removing index 2 and then index 0
                                            // leaves [x].
                                            for (int i = listTemp.size() - 1; i >= 0; i--) {
                                                if (listTemp.get(i)
                                                        .getPropertystate()
                                                        .equals("9003")) {
                                                    listTemp.remove(i);
                                                }
                                            }
                                        }
                                        // 下拉刷新 清空数据
                                        if (isRefresh) {
                                            // Old groups are cleared only after a successful
                                            // status-1 refresh response, so a failed refresh keeps
                                            // the previous list on screen.
                                            groupList.clear();
                                            data.clear();
                                        }
                                        // Example: records whose derived keys are A, B, A give
                                        // groupList [A, B] and data {A: 2 records, B: 1}. On a
                                        // footer load, a record whose key already exists joins
                                        // that group instead of starting a new one.
                                        for (int i = 0; i < listTemp.size(); i++) {
                                            Earning obj = listTemp.get(i);
                                            String status1 = Tools.getCurrentTime(obj.getCashtime());
                                            if (data.containsKey(status1)) {
                                                data.get(status1).add(obj);
                                            } else {
                                                List<Earning> mList = new ArrayList<Earning>();
                                                mList.add(obj);
                                                data.put(status1, mList);
                                                groupList.add(status1);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // 请求失败时关闭加载更多
                                        if (!isRefresh) {
                                            // Undoes the increment made by onFooterLoad, so
                                            // page_index again names the last page that loaded.
                                            page_index--;
                                        }
                                        hasMore = false;
                                        mAbPullToRefreshView.setLoadMoreEnable(false);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                // Parsing failures show the exception message. The dialog and
                                // pull-state calls repeat those made at the top of onResponse.
                                e.printStackTrace();
                                Tools.showToast(context, e.getMessage());
                                stopProgressDialog();
                                mAbPullToRefreshView.onFooterLoadFinish();
                                mAbPullToRefreshView.onHeaderRefreshFinish();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Tools.showToast(context, "请检查网络");
                            // A failed footer load rolls page_index back. A failed refresh leaves
                            // it at 1.
                            if (!isRefresh) {
                                page_index--;
                            }
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                        }
                    });
        }
    }


    /**
     * 是否还要更多
     */
    public boolean getHasMore() {
        return hasMore;
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView AbPullToRefreshView) {
        // Pull-up asks for the next page; the response appends it to the existing groups.
        isRefresh = false;
        page_index++;
        QueryOrderProfile();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView AbPullToRefreshView) {
        // Pull-down goes back to page 1. It re-enables load-more, which a short or failed page may
        // have turned off, and marks the response to clear the old groups.
        isRefresh = true;
        hasMore = true;
        page_index = 1;
        mAbPullToRefreshView.setLoadMoreEnable(true);
        QueryOrderProfile();
    }

}
