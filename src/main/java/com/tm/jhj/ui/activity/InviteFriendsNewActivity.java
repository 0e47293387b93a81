/*
 * Routes three buttons and loads no data: confirm opens InviteFriendsDetailActivity, more opens
 * the reward rule page in WebActivity with type 2, and back finishes the screen.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityInviteFriendsNewBinding;

public class InviteFriendsNewActivity extends BaseActivity<ActivityInviteFriendsNewBinding> implements View.OnClickListener {
	@Override
	protected int getLayoutId() {
		return R.layout.activity_invite_friends_new;
	}

	@Override
	protected void initEvent() {
		mDataBinding.leftBtn.setOnClickListener(this);
		mDataBinding.rightMoreBtn.setOnClickListener(this);
		mDataBinding.confirmBtn.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.confirm_btn:
				startActivity(new Intent(this, InviteFriendsDetailActivity.class));
				break;
			case R.id.left_btn:
				finish();
				break;
			case R.id.right_more_btn:
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("url", "https://m.wealth-demo.example//reward/recommeRule ");
				startActivity(intent);
				break;
		}
	}
}
