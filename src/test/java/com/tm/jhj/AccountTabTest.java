/*
 * Robolectric tests of the main screen's account tab. Logged out, they check that the tab hides
 * the web page and offers login, registration and the cached ad. Logged in, they load the account
 * page and call its JavaScript bridge directly to check what it hands the page, which changes it
 * announces through DataCenter, which screens it opens and that it stops answering once another
 * site is shown.
 */
package com.tm.jhj;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.ParterAccountActivity;
import com.tm.jhj.ui.activity.PersonalActivity;
import com.tm.jhj.ui.activity.RegisterActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.ui.fragment.AccountFragment;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab, logged out and logged in with its page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest extends WebRun {

    private static final String ACCOUNT_PAGE = "https://m.wealth-app.example/hjlc-api/hjlc/html/user/lc_account.html";

    @Test
    public void loggedOutItOffersLoginAndRegisterAndShowsTheCachedAd() {
        // Starts without logging in, so the tab should show its logged-out layout.
        MainActivity main = open(intent(MainActivity.class));
        idle(1);
        tap(main.findViewById(R.id.activity_main_bottom_tab_play));
        idle(1);
        drain();
        View account = tab(main, 2).getView();
        assertEquals(View.VISIBLE, account.findViewById(R.id.content_view_not_login).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.contentView_logined).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.more_btn).getVisibility());
        // Logged out, the web view has loaded no page at all.
        assertNull(loaded(account.findViewById(R.id.webView)));

        ViewPager ads = (ViewPager) ((ViewGroup) account.findViewById(R.id.ads)).getChildAt(0);
        // The ad pager holds one page, and tapping it opens WebActivity with the cached account
        // ad's shareUrl as "url".
        assertEquals(1, ads.getAdapter().getCount());
        tap(ads.getChildAt(0));
        Intent ad = nextStarted();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(Cache.getAccountAD().shareUrl, ad.getStringExtra("url"));

        // Both buttons start their screen for a result with request code 200; each pass reads the
        // next started intent, so the order of the two arrays must match.
        int[] buttons = {R.id.login_btn, R.id.register_btn};
        Class<?>[] screens = {LoginActivity.class, RegisterActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(account.findViewById(buttons[i]));
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(200, started.requestCode);
        }
    }

    @Test
    public void loggedInItLoadsTheAccountPageAndAnswersItsBridge() {
        // Logs in before the activity opens, so the tab builds its logged-in layout from the
        // start.
        logIn("13800138002");
        MainActivity main = open(intent(MainActivity.class));
        tap(main.findViewById(R.id.activity_main_bottom_tab_play));
        idle(1);
        drain();
        View account = tab(main, 2).getView();
        assertEquals(View.VISIBLE, account.findViewById(R.id.contentView_logined).getVisibility());
        WebView view = account.findViewById(R.id.webView);
        assertEquals(ACCOUNT_PAGE, loaded(view));
        pageLoaded(view, "我的账户");
        AccountFragment.JavaScriptInterface js = injs(view);
        User user = App.getInstance().mUser;
        assertEquals("10003", js.getUserId());
        assertEquals(user.token, js.getToken());
        assertEquals("user", js.getRole());
        assertEquals(CommUtils.getVersionCode(), js.getVersionCode());
        assertEquals(CommUtils.getAnalysisFields(), js.getAppInfo());
        // The signature depends on the content: page 1 and page 2 differ. The same fields in
        // another order, plus an old "sign" entry, give the same signature, so key order and an
        // existing sign do not count.
        String sign = js.getSign("{\"userId\":\"10003\",\"page\":1}");
        assertNotEquals(sign, js.getSign("{\"userId\":\"10003\",\"page\":2}"));
        assertEquals(sign, js.getSign("{\"page\":1,\"sign\":\"old\",\"userId\":\"10003\"}"));

        final List<Integer> changes = new ArrayList<>();
        // Records the kind of each change in call order.
        DataCenter.getInstance().registerObserver((kind, params) -> changes.add(kind));
        js.accountDataCallBack();
        // accountDataCallBack announces kind 3 and then kind 2; homeDataChangeCallBack adds one
        // more kind 2.
        assertEquals(Arrays.asList(3, 2), changes);
        js.homeDataChangeCallBack();
        assertEquals(Arrays.asList(3, 2, 2), changes);
        js.openAccountSuccess(1);
        assertTrue(Cache.isOpenAccount());

        // The bank name passed in is written to the bank of the user held in the cached base info.
        js.bankDataCallBack("建设银行", "6217000011112222");
        assertEquals("建设银行", ((User) Cache.getUserBaseInfo().get("user")).bank.bankName);
        js.toPersonActivity();
        assertEquals(PersonalActivity.class.getName(), nextStarted().getComponent().getClassName());
        js.openPartnerAccount();
        assertEquals(ParterAccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A link to the records page is not loaded in this view: the client returns true and opens
        // WebActivity instead.
        assertTrue(client(view).shouldOverrideUrlLoading(view, "https://m.wealth-app.example/hjlc-api/hjlc/html/user/lc_records.html"));
        assertEquals(WebActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Another site shown in this WebView gets nothing of the user.
        client(view).onPageStarted(view, "https://other.example/page.html", null);
        // Once another site has started loading, getSign returns null along with the user id and
        // token.
        assertNull(js.getUserId());
        assertNull(js.getToken());
        assertNull(js.getSign("{\"userId\":\"10003\"}"));
    }
}
