/*
 * Routes three buttons: confirm opens LoginActivity and closes this screen, more opens the user
 * rule page in WebActivity with type 0, and back finishes the screen.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityInviteFriendsUnloginBinding;

public class InviteFriendsUnloginActivity extends BaseActivity<ActivityInviteFriendsUnloginBinding> implements View.OnClickListener {
	@Override
	protected int getLayoutId() {
		return R.layout.activity_invite_friends_unlogin;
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
				startActivity(new Intent(this, LoginActivity.class));
				// Finishing here means that pressing back from the login screen does not return to
				// this one.
				finish();
				break;
			case R.id.left_btn:
				finish();
				break;
			case R.id.right_more_btn:
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("url", "https://m.wealth-demo.example//user/rule");
				startActivity(intent);
				break;
		}
	}
}
