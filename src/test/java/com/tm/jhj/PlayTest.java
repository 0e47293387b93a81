/*
 * Tests the play tab by hosting a PlayFragment in a real MainActivity that play() builds, with
 * users logged in straight through the user API instead of the login screen. The tab's texts and
 * the server's points are checked, then the invite screens, QR saving and sharing, the invitations
 * list and its load-more footer, and the way into rewards. mMain keeps the built activity so
 * closeMain can tear it down after each test, or midway when one test needs a second user. The
 * recorded share calls of ShareSDK and OnekeyShare are read back to check what was sent.
 */
package com.tm.jhj;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.InviteFriendsActivity;
import com.tm.jhj.ui.activity.InviteFriendsDetailActivity;
import com.tm.jhj.ui.activity.InviteFriendsNewActivity;
import com.tm.jhj.ui.activity.InviteFriendsUnloginActivity;
import com.tm.jhj.ui.activity.InviteListActivity;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.MainActivity;
import com.tm.jhj.ui.activity.RewardUnInviteActivity;
import com.tm.jhj.ui.activity.RewardsActivity;
import com.tm.jhj.ui.fragment.PlayFragment;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.SignBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The play tab (daily points, invite count, reward total), inviting friends with the
 * QR code, the invitations list, and the tab's way into my rewards. The play tab has no
 * caller; it is held by MainActivity, whose handler its observers use.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends AppRun {

    /**
     * The seed mobile most tests log in with.
     */
    private static final String MOBILE = "13800138000";

    /**
     * Set by play(); it stays null in a test that never opens the tab.
     */
    private ActivityController<MainActivity> mMain;

    @After
    public void closeMain() {
        // Its observers of the app-wide DataCenter must not outlive the test.
        if (mMain != null) mMain.pause().stop().destroy();
        // Cleared so that a second call, as after the mid-test closeMain, does nothing.
        mMain = null;
    }

    @Test
    public void playTabShowsInvitesAndRewardsAndCollectsTheDailyPoints() {
        User user = logIn(MOBILE);
        PlayFragment play = play();
        // The tab shows the invite count and reward total for this logged-in user.
        assertEquals("1人", text(play, R.id.my_invites_value));
        assertEquals("61.00元", text(play, R.id.reward_value));
        assertEquals("138****8000", text(play, R.id.user_mobile));
        // The seed's 620 and the day's 10, once however often the tab opens.
        assertEquals(620 + 10, points(user));
    }

    @Test
    public void inviteShowsTheCodeSavesTheQrImageAndShares() {
        logIn(MOBILE);
        // A logged-in invite tap leads to the new invite screen, whose confirm button opens the
        // detail screen.
        tap(play().getView().findViewById(R.id.invite_friends_layout));
        Intent next = nextStarted();
        assertEquals(InviteFriendsNewActivity.class.getName(), next.getComponent().getClassName());
        tap(open(next).findViewById(R.id.confirm_btn));
        InviteFriendsDetailActivity detail = open(nextStarted());
        assertEquals("JHJ10001", ((TextView) detail.findViewById(R.id.code)).getText().toString());

        // The detail screen asks for storage permission on its own when it opens. Granting it in
        // the shadow does not call the activity back, so the test delivers the result itself with
        // the request's code.
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets the QR image be drawn and saved before the bitmap and the file are checked.
        idle(3);
        assertNotNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.qr_img)).getDrawable()).getBitmap());
        File saved = new File(Environment.getExternalStorageDirectory(), "DemoWealth/image_share_finance.png");
        assertTrue(saved.length() > 0);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast asks the media scanner to pick up the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());

        tap(detail.findViewById(R.id.wechat));
        // getSharedParams keeps every share, so the last one is the tap just made.
        List<Platform.ShareParams> shared = ShareSDK.getPlatform(Wechat.NAME).getSharedParams();
        HashMap<String, Object> sent = shared.get(shared.size() - 1).toMap();
        // This share carries the mobile as the recommend code, while the share-sheet test below
        // carries the invite code.
        assertEquals("https://m.wealth-demo.example//invite/register?recommendCode=" + MOBILE, sent.get("url"));
        assertEquals(saved.getAbsolutePath(), sent.get("imagePath"));
    }

    @Test
    public void inviteScreenWithTheShareSheetSharesTheInviteCode() {
        logIn(MOBILE);
        InviteFriendsActivity invite = open(new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class));
        assertEquals("JHJ10001", ((TextView) invite.findViewById(R.id.invite_code)).getText().toString());
        tap(invite.findViewById(R.id.confirm_btn));
        // getShown records each share sheet's parameters, so the last entry is the one this tap
        // opened.
        List<HashMap<String, Object>> shown = OnekeyShare.getShown();
        assertEquals("https://m.wealth-demo.example//invite/register?recommendCode=JHJ10001",
                shown.get(shown.size() - 1).get("url"));
        // A long press on the QR image shows a dialog.
        invite.findViewById(R.id.qr_img).performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loggedOutInviteLeadsToTheLoginAndMyInvitesAsksForIt() {
        // No logIn here, so the tab opens without a user.
        PlayFragment play = play();
        tap(play.getView().findViewById(R.id.invite_friends_layout));
        Intent next = nextStarted();
        assertEquals(InviteFriendsUnloginActivity.class.getName(), next.getComponent().getClassName());
        tap(open(next).findViewById(R.id.confirm_btn));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Logged out, my invites shows a dialog whose confirm button leads to the login screen.
        tap(play.getView().findViewById(R.id.my_invites_layout));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myInvitesListsTheInvitedFriendsAndLoadsMore() {
        logIn(MOBILE);
        tap(play().getView().findViewById(R.id.my_invites_layout));
        InviteListActivity list = open(nextStarted());
        assertEquals("有效邀请1人", ((TextView) list.findViewById(R.id.person)).getText().toString());
        ListView rows = list.findViewById(R.id.list_view);
        // The adapter also counts header and footer views: one friend row plus two extra views,
        // the last of which is the load-more footer.
        assertEquals(1 + 2, rows.getAdapter().getCount());
        // The first friend row sits just after the header views.
        TextView mobile = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.mobile_tv);
        assertEquals("138****8001", mobile.getText().toString());
        TextView footer = footer(rows);
        tap(footer);
        // The footer shows a loading text while the next page is requested, then goes back after
        // idling.
        assertEquals("正在加载...", footer.getText().toString());
        idle(1);
        assertEquals("查看更多", footer.getText().toString());
        // The count is unchanged, so the next page added no rows.
        assertEquals(1 + 2, rows.getAdapter().getCount());
    }

    @Test
    public void myRewardsOpensTheRewardsOrForAUserWithoutThemTheInviteScreen() {
        logIn(MOBILE);
        tap(play().getView().findViewById(R.id.my_reward_layout));
        assertEquals(RewardsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Tears down the first user's main screen before the second one is built.
        closeMain();

        // This user has no rewards, so the tab leads to the uninvited screen, whose confirm button
        // opens the invite detail.
        logIn("13800138001");
        tap(play().getView().findViewById(R.id.my_reward_layout));
        Intent next = nextStarted();
        assertEquals(RewardUnInviteActivity.class.getName(), next.getComponent().getClassName());
        tap(open(next).findViewById(R.id.confirm_btn));
        assertEquals(InviteFriendsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private PlayFragment play() {
        // Drains intents left from earlier steps.
        while (nextStarted() != null) {
        }
        // setup() takes the activity through create, start and resume and makes it visible.
        mMain = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        PlayFragment play = new PlayFragment();
        // commitNow attaches the fragment at once, so getView is usable right after.
        mMain.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, play).commitNow();
        // Lets the tab's requests answer before its texts are read.
        idle(2);
        // Drains screens started while the tab loaded, so callers see only what their taps start.
        while (nextStarted() != null) {
        }
        return play;
    }

    /** The seed partner (or the user of the mobile) logged in on the server and kept as LoginPresenter keeps it. */
    private static User logIn(String mobile) {
        // toBlocking().first() waits for the first item of the login observable, so the user is
        // ready on return.
        User user = NetService.getInstance().getUserAPI()
                .login(mobile, SignBean.create().withPassword("123456").password, CommUtils.getMac())
                .toBlocking().first().data;
        // The user is stored in the app, the DataCenter and the cache, where the screens read it.
        App.getInstance().mUser = user;
        DataCenter.getInstance().setUser(user);
        Cache.saveUserBaseInfo(user, System.currentTimeMillis());
        return user;
    }

    private static int points(User user) {
        // Reads the VIP points from the server with the user's token and id; a value that is not
        // an integer makes parseInt throw.
        return Integer.parseInt(NetService.getInstance().getUserAPI()
                .getUserVip(SignBean.create().withUserId().withToken().sign(), user.token, user.id)
                .toBlocking().first().data.points);
    }

    private static String text(PlayFragment play, int id) {
        // Needs the fragment's view, so it only works after play() has committed it.
        return ((TextView) play.getView().findViewById(id)).getText().toString();
    }

    private static TextView footer(ListView rows) {
        // The footer is the adapter's last position; the view that row() returns wraps it, and its
        // first child is the TextView.
        ViewGroup frame = (ViewGroup) row(rows, rows.getAdapter().getCount() - 1);
        return (TextView) frame.getChildAt(0);
    }
}
