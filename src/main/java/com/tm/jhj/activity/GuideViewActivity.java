/*
 * Shows a three-page swipeable introduction and leaves for MainActivity when the button on the
 * last page is tapped. onCreate inflates the three pages once, loads each page's image through the
 * app's image loader, and keeps the pages in pageViews in display order. GuidePageAdapter adds and
 * removes those same View objects as the ViewPager asks for positions. The button is looked up
 * only in the third page's layout, and action() wires it after the lookup.
 */
package com.tm.jhj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.util.DisplayUtility;

import java.util.ArrayList;
import com.tm.jhj.ui.activity.MainActivity;

/**
 * 类名称：GuideViewActivity
 * 类描述：进入引导页
 */
public class GuideViewActivity extends Activity {

    private  Context context;
    private  ImageView imageView;

    private  ViewPager viewPager;
    private  ViewGroup main;
    private  ViewGroup group;
    /**
     * Index equals pager position; the adapter adds and removes these same objects, so pages are
     * never re-inflated.
     */
    private  ArrayList<View> pageViews;

    private  View view_guide1,view_guide2,view_guide3;
    private  Button btn_visit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        LayoutInflater inflater = this.getLayoutInflater();
        pageViews = new ArrayList<View>();
        view_guide1 = inflater.inflate(R.layout.guide01,null);
        view_guide2 = inflater.inflate(R.layout.guide02,null);
        view_guide3 = inflater.inflate(R.layout.guide03,null);
        APPlication.getImageLoader().displayImage("drawable://2130837764",(ImageView)view_guide1.findViewById(R.id.img));
        APPlication.getImageLoader().displayImage("drawable://2130837765",(ImageView)view_guide2.findViewById(R.id.img));
        APPlication.getImageLoader().displayImage("drawable://2130837766",(ImageView)view_guide3.findViewById(R.id.img));
        pageViews.add(view_guide1);
        pageViews.add(view_guide2);
        pageViews.add(view_guide3);
        // The root layout is inflated by hand so the pager and indicator group can be found in it
        // before setContentView.
        main = (ViewGroup) inflater.inflate(R.layout.guide_main, null);
        group = (ViewGroup) main.findViewById(R.id.viewGroup);
        viewPager = (ViewPager) main.findViewById(R.id.guidePages);
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(GuideViewActivity.this);
            // Refreshes the display helper for this activity before dip2px converts 6dp sizes and
            // 8dp side margins for each page's ImageView.
            DisplayUtility.instance(context).updateDisplayMetrics(GuideViewActivity.this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DisplayUtility.instance(context).dip2px(6),DisplayUtility.instance(context).dip2px(6));
            lp.setMargins(DisplayUtility.instance(context).dip2px(8), 0, DisplayUtility.instance(context).dip2px(8), 0);
            imageView.setLayoutParams(lp);
        }
        setContentView(main);
        // The entry button lives only in the third page's layout, so it is looked up there;
        // action() needs it assigned first.
        btn_visit = (Button) view_guide3.findViewById(R.id.sign_in_button);

        viewPager.setAdapter(new GuidePageAdapter());
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
        action();
    }

    /**
     * Uses the older View-based PagerAdapter methods; instantiateItem returns the page view itself
     * as the key, which is why isViewFromObject compares identity.
     */
    class GuidePageAdapter extends PagerAdapter {
        public int getCount() {
            return pageViews.size();
        }
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageViews.get(arg1));
        }
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pageViews.get(arg1));
            return pageViews.get(arg1);
        }
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }
        /**
         * Returning null means the pager keeps no adapter state across recreation.
         */
        public Parcelable saveState() {
            return null;
        }
        public void startUpdate(View arg0) {
        }
        public void finishUpdate(View arg0) {
        }
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        private int curPage =-1;
        private int preState =-1;
        public void onPageScrollStateChanged(int arg0) {
        }
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Records the left-most visible position that each scroll callback reports.
            curPage=arg0;
        }
        public void onPageSelected(int arg0) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            finish();
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void action() {
        btn_visit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uses an explicit intent to MainActivity, then finish removes the guide from the
                // back stack.
                Intent i = new Intent();
                i.setClass(GuideViewActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

}
