/*
 * Sets up an auto-scrolling banner pager with a row of dot indicators. The constructor only stores
 * the pages, the pager and the dot container. init builds one dot per page, configures the pager's
 * scrolling, and attaches the adapter and page listener; it must run before notif, which uses the
 * adapter. pause and resume stop and restart auto-scroll, and the page listener keeps selectPos
 * and the dot highlighting on the current page.
 */
package com.tm.jhj.view.bannerview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tm.jhj.R;
import com.tm.jhj.util.DisplayUtility;

import java.util.ArrayList;

public class BannerUtil {
	private ImageView[] imageViews;
	private ArrayList<BannerView> pageViews;
	BannerAdapter adapter;
	private AutoBannerViewPager viewPager;
	Context context;
	public BannerUtil(Context context,ArrayList<BannerView> pageViews,AutoBannerViewPager viewPager,ViewGroup viewGroup){
		this.context=context;
		this.pageViews=pageViews;
		this.viewPager=viewPager;
		this.viewGroup=viewGroup;
	}
	public void init(){
		initTab();
		
		viewPager.setSmoothScroll(true);
		viewPager.setSpeed(6000);
		viewPager.setMethod(1);
		adapter = new BannerAdapter(context, pageViews);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
	}
	
	public void pause(){
		if(viewPager!=null){
			viewPager.stopScroll();
		}
	}
	public void resume(){
		
		if(viewPager!=null){
			viewPager.startScroll();
		}
	}
	public void notif(){
		adapter.notifyDataSetChanged();
	}
	 public ViewGroup viewGroup;
	 
	public int selectPos;
	
	/**
	 * Rebuilds every dot from scratch, giving one dot per current page, and highlights the dot at
	 * selectPos so a rebuild keeps the current page marked. The context must be an Activity
	 * because of the cast below.
	 */
	public void initTab(){
		viewGroup.removeAllViews();
		imageViews=null;
		imageViews = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView imageView = new ImageView(context);
			DisplayUtility.instance(context).updateDisplayMetrics((Activity)context);
			LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(
					DisplayUtility.instance(context).dip2px(6), DisplayUtility.instance(context).dip2px(6));
			lp.setMargins(DisplayUtility.instance(context).dip2px(8), 0,  DisplayUtility.instance(context).dip2px(8), 0);
			imageView.setLayoutParams(lp);
			imageViews[i] = imageView;
			if (i == selectPos) {
				imageViews[i]
						.setBackgroundResource(R.drawable.drawable_point_select);
			} else {
				imageViews[i]
						.setBackgroundResource(R.drawable.drawable_point_normal);
			}
			viewGroup.addView(imageViews[i]);
		}
	}
	
	
	
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		private int curPage = -1;
		private int preState = -1;
		@Override
		public void onPageScrollStateChanged(int state) {
			preState = state;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			curPage = position;
		}

		@Override
		public void onPageSelected(int position) {
			// selectPos is stored so that a later initTab call highlights the same page.
			selectPos=position;
			// Highlights the dot for position and resets every other dot to the normal drawable.
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[position].setBackgroundResource(R.drawable.drawable_point_select);
				if (position != i) {
					imageViews[i]
							.setBackgroundResource(R.drawable.drawable_point_normal);
				}
			}

		}
	}
}
