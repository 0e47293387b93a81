/*
 * Shows the user's team: initData asks a TeamPresenter for team counts, and a two-tab pager shows
 * a TeamPageFragment for each referral level. The presenter gets this activity as its ITeamView,
 * so the counts reach setData through onSuccess(TeamCount). setData fills the total label and the
 * yesterday label. The tab opened first comes from the "page" intent extra.
 */
package com.tm.jhj.ui.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tm.jhj.R;
import com.tm.jhj.bean.MyteamItem;
import com.tm.jhj.bean.TeamCount;
import com.tm.jhj.databinding.ActivityMyteamBinding;
import com.tm.jhj.presenter.TeamPresenter;
import com.tm.jhj.ui.fragment.TeamPageFragment;
import com.tm.jhj.view.ITeamView;

import java.util.List;

/**
 * 我的团队
 */

public class TeamActivity extends BaseActivity<ActivityMyteamBinding> implements ITeamView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myteam;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initData() {
        // The presenter is created with this activity as its view, and its count result reaches
        // this activity through onSuccess(TeamCount).
        new TeamPresenter(this).fetchTeamCount();
        mDataBinding.headView.setTitle("我的团队", true, false);

        mDataBinding.viewPager.setAdapter(new MyTeamFragmentPageAdapter(getSupportFragmentManager(), this));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        // The page index defaults to 0, the direct tab, and 1 selects the indirect tab, so valid
        // values are 0 and 1.
        int position = getIntent().getIntExtra("page", 0);
        mDataBinding.viewPager.setCurrentItem(position, true);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    private void setData(TeamCount team) {
        mDataBinding.totleCount.setText(getString(R.string.ParterAccountActivity_recommend_value, team.total));
        mDataBinding.newAdd.setText(getString(R.string.ParterAccountActivity_recommend_value, team.yesterdayCount));
    }

    @Override
    public void onSuccess(TeamCount team) {
        // A null result is ignored, so the labels keep their layout text.
        if (team != null)
            setData(team);
    }

    @Override
    public void onSuccess(List<MyteamItem> myteamItem) {

    }

    /**
     * Pages and titles are matched by position, and the page count is the length of tabTitles.
     */
    class MyTeamFragmentPageAdapter extends FragmentPagerAdapter {

        private String[] tabTitles = new String[]{"直接推荐", "间接推荐"};

        private Context context;

        public MyTeamFragmentPageAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments get a 1-based level, so pager position 0 gives 1 and position 1 gives 2.
            return TeamPageFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
