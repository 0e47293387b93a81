/*
 * Full-screen intro pager that shows three images; tapping the last image or pressing back opens
 * MainActivity and closes this screen. initViews fills mGuidImageViews with one stretched
 * ImageView per picture, and GuidePagerAdapter serves those same instances. Each page object is
 * the ImageView itself, which is why isViewFromObject compares by identity.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityGuideBinding;
import com.tm.jhj.utils.ActivityBean;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> implements View.OnClickListener {


    private ArrayList<ImageView> mGuidImageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before any content view is set, so both window calls
        // run before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // initViews clears the list first, so a repeated initData call rebuilds three pages
        // instead of adding duplicates.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    private void initViews() {
        mGuidImageViews.clear();
        mGuidImageViews.add(createImageView(R.drawable.guide1));
        mGuidImageViews.add(createImageView(R.drawable.guide2));
        mGuidImageViews.add(createImageView(R.drawable.guide3));
        // Only the last page gets the click listener, so taps on the first two pages do nothing.
        mGuidImageViews.get(mGuidImageViews.size() - 1).setOnClickListener(this);
        mDataBinding.activityGuide.setAdapter(new GuidePagerAdapter());
        mGuidImageViews.get(mGuidImageViews.size() - 1).setOnClickListener(this);
    }

    /**
     * 创建imageview
     *
     * @param resId
     * @return
     */
    private ImageView createImageView(int resId) {
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageResource(resId);
        // MATCH_PARENT together with FIT_XY stretches each picture to fill the pager page.
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return iv;
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity, and gotoMainActivity still starts
        // MainActivity afterwards.
        super.onBackPressed();
        gotoMainActivity();
    }

    @Override
    public void onClick(View view) {
        gotoMainActivity();
    }

    private void gotoMainActivity() {
        ActivityBean.create().withTarget(this, MainActivity.class).withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP).withFinish().start();
    }

    public class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Page count follows the list size, which is 3 after initViews.
            return mGuidImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the key, so identity comparison
            // matches each page to its view.
            return view == object;
        }

        /**
         * 销毁ViewPager中的视图
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached from the pager but kept in the list, so instantiateItem can add
            // the same instance back later.
            container.removeView(mGuidImageViews.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns PagerAdapter's default POSITION_UNCHANGED, so existing pages are never
            // reordered or dropped on notifyDataSetChanged.
            return super.getItemPosition(object);
        }

        /**
         * 实例化ViewPager中的视图
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = mGuidImageViews.get(position);
            container.addView(iv);
            return iv;
        }


    }


}
