/*
 * Shows a partner's invitation rewards: the unsettled and total amounts plus a pull-to-refresh,
 * load-more list. Withdrawal runs as a chain: a logged-in user triggers a pay-password check,
 * whose onResult picks the set-password dialog, the minimum-amount tip or the password dialog.
 * Entering the password settles the reward, and onSuccess() or onError opens the success or
 * failure screen. The detail response also sets the button state through setData, and a DataCenter
 * observer on key 3 fetches the detail again. The flag field carries which list request is pending
 * into onSuccess(List).
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.jungly.gridpasswordview.GridPasswordView;
import com.tm.jhj.R;
import com.tm.jhj.adapter.RewardListAdapter;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.Reward;
import com.tm.jhj.bean.RewardConfig;
import com.tm.jhj.bean.RewardDetail;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityRewardsBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.dialog.OrdinaryDialog;
import com.tm.jhj.dialog.OrdinaryDialog2;
import com.tm.jhj.dialog.OrdinaryPwdDialog;
import com.tm.jhj.dialog.TipDialog;
import com.tm.jhj.presenter.CheckPayPasswordPresenter;
import com.tm.jhj.presenter.RewardDetailPresenter;
import com.tm.jhj.presenter.RewardListPresenter;
import com.tm.jhj.presenter.SettleRewardPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ICheckPayPasswordView;
import com.tm.jhj.view.IRewardDetailView;
import com.tm.jhj.view.IRewardListView;
import com.tm.jhj.view.ISettleRewardView;
import com.tm.jhj.widget.XListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 合伙人的邀请奖励
 */
public class RewardsActivity extends BaseActivity<ActivityRewardsBinding> implements View.OnClickListener,
        ICheckPayPasswordView, IRewardDetailView, IRewardListView, ISettleRewardView, XListView.IXListViewListener {

    /**
     * Extra key under which onError passes the exception message to the failure screen.
     */
    public static final String SETTLE_FAILED_RESAON = "failed_reason";     //清算奖励失败后的失败原因字段
    public static final String CLOSING_INFO = "CLOSING_INFO";
    public static final String TOTAL_REWARD = "total_reward";

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private AccountDataObserver observer;
    private OrdinaryDialog mInterceptDialog;
    private OrdinaryDialog2 mInterceptDialog2;
    private RewardDetailPresenter mRewardDetailPresenter;
    private RewardListPresenter mRewardListPresenter;
    private RewardListAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    private RewardConfig mRewardConfig;             //奖励配置表信息
    /**
     * Read by onSuccess(List) to choose which list indicator to stop and whether to replace the
     * adapter.
     */
    private int flag = 1;     //0代表加载更多，1代表刷新

    public OrdinaryPwdDialog mPwdDialog;
    /**
     * Minimum unsettled reward for withdrawal, compared in onResult and inserted into both tip
     * strings.
     */
    public int mMinMoney = 50;
    public TipDialog dialog;
    /**
     * Stays null until the first detail arrives; while null, onResult skips the minimum check and
     * goes straight to the password dialog.
     */
    public RewardDetail mRewardDetail;      //详情的保存

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rewards;
    }

    @Override
    protected void initEvent() {
        mDataBinding.wordsImageLayout.setOnClickListener(this);
        mDataBinding.withdrawMoneyBtn.setOnClickListener(this);
        mDataBinding.titleLeftButton.setOnClickListener(this);
        mDataBinding.rightText.setOnClickListener(this);
        mDataBinding.listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        mRewardDetailPresenter = new RewardDetailPresenter(this);
        mRewardListPresenter = new RewardListPresenter(this);
        User user = DataCenter.getInstance().getUser();
        observer = new AccountDataObserver();
        DataCenter.getInstance().registerObserver(observer);
        // Data is fetched on open only for a logged-in user (id not -1) with a network connection;
        // otherwise the screen waits for a pull or an observer update.
        if (user.id != -1 && CommUtils.networkConnected()) {
            mRewardDetailPresenter.fetchRewardDetail();
            mRewardListPresenter.fetchRewardList();
        }
        //初始化列表
        mAdapter = new RewardListAdapter(this, new OnRewardItemClickListener());
        mDataBinding.listView.setAdapter(mAdapter);
        mDataBinding.listView.setPullRefreshEnable(true);
        mDataBinding.listView.setPullLoadEnable(true);
        //初始化加载
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            showInterceptDialog();
        } else if (mRewardDetail != null && Double.valueOf(mRewardDetail.unfinishedReward) < mMinMoney) {  //判断最少提取金额为多少
            showTipDialog();
        } else {
            showPayPasswordDialog();
        }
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
    public void onSuccess(RewardDetail data) {
        mRewardDetail = data;
        setData(data);
    }

    @Override
    public void onSuccess(List<Reward> data) {
        // Load more (0) stops the footer and appends rows; refresh (1) stops the header first.
        if (flag == 0) {
            mDataBinding.listView.stopLoadMore();
        } else if (flag == 1) {
            mDataBinding.listView.stopRefresh();
            mAdapter = new RewardListAdapter(this, new OnRewardItemClickListener());
            mDataBinding.listView.setAdapter(mAdapter);
        }
        if (!CommUtils.isEmpty(data)) {
            // On refresh (flag 1) the adapter is replaced first, so the fresh rows replace the old ones.
            mAdapter.addData(data);
        }
    }

    @Override
    public void onSuccess() {
        // Called after settlement succeeds.
        ActivityBean.create().withTarget(this, SettleRewardSuccessActivity.class).start();
    }

    @Override
    public void onError(Throwable result) {
        ActivityBean.create().withTarget(this, SettleRewardFailedActivity.class)
                .withData(SETTLE_FAILED_RESAON, result.getMessage()).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_button:
                finish();
                break;
            case R.id.right_text:
                Intent intent = new Intent(this, WebActivity.class);
                // WebActivity receives type 2 and the settlement rule page address.
                intent.putExtra("type", 2);
                intent.putExtra("url", "https://m.rewards-app.example/app-api/app/html/partner/settleRule.html");
                startActivity(intent);
                break;
            case R.id.withdraw_money_btn:   //提现按钮
                if (DataCenter.getInstance().getUser().id == -1) {   //未登录状态
                    if (mInterceptDialog == null) {
                        // The dialog is built once and reused here. showInterceptDialog always
                        // rebuilds it with the set-pay-password handler from initInterceptDialog.
                        mInterceptDialog = new OrdinaryDialog(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RewardsActivity.this, LoginActivity.class);
                                startActivity(intent);
                                mInterceptDialog.getDialog().dismiss();
                            }
                        });
                    }
                    mInterceptDialog.setContent1Text("提现需要先登录，是否现在前往登录？");
                    mInterceptDialog.getDialog().show();
                } else {
                    // A new presenter is made on each tap; its answer comes back through
                    // onResult(boolean).
                    new CheckPayPasswordPresenter(this).checkPayPassword();
                }
                break;
            case R.id.words_image_layout:  //说明文字和箭头
                if (mDataBinding.explainWordsText.getVisibility() == View.VISIBLE) {
                    mDataBinding.explainWordsText.setVisibility(View.GONE);
                } else {
                    mDataBinding.explainWordsText.setVisibility(View.VISIBLE);
                }
                // The text fades in from none to full over 3s and stays visible because of fillAfter.
                AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
                alpha.setDuration(3000);
                alpha.setFillAfter(true);
                mDataBinding.explainWordsText.setAnimation(alpha);
                break;
        }
    }

    /**
     * 奖励详情设置数据
     */
    public void setData(RewardDetail detail) {
        // mRewardConfig must be stored before isWithdrawMoneyBtnEnable runs, because that method
        // reads the field rather than the argument.
        mRewardConfig = detail.rewardConfig;
        //提现按钮是否可点击
        boolean flag = isWithdrawMoneyBtnEnable(detail);
        if (flag) {
            mDataBinding.withdrawMoneyBtn.setEnabled(true);
            mDataBinding.withdrawMoneyBtn.setBackgroundResource(R.drawable.view_btn_bg_selector);
        } else {
            mDataBinding.withdrawMoneyBtn.setEnabled(false);
            mDataBinding.withdrawMoneyBtn.setBackgroundResource(R.drawable.view_btn__bg_gray_to_red_selector);
        }
        // The formatted unsettled amount also becomes the amount shown in the password dialog.
        mDataBinding.totalAmountValue.setText(CommUtils.formatMoney(Double.valueOf(detail.unfinishedReward)));
        mDataBinding.interestHisttoryInvestmentValue.setText(CommUtils.formatMoney(Double.valueOf(detail.totalReward)));
    }

    /**
     * 判断是否符合提现条件
     */
    private boolean isWithdrawMoneyBtnEnable(RewardDetail detail) {
        //没有可提取的奖励金  或者 无提取日期
        if (detail.unfinishedReward == 0 || mRewardConfig == null) {
            return false;
        }
        Date start = null, end = null, current = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // If the start time fails to parse, the end is never parsed and both stay null, so the
            // null check below returns false.
            start = format.parse(mRewardConfig.closingStartTime); //开始时间
            end = format.parse(mRewardConfig.closingEndTime);   //截止时间
            current = new Date();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //日期解析失败时不可提现
        if (start == null || end == null || current == null) {
            return false;
        }
        return start.before(current) && end.after(current);
    }

    @Override
    public void onRefresh() {
        // Offline, the header is stopped so it does not keep spinning, and flag stays unchanged.
        if (!CommUtils.networkConnected()) {
            ToastUtils.show(R.string.network_connect_exception_tip);
            mDataBinding.listView.stopRefresh();
            return;
        }
        flag = 1;   //刷新操作
        mRewardListPresenter.fetchRewardList();
    }

    @Override
    public void onLoadMore() {
        // Offline, the footer is stopped and flag stays unchanged.
        if (!CommUtils.networkConnected()) {
            ToastUtils.show(R.string.network_connect_exception_tip);
            mDataBinding.listView.stopLoadMore();
            return;
        }
        flag = 0;   //加载更多操作
        mRewardListPresenter.fetchRewardList();
    }

    /**
     * 弹出交易密码输入框，输入完成后清算奖励
     */
    private void showPayPasswordDialog() {
        // The dialog is built once; later calls only update its amount and show it again.
        if (mPwdDialog == null) {
            mPwdDialog = new OrdinaryPwdDialog(this, new GridPasswordView.OnPasswordChangedListener() {
                @Override
                public void onTextChanged(String psw) {
                }

                @Override
                public void onInputFinish(String psw) {
                    // The dialog closes before settling, and each finished entry starts a new
                    // settlement request with the typed password.
                    mPwdDialog.closeDialog();
                    new SettleRewardPresenter(RewardsActivity.this).settleReward(psw);
                }
            });
        }
        // The amount is copied only when the total field has text, so a blank field leaves the
        // amount the dialog already had.
        if (!TextUtils.isEmpty(mDataBinding.totalAmountValue.getText().toString())) {
            mPwdDialog.setAmountText(mDataBinding.totalAmountValue.getText().toString());
        }
        mPwdDialog.getDialog().show();
    }

    /**
     * 显示不足最低金额不能提现的对话框
     */
    private void showTipDialog() {
        if (dialog == null) {
            dialog = new TipDialog(this, false);
        }
        // The same mMinMoney value fills both lines, so changing the field changes both messages.
        dialog.setContent1Text(getString(R.string.reward_settle_dialog_min_amount_tip1, mMinMoney));
        dialog.setContent2Text(getString(R.string.reward_settle_dialog_min_amount_tip2, mMinMoney));
        dialog.getDialog().show();
    }

    /**
     * 提示需要先设置交易密码的对话框
     */
    private void showInterceptDialog() {
        // The dialog is rebuilt on every call so its confirm button leads to pay-password setup.
        initInterceptDialog();
        mInterceptDialog.setContent1Text("提现需要先设置交易密码，是否现在前往设置交易密码？");
        mInterceptDialog.getDialog().show();
    }

    private void initInterceptDialog() {
        mInterceptDialog = new OrdinaryDialog(RewardsActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens WebActivity with type 2 on the pay-password setup page, then
                // dismisses this dialog.
                ActivityBean.create().withTarget(RewardsActivity.this, WebActivity.class)
                        .withData("type", 2)
                        .withData("url", "https://m.rewards-app.example//user/createPayPassword")
                        .start();
                mInterceptDialog.getDialog().dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops DataCenter from calling back into this closed screen; the dialog
        // fields are then released.
        DataCenter.getInstance().unregisterObserver(observer);
        mInterceptDialog = null;
        mLoadingDialog = null;
        mInterceptDialog2 = null;
        mPwdDialog = null;
        dialog = null;
    }

    /**
     * 全局观察者
     */
    public class AccountDataObserver implements DataCenter.DataObserver {

        @Override
        public void onDataChangedListener(int key, Object... args) {
            // Only key 3 is handled; the refresh is posted through mViewDataRefreshHandler instead
            // of running inside the callback.
            if (key == 3) {
                final User user = DataCenter.getInstance().getUser();
                mViewDataRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reFreshAllData(user);
                    }
                });
            }
        }

        protected void reFreshAllData(User user) {
            // Checks the user currently held by DataCenter rather than the argument, and refreshes
            // only the detail, not the list.
            if (DataCenter.getInstance().getUser().id != -1) {
                mRewardDetailPresenter.fetchRewardDetail();
            }
        }
    }

    class OnRewardItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each row must carry its Reward under key_tag_item_data; the detail page address is
            // built from that reward's id.
            Reward reward = (Reward) v.getTag(R.id.key_tag_item_data);
            String url = "https://m.rewards-app.example//reward/detail?id=" + reward.id;
            Intent intent = new Intent(RewardsActivity.this, WebActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
}
