/*
 * Checks the older-version record screens for one signed-in seed user. Each test opens a screen
 * from its intent, reads texts from list rows or views, and compares them with the seeded orders
 * and totals. Tapping a row must lead to the matching detail screen, which is then opened and
 * checked. earnings(type) opens the earnings screen with the wanted type and hands back its
 * expandable adapter, so both earnings types are checked the same way.
 */
package com.tm.jhj;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.jhj.activity.AssetsDetailActivity;
import com.tm.jhj.activity.MineEarningsActivity;
import com.tm.jhj.activity.RecordDetailActivity;
import com.tm.jhj.activity.RecordsActivity;
import com.tm.jhj.activity.RecordsAllDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tm.jhj.OldBuyTest.screen;
import static com.tm.jhj.OldBuyTest.started;
import static com.tm.jhj.OldBuyTest.text;
import static org.junit.Assert.assertEquals;

/**
 * Older-version screens (net.webUtil): records, assets and earnings of seed user
 * 13800138000, who holds 新手标 7天 (2000 yuan, expected profit 4.60) and has been paid back
 * 惠月盈 1个月 (10000 yuan, profit 69.86), both bought with 招商银行 …5678.
 */
@RunWith(RobolectricTestRunner.class)
public class OldRecordsTest extends AppRun {

    @Before
    public void signIn() {
        // Runs before each test, so every screen below loads the same user's data.
        OldBuyTest.signInOld("10001", "13800138000", "张三", "110101199001011234");
    }

    static String shown(View row, int id) {
        // If the row has no view with this id, getText throws a NullPointerException and the test
        // fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsAndAssetsOpenTheirDetails() {
        Activity records = open(screen(RecordsActivity.class));
        ListView orders = records.findViewById(R.id.mListView);
        // Both seeded purchases appear as orders, and position 0 must be the 7-day one.
        assertEquals(2, orders.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so it can be read without
        // laying out the ListView.
        View newest = orders.getAdapter().getView(0, null, orders);
        assertEquals("新手标 7天", shown(newest, R.id.name));
        assertEquals("支付完成", shown(newest, R.id.tv_staut));
        tap(row(orders, 0));
        Activity order = open(started(RecordDetailActivity.class));
        // The order detail shows the principal with one decimal, while the asset detail below
        // shows two.
        assertEquals("2000.0元", text(order, R.id.tv9));
        assertEquals("招商银行(尾号5678)", text(order, R.id.tv7));

        Activity assets = open(screen(RecordsAllDetailActivity.class));
        assertEquals("14580.50", text(assets, R.id.txt_tx2));
        // The second total equals the held asset's expected profit, 4.60.
        assertEquals("4.60", text(assets, R.id.txt_tx3));
        ListView held = assets.findViewById(R.id.mListView);
        // Only the held asset is listed; the one paid back is not.
        assertEquals(1, held.getAdapter().getCount());
        tap(row(held, 0));
        Activity asset = open(started(AssetsDetailActivity.class));
        assertEquals("新手标 7天", text(asset, R.id.title));
        assertEquals("2000.00元", text(asset, R.id.txt_benjin));
        assertEquals("招商银行(尾号5678)", text(asset, R.id.txt_zhanghu));
    }

    /** Type 0 (实际收益) lists the assets paid back; type 1 (预期收益) those still held. */
    @Test
    public void earningsOfAssetsPaidBackAreActualTheOthersExpected() {
        ExpandableListAdapter actual = earnings(0);
        assertEquals(1, actual.getGroupCount());
        // Group views are inflated with no convertView and no parent, the same way as the order
        // row above.
        assertEquals("69.86", shown(actual.getGroupView(0, false, null, null), R.id.tv_money));
        ExpandableListAdapter expected = earnings(1);
        assertEquals(1, expected.getGroupCount());
        assertEquals("4.60", shown(expected.getGroupView(0, false, null, null), R.id.tv_money));
    }

    private ExpandableListAdapter earnings(int type) {
        // Only the type extra differs between the two calls; money is always "0".
        Activity earnings = open(screen(MineEarningsActivity.class).putExtra("type", type).putExtra("money", "0"));
        return ((ExpandableListView) earnings.findViewById(R.id.expandableListView)).getExpandableListAdapter();
    }
}
