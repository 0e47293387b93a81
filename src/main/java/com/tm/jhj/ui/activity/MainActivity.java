/*
 * Hosts the home, finance and account pages in a ViewPager driven by a bottom tab bar, and keeps
 * the tab selection and the visible page in step both ways: tab clicks set the pager item, and
 * TabPageChangeListener marks the matching tab selected. initData fills the tab list and the
 * fragment list in the same order, so index 0, 1 and 2 name the same page in both lists and in
 * every setCurrentItem call. Other screens steer it through intent extras in onNewIntent, results
 * in onActivityResult, and a DataCenter observer that is registered in initData and removed in
 * onDestroy. Two back presses within two seconds end the process.
 */
package com.tm.jhj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.bugly.Bugly;
import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.databinding.ActivityMainBinding;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.fragment.AccountFragment;
import com.tm.jhj.ui.fragment.FinanceFragment;
import com.tm.jhj.ui.fragment.HomeFragment2;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.StatusBarCompat;
import com.tm.jhj.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 主页Activity（承载fragment）
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener, HomeFragment2.OnFragmentInteractionListener {
    /**
     * 风险测评界面的requestCode
     */
    public static final int AssessmentRequestCode = 0x463;

    /**
     * 消息中心界面的requestCode
     */
    public static final int InfoRequestCode = 0x464;

    /**
     * Fragments by page index. Index 0 must stay the HomeFragment2, because onActivityResult casts
     * it without checking its type.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab views in the same order as mFragments, so a pager position is also the index of its tab.
     */
    private ArrayList<RelativeLayout> mTabViews = new ArrayList<>();
    private ShortProductObserver mShortProductObserver;

    //记录按下返回键时候的系统时间
    private long mExitTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag on App makes this check run once per App instance. It is set before the work
        // starts, so recreating this activity does not repeat it. Channel "0" runs the app's own
        // upgrade check and "1" initialises Bugly. Any other channel leaves the flag false, so
        // every onCreate tests again.
        if (!App.getInstance().hasCheckUpgrade) {
            String type = App.getInstance().channel;
            if ("0".equals(type)) {
                App.getInstance().hasCheckUpgrade = true;
                App.getInstance().chechUpgrade(this);
            } else if ("1".equals(type)) {
                App.getInstance().hasCheckUpgrade = true;
                Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initEvent() {
        mDataBinding.activityMainBottomTabHome.setOnClickListener(this);
        mDataBinding.activityMainBottomTabPersonal.setOnClickListener(this);
        mDataBinding.activityMainBottomTabPlay.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If both extras are true, the finance page wins because it is tested first.
        boolean financeJump = intent.getBooleanExtra("finance_page", false);
        boolean mainJump = intent.getBooleanExtra("main_page", false);
        if (financeJump) {
            // Index 1 is FinanceFragment, matching the order in which initData fills mFragments.
            mDataBinding.activityMainContent.setCurrentItem(1, true);
        } else if (mainJump) {
            goBackHome();
        }
    }

    @Override
    public void initData() {
        checkPermission();
        Intent intent = getIntent();
        String type = intent.getStringExtra("FROM_TYPE");
        // When opened from gesture verification, the activity finishes and the process exits
        // before any tab or fragment is set up.
        if (type != null && "FROM_GESTURE_VERIFY".equals(type)) {
            finish();
            System.exit(0);
        }
        mDataBinding.activityMainBottomTabHome.setSelected(true);//默认选中首页标签

        //依次为底部切换栏添加每一个切换目标元素
        mTabViews.add(mDataBinding.activityMainBottomTabHome);
        mTabViews.add(mDataBinding.activityMainBottomTabPersonal);
        mTabViews.add(mDataBinding.activityMainBottomTabPlay);

        //依次添加首页、理财、账户三个Fragment
        mFragments.add(HomeFragment2.newInstance());
        mFragments.add(FinanceFragment.newInstance());
        mFragments.add(new AccountFragment());

        // The adapter keeps this same list, so getItem and getCount see the fragments added just
        // above.
        FragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mDataBinding.activityMainContent.setAdapter(adapter);
        mDataBinding.activityMainContent.setOnPageChangeListener(new TabPageChangeListener());
        // With three pages, a limit of 3 keeps every other page retained from any position, so
        // switching tabs does not rebuild a fragment.
        mDataBinding.activityMainContent.setOffscreenPageLimit(3);
        mDataBinding.activityMainContent.setScanScroll(false);
        mTabViews.get(0).setSelected(true);
        StatusBarCompat.translucentStatusBar(this, false);
        // This registration must stay paired with the unregister call in onDestroy.
        mShortProductObserver = new ShortProductObserver();
        DataCenter.getInstance().registerObserver(mShortProductObserver);
    }

    public class ShortProductObserver implements DataCenter.DataObserver {
        @Override
        public void onDataChangedListener(int kind, Object... params) {
            switch (kind) {
                //去短期产品：显示理财页
                case 4:
                    // The page change is posted through the handler rather than done inside the
                    // callback. Any kind other than 4 is ignored.
                    mViewDataRefreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.activityMainContent.setCurrentItem(1, true);
                        }
                    });
                    break;
            }
        }
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_more_btn:
                // Any result from MoreActivity is handled only by the resultCode 100 check in
                // onActivityResult, because no branch there matches request code 0x1.
                startActivityForResult(new Intent(this, MoreActivity.class), 0x1);
                break;
            case R.id.activity_main_bottom_tab_home:
                mDataBinding.activityMainContent.setCurrentItem(0, true);
                break;
            case R.id.activity_main_bottom_tab_personal:
                mDataBinding.activityMainContent.setCurrentItem(1, true);
                break;
            case R.id.activity_main_bottom_tab_play:
                mDataBinding.activityMainContent.setCurrentItem(2, true);
                break;
        }
    }

    /**
     * ViewPager 的 Fragment 适配器
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            // Assigns the outer activity's field, so the adapter and the activity share one list.
            mFragments = data;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    /**
     * 页面切换时同步底部标签的选中状态
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled( int arg0,  float arg1,  int arg2) {
        }

        @Override
        public void onPageSelected( int position) {
            // Exactly one tab ends up selected. This also runs after programmatic setCurrentItem
            // calls. For example, after a swipe to position 2 the play tab is selected and the
            // other two are cleared.
            for (int i = 0; i < mTabViews.size(); i++) {
                if (i == position) {
                    mTabViews.get(i).setSelected(true);
                } else {
                    mTabViews.get(i).setSelected(false);
                }
            }
        }
    }

    /**
     * 按下返回键时调用的方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // mExitTime starts at 0, so the first press always shows the toast. Press at 10000 ms,
            // then again at 11500 ms: the gap is 1500, which is not over 2000, so the app exits. A
            // second press at 12500 ms instead gives a gap of 2500, which shows the toast again
            // and restarts the timer.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.show("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        } else {
            // Other keys, and back events that are not ACTION_DOWN, get the default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that DataCenter no longer calls into this activity once it
        // is destroyed.
        DataCenter.getInstance().unregisterObserver(mShortProductObserver);
        super.onDestroy();
    }

    /**
     * 返回主页
     */
    public void goBackHome() {
        mDataBinding.activityMainContent.setCurrentItem(0, false);
    }

    public static final String isUpdateAssessment = "isUpdateAssessment";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 from any child screen returns to the home page, whatever the
        // request code. The request-specific branches below still run after it.
        if (resultCode == 100) {
            goBackHome();
        }
        if (requestCode == AssessmentRequestCode) {
            //更新风险测评UI
            HomeFragment2 fragment = (HomeFragment2) mFragments.get(0);
            if (fragment != null) {
                // The assessment prompt is switched off whenever this request returns, even if the
                // user cancelled.
                Cache.saveShowAssessment(false);
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean isUpdate = data.getBooleanExtra(isUpdateAssessment, false);
                    if (isUpdate) {
                        // Only when the result is RESULT_OK with isUpdateAssessment true: the
                        // user's test flag is set and saved again, reusing the previously stored
                        // activeTime.
                        App.getInstance().mUser.test = true;
                        long activeTime = (Long) Cache.getUserBaseInfo().get("activeTime");
                        Cache.saveUserBaseInfo(App.getInstance().mUser, activeTime);
                    }
                }
                fragment.updateAssessMentViewFromWebView();
            }
        }
        if (InfoRequestCode == requestCode) {
            //更新消息未读状态
            HomeFragment2 fragment = (HomeFragment2) mFragments.get(0);
            if (fragment != null) {
                // Re-queries the unread message count after the user returns from the message
                // center.
                fragment.fetchUnReadCount();
            }
        }
    }

    private void checkPermission() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
