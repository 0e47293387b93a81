/*
 * Drives the gesture lock end to end. loginToGestureSetup logs in through the login screen to
 * reach GestureEditActivity, and startLocked draws a pattern twice and starts the app again to
 * reach GestureVerifyActivity. draw turns digits 1 to 9 into a down, move and up touch sequence on
 * the pad. Tests then check what Cache keeps (gesture info, tries left, saved user), the user App
 * holds and which activity starts next. Started intents are read as a queue through nextStarted,
 * and forgetStarted empties it so later checks see only what the step under test started.
 */
package com.tm.jhj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.User;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.GestureEditActivity;
import com.tm.jhj.ui.activity.GesturePwdActivity;
import com.tm.jhj.ui.activity.GestureVerifyActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.MoreActivity;
import com.tm.jhj.utils.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture lock, drawn with touch events on the real pad. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest extends AppRun {

    /**
     * The account used for every login here; PASSWORD is also what confirmPassword types into the
     * password dialog.
     */
    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "123456";

    @Test
    public void loginThenSetAGestureDrawnTwiceOpensMain() {
        GestureEditActivity edit = loginToGestureSetup();
        draw(edit, "1235");
        // After the first draw nothing is stored; the code stays empty until a second matching
        // draw.
        assertEquals("", Cache.getGestureInfo().gestureCode);
        draw(edit, "1235");
        GestureInfo info = Cache.getGestureInfo();
        assertTrue(info.isHasGesture);
        assertEquals(MOBILE, info.gestureMobile);
        assertEquals("1235", info.gestureCode);
        // Setting a gesture resets the tries left to 5, the count the wrong-pattern test counts
        // down from.
        assertEquals(5, Cache.getGestureCount());
        // MainActivity must be started with main_page set to true.
        assertTrue(started(MainActivity.class).getBooleanExtra("main_page", false));
    }

    @Test
    public void theRightPatternAtStartUnlocksToMain() {
        GestureVerifyActivity verify = startLocked("14789");
        // The user is cleared first, so the check below shows that a correct unlock restores it
        // from what was saved.
        App.getInstance().mUser = null;
        draw(verify, "14789");
        started(MainActivity.class);
        assertEquals(MOBILE, App.getInstance().mUser.mobile);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void theFifthWrongPatternLogsOutAndOpensLogin() {
        GestureVerifyActivity verify = startLocked("14789");
        TextView tip = verify.findViewById(R.id.text_tip);
        // Each counted wrong draw lowers the tries left: after the first of five, 4 remain, and
        // after the fourth, 1 remains; the tip text carries that number.
        for (int left = 4; left >= 1; left--) {
            draw(verify, "1236");
            assertTrue(tip.getText().toString().contains("还有" + left + "次机会"));
            // The wrong path stays shown for a moment and a draw then counts for nothing.
            draw(verify, "1236");
            // The count still equals left, not left minus one, which shows the repeated draw was
            // ignored.
            assertEquals(left, Cache.getGestureCount());
            // Two idle steps clear the shown wrong path, so the next draw counts again.
            idle(2);
        }
        // Four wrong draws start nothing.
        assertNull(nextStarted());
        // The fifth wrong draw resets the user id to -1 in both Cache and App, and starts login
        // tagged as coming from gesture verify.
        draw(verify, "1236");
        assertEquals(-1, ((User) Cache.getUserBaseInfo().get("user")).id);
        assertEquals(-1, App.getInstance().mUser.id);
        assertEquals(GestureVerifyActivity.FROM_GESTURE_VERIFY,
                started(LoginActivity.class).getStringExtra(GestureVerifyActivity.FROM_TYPE));
    }

    /** Wrong patterns count across starts: after four, the app started again locks at the next. */
    @Test
    public void wrongPatternsCountAcrossStarts() {
        GestureVerifyActivity verify = startLocked("14789");
        for (int i = 0; i < 4; i++) {
            draw(verify, "1236");
            idle(2);
        }
        // The tries left are kept in Cache, so on the new start one wrong draw is the fifth;
        // forgetStarted first drops what the start itself queued.
        GestureVerifyActivity again = open(launch());
        forgetStarted();
        draw(again, "1236");
        assertEquals(-1, App.getInstance().mUser.id);
        started(LoginActivity.class);
    }

    @Test
    public void aForgottenGestureIsSetAnewAfterThePassword() {
        GestureVerifyActivity verify = startLocked("14789");
        // Forget opens the password dialog, and confirming it starts the editor with the account's
        // mobile.
        tap(verify.findViewById(R.id.text_forget_gesture));
        Intent next = confirmPassword();
        assertEquals("from_lgoin_find_gesture_pwd", next.getStringExtra("type_from"));
        assertEquals(MOBILE, next.getStringExtra(GestureEditActivity.PARAM_PHONE_NUMBER));
        GestureEditActivity edit = open(next);
        draw(edit, "3578");
        draw(edit, "3578");
        assertEquals("3578", Cache.getGestureInfo().gestureCode);
        started(MainActivity.class);
    }

    @Test
    public void theSettingsSwitchTurnsTheLockOffAndOnAndChangesIt() {
        startLocked("14789");
        MoreActivity more = open(new Intent(App.getInstance(), MoreActivity.class));
        tap(more.findViewById(R.id.gesture_pwd_rl));
        GesturePwdActivity settings = open(started(GesturePwdActivity.class));
        CompoundButton lockSwitch = settings.findViewById(R.id.switchButton);
        assertTrue(lockSwitch.isChecked());
        // Switching off keeps the stored code, so switching on again restores the same pattern
        // without redrawing.
        tap(lockSwitch);
        assertFalse(Cache.getGestureInfo().isHasGesture);
        assertEquals("14789", Cache.getGestureInfo().gestureCode);
        tap(lockSwitch);
        assertTrue(Cache.getGestureInfo().isHasGesture);

        tap(settings.findViewById(R.id.gesture2_pwd_rl));
        Intent next = confirmPassword();
        assertEquals("from_gesture_modify", next.getStringExtra("type_from"));
        GestureEditActivity edit = open(next);
        draw(edit, "2589");
        draw(edit, "2589");
        assertEquals("2589", Cache.getGestureInfo().gestureCode);
        // Reached from settings, the editor finishes with RESULT_OK instead of starting main.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
    }

    /** A wrong password, when the gesture is forgotten or changed, leaves the lock as it was. */
    @Test
    public void aWrongPasswordKeepsTheGesture() {
        GestureVerifyActivity verify = startLocked("14789");
        tap(verify.findViewById(R.id.text_forget_gesture));
        refusePassword();
        MoreActivity more = open(new Intent(App.getInstance(), MoreActivity.class));
        tap(more.findViewById(R.id.gesture_pwd_rl));
        GesturePwdActivity settings = open(started(GesturePwdActivity.class));
        tap(settings.findViewById(R.id.gesture2_pwd_rl));
        refusePassword();
        assertEquals("14789", Cache.getGestureInfo().gestureCode);
        // A new start still routes to the verify screen, so the lock is still on.
        assertEquals(GestureVerifyActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aPatternIsStoredOnlyWhenDrawnTheSameTwice() {
        GestureEditActivity edit = loginToGestureSetup();
        TextView tip = edit.findViewById(R.id.text_tip);
        // Three points are below the minimum of four: the tip says so and the draw does not count
        // as a first draw.
        draw(edit, "123");
        assertTrue(tip.getText().toString().contains("最少链接4个点"));
        draw(edit, "1235");
        // This draw differs from the first, so nothing is stored and nothing starts.
        draw(edit, "1478");
        assertTrue(tip.getText().toString().contains("与上一次绘制不一致"));
        assertEquals("", Cache.getGestureInfo().gestureCode);
        assertNull(nextStarted());
        // After idling, 1235 matches the earlier first draw, so the first draw is kept through a
        // mismatch and only the mismatching one is dropped.
        idle(2);
        draw(edit, "1235");
        assertEquals("1235", Cache.getGestureInfo().gestureCode);
    }

    /** Logs in on the login screen against the stand-in; it sends a first user to set a gesture. */
    private static GestureEditActivity loginToGestureSetup() {
        // The app start runs first, as on a real start; the intent it returns is not used here.
        launch();
        LoginActivity login = open(new Intent(App.getInstance(), LoginActivity.class));
        type(login.findViewById(R.id.name_input), MOBILE);
        type(login.findViewById(R.id.pwd_input), PASSWORD);
        tap(login.findViewById(R.id.login_btn));
        // Idling lets the login response arrive before the started intent is read.
        idle(2);
        Intent next = started(GestureEditActivity.class);
        assertEquals("from_Login", next.getStringExtra("type_from"));
        GestureEditActivity edit = open(next);
        // Emptied so the next started() sees only what the gesture steps start.
        forgetStarted();
        return edit;
    }

    /** Sets the gesture after logging in, then starts the app again, which asks for the gesture. */
    private static GestureVerifyActivity startLocked(String pattern) {
        GestureEditActivity edit = loginToGestureSetup();
        draw(edit, pattern);
        draw(edit, pattern);
        // With a gesture set, starting the app must route to GestureVerifyActivity rather than
        // main.
        Intent verify = launch();
        assertEquals(GestureVerifyActivity.class.getName(), verify.getComponent().getClassName());
        GestureVerifyActivity screen = open(verify);
        forgetStarted();
        return screen;
    }

    /** Types the login password into the shown dialog, confirms it and returns what opens next. */
    private static Intent confirmPassword() {
        // The dialog must already be showing, opened by the tap just before this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        type(dialog.findViewById(R.id.pwd_input), PASSWORD);
        tap(dialog.findViewById(R.id.confirm_btn));
        idle(2);
        return started(GestureEditActivity.class);
    }

    /** Types a wrong login password into the shown dialog and confirms it: nothing opens. */
    private static void refusePassword() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.pwd_input), "654321");
        tap(dialog.findViewById(R.id.confirm_btn));
        idle(2);
        assertNull(nextStarted());
    }

    /** The intent of the latest started activity, which must be of that class. */
    private static Intent started(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        // A missing start is compared as null, so it fails the assertion instead of throwing a
        // NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /**
     * nextStarted removes one intent per call, so the empty loop runs until the queue is empty.
     */
    private static void forgetStarted() {
        while (nextStarted() != null) {
        }
    }

    /**
     * Draws with one finger on the screen's pad: down on the first point, a move onto each next
     * one, up on the last. Points are 1-9 row by row.
     */
    private static void draw(Activity screen, String points) {
        // The pad is the first child of gesture_container and must be laid out.
        View pad = ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0);
        // The cell is a third of the shorter side, so the 3x3 grid is a square centred in the pad;
        // a pad of size zero fails the assertion.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        assertTrue(cell > 0);
        long downTime = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < points.length(); i++) {
            // For a 300x600 pad the cell is 100, and point 5 (index 4) lands at x = 0 + 1.5 * 100
            // = 150 and y = (600 - 300) / 2 + 1.5 * 100 = 300.
            int index = points.charAt(i) - '1';
            x = (pad.getWidth() - 3 * cell) / 2 + (index % 3 + 0.5f) * cell;
            y = (pad.getHeight() - 3 * cell) / 2 + (index / 3 + 0.5f) * cell;
            // Every event shares one downTime, so they form a single gesture.
            touch(pad, downTime, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
        }
        // The up lands on the last point; for an empty string only an up at 0, 0 is sent.
        touch(pad, downTime, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View pad, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        pad.dispatchTouchEvent(event);
        // The event is recycled after dispatch returns, since it came from MotionEvent.obtain.
        event.recycle();
    }
}
