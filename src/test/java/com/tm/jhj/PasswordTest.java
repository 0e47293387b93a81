/*
 * Checks how the login password is reset, changed and first set, each by driving the real screens
 * with Robolectric. Before each test the stored gesture info is cleared, so logins and navigation
 * run the same way in every test. Each successful flow ends in assertNextLoginNeeds, which tries
 * the old password, expecting a refusal and an unchanged token, and then the new one, expecting a
 * fresh token. The two validation tests check local refusals, which show a toast at once, before
 * server refusals, which need idle time first.
 */
package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.ForgetPwdOneActivity;
import com.tm.jhj.ui.activity.ForgetPwdTwoActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.LoginByCodeFromOtherChannelActivity;
import com.tm.jhj.ui.activity.LoginPwdActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.ResetLoginPwdActivity;
import com.tm.jhj.ui.activity.SetLoginPwdActivity;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.Code;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * A forgotten login password reset by SMS, and the login password set or changed
 * from the settings; in each case the next login needs the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AppRun {

    @Before
    public void noGesture() {
        // Every test starts from a disabled gesture with empty strings saved in Cache.
        Cache.saveGestureInfo(new GestureInfo(false, "", ""));
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLoginScreen() {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.findViewById(R.id.frget_pwd_tv));
        Activity one = open(nextStarted());
        assertTrue(one instanceof ForgetPwdOneActivity);
        type(one, R.id.name_input, "13800138001");
        // Code.getInstance().getCode() is the captcha currently drawn, so the typed graphic code
        // always matches.
        type(one, R.id.code_input, Code.getInstance().getCode());
        tap(one.findViewById(R.id.send_code_btn));
        Activity two = open(nextStarted());
        assertTrue(two instanceof ForgetPwdTwoActivity);
        // Lets the SMS request finish, so the server has a code recorded for this mobile before
        // lastSmsCode reads it.
        idle(2);
        type(two, R.id.msg_input, server.lastSmsCode("13800138001"));
        type(two, R.id.pwd_input, "forgot123");
        type(two, R.id.pwd_confirm_input, "forgot123");
        tap(two.findViewById(R.id.confirm_btn));
        // The reset request answers asynchronously, so isFinishing is only checked after idling.
        idle(3);
        assertTrue(two.isFinishing());
        assertNextLoginNeeds("13800138001", "123456", "forgot123");
    }

    @Test
    public void thePasswordIsChangedFromTheSettings() {
        logIn("13800138002", "123456");
        Activity pwd = open(loginPasswordFromSettings());
        tap(pwd.findViewById(R.id.modify_pwd_rl));
        Activity reset = open(nextStarted());
        assertTrue(reset instanceof ResetLoginPwdActivity);
        fillReset(reset, "123456", "change123", "change123", Code.getInstance().getCode());
        tap(reset.findViewById(R.id.confirm_btn));
        idle(3);
        assertTrue(reset.isFinishing());
        assertNextLoginNeeds("13800138002", "123456", "change123");
    }

    @Test
    public void aUserWithoutAPasswordSetsOneFromTheSettings() {
        // This user has no password and logs in with an SMS code on the other-channel login
        // screen.
        Activity byCode = open(new Intent(RuntimeEnvironment.getApplication(), LoginByCodeFromOtherChannelActivity.class));
        type(byCode, R.id.name_input, "13900139000");
        tap(byCode.findViewById(R.id.msg_btn));
        idle(3);
        // On this screen pwd_input takes the SMS code.
        type(byCode, R.id.pwd_input, server.lastSmsCode("13900139000"));
        tap(byCode.findViewById(R.id.login_btn));
        idle(3);
        // Drains the screen the login started, so the settings navigation starts from an empty
        // queue.
        nextStarted();
        Activity pwd = open(loginPasswordFromSettings());
        // Without a password the modify row is hidden and only the set row is offered.
        assertEquals(View.GONE, pwd.findViewById(R.id.modify_pwd_rl).getVisibility());
        tap(pwd.findViewById(R.id.set_pwd_rl));
        Activity set = open(nextStarted());
        assertTrue(set instanceof SetLoginPwdActivity);
        type(set, R.id.new_pwd_input, "first1234");
        type(set, R.id.new_pwd_confirm_input, "first1234");
        type(set, R.id.code_input, Code.getInstance().getCode());
        tap(set.findViewById(R.id.confirm_btn));
        idle(3);
        assertTrue(set.isFinishing());
        // After a successful set, the app's user must have the setPassword flag on.
        assertTrue(App.getInstance().mUser.setPassword);
        logIn("13900139000", "first1234");
        // The new password must log in the same account, checked by its id.
        assertEquals(10004L, App.getInstance().mUser.id);
    }

    @Test
    public void changingChecksTheNewPasswordsTheCaptchaAndTheOldPassword() {
        logIn("13800138000", "123456");
        Activity reset = open(new Intent(RuntimeEnvironment.getApplication(), ResetLoginPwdActivity.class));
        // The captcha is read once and reused, so the first refusal can only come from the
        // mismatched new passwords.
        String captcha = Code.getInstance().getCode();
        fillReset(reset, "123456", "change123", "change124", captcha);
        tap(reset.findViewById(R.id.confirm_btn));
        assertEquals("两次输入新密码不一致", ShadowToast.getTextOfLatestToast());
        // Picks a captcha that surely differs from the real one: "bbbb" when the real one is
        // "aaaa", else "aaaa".
        fillReset(reset, "123456", "change123", "change123", captcha.equals("aaaa") ? "bbbb" : "aaaa");
        tap(reset.findViewById(R.id.confirm_btn));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // Wrong old password with everything else valid; this refusal comes from the server, hence
        // the idle before the toast is read.
        fillReset(reset, "654321", "change123", "change123", captcha);
        tap(reset.findViewById(R.id.confirm_btn));
        idle(3);
        assertEquals("原登录密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        // Nothing changed: the rejected new password is refused and the original one still works.
        assertNextLoginNeeds("13800138000", "change123", "123456");
    }

    @Test
    public void resettingChecksThePasswordFormatAndTheSmsCode() {
        // Opens step two directly with the mobile extra, skipping step one.
        Activity two = open(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdTwoActivity.class)
                .putExtra(ForgetPwdOneActivity.MOBILE, "13800138000"));
        // No send button is tapped here; idling lets the server record this mobile's code before
        // it is read.
        idle(2);
        String code = server.lastSmsCode("13800138000");
        type(two, R.id.msg_input, code);
        // An eight-digit password is refused by the format check before any request is made, so no
        // idle is needed.
        type(two, R.id.pwd_input, "12345678");
        type(two, R.id.pwd_confirm_input, "12345678");
        tap(two.findViewById(R.id.confirm_btn));
        assertEquals("请输入正确的密码格式!", ShadowToast.getTextOfLatestToast());
        // Same trick as the captcha test: an SMS code that surely differs from the real one.
        type(two, R.id.msg_input, code.equals("000000") ? "111111" : "000000");
        type(two, R.id.pwd_input, "forgot123");
        type(two, R.id.pwd_confirm_input, "forgot123");
        tap(two.findViewById(R.id.confirm_btn));
        idle(3);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(two.isFinishing());
        assertNextLoginNeeds("13800138000", "forgot123", "123456");
    }

    /** Main screen, account tab, settings, then the login password row: the screen it starts. */
    private static Intent loginPasswordFromSettings() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(R.id.activity_main_bottom_tab_play));
        idle(1);
        // nextStarted returns null once the queue is empty, so the next intent is the one the taps
        // below start.
        while (nextStarted() != null) {
            // screens the main screen started by itself
        }
        tap(main.findViewById(R.id.more_btn));
        Activity more = open(nextStarted());
        tap(more.findViewById(R.id.modify_login_pwd_rl));
        Intent pwd = nextStarted();
        // Fails early if the password row leads anywhere but LoginPwdActivity.
        assertEquals(LoginPwdActivity.class.getName(), pwd.getComponent().getClassName());
        return pwd;
    }

    /** The old password is refused at the login screen and the new one logs the user in. */
    private static void assertNextLoginNeeds(String mobile, String old, String now) {
        // Clears earlier toasts, so the refusal read below comes from this login.
        ShadowToast.reset();
        String token = App.getInstance().mUser.token;
        logIn(mobile, old);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // An unchanged token shows that the refused login left the stored user in place.
        assertEquals(token, App.getInstance().mUser.token);
        logIn(mobile, now);
        assertEquals(mobile, App.getInstance().mUser.mobile);
        // A successful login replaces the token, which tells it apart from the session that was
        // already there.
        assertNotEquals(token, App.getInstance().mUser.token);
    }

    private static void logIn(String mobile, String password) {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.name_input, mobile);
        type(login, R.id.pwd_input, password);
        tap(login.findViewById(R.id.login_btn));
        idle(3);
        // Drains the one screen a login starts, so callers see only what their own taps start.
        nextStarted();
    }

    /**
     * Field order is old password, new password, confirmation, captcha.
     */
    private static void fillReset(Activity reset, String old, String now, String again, String captcha) {
        type(reset, R.id.or_pwd_input, old);
        type(reset, R.id.new_pwd_input, now);
        type(reset, R.id.new_pwd_confirm_input, again);
        type(reset, R.id.code_input, captcha);
    }
}
