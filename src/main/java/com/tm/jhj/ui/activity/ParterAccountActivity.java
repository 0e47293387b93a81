/*
 * Shows partner reward totals and recommendation counts. PartnerAccountPresenter fetches them and
 * reports back through showLoading, dismissLoading and onSuccess. initData creates the presenter
 * and the loading dialog and then starts the fetch. The inner AccountDataObserver is registered
 * with DataCenter once, unregistered in onDestroy, and reruns initData when event 9 arrives.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.ParterAccount;
import com.tm.jhj.databinding.ActivityParterAccountBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.presenter.PartnerAccountPresenter;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IpartnerAccountView;

public class ParterAccountActivity extends BaseActivity<ActivityParterAccountBinding> implements View.OnClickListener,
        IpartnerAccountView {

    private LoadingDialog mLoadingDialog;
    private PartnerAccountPresenter mPresenter;
    private AccountDataObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parter_account;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is an inner class holding this activity, so DataCenter keeps the activity
        // reachable until it is unregistered here.
        DataCenter.getInstance().unregisterObserver(observer);
    }

    @Override
    protected void initData() {
        mPresenter = new PartnerAccountPresenter(this);
        // The observer is made and registered only on the first initData call, so a reload from
        // event 9 keeps the same one and onDestroy unregisters it.
        if (observer == null) {
            observer = new AccountDataObserver();
            DataCenter.getInstance().registerObserver(observer);
        }
        // The dialog is created before fetchPartnerAccount runs, so the presenter's showLoading
        // call finds a dialog to show.
        mLoadingDialog = new LoadingDialog(this);
        mPresenter.fetchPartnerAccount();
    }

    @Override
    protected void initEvent() {
        mDataBinding.leftBtn.setOnClickListener(this);
        mDataBinding.rightMoreBtn.setOnClickListener(this);
        mDataBinding.monthRewardLable.setOnClickListener(this);
        mDataBinding.monthRewardValue.setOnClickListener(this);
        mDataBinding.notRewardLl.setOnClickListener(this);
        mDataBinding.alreadyRewardLl.setOnClickListener(this);
        mDataBinding.directRecommendLable.setOnClickListener(this);
        mDataBinding.directRecommendValue.setOnClickListener(this);
        mDataBinding.indirectRecommendLable.setOnClickListener(this);
        mDataBinding.indirectRecommendValue.setOnClickListener(this);
        // The invite button is hidden here, so its click case runs only if something makes the
        // button visible again.
        mDataBinding.rightMoreBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_more_btn://邀请新商户
                startActivity(new Intent(this, InviteNewCommerActivity.class));
                break;
            // The month, not-settled and settled views all open the same reward screen, with no
            // extra data telling it which view was tapped.
            case R.id.month_reward_lable://本月已有奖励
                startActivity(new Intent(this, ParterRewardActivity.class));
                break;
            case R.id.month_reward_value:
                startActivity(new Intent(this, ParterRewardActivity.class));
                break;
            case R.id.not_reward_ll://未结算
                startActivity(new Intent(this, ParterRewardActivity.class));
                break;
            case R.id.already_reward_ll://已结算
                startActivity(new Intent(this, ParterRewardActivity.class));
                break;
            case R.id.direct_recommend_lable:
                openMyTeamActivity(0);
                break;
            case R.id.direct_recommend_value:
                openMyTeamActivity(0);
                break;
            case R.id.indirect_recommend_lable:
                openMyTeamActivity(1);
                break;
            case R.id.indirect_recommend_value:
                openMyTeamActivity(1);
                break;
        }
    }

    /**
     * The page extra picks the team screen's starting page: 0 for direct recommendations, 1 for
     * indirect ones.
     */
    void openMyTeamActivity(int page) {
        Intent intent = new Intent(this, TeamActivity.class);
        intent.putExtra("page", page);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.getDialog().show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.getDialog().dismiss();
    }

    @Override
    public void onSuccess(ParterAccount result) {
        // A null result is ignored, so the screen keeps whatever values it showed before.
        if (result != null) {
            setData(result);
        }
    }

    private void setData(ParterAccount result) {
        // Each amount is converted to a double for CommUtils.formatMoney; each count gets the 人
        // (people) suffix, e.g. a direct count of 5 shows as 5人.
        mDataBinding.monthRewardValue.setText(CommUtils.formatMoney(result.currentMonthReward.doubleValue()));
        mDataBinding.notRewardValue.setText(CommUtils.formatMoney(result.notSettledAmount.doubleValue()));
        mDataBinding.alreadyRewardValue.setText(CommUtils.formatMoney(result.settledAmount.doubleValue()));
        mDataBinding.directRecommendValue.setText(result.directCount + "人");
        mDataBinding.indirectRecommendValue.setText(result.indirectCount + "人");
    }

    public class AccountDataObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int type, Object... obj) {
            // Only event type 9 is handled; any other type and all its arguments are ignored.
            switch (type) {
                // Event 9 repeats initData: a new presenter and loading dialog, the same
                // observer, then a fresh fetch.
                case 9:
                    initData();
                    break;
            }
        }
    }
}
