/*
 * Tests a tab of the transfer zone and the transfer screen it leads to, with every check on the
 * server side made through the app's own NetService. logIn fetches the seed user from the server
 * and stores it where the app looks for it; zone hosts TransferZoneFragment alone in a bare
 * FragmentActivity; confirm fills in and sends the transfer form; transferable asks the server how
 * much of holding 4001 can still be transferred. Type 0 of the zone is the transferable list, type
 * 1 the list of transfers under way.
 */
package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.TransferActivity;
import com.tm.jhj.ui.fragment.TransferZoneFragment;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tab of the transfer zone (TransferZoneFragment, which nothing hosts here) and,
 * from its transfer button, the transfer screen that puts part of a holding up for transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends AppRun {

    @Test
    public void zoneListsTheTransferableHoldingWhoseTransferGoesUnderWay() {
        User user = logIn();
        FragmentActivity host = zone(0, new BigDecimal("10000.00"));
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        // A summary row sits at position 0, then one row per holding: one transferable holding
        // makes 2 items.
        assertEquals(1 + 1, rows.getAdapter().getItemCount());
        // The money passed to zone, 10000.00, is shown in the summary row with grouping and two
        // decimals.
        assertEquals("10,000.00", text(row(rows, 0), R.id.amount));
        assertEquals("可转让总金额(元)", text(row(rows, 0), R.id.amount_lable));
        View holding = row(rows, 1);
        assertEquals("惠年盈 12个月", text(holding, R.id.title_name));
        assertEquals("1,080.00", text(holding, R.id.value_1_row_2_col));

        // The row's button starts TransferActivity for a result, with request code 100 and the
        // holding id as the transfer_id extra.
        tap(holding.findViewById(R.id.tansfer_btn));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals("4001", started.intent.getStringExtra("transfer_id"));
        TransferActivity transfer = open(started.intent);
        assertEquals("10,000.00", text(transfer, R.id.value_invest_amount));
        assertEquals("1,000.00", text(transfer, R.id.value_mini_invest_amount));
        assertEquals("7天", text(transfer, R.id.transfer_tranfer_peroid_value));
        assertEquals("1.5%", text(transfer, R.id.discount_scale_index_2));
        SeekBar scale = transfer.findViewById(R.id.sb_discont_scale);
        // Dragging the discount bar to its maximum must show 2% as the chosen scale.
        scale.setProgress(scale.getMax());
        assertEquals("2%", text(transfer, R.id.transfer_discountScale_value));

        // Transferring 4000 of the 10000 succeeds: a toast with the transfer number, RESULT_OK for
        // the zone, and the screen finishes.
        confirm(transfer, "4000");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("转让成功，转让编号：T"));
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        assertTrue(transfer.isFinishing());

        // The under-way tab is given 4000.00, the amount just moved; the new transfer is its last
        // row.
        RecyclerView underWay = zone(1, new BigDecimal("4000.00")).findViewById(R.id.recyclerView);
        View moved = row(underWay, underWay.getAdapter().getItemCount() - 1);
        assertEquals("4,000.00", text(moved, R.id.value_1_row_1_col));
        // The expected period runs from today to seven days on, the 7-day transfer period the
        // screen showed.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 7);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(Calendar.getInstance().getTime()) + " - " + day.format(end.getTime()),
                text(moved, R.id.value_2_row_1_col));
        // What is left to transfer is 10000 - 4000 = 6000.00 on the server.
        assertEquals(new BigDecimal("6000.00"), transferable(user));
    }

    @Test
    public void aTransferAboveWhatCanBeTransferredIsRefused() {
        User user = logIn();
        // Read first so the refusal can be shown to leave the server's figure unchanged.
        BigDecimal before = transferable(user);
        TransferActivity transfer = open(new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)
                .putExtra("transfer_id", "4001"));
        // The all button fills the input with the whole transferable amount, written without
        // grouping.
        tap(transfer.findViewById(R.id.all_transfer_btn));
        assertEquals(before.toPlainString(), ((EditText) transfer.findViewById(R.id.transfer_amount_input)).getText().toString());

        // 20000 is above what can be transferred: the screen refuses with a toast, stays open, and
        // the server amount does not move.
        confirm(transfer, "20000");
        assertEquals("转让金额超过可转让金额", ShadowToast.getTextOfLatestToast());
        assertFalse(transfer.isFinishing());
        assertEquals(before, transferable(user));
    }

    /** Enters the amount and the pay password, agrees to the terms and confirms. */
    private static void confirm(TransferActivity transfer, String amount) {
        type(transfer.findViewById(R.id.transfer_amount_input), amount);
        type(transfer.findViewById(R.id.transfer_pay_pwd_input), "654321");
        check(transfer.findViewById(R.id.checkBox1), true);
        tap(transfer.findViewById(R.id.sure_transfer_btn));
        // Lets the request sent by the confirm button and its answer run before the caller
        // asserts.
        idle(1);
    }

    /** The zone tab of the type, in an activity of its own, with its first page answered. */
    private static FragmentActivity zone(int type, BigDecimal money) {
        // setup takes the activity through create, start and resume, so commitNow can add the
        // fragment at once and its view exists before the first page is asked for.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TransferZoneFragment.newInstance(type, money)).commitNow();
        // Lets the tab's first page request come back and fill the list.
        idle(1);
        return host;
    }

    private static BigDecimal transferable(User user) {
        // toBlocking().first() waits for the first answer, so the figure is the server's current
        // one, not a cached value.
        return NetService.getInstance().getProductAPI().transferInfo("4001", user.id, user.token)
                .toBlocking().first().data.canTransferAmount;
    }


    /**
     * Reads a TextView inside a list row; the overload below reads one from an activity.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The seed partner logged in on the server and kept as LoginPresenter keeps it. */
    private static User logIn() {
        // The password is signed through SignBean and sent with the device MAC from CommUtils, as
        // the login screen's request would be.
        User user = NetService.getInstance().getUserAPI()
                .login("13800138000", SignBean.create().withPassword("123456").password, CommUtils.getMac())
                .toBlocking().first().data;
        // The user is put in all three places the screens read it from: App, DataCenter and the
        // Cache, stamped with the current time.
        App.getInstance().mUser = user;
        DataCenter.getInstance().setUser(user);
        Cache.saveUserBaseInfo(user, System.currentTimeMillis());
        return user;
    }
}
