/*
 * Tests the coupon wallet under Robolectric. Each test signs a mobile in, opens CouponsActivity
 * and reads each ViewPager tab's list through the tab helper. The first test checks the row count
 * per tab, the scope text of a row, and that the header's right button starts WebActivity with the
 * rule page's url. The second checks that an account without coupons sees the empty notice beside
 * its list.
 */
package com.tm.jhj;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tm.jhj.ui.activity.CouponsActivity;
import com.tm.jhj.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tm.jhj.MoneyTest.intent;
import static com.tm.jhj.MoneyTest.signIn;
import static com.tm.jhj.MoneyTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The coupon wallet, started from its intent; its three tabs list the stand-in's coupons
 * by status.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppRun {

    /**
     * Selects the page and idles one step before reading it, so the fragment for that position has
     * a view to search; the list is then found inside that view by id.
     */
    private static RecyclerView tab(CouponsActivity wallet, int position) {
        ViewPager pager = wallet.findViewById(R.id.vp_FindFragment_pager);
        pager.setCurrentItem(position);
        idle(1);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerView);
    }

    /** The seed user's coupons: two new, one used, and one new past its end, which has expired. */
    @Test
    public void eachTabListsItsCouponsAndTheRuleOpensAsAPage() {
        signIn("13800138000");
        CouponsActivity wallet = open(intent(CouponsActivity.class));
        // Counts by tab position: index 0 holds the two new coupons, 1 the used one, 2 the expired
        // one.
        int[] counts = {2, 1, 1};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], tab(wallet, i).getAdapter().getItemCount());
        }
        // Tab 0 is selected again before its first row is read, because the loop above ended on
        // tab 2.
        View row = tab(wallet, 0).getChildAt(0);
        assertNotNull(withText(row, "使用范围：全部定期产品可用"));

        // Child 2 of head_view is its right-hand button, which opens the usage rule.
        tap(((ViewGroup) wallet.findViewById(R.id.head_view)).getChildAt(2));
        Intent rule = nextStarted();
        assertEquals(WebActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("http://203.0.113.10:7070/voucher/useRule.html", rule.getStringExtra("url"));
    }

    @Test
    public void aUserWithoutCouponsSeesTheEmptyNotice() {
        signIn("13800138001");
        CouponsActivity wallet = open(intent(CouponsActivity.class));
        RecyclerView list = tab(wallet, 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // The notice is searched in the list's parent, not the list, and must be shown, not just
        // present.
        assertTrue(withText((View) list.getParent(), "暂无该类券信息").isShown());
    }
}
