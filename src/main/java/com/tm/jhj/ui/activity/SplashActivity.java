/*
 * Startup screen that decides where the app goes first. onCreate drops a duplicate launch, goes
 * fullscreen and calls initViews. Based on the cached launch mode, initViews either opens the
 * guide at once or runs setLogin after two seconds. setLogin reads the cached user, active time
 * and gesture settings, then opens gesture verification or MainActivity, finishing the splash in
 * each case. The ILoginView callbacks send login results and gesture checks to the same
 * destinations.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.bugly.Bugly;
import com.tm.jhj.R;
import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.User;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.ILoginView;

import java.util.Map;

public class SplashActivity extends AppCompatActivity implements ILoginView {

    private long mPeriod = 172800000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app is already running and is started again from the launcher, this splash
        // would sit on top of the existing task. Finishing it returns the user to where they were.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        initViews();
    }

    public void initViews() {
        int which = Cache.getLaunchMode();
        // Modes 1 and 2 clear the cache folder and open GuideActivity; mode 3 waits 2000 ms and
        // then runs setLogin. Any other value starts nothing.
        if (1 == which || 2 == which) {
            CommUtils.clearCacheFolder(getCacheDir(), System.currentTimeMillis());
            ActivityBean.create()
                    .withTarget(SplashActivity.this, GuideActivity.class)
                    .withFinish()
                    .start();
        } else if (3 == which) {
            // Created on the main thread, so the delayed run also executes there.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setLogin();
                }
            }, 2000);
        }
    }

    /**
     * 登录处理
     */
    private void setLogin() {
        // Only channel "1" marks the upgrade check as done and initialises Bugly.
        if ("1".equals(App.getInstance().channel)) {
            App.getInstance().hasCheckUpgrade = true;
            Bugly.init(App.getInstance(), "YOUR_BUGLY_APP_ID", false);
        }

        Map<String, Object> bean = Cache.getUserBaseInfo();
        User user = (User) bean.get("user");
        // The cast unboxes the stored value, so the map must hold a Long under "activeTime".
        long activeTime = (long) bean.get("activeTime");
        long now = System.currentTimeMillis();
        GestureInfo gestureInfo = Cache.getGestureInfo();
        int count = Cache.getGestureCount();

        // Reaching verification or direct entry needs all three conditions: an id other than -1, a
        // nonzero active time and a positive gesture count. Failing any of them goes to
        // MainActivity.
        if (user.id != -1 && activeTime != 0 && count > 0) {

            ActivityBean bean1 = ActivityBean.create().withFinish();
            // A gesture flag with an empty code counts as no gesture, so the user goes straight to
            // MainActivity.
            if (gestureInfo.isHasGesture && !gestureInfo.gestureCode.isEmpty()) {
                bean1.withTarget(this, GestureVerifyActivity.class);
            } else {
                bean1.withTarget(this, MainActivity.class)
                        .withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            bean1.start();

        } else {
            ActivityBean.create()
                    .withTarget(this, MainActivity.class)
                    .withFinish()
                    .start();
        }
    }

    @Override
    public void onLoginResult(User user) {
        // A non-null user causes no navigation here.
        if (user == null) {
            onLoginFailed();
            return;
        }
    }

    @Override
    public void onLoginFailed() {
        ActivityBean.create()
                .withTarget(this, MainActivity.class)
                .withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withFinish()
                .start();
    }

    @Override
    public boolean gestureVerify() {
        // Starts verification, finishes the splash, and reports true.
        ActivityBean.create()
                .withTarget(this, GestureVerifyActivity.class)
                .withFinish()
                .start();
        return true;
    }


    @Override
    public void gotoGestureActivity(String code) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void finishActivity() {

    }
}
