/*
 * Declares an activity that accepts click and pull-to-refresh callbacks but leaves all three
 * handlers empty, so clicks and pulls do nothing here.
 */
package com.tm.jhj.activity;

import android.view.View;

import com.tm.jhj.view.pullview.AbPullToRefreshView;

/**
 * 账户资产信息
 */
public class MinePropertyDetailActivity extends BaseActivity implements View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener{

	
	@Override
	public void onClick(View v) {

	}

	@Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
    }
}
