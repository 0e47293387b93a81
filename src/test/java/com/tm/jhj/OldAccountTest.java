/*
 * Runs the older screens end to end against the test server: registration by phone, SMS code and
 * password; password and gesture recovery; and the notice and chat entries of the message screens.
 * These flows are waited for by polling: await runs the looper step by step until a condition
 * holds or a hundred steps pass. started waits for an intent and checks its class, and toast waits
 * for a given toast text. Each test then reads APPlication, UserDao and App to check where the
 * flow left the user.
 */
package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.tm.jhj.activity.FindPassWordStep1Activity;
import com.tm.jhj.activity.FindPassWordStep1GestureActivity;
import com.tm.jhj.activity.FindPassWordStep2Activity;
import com.tm.jhj.activity.FindPassWordStep2GestureActivity;
import com.tm.jhj.activity.MineMsg1Activity;
import com.tm.jhj.activity.MineMsgActivity;
import com.tm.jhj.activity.MineMsgMainActivity;
import com.tm.jhj.activity.PassWordActivity;
import com.tm.jhj.activity.RegisterCheckActivity;
import com.tm.jhj.activity.RegisterFinishActivity;
import com.tm.jhj.activity.RegisterPhoneActivity;
import com.tm.jhj.bean.Msg;
import com.tm.jhj.bean.User;
import com.tm.jhj.db.UserDao;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.GestureEditActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Older-version screens (net.webUtil): registration, password settings and recovery, gesture
 * recovery, messages and chat.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest extends AppRun {

    @Test
    public void registeringByPhoneCodeAndPasswordLogsTheNewUserIn() {
        // The SMS code is not a fixed value; it is read from the server's record for the number
        // just typed.
        Activity phone = open(screen(RegisterPhoneActivity.class));
        type(phone, R.id.edt, "13700137010");
        tap(phone.findViewById(R.id.sign_in_button));
        Activity check = open(started(RegisterCheckActivity.class));
        type(check, R.id.et_check, server.lastSmsCode("13700137010"));
        type(check, R.id.et_pwd, "abc12345");
        tap(check.findViewById(R.id.sign_in_button));
        Intent finish = started(RegisterFinishActivity.class);
        assertEquals("13700137010", finish.getStringExtra("phone"));
        // Reaching the finish screen closes both earlier screens. The new user is set in
        // APPlication and saved in UserDao under its id.
        assertTrue(phone.isFinishing() && check.isFinishing());
        User user = APPlication.getApplication().getUser_2();
        assertEquals("13700137010", user.getMobile());
        assertEquals("13700137010", UserDao.getInstance(App.getInstance()).getUser(user.getUserid()).getMobile());
        // The finish screen's button leads to MainActivity.
        tap(open(finish).findViewById(R.id.sign_in_button));
        started(MainActivity.class);
    }

    @Test
    public void registrationRefusesARegisteredPhoneAndAWrongCode() {
        Activity phone = open(screen(RegisterPhoneActivity.class));
        type(phone, R.id.edt, "13800138000");
        tap(phone.findViewById(R.id.sign_in_button));
        // A number that is already registered gets a toast and no next screen.
        toast("该手机号已注册");
        assertNull(nextStarted());
        type(phone, R.id.edt, "13700137011");
        tap(phone.findViewById(R.id.sign_in_button));
        Activity check = open(started(RegisterCheckActivity.class));
        String code = server.lastSmsCode("13700137011");
        // Whichever of 111111 and 000000 differs from the sent code is typed, so the wrong code
        // can never match by chance.
        type(check, R.id.et_check, code.equals("000000") ? "111111" : "000000");
        type(check, R.id.et_pwd, "abc12345");
        tap(check.findViewById(R.id.sign_in_button));
        toast("验证码错误");
        assertNull(nextStarted());
        // After the wrong code the check screen stays open, and the right code typed on the same
        // screen then goes on.
        assertFalse(check.isFinishing());
        type(check, R.id.et_check, code);
        tap(check.findViewById(R.id.sign_in_button));
        started(RegisterFinishActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetByCodeAndTheOldOneIsRefusedAfterwards() {
        Activity pwd = open(screen(PassWordActivity.class));
        // Switching on switch1 sets the user's gesture flag and starts GestureEditActivity; that
        // intent is popped so the password link's intent comes next.
        check(pwd.findViewById(R.id.switch1), true);
        assertTrue(APPlication.getApplication().getUser_2().isShowGesture());
        started(GestureEditActivity.class);
        tap(pwd.findViewById(R.id.txt_pwd));
        Activity one = open(started(FindPassWordStep1Activity.class));
        type(one, R.id.et_phone, "13800138001");
        tap(one.findViewById(R.id.right_text));
        Activity two = open(started(FindPassWordStep2Activity.class));
        type(two, R.id.et_check, server.lastSmsCode("13800138001"));
        type(two, R.id.et_pwd, "reset1234");
        tap(two.findViewById(R.id.right_text));
        // The second step finishes once the reset answer arrives, and all three screens on the
        // path are then finishing.
        await(two::isFinishing);
        assertTrue(two.isFinishing() && one.isFinishing() && pwd.isFinishing());
        // The old screens log in on the (new) login screen.
        logIn("13800138001", "123456");
        // With the old password the login toasts and mUser has no token; the new password sets
        // mUser to this mobile.
        toast("手机号或密码错误");
        assertNull(App.getInstance().mUser.token);
        logIn("13800138001", "reset1234");
        assertEquals("13800138001", App.getInstance().mUser.mobile);
    }

    @Test
    public void aForgottenGestureIsLeftByANewPasswordThatLogsIn() {
        // Gesture recovery ends in MainActivity, with user 10003 set in APPlication and stored in
        // UserDao.
        Activity one = open(screen(FindPassWordStep1GestureActivity.class));
        type(one, R.id.et_phone, "13800138002");
        tap(one.findViewById(R.id.right_text));
        Activity two = open(started(FindPassWordStep2GestureActivity.class));
        type(two, R.id.et_check, server.lastSmsCode("13800138002"));
        type(two, R.id.et_pwd, "gesture123");
        tap(two.findViewById(R.id.right_text));
        started(MainActivity.class);
        assertTrue(two.isFinishing() && one.isFinishing());
        assertEquals("10003", APPlication.getApplication().getUser_2().getUserid());
        assertEquals("13800138002", UserDao.getInstance(App.getInstance()).getUser("10003").getMobile());
    }

    @Test
    public void theUsersNoticesAreListedNewestFirstAndReadOnLeavingAndChatNeedsTheChatServer() throws Exception {
        // The current user is set by id only. Two notices are stored for 10001 and one for 10002,
        // so this user owns two.
        User user = new User();
        user.setUserid("10001");
        APPlication.getApplication().setUser(user);
        store(notice("10001", "older", "2024-01-01 10:00:00", "https://m.app.example/msg/1.html"));
        store(notice("10001", "newer", "2024-02-01 10:00:00", "https://m.app.example/msg/2.html"));
        store(notice("10002", "another user's", "2024-03-01 10:00:00", "https://m.app.example/msg/3.html"));
        ActivityController<MineMsgMainActivity> main = Robolectric.buildActivity(MineMsgMainActivity.class).setup();
        // Unread notices for the user make the badge visible.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.txt_notif_num).getVisibility());

        // The chat entry logs in to the chat SDK as the user's id, then shows a toast and starts
        // nothing, because the chat server cannot be reached.
        tap(main.get().findViewById(R.id.rel_msg));
        toast("cannot connect to the chat server");
        assertEquals("10001", EMChatManager.getInstance().getLastLoginUser());
        assertNull(nextStarted());

        tap(main.get().findViewById(R.id.rel_notif));
        Intent list = started(MineMsgActivity.class);
        // The main screen is paused and stopped while the list is open and restarted afterwards,
        // so its resume shows the badge after reading.
        main.pause().stop();
        ActivityController<MineMsgActivity> notices = Robolectric.buildActivity(MineMsgActivity.class, list).setup();
        ListView rows = notices.get().findViewById(R.id.mListView);
        // The list fills later, hence the wait: only this user's two rows, with the later time
        // first.
        await(() -> rows.getAdapter().getCount() > 0);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("newer", ((Msg) rows.getAdapter().getItem(0)).getName());
        tap(row(rows, 0));
        assertEquals("https://m.app.example/msg/2.html", started(WebViewHorizontal.class).getStringExtra("url"));
        // Destroying the list screen marks the notices read, and the badge is hidden once the main
        // screen resumes.
        notices.pause().stop().destroy();
        main.restart().resume();
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.txt_notif_num).getVisibility());

        // MineMsg1Activity lists the same two notices for this user.
        ListView copy = open(screen(MineMsg1Activity.class)).findViewById(R.id.mListView);
        await(() -> copy.getAdapter().getCount() > 0);
        assertEquals(2, copy.getAdapter().getCount());
    }

    /** A notice as the push side stores it: unread, for the user. */
    private static Msg notice(String userid, String name, String time, String content) throws Exception {
        Msg msg = new Msg();
        // userid is set through its declared field by reflection, while the other fields have
        // setters; a missing field throws NoSuchFieldException out of the test.
        Field owner = Msg.class.getDeclaredField("userid");
        owner.setAccessible(true);
        owner.set(msg, userid);
        msg.setName(name);
        msg.setTime(time);
        msg.setContent(content);
        return msg;
    }

    private static void store(Msg msg) throws Exception {
        // Saved into the application's DbUtils database.
        APPlication.getApplication().getDbUtils().save(msg);
    }

    private static void logIn(String mobile, String password) {
        // Clearing toasts first means the wait below ends on a toast from this login, or on mUser
        // taking this mobile, and not on an earlier toast.
        ShadowToast.reset();
        Activity login = open(screen(LoginActivity.class));
        type(login, R.id.name_input, mobile);
        type(login, R.id.pwd_input, password);
        tap(login.findViewById(R.id.login_btn));
        await(() -> ShadowToast.getTextOfLatestToast() != null || mobile.equals(App.getInstance().mUser.mobile));
        // Pops whatever the login started, if anything.
        nextStarted();
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The next started intent, once there is one (at most ten seconds): it must be for that class. */
    private static Intent started(Class<? extends Activity> type) {
        // Polls until the application's shadow holds a started intent, then pops it; if none came,
        // the class check fails against null.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The latest toast, once it is that text (at most ten seconds). */
    private static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the stand-in's answer has done its part, at most ten seconds. */
    private static void await(BooleanSupplier done) {
        // At most 100 steps of idle(1); the loop stops as soon as done holds. Callers assert
        // afterwards, so a timeout shows up as a failed assertion.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(1);
        }
    }
}
