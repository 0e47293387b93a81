/*
 * Tests login with a password and with an SMS code, logging in again after a login elsewhere, and
 * logging out. Each test types into fields and taps buttons, then reads started intents from the
 * queue, toasts through ShadowToast and the current user from App and Cache. SMS codes are read
 * back with the server's lastSmsCode after the code button asks for one. Several tests first save
 * gesture info without a gesture, so a successful login goes to main rather than to gesture setup.
 * fromAccountTab and logIn drain or drop the screens they start, so assertions read only what
 * follows.
 */
package com.tm.jhj;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.GestureEditActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.LoginByCodeActivity;
import com.tm.jhj.ui.activity.LoginByCodeFromOtherChannelActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.MoreActivity;
import com.tm.jhj.utils.ApiSignUtil;
import com.tm.jhj.utils.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with a password or an SMS code, again after a 406, and out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppRun {

    @Test
    public void passwordLoginFromTheAccountTabReturnsToMain() {
        // With no gesture saved, login finishes to main; the code-login test below saves none and
        // ends at GestureEditActivity.
        Cache.saveGestureInfo(new GestureInfo(false, "", ""));
        Activity login = open(fromAccountTab(R.id.login_btn));
        type(login, R.id.name_input, "13800138000");
        type(login, R.id.pwd_input, "123456");
        tap(login.findViewById(R.id.login_btn));
        // Idling lets the login response arrive before the started intent is read.
        idle(3);
        assertStarted(MainActivity.class, nextStarted());
        assertTrue(login.isFinishing());
        assertEquals(10001L, App.getInstance().mUser.id);
    }

    @Test
    public void codeLoginFromTheLoginScreenAsksANewUserForAGesture() {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.findViewById(R.id.code_login_tv));
        Activity byCode = open(nextStarted());
        // The code-login link on the login screen opens the other-channel code screen.
        assertTrue(byCode instanceof LoginByCodeFromOtherChannelActivity);
        type(byCode, R.id.name_input, "13800138001");
        tap(byCode.findViewById(R.id.msg_btn));
        idle(3);
        // The code is the one the server recorded when msg_btn asked for it.
        type(byCode, R.id.pwd_input, server.lastSmsCode("13800138001"));
        tap(byCode.findViewById(R.id.login_btn));
        idle(3);
        Intent gesture = nextStarted();
        assertStarted(GestureEditActivity.class, gesture);
        // The mobile is passed under a literal key, PARAM_PHONE_NUMBER.
        assertEquals("13800138001", gesture.getStringExtra("PARAM_PHONE_NUMBER"));
        assertEquals(10002L, App.getInstance().mUser.id);
    }

    @Test
    public void aLoginElsewhereLeadsToCodeLoginAndBackToMain() {
        Cache.saveGestureInfo(new GestureInfo(false, "", ""));
        logIn("13800138002", "123456");
        // The same account logs in again under another device string, with the password hashed by
        // ApiSignUtil.md5, so the token saved above is replaced.
        NetService.getInstance().getUserAPI()
                .login("13800138002", ApiSignUtil.md5("123456"), "other-device").toBlocking().first();
        // Main then meets the replaced token, clears the user to -1 and starts
        // LoginByCodeActivity.
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle(3);
        Intent relogin = nextStarted();
        assertStarted(LoginByCodeActivity.class, relogin);
        assertEquals(-1L, App.getInstance().mUser.id);
        Activity byCode = open(relogin);
        // Only the code is typed on the relogin screen, so it must already carry the mobile.
        type(byCode, R.id.pwd_input, server.lastSmsCode("13800138002"));
        tap(byCode.findViewById(R.id.login_btn));
        idle(3);
        assertStarted(MainActivity.class, nextStarted());
        assertEquals(10003L, App.getInstance().mUser.id);
    }

    @Test
    public void logoutFromMoreForgetsTheUser() {
        Cache.saveGestureInfo(new GestureInfo(false, "", ""));
        logIn("13800138000", "123456");
        Activity more = open(fromAccountTab(R.id.more_btn));
        assertTrue(more instanceof MoreActivity);
        tap(more.findViewById(R.id.logout_btn));
        // Logout asks for confirmation in a dialog, and only confirming it clears the user.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertTrue(more.isFinishing());
        assertEquals(-1L, App.getInstance().mUser.id);
        assertEquals(-1L, ((User) Cache.getUserBaseInfo().get("user")).id);
    }

    @Test
    public void loginChecksItsFieldsAndRefusesAWrongPassword() {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Checks run in order: empty fields first, then a ten-digit mobile fails the format check,
        // then the server refuses the wrong password.
        type(login, R.id.name_input, "");
        type(login, R.id.pwd_input, "123456");
        tap(login.findViewById(R.id.login_btn));
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.name_input, "1380013800");
        tap(login.findViewById(R.id.login_btn));
        assertEquals("手机号码格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(login, R.id.name_input, "13800138000");
        type(login, R.id.pwd_input, "654321");
        tap(login.findViewById(R.id.login_btn));
        idle(3);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(-1L, App.getInstance().mUser.id);
    }

    @Test
    public void aWrongOrUsedSmsCodeIsRefused() {
        Activity byCode = open(new Intent(RuntimeEnvironment.getApplication(), LoginByCodeFromOtherChannelActivity.class));
        type(byCode, R.id.name_input, "13800138000");
        tap(byCode.findViewById(R.id.msg_btn));
        idle(3);
        String code = server.lastSmsCode("13800138000");
        // Picks a code that differs from the real one in every case.
        type(byCode, R.id.pwd_input, code.equals("000000") ? "111111" : "000000");
        tap(byCode.findViewById(R.id.login_btn));
        idle(3);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(byCode, R.id.pwd_input, code);
        tap(byCode.findViewById(R.id.login_btn));
        idle(3);
        assertEquals(10001L, App.getInstance().mUser.id);
        // The same code on a fresh screen is refused, so a code works only once.
        Activity again = open(new Intent(RuntimeEnvironment.getApplication(), LoginByCodeFromOtherChannelActivity.class));
        type(again, R.id.name_input, "13800138000");
        type(again, R.id.pwd_input, code);
        tap(again.findViewById(R.id.login_btn));
        idle(3);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhoneButtonCallsCustomerServiceOnceAllowed() {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // HeadView's third child is its right button, the phone.
        ViewGroup header = login.findViewById(R.id.header_view);
        tap(header.getChildAt(2));
        // Without CALL_PHONE, the tap only asks for the permission; once granted, the same tap
        // starts ACTION_CALL with a tel uri.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(header.getChildAt(2));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }

    /** Opens the main screen's account tab and taps the button, returning the screen it starts. */
    private static Intent fromAccountTab(int button) {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(R.id.activity_main_bottom_tab_play));
        idle(1);
        // Drains screens started while the tab opened, so nextStarted below returns what the
        // button started.
        while (nextStarted() != null) {
            // screens the main screen started by itself
        }
        tap(main.findViewById(button));
        return nextStarted();
    }

    private static void logIn(String mobile, String password) {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.name_input, mobile);
        type(login, R.id.pwd_input, password);
        tap(login.findViewById(R.id.login_btn));
        idle(3);
        // Drops the screen the login started, so callers begin with the queue empty.
        nextStarted();
    }


    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
