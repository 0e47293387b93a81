/*
 * Shows the user's VIP level and points, the next level's target and a list of VIP tiers. initData
 * builds the presenter, list adapter and loading dialog first. Only after that does it ask the
 * presenter for the user's VIP status and the tier list. Results come back through the IVipView
 * callbacks: one onSuccess overload fills the level circles, the other fills the list, and
 * showLoading/dismissLoading toggle the dialog.
 */
package com.tm.jhj.ui.activity;

import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.adapter.VipListAdapter;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.bean.UserVip;
import com.tm.jhj.bean.Vip;
import com.tm.jhj.databinding.ActivityVipLvBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.presenter.VipPresenter;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IVipView;

import java.util.List;

public class VipLvActivity extends BaseActivity<ActivityVipLvBinding> implements View.OnClickListener, IVipView {

    private VipListAdapter mAdapter;
    private VipPresenter mPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_lv;
    }

    @Override
    protected void initEvent() {
        mDataBinding.leftBtn.setOnClickListener(this);
        mDataBinding.rightMoreBtn.setOnClickListener(this);
    }

    /**
     * The loading dialog is created before the fetches so that showLoading and dismissLoading have
     * a dialog to act on.
     */
    @Override
    public void initData() {
        mPresenter = new VipPresenter(this);

        User user = DataCenter.getInstance().getUser();

        mAdapter = new VipListAdapter(this);
        mDataBinding.listView.setAdapter(mAdapter);

        mLoadingDialog = new LoadingDialog(this);

        // Only load VIP data for a logged-in user with a network connection
        if (user.id != -1L && CommUtils.networkConnected()) {
            mPresenter.fetchUserVip();
            mPresenter.fetchVipList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    /**
     * Level and next level get a "VIP" prefix, so level 3 shows as "VIP3". A null or empty
     * nextLevel hides the whole right circle instead of showing a target.
     */
    public void setData(UserVip data) {
        mDataBinding.midInnerCircleTextTop.setText("VIP" + data.level);
        mDataBinding.midInnerCircleTextBottom.setText(data.points);

        if (data.nextLevel != null && !"".equals(data.nextLevel)) {
            mDataBinding.rightCircleTextTop.setText("VIP" + data.nextLevel);
            mDataBinding.rightCircleTextBottom.setText(data.nextLevelPoints);
        } else {
            mDataBinding.rightCircle.setVisibility(View.GONE);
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
    public void onSuccess(UserVip data) {
        setData(data);
    }

    /**
     * The tier list from the presenter goes straight to the adapter that initData attached to
     * listView.
     */
    @Override
    public void onSuccess(List<Vip> data) {
        mAdapter.setData(data);
    }
}
