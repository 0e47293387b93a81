/*
 * Shows a pull-to-refresh list of Message items of one kind, picked by the int argument: 1 loads
 * through fetchMessages, 2 through fetchMyMessageList. The refresh layout's callbacks, onRefresh
 * and onLoadMore, record what the fragment is doing in status and ask MessagePresenter for data.
 * Results come back through the IMessageView methods. onSuccess hands non-empty pages to
 * setListData, which drops items already shown, then prepends them after a refresh or appends them
 * otherwise. An empty page stops further load-more and, if nothing is listed yet, shows a
 * placeholder.
 */
package com.tm.jhj.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.adapter.MessageAdapter;
import com.tm.jhj.bean.Message;
import com.tm.jhj.databinding.FragmentMessagePageBinding;
import com.tm.jhj.presenter.MessagePresenter;
import com.tm.jhj.refresh.OnLoadMoreListener;
import com.tm.jhj.refresh.OnRefreshListener;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IMessageView;

import java.util.ArrayList;
import java.util.List;

public class MessagePageFragment extends BaseFragment<FragmentMessagePageBinding>
        implements OnLoadMoreListener, OnRefreshListener, IMessageView {
    private static final String ARG_PARAM1 = "param1";
    private int mParam1;
    /**
     * These three constants are the possible values of status; it starts as init and is never set
     * back to it once a refresh or load-more has begun.
     */
    private final int init = 1;
    private final int isRefreshing = 2;
    private final int isLoadMoreing = 3;
    private int status = init;
    /**
     * Only ever set to false, when an empty page arrives; nothing in this class sets it back to
     * true, not even a refresh.
     */
    private boolean hasNext = true;
    private MessageAdapter mAdapter;
    /**
     * Stays 0 if the argument is neither 1 nor 2; the later branches then fall through to
     * fetchMyMessageList.
     */
    private int mType = 0;
    private MessagePresenter mPresenter;

    public MessagePageFragment() {
    }

    /**
     * Storing the value in the arguments Bundle lets onCreate read it back after the system
     * recreates the fragment.
     */
    public static MessagePageFragment newInstance(int param1) {
        MessagePageFragment fragment = new MessagePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_page;
    }

    @Override
    protected void initEvent() {

        ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setOnLoadMoreListener(this);
        ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new MessagePresenter(this);

        ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setRefreshEnabled(true);
        ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setLoadMoreEnabled(true);
        // Starts without data; every page later goes through setListData.
        mAdapter = new MessageAdapter(getActivity(), null);
        ((FragmentMessagePageBinding) mDataBinding).include.recyclerView
                .setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        ((FragmentMessagePageBinding) mDataBinding).include.recyclerView
                .setItemAnimator(new DefaultItemAnimator());
        ((FragmentMessagePageBinding) mDataBinding).include.recyclerView.setAdapter(mAdapter);
        // 1: 公告, 2: 消息
        if (1 == mParam1) {
            mType = 1;
            // The first load runs while status is still init, so its results are appended with no
            // indicator to stop.
            mPresenter.fetchMessages(false);
        } else if (2 == mParam1) {
            mType = 2;
            mPresenter.fetchMyMessageList(false);
        }
    }

    @Override
    public void onLoadMore() {
        // When no more pages are expected, only the spinner is stopped and no request is sent.
        if (hasNext) {
            // 更多
            status = isLoadMoreing;
            if (mType == 1) {
                mPresenter.fetchMessages(false);
            } else mPresenter.fetchMyMessageList(false);
        } else forbidLoadMore();
    }

    @Override
    public void onRefresh() {
        // 刷新
        status = isRefreshing;
        // Only the announcement type hides the loading view before refreshing.
        if (mType == 1) {
            ((FragmentMessagePageBinding) mDataBinding).loading.hide();
            mPresenter.fetchMessages(true);
        } else mPresenter.fetchMyMessageList(true);
    }

    private void refreshOrLoadMoreComplete() {
        if (((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.isRefreshing()) {
            ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setRefreshing(false);
        }
        if (((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.isLoadingMore()) {
            ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setLoadingMore(false);
        }
    }

    private void showEmptyView() {
        if (mType == 1) {
            ((FragmentMessagePageBinding) mDataBinding).loading.setEmptyText("暂无公告");
        } else
            ((FragmentMessagePageBinding) mDataBinding).loading.setEmptyText("暂无消息");
        ((FragmentMessagePageBinding) mDataBinding).loading.setVisibility(View.VISIBLE);
        ((FragmentMessagePageBinding) mDataBinding).loading.showEmpty();
    }

    private void setListData(List<Message> data) {
        // The list is changed in place: removeAll uses Message.equals against items already shown.
        // For example, a page of 10 with 3 already listed adds 7. If all are duplicates, the
        // second check returns before any indicator is stopped.
        if (CommUtils.isEmpty(data)) return;
        data.removeAll(mAdapter.getDataSource());
        if (CommUtils.isEmpty(data)) return;
        switch (status) {
            case isRefreshing:
                refreshOrLoadMoreComplete();
                // After a refresh, new items go to the top of the list.
                mAdapter.addToHeader(data);
                break;
            case isLoadMoreing:
                refreshOrLoadMoreComplete();
                mAdapter.addToLast(data);
                break;
            // No gesture is in progress during the first load, so no indicator needs stopping.
            case init:
                mAdapter.addToLast(data);
                break;
        }
    }

    public void refreshListTotalRead() {
        // mAdapter is null until initData runs, so an earlier call does nothing.
        if (mAdapter != null) mAdapter.markReaded();
    }

    @Override
    public void showLoading() {
        ((FragmentMessagePageBinding) mDataBinding).loading.showLoading();
    }

    /**
     * Stops both indicators whatever their state and hides the loading view.
     */
    @Override
    public void dismissLoading() {
        ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setRefreshing(false);
        ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setLoadingMore(false);
        ((FragmentMessagePageBinding) mDataBinding).loading.hide();
    }

    @Override
    public void onSuccess(ArrayList<Message> data) {
        // An empty page marks the end of the data; the placeholder shows only if the list holds
        // nothing yet.
        if (CommUtils.isEmpty(data)) {
            if (CommUtils.isEmpty(mAdapter.getDataSource())) {
                showEmptyView();
            }
            hasNext = false;
        } else if (mType == 1) {
            setListData(data);
        } else {
            setListData(data);
        }
    }

    /**
     * The count is ignored here.
     */
    @Override
    public void onResult(Integer count) {
    }

    /**
     * 禁止上拉加载
     */
    private void forbidLoadMore() {
        // Stops whichever indicator is running, then clears load-more again.
        refreshOrLoadMoreComplete();
        ((FragmentMessagePageBinding) mDataBinding).include.refreshLayout.setLoadingMore(false);
    }
}
