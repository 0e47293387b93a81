/*
 * Shows the user's balance summary above a growing balance list, both fetched through
 * BalancePresenter, which answers through the two onSuccess overloads. The summary answer fills
 * three amounts and ends the pull-down refresh; each list answer is appended and ends the
 * load-more. A refresh fetches only the summary, a load-more only the next list page, and each
 * checks the network first.
 */
package com.tm.jhj.ui.activity;

import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.adapter.BalanceListAdapter;
import com.tm.jhj.bean.Balances;
import com.tm.jhj.bean.BalancesDetail;
import com.tm.jhj.databinding.ActivityBanlancesBinding;
import com.tm.jhj.presenter.BalancePresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IBalanceView;
import com.tm.jhj.widget.XListView;

import java.util.List;

/**
 * 账户余额: the balance with what was topped up and withdrawn in all, the 零钱记录 list below, and the
 * way to withdraw.
 */
public class BalancesActivity extends BaseActivity<ActivityBanlancesBinding> implements View.OnClickListener,
        IBalanceView, XListView.IXListViewListener {

    private BalancePresenter mPresenter;
    private BalanceListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banlances;
    }

    @Override
    protected void initEvent() {
        mDataBinding.titleLeftButton.setOnClickListener(this);
        mDataBinding.withdrawMoneyBtn.setOnClickListener(this);
        mDataBinding.listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        mAdapter = new BalanceListAdapter(this);
        mDataBinding.listView.setAdapter(mAdapter);
        // Pull-down refreshes the summary; the list's pages only move forward, so it grows by
        // loading more.
        mDataBinding.listView.setPullRefreshEnable(true);
        mDataBinding.listView.setPullLoadEnable(true);
        mPresenter = new BalancePresenter(this);
        // The summary request carries the user id and token, signed by SignBean; the list request
        // takes no arguments.
        mPresenter.fetchBalanceDetail(SignBean.create().withUserId().withToken().sign());
        mPresenter.fetchBalanceList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_button:
                finish();
                break;
            case R.id.withdraw_money_btn:   //提现
                ActivityBean.create().withTarget(this, WithDrawCashActivity.class).start();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onSuccess(List<Balances> balance) {
        // Stops the footer indicator even for an empty page, which adds nothing to the adapter.
        mDataBinding.listView.stopLoadMore();
        if (!CommUtils.isEmpty(balance)) {
            mAdapter.addData(balance);
        }
    }

    @Override
    public void onSuccess(BalancesDetail detail) {
        mDataBinding.listView.stopRefresh();
        // Each amount is converted to double for CommUtils.formatMoney; the second and third views
        // show total top-ups and total withdrawals.
        mDataBinding.totalAmountValue.setText(CommUtils.formatMoney(detail.balance.doubleValue()));
        mDataBinding.totalInvestHisttoryInvestmentValue.setText(CommUtils.formatMoney(detail.totalRecharge.doubleValue()));
        mDataBinding.interestHisttoryInvestmentValue.setText(CommUtils.formatMoney(detail.totalWithdraw.doubleValue()));
    }

    @Override
    public void onRefresh() {
        // Without a network the refresh indicator is stopped at once, since no fetch is made whose
        // answer would stop it.
        if (!CommUtils.networkConnected()) {
            ToastUtils.show(R.string.network_connect_exception_tip);
            mDataBinding.listView.stopRefresh();
            return;
        }
        mPresenter.fetchBalanceDetail(SignBean.create().withUserId().withToken().sign());
    }

    @Override
    public void onLoadMore() {
        // Same check for load more; the list keeps the pages it already shows.
        if (!CommUtils.networkConnected()) {
            ToastUtils.show(R.string.network_connect_exception_tip);
            mDataBinding.listView.stopLoadMore();
            return;
        }
        mPresenter.fetchBalanceList();
    }
}
