package com.tm.jhj;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the web-page tests share (the server's pages are not served here, so a WebView only
 * records what it loads): the URL a WebView loaded, its `injs` bridge called as the page would,
 * and the page's load events with the title the page would have.
 */
@Config(shadows = WebRun.PageTitles.class)
public abstract class WebRun extends AppRun {

    /** A WebView whose page has the title a test gave its URL (Robolectric's would be the URL). */
    @Implements(WebView.class)
    public static class PageTitles extends ShadowWebView {
        /**
         * This map is static and nothing here clears it, so titles stay for later tests. A later
         * put for the same URL replaces the title.
         */
        static final Map<String, String> TITLES = new HashMap<>();

        @Implementation
        @Override
        protected String getTitle() {
            // The lookup is keyed by the original URL, which is what pageLoaded records.
            String title = TITLES.get(getOriginalUrl());
            // A URL no test titled keeps Robolectric's title.
            return title != null ? title : super.getTitle();
        }
    }

    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Logs in through the login screen with the seed users' password. */
    protected static void logIn(String mobile) {
        LoginActivity login = open(intent(LoginActivity.class));
        type(login, R.id.name_input, mobile);
        type(login, R.id.pwd_input, "123456");
        tap(login.findViewById(R.id.login_btn));
        idle(2);
        // The login counts only if the app's user now has the typed mobile.
        assertEquals(mobile, App.getInstance().mUser.mobile);
        // Clearing the started screens lets the caller's next nextStarted() see only what happens
        // after the login.
        drain();
    }


    /** Forgets the screens started so far. */
    protected static void drain() {
        // The empty body is deliberate: each call takes one started screen until none are left.
        while (nextStarted() != null) {
        }
    }

    protected static Fragment tab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.activity_main_content);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    protected static String loaded(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T injs(WebView view) {
        // "injs" is the name the bridge is looked up under. The caller picks the type, so a wrong
        // one fails with a ClassCastException where it is assigned.
        return (T) shadowOf(view).getJavascriptInterface("injs");
    }

    protected static WebViewClient client(WebView view) {
        return shadowOf(view).getWebViewClient();
    }

    /** The page last loaded starts and finishes loading, titled so, as the WebView reports it. */
    protected static void pageLoaded(WebView view, String title) {
        String url = loaded(view);
        // The title is recorded before the events, so a client that reads getTitle() in
        // onPageFinished sees it.
        PageTitles.TITLES.put(url, title);
        client(view).onPageStarted(view, url, null);
        client(view).onPageFinished(view, url);
        idle(1);
    }

    /** Follows a link on the page, as the WebView asks its client. */
    protected static void follow(WebView view, String url, String title) {
        // The client's answer is ignored. pageLoaded then uses the WebView's last loaded URL, so
        // url counts only if the client loaded it. Otherwise the previous page gets the new title.
        client(view).shouldOverrideUrlLoading(view, url);
        pageLoaded(view, title);
    }
}
