/*
 * Checks where the app's launcher leads under Robolectric, and that the main screen's bottom tabs
 * switch its pager. The first three tests use launch() from AppRun: the first launch in a test is
 * a first start, and a second launch in the same test stands for a later start, whose target
 * depends on what the Cache holds. The last test opens MainActivity directly and taps each tab in
 * turn.
 */
package com.tm.jhj;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.User;
import com.tm.jhj.ui.activity.GestureVerifyActivity;
import com.tm.jhj.ui.activity.GuideActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.fragment.AccountFragment;
import com.tm.jhj.ui.fragment.FinanceFragment;
import com.tm.jhj.ui.fragment.HomeFragment2;
import com.tm.jhj.utils.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Where the launcher leads, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {

    @Test
    public void firstStartShowsTheGuideAndLeavingItReachesMain() {
        // On a first start the launcher's intent is expected to name GuideActivity.
        Intent guide = launch();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity activity = open(guide);
        // The guide waits for the user, so back is how the test leaves it; MainActivity is then
        // expected as the next started screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterStartOfAUserWithAGestureAsksForIt() {
        // Only marks the app as started once; its intent is not checked.
        launch();
        User user = new User();
        user.id = 1;
        user.mobile = "13800138000";
        // A logged-in user, a gesture enabled for that same mobile, and a gesture count of 5
        // together are what make the second launch go to GuideActivity's gesture check,
        // GestureVerifyActivity.
        Cache.saveUserBaseInfo(user, System.currentTimeMillis());
        Cache.saveGestureInfo(new GestureInfo(true, user.mobile, "12369"));
        Cache.saveGestureCount(5);
        assertEquals(GestureVerifyActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void laterStartWithoutAUserGoesToMain() {
        // Nothing is cached between the two launches, so the later start has no user and goes
        // straight to main.
        launch();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = open(new Intent().setClassName("com.tm.jhj", MainActivity.class.getName()));
        // Tabs and fragments are paired by index: tapping tabs[i] must move the pager to page i,
        // and that page must hold fragments[i].
        int[] tabs = {R.id.activity_main_bottom_tab_home, R.id.activity_main_bottom_tab_personal,
                R.id.activity_main_bottom_tab_play};
        Class<?>[] fragments = {HomeFragment2.class, FinanceFragment.class, AccountFragment.class};
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.activity_main_content);
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            idle(1);
            assertEquals(i, pager.getCurrentItem());
            // The last assertion needs getItem to hand back the fragment the pager has added, with
            // its view created, not a fresh instance.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertTrue(fragments[i].isInstance(shown));
            assertTrue(shown.isAdded() && shown.getView() != null);
        }
    }
}
