/*
 * Drives the older screens under Robolectric against the test server at server.url(): the
 * Fragment_More page hosted in a bare FragmentActivity, the guide pager, and the earnings and
 * record-detail activities. Each test seeds the logged-in user through oldUser, and for the more
 * page also through UserDao. It waits with await for asynchronous answers to reach the main
 * looper, then checks views, toasts, dialogs and the intents the screens start.
 */
package com.tm.jhj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.jhj.activity.GuideViewActivity;
import com.tm.jhj.activity.MineEarningsActivity1;
import com.tm.jhj.activity.RecommendIntroduceActivity;
import com.tm.jhj.activity.RecordsDetailActivity;
import com.tm.jhj.bean.Record;
import com.tm.jhj.bean.User;
import com.tm.jhj.db.UserDao;
import com.tm.jhj.fragment.Fragment_More;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Older-version screens: the "more" page, the old guide and the remaining old screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMoreTest extends AppRun {

    @Test
    public void theMorePageShowsItsBannersSharesCallsChecksForUpdatesAndLogsOut() {
        // The user is both set on APPlication and stored in UserDao, so the logout check at the
        // end can see the DAO row disappear.
        User user = oldUser("10001", "13800138000");
        UserDao.getInstance(App.getInstance()).addOne(user);
        // setup() takes the host through create, start and resume; commitNow attaches the fragment
        // synchronously, so getView() below already returns its layout.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_More more = new Fragment_More();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        View page = more.getView();
        ViewPager banners = page.findViewById(R.id.guidePages);
        // await only returns once the adapter has pages; the next line then requires exactly two
        // banners.
        await(() -> banners.getAdapter().getCount() > 0);
        assertEquals(2, banners.getAdapter().getCount());

        tap(page.findViewById(R.id.txt_invite));
        List<HashMap<String, Object>> shown = OnekeyShare.getShown();
        // Only the newest recorded share is checked, so earlier shares in the same run do not
        // matter; its link carries the user's mobile as pn.
        assertEquals(server.url() + "/Economy/html5/invite.html?pn=13800138000", shown.get(shown.size() - 1).get("url"));
        tap(page.findViewById(R.id.rel_phone));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        tap(page.findViewById(R.id.txt_about));
        assertEquals(WebViewHorizontal.class.getName(), nextStarted().getComponent().getClassName());
        tap(page.findViewById(R.id.rel_version));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前版本已是最新版", ShadowToast.getTextOfLatestToast());

        TextView login = page.findViewById(R.id.tv_login);
        assertEquals("退出登录", login.getText().toString());
        tap(login);
        // The confirmation is the latest dialog shown; only tapping its btn_ok clears the user,
        // which the label change and the null DAO lookup then confirm.
        Dialog quit = ShadowDialog.getLatestDialog();
        tap(quit.findViewById(R.id.btn_ok));
        assertEquals("立即登录", login.getText().toString());
        assertNull(UserDao.getInstance(App.getInstance()).getUser("10001"));
        // With no user left, the same label now starts LoginActivity instead of asking to log out.
        tap(login);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theOldGuideLeadsToTheMainScreen() {
        Activity guide = open(new Intent(RuntimeEnvironment.getApplication(), GuideViewActivity.class));
        ViewPager pages = guide.findViewById(R.id.guidePages);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 2 is the last of the three pages, the one holding sign_in_button.
        pages.setCurrentItem(2);
        tap(pages.findViewById(R.id.sign_in_button));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The guide finishes itself after starting MainActivity, so it is not left on the back
        // stack.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theRemainingOldScreensShowEarningsAndRecordsAndLeadToTheProduct() {
        // Only APPlication's user is set here, not UserDao; the old screens name this user by its
        // userid "10001".
        oldUser("10001", "13800138000");
        Activity earnings = open(new Intent(RuntimeEnvironment.getApplication(), MineEarningsActivity1.class));
        ExpandableListView days = earnings.findViewById(R.id.expandableListView);
        await(() -> days.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(1, days.getExpandableListAdapter().getGroupCount());

        Record record = new Record();
        record.setProduct("新手标 7天");
        record.setProductid("101");
        // The title comes straight from the record extra, while principal and rate fill in only
        // after the await below.
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), RecordsDetailActivity.class)
                .putExtra("record", record));
        assertEquals("新手标 7天", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        TextView principal = detail.findViewById(R.id.txt_tx2);
        await(() -> principal.length() > 0);
        assertEquals("2000.00", principal.getText().toString());
        assertEquals("4.60", ((TextView) detail.findViewById(R.id.txt_tx3)).getText().toString());
        ((RecordsDetailActivity) detail).QueryOrderProfile();
        // One idle(1) after the direct QueryOrderProfile call above is enough for its answer to
        // fill mListView with two rows.
        idle(1);
        assertEquals(2, ((ListView) detail.findViewById(R.id.mListView)).getAdapter().getCount());
        tap(detail.findViewById(R.id.btn_buy));
        // As with the server answers above, await polls until an activity has been started before
        // reading it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(RecommendIntroduceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Runs the main looper until the stand-in's answer has done its part, at most ten seconds. */
    private static void await(BooleanSupplier done) {
        // Stops after 100 idle(1) calls even if done never holds; it does not fail by itself, so
        // the assertion that follows reports the timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(1);
        }
    }

    /** Signs the old screens' user in as their login leaves it. */
    private static User oldUser(String userid, String mobile) {
        User user = new User();
        user.setUserid(userid);
        user.setMobile(mobile);
        // Only the app-wide user is set; nothing is written to UserDao here.
        APPlication.getApplication().setUser(user);
        return user;
    }
}
