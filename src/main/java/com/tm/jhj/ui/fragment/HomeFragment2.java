package com.tm.jhj.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.tm.jhj.R;
import com.tm.jhj.adapter.HomeAdapter;
import com.tm.jhj.bean.Adv;
import com.tm.jhj.bean.AssessmentResult;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.Message;
import com.tm.jhj.bean.Product;
import com.tm.jhj.bean.Statistics;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.FragmentHomeFragment2Binding;
import com.tm.jhj.dialog.DepositoryDialog;
import com.tm.jhj.net.NetService;
import com.tm.jhj.presenter.AdPresenter;
import com.tm.jhj.presenter.LoginPresenter;
import com.tm.jhj.presenter.MessagePresenter;
import com.tm.jhj.presenter.RecommendProductPresenter;
import com.tm.jhj.presenter.StatisticsDataPresenter;
import com.tm.jhj.refresh.OnLoadMoreListener;
import com.tm.jhj.refresh.OnRefreshListener;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IAdView;
import com.tm.jhj.view.ILoginView;
import com.tm.jhj.view.IMessageView;
import com.tm.jhj.view.IProductListView;
import com.tm.jhj.view.IRecommendProduct;
import com.tm.jhj.view.IStatisticsDataView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home tab fragment: builds one HomeAdapter list from ad, recommended-product, statistics and
 * unread-count results. The hosting activity must implement OnFragmentInteractionListener or
 * attaching fails.
 */
public class HomeFragment2 extends BaseFragment<FragmentHomeFragment2Binding>
        implements OnLoadMoreListener, OnRefreshListener, IAdView, ILoginView, IMessageView,
        IProductListView, IRecommendProduct, IStatisticsDataView {
    private OnFragmentInteractionListener mListener;
    /**
     * Id of the user the adapter was built for; compared against the current user on visibility
     * changes to detect a login switch. -1 means no logged-in user.
     */
    private long mUid = -1;

    private HomeAdapter mAdapter;
    private User mUser;

    /**
     * Limits checkReview to one network request per fragment instance.
     */
    private boolean checkOnce = true;
    /**
     * Set once a login result arrives so checkPwd does not ask again.
     */
    private boolean hasCheckPwd = false;
    private MessagePresenter mMessagePresenter;
    private HomeDataObserver mHomeDataObserver;

    public HomeFragment2() {
    }

    public static HomeFragment2 newInstance() {
        HomeFragment2 fragment = new HomeFragment2();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_fragment2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Created here rather than in initData because fetchUnReadCount may be called from outside
        // before the view data is set up.
        mMessagePresenter = new MessagePresenter(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
        // Every presenter ends by hiding loading, so this is where pull-to-refresh is stopped.
        refreshComplete();
    }

    @Override
    public void onSuccess(List<Adv> datas) {
        List<Adv> result = new ArrayList<>();
        for (Adv data : datas) {
            if (data.place == 7) {
                Cache.saveAccountAD(data);
                DataCenter.getInstance().notifyAccountUnloginAdChange();
            } else if (data.place < 7) {
                result.add(data);
            } else if (data.place == 8) {
                App.getInstance().mWisdomAdv = data;
                Cache.saveWisdomAD(data);
            } else if (data.place == 9) {
                App.getInstance().mFinanceCommonAdv = data;
                Cache.saveFinanceCommonAD(data);
            }
        }
        mAdapter.setADSListData(result);
    }

    @Override
    public void onSuccess(int pageNum, List<Product> products) {

    }

    @Override
    public void onRecommendSuccess(List<Product> products) {
        mAdapter.addProduct(products);
    }

    @Override
    public void onSuccess(Statistics data) {
        if (data != null) mAdapter.setDataPanelData(data);
    }

    @Override
    public void onSuccess(ArrayList<Message> messages) {

    }

    @Override
    public void onResult(Integer total) {
        // Unread message count from MessagePresenter.fetchUnReadCount.
        mAdapter.setDataInfoTotal(total);
    }

    @Override
    public void gotoGestureActivity(String mobile) {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void onLoginResult(User user) {
        hasCheckPwd = true;
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public boolean gestureVerify() {
        return false;
    }

    @Override
    protected void initEvent() {
        ((FragmentHomeFragment2Binding) mDataBinding).include.refreshLayout.setOnLoadMoreListener(this);
        ((FragmentHomeFragment2Binding) mDataBinding).include.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        int height = CommUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams params = ((FragmentHomeFragment2Binding) mDataBinding).hideView
                .getLayoutParams();
        params.height = height;
        ((FragmentHomeFragment2Binding) mDataBinding).hideView.setLayoutParams(params);
        ((FragmentHomeFragment2Binding) mDataBinding).include.refreshLayout.setRefreshEnabled(true);
        ((FragmentHomeFragment2Binding) mDataBinding).include.refreshLayout.setLoadMoreEnabled(true);

        mUser = DataCenter.getInstance().getUser();
        // Assumes DataCenter always returns a user; a logged-out user has id -1 rather than null.
        mUid = mUser.id;
        mAdapter = new HomeAdapter(getActivity(), mUser);
        ((FragmentHomeFragment2Binding) mDataBinding).include.recyclerView
                .setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        ((FragmentHomeFragment2Binding) mDataBinding).include.recyclerView
                .setItemAnimator(new DefaultItemAnimator());
        ((FragmentHomeFragment2Binding) mDataBinding).include.recyclerView.setAdapter(mAdapter);

        // Loading happens here, again on each pull-to-refresh and when the home data changes.
        initHomeData();
        mHomeDataObserver = new HomeDataObserver();
        DataCenter.getInstance().registerObserver(mHomeDataObserver);
    }

    @Override
    public void onDestroy() {
        DataCenter.getInstance().unregisterObserver(mHomeDataObserver);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        initHomeData();
    }

    private void refreshComplete() {
        if (((FragmentHomeFragment2Binding) mDataBinding).include.refreshLayout.isRefreshing()) {
            ((FragmentHomeFragment2Binding) mDataBinding).include.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        ((FragmentHomeFragment2Binding) mDataBinding).include.refreshLayout.setLoadingMore(false);
    }

    /**
     * Nothing is requested offline, and the refresh spinner then stays until dismissLoading runs.
     * Unread count is only fetched for a logged-in user.
     */
    void initHomeData() {
        if (CommUtils.networkConnected()) {
            new AdPresenter(this).fetchAdList();
            new RecommendProductPresenter(this).fetchRecommendProducts();
            new StatisticsDataPresenter(this).fetchStatisticsData();
            if (mUser.id != -1) mMessagePresenter.fetchUnReadCount();
        }
    }

    /**
     * 风险评测 问卷链接回来后刷新
     */
    public void updateAssessMentViewFromWebView() {
        if (mAdapter != null) {
            mAdapter.updateAssessmentItem(App.getInstance().mUser);
        }
    }

    /**
     * 刷新消息数
     */
    public void fetchUnReadCount() {
        // Guarded on mAdapter because this may be called before initData has run.
        if (mAdapter != null && mUser.id != -1) {
            mMessagePresenter.fetchUnReadCount();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkReview();
        }
        // Prompts only a logged-in user whose account is not opened, and only if the cache does
        // not already mark it opened.
        if (isVisibleToUser && !Cache.isOpenAccount()) {
            User user = App.getInstance().mUser;
            if (user != null && user.id != -1 && !user.openAccount) {
                delayShow();
            }
        }
        if (isVisibleToUser && mAdapter != null) {
            fetchUnReadCount();
        }

        // Redraws when the logged-in user changed since initData, or when the current user has
        // finished the assessment. Assumes App.mUser is non-null here.
        if (mUid != App.getInstance().mUser.id && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else if (mAdapter != null && mUser != null && mUser.test) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void checkPwd() {
        User user = App.getInstance().mUser;
        // Skips when already checked or when there is no logged-in user.
        if (hasCheckPwd || user == null || (user != null && user.id == -1)) return;
        new LoginPresenter(this, null).checkPwd(getActivity(), user.mobile);
    }

    private void delayShow() {
        // Shows the dialog 500 ms later instead of right away, after the tab switch. getActivity()
        // may be null if the fragment detached meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DepositoryDialog dialog = new DepositoryDialog();
                dialog.show(getActivity());
            }
        }, 500);
    }

    private void checkReview() {
        User user = App.getInstance().mUser;
        // Requests only once per instance, only for a logged-in user, and only when
        // App.isCheckReview is set.
        if (user == null || user.id == -1 || !App.getInstance().isCheckReview || !checkOnce)
            return;
        checkOnce = false;
        // 请求网络检测是否显示风险评测item
        NetService.getInstance().getProductAPI().getAssessmentResult(String.valueOf(user.id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse<AssessmentResult>>() {
                    @Override
                    public void call(CustomResponse<AssessmentResult> response) {
                        // A null data field means the user has not taken the assessment.
                        if (response.data == null) {  // 未测评
                            App.getInstance().mUser.test = false;
                        } else {    // 已测评
                            App.getInstance().mUser.test = true;
                        }
                        App.getInstance().isCheckReview = true;
                        mAdapter.updateAssessmentItem(App.getInstance().mUser);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failure is only logged. checkOnce stays false, so this instance does not
                        // retry.
                        throwable.printStackTrace();
                    }
                });
    }

    public class HomeDataObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int kind, Object... params) {
            switch (kind) {
                //首页数据更新了就刷新
                case 2:
                    ((MainActivity) getActivity()).mViewDataRefreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initHomeData();
                        }
                    });
                    break;
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
