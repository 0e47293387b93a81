/*
 * Checks the pay password screens by opening each from its intent for a signed-in seed user and
 * reading the resulting toasts, finishing state and started screen. started() returns the class
 * name of the screen the last tap led to, so each row is compared with the activity it should
 * open. Name-ascending order matters because the set test gives the user without a pay password
 * one, which would hide the set row the screen test expects visible. Refusals leave the screen
 * open for a retry in place, and successes finish it.
 */
package com.tm.jhj;

import android.content.Intent;
import android.view.View;

import com.tm.jhj.ui.activity.ForgetPayPwdActivity;
import com.tm.jhj.ui.activity.ModifyPayPwdActivity;
import com.tm.jhj.ui.activity.PayPwdActivity;
import com.tm.jhj.ui.activity.ResetPayPwdActivity;
import com.tm.jhj.ui.activity.SetPayPwdActivity;
import com.tm.jhj.utils.Code;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tm.jhj.MoneyTest.intent;
import static com.tm.jhj.MoneyTest.signIn;
import static com.tm.jhj.MoneyTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The pay password screens, set, modify and find back, each started from its intent. Each
 * test has its own seed user: 13800138002 has no pay password, 13800138000 has 654321 and
 * 13800138001 finds hers back. The screen test runs before the one that sets 13800138002's (by
 * name).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest extends AppRun {


    @Test
    public void payPasswordScreenOffersSettingOnlyWithoutOne() {
        signIn("13800138000");
        PayPwdActivity screen = open(intent(PayPwdActivity.class));
        // This user already has a pay password, so the set row is gone and modify and find back
        // stay.
        assertEquals(View.GONE, screen.findViewById(R.id.set_pwd_rl).getVisibility());
        tap(screen.findViewById(R.id.modify_pwd_rl));
        assertEquals(ModifyPayPwdActivity.class.getName(), started());
        tap(screen.findViewById(R.id.find_back_pwd_rl));
        assertEquals(ForgetPayPwdActivity.class.getName(), started());

        // Signs in as the other user and reopens the screen, so the row visibility reflects the
        // new user.
        signIn("13800138002");
        screen = open(intent(PayPwdActivity.class));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.set_pwd_rl).getVisibility());
        tap(screen.findViewById(R.id.set_pwd_rl));
        assertEquals(SetPayPwdActivity.class.getName(), started());
    }

    @Test
    public void settingNeedsTwoEqualPasswordsAndHappensOnce() {
        signIn("13800138002");
        SetPayPwdActivity set = open(intent(SetPayPwdActivity.class));
        type(set, R.id.new_pwd_input, "123123");
        type(set, R.id.new_pwd_confirm_input, "321321");
        tap(set.findViewById(R.id.confirm_btn));
        idle(1);
        // A mismatch is refused with a toast, and the screen stays open for the retry below.
        assertEquals("两次输入新密码不一致", ShadowToast.getTextOfLatestToast());

        // Only the confirmation is retyped; the new password field still holds 123123.
        type(set, R.id.new_pwd_confirm_input, "123123");
        tap(set.findViewById(R.id.confirm_btn));
        idle(2);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());

        // A fresh screen with two equal passwords; the server refuses because the pay password is
        // already set, so the screen stays open.
        set = open(intent(SetPayPwdActivity.class));
        type(set, R.id.new_pwd_input, "456456");
        type(set, R.id.new_pwd_confirm_input, "456456");
        tap(set.findViewById(R.id.confirm_btn));
        idle(2);
        assertEquals("您已经设置过交易密码!", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }

    @Test
    public void modifyingNeedsTheRightOldPassword() {
        signIn("13800138000");
        ModifyPayPwdActivity modify = open(intent(ModifyPayPwdActivity.class));
        type(modify, R.id.pwd_input, "111111");
        type(modify, R.id.new_pwd_input, "123123");
        type(modify, R.id.new_pwd_confirm_input, "123123");
        // A correct captcha, so the refusal below can only come from the old password.
        type(modify, R.id.code_input, Code.getInstance().getCode());
        tap(modify.findViewById(R.id.confirm_btn));
        idle(2);
        assertEquals("原交易密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());

        // Only the old password is retyped; the new passwords and captcha keep their values.
        type(modify, R.id.pwd_input, "654321");
        tap(modify.findViewById(R.id.confirm_btn));
        idle(2);
        assertTrue(modify.isFinishing());
    }

    @Test
    public void findingBackChecksTheIdentityThenResetsWithAnSmsCode() {
        signIn("13800138001");
        ForgetPayPwdActivity forget = open(intent(ForgetPayPwdActivity.class));
        type(forget, R.id.name_input, "李四");
        type(forget, R.id.pwd_input, "110101199202021239");
        type(forget, R.id.mobile_input, "13800138001");
        // Name, id number and mobile must match the signed-in seed user for the reset screen to
        // start.
        tap(forget.findViewById(R.id.confirm_btn));
        idle(2);
        Intent next = nextStarted();
        assertEquals(ResetPayPwdActivity.class.getName(), next.getComponent().getClassName());
        // The identity screen finishes itself once it has started the reset screen.
        assertTrue(forget.isFinishing());

        ResetPayPwdActivity reset = open(next);
        // The reset screen sends the SMS code only when msg_btn is tapped, and idling lets the
        // server record it.
        tap(reset.findViewById(R.id.msg_btn));
        idle(2);
        type(reset, R.id.msg_input, server.lastSmsCode("13800138001"));
        type(reset, R.id.pwd_input, "135135");
        type(reset, R.id.pwd_confirm_input, "135135");
        tap(reset.findViewById(R.id.confirm_btn));
        idle(2);
        assertEquals("重设成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }
}
