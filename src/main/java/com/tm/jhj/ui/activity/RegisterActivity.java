/*
 * Collects a mobile number, an image captcha answer and an optional referral code, then asks the
 * server to send an SMS code and passes the number and referral on to SendMessageActivity.
 * initEvent wires the buttons, the agreement and risk links, and a live preview that shows the
 * typed number in 3-4-4 groups. initData builds the phone-call permission chain and draws the
 * first captcha. sendMessage reads the inputs into fields, validate checks them in a fixed order,
 * and the RxJava request runs off the main thread with its result handled back on it. The
 * ICheckUser callbacks either report an existing account or go to SendMessageActivity with the
 * same extras.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.databinding.ActivityRegisterBinding;
import com.tm.jhj.net.NetService;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Code;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ICheckUser;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ICheckUser {

    /**
     * Extra keys under which the mobile and referral code are passed to SendMessageActivity.
     */
    public final static String MOBILE = "mobile";
    public final static String RECOMMEND = "recommend";

    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;

    /**
     * Filled by sendMessage from the trimmed inputs; onError and gotoMsgActivity forward
     * mMobileNum and mRecommend, so they hold whatever the last send attempt read.
     */
    private String mMobileNum;
    private String mCode;
    private String mRecommend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEvent() {
        mDataBinding.verifyCodeBtn.setOnClickListener(this);
        mDataBinding.protocolHyperlinkTv.setOnClickListener(this);
        mDataBinding.sendMsgBtn.setOnClickListener(this);
        mDataBinding.goToLoginActivityTv.setOnClickListener(this);
        mDataBinding.checkBox1.setOnCheckedChangeListener(this);
        mDataBinding.riskTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Risk-warning and promise links both open WebActivity with type 0 and their own
                // page URL.
                Intent i = new Intent(RegisterActivity.this, WebActivity.class);
                i.putExtra("type", 0);
                String url = "https://m.app.example/app-api/app/html/helpCenter/riskWarnings.html";
                i.putExtra("url", url);
                startActivity(i);
            }
        });

        mDataBinding.promiseTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(RegisterActivity.this, WebActivity.class);
                i.putExtra("type", 0);
                String url = "https://m.app.example/app-api/app/html/pact/credit-risk.html";
                i.putExtra("url", url);
                startActivity(i);
            }
        });
        mDataBinding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so pure deletions skip this
                // block; the key listener below rebuilds the preview for the delete key.
                if (count != 0) {


                    if (mDataBinding.tipLinearLayout.getVisibility() == View.GONE) {
                        mDataBinding.tipLinearLayout.setVisibility(View.VISIBLE);
                    }

                    // 按 3-4-4 格式在提示中显示手机号
                    String temp = s.toString();
                    CharSequence tNew;
                    CharSequence st, ed;
                    // Dashes go in two passes: after the third character, then at index 8 of the
                    // already dashed text, which is after the seventh digit. For example
                    // 13812345678 becomes 138-12345678 and then 138-1234-5678. Both checks use the
                    // raw length, so 5 digits give 123-45 and only 9 or more get the second dash.
                    if (temp.length() > 3) {
                        st = s.subSequence(0, 3);
                        ed = s.subSequence(3, s.length());
                        tNew = st + "-" + ed;

                        s = tNew;
                    }
                    if (temp.length() > 8) {
                        st = s.subSequence(0, 8);
                        ed = s.subSequence(8, s.length());
                        tNew = st + "-" + ed;
                        s = tNew;
                    }
                    mDataBinding.mobileTip.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the preview row once the input is empty and shows it otherwise, covering
                // the deletions onTextChanged skips.
                if (s.toString().length() == 0) {
                    mDataBinding.tipLinearLayout.setVisibility(View.GONE);

                } else {
                    mDataBinding.tipLinearLayout.setVisibility(View.VISIBLE);

                }

            }
        });

        mDataBinding.nameInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    String temp = mDataBinding.nameInput.getText().toString();
                    //这是删除键
                    CharSequence st, ed;


                    // Hides the preview row when the field is already empty.
                    if (temp.length() == 0) {
                        if (mDataBinding.tipLinearLayout.getVisibility() == View.VISIBLE)
                            mDataBinding.tipLinearLayout.setVisibility(View.GONE);

                    }

                    CharSequence s = mDataBinding.nameInput.getText().toString();
                    String s1 = s.toString();
                    CharSequence tNew;

                    // Same two-pass 3-4-4 dashing as in onTextChanged, applied to the field's
                    // current text.
                    if (s1.length() > 3) {
                        st = s.subSequence(0, 3);
                        ed = s.subSequence(3, s.length());
                        tNew = st + "-" + ed;
                        s = tNew;
                    }

                    if (s1.length() > 8) {
                        st = s.subSequence(0, 8);
                        ed = s.subSequence(8, s.length());
                        tNew = st + "-" + ed;
                        s = tNew;
                    }

                    mDataBinding.mobileTip.setText(s.toString());

                    // Returning false lets the EditText still handle the key, so the delete itself
                    // goes through.
                    return false;
                }
                //如果按下非删除键，那么就是正常方式返回
                return false;
            }
        });

    }

    @Override
    public void initData() {
        // The dispatcher and CallPhoneBizImp reference each other; the header's right button calls
        // support through them.
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.setCallPhoneBiz(mCallPhoneBizImp);
        mDataBinding.tipLinearLayout.setVisibility(View.GONE);


        mDataBinding.headView.setTitle("注册", true, true);
        mDataBinding.headView.setOnRightButtonClickListener(new OnRightButtonClickListener());
        // The captcha image comes from the Code singleton, whose getCode() validate later compares
        // against.
        mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
    }

    @Override
    public void onSuccess() {
        //已是注册用户的操作
        ToastUtils.show("您已是注册用户");
    }

    @Override
    public void onError() {


        // Same hand-off as gotoMsgActivity, using the mobile and referral code last read by
        // sendMessage.
        ActivityBean.create()
                .withTarget(RegisterActivity.this, SendMessageActivity.class)
                .withData(MOBILE, mMobileNum)
                .withData(RECOMMEND, mRecommend)
                .withFinish()
                .start();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher that requested the call permission.
        mPemissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_code_btn:
                // Tapping the captcha image draws a new one from the same singleton.
                mDataBinding.verifyCodeBtn.setImageBitmap(Code.getInstance().createBitmap());
                break;
            case R.id.protocol_hyperlink_tv:
                openWebView();
                break;
            case R.id.send_msg_btn:
                sendMessage();
                break;
            case R.id.go_to_login_activity_tv:
                // Starts LoginActivity and finishes this screen so it is not left underneath.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mDataBinding.checkBox1.setChecked(isChecked);
    }

    class OnRightButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mPemissionsDispatcher.callPhone(RegisterActivity.this);
        }
    }

    private void sendMessage() {
        // Inputs are trimmed before validation, so whitespace-only fields count as empty.
        mMobileNum = mDataBinding.nameInput.getText().toString().trim();
        mCode = mDataBinding.verifyCodeInput.getText().toString().trim();
        mRecommend = mDataBinding.recommendInput.getText().toString().trim();
        if (validate(mMobileNum, mCode, mRecommend)) {
            // The button stays unclickable until either callback runs, which blocks a second SMS
            // request while one is pending.
            mDataBinding.sendMsgBtn.setClickable(false);
            // subscribeOn runs the call on a new thread and observeOn delivers both callbacks on
            // the main thread, where views and toasts are touched.
            NetService.getInstance().getUserAPI()
                    .fetchSms(mMobileNum, "1")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CustomResponse<String>>() {
                        @Override
                        public void call(CustomResponse<String> stringCustomResponse) {
                            mDataBinding.sendMsgBtn.setClickable(true);
                            // Only response code 200 moves on; any other code shows the server's
                            // msg and stays here.
                            if (stringCustomResponse.code == 200) {
                                ToastUtils.show("验证码发送成功，请注意查收");
                                gotoMsgActivity();
                            } else {
                                ToastUtils.show(stringCustomResponse.msg);

                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any error from the stream re-enables the button and shows a generic
                            // retry toast.
                            mDataBinding.sendMsgBtn.setClickable(true);
                            throwable.printStackTrace();
                            ToastUtils.show("网络异常，请重试");

                        }
                    });

        }

    }

    private void gotoMsgActivity() {
        ActivityBean.create()
                .withTarget(RegisterActivity.this, SendMessageActivity.class)
                .withData(MOBILE, mMobileNum)
                .withData(RECOMMEND, mRecommend)
                .withFinish()
                .start();
    }

    private void openWebView() {
        Intent i = new Intent(this, WebActivity.class);
        i.putExtra("type", 0);
        // Opens the registration agreement page in WebActivity with type 0.
        String url = "https://m.app.example/app-api/app/html/pact/registerPact.html";
        i.putExtra("url", url);
        startActivity(i);
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: empty mobile or code,
     * agreement box unchecked, invalid mobile format, then a case-insensitive captcha match. The
     * referral code is passed in but not checked, so it may be empty.
     */
    private boolean validate(String mMobileNum, String mCode, String mRecommend) {
        if (mMobileNum.isEmpty() || mCode.isEmpty()) {
            ToastUtils.show(R.string.validate_mobile_or_code_not_null);
            return false;
        } else if (!mDataBinding.checkBox1.isChecked()) {
            ToastUtils.show(R.string.validate_please_read_protocol_and_agree);
            return false;
        } else if (!CommUtils.isPhoneNumberValid(mMobileNum)) {
            ToastUtils.show(R.string.validate_please_input_correct_phone_number);
            return false;
        } else if (!mCode.equalsIgnoreCase(Code.getInstance().getCode())) {
            ToastUtils.show(R.string.validate_verify_wrong);
            return false;
        }
        return true;
    }


}
