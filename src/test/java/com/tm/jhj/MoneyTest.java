/*
 * Exercises the money screens by logging in through the login screen, opening each activity from
 * an explicit intent, reading its TextViews and checking which activity each tap starts. Small
 * static helpers build intents by class name, read a view's text, search a view tree for a text
 * and pop the next started intent; the other test classes in the package can call them. The
 * methods run in name order, so the two tests whose names start with "withdraw" come after
 * totalAssets, which reads the balance. The withdrawal test reads the balance before and after
 * instead of assuming a figure.
 */
package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.jhj.bean.FixedDirectBean;
import com.tm.jhj.ui.activity.BalancesActivity;
import com.tm.jhj.ui.activity.ExperienceMoneyActivity;
import com.tm.jhj.ui.activity.ForgetPayPwdActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.ReturnMoneyActivity;
import com.tm.jhj.ui.activity.TotalAmountActivity;
import com.tm.jhj.ui.activity.TotalProfitActivity;
import com.tm.jhj.ui.activity.UseDescActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.ui.activity.WithDrawCashActivity;
import com.tm.jhj.ui.activity.WithDrawCashExplainActivity;
import com.tm.jhj.ui.activity.WithDrawCashFailedActivity;
import com.tm.jhj.ui.activity.WithDrawCashSuccessedActivity;
import com.tm.jhj.widget.calender.CalendarDateView;
import com.tm.jhj.widget.calender.CalendarView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Total assets and balances, gift money, the repayment calendar and withdrawing
 * cash, each started from its intent, against the stand-in's seed user 13800138000. The
 * withdrawal tests run last (by name), since they change the user's balance and records.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends AppRun {

    /** Logs in through the login screen with the seed password 123456. */
    static void signIn(String mobile) {
        // Types the number and the password, taps login and runs the looper twice for the answer.
        // It then pops whatever login started, so later nextStarted calls see only the intents the
        // test itself causes.
        LoginActivity login = open(intent(LoginActivity.class));
        type(login.findViewById(R.id.name_input), mobile);
        type(login.findViewById(R.id.pwd_input), "123456");
        tap(login.findViewById(R.id.login_btn));
        idle(2);
        nextStarted();
    }

    static Intent intent(Class<? extends Activity> type) {
        // An explicit intent that names the activity by the application's package and the class's
        // name.
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), type.getName());
    }

    static String text(Activity activity, int id) {
        // The id must belong to a TextView on that screen; otherwise the cast or the null view
        // throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        // Depth-first search: the root is checked first, then each child in order, and the first
        // whole-text match found is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The class name of the next started activity, or null when nothing was started.
     */
    static String started() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void totalAssetsLeadToBalancesAndOn() {
        signIn("13800138000");
        FixedDirectBean assets = new FixedDirectBean();
        // The balance row shows this figure after its label and a line break, grouped and to two
        // decimals: 12580.50 becomes 12,580.50.
        assets.balance = new BigDecimal("12580.50");
        TotalAmountActivity total = open(intent(TotalAmountActivity.class).putExtra("bean", assets));
        assertEquals("账户余额（元）\n12,580.50", text(total, R.id.account_balance));
        // rows and targets are parallel arrays. Each row is tapped in turn and must start the
        // activity at the same index. next keeps the last intent, the BalancesActivity one, which
        // is opened below.
        int[] rows = {R.id.account_fixed, R.id.account_direct, R.id.account_experience, R.id.account_balance};
        String[] targets = {WebActivity.class.getName(), WebActivity.class.getName(),
                ExperienceMoneyActivity.class.getName(), BalancesActivity.class.getName()};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            tap(total.findViewById(rows[i]));
            next = nextStarted();
            assertEquals(targets[i], next.getComponent().getClassName());
        }

        BalancesActivity balances = open(next);
        idle(1);
        assertEquals("12,580.50", text(balances, R.id.total_amount_value));
        assertEquals("20,000.00", text(balances, R.id.total_invest_histtory_investment_value));
        ListView list = balances.findViewById(R.id.list_view);
        // ListView wraps its adapter when headers or footers are added, so the wrapped adapter is
        // read in order to count only the data rows.
        assertEquals(4, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        tap(balances.findViewById(R.id.withdraw_money_btn));
        assertEquals(WithDrawCashActivity.class.getName(), started());

        TotalProfitActivity profit = open(intent(TotalProfitActivity.class));
        // The profit screen is checked only for its heading text, found anywhere under head_view.
        assertNotNull(withText(profit.findViewById(R.id.head_view), "累计收益"));
    }

    @Test
    public void giftMoneyShowsItsSumAndBothTabsAndTheDescription() {
        signIn("13800138000");
        ExperienceMoneyActivity gift = open(intent(ExperienceMoneyActivity.class));
        assertEquals("8,888.00", text(gift, R.id.value_textView2));
        assertEquals("11.32", text(gift, R.id.value_textView3));
        ViewPager pager = gift.findViewById(R.id.vp);
        // Each tab is selected and the looper run before its page is read. The check relies on
        // getItem returning the fragment the pager already shows; a fresh instance would have no
        // view.
        for (int tab = 0; tab < 2; tab++) {
            pager.setCurrentItem(tab);
            idle(1);
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            RecyclerView list = page.getView().findViewById(R.id.recyclerView);
            assertEquals(1, list.getAdapter().getItemCount());
        }

        tap(gift.findViewById(R.id.title_textView2));
        // Tapping title_textView2 shows a dialog; only that it is showing is checked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The link is found by its text under head_view. The description screen must show the url
        // extra itself as its content text.
        tap(withText(gift.findViewById(R.id.head_view), "使用说明"));
        Intent desc = nextStarted();
        assertEquals(UseDescActivity.class.getName(), desc.getComponent().getClassName());
        UseDescActivity page = open(desc);
        assertEquals(desc.getStringExtra("url"), text(page, R.id.content));
    }

    /** The seed's repayments fall 3 days before, 2 and 9 days after today. */
    @Test
    public void repaymentCalendarShowsTheMonthAndAClickedDay() {
        signIn("13800138000");
        ReturnMoneyActivity calendar = open(intent(ReturnMoneyActivity.class));
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        int inMonth = 0;
        // Counts how many of the three repayment days fall in this month, and the list adds one
        // header row to that count. On the 2nd of a month, for example, -3 is last month while +2
        // and +9 are this month, so 1 + 2 = 3 rows are expected.
        for (int days : new int[]{-3, 2, 9}) {
            if (day(days).startsWith(month)) inMonth++;
        }
        RecyclerView list = calendar.findViewById(R.id.recyclerView);
        assertEquals(1 + inMonth, list.getAdapter().getItemCount());

        // A day with a repayment of this month (3 days ago, or else in 2 days) shows that one.
        String repaid = day(-3).startsWith(month) ? day(-3) : day(2);
        CalendarView page = shown((CalendarDateView) calendar.findViewById(R.id.calender));
        for (int i = 0; i < page.getChildCount(); i++) {
            // Only a cell whose mothFlag is 0 and whose date equals the chosen day is tapped.
            if (page.getBean(i).mothFlag == 0 && page.getBean(i).getDate().equals(repaid)) {
                tap(page.getChildAt(i));
            }
        }
        idle(1);
        // After a day is picked, the list holds the header plus that day's one repayment, and the
        // header ends with the day's due-amount label.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView header = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.return_money_month);
        assertTrue(header.getText().toString().endsWith("当日应回款(元)"));

        // date_next moves one month ahead. The title is the year, 年, the month and 月, and
        // Calendar's MONTH is 0-based, hence the +1.
        tap(calendar.findViewById(R.id.date_next));
        idle(1);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月", text(calendar, R.id.date));
    }

    /**
     * The page in view is the child whose left edge equals the horizontal scroll offset; null if
     * no child lines up.
     */
    private static CalendarView shown(CalendarDateView dates) {
        for (int i = 0; i < dates.getChildCount(); i++) {
            if (dates.getChildAt(i).getLeft() == dates.getScrollX()) return (CalendarView) dates.getChildAt(i);
        }
        return null;
    }

    /**
     * Calendar.add carries into the month and year, so -3 on the 1st gives a date in the previous
     * month.
     */
    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Fills the withdrawal form and confirms; returns the screen it leads to. */
    private static Intent withdraw(WithDrawCashActivity form, String amount, String payPassword) {
        // Returns the intent of the result screen the confirmation started, or null if none
        // started within the two looper runs.
        type(form.findViewById(R.id.need_cash_input), amount);
        type(form.findViewById(R.id.pay_pwd_input), payPassword);
        tap(form.findViewById(R.id.confirm_btn));
        idle(2);
        return nextStarted();
    }

    @Test
    public void withdrawingLowersTheBalance() {
        signIn("13800138000");
        WithDrawCashActivity form = open(intent(WithDrawCashActivity.class));
        assertEquals("招商银行（尾号5678）", text(form, R.id.bank_name_card_id_value));
        // Thousands separators are stripped before parsing.
        double before = Double.parseDouble(text(form, R.id.can_use_balances_value).replace(",", ""));

        Intent done = withdraw(form, "100", "654321");
        assertEquals(WithDrawCashSuccessedActivity.class.getName(), done.getComponent().getClassName());
        // The success intent carries the amount exactly as typed, under DRAW_CASH.
        assertEquals("100", done.getStringExtra(WithDrawCashActivity.DRAW_CASH));
        assertTrue(form.isFinishing());
        assertEquals("账户余额提现成功", text(open(done), R.id.reason));

        WithDrawCashActivity again = open(intent(WithDrawCashActivity.class));
        // The reopened form reads the balance again, and the 0.001 delta absorbs the rounding from
        // parsing decimal text into doubles.
        assertEquals(before - 100, Double.parseDouble(text(again, R.id.can_use_balances_value).replace(",", "")), 0.001);
    }

    @Test
    public void withdrawalAboveTheBalanceOrWithAWrongPayPasswordFails() {
        signIn("13800138000");
        WithDrawCashActivity form = open(intent(WithDrawCashActivity.class));
        // An amount far above the balance starts the failure screen, whose reason line gives the
        // cause.
        Intent failed = withdraw(form, "99999999", "654321");
        assertEquals(WithDrawCashFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals("失败原因：余额不足", text(open(failed), R.id.reason));

        // The same form is reused: a wrong pay password also starts the failure screen, with the
        // reason as an extra. The form stays open, unlike after a success, which finishes it.
        failed = withdraw(form, "1", "111111");
        assertEquals("交易密码错误", failed.getStringExtra(WithDrawCashActivity.DRAW_FAILED_RESAON));
        assertFalse(form.isFinishing());
    }

    @Test
    public void withdrawalLinksToForgottenPayPasswordAndTheExplainScreenShowsTheBalance() {
        signIn("13800138000");
        WithDrawCashActivity form = open(intent(WithDrawCashActivity.class));
        TextView tip = form.findViewById(R.id.tip);
        CharSequence shown = tip.getText();
        // Calling onClick on the first ClickableSpan plays the tap on the tip's link; the text
        // must be a Spanned with at least one such span.
        ClickableSpan[] links = ((android.text.Spanned) shown).getSpans(0, shown.length(), ClickableSpan.class);
        links[0].onClick(tip);
        assertEquals(ForgetPayPwdActivity.class.getName(), started());

        // The explain screen shows the balance extra as given, without formatting it again.
        WithDrawCashExplainActivity explain = open(intent(WithDrawCashExplainActivity.class).putExtra("balance", "12,580.50"));
        assertEquals("12,580.50", text(explain, R.id.can_use_balances_value));
    }
}
