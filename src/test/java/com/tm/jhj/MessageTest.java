/*
 * Drives the message centre through real screens and, after each step, checks the server's unread
 * counter for the same user. Each test logs a user in directly through the user API and stores the
 * result where the screens read it. It then opens activities, taps views, runs the main looper
 * with idle and reads the intent each tap started. The unread helper asks the same API for the
 * count, so every UI assertion is paired with what the server now holds. The count includes one
 * item beyond the three notices, and reading all of them brings it to zero.
 */
package com.tm.jhj;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.CouponsActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.MessageActivity;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.ui.fragment.MessagePageFragment;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre from the home page's message icon: its notices, one opened and so
 * marked read, then all marked read; and the user's own messages (MessagePageFragment page 2,
 * which nothing hosts), where a message opens the coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppRun {

    @Test
    public void openingANoticeMarksItReadAndReadAllMarksTheRest() {
        // With the user already set in App, DataCenter and Cache, MainActivity opens signed in and
        // does not pass through the login screen.
        User user = logIn("13800138000");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle(1);
        ViewPager pager = main.findViewById(R.id.activity_main_content);
        RecyclerView home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Pops every intent started while the home page loaded, so the next one read is the one
        // the message icon starts.
        while (nextStarted() != null) {
        }
        tap(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_iv));
        // The icon starts MessageActivity for a result, so its intent is read from the main
        // activity's own shadow instead of through nextStarted.
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        MessageActivity centre = open(next);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("新版本功能介绍", ((TextView) row(list, 0).findViewById(R.id.desc)).getText().toString());
        // Three unread notices plus one other unread item; opening a notice should lower only the
        // notice part.
        assertEquals(3 + 1, unread(user));

        // Opening a row starts WebActivity with the notice page, whose query carries that notice's
        // id, 3 for the first row.
        tap(row(list, 0));
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.lending.example/hjlc-api/hjlc/html/infoNotice/infoContent.html?id=3", page.getStringExtra("url"));
        // Running the looper lets the mark-read answer arrive before the dots are checked.
        idle(1);
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.point).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.point).getVisibility());
        assertEquals(2 + 1, unread(user));

        // right_text in the title bar marks everything read: every dot is hidden, and the server
        // count, the extra item included, drops to 0.
        tap(centre.findViewById(R.id.right_text));
        idle(1);
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.point).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.point).getVisibility());
        assertEquals(0, unread(user));
    }

    @Test
    public void aMessageOfMyOwnOpensTheCouponsAndIsMarkedRead() {
        User user = logIn("13800138001");
        MessageActivity centre = open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        MessagePageFragment mine = MessagePageFragment.newInstance(2);
        // Page 2 is placed in the container by hand, and commitNow attaches it at once, so its
        // view exists on the next lines.
        centre.getSupportFragmentManager().beginTransaction().replace(R.id.container, mine).commitNow();
        idle(1);
        RecyclerView list = mine.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.point).getVisibility());
        // This user has one unread message of their own plus three unread notices.
        assertEquals(3 + 1, unread(user));

        tap(row(list, 0));
        // Opening the message starts CouponsActivity, and once the looper runs, its dot is hidden
        // and the count falls by one, from 4 to 3.
        assertEquals(CouponsActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle(1);
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.point).getVisibility());
        assertEquals(3, unread(user));
    }


    /**
     * toBlocking().first() waits for the first answer of the API observable, and its data field is
     * the count.
     */
    private static int unread(User user) {
        return NetService.getInstance().getUserAPI().unreadCount(user.token, user.id).toBlocking().first().data;
    }

    /** The user logged in on the server and kept as LoginPresenter keeps it. */
    private static User logIn(String mobile) {
        // The plain password goes through SignBean's withPassword before it is sent, and the
        // device MAC from CommUtils goes with it.
        User user = NetService.getInstance().getUserAPI()
                .login(mobile, SignBean.create().withPassword("123456").password, CommUtils.getMac())
                .toBlocking().first().data;
        // All three holders get the same user, so any screen reading one of them sees the login;
        // the timestamp records when the base info was saved.
        App.getInstance().mUser = user;
        DataCenter.getInstance().setUser(user);
        Cache.saveUserBaseInfo(user, System.currentTimeMillis());
        return user;
    }
}
