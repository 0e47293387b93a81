/*
 * Shows a paged list of products in a ListView inside a pull-to-refresh view. A pull-down resets
 * to page 1 and replaces the list, and a pull-up advances query_start and appends to it. Both
 * paths go through loadData → QueryProduct, which posts signed JSON through webUtil. Its callbacks
 * stop the indicators, merge parsed Product objects into the list shared with ProductAdapter, and
 * undo the page advance on failure. isRefresh, set just before each request, tells the response
 * whether to clear the list first.
 */
package com.tm.jhj.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.R;
import com.tm.jhj.adapter.ProductAdapter;
import com.tm.jhj.bean.Product;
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

@SuppressWarnings("deprecation")
public class Fragment_Product extends BaseV4Fragment implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener, View.OnClickListener {

	private View layout;
	private Activity ctx;

	/**
	 * Backing list shared with ProductAdapter; it is only mutated inside the response handler,
	 * followed by notifyDataSetChanged.
	 */
	private ArrayList<Product> list = new ArrayList<>();

	private ListView listview;
	private AbPullToRefreshView mAbPullToRefreshView = null;

	private ProductAdapter adapter;
    public ProgressBar progressBar;

	/**
	 * Read when the response arrives, not when the request is sent, so it decides
	 * clear-versus-append for whichever load was started last.
	 */
	private boolean isRefresh = false;
	private boolean hasMore = false;

	// 查询项目
	private int page_size = 10;// 设置每一页展示的大小
	private int query_start = 1;//开始页数

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The first call inflates, wires the views and starts a header refresh, which loads page
		// 1; later calls reuse the cached layout.
		if (layout == null) {
			ctx = getActivity();
			layout = ctx.getLayoutInflater().inflate(R.layout.fragment_product, null);
			initViews(layout);
			action();
			mAbPullToRefreshView.headerRefreshing();
			Button btn = new Button(ctx);
			btn.setOnClickListener(new View.OnClickListener()  {
				@Override
				public void onClick(View v) {
					loadData();
				}
			});

		} else {
			// Detaches the cached view from its old container, since a view may have only one
			// parent.
			ViewGroup parent = (ViewGroup) layout.getParent();
			if (parent != null) {
				parent.removeView(layout);
			}
		}

		return layout;
	}

	private void action() {

	}

	private void initViews(View view) {
		((TextView) view.findViewById(R.id.back)).setVisibility(View.INVISIBLE);
		((TextView) view.findViewById(R.id.title)).setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.title)).setText("理财产品");
		mAbPullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);
		listview = (ListView) view.findViewById(R.id.mListView);
        progressBar  = (ProgressBar)view.findViewById(R.id.progressBar);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		// Load-more is enabled from the start, so a pull-up right after the first page requests
		// page 2.
		mAbPullToRefreshView.setLoadMoreEnable(true);// 设置有更多
		mAbPullToRefreshView.setPullRefreshEnable(true);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		adapter = new ProductAdapter(ctx, list);
		listview.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}

	}

	/***
	 * 加载更多
	 */
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {

		isRefresh = false;
		hasMore = true;
		// The page is advanced before the request and rolled back if the load-more fails.
		query_start++;
		loadData();
	}

	/***
	 * 重新加载
	 */
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// A refresh always restarts at page 1; the response then clears the list before adding the
		// results.
		isRefresh = true;
		hasMore = false;
		query_start = 1;
		loadData();
	}

	/*
	 * 加载数据
	 */
	private void loadData() {
		// A null productID means no productid field is sent, so the request is for the whole list.
		QueryProduct(page_size, query_start, null);
	}

	/**
	 * 查询理财产品列表
	 */
	public void QueryProduct(int queryCount,int queryStart,String productID){
        // The bar is shown on every call and hidden in the success, exception and error paths.
        progressBar.setVisibility(View.VISIBLE);
		JSONArray jsonArray = null;
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			// 每页显示数量
			if (queryCount >= 0)
				params.put("querycount", queryCount + "");
			// 开始页数
			if (queryStart >= 0)
				params.put("querystart", queryStart + "");
			if (!StringUtils.isEmpty(productID))
				params.put("productid", productID);
			String deviceId = Tools.getDeviceId(getActivity());

			params.put("imei", deviceId);
			String timestamp = Tools.getCurrentTime();
			params.put("timestamp", timestamp);
			// Signature over deviceId, then timestamp, then a fixed suffix, in that order.
			String encrypt = Tools.getMd532(deviceId + timestamp + "SIGN_SALT_PLACEHOLDER");
			params.put("encrypt", encrypt);

			JSONObject jsonObject = new JSONObject(params);
			jsonArray = new JSONArray();
			jsonArray.put(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The body is the single-object JSON array as a string, and the request is tagged
		// "QueryProduct".
		webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.QueryProduct, jsonArray.toString(), "QueryProduct",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        stopProgressDialog();
                        progressBar.setVisibility(View.GONE);
                        // Pull-to-refresh is re-enabled and both indicators end before parsing, so
                        // they stop even if parsing fails.
                        mAbPullToRefreshView.setPullRefreshEnable(true);
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();

                        try {
                            if (!StringUtils.isEmpty(response)) {
                                final JSONObject object = new JSONObject(response);
                                int status = Integer.valueOf(object.getString("status"));
                                if (status == 1) {
                                    JSONArray jsonArray = object.getJSONArray("data");
                                    List<Product> listTemp = new ArrayList<>();
                                    listTemp = JSON.parseArray(jsonArray.toString(), Product.class);

                                    // A refresh clears first; a load-more appends, e.g. ten items
                                    // already shown plus a second page of ten gives twenty rows.
                                    if (isRefresh) {
                                        list.clear();
                                    }
                                    list.addAll(listTemp);
                                    // The last id is read only when the list is not empty; the
                                    // value is otherwise unused.
                                    String lastId = list.isEmpty() ? null : list.get(list.size() - 1).getProductid();
                                    adapter.notifyDataSetChanged();

                                } else {
                                    // On a failed load-more the page goes back one, e.g. from 3 to
                                    // 2, so the next pull-up asks for page 3 again; a refresh is
                                    // already at 1, and the > 1 guard keeps the page at least 1.
                                    if (!isRefresh && query_start > 1) {
                                        query_start--;
                                    }
                                    // A server message is shown as is; when it is empty, the
                                    // numeric errorcode goes to Tools.parseReturnStust instead,
                                    // and a missing key throws into the catch.
                                    if (!StringUtils.isEmpty(object.getString("errormsg"))) {
                                        showShortToast(object.getString("errormsg"));
                                    } else {
                                        Tools.parseReturnStust(ctx, Integer.valueOf(object.getString("errorcode")));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.showToast(ctx, e.getMessage());

                            stopProgressDialog();
                            progressBar.setVisibility(View.GONE);
                            mAbPullToRefreshView.onFooterLoadFinish();
                            mAbPullToRefreshView.onHeaderRefreshFinish();
                            mAbPullToRefreshView.setLoadMoreEnable(true);
                            mAbPullToRefreshView.setPullRefreshEnable(true);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        Tools.showToast(ctx, "请检查网络");
                        // Same rollback as for a non-success status, so a network failure on
                        // pull-up does not skip a page.
                        if (!isRefresh && query_start > 1) {
                            query_start--;
                        }

                        stopProgressDialog();
                        progressBar.setVisibility(View.GONE);
                        mAbPullToRefreshView.onFooterLoadFinish();
                        mAbPullToRefreshView.onHeaderRefreshFinish();


                        // A Handler created without a looper binds to the current thread; posting
                        // defers the re-enable to a later message, after the finish calls above
                        // have run.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mAbPullToRefreshView.setLoadMoreEnable(true);
                                mAbPullToRefreshView.setPullRefreshEnable(true);
                                mAbPullToRefreshView.isEnablePullRefresh();

                            }
                        });

                    }
                });
	}

}
