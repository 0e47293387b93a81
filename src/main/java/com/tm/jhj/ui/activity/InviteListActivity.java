/*
 * Shows the invites a signed-in user has made, in a pull-to-refresh list fed by
 * InviteListPresenter. initData starts a first fetch when a user is logged in and the network is
 * up. onRefresh and onLoadMore start later fetches, and each sets flag first. The presenter's
 * callbacks read flag to decide whether to replace or append rows and which list indicator to
 * stop. The valid-invite count in the header comes from the launching intent.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.adapter.InviteListAdapter;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.InvitePerson;
import com.tm.jhj.databinding.ActivityMyInviteBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.presenter.InviteListPresenter;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IInviteListView;
import com.tm.jhj.widget.XListView;

import java.util.List;

/**
 * Description: 我的邀请
 */
public class InviteListActivity extends BaseActivity<ActivityMyInviteBinding> implements View.OnClickListener, IInviteListView, XListView.IXListViewListener {

    private InviteListPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private String mCount;
    /**
     * 1 means the pending fetch is a refresh and 0 means load-more; starting at 1 makes the first
     * fetch from initData replace the adapter data rather than append to it.
     */
    private int flag = 1;

    /**
     * Item适配器
     */
    private InviteListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void initEvent() {
        mDataBinding.leftBtn.setOnClickListener(this);
        mDataBinding.rightMoreBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPresenter = new InviteListPresenter(this);
        DataCenter.getInstance().getUser();
        if (isLogined() && CommUtils.networkConnected()) {
            // onSuccess uses mAdapter, which is only assigned further down, so results from this
            // fetch must not arrive before initData returns.
            mPresenter.getInvitePersons(false);
        }
        mCount = getIntent().getStringExtra("invite_count");
        // Without the extra, the header text keeps whatever the layout gives it.
        if (mCount != null) {
            mDataBinding.person.setText("有效邀请" + mCount);
        }
        mDataBinding.listView.setXListViewListener(this);
        mDataBinding.listView.setPullRefreshEnable(true);
        mDataBinding.listView.setPullLoadEnable(true);

        mAdapter = new InviteListAdapter(this);
        mDataBinding.listView.setAdapter(mAdapter);

        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_more_btn: // 奖励规则
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("url", "https://m.app.example//reward/recommeRule ");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // When offline, the pull indicator is stopped here at once, since no fetch runs and
        // dismissLoading will not be called to reset it.
        if (!CommUtils.networkConnected()) {
            ToastUtils.show(R.string.network_connect_exception_tip);
            mDataBinding.listView.stopRefresh();
            return;
        }
        flag = 1;
        mPresenter.getInvitePersons(true);
    }

    @Override
    public void onLoadMore() {
        if (!CommUtils.networkConnected()) {
            ToastUtils.show(R.string.network_connect_exception_tip);
            mDataBinding.listView.stopLoadMore();
            return;
        }
        flag = 0;
        mPresenter.getInvitePersons(false);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.getDialog().show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.getDialog().dismiss();
        // Stops only the indicator that matches the fetch that just ended; any flag value other
        // than 0 or 1 stops neither.
        if (flag == 0) {
            mDataBinding.listView.stopLoadMore();
        } else if (flag == 1) {
            mDataBinding.listView.stopRefresh();
        }
    }

    @Override
    public void onSuccess(List<InvitePerson> allPerson) {
        // An empty result leaves the rows as they are. For example, a load-more with flag 0 that
        // returns three persons appends them after the current rows, while a refresh with flag 1
        // replaces all rows with them.
        if (!CommUtils.isEmpty(allPerson)) {
            if (flag == 0) {
                mDataBinding.listView.stopLoadMore();
                mAdapter.addData(allPerson);
            } else if (flag == 1) {
                mDataBinding.listView.stopRefresh();
                mAdapter.setData(allPerson);
            }
        }
    }


}
