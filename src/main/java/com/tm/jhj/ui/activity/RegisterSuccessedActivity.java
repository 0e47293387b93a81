/*
 * Greets a newly registered user with the userName extra, shows the depository dialog after a
 * short delay, and on confirm goes either to gesture setup or to MainActivity depending on the
 * cached gesture state.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.databinding.ActivityRegisterSuccessedBinding;
import com.tm.jhj.dialog.DepositoryDialog;
import com.tm.jhj.utils.Cache;

public class RegisterSuccessedActivity extends BaseActivity<ActivityRegisterSuccessedBinding> implements View.OnClickListener {

    /**
     * Set once in initData from the userName extra; confirm compares it with the cached gesture
     * mobile.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_successed;
    }

    @Override
    protected void initEvent() {
        mDataBinding.back.setOnClickListener(this);
        mDataBinding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mobile = getIntent().getStringExtra("userName");
        mDataBinding.reason.setText("您好，"+ mobile);
        //延迟弹出存管对话框
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new DepositoryDialog().show(RegisterSuccessedActivity.this);
            }
        }, 500);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_btn:
                GestureInfo gestureInfo = Cache.getGestureInfo();

                //判断这个手势密码的用户和本次注册用户是否一样，如果不一样就删除上一个手势密码（相当于刷新手势密码操作）
                if (!gestureInfo.gestureMobile.isEmpty() && !mobile.equals(gestureInfo.gestureMobile)){
                    // For example, a cached gesture saved for another mobile is reset to enabled
                    // with empty mobile and code, which then sends this user to gesture setup
                    // below.
                    gestureInfo.isHasGesture = true;
                    gestureInfo.gestureMobile = "";
                    gestureInfo.gestureCode = "";
                    Cache.saveGestureInfo(gestureInfo);
                }

                if (gestureInfo.isHasGesture && gestureInfo.gestureCode.isEmpty()) {//开启了手势，但之前没有手势缓存
                    //设置手势密码
                    Intent intent = new Intent(this, GestureEditActivity.class);
                    // The gesture screen is told it came from login and gets the new user's
                    // mobile; the other branch opens MainActivity with CLEAR_TOP so activities
                    // above it are removed.
                    intent.putExtra("type_from", "from_Login");//注册跳到手势，相当于登录跳到手势界面
                    intent.putExtra("PARAM_PHONE_NUMBER", mobile);
                    startActivity(intent);
                    finish();
                } else{
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                }
        }
    }
}
