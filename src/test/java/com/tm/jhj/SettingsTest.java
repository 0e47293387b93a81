/*
 * Exercises the settings screen and what its rows open, after logging in through the real login
 * screen. Most checks tap a view through the private tap(activity, id). That helper empties the
 * started intents first, so it returns only what this tap started, or null. Server answers arrive
 * on the looper, so waits use idleUntil, which polls a condition and fails the test if it never
 * holds. Upgrade checks are driven by the release and channel the server is told to report, and
 * the upgrade dialog is found among the shown dialogs.
 */
package com.tm.jhj;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.AboutActivity;
import com.tm.jhj.ui.activity.ContactCustomerActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.MoreActivity;
import com.tm.jhj.ui.activity.PersonalActivity;
import com.tm.jhj.ui.activity.SetbackAccountTypeActivity;
import com.tm.jhj.ui.activity.VipLvActivity;
import com.tm.jhj.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen and what it leads to: personal info, customer service, repayment account
 * (from a web page), the upgrade check and VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppRun {

    /**
     * Both the mobile-change flow and customer service dial this number.
     */
    private static final String CALL = "tel:4000000000";

    @Test
    public void settingsRowsOpenTheirScreens() {
        logIn("13800138000");
        MoreActivity more = openSettings();
        assertEquals("张三", text(more, R.id.user_name));
        assertEquals("VIP2", text(more, R.id.vip_level));

        // Each row is tapped through the helper that empties earlier intents, so every check sees
        // only that row's screen.
        assertStarted(AboutActivity.class, tap(more, R.id.about_rl));
        assertStarted(ContactCustomerActivity.class, tap(more, R.id.customer_contact_rl));
        assertStarted(PersonalActivity.class, tap(more, R.id.user_info));
        assertStarted(VipLvActivity.class, tap(more, R.id.vip_level));
        // Once the bank binding check has answered "3", the repayment row opens the authorize page.
        Intent[] repayment = new Intent[1];
        // The one-element array lets the lambda keep the intent. The row is tapped again on each
        // poll, because it starts nothing until the check has answered.
        idleUntil(() -> (repayment[0] = tap(more, R.id.set_back_account_type_rl)) != null);
        assertEquals("https://m.finance.example/hjlc-api/hjlc/html/user/lc_authorize.html", repayment[0].getStringExtra("url"));
        // The help link is expected exactly as built, with the double slash.
        assertEquals("https://m.finance.example//user/helpCenter", tap(more, R.id.help_rl).getStringExtra("url"));
        Intent market = tap(more, R.id.comment_rl);
        assertEquals("market://details?id=com.tm.jhj", market.getDataString());

        // Without any market the 360 store is tried, and without it the user is asked for it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, the market intent no longer resolves.
        tap(more, R.id.comment_rl);
        assertEquals("请下载360手机助手", ShadowToast.getTextOfLatestToast());

        // The About screen is opened straight from the settings screen's context.
        AboutActivity about = open(new Intent(more, AboutActivity.class));
        assertEquals("惠家理财 V4.0.5", text(about, R.id.text1));
    }

    @Test
    public void repaymentRowOfAUserWithoutADepositoryAccountOffersToOpenOne() {
        // This seed user has no depository account and no bank card, and the name row shows the
        // masked mobile.
        logIn("13800138002");
        MoreActivity more = openSettings();
        assertEquals("138****8002", text(more, R.id.user_name));
        // Instead of starting a screen, the row shows a dialog, and its confirm opens the
        // open-account page with the user's id.
        assertNull(tap(more, R.id.set_back_account_type_rl));
        Dialog depository = ShadowDialog.getLatestDialog();
        assertTrue(depository.isShowing());
        tap(depository.findViewById(R.id.confirm_btn));
        assertEquals("https://m.finance.example/hjlc-api/user/openAccount?userId=10003", nextStarted().getStringExtra("url"));
    }

    @Test
    public void personalInfoComesFromTheServerAndChangingTheMobileCallsService() {
        logIn("13800138000");
        PersonalActivity personal = open(tap(openSettings(), R.id.user_info));
        // The page waits until the risk assessment, the field checked last, is filled, so the
        // assertions that follow read loaded data.
        idleUntil(() -> !text(personal, R.id.assessment_value).isEmpty());
        assertEquals("张三", text(personal, R.id.real_name_value));
        assertEquals("1101**********1234", text(personal, R.id.id_card_value));
        assertEquals("招商银行", text(personal, R.id.bank_card_name_value));
        assertEquals("6225********5678", text(personal, R.id.bank_card_carc_value));
        assertEquals("稳健型", text(personal, R.id.assessment_value));
        assertEquals(View.VISIBLE, personal.findViewById(R.id.assessment_date).getVisibility());

        tap(personal.findViewById(R.id.mobile_change_login_mobile_number));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.confirm_btn));
        // Confirming closes the dialog and asks for the call permission. The permission is
        // answered as granted, so the latest intent is the call.
        assertFalse(dialog.isShowing());
        answerPermission(personal, true);
        assertEquals(CALL, lastStarted().getDataString());
    }

    @Test
    public void customerServiceCallsOnlyWithThePermission() {
        // Customer service needs no logged-in user.
        ContactCustomerActivity contact = open(new Intent(RuntimeEnvironment.getApplication(), ContactCustomerActivity.class));
        tap(contact.findViewById(R.id.user_name_rl));
        // A denied request gives the no-permission toast, and no ACTION_CALL is the latest intent
        // started.
        answerPermission(contact, false);
        assertEquals("未获得拨打电话权限", ShadowToast.getTextOfLatestToast());
        assertFalse(Intent.ACTION_CALL.equals(lastStarted().getAction()));

        // With the permission already granted, the tap calls at once without asking, so the next
        // intent is the call itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(contact.findViewById(R.id.user_name_rl));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(CALL, call.getDataString());
    }

    @Test
    public void repaymentAccountSetFromTheWebPageGoesToTheBankCard() throws Exception {
        logIn("13800138000");
        SetbackAccountTypeActivity screen = openRepaymentAccount();
        // The first seed user starts with repayment to the account, and has a bound card shown
        // with its suffix.
        assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.back_to_account_radio_btn)).isChecked());
        assertTrue(text(screen, R.id.back_to_bank_card_value).startsWith("招商银行(尾号"));

        tap(screen.findViewById(R.id.back_to_bank_radio_btn));
        tap(screen.findViewById(R.id.confirm_btn));
        // The tip dialog is created only when the server accepts the change, so the test waits for
        // the field to be set.
        idleUntil(() -> screen.mTipDialog != null);
        assertTrue(screen.mTipDialog.getDialog().isShowing());
        assertEquals("您的回款账户已设定为银行卡", ((TextView) screen.mTipDialog.getDialog().findViewById(R.id.content1)).getText().toString());
        // The app's user now has incomeSpace 0, while the refused change below leaves it at 1.
        assertEquals(0, App.getInstance().mUser.incomeSpace);
        tap(screen.mTipDialog.getDialog().findViewById(R.id.bottom_btn));
        // The tip dialog's bottom button closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void repaymentToABankCardIsRefusedWithoutACard() throws Exception {
        logIn("13800138002");
        SetbackAccountTypeActivity screen = openRepaymentAccount();
        assertEquals("您还未绑定银行卡", text(screen, R.id.back_to_bank_card_value));

        tap(screen.findViewById(R.id.back_to_bank_radio_btn));
        tap(screen.findViewById(R.id.confirm_btn));
        // Without a card the change is refused with a toast, no tip dialog is created and
        // incomeSpace keeps its value.
        idleUntil(() -> ShadowToast.showedToast("请先绑定银行卡"));
        assertNull(screen.mTipDialog);
        assertEquals(1, App.getInstance().mUser.incomeSpace);
    }

    @Test
    public void vipLevelAndTheLevelsComeFromTheServer() {
        logIn("13800138000");
        VipLvActivity vip = open(tap(openSettings(), R.id.vip_level));
        ListView list = vip.findViewById(R.id.list_view);
        // The list and the current level's number load separately, so the wait covers both.
        idleUntil(() -> list.getAdapter().getCount() > 0 && !text(vip, R.id.mid_inner_circle_text_bottom).isEmpty());
        assertEquals("VIP2", text(vip, R.id.mid_inner_circle_text_top));
        assertEquals("620", text(vip, R.id.mid_inner_circle_text_bottom));
        assertEquals("VIP3", text(vip, R.id.right_circle_text_top));
        assertEquals("1380", text(vip, R.id.right_circle_text_bottom));
        // Each level is one row, and the first row is read through the adapter's getView.
        assertEquals(7, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("VIP0", ((TextView) first.findViewById(R.id.time_tv)).getText().toString());
        assertEquals("普通会员", ((TextView) first.findViewById(R.id.money_tv)).getText().toString());
        assertEquals("0-99", ((TextView) first.findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void mainScreenOffersANewerVersionAndInstallsTheDownload() {
        // The server now reports a release newer than the app's own 4.0.5, marked not forced.
        server.release(91, "4.1.0", false);
        // External storage is mounted so the download has somewhere to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openMain();
        idleUntil(() -> upgradeDialog() != null);
        Dialog dialog = upgradeDialog();
        assertEquals("惠家理财: 4.1.0版本", ((TextView) dialog.findViewById(R.id.content_version_tv)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancle_btn).getVisibility());

        tap(dialog.findViewById(R.id.confirm_btn));
        // Confirming swaps in the download progress, and the dialog closes once the download ends.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.down_layout).getVisibility());
        idleUntil(() -> !dialog.isShowing());
        File apk = new File(main.getExternalCacheDir(), "jhj_finance_app.apk");
        // The file in the external cache has the full 64 KiB.
        assertEquals(64 * 1024, apk.length());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is given a content URI, not a file path.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void aForcedUpgradeCannotBeClosed() {
        // A forced release hides the cancel button.
        server.release(91, "4.1.0", true);
        openMain();
        idleUntil(() -> upgradeDialog() != null);
        assertEquals(View.GONE, upgradeDialog().findViewById(R.id.cancle_btn).getVisibility());
    }

    @Test
    public void upToDateAppSaysSoOnlyWhenAsked() {
        server.release(90, "4.0.5", false);
        logIn("13800138000");
        MoreActivity more = openSettings();
        // Opening settings shows no up-to-date toast, and the toast appears only after the check
        // row is tapped.
        assertFalse(ShadowToast.showedToast("已经是最近版本!"));
        tap(more.findViewById(R.id.check_update_rl));
        idleUntil(() -> ShadowToast.showedToast("已经是最近版本!"));
        assertNull(upgradeDialog());
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void channelOneLeavesTheUpgradeToBugly() {
        // With the application loaded lazily, the channel is set before the app starts and reads
        // it.
        server.setChannel("1");
        try {
            // The check count is read first, so the assertion counts only this tap's check.
            int checks = Beta.getCheckCount();
            logIn("13800138000");
            MoreActivity more = openSettings();
            assertEquals(RuntimeEnvironment.getApplication(), Bugly.applicationContext);
            tap(more.findViewById(R.id.check_update_rl));
            idle(1);
            assertEquals(checks + 1, Beta.getCheckCount());
            assertEquals(Beta.strToastYourAreTheLatestVersion, ShadowToast.getTextOfLatestToast());
            assertNull(upgradeDialog());
        } finally {
            // Channel 0 is restored even when an assertion fails, so later tests are not left on
            // channel 1.
            server.setChannel("0");
        }
    }

    private SetbackAccountTypeActivity openRepaymentAccount() throws Exception {
        // The repayment screen is reached the way the account web page reaches it, through its
        // JavaScript interface.
        WebActivity web = open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("type", 0).putExtra("url", "https://m.finance.example/hjlc-api/hjlc/html/user/lc_account.html"));
        // Empties what the web screen started while opening, so the next intent is the one the
        // bridge call starts.
        drainStarted();
        Object injs = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("injs");
        Method method = injs.getClass().getMethod("toSetBackAccountActivity");
        // setAccessible lets the reflective call through even if the interface's class is not
        // public.
        method.setAccessible(true);
        method.invoke(injs);
        Intent intent = nextStarted();
        assertStarted(SetbackAccountTypeActivity.class, intent);
        return open(intent);
    }

    /** The main screen once the app knows its upgrade channel, with what it started drained. */
    private static MainActivity openMain() {
        // The screen is opened only once App knows its channel, so the upgrade check on opening
        // uses it.
        idleUntil(() -> App.getInstance().channel != null);
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle(1);
        drainStarted();
        return main;
    }

    /** From the main screen's account tab, the "more" button, as the user reaches settings. */
    private static MoreActivity openSettings() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.activity_main_bottom_tab_play));
        idle(1);
        ViewPager pager = main.findViewById(R.id.activity_main_content);
        // Index 2 of the pager's adapter is the account page, which holds the more button.
        Fragment account = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        tap(account.getView().findViewById(R.id.more_btn));
        Intent intent = nextStarted();
        assertStarted(MoreActivity.class, intent);
        return open(intent);
    }

    /** The shown dialog that offers a new version, or null. */
    private static Dialog upgradeDialog() {
        // getShownDialogs also returns dialogs that were closed, so only showing ones count. A
        // check_version view marks the upgrade dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.check_version) != null) return dialog;
        }
        return null;
    }

    private static void logIn(final String mobile) {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login.findViewById(R.id.name_input), mobile);
        type(login.findViewById(R.id.pwd_input), "123456");
        tap(login.findViewById(R.id.login_btn));
        // Login answers asynchronously, so the wait ends when the app's user has this mobile. The
        // screens the login started are then emptied.
        idleUntil(() -> mobile.equals(App.getInstance().mUser.mobile));
        drainStarted();
    }

    /** Answers the call permission request the screen made, as the user would. */
    private static void answerPermission(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The screen must have asked for CALL_PHONE first.
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        if (grant) {
            // The grant happens before the result is delivered, so a permission check inside the
            // callback already sees it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** Taps the view and returns the screen it started, or null. */
    private static Intent tap(Activity activity, int id) {
        // Empties the started intents first, so the result belongs to this tap alone.
        drainStarted();
        tap(activity.findViewById(id));
        return nextStarted();
    }

    private static void drainStarted() {
        lastStarted();
    }

    /** The latest screen started (nextStarted gives the latest first), forgetting the others. */
    private static Intent lastStarted() {
        Intent latest = nextStarted();
        // Each nextStarted removes one intent, and the loop runs until null.
        while (nextStarted() != null) {
            // started before it
        }
        return latest;
    }

    /** Lets the looper run until the condition holds (the stand-in answers), at most 10 s. */
    private static void idleUntil(BooleanSupplier done) {
        // Each poll lets the looper run one step. The final assertion fails the test when the
        // condition never came true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
