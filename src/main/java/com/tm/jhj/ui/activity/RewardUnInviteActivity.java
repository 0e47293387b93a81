/*
 * Shows the "my rewards" screen for a user who has invited no friends, and its confirm button
 * replaces this screen with InviteFriendsDetailActivity.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.ActivityRewardUninviteBinding;

/**
 * 用户未邀请好友的状态
 */

public class RewardUnInviteActivity extends BaseActivity<ActivityRewardUninviteBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_uninvite;
    }

    @Override
    protected void initEvent() {
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.headView.setTitle("我的奖励", true, false);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, InviteFriendsDetailActivity.class);
        startActivity(intent);
        // Finishing here removes this screen, so going back from the invite screen does not return
        // to it.
        finish();
        // Called right after startActivity and finish so the slide animations apply to this
        // switch.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }
}
