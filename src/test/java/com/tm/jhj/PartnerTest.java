/*
 * Exercises the partner screens (account totals, rewards and their withdrawal, team, merchant
 * invite) under Robolectric against the test server, each starting from a real login through
 * LoginActivity with a seed mobile. The helpers chain: partnerAccount logs in and opens
 * ParterAccountActivity, and withdraw taps its unsettled-reward row, opens the rewards screen it
 * started and presses withdraw. So the withdraw tests differ only in which seed user they log in
 * as. Bridge calls go straight to the JavaScript interfaces the web views register as "injs", and
 * started intents are read or drained through nextStarted.
 */
package com.tm.jhj;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.jhj.refresh.SwipeToLoadLayout;
import com.tm.jhj.ui.activity.InviteNewCommerActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.ParterAccountActivity;
import com.tm.jhj.ui.activity.ParterRewardActivity;
import com.tm.jhj.ui.activity.TeamActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.ui.fragment.AccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Partner account, partner rewards and their withdrawal, team, inviting a merchant. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest extends AppRun {

    /** Logs in through the login screen with the seed users' password. */
    private static void logIn(String mobile) {
        // Logging in through the screen itself means the token and user are stored exactly as the
        // app stores them after a real login.
        LoginActivity login = open(intent(LoginActivity.class));
        type(login.findViewById(R.id.name_input), mobile);
        type(login.findViewById(R.id.pwd_input), "123456");
        tap(login.findViewById(R.id.login_btn));
        // idle(2) gives the login request time to answer before its follow-up screens are drained.
        idle(2);
        // The empty loop drains every intent the login started and ends at the first null, so a
        // test's next nextStarted() sees only what that test triggers.
        while (nextStarted() != null) {
        }
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static WebResourceRequest request(boolean mainFrame, String url) {
        // A minimal request lets a test call onReceivedError with a chosen main-frame flag and
        // URL; the other answers are fixed (GET, no headers, no redirect, no gesture).
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ParterAccountActivity partnerAccount(String mobile) {
        logIn(mobile);
        return open(intent(ParterAccountActivity.class));
    }

    /** The rewards screen as the partner account opens it, its withdraw button pressed. */
    private static ParterRewardActivity withdraw(String mobile) {
        // open(nextStarted()) builds the rewards screen from the very intent the account screen
        // started, extras included.
        tap(partnerAccount(mobile).findViewById(R.id.not_reward_ll));
        ParterRewardActivity rewards = open(nextStarted());
        // The button must already be enabled before it is pressed; a disabled one would make the
        // withdraw tests pass or fail for the wrong reason.
        assertTrue(rewards.findViewById(R.id.withdraw_money_btn).isEnabled());
        tap(rewards.findViewById(R.id.withdraw_money_btn));
        // idle(2) lets the withdraw request answer, so callers can check its outcome: a started
        // WebActivity, or a dialog.
        idle(2);
        return rewards;
    }

    @Test
    public void accountPageOpensThePartnerAccountWithItsTotals() {
        logIn("13800138000");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        // Tapping the bottom tab, then idling, selects the account page as the pager's current
        // item.
        tap(main.get().findViewById(R.id.activity_main_bottom_tab_play));
        idle(1);
        ViewPager pager = main.get().findViewById(R.id.activity_main_content);
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The bridge method is called directly rather than run by page script; "injs" is the name
        // the fragment registered it under.
        WebView page = tab.getView().findViewById(R.id.webView);
        ((AccountFragment.JavaScriptInterface) shadowOf(page).getJavascriptInterface("injs")).openPartnerAccount();
        // Gone, so that its observers of the app-wide DataCenter do not outlive this test.
        main.pause().stop().destroy();
        // The intent was recorded when the bridge call ran, so destroying main first does not lose
        // it.
        Intent next = nextStarted();
        assertEquals(ParterAccountActivity.class.getName(), next.getComponent().getClassName());
        ParterAccountActivity account = open(next);
        assertEquals("86.50", text(account, R.id.not_reward_value));
        assertEquals("120.00", text(account, R.id.already_reward_value));
        assertEquals("1人", text(account, R.id.direct_recommend_value));
        assertEquals("1人", text(account, R.id.indirect_recommend_value));
    }

    @Test
    public void rewardsListTheDividendsAndWithdrawOpensTheWithdrawPage() {
        ParterRewardActivity rewards = withdraw("13800138000");
        assertEquals("86.50", text(rewards, R.id.total_amount_value));
        ListView list = rewards.findViewById(R.id.list_view);
        // Header views make the list's adapter a HeaderViewListAdapter; the count is taken from
        // the wrapped adapter so that headers are left out.
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // Position getHeaderViewsCount() is the first data row, which is the newest reward, since
        // the server lists these rewards newest first.
        View newest = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("未结算", ((TextView) newest.findViewById(R.id.status)).getText().toString());
        // The expected month is that of the day five days before now, computed rather than fixed,
        // so in a month's first days it is the previous month.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis() - 5 * 86400000L)),
                ((TextView) newest.findViewById(R.id.time_tv)).getText().toString());
        // This user is allowed to withdraw, so the press in withdraw() started WebActivity on the
        // withdrawal page.
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("lc_withdrawDeposit.html"));
    }

    @Test
    public void withdrawingTooSmallAnAmountShowsTheMinimum() {
        withdraw("13800138005");
        // No screen is started for this seed user; the refusal shows in a dialog's content1 text
        // instead.
        assertNull(nextStarted());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("可提现金额不足10元", ((TextView) tip.findViewById(R.id.content1)).getText().toString());
    }

    @Test
    public void withdrawingWithoutAPayPasswordAsksToOpenADepositoryAccount() {
        withdraw("13800138001");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming this user's dialog leads to a WebActivity rather than to a withdrawal.
        tap(dialog.findViewById(R.id.confirm_btn));
        assertEquals(WebActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withdrawingLoggedOutLeadsToTheLogin() {
        // No logIn here, so the rewards screen has no user; its withdraw dialog's confirm button
        // leads to LoginActivity.
        ParterRewardActivity rewards = open(intent(ParterRewardActivity.class));
        tap(rewards.findViewById(R.id.withdraw_money_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void teamShowsCountsAndPagesThatRefreshAndLoadMore() {
        // Tapping the indirect count opens TeamActivity, which starts on page 1, the indirect
        // list, as asserted below.
        tap(partnerAccount("13800138000").findViewById(R.id.indirect_recommend_value));
        TeamActivity team = open(nextStarted());
        assertEquals("2人", text(team, R.id.totle_count));
        assertEquals("1人", text(team, R.id.new_add));
        ViewPager pager = team.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment already created for page 1 rather than making a new one.
        Fragment indirect = team.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        RecyclerView rows = indirect.getView().findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("138****8002", ((TextView) rows.getChildAt(0).findViewById(R.id.mobile_tv)).getText().toString());
        // The RecyclerView's direct parent is the SwipeToLoadLayout that drives refresh and
        // load-more.
        SwipeToLoadLayout refresh = (SwipeToLoadLayout) rows.getParent();
        refresh.setRefreshing(true);
        idle(1);
        // Each reload goes to the server and must end with the spinner off. The count staying 1
        // shows that a refresh replaces the rows instead of appending them, and that loading more
        // past the single row adds none.
        assertFalse(refresh.isRefreshing());
        assertEquals(1, rows.getAdapter().getItemCount());
        refresh.setLoadingMore(true);
        idle(1);
        assertFalse(refresh.isLoadingMore());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Back from another screen, the invite page's script opens the sheet. */
    @Test
    public void inviteShowsTheQrCodeAndSharesTheInviteLink() {
        logIn("13800138000");
        // Driving the lifecycle through restart means whatever the activity does on coming back
        // has run before the bridge is called.
        InviteNewCommerActivity invite = Robolectric.buildActivity(InviteNewCommerActivity.class, intent(InviteNewCommerActivity.class))
                .setup().pause().stop().restart().start().resume().get();
        WebView page = invite.findViewById(R.id.webview);
        // The URL the page loaded must not carry the token.
        assertFalse(shadowOf(page).getLastLoadedUrl().contains("token"));
        ((InviteNewCommerActivity.JavaScriptInterface) shadowOf(page).getJavascriptInterface("injs")).showParterDIalog();
        // The bridge first asks for storage permission. Robolectric only records the request, so
        // the test grants it on the shadow application and delivers the result to
        // onRequestPermissionsResult by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(invite).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        invite.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // idle(3) gives the QR bitmap time to be made and set on qr_img before it is read.
        idle(3);
        assertNotNull(((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.qr_img)).getDrawable()).getBitmap());
        tap(sheet.findViewById(R.id.wechat));
        // Only the newest WeChat share is checked; its url must carry the logged-in mobile as
        // recommendCode.
        List<Platform.ShareParams> shared = ShareSDK.getPlatform(Wechat.NAME).getSharedParams();
        Object url = shared.get(shared.size() - 1).toMap().get("url");
        assertTrue(String.valueOf(url).contains("recommendCode=13800138000"));
        assertTrue(ShareSDK.isStarted());
    }

    /** The page's script calls the bridge on a thread of its own. */
    @Test
    public void theInviteSheetOpensFromTheBridgeThread() throws Exception {
        logIn("13800138000");
        // Granting the permission up front lets showParterDIalog go straight to the sheet, without
        // the request round-trip of the previous test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InviteNewCommerActivity invite = open(intent(InviteNewCommerActivity.class));
        WebView page = invite.findViewById(R.id.webview);
        // The bridge method runs on a plain thread, which is joined; idle(1) then runs what it
        // posted to the main looper, and only after that is the dialog expected to show.
        Thread bridge = new Thread(((InviteNewCommerActivity.JavaScriptInterface) shadowOf(page).getJavascriptInterface("injs"))::showParterDIalog);
        bridge.start();
        bridge.join();
        idle(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A failed image or script leaves the page; a failed page shows the error page. */
    @Test
    public void onlyAFailedInvitePageShowsTheErrorPage() {
        logIn("13800138000");
        InviteNewCommerActivity invite = open(intent(InviteNewCommerActivity.class));
        WebView page = invite.findViewById(R.id.webview);
        // The URL first loaded is kept to show that a failed sub-resource leaves it as the last
        // loaded URL.
        String loaded = shadowOf(page).getLastLoadedUrl();
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // A failure that is not for the main frame, here an image, must not navigate anywhere.
        shadowOf(page).getWebViewClient().onReceivedError(page, request(false, "https://m.app.example/logo.png"), error);
        assertEquals(loaded, shadowOf(page).getLastLoadedUrl());
        // The same error for the main frame's own URL replaces the page with the bundled error
        // page.
        shadowOf(page).getWebViewClient().onReceivedError(page, request(true, loaded), error);
        assertEquals(" file:///android_asset/html/error.html ", shadowOf(page).getLastLoadedUrl());
    }
}
