/*
 * Settings screen that shows and toggles whether gesture unlock is on, and starts a gesture change
 * after the user re-enters the login password. The switch writes isHasGesture back to the cache on
 * every change. Tapping the change row shows a password dialog whose listener keeps a copy of the
 * current GestureInfo, clears the stored code and calls LoginPresenter with this activity as the
 * ILoginView. gotoGestureActivity then opens GestureEditActivity in modify mode, while
 * onLoginFailed restores the kept copy.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.tm.jhj.R;
import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityGesturePwdBinding;
import com.tm.jhj.dialog.FindBackGesturePwdDialog;
import com.tm.jhj.presenter.LoginPresenter;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ILoginView;

public class GesturePwdActivity extends BaseActivity<ActivityGesturePwdBinding> implements View
        .OnClickListener, CompoundButton.OnCheckedChangeListener, ILoginView {
    /**
     * Request code used when opening GestureEditActivity; onActivityResult matches on it before
     * refreshing the switch.
     */
    private static final int REQUEST_CODE_RESET = 1;

    private FindBackGesturePwdDialog mFindPwdDialog;
    /**
     * Copy taken just before Cache.resetGestureCode(); it stays null until the dialog has been
     * submitted once.
     */
    private GestureInfo mGestureBeforeReset;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_pwd;
    }

    @Override
    protected void initEvent() {
        mDataBinding.switchButton.setOnCheckedChangeListener(this);
        mDataBinding.gesture2PwdRl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        GestureInfo gestureInfo = Cache.getGestureInfo();
        mDataBinding.switchButton.setChecked(gestureInfo.isHasGesture);
        mDataBinding.headerView.setTitle("手势密码", true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gesture2_pwd_rl:
                // The dialog is built once and reused on later taps, so its title is set only on
                // that first build.
                if (mFindPwdDialog == null) {
                    mFindPwdDialog = new FindBackGesturePwdDialog(this, new OnFindGesturePwdClickListener());
                    mFindPwdDialog.setTitleText("修改手势密码");
                }
                mFindPwdDialog.getDialog().show();
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        // The whole cached GestureInfo is read and written back, so the stored code and phone keep
        // their values and only the flag changes.
        GestureInfo gestureInfo = Cache.getGestureInfo();
        if (isCheck) {
            gestureInfo.isHasGesture = true;
        } else {
            gestureInfo.isHasGesture = false;
        }
        Cache.saveGestureInfo(gestureInfo);
    }

    /**
     * 重置手势密码
     */
    class OnFindGesturePwdClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The account comes from the cached login name; the dialog supplies only the password.
            String phone = Cache.getLoginName();
            String pwd = mFindPwdDialog.getLoginPwdInputString();
            if (pwd.isEmpty()) {
                ToastUtils.show("密码不能为空");
                return;
            }
            // The presenter asks for a new gesture only when no code is stored; onLoginFailed puts
            // it back.
            mGestureBeforeReset = Cache.getGestureInfo();
            Cache.resetGestureCode();
            SignBean signBean = SignBean.create().withMobile(phone).withPassword(pwd).withMac();
            // Passes signBean.password, the value produced by the SignBean builder, rather than
            // the raw dialog input.
            new LoginPresenter(GesturePwdActivity.this, null).login(phone, signBean.password);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is refreshed only for RESULT_OK on REQUEST_CODE_RESET; other results fall
        // through to super unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_RESET:
                    GestureInfo gestureInfo = Cache.getGestureInfo();
                    mDataBinding.switchButton.setChecked(gestureInfo.isHasGesture);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginResult(User user) {

    }

    @Override
    public void onLoginFailed() {
        // The null check covers a failure that arrives before any dialog submission.
        if (mGestureBeforeReset != null) {
            Cache.saveGestureInfo(mGestureBeforeReset);
        }
    }

    @Override
    public void gotoGestureActivity(String account) {
        ActivityBean.create().withTarget(this, GestureEditActivity.class)
                .withData(GestureEditActivity.TYPE_FROM, GestureEditActivity.FROM_MODIFY_GESTURE)
                .withRequestCode(REQUEST_CODE_RESET)
                .start();
        // This screen is finished immediately after GestureEditActivity is launched.
        finish();
    }

    @Override
    public void finishActivity() {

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
    }
}
