/*
 * Lets the user draw a new unlock gesture twice and, once the two drawings match, stores it with a
 * phone number and leaves by a route chosen from the TYPE_FROM intent extra. initData adjusts the
 * title and cancel button for that extra, then builds a GestureContentView whose
 * onGestureCodeInput callback drives the whole flow. mIsFirstInput and mFirstPassword carry the
 * first drawing from one callback to the next. The reset button turns the next valid drawing back
 * into a first drawing, and cancel stores a GestureInfo with the gesture turned off.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.tm.jhj.R;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.databinding.ActivityGestureEditBinding;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.StatusBarCompat;
import com.tm.jhj.widget.GestureContentView;
import com.tm.jhj.widget.GestureDrawline;

public class GestureEditActivity extends BaseActivity<ActivityGestureEditBinding> implements View.OnClickListener {
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";

    /**
     * With this TYPE_FROM value, a matching pair is saved with the PARAM_PHONE_NUMBER extra and
     * MainActivity is opened with FLAG_ACTIVITY_CLEAR_TOP.
     */
    protected static final String FROM_LOGIN = "from_Login";
    /**
     * 手势密码输入错误达到可输入次数时
     **/
    protected static final int GESTURE_ERROR_CAN_COUNT = 5;
    protected static final String FROM_MODIFY_GESTURE = "from_gesture_modify";
    protected static final String FROM_LGOIN_FIND_GESTURE_PWD = "from_lgoin_find_gesture_pwd";
    protected static final String TYPE_FROM = "type_from";

    /**
     * 是否第一次输入密码
     **/
    private boolean mIsFirstInput = true;
    /**
     * 第一次输入的密码
     **/
    private String mFirstPassword = null;

    private GestureContentView mGestureContentView;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_edit;
    }


    @Override
    protected void initEvent() {
        mDataBinding.textCancel.setOnClickListener(this);
        mDataBinding.textReset.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String from = getIntent().getStringExtra(TYPE_FROM);
        if (FROM_MODIFY_GESTURE.equals(from)) {
            mDataBinding.textCancel.setVisibility(View.GONE);
            mDataBinding.textTitle.setText("修改手势密码");
        } else if (FROM_LGOIN_FIND_GESTURE_PWD.equals(from)) {
            mDataBinding.textCancel.setVisibility(View.GONE);
            mDataBinding.textTitle.setText("找回手势密码");
        }

        StatusBarCompat.setStatusBarColor(this, R.color.black, 0);
        // Reset stays inert until a first valid drawing exists; the callback enables it after
        // storing mFirstPassword.
        mDataBinding.textReset.setClickable(false);
        mGestureContentView = new GestureContentView(this,
                false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
                // A too-short drawing returns before mIsFirstInput changes, so the user stays on
                // the same step.
                if (!isInputPassValidate(inputCode)) {
                    mDataBinding.textTip.setText(Html.fromHtml("<font color='#c70c1e'>最少链接4个点, 请重新输入</font>"));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                // The first valid drawing is only remembered and shown on the indicator; nothing
                // is written to the cache yet.
                if (mIsFirstInput) {
                    mFirstPassword = inputCode;
                    updateCodeList(inputCode);
                    mGestureContentView.clearDrawlineState(0L);
                    mDataBinding.textReset.setClickable(true);
                    mDataBinding.textReset.setText(getString(R.string.reset_gesture_code));
                } else {
                    // Example: first "1235", then "1235" saves the gesture; "1236" shows the
                    // mismatch tip and keeps mFirstPassword, so the next drawing is compared
                    // against "1235" again.
                    if (inputCode.equals(mFirstPassword)) {
                        Toast.makeText(GestureEditActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        // The new gesture replaces any earlier one, so the failure counter goes
                        // back to the full count.
                        Cache.saveGestureCount(GESTURE_ERROR_CAN_COUNT);
                        mGestureContentView.clearDrawlineState(0L);
                        String from = getIntent().getStringExtra(TYPE_FROM);
                        if (FROM_LOGIN.equals(from)) {
                            //使用传过来的登录时的phone number
                            String phone = getIntent().getStringExtra(PARAM_PHONE_NUMBER);
                            Cache.saveGestureInfo(new GestureInfo(true, phone, inputCode));
                            Intent intent = new Intent(GestureEditActivity.this, MainActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                            // MainActivity in the task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("main_page", true);
                            startActivity(intent);
                            finish();
                        } else if (FROM_MODIFY_GESTURE.equals(from)) {
                            //用户在登录以后修改手势密码,用保存过的用户 phone number
                            String phone = DataCenter.getInstance().getUser().mobile;
                            Cache.saveGestureInfo(new GestureInfo(true, phone, inputCode));
                            // RESULT_OK lets a caller that started this screen for a result know
                            // that a new gesture was saved.
                            setResult(RESULT_OK);
                            finish();
                        } else if (FROM_LGOIN_FIND_GESTURE_PWD.equals(from)) {
                            //使用传过来的phone number
                            String phone = getIntent().getStringExtra(PARAM_PHONE_NUMBER);
                            Cache.saveGestureInfo(new GestureInfo(true, phone, inputCode));
                            // Unlike the login route, this Intent sets no FLAG_ACTIVITY_CLEAR_TOP.
                            Intent intent = new Intent(GestureEditActivity.this, MainActivity.class);
                            intent.putExtra("main_page", true);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        mDataBinding.textTip.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                        Animation animation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake);
                        mDataBinding.textTip.startAnimation(animation);
                        // Uses 1300L rather than 0L, as in GestureVerifyActivity's failure path,
                        // so the wrong drawing is not cleared at once while the tip shakes.
                        mGestureContentView.clearDrawlineState(1300L);
                    }
                }
                // Reached after both first and second drawings, so a mismatch leaves the flow on
                // the confirming step.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {
            }
        });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mDataBinding.gestureContainer);
        // Starts with an empty indicator pattern.
        updateCodeList("");
    }


    /**
     * 更新状态
     *
     * @param password
     */
    private void updateCodeList(String password) {
        // 更新选择的图案
        mDataBinding.lockIndicator.setPath(password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button_icon:
                finish();
                break;
            case R.id.text_cancel:
                //跳过设置，不启用手势密码
                Cache.saveGestureInfo(new GestureInfo(false, "", ""));
                String from = getIntent().getStringExtra(TYPE_FROM);
                if (FROM_LOGIN.equals(from)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("main_page", true);
                    startActivity(intent);
                    finish();
                } else if (FROM_MODIFY_GESTURE.equals(from)) {
                    finish();
                }
                break;
            case R.id.text_reset:
                // The next valid drawing overwrites mFirstPassword.
                mIsFirstInput = true;
                updateCodeList("");
                mDataBinding.textTip.setText(getString(R.string.set_gesture_pattern));
                break;
            default:
                break;
        }
    }


    /**
     * 判断手势是否有效
     *
     * @param inputCode
     * @return
     */
    private boolean isInputPassValidate(String inputCode) {
        // TextUtils.isEmpty is true for both null and "". Example: "123" is rejected and "1234" is
        // accepted.
        if (TextUtils.isEmpty(inputCode) || inputCode.length() < 4) {
            return false;
        }
        return true;
    }


}
