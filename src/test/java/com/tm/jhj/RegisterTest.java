/*
 * Drives the two-step registration flow in Robolectric. The first screen takes a mobile number, a
 * picture captcha and consent, then opens the SMS screen. That screen takes the SMS code and the
 * password twice, and ends on a success or failure screen. Each test fills fields with
 * fillRegister or fillMessage, taps a button and runs the looper with idle. It then checks the
 * latest toast, a field error or the intent the screen started, read through nextStarted. SMS
 * codes come back from the inherited server object, and the outcome is also read from App's
 * current user.
 */
package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.RegisterActivity;
import com.tm.jhj.ui.activity.RegisterFaildActivity;
import com.tm.jhj.ui.activity.RegisterSuccessedActivity;
import com.tm.jhj.ui.activity.SendMessageActivity;
import com.tm.jhj.utils.Code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Registering with the picture captcha, an SMS code and a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppRun {

    @Test
    public void registerFromTheAccountTabLogsTheNewUserIn() {
        // The register button is reached as a user reaches it: the bottom tab switches to the page
        // that holds it.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(R.id.activity_main_bottom_tab_play));
        // After the tab settles, the loop empties the started intents, so the nextStarted after
        // the tap returns only the register screen.
        idle(1);
        while (nextStarted() != null) {
            // screens the main screen started by itself
        }
        tap(main.findViewById(R.id.register_btn));
        Activity register = open(nextStarted());
        // The captcha is read from the shared Code instance the screen checks against, so this
        // attempt passes the picture check.
        fillRegister(register, "13700137000", Code.getInstance().getCode());
        tap(register.findViewById(R.id.send_msg_btn));
        // The send button waits on a server round trip, so the looper runs a few steps before the
        // started screen is read.
        idle(3);
        Intent next = nextStarted();
        assertEquals(SendMessageActivity.class.getName(), next.getComponent().getClassName());
        Activity message = open(next);
        // The SMS code the server sent to this number is read back. "abc12345" has 8 characters
        // mixing letters and digits, so it meets the password rule tested below.
        fillMessage(message, server.lastSmsCode("13700137000"), "abc12345", "abc12345");
        tap(message.findViewById(R.id.register_confirm_btn));
        idle(3);
        Intent done = nextStarted();
        assertEquals(RegisterSuccessedActivity.class.getName(), done.getComponent().getClassName());
        // The success screen gets the mobile under USER_NAME, and the app's current user now has
        // it, so registering also logged the user in.
        assertEquals("13700137000", done.getStringExtra(SendMessageActivity.USER_NAME));
        assertEquals("13700137000", App.getInstance().mUser.mobile);
    }

    @Test
    public void theFirstStepChecksPhoneCaptchaConsentAndRegisteredMobiles() {
        Activity register = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        String captcha = Code.getInstance().getCode();
        // Each attempt breaks only one rule, keeping the others valid, so each toast belongs to
        // exactly one check.
        fillRegister(register, "", captcha);
        tap(register.findViewById(R.id.send_msg_btn));
        assertEquals("手机号码或验证码不能为空", ShadowToast.getTextOfLatestToast());
        // A 10-digit number starting with 2 fails the format check before any captcha comparison.
        fillRegister(register, "2370013700", captcha);
        tap(register.findViewById(R.id.send_msg_btn));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // This always picks a captcha different from the real one: "bbbb" when the real one is
        // "aaaa", otherwise "aaaa".
        fillRegister(register, "13700137001", captcha.equals("aaaa") ? "bbbb" : "aaaa");
        tap(register.findViewById(R.id.send_msg_btn));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        fillRegister(register, "13700137001", captcha);
        // fillRegister has just ticked consent, so it is unticked here after filling.
        check(register.findViewById(R.id.checkBox1), false);
        tap(register.findViewById(R.id.send_msg_btn));
        assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        // This mobile is the one the other tests log in with, so the server reports it as taken.
        fillRegister(register, "13800138000", captcha);
        tap(register.findViewById(R.id.send_msg_btn));
        idle(3);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts opened the SMS screen.
        assertNull(nextStarted());
    }

    @Test
    public void theSecondStepChecksPasswordsAndRefusesAWrongSmsCode() {
        // Each test registers its own mobile, so earlier registrations in the run cannot make this
        // one clash.
        Activity register = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        fillRegister(register, "13700137002", Code.getInstance().getCode());
        tap(register.findViewById(R.id.send_msg_btn));
        idle(3);
        Activity message = open(nextStarted());
        String code = server.lastSmsCode("13700137002");
        // As with the captcha, the wrong code always differs from the one sent.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // The password mismatch is caught on the screen without a request, so the toast is checked
        // with no idle.
        fillMessage(message, wrong, "abc12345", "abc12346");
        tap(message.findViewById(R.id.register_confirm_btn));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // An all-digit password of 8 characters fails the letters-and-digits rule. It is reported
        // as an error on the confirm field, not as a toast.
        fillMessage(message, wrong, "12345678", "12345678");
        tap(message.findViewById(R.id.register_confirm_btn));
        assertEquals("密码必须是8-18位，且由数字和字母组成",
                ((EditText) message.findViewById(R.id.pwd_confirm_input)).getError().toString());
        // With valid passwords the wrong code reaches the server, which refuses it.
        fillMessage(message, wrong, "abc12345", "abc12345");
        tap(message.findViewById(R.id.register_confirm_btn));
        idle(3);
        Intent failed = nextStarted();
        assertEquals(RegisterFaildActivity.class.getName(), failed.getComponent().getClassName());
        // The server's reason travels to the failure screen in FAILED_REASON, and the app's user
        // keeps id -1.
        assertEquals("验证码错误", failed.getStringExtra(SendMessageActivity.FAILED_REASON));
        assertEquals(-1L, App.getInstance().mUser.id);
    }

    /**
     * Consent is ticked on every fill, so an untick in one attempt does not carry into the next.
     */
    private static void fillRegister(Activity register, String mobile, String captcha) {
        type(register.findViewById(R.id.name_input), mobile);
        type(register.findViewById(R.id.verify_code_input), captcha);
        check(register.findViewById(R.id.checkBox1), true);
    }

    private static void fillMessage(Activity message, String code, String password, String again) {
        type(message.findViewById(R.id.msg_input), code);
        type(message.findViewById(R.id.pwd_input), password);
        type(message.findViewById(R.id.pwd_confirm_input), again);
    }
}
