/*
 * Shows daily earnings records, titled 每日收益 or 每日预期收益 by the "type" extra, grouped by a key
 * derived from cashtime, using the same layout and EarningAdapter as the other earnings screen.
 * onCreate runs init and then calls QueryOrderProfile directly for page 1. onHeaderRefresh and
 * onFooterLoad adjust isRefresh and page_index before calling it again. On success the listener
 * appends to groupList and data, sorts the keys, shows the first and last key as a range, and sums
 * one amount field over every loaded record into tv_allearing. Here type 1 sends its own
 * propertystate, and nothing in this class turns load-more off.
 */
package com.tm.jhj.activity;

import android.app.Dialog;
import android.content.Context;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

/**
 * 每日收益
 */
public class MineEarningsActivity1 extends BaseActivity implements
        View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener {
    /**
     * Group keys. The list is shared by reference with the adapter and sorted in place after each
     * successful load.
     */
    ArrayList<String> groupList = new ArrayList<String>();

    /**
     * Records for each group key. They are summed in full after every load, so the total covers
     * all pages loaded so far, not only the latest one.
     */
    Map<String, List<Earning>> data = new HashMap<String, List<Earning>>();

    private ExpandableListView exList;

    private EarningAdapter adapter;
    public Dialog calculateDialog;
    public Context context;
    public UserDialog userDialog;

    private AbPullToRefreshView mAbPullToRefreshView = null;
    private boolean isRefresh = false;

    /**
     * Set true on a footer load and false on a header refresh; getHasMore is the only reader in
     * this class.
     */
    private boolean hasMore = false;
    // 每页显示的条数
    private int page_size = 10;

    // 开始查询的页数
    private int page_index = 1;

    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_earnings);
        init();
        // The first page loads at once, with isRefresh still false and page_index at 1. The groups
        // start empty, so nothing needs clearing.
        QueryOrderProfile();
    }

    private void init() {
        context = this;
        // 0 shows actual earnings and 1 expected. Any other value sends no propertystate, keeps
        // the 每日收益 title and leaves tv_allearing unchanged.
        type = getIntent().getIntExtra("type", 0);
        TextView tv_back = (TextView) this.findViewById(R.id.back);
        tv_back.setVisibility(View.VISIBLE);
        ((TextView) this.findViewById(R.id.title)).setVisibility(View.VISIBLE);
        ((TextView) this.findViewById(R.id.title)).setText("每日收益");
        if (type == 1) {
            ((TextView) this.findViewById(R.id.title)).setText("每日预期收益");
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
        adapter = new EarningAdapter(this, groupList, data, type);
        exList.setAdapter(adapter);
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
                    // Type 0 and type 1 each send their own propertystate; other types send none.
                    Params.put("propertystate", "9003");
                } else if (type == 1) {
                    Params.put("propertystate", "9005");
                }
                Params.put("querystart", page_index);
                Params.put("querycount", page_size);
                String deviceId = Tools.getDeviceId(context);
                Params.put("imei", deviceId);
                String time = Tools.getCurrentTime();
                Params.put("timestamp", time);
                // Same signature scheme as the request params above: an MD5 of device id,
                // timestamp and a fixed key, with the first two also sent as imei and timestamp.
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
            webUtil.getInstance().doPostRequest(url, MethodName, jsonArray.toString(), "QueryTotleAssets",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // These are ended before parsing, so an empty response or a non-1
                            // status still stops the dialog and both pull states.
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                            try {
                                if (!StringUtils.isEmpty(response)) {
                                    JSONObject result = new JSONObject(response);
                                    int status = Integer.valueOf(result
                                            .getString("status"));
                                    if (status == 1) {
                                        JSONArray jsonArray = result.getJSONArray("data");
                                        List<Earning> listTemp = new ArrayList<Earning>();
                                        listTemp = JSON.parseArray(
                                                jsonArray.toString(), Earning.class);

                                        // 下拉刷新 清空数据
                                        if (isRefresh) {
                                            // Cleared only after a successful refresh response, so
                                            // the totals below then cover the new page alone.
                                            groupList.clear();
                                            data.clear();
                                        }
                                        // Example: derived keys A, B, A give groups {A: 2 records,
                                        // B: 1}. A later page with key A adds to the existing
                                        // group.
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
                                        // Sorts the keys in natural String order, so the first and
                                        // last elements are the lexicographically smallest and
                                        // largest. Example: keys [b, a, c] become [a, b, c], and
                                        // the range reads a至c.
                                        Collections.sort(groupList);
                                        // 显示日期范围（无数据时跳过）
                                        if (!groupList.isEmpty()) {
                                            ((TextView) findViewById(R.id.tv_sale1))
                                                    .setText(groupList.get(0) + "至" + groupList.get(groupList.size() - 1));
                                        }
                                        // The total is rebuilt from every loaded record rather
                                        // than added to. Example: actualprofit values "1.5" and
                                        // "2" give 3.5, shown as "3.5".
                                        if (type == 0) {//实际收益
                                            double allearing = 0;
                                            for (int i = 0; i < groupList.size(); i++) {
                                                // The cast holds because every group list in data is
                                                // created as a new ArrayList in the grouping loop
                                                // above.
                                                ArrayList<Earning> liz = (ArrayList<Earning>) data.get(groupList.get(i));
                                                for (int j = 0; j < liz.size(); j++) {
                                                    // A null or non-numeric actualprofit throws here and
                                                    // is caught below, and the total text keeps its
                                                    // previous value.
                                                    allearing += Double.valueOf(liz.get(j).getActualprofit());
                                                }
                                            }
                                            ((TextView) findViewById(R.id.tv_allearing))
                                                    .setText(allearing + "");

                                        } else if (type == 1) {//预计收益
                                            // Expected earnings are summed the same way, from
                                            // profitcurrent instead of actualprofit.
                                            double allearing = 0;
                                            for (int i = 0; i < groupList.size(); i++) {
                                                ArrayList<Earning> liz = (ArrayList<Earning>) data.get(groupList.get(i));
                                                for (int j = 0; j < liz.size(); j++) {
                                                    allearing += Double.valueOf(liz.get(j).getProfitcurrent());
                                                }
                                            }
                                            ((TextView) findViewById(R.id.tv_allearing))
                                                    .setText(allearing + "");
                                        }
                                    } else {
                                        // A failed footer load steps page_index back to the last
                                        // page that loaded.
                                        if (!isRefresh) {
                                            page_index--;
                                        }
                                        // The server's errormsg is shown if it is present;
                                        // otherwise the numeric errorcode goes to
                                        // Tools.parseReturnStust. getString throws on a missing
                                        // key, which ends in the catch below.
                                        if (!StringUtils.isEmpty(result
                                                .getString("errormsg"))) {
                                            showShortToast(result
                                                    .getString("errormsg"));
                                        } else {
                                            Tools.parseReturnStust(
                                                    context,
                                                    Integer.valueOf(result
                                                            .getString("errorcode")));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Parsing failures toast the exception message and repeat the
                                // end-of-load calls made at the top of onResponse.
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
                            // A failed footer load rolls page_index back; after a failed refresh
                            // it stays at 1.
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

    @Override
    public void onFooterLoad(AbPullToRefreshView AbPullToRefreshView) {
        // Pull-up asks for the next page, which the response adds to the existing groups and
        // totals.
        isRefresh = false;
        hasMore = true;
        page_index++;
        QueryOrderProfile();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView AbPullToRefreshView) {
        // Pull-down resets to page 1 and marks the response to clear the old groups. Load-more
        // stays enabled because nothing here turns it off.
        isRefresh = true;
        hasMore = false;
        page_index = 1;
        QueryOrderProfile();
    }

}
