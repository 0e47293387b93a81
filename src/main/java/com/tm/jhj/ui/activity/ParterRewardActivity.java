/*
 * Shows the partner reward screen: the unsettled and settled totals, a paged list of reward
 * records, and a withdraw button that is enabled only inside a monthly day window. initData starts
 * two presenter fetches. Their callbacks are onSuccess(PartnerReward), which fills the totals
 * through setData, and onSuccess(List), which fills the adapter. The shared flag field records
 * whether the latest list request was a refresh or a load-more, so dismissLoading and the list
 * callback stop the matching pull indicator and either replace or append rows. A withdraw click
 * goes through a login check and a pay-password check before reaching onResult.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.jungly.gridpasswordview.GridPasswordView;
import com.tm.jhj.R;
import com.tm.jhj.adapter.ParterRewardListAdapter;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.PartnerReward;
import com.tm.jhj.bean.RewardItem;
import com.tm.jhj.bean.SettledRule;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityRewardsBinding;
import com.tm.jhj.dialog.DepositoryDialog;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.dialog.OrdinaryDialog;
import com.tm.jhj.dialog.OrdinaryPwdDialog;
import com.tm.jhj.dialog.TipDialog;
import com.tm.jhj.presenter.CheckPayPasswordPresenter;
import com.tm.jhj.presenter.PartnerRewardPresenter;
import com.tm.jhj.presenter.RewardInfoPresenter;
import com.tm.jhj.presenter.RewardPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ICheckPayPasswordView;
import com.tm.jhj.view.IPartnerView;
import com.tm.jhj.view.IRewardInfoView;
import com.tm.jhj.view.IRewardView;
import com.tm.jhj.widget.XListView;

import java.util.Calendar;
import java.util.List;

/**
 * 合伙人奖 结算界面
 */
public class ParterRewardActivity extends BaseActivity<ActivityRewardsBinding>
        implements View.OnClickListener, ICheckPayPasswordView, IPartnerView,
        IRewardInfoView, IRewardView,
        XListView.IXListViewListener {

    /**
     * Tip shown when the unsettled amount is below the minimum; showTipDialog creates it lazily
     * and then reuses it.
     */
    public TipDialog dialog;

    private RewardPresenter mPresenter;

    /**
     * Minimum settle amount. It stays 50 until isWithdrawMoneyBtnEnable overwrites it with the
     * rule's minAmount, and it is used by onResult and by both tip texts.
     */
    public int mMinMoney = 50;

    private OrdinaryPwdDialog mPwdDialog;//支付密码
    private LoadingDialog mLoadingDialog;
    /**
     * Set by onRefresh and onLoadMore before each request. It stays 1 for the first fetch in
     * initData, so the first page replaces the adapter contents.
     */
    private int flag = 1;//0:加载更多 1:刷新

    private OrdinaryDialog mInterceptDialog;

    /**
     * Latest totals stored by setData. It is null until the first info response, and while it is
     * null onResult skips the minimum check.
     */
    private PartnerReward mRewardDetail;

    private ParterRewardListAdapter mAdapter;

    /**
     * Intent extra key under which onError passes the failure message to
     * SettleRewardFailedActivity.
     */
    public static final String SETTLE_FAILED_RESAON = "failed_reason";//奖励结算失败原因

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rewards;
    }

    @Override
    protected void initEvent() {
        // The list reports pull gestures back through onRefresh and onLoadMore.
        mDataBinding.listView.setXListViewListener(this);
        mDataBinding.wordsImageLayout.setOnClickListener(this);
        mDataBinding.withdrawMoneyBtn.setOnClickListener(this);
        mDataBinding.titleLeftButton.setOnClickListener(this);
        mDataBinding.rightText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPresenter = new RewardPresenter(this);

        // An id of -1 means no logged-in user: the screen is built but nothing is fetched, and the
        // withdraw button routes to login instead.
        User user = DataCenter.getInstance().getUser();

        mAdapter = new ParterRewardListAdapter(this, new OnRewardItemClickListener());

        mDataBinding.listView.setAdapter(mAdapter);
        mDataBinding.listView.setPullRefreshEnable(true);
        // Load-more stays off until a non-empty page arrives in onSuccess(List).
        mDataBinding.listView.setPullLoadEnable(false);
        mLoadingDialog = new LoadingDialog(this);
        // 异步调用后台接口获取数据
        if (user.id != -1) {
            if (!CommUtils.networkConnected()) {
                // Without a network the method returns silently and leaves the totals and list
                // empty; unlike onRefresh, it shows no toast.
                return;
            }
            new RewardInfoPresenter(this).fetchRewardInfo();
            mPresenter.fehchRewardList(false);
        }
    }

    @Override
    public void onResult(boolean ret) {
        // Receives the pay-password check result. True opens the depository account dialog. False
        // settles unless the unsettled amount is known and below the minimum. Example:
        // noSettledAmount 30 with mMinMoney 50 shows the tip, while 80 opens the withdraw page.
        if (ret) {
            gotoOpenAccount();
        } else {
            if (mRewardDetail != null && mRewardDetail.noSettledAmount != null && mRewardDetail.noSettledAmount.doubleValue() < mMinMoney) {
                showTipDialog();
            } else {
                gotoSettlement();
            }
        }
    }

    private void gotoSettlement() {
        // WebActivity reads type 0 and the withdraw page url from these extras.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("url", "https://m.app-host.example/hjlc-api/hjlc/html/user/lc_withdrawDeposit.html");
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.getDialog().show();
    }

    @Override
    public void dismissLoading() {
        // One loading dialog serves every request, so closing it also ends whichever pull
        // indicator flag points at.
        mLoadingDialog.getDialog().dismiss();
        // 关闭列表下拉刷新
        if (flag == 0) {
            mDataBinding.listView.stopLoadMore();
        } else if (flag == 1) {
            mDataBinding.listView.stopRefresh();
        }
    }

    @Override
    public void onSuccess() {//奖励结算成功
        // Re-running initData refetches the totals and the first list page after settlement; it
        // also rebuilds the presenter, adapter and loading dialog.
        DataCenter.getInstance().notifyParterDataChange();
        // 刷新列表ui
        initData();

        ActivityBean.create()
                .withTarget(this, SettleRewardSuccessActivity.class)
                .start();
    }

    @Override
    public void onError(Throwable e) {//奖励结算失败
        // The exception message becomes the explanation shown on the failure screen.
        ActivityBean.create()
                .withTarget(this, SettleRewardFailedActivity.class)
                .withData(SETTLE_FAILED_RESAON, e.getMessage())
                .start();
    }

    @Override
    public void onSuccess(final PartnerReward bean) {
        // The callback may arrive off the UI thread, so setData is posted to it; a null bean
        // leaves the previous totals unchanged.
        if (bean != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    setData(bean);
                }
            });
        }
    }

    @Override
    public void onSuccess(List<RewardItem> list) {
        // An empty page turns off load-more and stops both indicators, because it is unknown which
        // one is running.
        if (CommUtils.isEmpty(list)) {
            mDataBinding.listView.setPullLoadEnable(false);
            mDataBinding.listView.stopLoadMore();
            mDataBinding.listView.stopRefresh();
        } else {
            mDataBinding.listView.setPullLoadEnable(true);
            // flag 0 appends the page after the existing rows; flag 1 replaces them.
            if (flag == 0) {
                mDataBinding.listView.stopLoadMore();
                mAdapter.addData(list);
            } else if (flag == 1) {
                mDataBinding.listView.stopRefresh();
                mAdapter.setData(list);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_left_button:
                finish();
                break;
            case R.id.right_text:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("url", "https://m.app-host.example/hjlc-api/hjlc/html/partner/settleRule.html");
                startActivity(intent);
                break;
            case R.id.words_image_layout:
                // Each tap toggles the explanation text between visible and gone.
                boolean isVisable = mDataBinding.explainWordsText.getVisibility() == View.VISIBLE;
                if (isVisable) {
                    mDataBinding.explainWordsText.setVisibility(View.GONE);
                } else {
                    mDataBinding.explainWordsText.setVisibility(View.VISIBLE);
                }
                // Fades the text in over 3 seconds and keeps it visible after the animation.
                AlphaAnimation alphaAn = new AlphaAnimation(0.0f, 1.0f);
                alphaAn.setDuration(3000);
                alphaAn.setFillAfter(true);
                mDataBinding.explainWordsText.setAnimation(alphaAn);
                break;
            case R.id.withdraw_money_btn:
                User user = DataCenter.getInstance().getUser();
                if (user.id == -1) {
                    // The intercept dialog is built once; its button opens the login screen and
                    // then dismisses the dialog.
                    if (mInterceptDialog == null) {
                        // 未登录时引导去登录
                        mInterceptDialog = new OrdinaryDialog(this, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ParterRewardActivity.this, LoginActivity.class);
                                startActivity(intent);
                                mInterceptDialog.getDialog().dismiss();
                            }
                        });
                    }
                    mInterceptDialog.setContent1Text("提现需要先登录，是否现在前往登录？");
                    mInterceptDialog.getDialog().show();
                } else {
                    // A logged-in user goes through the pay-password check, whose answer arrives
                    // in onResult.
                    new CheckPayPasswordPresenter(this).checkPayPassword();
                }
                break;
        }
    }

    public void setData(PartnerReward bean) {
        // Stored so that onResult can compare the unsettled amount with mMinMoney.
        mRewardDetail = bean;
        // The enabled and disabled states use different background selectors in addition to
        // setEnabled.
        if (isWithdrawMoneyBtnEnable(bean)) {
            mDataBinding.withdrawMoneyBtn.setEnabled(true);
            mDataBinding.withdrawMoneyBtn.setBackgroundResource(R.drawable.view_btn_bg_selector);
        } else {
            mDataBinding.withdrawMoneyBtn.setEnabled(false);
            mDataBinding.withdrawMoneyBtn.setBackgroundResource(R.drawable.view_btn__bg_gray_to_red_selector);
        }

        // A missing amount shows as 0.00 rather than leaving the previous text in place.
        if (bean.noSettledAmount != null) {
            mDataBinding.totalAmountValue.setText(CommUtils.formatMoney(Double.valueOf(bean.noSettledAmount.doubleValue())));
        } else {
            mDataBinding.totalAmountValue.setText("0.00");
        }

        if (bean.settledAmount != null) {
            mDataBinding.interestHisttoryInvestmentValue.setText(CommUtils.formatMoney(Double.valueOf((bean.settledAmount.doubleValue()))));
        } else {
            mDataBinding.interestHisttoryInvestmentValue.setText("0.00");
        }
    }

    /**
     * Returns true only when both the unsettled amount and the rule are present and today's day of
     * month lies in the inclusive beginDay to endDay range. Example: with a rule of 1 to 5, the
     * 5th gives true and the 6th gives false. It also copies rule.minAmount into mMinMoney, so
     * that value reflects only the last response that carried a rule.
     */
    private boolean isWithdrawMoneyBtnEnable(PartnerReward bean) {
        boolean isEnable = false;
        if (bean.noSettledAmount != null && bean.settledRule != null) {
            SettledRule rule = bean.settledRule;
            mMinMoney = rule.minAmount;
            Calendar c = Calendar.getInstance();
            int currentMonthDay = c.get(Calendar.DAY_OF_MONTH);
            isEnable = currentMonthDay >= rule.beginDay && currentMonthDay <= rule.endDay;
        }
        return isEnable;
    }

    @Override
    public void onRefresh() {
        // Without a network the pull indicator stops at once and flag keeps its old value.
        if (!CommUtils.networkConnected()) {
            ToastUtils.show(R.string.network_connect_exception_tip);
            mDataBinding.listView.stopRefresh();
            return;
        }

        flag = 1;
        mPresenter.fehchRewardList(true);
    }

    @Override
    public void onLoadMore() {
        if (!CommUtils.networkConnected()) {
            ToastUtils.show(R.string.network_connect_exception_tip);
            mDataBinding.listView.stopLoadMore();
            return;
        }

        // Load-more passes false, the same argument initData uses for the first page; refresh
        // passes true.
        flag = 0;
        mPresenter.fehchRewardList(false);
    }

    /**
     * Opens the detail web page for a tapped reward row.
     */
    class OnRewardItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reads the RewardItem stored in the row view's tag under key_tag_item_data; its id is
            // appended to the page url as the id query parameter.
            RewardItem data = (RewardItem) v.getTag(R.id.key_tag_item_data);
            Intent intent = new Intent(ParterRewardActivity.this, WebActivity.class);
            String url = "https://m.app-host.example/hjlc-api/hjlc/html/partner/rewardList.html?id=" + data.id;
            intent.putExtra("type", 2);
            intent.putExtra("url",url);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInterceptDialog != null) {
            mInterceptDialog = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog = null;
        }
        if (dialog != null) {
            dialog = null;
        }
    }

    private void showPayPasswordDialog() {
        if (mPwdDialog == null) {
            mPwdDialog = new OrdinaryPwdDialog(this, new GridPasswordView.OnPasswordChangedListener() {

                @Override
                public void onInputFinish(String psw) {
                    mPwdDialog.closeDialog();
                    new PartnerRewardPresenter(ParterRewardActivity.this).settlePartnerReward(psw);
                }

                @Override
                public void onTextChanged(String text) {
                }

            });
        }

        if (!TextUtils.isEmpty(mDataBinding.totalAmountValue.getText().toString())) {
            mPwdDialog.setAmountText(mDataBinding.totalAmountValue.getText().toString());
        }

        mPwdDialog.getDialog().show();
    }

    private void showTipDialog() {
        if (dialog == null) {
            dialog = new TipDialog(this, false);
        }
        // Both tip lines are formatted with mMinMoney, so they show whatever minimum the last rule
        // supplied.
        dialog.setContent1Text(getString(R.string.reward_settle_dialog_min_amount_tip1, mMinMoney));
        dialog.setContent2Text(getString(R.string.reward_settle_dialog_min_amount_tip2, mMinMoney));

        dialog.getDialog().show();
    }

    private void gotoOpenAccount() {
        // Shown when the pay-password check reports true.
        new DepositoryDialog().show(this);
    }

    private void initInterceptDialog() {
        mInterceptDialog = new OrdinaryDialog(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityBean.create()
                        .withTarget(ParterRewardActivity.this, WebActivity.class)
                        .withData("type", 2)
                        .withData("url", "https://m.app-host.example//user/createPayPassword")
                        .start();
                mInterceptDialog.getDialog().dismiss();
            }
        });
    }
}
