/*
 * Shows the order records for one product, taken from a Record passed in the launching Intent, in
 * a pull-to-refresh list, together with that product's principal and expected profit, and can open
 * the product's introduction page. A header refresh resets paging to the first page and sends two
 * requests: one for the order list and one for the principal and profit figures. A footer load
 * asks for the next page and appends it. Every request body is a one-element JSON array holding
 * the query fields plus imei, timestamp and an encrypt digest. Every response is read the same
 * way: status 1 carries data, otherwise errormsg is toasted, otherwise errorcode goes to
 * Tools.parseReturnStust.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.adapter.MyPropertyAdapter;
import com.tm.jhj.bean.Earning;
import com.tm.jhj.bean.Product;
import com.tm.jhj.bean.Record;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.pullview.AbPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

public class RecordsDetailActivity extends BaseActivity implements
        View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener {
    /**
     * Bound to the same list instance that the response handler fills, so notifyDataSetChanged
     * shows changes made to it; list must not be reassigned.
     */
    private MyPropertyAdapter adapter;
    private ListView listview;
    private Button btn_get;

    /**
     * Set once in init from the "record" extra; the title and every request's productid come from
     * it.
     */
    public Record arecord;
    private TextView tv_benjin;
    private TextView tv_shouyi;
    private Button btn_buy;

    private AbPullToRefreshView mAbPullToRefreshView = null;
    /**
     * Chosen by which gesture started the load: true makes the order-detail response replace the
     * list, false makes it append.
     */
    private boolean isRefresh = false;
    private boolean hasMore = false;
    /**
     * Sent as querycount, so each page asks for 10 records.
     */
    private int page_size = 10; // 数据数量
    /**
     * Sent as querystart and starts at 1; a header refresh puts it back to 1 and each footer load
     * adds 1, so after two footer loads it is 3.
     */
    private int page_start = 1; // 起始页
    private ArrayList<Record> list = new ArrayList<Record>();
    public Context context;
    /**
     * Created in init and stopped in onDestroy; also passed to startProgressDialog together with
     * the same tag the request uses.
     */
    RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_property_detail1);
        init();
        // Starts a header refresh right away, so the screen loads its first page without a user
        // gesture.
        mAbPullToRefreshView.headerRefreshing();

    }

    @Override
    public void onDestroy() {
        // Null only if init never ran, for example when setContentView threw.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * The Intent must carry a Record under "record", because the title is read from it before any
     * view is wired.
     */
    private void init() {
        context = this;
        requestQueue = Volley.newRequestQueue(this);
        arecord = (Record) getIntent().getSerializableExtra("record");
        TextView tv_back = (TextView) findViewById(R.id.back);
        tv_back.setVisibility(View.VISIBLE);
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(arecord.getProduct());
        mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
        listview = (ListView) findViewById(R.id.mListView);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.setLoadMoreEnable(true);
        mAbPullToRefreshView.setPullRefreshEnable(true);

        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(
                        R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(
                        R.drawable.progress_circular));

        // The adapter holds the field list itself, which starts empty, so the list view is bound
        // before any data has arrived.
        adapter = new MyPropertyAdapter(context, list);

        listview.setAdapter(adapter);
        btn_get = (Button) findViewById(R.id.btn_get);
        tv_benjin = (TextView) findViewById(R.id.txt_tx2);
        tv_shouyi = (TextView) findViewById(R.id.txt_tx3);
        btn_get.setOnClickListener(this);

        btn_buy = (Button) findViewById(R.id.btn_buy);
        btn_buy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btn_buy does anything; clicks on btn_get reach this switch and match no case.
        switch (v.getId()) {
            case R.id.btn_buy:
                QueryProduct(1, 1);
                break;
        }
    }

    /**
     * Moves to the next page and appends the results, because isRefresh is false.
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        isRefresh = false;
        hasMore = true;
        page_start += 1;
        QueryOrderDetails(arecord.getProductid());
    }

    /**
     * Resets to page 1 and clears the list when the details arrive, then also refreshes the
     * principal and profit texts through a second request.
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        isRefresh = true;
        hasMore = false;
        page_start = 1;
        QueryOrderDetails(arecord.getProductid());
        QueryOrderProfile();
    }

    /**
     * Sends no request when no user id is stored and opens LoginActivity instead. Otherwise it
     * posts one page of orders for the given product, using page_size and the current page_start.
     */
    public void QueryOrderDetails(String productid) {
        String userid = APPlication.getApplication().getUser_2().getUserid();
        if (StringUtils.isEmpty(userid)) {
            openActivity(LoginActivity.class);
        } else {
            // The tag matches the one passed to doPostRequest below.
            startProgressDialog(requestQueue, "QueryOrderDetails");
            Map<String, Object> map = new HashMap<String, Object>();
            JSONObject jo = null;
            JSONArray ja = null;
            try {
                map.put("userid", userid);
                map.put("querycount", page_size);
                map.put("querystart", page_start);
                map.put("productid", productid);
                String imei = Tools.getDeviceId(context);
                map.put("imei", imei);
                String timestamp = Tools.getCurrentTime();
                map.put("timestamp", timestamp);
                // The digest covers imei and timestamp joined with a fixed suffix, so the same
                // three values must be the ones put in the map.
                map.put("encrypt",
                        Tools.getMd532(imei + timestamp + "YOUR_ENCRYPT_SALT"));

                jo = new JSONObject(map);
                ja = new JSONArray();
                ja.put(jo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            webUtil.getInstance().doPostRequest(
                    webUtil.getInstance().URL,
                    webUtil.QueryOrderDetails,
                    ja.toString(),
                    "QueryOrderDetails",
                    new Response.Listener<String>() {
                        public void onResponse(String response) {
                            // Both the header and the footer indicator are finished, because the
                            // listener does not record which gesture started this load.
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                            try {
                                if (!StringUtils.isEmpty(response)) {
                                    JSONObject object = new JSONObject(response);
                                    // A missing status field or a non-numeric one throws here and
                                    // ends up in the catch below, which shows the network toast.
                                    if (Integer.valueOf(object
                                            .getString("status")) == 1) {
                                        JSONArray array = object
                                                .getJSONArray("data");
                                        List<Record> listTemp = new ArrayList<Record>();
                                        // fastjson maps each element of data onto a Record by its
                                        // field names.
                                        listTemp = JSON.parseArray(
                                                array.toString(), Record.class);
                                        // On a refresh the old rows are dropped only once the new
                                        // page has arrived, so a failed refresh keeps the rows
                                        // already shown.
                                        if (isRefresh)
                                            list.clear();

                                        list.addAll(listTemp);
                                        adapter.notifyDataSetChanged();
                                    } else if (!StringUtils.isEmpty(object
                                            .getString("errormsg"))) {
                                        showShortToast(object
                                                .getString("errormsg"));
                                    } else {
                                        // This is reached only when status is not 1 and errormsg
                                        // is empty; errorcode must then be a numeric string or the
                                        // catch runs.
                                        Tools.parseReturnStust(
                                                context,
                                                Integer.valueOf(object
                                                        .getString("errorcode")));
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Tools.showToast(context, "请检查网络");
                                stopProgressDialog();
                                mAbPullToRefreshView.onFooterLoadFinish();
                                mAbPullToRefreshView.onHeaderRefreshFinish();
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Shows the Volley error's message text rather than a fixed hint.
                            Tools.showToast(context, error.getMessage());
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                        }
                    });
        }
    }

    /**
     * 查询产品，成功后打开产品介绍页
     */
    public void QueryProduct(int queryCount, int queryStart) {
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jo = null;
        JSONArray ja = null;
        try {
            // A negative argument leaves the key out of the request.
            if (queryCount >= 0) {
                map.put("querycount", 1);
            }
            if (queryStart >= 0) {
                map.put("querystart", 1);
            }
            String imei = Tools.getDeviceId(context);
            map.put("imei", imei);
            String timestamp = Tools.getCurrentTime();
            map.put("timestamp", timestamp);
            map.put("encrypt",
                    Tools.getMd532(imei + timestamp + "YOUR_ENCRYPT_SALT"));
            jo = new JSONObject(map);
            ja = new JSONArray();
            ja.put(jo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Posted with an empty tag and with no progress dialog started beforehand, yet both
        // listeners still call stopProgressDialog and finish the pull indicators.
        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
                webUtil.QueryProduct, ja.toString(), "",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        stopProgressDialog();
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();
                        try {
                            if (!StringUtils.isEmpty(response)) {
                                JSONObject obj = new JSONObject(response);
                                if (Integer.valueOf(obj
                                        .getString("status")) == 1) {
                                    JSONArray array = obj.getJSONArray("data");
                                    // Only the first element of data is used, and it is parsed
                                    // into a Product; an empty array makes getString(0) throw, and
                                    // the catch shows the exception message.
                                    Product product = JSON.parseObject(
                                            array.getString(0), Product.class);
                                    // The Product is passed whole under the key "product" to
                                    // RecommendIntroduceActivity.
                                    Bundle b = new Bundle();
                                    b.putSerializable("product", product);
                                    openActivity(
                                            RecommendIntroduceActivity.class, b,
                                            0);
                                } else if (!StringUtils.isEmpty(obj
                                        .getString("errormsg"))) {
                                    showShortToast(obj
                                            .getString("errormsg"));
                                } else {
                                    Tools.parseReturnStust(
                                            context,
                                            Integer.valueOf(obj
                                                    .getString("errorcode")));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Tools.showToast(context, ex.getMessage());
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopProgressDialog();
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();
                    }
                });
    }

    /**
     * Like QueryOrderDetails, it opens LoginActivity when no user id is stored. Otherwise it asks
     * for the principal and profit of this record's product and writes them into the two header
     * texts.
     */
    public void QueryOrderProfile() {
        String userid = APPlication.getApplication().getUser_2().getUserid();
        if (StringUtils.isEmpty(userid)) {
            openActivity(LoginActivity.class);
        } else {
            startProgressDialog(requestQueue, "QueryOrderProfile");
            Map<String, Object> map = new HashMap<String, Object>();
            JSONObject jo = null;
            JSONArray ja = null;
            try {
                map.put("userid", userid);
                map.put("productid", arecord.getProductid());
                // propertystate is always sent as an empty string.
                map.put("propertystate", "");

                String imei = Tools.getDeviceId(context);
                map.put("imei", imei);
                String timestamp = Tools.getCurrentTime();
                map.put("timestamp", timestamp);
                map.put("encrypt",
                        Tools.getMd532(imei + timestamp + "YOUR_ENCRYPT_SALT"));

                jo = new JSONObject(map);
                ja = new JSONArray();
                ja.put(jo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            webUtil.getInstance().doPostRequest(
                    webUtil.getInstance().URL,
                    webUtil.queryorderprofile,
                    ja.toString(),
                    "QueryOrderProfile",
                    new Response.Listener<String>() {
                        public void onResponse(String response) {
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                            try {
                                if (!StringUtils.isEmpty(response)) {
                                    JSONObject object = new JSONObject(response);
                                    if (Integer.valueOf(object
                                            .getString("status")) == 1) {
                                        JSONArray array = object
                                                .getJSONArray("data");
                                        List<Earning> listTemp = new ArrayList<Earning>();
                                        listTemp = JSON.parseArray(
                                                array.toString(), Earning.class);
                                        // Only the first Earning is shown; an empty data array
                                        // leaves the previous texts as they were.
                                        if (!listTemp.isEmpty()) {
                                            // tv_benjin gets the principal in yuan and tv_shouyi
                                            // the expected profit in yuan, both as strings
                                            // formatted by the Earning getters.
                                            tv_benjin.setText(listTemp.get(0).getQuantityYuan());
                                            tv_shouyi.setText(listTemp.get(0).getExpectedprofitYuan());
                                        }
                                    } else if (!StringUtils.isEmpty(object
                                            .getString("errormsg"))) {
                                        showShortToast(object
                                                .getString("errormsg"));
                                    } else {
                                        Tools.parseReturnStust(
                                                context,
                                                Integer.valueOf(object
                                                        .getString("errorcode")));
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // Unlike the order-detail handler, a parse failure here shows the
                                // exception's own message.
                                Tools.showToast(context, ex.getMessage());
                                stopProgressDialog();
                                mAbPullToRefreshView.onFooterLoadFinish();
                                mAbPullToRefreshView.onHeaderRefreshFinish();
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any Volley error shows the fixed "check the network" hint rather
                            // than the error's message.
                            Tools.showToast(context, "请检查网络");
                            stopProgressDialog();
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                        }
                    });
        }
    }
}
