/*
 * Shows the signed-in user's profile and risk-assessment status, and lets them start or revisit
 * the assessment in a web page or call support to change their login mobile. initData sets the
 * header and the assessment placeholder and wires the phone-call permission chain. When a user id
 * is set and the network is up, it also requests personal data and the assessment result, and the
 * presenters answer through the two onSuccess overloads. Personal data is copied into the App
 * user, cached and rebound by setData(). An assessment result marks the user as tested and sets
 * isExpired, which gotoAssessment later reads to pick a URL.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;
import com.tm.jhj.R;
import com.tm.jhj.bean.AssessmentResult;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.Personal;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityPersonalBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.dialog.OrdinaryDialog;
import com.tm.jhj.permisssion.CallPhoneBizImp;
import com.tm.jhj.presenter.AssessmentPresenter;
import com.tm.jhj.presenter.PersonalPresenter;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.view.IAssessmentView;
import com.tm.jhj.view.IPersonalView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalActivity extends BaseActivity<ActivityPersonalBinding> implements View.OnClickListener,IAssessmentView,IPersonalView {
    /**
     * Built in initData together with CallPhoneBizImp; the dialog confirm handler and
     * onRequestPermissionsResult both use it afterwards.
     */
    private PermissionDispatcher mPemissionsDispatcher;
    private CallPhoneBizImp mCallPhoneBizImp;
    /**
     * Built on the first tap of the change-mobile row and reused on later taps.
     */
    private OrdinaryDialog mChangeMobileNoTipDialog;
    private AssessmentPresenter mPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initEvent() {
        mDataBinding.mobileChangeLoginMobileNumber.setOnClickListener(this);
        mDataBinding.assessmentLayout.setOnClickListener(this);
    }

    /**
     * Starts false and is only ever set to true, by setData(AssessmentResult) when the expiry has
     * passed, so a tap on the assessment row before the result arrives uses the not-expired URL.
     */
    private boolean isExpired = false;
    @Override
    public void initData() {
        mPresenter = new AssessmentPresenter(this);

        User user = DataCenter.getInstance().getUser();
        mDataBinding.headView.setTitle("个人信息", true, false);
        mLoadingDialog = new LoadingDialog(this);

        // The assessment row is preset from the cached test flag: untested users see the
        // not-yet-assessed text with the date hidden, tested ones a blank value until the result
        // arrives.
        if(!user.test){
            mDataBinding.assessmentValue.setText("尚未测评");
            mDataBinding.assessmentDate.setVisibility(View.GONE);
        }else{
            mDataBinding.assessmentValue.setText("");
            mDataBinding.assessmentDate.setVisibility(View.VISIBLE);
        }
        // The dispatcher and CallPhoneBizImp reference each other, so both must exist before a
        // call is requested.
        mPemissionsDispatcher = new PermissionDispatcher();
        mCallPhoneBizImp = new CallPhoneBizImp(this, mPemissionsDispatcher);
        mPemissionsDispatcher.setCallPhoneBiz(mCallPhoneBizImp);

        // With an id of -1 or no network nothing is fetched and setData() is not called here.
        if (user.id != -1 && CommUtils.networkConnected()) {
          fetchPersonalData();
            mPresenter.fetchAssessmentData();
            // Binds the cached App user right away; onSuccess(Personal) binds again once fresh
            // data arrives.
            setData();
        }
    }

    private void fetchPersonalData() {
        // The signed payload carries the user id and token; a new PersonalPresenter is made per
        // call and reports back through onSuccess(Personal).
        SignBean bean = SignBean.create().withUserId().withToken();
        new PersonalPresenter(this).fetchPersonalData(bean.sign());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mobile_change_login_mobile_number:
                if (mChangeMobileNoTipDialog == null) {
                    mChangeMobileNoTipDialog = new OrdinaryDialog(this, new OnChangeMobileNoClickListener());
                    mChangeMobileNoTipDialog.setContent1Text("仅支持实名认证用户通过拨打客服热线更换登录手机号。是否现在拨打客服电话？");
                    mChangeMobileNoTipDialog.setLeftCancleBtnName("取消");
                    mChangeMobileNoTipDialog.setRightConfirmBtnName("拨打");
                }
                mChangeMobileNoTipDialog.getDialog().show();
                break;
            case R.id.assessment_layout:
                gotoAssessment();
                break;
            default:
                break;
        }
    }


    private void gotoAssessment() {
        String url= "";

        // A null App user takes the same branch as a tested user.
        User mUser = App.getInstance().mUser;
        if (mUser==null||mUser.test){
            // 已测评且未过期时打开结果页，过期则重新测评
            url = "https://m.app.example/app-api/app/html/riskAssessment/riskAssessment.html?page=3";
            if(isExpired) {
                url = "https://m.app.example/app-api/app/html/riskAssessment/riskAssessment.html";
            }
        }else{
            url = "https://m.app.example/app-api/app/html/riskAssessment/riskAssessment.html";
        }

        openWebView(url);
    }

    private void openWebView(String url) {
        Intent i = new Intent(this, WebActivity.class);
        i.putExtra("type", 2);
        i.putExtra("url", url);
        // 1123 is the request code onActivityResult matches to know the assessment page has
        // closed.
        startActivityForResult(i,1123);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1123){
            User user = DataCenter.getInstance().getUser();
            // Assessment data is re-requested on every return from the page, whatever the result
            // code, so level and expiry refresh.
            if (user.id != -1 && CommUtils.networkConnected()) {
                mPresenter.fetchAssessmentData();
            }

            // -1 is Activity.RESULT_OK; only an OK result carrying isUpdateAssessment=true flips
            // the cached test flag.
            if(-1==resultCode){
                if(data!=null&&data.getBooleanExtra("isUpdateAssessment",false)){
                    User u = DataCenter.getInstance().getUser();
                    u.test=true;
                    // Keeps the previously cached activeTime instead of the current time used by
                    // the other saves; the cast expects that entry to be a Long.
                    Cache.saveUserBaseInfo(u,(Long)Cache.getUserBaseInfo().get("activeTime"));
                }
            }
        }
    }

    @Override
    public void onSuccess(Personal r) {
        // Only ID card, bank card name, bank card number and real name are copied; a null result
        // leaves everything untouched.
        if(r!=null){
            App.getInstance().mUser.idCard=r.idCard;
            App.getInstance().mUser.bankCardName=r.bankCardName;
            App.getInstance().mUser.bankCardNo=r.bankCardNo;
            App.getInstance().mUser.realityName=r.realityName;

            Cache.saveUserBaseInfo(App.getInstance().mUser,System.currentTimeMillis());
            setData();
        }
    }

    @Override
    public void showLoading() {
mLoadingDialog.getDialog().show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.getDialog().dismiss();

    }

    @Override
    public void onSuccess(AssessmentResult r) {
        // A null result leaves the assessment row as initData set it.
        if(r!=null){
setData(r);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on to the dispatcher that requested the phone permission.
        mPemissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Confirm handler of the change-mobile dialog: requests the support call through the
     * dispatcher, then closes the dialog.
     */
    class OnChangeMobileNoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mPemissionsDispatcher.callPhone(PersonalActivity.this);
            if (mChangeMobileNoTipDialog != null)
                mChangeMobileNoTipDialog.getDialog().dismiss();
        }
    }

    private void setData() {
        // Reads the App user, not the DataCenter one; only the mobile goes through
        // CommUtils.formatMobile.
        User mUser = App.getInstance().mUser;
        mDataBinding.userNameValue.setText(mUser.userName);
        mDataBinding.realNameValue.setText(mUser.realityName);
        mDataBinding.idCardValue.setText(mUser.idCard);
        mDataBinding.bankCardNameValue.setText(mUser.bankCardName);
        mDataBinding.bankCardCarcValue.setText(mUser.bankCardNo);
        mDataBinding.mobileNumberValue.setText(CommUtils.formatMobile(mUser.mobile));
        mDataBinding.emailValue.setText(mUser.email);

    }

    /**
     * Any non-null result marks the user as tested in both user holders and the cache before the
     * level text is shown.
     */
    void setData(AssessmentResult r) {
        updateUserAssessStatus();
        mDataBinding.assessmentValue.setText(r.levelText);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // d stays 0 when expireDate is null or not a number, so currentTime < d fails and the
        // expired text is shown; for example expireDate "abc" throws in parseLong and leaves d at
        // 0.
        long d =0;
        String result = "";
        long currentTime = System.currentTimeMillis();

        try{
            // expireDate is read as epoch milliseconds and formatted as yyyy-MM-dd for the
            // validity text.
            d= Long.parseLong(r.expireDate);
            result = sdf.format(new Date(d));
        } catch(Exception e){
            e.printStackTrace();
        }
        if (currentTime  < d) {

            mDataBinding.assessmentDate.setVisibility(View.VISIBLE);
            mDataBinding.assessmentDate.setText(getString(R.string.activity_personal_assessment_period,result));
        }else{
            // Also recolours the date as a tip; later taps on the assessment row open the plain
            // assessment URL.
            isExpired=true;
            mDataBinding.assessmentDate.setText(getString(R.string.activity_personal_assessment_period_beyond));
            mDataBinding.assessmentDate.setTextColor(ContextCompat.getColor(this,R.color.project_color_important_text_number_or_tip));

        }
    }

    /**
     * Sets the flag on both App.mUser and the DataCenter user, then caches App.mUser with the
     * current time.
     */
    private void updateUserAssessStatus() {
        App.getInstance().mUser.test = true;
        DataCenter.getInstance().getUser().test = true;
        Cache.saveUserBaseInfo(App.getInstance().mUser, System.currentTimeMillis());
    }
}
