/*
 * Shows the user's coupons as three swipeable tabs, each a CouponFragment created with a status
 * index of 0, 1 or 2. A header button opens WebActivity on a rules page. The TabLayout takes its
 * tab titles from the adapter through setupWithViewPager.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityMyCouponsBinding;
import com.tm.jhj.ui.fragment.CouponFragment;

public class CouponsActivity extends BaseActivity<ActivityMyCouponsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    public void initData() {
        mDataBinding.headView.setTitle("我的券包", true, true);
        mDataBinding.headView.setRightIconResource(R.mipmap.desc_icon);
        mDataBinding.headView.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WebActivity reads the page address from the "url" extra.
                Intent intent = new Intent(CouponsActivity.this,WebActivity.class);
                String url = "http://203.0.113.10:7070/voucher/useRule.html";
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });

        mDataBinding.vpFindFragmentPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps every coupon fragment alive while swiping, so none
        // is rebuilt when revisited.
        mDataBinding.vpFindFragmentPager.setOffscreenPageLimit(3);
        // Must follow setAdapter, because the tabs are built from the adapter's page count and
        // titles.
        mDataBinding.tab.setupWithViewPager(mDataBinding.vpFindFragmentPager);
        mDataBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Holds fixed parallel arrays where index i pairs titles[i] with a CouponFragment created with
     * status i. For example, position 1 gives "已使用" and newInstance(1).
     */
    class TabAdapter extends FragmentPagerAdapter {

        private Fragment[] listFragment = new Fragment[3];
        private String[] titles = new String[3];

        public TabAdapter(FragmentManager fm) {
            super(fm);

            titles[0] = "未使用";
            listFragment[0] = CouponFragment.newInstance(0);

            titles[1] = "已使用";
            listFragment[1] = CouponFragment.newInstance(1);



            titles[2] = "已过期";
            listFragment[2] = CouponFragment.newInstance(2);

        }

        @Override
        public Fragment getItem(int position) {
            return listFragment[position];
        }

        @Override
        public int getCount() {
            // The count comes from the fragment array, so titles must keep the same length or
            // getPageTitle runs past its end.
            return listFragment.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
