package com.tm.jhj.ui;

import android.app.Activity;

import com.tm.jhj.APPlication;
import com.tm.jhj.bean.Adv;
import com.tm.jhj.bean.AppVersion;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.UpdateManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app's Application: the old APPlication (so getApplication() returns this same object) plus
 * what the new screens share: the logged-in user, the upgrade channel and flags, and the ads kept
 * from the home page.
 */
public class App extends APPlication {
    /**
     * Set at the very start of onCreate.
     */
    private static App sInstance;

    /**
     * Current user; a logged-out user is a User with id -1. Loaded from the cache at start.
     */
    public User mUser;
    /**
     * Upgrade channel from the server's channel check: "0" uses the app's own upgrade check,
     * "1" hands it to Bugly. Null until the server has answered.
     */
    public String channel;
    /**
     * Set once the upgrade check has been started in this process.
     */
    public boolean hasCheckUpgrade;
    /**
     * Whether the home page asks the server for the risk-assessment result; on from the start.
     */
    public boolean isCheckReview = true;
    /**
     * Ads of place 8 and 9 from the home page's ad list.
     */
    public Adv mWisdomAdv;
    public Adv mFinanceCommonAdv;

    public static App getInstance() {
        return sInstance;
    }

    /**
     * A device never calls onTerminate; Robolectric, the host here, calls it after every test, and
     * APPlication's would end the host's process. So App does not hand it on.
     */
    @Override
    public void onTerminate() {
    }

    @Override
    public void onCreate() {
        // Set first: the old onCreate and the caches already reach the app through getInstance().
        sInstance = this;
        super.onCreate();
        // The cached "user" entry becomes both mUser and DataCenter's user, so both start out as
        // the same object.
        mUser = (User) Cache.getUserBaseInfo().get("user");
        DataCenter.getInstance().setUser(mUser);
        // Answered asynchronously: channel stays null until the answer arrives, and stays null if
        // the call fails.
        checkChannel();
    }

    /**
     * 企业的渠道检测: asks the server which upgrade channel this app uses.
     */
    private void checkChannel() {
        NetService.getInstance().getUserAPI().checkChannel()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse<String>>() {
                    @Override
                    public void call(CustomResponse<String> response) {
                        // observeOn delivers this on the main thread, so channel is only written
                        // there.
                        channel = response.data;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed check is only logged, and channel keeps its value.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 检查版本更新: asks the server for the newest version and lets UpdateManager offer it. The
     * check that the main screen starts by itself says nothing when the app is up to date; a
     * check the user asked for (the settings screen) says so.
     */
    public void chechUpgrade(final Activity activity) {
        // Sends the installed version code, narrowed to int, for the server to compare.
        NetService.getInstance().getUserAPI().checkUpgrade((int) CommUtils.getVersionCode())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse<AppVersion>>() {
                    @Override
                    public void call(CustomResponse<AppVersion> response) {
                        // The last argument is true only when called from MainActivity, which
                        // selects the quiet automatic check.
                        new UpdateManager(activity, response.data, activity instanceof MainActivity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is only logged; the user sees nothing.
                        throwable.printStackTrace();
                    }
                });
    }
}
