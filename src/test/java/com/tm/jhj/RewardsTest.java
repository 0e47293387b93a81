/*
 * Checks the rewards screen and settling rewards, with the seed partner logged in straight through
 * the user API. The rewards screen is filled from the reward detail and list. The settle button
 * opens a pay-password dialog, and the dialog's password grid triggers the settle request. The
 * result is checked through the started screen and the unfinished reward, fetched again from the
 * server. The failure and explanation screens are opened from hand-built intents. logIn must run
 * before any screen opens, because the screens read the user from App, DataCenter and Cache.
 */
package com.tm.jhj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.RewardsActivity;
import com.tm.jhj.ui.activity.SettleRewardActivity;
import com.tm.jhj.ui.activity.SettleRewardExplainActivity;
import com.tm.jhj.ui.activity.SettleRewardFailedActivity;
import com.tm.jhj.ui.activity.SettleRewardSuccessActivity;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My rewards, filled by the reward detail and list, and their settlement: the pay password
 * check, the password dialog, the settle request and its result screens; the settle explanation
 * and settle screens, which nothing opens, from their intents.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends AppRun {

    @Test
    public void settlingIsRefusedWithAWrongPayPasswordAndDoneWithTheRightOne() {
        User user = logIn();
        RewardsActivity rewards = open(intent(RewardsActivity.class));
        // Both totals are the seeded server values, formatted with two decimals.
        assertEquals("61.00", text(rewards, R.id.total_amount_value));
        assertEquals("96.00", text(rewards, R.id.interest_histtory_investment_value));
        ListView list = rewards.findViewById(R.id.list_view);
        // The count is taken before and after a refresh. It stays the same, so a refresh replaces
        // the rows instead of appending them.
        assertEquals(1 + 3 + 1, list.getAdapter().getCount());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The expected month is worked out the same way as the row: on the 1st of a month,
        // yesterday falls in the previous month.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(yesterday.getTime()),
                ((TextView) row(list, 1).findViewById(R.id.time_tv)).getText().toString());
        rewards.onRefresh();
        idle(1);
        assertEquals(1 + 3 + 1, list.getAdapter().getCount());

        // The first attempt uses a wrong pay password. It gives a toast, starts no screen and
        // leaves the full 61.00 unsettled on the server.
        GridPasswordView grid = payPasswordDialog(rewards);
        grid.setPassword("000000");
        idle(1);
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(61.00, unfinished(user), 0.001);

        // Each press shows a new dialog. With the right password the success screen opens and the
        // server's unfinished reward drops to 0.
        payPasswordDialog(rewards).setPassword("654321");
        idle(1);
        assertEquals(SettleRewardSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, unfinished(user), 0.001);
    }

    @Test
    public void failedSettlementShowsTheReasonAndGoesBackToTheRewards() {
        Activity failed = open(intent(SettleRewardFailedActivity.class)
                .putExtra(RewardsActivity.SETTLE_FAILED_RESAON, "当前不在结算时间内"));
        // The screen puts a prefix in front of the reason passed in SETTLE_FAILED_RESAON.
        assertEquals("失败原因：当前不在结算时间内", text(failed, R.id.reason));
        tap(failed.findViewById(R.id.confirm_btn));
        Intent back = nextStarted();
        assertEquals(RewardsActivity.class.getName(), back.getComponent().getClassName());
        // The flags are compared whole, so the back intent carries CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void settleExplanationLeadsToTheSettleScreenWhichNeedsThePayPassword() {
        logIn();
        Activity explain = open(intent(SettleRewardExplainActivity.class).putExtra("total_reward", "61.00"));
        assertEquals("61.00", text(explain, R.id.can_use_balances_value));
        tap(explain.findViewById(R.id.confirm_btn));
        // The explanation screen finishes itself as it opens the settle screen.
        assertTrue(explain.isFinishing());
        Intent next = nextStarted();
        assertEquals(SettleRewardActivity.class.getName(), next.getComponent().getClassName());
        Activity settle = open(next);
        assertEquals("61.00", text(settle, R.id.can_use_balances_value));
        // The card suffix is taken from the bank of the user that logIn stored in DataCenter.
        assertEquals("招商银行（尾号" + DataCenter.getInstance().getUser().bank.cardNo + "）",
                text(settle, R.id.bank_name_card_id_value));
        tap(settle.findViewById(R.id.confirm_btn));
        // Confirming with the password field still empty gives the empty-input toast.
        assertEquals("输入框不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** Presses settle and returns the password grid of the dialog it shows, tapped to type in. */
    private static GridPasswordView payPasswordDialog(RewardsActivity rewards) {
        // Checking the button is enabled makes a disabled button fail here, not later as a
        // mismatch on an older dialog.
        assertTrue(rewards.findViewById(R.id.withdraw_money_btn).isEnabled());
        tap(rewards.findViewById(R.id.withdraw_money_btn));
        idle(1);
        // The latest dialog is the one this press showed, so the second call gets a new grid.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("结算金额(元):61.00", ((TextView) dialog.findViewById(R.id.amount)).getText().toString());
        GridPasswordView grid = dialog.findViewById(R.id.gpv_customUi);
        tap(grid);
        return grid;
    }

    private static double unfinished(User user) {
        // The reward detail is fetched synchronously by blocking on the first emission. The
        // request is signed with the user id and token, and the user's token and id are passed as
        // well.
        return NetService.getInstance().getUserAPI()
                .getRewardDetail(SignBean.create().withUserId().withToken().sign(), user.token, user.id)
                .toBlocking().first().data.unfinishedReward;
    }

    /** The seed partner logged in on the server and kept as LoginPresenter keeps it. */
    private static User logIn() {
        // Logs in through the API, not the login screen, by blocking on the first emission. The
        // password goes through SignBean, and the device MAC comes from CommUtils.
        User user = NetService.getInstance().getUserAPI()
                .login("13800138000", SignBean.create().withPassword("123456").password, CommUtils.getMac())
                .toBlocking().first().data;
        App.getInstance().mUser = user;
        DataCenter.getInstance().setUser(user);
        // The cached base info is stamped with the current time.
        Cache.saveUserBaseInfo(user, System.currentTimeMillis());
        return user;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
