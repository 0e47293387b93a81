/*
 * Covers the older purchase and bank-card screens. signInOld puts a user into APPlication and the
 * preferences. product fetches a product row straight from the server's QueryProduct endpoint and
 * parses it into the bean the screens take as an extra. The tests then step through intents,
 * dialogs, toasts and a popup window. The purchase test reloads the product after paying, so the
 * drop in the amount left to sell can be checked against the amount paid.
 */
package com.tm.jhj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tm.jhj.activity.AgreementActivity;
import com.tm.jhj.activity.BangActivity;
import com.tm.jhj.activity.BankActivity;
import com.tm.jhj.activity.CardActivity;
import com.tm.jhj.activity.RecommendDetailActivity;
import com.tm.jhj.activity.RecommendIntroduceActivity;
import com.tm.jhj.activity.RecommendIntroduceBannerInActivity;
import com.tm.jhj.activity.RecommendPayActivity;
import com.tm.jhj.activity.RecommendPayStustActivity;
import com.tm.jhj.activity.RecommendPurchaseActivity;
import com.tm.jhj.bean.Product;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.PreferencesUtils;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Older-version screens (net.webUtil): buying a product natively and binding and unbinding a
 * bank card, against the stand-in. The buyer is seed user 13800138000 (id
 * 10001, card 招商银行 …5678); the card binder is 13800138002 (id 10003, no card, no real name).
 */
@RunWith(RobolectricTestRunner.class)
public class OldBuyTest extends AppRun {

    /** The user as the old login (UserLogin) leaves it: in APPlication and in the preferences. */
    static void signInOld(String userid, String mobile, String name, String idCard) {
        // Identity fields go on the User, while the mobile, a fixed password and the id go into
        // preferences under cellphone, passwordLogin and userid.
        User user = new User();
        user.setUserid(userid);
        user.setMobile(mobile);
        user.setUsername(name);
        user.setIdentificationcode(idCard);
        APPlication.getApplication().setUser(user);
        PreferencesUtils.putString(APPlication.getApplication(), "cellphone", mobile);
        PreferencesUtils.putString(APPlication.getApplication(), "passwordLogin", "123456");
        PreferencesUtils.putString(APPlication.getApplication(), "userid", userid);
    }

    /** The product as the old product list hands it on: one row of QueryProduct's answer. */
    static Product product(String productid) throws Exception {
        // Posts a JSON array holding one object with the product id, then parses the first element
        // of the answer's data array as a Product; an empty data array makes getString(0) fail.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + webUtil.QueryProduct).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("[{\"productid\":\"" + productid + "\"}]").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return JSON.parseObject(JSON.parseObject(body).getJSONArray("data").getString(0), Product.class);
        }
    }

    static Intent screen(Class<? extends Activity> type) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), type.getName());
    }

    /**
     * This does not wait: if nothing was started, next is null and getComponent throws.
     */
    static Intent started(Class<? extends Activity> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    /** The purchase screen for product 101 with the amount typed and "next" pressed. */
    static Activity purchase(String amount) throws Exception {
        // The buyer is signed in here, so a test that calls purchase needs no separate sign-in.
        signInOld("10001", "13800138000", "张三", "110101199001011234");
        Activity purchase = open(screen(RecommendPurchaseActivity.class).putExtra("product", product("101")));
        type(purchase, R.id.ed_gmje, amount);
        tap(purchase.findViewById(R.id.btn_next));
        return purchase;
    }

    @Test
    public void buyingAProductPaysWithTheBoundCardAndTheSmsCode() throws Exception {
        signInOld("10001", "13800138000", "张三", "110101199001011234");
        Activity introduce = open(screen(RecommendIntroduceActivity.class).putExtra("product", product("101")));
        assertEquals("新手标 7天", text(introduce, R.id.title));
        assertEquals("立即购买", text(introduce, R.id.btn_buy));
        tap(introduce.findViewById(R.id.rel_detail));
        // The detail screen shows the product id in tv2.
        assertEquals("101", text(open(started(RecommendDetailActivity.class)), R.id.tv2));
        tap(introduce.findViewById(R.id.btn_buy));
        idle(1);
        Activity purchase = open(started(RecommendPurchaseActivity.class));
        // The amount left to sell is kept as text, to compare with a reload after paying.
        String left = text(purchase, R.id.tv_keshou);
        assertEquals("招商银行(尾号5678)", text(purchase, R.id.tv_bank));

        tap(purchase.findViewById(R.id.tv_private));
        Activity agreement = open(started(AgreementActivity.class));
        tap(agreement.findViewById(R.id.txt_service));
        // The agreement's service link opens the web screen with this title extra.
        assertEquals("投资须知", started(WebViewHorizontal.class).getStringExtra("title"));

        type(purchase, R.id.ed_gmje, "1000");
        tap(purchase.findViewById(R.id.btn_next));
        Activity pay = open(started(RecommendPayActivity.class));
        // Two looper runs let the payment screen's SMS request finish, so the server holds a code
        // for the number.
        idle(2);
        type(pay, R.id.et_check, server.lastSmsCode("13800138000"));
        tap(pay.findViewById(R.id.sign_in_button));
        idle(1);
        Activity result = open(started(RecommendPayStustActivity.class));
        assertEquals("新手标 7天", text(result, R.id.tv_name));
        assertEquals("1000.0元", text(result, R.id.tv_money));
        // Only digits and points are kept from both texts, and the old figure minus the new one
        // must be the 1000 just paid; for example, 5000 before and 4000 after give 1000.
        double sold = Double.parseDouble(left.replaceAll("[^0-9.]", ""))
                - Double.parseDouble(text(open(screen(RecommendPurchaseActivity.class).putExtra("product", product("101"))), R.id.tv_keshou).replaceAll("[^0-9.]", ""));
        assertEquals(1000, sold, 0.001);

        // The banner variant is opened with only the product code; its sold share and an enabled
        // buy button are checked.
        Activity banner = open(screen(RecommendIntroduceBannerInActivity.class).putExtra("code", "101"));
        assertEquals("立即购买", text(banner, R.id.btn_buy));
        assertEquals("已出售  98.20%", text(banner, R.id.tv_sale));
        assertTrue(banner.findViewById(R.id.btn_buy).isEnabled());
    }

    /** The calculator gives the interest of an amount, and answers a lone point with a notice. */
    @Test
    public void theCalculatorGivesTheInterestAndRefusesALonePoint() throws Exception {
        signInOld("10001", "13800138000", "张三", "110101199001011234");
        Activity introduce = open(screen(RecommendIntroduceActivity.class).putExtra("product", product("101")));
        // The calculator dialog turns 10000 into 23.01 interest for this product; a lone point is
        // answered with a toast instead of a result.
        tap(introduce.findViewById(R.id.btn_calculate));
        Dialog calculator = ShadowDialog.getLatestDialog();
        type(calculator.findViewById(R.id.et_1), "10000");
        tap(calculator.findViewById(R.id.btn_ok));
        assertEquals("23.01", ((TextView) calculator.findViewById(R.id.tv_bottom2)).getText().toString());
        type(calculator.findViewById(R.id.et_1), ".");
        tap(calculator.findViewById(R.id.btn_ok));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseAboveWhatIsLeftToSellIsRefused() throws Exception {
        // 20000 is more than product 101 has left, so only a toast follows and no payment screen
        // starts.
        purchase("20000");
        assertEquals("超过可售金额", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** Five wrong codes are told one by one; the sixth ends the payment as failed. */
    @Test
    public void wrongPaymentCodesAreRefusedAndTheSixthFailsThePayment() throws Exception {
        Activity purchase = purchase("1000");
        Activity pay = open(started(RecommendPayActivity.class));
        idle(2);
        // Whichever of 111111 and 000000 differs from the sent code.
        type(pay, R.id.et_check, server.lastSmsCode("13800138000").equals("000000") ? "111111" : "000000");
        // Each of the first five tries only toasts and starts nothing; the sixth shows a dialog,
        // whose ok button finishes the payment screen and starts the result screen with stust
        // false.
        for (int i = 0; i < 5; i++) {
            tap(pay.findViewById(R.id.sign_in_button));
            idle(1);
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
        tap(pay.findViewById(R.id.sign_in_button));
        idle(1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(pay.isFinishing());
        Intent failed = started(RecommendPayStustActivity.class);
        assertFalse(failed.getBooleanExtra("stust", true));
        Activity result = open(failed);
        tap(result.findViewById(R.id.sign_in_button));
        // The failed result's button closes it, while the purchase screen beneath stays open.
        assertTrue(result.isFinishing());
        assertFalse(purchase.isFinishing());
    }

    @Test
    public void aBankCardIsBoundWithTheSmsCodeAndUnbound() {
        signInOld("10003", "13800138002", "null", "null");
        // Being static, the flag keeps its value between tests that share the class.
        CardActivity.isFistEnter = false; // as in a new process: the first entry without a card opens BangActivity
        ActivityController<CardActivity> cards = Robolectric.buildActivity(CardActivity.class, screen(CardActivity.class)).setup();
        idle(1);
        Intent toBang = started(BangActivity.class);
        Activity bang = open(toBang);
        type(bang, R.id.txt_name, "王五");
        type(bang, R.id.txt_sfz, "110101199303031234");
        type(bang, R.id.ed_phone, "13800138002");
        type(bang, R.id.ed_cardcode, "6222020200998877");
        tap(bang.findViewById(R.id.txt_sex));
        // The sex selector is a popup window; tapping its woman row is stored on the user as F.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rel_woman));
        tap(bang.findViewById(R.id.rel_card));
        Intent toBank = started(BankActivity.class);
        Activity bank = open(toBank);
        ListView banks = bank.findViewById(R.id.mListView);
        tap(row(banks, 1));
        // The bank screen's result code and intent are handed to bang by receiveResult, with the
        // intent that started the bank screen as the request; the second bank row is 工商银行.
        shadowOf(bang).receiveResult(toBank, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("工商银行", text(bang, R.id.ed_bank));

        tap(bang.findViewById(R.id.btn_next));
        idle(2);
        // Next sends an SMS and shows a code dialog, where the code read from the server is typed
        // and confirmed.
        Dialog code = ShadowDialog.getLatestDialog();
        EditText field = code.findViewById(R.id.et_edit);
        type(field, server.lastSmsCode("13800138002"));
        tap(code.findViewById(R.id.btn_ok));
        idle(2);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bang.isFinishing());
        // Binding also stores the typed name and the chosen sex on the user.
        assertEquals("王五", APPlication.getApplication().getUser_2().getUsername());
        assertEquals("F", APPlication.getApplication().getUser_2().getSex());

        // Pausing and resuming the card screen reloads its list after the binding.
        cards.pause().resume();
        idle(1);
        ListView list = cards.get().findViewById(R.id.mListView);
        assertEquals(1, list.getAdapter().getCount());
        // getView builds the first row directly; its tail 8877 is the last four digits of the
        // typed card number.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_title2);
        assertEquals("工商银行(尾号8877)", row.getText().toString());
        // The row's btn_cz unbinds the card, and after the answer the list is empty.
        tap(row(list, 0).findViewById(R.id.btn_cz));
        idle(2);
        assertEquals(0, list.getAdapter().getCount());
    }
}
