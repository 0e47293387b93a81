/*
 * Drives WebActivity and the screens around it in Robolectric, where a WebView records what it is
 * asked to load but renders nothing. Tests check the URL each WebView loaded, call the page's injs
 * bridge directly as a page script would, and feed page events through WebRun's pageLoaded and
 * follow. They cover the product list tab, the guards and sharing around buying, the risk
 * assessment's result reaching MainActivity, the URL each WebActivity type builds, bridge calls
 * that start other screens, the error pages, PdfViewerActivity's downloaded file, and the
 * depository account prompt. Some tests first log in a seed user through the login screen.
 */
package com.tm.jhj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.User;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.CustomShareActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.PdfViewerActivity;
import com.tm.jhj.ui.activity.PersonalActivity;
import com.tm.jhj.ui.activity.SetbackAccountTypeActivity;
import com.tm.jhj.ui.activity.TransferActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product list, buying, the assessment, WebActivity, PDFs, the depository account. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends WebRun {

    /**
     * Expected finance URLs are built on this prefix, trailing double slash included, so they must
     * equal the activity's URLs character for character.
     */
    private static final String FINANCE = "https://m.finance.example//";

    @Test
    public void productListOpensProductPagesInWebActivity() {
        MainActivity main = open(intent(MainActivity.class));
        // The personal tab is pager page 1, which holds the product list WebView read below
        // through tab(main, 1).
        tap(main.findViewById(R.id.activity_main_bottom_tab_personal));
        idle(1);
        // Forgets what MainActivity started while opening, so the next started screen is the one
        // the detail link opens.
        drain();
        WebView list = tab(main, 1).getView().findViewById(R.id.webView);
        assertEquals("https://m.sample-host.example/hjlc-api/hjlc/html/product/lc_zh_list.html", loaded(list));
        // A link to another host stays in the list WebView (false); a product detail link is taken
        // over (true) and opened in a new WebActivity with that URL.
        assertFalse(client(list).shouldOverrideUrlLoading(list, "https://cdn.other.example/list.js"));
        String detail = "https://m.sample-host.example/hjlc-api/hjlc/html/product/lc_detail.html?id=101";
        assertTrue(client(list).shouldOverrideUrlLoading(list, detail));
        WebActivity page = open(nextStarted());
        assertEquals(detail, loaded(page.findViewById(R.id.webview)));
    }

    @Test
    public void buyingLogsInFirstGuardsThePaymentPagesAndSharesAfterPaying() {
        Cache.saveGestureInfo(new GestureInfo(true, "13800138000", "12369"));
        final List<Integer> changes = new ArrayList<>();
        // Records the kind of every DataCenter change so the cashier step can check for kind 2.
        DataCenter.getInstance().registerObserver((kind, params) -> changes.add(kind));
        // Built with a controller rather than open so the test can pause, stop, restart and resume
        // it around the login screen.
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class,
                intent(WebActivity.class).putExtra("type", 1).putExtra("id", "101")).setup();
        WebActivity page = screen.get();
        WebView view = page.findViewById(R.id.webview);
        pageLoaded(view, "产品详情");
        follow(view, FINANCE + "product/buy?id=101", "产品购买");
        // The title bar follows the title of the page last loaded.
        assertEquals("产品购买", title(page));
        // On the buy page the title bar's back button asks with a dialog instead of finishing the
        // screen.
        tap(page.findViewById(R.id.title_left_button));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        // The page asks for a logged-in buyer; back from the login, it is loaded again for him.
        injs(view, WebActivity.JavaScriptInterface.class).toLoginActivity();
        ShadowActivity.IntentForResult toLogin = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WebActivity.REQUEST_CODE_GO_TO_LOGIN, toLogin.requestCode);
        assertEquals("from_vebview", toLogin.intent.getStringExtra("from_where"));
        // Pausing and stopping the page stands for the login screen covering it; restart and
        // resume after the result are what trigger the reload checked below.
        screen.pause().stop();
        LoginActivity login = open(toLogin.intent);
        type(login, R.id.name_input, "13800138000");
        type(login, R.id.pwd_input, "123456");
        tap(login.findViewById(R.id.login_btn));
        idle(2);
        assertTrue(login.isFinishing());
        // The page receives the login screen's result code with the request code it used,
        // REQUEST_CODE_GO_TO_LOGIN.
        shadowOf(page).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        screen.restart().resume();
        // Exactly one reload, on the product detail URL, and the bridge now reports the logged-in
        // user's id.
        assertEquals(1, shadowOf(view).getReloadInvocations());
        assertEquals(FINANCE + "product/detail?id=101&type=hjlc", loaded(view));
        assertEquals("10001", injs(view, WebActivity.JavaScriptInterface.class).getUserId());

        // Reaching the cashier is expected to make a DataCenter change of kind 2.
        follow(view, FINANCE + "pay/cashier?id=101", "收银台");
        assertTrue(changes.contains(2));
        // Even with history to go back to, the back key on the cashier page only shows a dialog:
        // goBack is never called.
        shadowOf(view).setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, shadowOf(view).getGoBackInvocations());
        ShadowDialog.getLatestDialog().dismiss();

        follow(view, FINANCE + "pay/success?id=101", "提交成功");
        // The share data is handed over first; showShareViewWithPayed then starts
        // CustomShareActivity carrying it as shareArray.
        injs(view, WebActivity.JavaScriptInterface.class).shareArrayWithPayed(
                "{\"isLogin\":true,\"platform\":[{\"app\":1,\"title\":\"我买了\",\"shareUrl\":\"https://m.finance.example/p\"}]}");
        injs(view, WebActivity.JavaScriptInterface.class).showShareViewWithPayed();
        Intent share = nextStarted();
        assertEquals(CustomShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.hasExtra("shareArray"));
        // On the success page the back key finishes the screen with no dialog.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void assessmentFromHomeSetsTheResultThatMainTakes() {
        // This seed user's home list shows the assessment prompt in row 1.
        logIn("13800138001");
        MainActivity main = open(intent(MainActivity.class));
        idle(1);
        RecyclerView list = tab(main, 0).getView().findViewById(R.id.recyclerView);
        // Scrolling lays out row 1 so its view holder can be found.
        list.scrollToPosition(1);
        idle(1);
        View buttons = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.assessment_rl).getVisibility());
        // Forgets earlier starts so the next started activity is the one the assessment button
        // starts.
        drain();
        tap(buttons.findViewById(R.id.go_to_assessment));
        ShadowActivity.IntentForResult toAssess = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.AssessmentRequestCode, toAssess.requestCode);
        WebActivity page = open(toAssess.intent);
        assertEquals("https://m.lending.example/hjlc-api/hjlc/html/riskAssessment/riskAssessment.html",
                loaded(page.findViewById(R.id.webview)));

        // A result from the page makes WebActivity return RESULT_OK with isUpdateAssessment set,
        // and marks the cached user's test flag.
        injs(page.findViewById(R.id.webview), WebActivity.JavaScriptInterface.class).assessResult("稳健型");
        idle(1);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertTrue(result.getBooleanExtra(MainActivity.isUpdateAssessment, false));
        assertTrue(((User) Cache.getUserBaseInfo().get("user")).test);
        // Handing that result to MainActivity hides the assessment row.
        shadowOf(main).receiveResult(toAssess.intent, Activity.RESULT_OK, result);
        idle(1);
        assertEquals(View.GONE, buttons.findViewById(R.id.assessment_rl).getVisibility());
    }

    @Test
    public void eachTypeLoadsItsPage() {
        // Each row pairs a type extra with the URL that type must load: types 0 and 2 load the url
        // extra as given, types 1 and 3 to 8 build a finance URL around the id (type 6 as orderId,
        // type 7 with an extra source), and type 9 uses neither.
        Object[][] pages = {
                {0, "https://m.finance.example/any.html"}, {2, "https://m.finance.example/any.html"},
                {1, FINANCE + "product/detail?id=42&type=hjlc"},
                {3, FINANCE + "transfer/detail?id=42&type=hjlc"},
                {4, FINANCE + "transfer/orderTransferDetail?id=42&type=hjlc"},
                {5, FINANCE + "transfer/transfer_detail?id=42&type=hjlc"},
                {6, FINANCE + "user/assetsDetail?orderId=42&type=hjlc"},
                {7, FINANCE + "product/directInvestDetail?id=42&type=hjlc&source=HJLC"},
                {8, FINANCE + "product/planProductDetail?id=42&type=hjlc"},
                {9, FINANCE + "user/myPlan"}};
        for (Object[] p : pages) {
            // Every type gets the same id and url extras, so only the type decides the URL.
            WebActivity page = open(intent(WebActivity.class).putExtra("type", (int) p[0]).putExtra("id", "42")
                    .putExtra("url", "https://m.finance.example/any.html"));
            assertEquals("type " + p[0], p[1], loaded(page.findViewById(R.id.webview)));
        }
    }

    @Test
    public void bridgeCallsAndLinksOpenTheirScreens() {
        WebActivity page = open(intent(WebActivity.class).putExtra("type", 6).putExtra("id", "4001"));
        WebView view = page.findViewById(R.id.webview);
        WebActivity.JavaScriptInterface js = injs(view, WebActivity.JavaScriptInterface.class);
        js.setWebViewTitle("我的资产");
        idle(1);
        assertEquals("我的资产", title(page));

        // A tel: link is taken over and handed to an ACTION_VIEW intent with the same URI.
        assertTrue(client(view).shouldOverrideUrlLoading(view, "tel:4000000000"));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());
        // A finance link loads in the same WebView and starts no screen.
        client(view).shouldOverrideUrlLoading(view, FINANCE + "user/records");
        assertEquals(FINANCE + "user/records", loaded(view));
        assertNull(nextStarted());

        js.toSetBackAccountActivity();
        assertEquals(SetbackAccountTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        js.transferAction("4002");
        Intent transfer = nextStarted();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("4002", transfer.getStringExtra("transfer_id"));
        js.downLoadEContract("https://m.finance.example/contract/4001.pdf");
        assertEquals(Uri.parse("https://m.finance.example/contract/4001.pdf"), nextStarted().getData());
        // toProductItem starts MainActivity on the product page and keeps this page open;
        // toPersonActivity, next, finishes it.
        js.toProductItem();
        Intent products = nextStarted();
        assertEquals(MainActivity.class.getName(), products.getComponent().getClassName());
        assertTrue(products.getBooleanExtra("finance_page", false));
        assertFalse(page.isFinishing());
        js.toPersonActivity();
        assertEquals(PersonalActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());

        WebActivity other = open(intent(WebActivity.class).putExtra("type", 9));
        // Going home starts MainActivity with main_page and FLAG_ACTIVITY_CLEAR_TOP, and finishes
        // the page.
        injs(other.findViewById(R.id.webview), WebActivity.JavaScriptInterface.class).gotoMainPage();
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("main_page", false));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(other.isFinishing());
    }

    @Test
    public void aFailedPageShowsTheAppsErrorPage() {
        WebActivity page = open(intent(WebActivity.class).putExtra("type", 1).putExtra("id", "101"));
        WebView view = page.findViewById(R.id.webview);
        // A host-lookup failure on the loaded URL shows the app's error.html; the loaded URL is
        // trimmed before comparing.
        client(view).onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", loaded(view));
        assertEquals("file:///android_asset/html/error.html", loaded(view).trim());
        // A connection failure on another URL shows error1.html instead.
        client(view).onReceivedError(view, -6, "net::ERR_CONNECTION_REFUSED", FINANCE + "product/detail");
        assertEquals("file:///android_asset/html/error1.html", loaded(view).trim());
        shadowOf(view).setCanGoBack(true);
        // With history, an unsupported-scheme failure makes the WebView go back once rather than
        // show an error page.
        client(view).onReceivedError(view, -10, "unknown scheme", "tel:4000000000");
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    @Test
    public void pdfIsDownloadedShownAndDeletedOnClose() {
        // A minimal two-page PDF built in memory; ISO-8859-1 turns each character into exactly one
        // byte.
        String pdf = "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R>> endobj\n4 0 obj <</Type /Page /Parent 2 0 R>> endobj\n"
                + "trailer <</Root 1 0 R>>\n%%EOF\n";
        // AppRun's server serves these bytes and returns the URL the bridge is given.
        String url = server.serveFile("contract-4001.pdf", pdf.getBytes(StandardCharsets.ISO_8859_1));
        WebActivity page = open(intent(WebActivity.class).putExtra("type", 6).putExtra("id", "4001"));
        injs(page.findViewById(R.id.webview), WebActivity.JavaScriptInterface.class).displayPdfFile(url, "借款协议");
        Intent viewer = nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());

        // setup opens the viewer, and idle(2) lets the download and the PDF loading finish.
        ActivityController<PdfViewerActivity> screen = Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup();
        idle(2);
        PdfViewerActivity pdfScreen = screen.get();
        // The download is kept in the cache directory under the MD5 of its URL.
        File cached = new File(pdfScreen.getCacheDir(), CommUtils.MD5(url));
        PDFView pdfView = pdfScreen.findViewById(R.id.pdfView);
        assertEquals(cached, pdfView.getFile());
        assertEquals(2, pdfView.getPageCount());
        assertEquals(View.GONE, pdfScreen.findViewById(R.id.loading).getVisibility());
        assertTrue(shows(pdfScreen.findViewById(R.id.header_view), "借款协议"));
        assertTrue(cached.exists());
        // Destroying the viewer deletes the cached file.
        screen.pause().stop().destroy();
        assertFalse(cached.exists());
    }

    @Test
    public void depositoryDialogOpensTheAccountPageThatReportsTheNewAccount() {
        // This seed user gets a prompt dialog when MainActivity opens.
        logIn("13800138002");
        MainActivity main = open(intent(MainActivity.class));
        idle(1);
        drain();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        tap(prompt.findViewById(R.id.confirm_btn));
        WebActivity page = open(nextStarted());
        WebView view = page.findViewById(R.id.webview);
        // The account page URL carries the logged-in user's id.
        assertEquals("https://m.finance.example/hjlc-api/user/openAccount?userId=10003", loaded(view));
        pageLoaded(view, "注册");
        // The title bar keeps the screen's own title rather than the page's.
        assertEquals("存管开户", title(page));

        // Reporting success marks both the user in App and the Cache as having an account, and
        // finishes the page.
        injs(view, WebActivity.JavaScriptInterface.class).openAccountSuccess(1);
        assertTrue(App.getInstance().mUser.openAccount);
        assertTrue(Cache.isOpenAccount());
        assertTrue(page.isFinishing());
    }

    /**
     * Casts the bridge to the type the test calls.
     */
    private static <T> T injs(View view, Class<T> type) {
        return type.cast(injs((WebView) view));
    }

    /**
     * Depth-first search for a TextView whose text equals text; a TextView is compared itself and
     * never searched inside.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        // The ViewGroup test in the loop condition ends the loop at once for a view that holds no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Text of the screen's title bar.
     */
    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.title_text)).getText().toString();
    }
}
