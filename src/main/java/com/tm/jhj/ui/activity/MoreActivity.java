/*
 * Builds the settings screen. initData fills the header with the version name, the VIP level and a
 * display name. If the current user has an opened depository account, it also asks MorePresenter
 * for the bank-binding status, which comes back through onSuccess into mBindBankCode. One click
 * handler sends each registered view to another screen, a web page, a dialog or an app-store
 * launch, reading the shared App.getInstance().mUser as it goes. The repayment-type row works only
 * after the presenter has answered, and logout replaces the shared user with a placeholder whose
 * id is -1.
 */
package com.tm.jhj.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.bugly.beta.Beta;
import com.tm.jhj.R;
import com.tm.jhj.bean.Code;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.databinding.ActivityMoreBinding;
import com.tm.jhj.dialog.DepositoryDialog;
import com.tm.jhj.dialog.OrdinaryDialog;
import com.tm.jhj.presenter.MorePresenter;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IMoreView;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity<ActivityMoreBinding> implements View.OnClickListener, IMoreView {

    private OrdinaryDialog mDialog;

    private MorePresenter mPresenter;
    /**
     * Stays null until the presenter's onSuccess arrives, and also stays null when the user has no
     * opened account because no request is made; its status string selects the branch taken by the
     * repayment-type row.
     */
    private Code mBindBankCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {
        mPresenter = new MorePresenter(this);
        mDataBinding.headView.setTitle("设置", true, false);
        mDataBinding.checkUpdateVersion.setText("当前版本:" + CommUtils.getVersionName());
        User user = App.getInstance().mUser;
        mDataBinding.vipLevel.setText("VIP" + user.level);
        // With no real name, the mobile number is masked by keeping its first 3 and last 4
        // characters, e.g. 12345678901 becomes 123****8901; this needs a non-null mobile of at
        // least 4 characters.
        if (CommUtils.isEmpty(user.realityName)) {
            StringBuilder builder = new StringBuilder();
            String mobile = user.mobile;
            builder.append(mobile.substring(0, 3)).append("****").append(mobile.substring(mobile.length() - 4));
            mDataBinding.userName.setText(builder.toString());
        } else {
            mDataBinding.userName.setText(user.realityName);
        }
        // The binding status only makes sense for an opened account, so no request is sent
        // otherwise and mBindBankCode keeps its null value.
        if (App.getInstance().mUser.openAccount) {
            mPresenter.checkBindBankStatus();
        }
    }

    @Override
    protected void initEvent() {
        // Every view below shares this activity as its listener, and onClick tells them apart by
        // view id.
        mDataBinding.modifyLoginPwdRl.setOnClickListener(this);
        mDataBinding.payPwdRl.setOnClickListener(this);
        mDataBinding.gesturePwdRl.setOnClickListener(this);
        mDataBinding.setBackAccountTypeRl.setOnClickListener(this);
        mDataBinding.aboutRl.setOnClickListener(this);
        mDataBinding.commentRl.setOnClickListener(this);
        mDataBinding.checkUpdateRl.setOnClickListener(this);
        mDataBinding.logoutBtn.setOnClickListener(this);
        mDataBinding.userInfo.setOnClickListener(this);
        mDataBinding.vipLevel.setOnClickListener(this);
        mDataBinding.helpRl.setOnClickListener(this);
        mDataBinding.customerContactRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_login_pwd_rl:
                startActivity(new Intent(MoreActivity.this, LoginPwdActivity.class));
                break;
            case R.id.pay_pwd_rl:
                // The reset page gets the user id as a query parameter; users without an opened
                // account get the depository dialog instead of the page.
                if (App.getInstance().mUser.openAccount) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("url", "https://m.finance.example/hjlc-api/user/resetPassword?userId="+ App.getInstance().mUser.id);
                    startActivity(intent);
                } else {
                    new DepositoryDialog().show(this);
                }
                break;
            case R.id.gesture_pwd_rl:
                startActivity(new Intent(MoreActivity.this, GesturePwdActivity.class));
                break;
            case R.id.set_back_account_type_rl://设置存管的回款方式
                if (App.getInstance().mUser.openAccount) {
                    // A null code means the presenter has not answered yet, so the click only
                    // shows a waiting toast and does nothing else.
                    if (mBindBankCode == null) {
                        ToastUtils.show("正在检查绑卡状态");
                        return;
                    }
                    // Only status "3" opens the authorization web page; the other statuses explain
                    // in a toast why the repayment type cannot be set yet.
                    if ("3".equals(mBindBankCode.status)) {
                        Intent intent = new Intent(MoreActivity.this, WebActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("url", "https://m.finance.example/hjlc-api/hjlc/html/user/lc_authorize.html");
                        startActivity(intent);
                    } else {
                        // Statuses 1, 2 and 4 map to not opened, not activated and under review;
                        // any other value leaves result empty and an empty toast is shown.
                        String result = "";
                        if ("1".equals(mBindBankCode.status)) {
                            result = "未开户";
                        } else if ("2".equals(mBindBankCode.status)) {
                            result = "未激活";
                        } else if ("4".equals(mBindBankCode.status)) {
                            result = "审核中";
                        }
                        ToastUtils.show(result);
                    }
                } else {
                    new DepositoryDialog().show(this);
                }
                break;
            case R.id.about_rl:
                startActivity(new Intent(MoreActivity.this, AboutActivity.class));
                break;
            case R.id.comment_rl: //给我们评分,去app市场
                String pkg = this.getPackageName();
                try {
                    // 选一个应用市场
                    Uri uri = Uri.parse("market://details?id=" + pkg);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startappstore(pkg);
                }
                break;
            case R.id.check_update_rl:
                // Channel "1" uses the Bugly Beta upgrade check, and every other channel uses the
                // App's own upgrade routine.
                if ("1".equals(App.getInstance().channel))
                    Beta.checkUpgrade(true, false);
                else
                    App.getInstance().chechUpgrade(this);
                break;
            case R.id.help_rl://帮助中心
                ActivityBean help = ActivityBean.create().withContext(this);
                help.withTarget(WebActivity.class).withData("type", 0).withData("url", "https://m.finance.example//user/helpCenter");
                help.start();
                // The transition must be set right after the start call so the new screen slides
                // in from the right.
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.customer_contact_rl://客服中心
                ActivityBean customer = ActivityBean.create().withContext(this);
                customer.withTarget(ContactCustomerActivity.class);
                customer.start();
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.logout_btn://退出登录
                // The confirmation dialog is built once, on the first logout click, and the same
                // instance is shown again on later clicks.
                if (null == mDialog) {
                    mDialog = new OrdinaryDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.getDialog().dismiss();
                            // A fresh User with id -1 stands for the logged-out state; the cache
                            // is cleared first, then DataCenter and App receive the same object,
                            // so both hold one reference.
                            User user = new User();
                            user.id = -1;
                            Cache.deleteUserInfo();
                            DataCenter.getInstance().setUser(user);
                            App.getInstance().mUser = user;
                            // Observers are told about the logout before the screen closes, so
                            // they can react to the logged-out user.
                            DataCenter.getInstance().notifyAccountUnloginAdChange();
                            finish();
                        }
                    });
                    mDialog.setContent1Text("是否退出登录");
                }
                mDialog.getDialog().show();
                break;
            case R.id.user_info:
                gotoUserInfo();
                break;
            case R.id.vip_level:
                gotoVipLevel();
                break;
        }
    }


    private void gotoVipLevel() {
        ActivityBean.create().withTarget(this, VipLvActivity.class).start();
    }

    private void gotoUserInfo() {
        ActivityBean.create().withTarget(this, PersonalActivity.class).start();
    }

    private void startappstore(String pkgName) {
        String value = "com.qihoo.appstore"; //360安全市场
        if (checkMarketExist(value)) {
            launchAppDetail(pkgName, value);
        } else {
            Toast.makeText(getApplicationContext(), "请下载360手机助手", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        // An empty appPkg returns without doing anything; any exception from building or starting
        // the intent is printed and swallowed, so a missing store never crashes the screen.
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkMarketExist(String pkgName) {
        PackageManager manager = getPackageManager();
        // Installed package names are copied into a list and searched for an exact match; a null
        // list from the package manager gives false.
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                pName.add(pkgList.get(i).packageName);
            }
        }
        return pName.contains(pkgName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 100 from a child screen is passed on to this screen's caller, and this
        // screen closes too, so a chain of screens can unwind at once.
        if (100 == resultCode) {
            setResult(100);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(Code result) {
        // Stores the binding result for later clicks on the repayment-type row; the UI is not
        // updated here.
        mBindBankCode = result;
    }

    /**
     * The status request shows no loading indicator, so both loading callbacks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
