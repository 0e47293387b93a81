/*
 * Shows the signed-in user's VIP level, name, mobile, invite count and unclaimed reward total on
 * the play tab, and routes taps to the VIP, invite, invite-list, reward or login screens. initData
 * registers three DataCenter observers and paints the tab once. The observers repaint through
 * MainActivity's handler after profile edits, login and logout. Each repaint of a signed-in user
 * starts three presenter requests whose callbacks fill the labels, and the reward-list callback
 * sets the user's canGoRewards flag that onClick reads. The observers are registered in initData
 * and unregistered in onDestroy, so the two must stay paired.
 */
package com.tm.jhj.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.Reward;
import com.tm.jhj.bean.RewardDetail;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.FragmentMainActivityTabPlayBinding;
import com.tm.jhj.dialog.OrdinaryDialog;
import com.tm.jhj.presenter.CoinPresenter;
import com.tm.jhj.presenter.InvitePresenter;
import com.tm.jhj.presenter.RewardDetailPresenter;
import com.tm.jhj.presenter.RewardListPresenter;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.InviteFriendsNewActivity;
import com.tm.jhj.ui.activity.InviteFriendsUnloginActivity;
import com.tm.jhj.ui.activity.InviteListActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.RewardUnInviteActivity;
import com.tm.jhj.ui.activity.RewardsActivity;
import com.tm.jhj.ui.activity.VipLvActivity;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IInviteView;
import com.tm.jhj.view.IRewardDetailView;
import com.tm.jhj.view.IRewardListView;

import java.util.List;
import java.util.Map;

public class PlayFragment extends BaseFragment<FragmentMainActivityTabPlayBinding> implements View.OnClickListener, IInviteView, IRewardDetailView, IRewardListView {

    /**
     * Built on the first tap that needs a login, then reused for every later tap.
     */
    private OrdinaryDialog mInterceptDialog;
    /**
     * Intent extra key under which the shown invite text is passed to InviteListActivity.
     */
    public static final String INVITE_COUNT = "invite_count";
    private PersonalDataObserver observer;
    private AccountDataObserver accountObserver;
    private LogoutDataObserver logoutObserver;
    /**
     * Kept in a field, unlike the other presenters, so setUserVisibleHint can reload the reward
     * total with the same instance.
     */
    private RewardDetailPresenter mRewardPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_activity_tab_play;
    }

    @Override
    protected void initEvent() {
        mDataBinding.vipLevelBg.setOnClickListener(this);
        mDataBinding.inviteFriendsLayout.setOnClickListener(this);
        mDataBinding.myInvitesLayout.setOnClickListener(this);
        mDataBinding.myRewardLayout.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The presenter and observers must exist before reFreshAllData runs, since that call may
        // use mRewardPresenter at once.
        mRewardPresenter = new RewardDetailPresenter(this);
        observer = new PersonalDataObserver();
        accountObserver = new AccountDataObserver();
        logoutObserver = new LogoutDataObserver();
        DataCenter.getInstance().registerObserver(observer);
        DataCenter.getInstance().registerObserver(accountObserver);
        DataCenter.getInstance().registerObserver(logoutObserver);
        reFreshAllData(IS_INIT);

    }

    /**
     * 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which still fits in the int arithmetic before it
     * is widened to long.
     */
    private long mPeriod = 2 * 24 * 60 * 60 * 1000; //两天

    /**
     * vip积分
     */
    private void addPayCoin() {
        // Awards points only while the account is within two days of activeTime. An activeTime of
        // 0 means nothing is awarded. For example, an activeTime one day ago gives a gap of
        // 86,400,000 ms, which is ≤ 172,800,000, so a signed-in user gets increaseCoin. At three
        // days the gap is too large and nothing happens.
        Map<String, Object> map = Cache.getUserBaseInfo();

        User user = (User) map.get("user");
        long activeTime = (long) map.get("activeTime");
        long currentTime = System.currentTimeMillis();
        if (activeTime == 0) {
            return;
        }
        if ((currentTime - activeTime) <= mPeriod) {
            if (user.id != -1) {
                new CoinPresenter().increaseCoin();
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A user id of -1 marks a visitor who is not signed in. Every branch except invite friends
        // sends such a visitor to the login prompt.
        User user = DataCenter.getInstance().getUser();
        switch (v.getId()) {
            case R.id.vip_level_bg://vip等级


                if (user.id == -1l) {
                    checklogin();
                } else {

                    startActivity(new Intent(getActivity(), VipLvActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }

                break;
            case R.id.invite_friends_layout://邀请好友
                if (user.id != -1l) {
                    startActivity(new Intent(getActivity(), InviteFriendsNewActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), InviteFriendsUnloginActivity.class));
                }
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.my_invites_layout://我的邀请
                if (user.id == -1l) {
                    checklogin();
                } else {
                    Intent intent = new Intent(getActivity(), InviteListActivity.class);
                    // Passes the label exactly as shown, suffix included (e.g. "5人"), not a parsed
                    // number.
                    intent.putExtra(INVITE_COUNT, mDataBinding.myInvitesValue.getText());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }

                break;
            case R.id.my_reward_layout://我的奖励

                if (user.id == -1l) {
                    checklogin();
                } else {
                    // canGoRewards is set by onSuccess(List<Reward>): 1 for an empty reward list,
                    // 2 otherwise. Any other value, including one set before that callback
                    // arrives, opens RewardsActivity. Only that branch applies the slide
                    // animation.
                    if (user.canGoRewards == 1) {
                        startActivity(new Intent(getActivity(), RewardUnInviteActivity.class));
                    } else {

                        startActivity(new Intent(getActivity(), RewardsActivity.class));

                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                }

                break;
        }
    }

    private void checklogin() {
        if (null == mInterceptDialog) {
            // The confirm button opens LoginActivity and closes the dialog. The dialog is not
            // rebuilt, so the same listener serves every later show.
            mInterceptDialog = new OrdinaryDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    mInterceptDialog.getDialog().dismiss();
                }
            });
            mInterceptDialog.setContent1Text("您还未登录，是否现在前往登录？");
        }
        mInterceptDialog.getDialog().show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onSuccess(RewardDetail detail) {
        setData(detail);

    }

    @Override
    public void onSuccess(List<Reward> list) {
        // Records on the shared DataCenter user whether any rewards exist, for onClick's reward
        // branch to read later.
        User user = DataCenter.getInstance().getUser();
        if (CommUtils.isEmpty(list)) {
            user.canGoRewards = 1;
        } else {
            user.canGoRewards = 2;
        }
    }

    @Override
    public void onSuccess(String count) {
        // A null count leaves the previous label in place. Otherwise "人" is appended, e.g. "3"
        // becomes "3人".
        if (count != null) {
            mDataBinding.myInvitesValue.setText(count + "人");
        }

    }

    /**
     * Reason codes for reFreshAllData. Only IS_LOGOUT_FRESH skips the network fetches, and only
     * IS_INIT triggers the points award.
     */
    public static final int IS_INIT = 0;
    public static final int IS_U_FRESH = 1;
    public static final int IS_ACC_FRESH = 2;
    public static final int IS_LOGOUT_FRESH = 3;

    private void reFreshAllData(int type) {
        // Reads the user from App rather than DataCenter, which the click handler and observers
        // use.
        User user = App.getInstance().mUser;
        if (user.id != -1l) {
            String grade = user.level;
            // Levels "0" to "6" pick the matching badge. Any other value leaves the current badge
            // unchanged.
            if ("0".equals(grade)) {
                mDataBinding.vipLevel.setImageResource(R.drawable.v0);
            } else if ("1".equals(grade)) {
                mDataBinding.vipLevel.setImageResource(R.drawable.v1);
            } else if ("2".equals(grade)) {
                mDataBinding.vipLevel.setImageResource(R.drawable.v2);
            } else if ("3".equals(grade)) {
                mDataBinding.vipLevel.setImageResource(R.drawable.v3);
            } else if ("4".equals(grade)) {
                mDataBinding.vipLevel.setImageResource(R.drawable.v4);
            } else if ("5".equals(grade)) {
                mDataBinding.vipLevel.setImageResource(R.drawable.v5);
            } else if ("6".equals(grade)) {
                mDataBinding.vipLevel.setImageResource(R.drawable.v6);
            }

            mDataBinding.userRealName.setText(user.realityName);
            mDataBinding.userMobile.setText(CommUtils.formatMobile(user.mobile));

            // Requests run only when online. Their results come back through the onSuccess
            // overloads, which update the labels and the user's canGoRewards flag.
            if (CommUtils.networkConnected() && user.id != -1l) {
                if (type != IS_LOGOUT_FRESH) {
                    new InvitePresenter(this).fetchInviteCount();//获取邀请数目
                    mRewardPresenter.fetchRewardDetail();//获取未领取奖励总和
                    new RewardListPresenter(this).fetchRewardList();//获取是否领取过奖励
                }
                if (type == IS_INIT) {
                    addPayCoin(); //积分处理
                }
            }
        } else {
            // Signed-out state: reset every field to its blank or zero display so the previous
            // user's data does not linger.
            mDataBinding.vipLevel.setImageResource(R.drawable.v0);
            mDataBinding.userRealName.setText("");
            mDataBinding.userMobile.setText("");
            mDataBinding.myInvitesValue.setText("0人");
            mDataBinding.rewardValue.setText("0.00元");
        }

    }

    @Override
    public void onDestroy() {
        // Removes the same three instances registered in initData, so DataCenter no longer calls
        // back into this fragment after it is destroyed.
        DataCenter.getInstance().unregisterObserver(observer);
        DataCenter.getInstance().unregisterObserver(accountObserver);
        DataCenter.getInstance().unregisterObserver(logoutObserver);
        super.onDestroy();
    }


    /**
     * 个人资料修改
     */
    public class PersonalDataObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int what, Object... args) {
            if (what == 1) {
                DataCenter.getInstance().getUser();
                MainActivity activity = (MainActivity) getActivity();
                activity.mViewDataRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reFreshAllData(IS_U_FRESH);
                    }
                });
            }
        }
    }

    /**
     * 登录
     */
    public class AccountDataObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int what, Object... args) {
            // Acts only on event code 3 and repaints in the same way as a profile edit, but with
            // IS_ACC_FRESH, so it fetches the remote data again without awarding points.
            if (what == 3) {
                DataCenter.getInstance().getUser();
                MainActivity activity = (MainActivity) getActivity();
                activity.mViewDataRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reFreshAllData(IS_ACC_FRESH);
                    }
                });
            }
        }
    }

    /**
     * 登出
     */
    public class LogoutDataObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int what, Object... args) {
            // Acts only on event code 6. IS_LOGOUT_FRESH makes reFreshAllData skip every network
            // request.
            if (what == 6) {
                MainActivity activity = (MainActivity) getActivity();
                activity.mViewDataRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reFreshAllData(IS_LOGOUT_FRESH);
                    }
                });
            }
        }
    }


    public void setData(RewardDetail rewardDetail) {
        // Converts unfinishedReward to a Double, formats it through CommUtils and appends "元".
        // Clearing mHasLoadedOnce afterwards lets later tab switches reload the total.
        mDataBinding.rewardValue.setText(CommUtils.formatMoney(Double.valueOf(rewardDetail.unfinishedReward)) + "元");
        mHasLoadedOnce = false;
    }

    /**
     * Starts true, so setUserVisibleHint does nothing until the first reward detail has arrived
     * through setData.
     */
    private boolean mHasLoadedOnce = true;//默认为true

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads the reward total each time the tab becomes visible, once a first total has been
        // shown. For example, after setData has run, switching back to this tab while signed in
        // and online calls fetchRewardDetail again.
        if (isVisible() && isVisibleToUser && !mHasLoadedOnce) {
            mHasLoadedOnce = false;
            if (DataCenter.getInstance().getUser().id != -1l && CommUtils.networkConnected())
                mRewardPresenter.fetchRewardDetail();//获取未领取奖励总和
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
