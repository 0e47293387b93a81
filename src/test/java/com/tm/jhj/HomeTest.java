package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.Product;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.LoginByCodeActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.ui.fragment.HomeFragment2;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.widget.AdvertisementImageBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab, filled from the server stand-in's seed, its invest button,
 * and BasePresenter's answers to a token the server no longer takes (401) or that was replaced by
 * a login on another device (406).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppRun {

    private static final String MOBILE = "13800138000";

    @Test
    public void homeShowsTheServersBannersHotProductsAndStatistics() {
        RecyclerView list = home();
        // Drains the screens started on opening, so later taps are checked alone.
        started();
        // Three hot products sit in rows 2–4. The four fixed rows are the banner at 0, row 1, the
        // data date at 5 and the statistics panel at 6.
        assertEquals(3 + 4, list.getAdapter().getItemCount());

        AdvertisementImageBanner ads = row(list, 0).findViewById(R.id.activity_main_ads);
        ViewPager banner = (ViewPager) ads.getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // Held by the user's finger, the banner does not turn by itself; each page is swiped to.
        ads.setAutoScroll(false);
        Set<String> pages = new HashSet<>();
        for (int i = 0; i < banner.getAdapter().getCount(); i++) {
            banner.setCurrentItem(i, false);
            // Runs the pending layout so the selected page is placed before it is looked for.
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < banner.getChildCount(); c++) {
                // The pager keeps neighbouring pages as children too. Only the one whose left edge
                // equals the scroll offset is on screen.
                if (banner.getChildAt(c).getLeft() == banner.getScrollX()) {
                    tap(banner.getChildAt(c));
                }
            }
            pages.add(nextStarted().getStringExtra("url"));
        }
        assertEquals(new HashSet<>(Arrays.asList(
                "https://m.app.example/hjlc-api/hjlc/html/activity/newbie.html",
                "https://m.app.example/hjlc-api/hjlc/html/activity/invite.html",
                "https://m.app.example/hjlc-api/hjlc/html/activity/safety.html")), pages);

        // texts() walks depth first and keeps only visible TextViews, so hiding or reordering a
        // label changes this list.
        assertEquals(Arrays.asList("新手标 7天", "新手专享", "12.00%", "7天", "立即投资"), texts(row(list, 2)));
        assertEquals("惠月盈 1个月", texts(row(list, 3)).get(0));
        assertEquals("惠季盈 3个月", texts(row(list, 4)).get(0));

        // The date line shows yesterday in the device's default time zone.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("数据截止：" + new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()),
                ((TextView) row(list, 5).findViewById(R.id.dateview)).getText().toString());
        View panel = row(list, 6);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.data_table_layout).getVisibility());
        // Amounts are grouped by thousands with two decimals; counts are grouped without decimals.
        assertEquals("1,286,500,000.00", ((TextView) panel.findViewById(R.id.value_tv_1_1)).getText().toString());
        assertEquals("9,321", ((TextView) panel.findViewById(R.id.value_3_row_2_col)).getText().toString());
    }

    @Test
    public void investOpensTheProductsPage() {
        RecyclerView list = home();
        started();
        tap(row(list, 3).findViewById(R.id.invest));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.lending.example/hjlc-api/hjlc/html/product/lc_detail.html?id=102",
                web.getStringExtra("url"));
    }

    /** The unread count and, for a user whose saved copy predates the assessment, the server's result. */
    @Test
    public void loggedInTheHomeShowsUnreadMessagesAndAsksForTheAssessment() {
        // Logs in on the server directly with this device's mac, so the token belongs to this
        // device.
        User user = logIn(CommUtils.getMac());
        // Marks the saved copy as not assessed, so the home tab asks the server. The server's
        // answer hides the assessment row.
        user.test = false;
        save(user);
        RecyclerView list = home();
        ImageView msg = (ImageView) row(list, 0).findViewById(R.id.msg_iv);
        assertEquals(R.drawable.home_fragment2_msg_iv_new, shadowOf(msg.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.assessment_rl).getVisibility());
    }

    /** A page that reports changed home data (after paying) has the home tab ask the server again. */
    @Test
    public void changedHomeDataIsFetchedAgain() {
        User user = logIn(CommUtils.getMac());
        save(user);
        RecyclerView list = home();
        // Marks messages read on the server only. The home tab keeps the unread icon until it is
        // told to refresh.
        NetService.getInstance().getUserAPI().markReadAll(user.token, user.id).toBlocking().first();
        DataCenter.getInstance().notifyHomeDataChange();
        idle(2);
        ImageView msg = (ImageView) row(list, 0).findViewById(R.id.msg_iv);
        assertEquals(R.drawable.home_fragment2_ms_iv_old, shadowOf(msg.getDrawable()).getCreatedFromResId());
    }

    /** A page that sends the user to the short-term products shows the products tab. */
    @Test
    public void goingToTheShortTermProductsShowsTheProductsTab() {
        MainActivity main = open(new Intent().setClassName("com.tm.jhj", MainActivity.class.getName()));
        DataCenter.getInstance().notifyGotoShortProduct();
        idle(1);
        // Page 1 of the main pager is the products tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.activity_main_content)).getCurrentItem());
        assertTrue(main.findViewById(R.id.activity_main_bottom_tab_personal).isSelected());
    }

    /** A hot product that the server adds later shows among the products; the panel stays last. */
    @Test
    public void aHotProductAddedLaterShowsAmongTheProducts() {
        RecyclerView list = home();
        started();
        ViewPager pager = ((Activity) list.getContext()).findViewById(R.id.activity_main_content);
        HomeFragment2 home = (HomeFragment2) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        home.onRecommendSuccess(new ArrayList<>(Collections.singletonList(JSON.parseObject(
                "{\"id\":104,\"name\":\"惠年盈 12个月\",\"duration\":1,\"durationType\":\"Y\"}", Product.class))));
        idle(1);
        // One added product makes four product rows plus the four fixed rows. The new product is
        // at row 5, the date at 6 and the panel at 7.
        assertEquals(4 + 4, list.getAdapter().getItemCount());
        assertEquals("惠年盈 12个月", texts(row(list, 5)).get(0));
        assertTrue(((TextView) row(list, 6).findViewById(R.id.dateview)).getText().toString().startsWith("数据截止："));
        assertEquals(View.VISIBLE, row(list, 7).findViewById(R.id.data_table_layout).getVisibility());
    }

    /** A token the server no longer takes (the same device logged in again) ends in 401. */
    @Test
    public void aStaleTokenClearsTheUserAndOpensLogin() {
        // The second login from the same mac replaces the token, so the saved one is refused with
        // 401.
        save(logIn(CommUtils.getMac()));
        logIn(CommUtils.getMac());
        home();
        assertEquals(-1, App.getInstance().mUser.id);
        assertEquals(-1, ((User) Cache.getUserBaseInfo().get("user")).id);
        assertTrue(started().contains(LoginActivity.class.getName()));
    }

    /** A login on another device since ends in 406. */
    @Test
    public void aLoginElsewhereOpensLoginByCode() {
        save(logIn(CommUtils.getMac()));
        // A login from a different mac makes the saved token answer 406 instead.
        logIn("0a:00:00:00:00:99");
        home();
        assertEquals(-1, App.getInstance().mUser.id);
        assertTrue(started().contains(LoginByCodeActivity.class.getName()));
    }

    /** MainActivity with its home tab shown and answered; returns the home list. */
    private static RecyclerView home() {
        MainActivity main = open(new Intent().setClassName("com.tm.jhj", MainActivity.class.getName()));
        // Two idle rounds let the home requests answer before the list is read.
        idle(2);
        ViewPager pager = main.findViewById(R.id.activity_main_content);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
    }


    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The screens started so far, by class name, taken from the queue. */
    private static List<String> started() {
        List<String> out = new ArrayList<>();
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            out.add(i.getComponent().getClassName());
        }
        return out;
    }

    /** Logs the seed user in on the server from a device with this mac. */
    private static User logIn(String mac) {
        // The password is sent in the form SignBean gives it, as the login screen sends it.
        return NetService.getInstance().getUserAPI()
                .login(MOBILE, SignBean.create().withPassword("123456").password, mac)
                .toBlocking().first().data;
    }

    /** Keeps the user as LoginPresenter does after a login. */
    private static void save(User user) {
        // Memory, DataCenter and the cache all hold the user, the cache with the current time.
        App.getInstance().mUser = user;
        DataCenter.getInstance().setUser(user);
        Cache.saveUserBaseInfo(user, System.currentTimeMillis());
    }
}
