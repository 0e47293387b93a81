/*
 * Lists transferable holdings or transfer orders for one tab in a pull-to-refresh RecyclerView.
 * The type and amount passed to newInstance select the presenter call and the adapter's labels.
 * fetchTransferData stores whether the request is a refresh in mRefresh, and onSuccess later reads
 * it to put new rows at the top or the bottom. Rows already shown are removed from each result
 * before insertion.
 */
package com.tm.jhj.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.tm.jhj.R;
import com.tm.jhj.adapter.TransferZoneAdapter;
import com.tm.jhj.bean.OrderTransfer;
import com.tm.jhj.bean.ProductV1Transfer;
import com.tm.jhj.databinding.FragmentTransferZoneBinding;
import com.tm.jhj.listener.OnRefreshListener;
import com.tm.jhj.presenter.TransferListPresenter;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.ITransferListView;
import com.tm.jhj.widget.ListDecoration;

import java.math.BigDecimal;
import java.util.List;

public class TransferZoneFragment extends BaseFragment<FragmentTransferZoneBinding> implements ITransferListView {
    private TransferZoneAdapter mAdapter;
    private int mType = 0;
    private boolean mRefresh = false;
    private TransferListPresenter mPresenter;
    /**
     * Passed unchanged to the adapter through setTransferStat.
     */
    private BigDecimal mTransferMoney;

    public static TransferZoneFragment newInstance(int type, BigDecimal money) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("money", money);
        TransferZoneFragment fragment = new TransferZoneFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_zone;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Assumes the fragment was built through newInstance, since getArguments() is used without
        // a null check.
        mType = getArguments().getInt("type");
        mTransferMoney = (BigDecimal) getArguments().getSerializable("money");
        mPresenter = new TransferListPresenter(this);
        initRecyclerView();
        fetchTransferData(false);
    }


    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mDataBinding.recyclerView.addItemDecoration(new ListDecoration(5));
        mAdapter = getAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.refreshLayout.setHeaderViewBackgroundColor(Color.WHITE);
        mDataBinding.refreshLayout.setTargetScrollWithLayout(true);


        mDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the loading or empty view before refreshing, so rows pulled in over an
                // empty state become visible.
                mDataBinding.loading.hide();
                fetchTransferData(true);
            }

            @Override
            public void onLoadMore() {
                fetchTransferData(false);
            }
        });
    }

    private void hideHeader() {
        mDataBinding.refreshLayout.setRefreshing(false);
    }

    private void hideFooter() {
        mDataBinding.refreshLayout.setLoadMore(false);
    }


    private void fetchTransferData(boolean refresh) {
        // Must be set before the request, because onSuccess reads it to choose the insertion end.
        mRefresh = refresh;
        // Type 0 uses the transferable-list call, which takes no type argument. Every other type
        // goes to the order-transfer list with mType.
        if (mType == 0) {
            mPresenter.fetchTransferableList(refresh);
            return;
        }
        mPresenter.fetchOrderTransferList(refresh, mType);
    }


    private TransferZoneAdapter getAdapter() {
        String contentLabel = "";
        int type = 0;
        int expectedRes = 0;
        int moneyRes = R.string.activity_my_transfer_zone_transfer_money;
        int dedLineRes = R.string.activity_my_transfer_zone_transfer_dead_line;
        // Maps the tab type to the adapter's display type and label resources. Type 0 gives
        // adapter type 5 with the can-transfer labels. Types 1, 2 and 3 give type 4, each with a
        // different table title. Type 2 also swaps the deadline label and type 3 the profit label.
        // Any other value keeps the defaults with no deadline label.
        if (mType == 0) {//可以转让
            type = 5;
            moneyRes = R.string.activity_my_transfer_zone_can_tansfer_money;
            expectedRes = R.string.activity_my_transfer_zone_expected_profit;
            dedLineRes = R.string.activity_my_transfer_zone_dead_line;
            contentLabel = getString(R.string.activity_my_transfer_zone_table1) + getString(R.string.activity_my_transfer_zone_can_tansfer_total_money);
        } else if (mType == 1) {
            type = 4;
            expectedRes = R.string.activity_my_transfer_zone_expected_profit_income;
            contentLabel = getString(R.string.activity_my_transfer_zone_table2) + getString(R.string.activity_my_transfer_zone_can_tansfer_total_money);
        } else if (mType == 2) {//已转让
            dedLineRes = R.string.activity_my_transfer_zone_has_transfer_money_already;
            type = 4;
            expectedRes = R.string.activity_my_transfer_zone_expected_profit_income;
            contentLabel = getString(R.string.activity_my_transfer_zone_table3) + getString(R.string.activity_my_transfer_zone_can_tansfer_total_money);
        } else if (mType == 3) {
            type = 4;
            expectedRes = R.string.activity_my_transfer_zone_expected_transfer_profit;
            contentLabel = getString(R.string.activity_my_transfer_zone_table4) + getString(R.string.activity_my_transfer_zone_can_tansfer_total_money);
        } else {
            dedLineRes = 0;
        }
        // Starts with no data. Rows come only through addToFirst and addToLast in onSuccess.
        TransferZoneAdapter adapter = new TransferZoneAdapter(getActivity(), null);
        adapter.setContentLabel(contentLabel, moneyRes, expectedRes, dedLineRes);
        adapter.setTransferStat(mTransferMoney);
        adapter.setType(type, mType);
        return adapter;
    }

    @Override
    public void showLoading() {
        mDataBinding.loading.showLoading();
    }

    @Override
    public void dismissLoading() {
        mDataBinding.loading.hide();
    }

    @Override
    public void onSuccess(ProductV1Transfer detail) {

    }

    @Override
    public void onSuccess(List<OrderTransfer> list) {
        // Both indicators are stopped because the response does not say whether it answered a
        // refresh or a load-more.
        hideHeader();
        hideFooter();
        if (CommUtils.isEmpty(list)) {
            if (mAdapter.getItemCount() == 0) {
                mDataBinding.loading.setEmptyText("暂无信息");
                mDataBinding.loading.showEmpty();
            }
        } else {
            // Drops entries that equal rows already shown, as decided by OrderTransfer.equals. For
            // example, if the adapter holds A and B and the response is A, B, C, only C is added,
            // at the top after a refresh or at the bottom after a load-more.
            list.removeAll(mAdapter.getDataSource());
            if (!CommUtils.isEmpty(list)) {
                if (mRefresh) {
                    mAdapter.addToFirst(list);
                } else {
                    mAdapter.addToLast(list);
                }
            }
        }
    }
}
