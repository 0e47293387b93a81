/*
 * Unlock screen that checks a drawn gesture against the cached gesture code and counts failed
 * attempts in the cache. initData tops up the counter, greets the cached user by mobile number,
 * and builds a GestureContentView in checking mode with the stored code. Its checkedSuccess and
 * checkedFail callbacks drive what follows. Success restores the cached user into App and
 * DataCenter and opens MainActivity. Each failure lowers the counter, and at zero the account is
 * logged out and LoginActivity is opened. The forgot link re-checks the login password through
 * LoginPresenter, and the back key needs two presses within 2000 ms.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityGestureVerifyBinding;
import com.tm.jhj.dialog.FindBackGesturePwdDialog;
import com.tm.jhj.presenter.LoginPresenter;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.StatusBarCompat;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ILoginView;
import com.tm.jhj.widget.GestureContentView;
import com.tm.jhj.widget.GestureDrawline;

public class GestureVerifyActivity extends BaseActivity<ActivityGestureVerifyBinding> implements View.OnClickListener, ILoginView {

    /**
     * Time of the last back press. Starting at 0 makes the first press always more than 2000 ms
     * later, so it only shows the toast.
     */
    private long mExitTime = 0;

    private GestureContentView mGestureContentView;
    /**
     * Full number of attempts. It is written to the cache on entry when none are left, on success
     * and on lockout.
     */
    private int GESTURE_ERROR_CAN_COUNT = 5;

    private FindBackGesturePwdDialog mFindPwdDialog;
    private GestureInfo mGestureBeforeReset;

    /**
     * Holds the "BackToBefore" extra; when it equals that string, a double back press opens
     * MainActivity instead of ending the process.
     */
    private String mBackToBefore;

    public static final String FROM_TYPE = "FROM_TYPE";

    public static final String FROM_GESTURE_VERIFY = "FROM_GESTURE_VERIFY";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_verify;
    }


    @Override
    protected void initEvent() {
        mDataBinding.textCancel.setOnClickListener(this);
        mDataBinding.textForgetGesture.setOnClickListener(this);
        mDataBinding.textOtherAccount.setOnClickListener(this);
    }


    @Override
    public void initData() {
        mBackToBefore = getIntent().getStringExtra("BackToBefore");
        StatusBarCompat.setStatusBarColor(this, R.color.black, 0);
        // The full 5 attempts are set only when no attempts are left in the cache, so the counter
        // carries across visits.
        if (Cache.getGestureCount() <= 0) {
            Cache.saveGestureCount(GESTURE_ERROR_CAN_COUNT);
        }
        // Reads the user stored under key "user" in the cached base-info map; its mobile is shown
        // in the greeting.
        User user = (User) Cache.getUserBaseInfo().get("user");
        GestureInfo gestureInfo = Cache.getGestureInfo();
        mDataBinding.hello.setText("您好，" + user.mobile);
        mGestureContentView = new GestureContentView(this,
                true, gestureInfo.gestureCode, new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {
                mGestureContentView.clearDrawlineState(0L);
                // A correct gesture restores the full attempt count.
                Cache.saveGestureCount(GESTURE_ERROR_CAN_COUNT);
                User user = (User) Cache.getUserBaseInfo().get("user");
                App.getInstance().mUser = user;
                DataCenter.getInstance().setUser(user);
                ActivityBean.create().withTarget(GestureVerifyActivity.this, MainActivity.class).withFlag(Intent
                        .FLAG_ACTIVITY_CLEAR_TOP).start();
                finish();
            }

            @Override
            public void checkedFail() {
                // Example: with 5 in the cache, failures save 4, 3, 2 and 1 and show that many
                // remaining chances; the fifth failure saves 0 and locks.
                int count = Cache.getGestureCount() - 1;
                Cache.saveGestureCount(count);
                if (count <= 0) {
                    ToastUtils.show("您的手势密码已被锁定，如要使用请登录后，重新设置手势密码！");
                    resetAccountStatus();
                    // FROM_TYPE marks for LoginActivity that it was opened from gesture
                    // verification.
                    ActivityBean.create().withTarget(GestureVerifyActivity.this, LoginActivity.class).withData(FROM_TYPE, FROM_GESTURE_VERIFY).start();
                    finish();
                } else {
                    mGestureContentView.clearDrawlineState(1300L);
                    mDataBinding.textTip.setVisibility(View.VISIBLE);
                    mDataBinding.textTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误,还有"
                            + count + "次机会</font>"));
                    Animation animation = AnimationUtils.loadAnimation(GestureVerifyActivity.this,
                            R.anim.shake);
                    mDataBinding.textTip.startAnimation(animation);
                }
            }
        });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mDataBinding.gestureContainer);
    }

    /**
     * 手势密码机会用完后重置账号状态:
     * 删除用户信息, 置为未登录用户, 并重置手势密码错误计数
     */
    private void resetAccountStatus() {
        // After the cached user info is deleted, a User with id -1 is installed in both DataCenter
        // and App.
        User user = new User();
        user.id = -1;
        Cache.deleteUserInfo();
        DataCenter.getInstance().setUser(user);
        App.getInstance().mUser = user;
        DataCenter.getInstance().notifyAccountUnloginAdChange();
        // Resets the counter so the next verification starts with the full 5 attempts.
        Cache.saveGestureCount(GESTURE_ERROR_CAN_COUNT);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_forget_gesture:
                // Built lazily and reused; unlike the settings screen, no title is set here.
                if (mFindPwdDialog == null) {
                    mFindPwdDialog = new FindBackGesturePwdDialog(this, new OnFindGesturePwdClickListener());
                }
                mFindPwdDialog.getDialog().show();
                break;
            case R.id.text_other_account:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra(FROM_TYPE, FROM_GESTURE_VERIFY);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 重置手势密码
     */
    class OnFindGesturePwdClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String phone = Cache.getLoginName();
            String pwd = mFindPwdDialog.getLoginPwdInputString();
            if (pwd.isEmpty()) {
                ToastUtils.show("密码不能为空");
                return;
            }
            // The stored gesture code is cleared before login is tried; onLoginFailed puts it back.
            mGestureBeforeReset = Cache.getGestureInfo();
            Cache.resetGestureCode();
            SignBean signBean = SignBean.create().withMobile(phone).withPassword(pwd).withMac();
            new LoginPresenter(GestureVerifyActivity.this, null).login(phone, signBean.password);
        }
    }

    @Override
    public void onLoginResult(User user) {

    }

    @Override
    public void onLoginFailed() {
        if (mGestureBeforeReset != null) {
            Cache.saveGestureInfo(mGestureBeforeReset);
        }
    }

    @Override
    public void gotoGestureActivity(String account) {
        // The account is passed as PARAM_PHONE_NUMBER, so GestureEditActivity in find mode saves
        // the new code with that number.
        ActivityBean.create().withTarget(GestureVerifyActivity.this, GestureEditActivity
                .class).withData(GestureEditActivity.TYPE_FROM, GestureEditActivity.FROM_LGOIN_FIND_GESTURE_PWD)
                .withData(GestureEditActivity.PARAM_PHONE_NUMBER, account)
                .withFinish().start();
    }

    @Override
    public boolean gestureVerify() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
        // Closes the password dialog when loading ends.
        mFindPwdDialog.getDialog().dismiss();
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts. Example: a press at t shows the toast and records t; a second
        // press before t+2000 takes the exit path, and one after starts the wait again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.show("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                if (mBackToBefore != null && "BackToBefore".equals(mBackToBefore)) {
                    Intent intent = new Intent(GestureVerifyActivity.this, MainActivity.class);
                    intent.putExtra(FROM_TYPE, FROM_GESTURE_VERIFY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    finish();
                    // After finish(), System.exit(0) ends the whole process rather than returning
                    // to an earlier activity.
                    System.exit(0);
                }
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
