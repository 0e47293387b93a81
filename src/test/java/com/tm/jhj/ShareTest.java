/*
 * Checks sharing from the invite web page. The page's JavaScript interface, reached through
 * WebRun's injs, hands the share data to WebActivity. That makes the title share button visible,
 * and tapping it opens CustomShareActivity. Each sheet button hands its params to the ShareSDK
 * platform, where the last shared params are read back. The copy button puts the link on the
 * clipboard instead. When the data requires login and nobody is logged in, the page first starts
 * the login screen for a result. It reloads after the login returns and only then offers the
 * sheet.
 */
package com.tm.jhj;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.ui.activity.CustomShareActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a page through the share sheet, and logging in first when the share needs it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends WebRun {

    private static final String INVITE = "https://m.finance.example/hjlc-api/hjlc/html/activity/invite.html";

    @Test
    public void theSheetSharesEachPlatformsOwnLinkAndCopiesTheLast() {
        logIn("13800138000");
        WebActivity page = open(intent(WebActivity.class).putExtra("type", 0).putExtra("url", INVITE));
        WebView view = page.findViewById(R.id.webview);
        View shareButton = page.findViewById(R.id.title_right_button);
        // The share button stays hidden until the page has sent share data.
        assertEquals(View.GONE, shareButton.getVisibility());
        WebActivity.JavaScriptInterface js = injs(view);
        // Each platform entry has its own shareUrl. WeChat's ends in an empty recommendCode, which
        // the app completes with the logged-in mobile, giving "...recommendCode=13800138000".
        js.shareArray("{\"isLogin\":true,\"imgUrl\":\"https://m.finance.example/i.png\",\"platform\":["
                + "{\"app\":1,\"title\":\"微信\",\"desc\":\"d\",\"shareUrl\":\"https://m.finance.example/r?recommendCode=\"},"
                + "{\"app\":3,\"title\":\"QQ\",\"desc\":\"d\",\"shareUrl\":\"https://m.finance.example/qq\"},"
                + "{\"app\":2,\"title\":\"朋友圈\",\"desc\":\"d\",\"shareUrl\":\"https://m.finance.example/moments\"},"
                + "{\"app\":4,\"title\":\"微博\",\"desc\":\"d\",\"shareUrl\":\"https://m.finance.example/weibo\"},"
                + "{\"app\":5,\"title\":\"复制\",\"desc\":\"d\",\"shareUrl\":\"https://m.finance.example/copy\"}]}");
        idle(1);
        assertEquals(View.VISIBLE, shareButton.getVisibility());
        // A dialog shows once the data arrives, and the share-guide flag in Cache reads false.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Cache.isShowShareGuide());
        tap(shareButton);
        Intent sheet = nextStarted();
        assertEquals(CustomShareActivity.class.getName(), sheet.getComponent().getClassName());

        // The three arrays go by index: the button, the platform it shares to and the link that
        // platform must get.
        int[] buttons = {R.id.wechat, R.id.tencent, R.id.wechat_comment, R.id.sina};
        String[] platforms = {Wechat.NAME, QQ.NAME, WechatMoments.NAME, SinaWeibo.NAME};
        String[] links = {"https://m.finance.example/r?recommendCode=13800138000", "https://m.finance.example/qq",
                "https://m.finance.example/moments", "https://m.finance.example/weibo"};
        for (int i = 0; i < buttons.length; i++) {
            // Each tap finishes the sheet, so the sheet is opened again from the same intent for
            // every button.
            CustomShareActivity share = open(sheet);
            tap(share.findViewById(buttons[i]));
            idle(1);
            assertTrue(share.isFinishing());
            List<Platform.ShareParams> shared = ShareSDK.getPlatform(platforms[i]).getSharedParams();
            Map<String, Object> sent = shared.get(shared.size() - 1).toMap();
            // The QQ params carry the link as titleUrl, and the other platforms carry it as url.
            assertEquals(platforms[i], links[i], sent.get(QQ.NAME.equals(platforms[i]) ? "titleUrl" : "url"));
        }
        CustomShareActivity share = open(sheet);
        tap(share.findViewById(R.id.copy));
        idle(1);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.finance.example/copy", clipboard.getText().toString());
        // The server counted five shares, one per tap: four platforms plus the copy.
        assertEquals(5, server.sharesSent("1"));
    }

    @Test
    public void aShareThatNeedsLoginLogsInFirst() {
        // Gesture info is saved for the mobile that logs in later in this test.
        Cache.saveGestureInfo(new GestureInfo(true, "13800138001", "12369"));
        // A controller is kept, so the page can be paused, stopped and restarted around the login
        // like a covered screen.
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class,
                intent(WebActivity.class).putExtra("type", 0).putExtra("url", INVITE)).setup();
        WebActivity page = screen.get();
        WebView view = page.findViewById(R.id.webview);
        pageLoaded(view, "邀请好友");
        // This form lists platforms by number only. Its shareUrl ends in an empty mobile, which
        // the app completes after login.
        String invite = "{\"isLogin\":true,\"title\":\"邀请好友\",\"desc\":\"d\",\"shareUrl\":\"https://m.finance.example/r?mobile=\","
                + "\"platform\":[1,2,3,4]}";
        ((WebActivity.JavaScriptInterface) injs(view)).share(invite);
        idle(1);
        tap(page.findViewById(R.id.title_right_button));
        // With nobody logged in, the share button starts login for a result, with the page's own
        // request code.
        ShadowActivity.IntentForResult toLogin = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        assertEquals(WebActivity.REQUEST_CODE_GO_TO_LOGIN, toLogin.requestCode);

        screen.pause().stop();
        LoginActivity login = open(toLogin.intent);
        type(login, R.id.name_input, "13800138001");
        type(login, R.id.pwd_input, "123456");
        tap(login.findViewById(R.id.login_btn));
        idle(2);
        assertTrue(login.isFinishing());
        // The login's result code is delivered to the page as its activity result before the page
        // resumes.
        shadowOf(page).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        screen.restart().resume();
        // The page, loaded again for the logged-in user, offers its share again.
        pageLoaded(view, "邀请好友");
        ((WebActivity.JavaScriptInterface) injs(view)).share(invite);
        idle(1);

        tap(page.findViewById(R.id.title_right_button));
        Intent sheet = nextStarted();
        assertEquals(CustomShareActivity.class.getName(), sheet.getComponent().getClassName());
        CustomShareActivity share = open(sheet);
        tap(share.findViewById(R.id.wechat));
        idle(1);
        List<Platform.ShareParams> shared = ShareSDK.getPlatform(Wechat.NAME).getSharedParams();
        // The WeChat link now ends with the mobile that logged in.
        assertEquals("https://m.finance.example/r?mobile=13800138001", shared.get(shared.size() - 1).toMap().get("url"));
    }
}
