/*
 * Shows one page of the user's team list in a pull-to-refresh RecyclerView. The integer passed to
 * newInstance picks list type 1 or 2, and any other value falls back to 0. initData loads the
 * first page. onRefresh and onLoadMore then record which action is pending in status before asking
 * TeamPresenter, and onSuccess uses that status to decide whether results replace or extend the
 * adapter's rows.
 */
package com.tm.jhj.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.tm.jhj.R;
import com.tm.jhj.adapter.TeamAdapter;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.MyteamItem;
import com.tm.jhj.bean.TeamCount;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.FragmentMyteamPageBinding;
import com.tm.jhj.presenter.TeamPresenter;
import com.tm.jhj.refresh.OnLoadMoreListener;
import com.tm.jhj.refresh.OnRefreshListener;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.ITeamView;

import java.util.List;

public class TeamPageFragment extends BaseFragment<FragmentMyteamPageBinding> implements OnLoadMoreListener,OnRefreshListener,ITeamView {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Read back from the arguments in onCreate, which runs before initData maps it to mType.
     */
    private int mParam1;
    private TeamAdapter mAdapter;
    private User mUser;

    private TeamPresenter mPresenter;
    private int mType = 0;
    /**
     * Values of status. It starts at init and is set by onRefresh and onLoadMore, and nothing
     * resets it afterwards. After a load-more, status stays isLoadMoreing until the next
     * pull-down.
     */
    private final int init = 1;
    private final int isRefreshing = 2;
    private final int isLoadMoreing = 3;
    private int status = init;

    public static TeamPageFragment newInstance(int param1) {

        TeamPageFragment fragment = new TeamPageFragment();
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
        return R.layout.fragment_myteam_page;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mPresenter=new TeamPresenter(this);
        mUser = DataCenter.getInstance().getUser();
        // Only 1 and 2 are passed through. Any other argument keeps mType at 0.
        if (1==mParam1){
            mType=1;
        }else if (2==mParam1){
            mType=2;
        }
        mDataBinding.include.refreshLayout.setRefreshEnabled(true);
        mDataBinding.include.refreshLayout.setLoadMoreEnabled(true);
        mDataBinding.include.refreshLayout.setOnLoadMoreListener(this);
        mDataBinding.include.refreshLayout.setOnRefreshListener(this);
        mAdapter = new TeamAdapter(getActivity());
        mDataBinding.include.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mDataBinding.include.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mDataBinding.include.recyclerView.setAdapter(mAdapter);
        // Passes false as on load-more, while only onRefresh passes true.
        mPresenter.fetchTeamList(false,mType);//初始化数据
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onSuccess(TeamCount count) {

    }

    @Override
    public void onSuccess(List<MyteamItem> list) {
        // Stops both spinners first, whatever the result, so a failed-empty page does not leave
        // them running.
        refreshOrLoadMoreComplete();
        // The empty view appears only when nothing at all is listed. An empty page after existing
        // rows, such as the end of a load-more, changes nothing.
        if (CommUtils.isEmpty(list)&&mAdapter.getItemCount()==0){
            mDataBinding.loading.setEmptyText("暂无推荐信息");
            mDataBinding.loading.showEmpty();

        }else if (!CommUtils.isEmpty(list)){
            setListData(list);
        }
    }

    @Override
    public void onLoadMore() {
        status = isLoadMoreing;
        mPresenter.fetchTeamList(false,mType);
    }

    @Override
    public void onRefresh() {
        status = isRefreshing;
        mPresenter.fetchTeamList(true,mType);
    }
    private void refreshOrLoadMoreComplete() {
        if (mDataBinding.include.refreshLayout.isRefreshing()) {
            mDataBinding.include.refreshLayout.setRefreshing(false);
        }
        if (mDataBinding.include.refreshLayout.isLoadingMore()) {
            mDataBinding.include.refreshLayout.setLoadingMore(false);
        }
    }
    /**
     * init and refresh replace the rows, and load-more appends them. For example, 10 rows plus a
     * load-more page of 10 gives 20, while a refresh with 10 leaves 10.
     */
    private void setListData(List<MyteamItem> list) {
        switch (status) {
            case init:
                mAdapter.setData(list);
                break;
            case isRefreshing:
                refreshOrLoadMoreComplete();
                mAdapter.setData(list);
                break;
            case isLoadMoreing:
                refreshOrLoadMoreComplete();
                mAdapter.loadMoreData(list);
                break;
        }
    }
}
