package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.jhj.stub.server.StubServer;
import com.tm.jhj.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in, started before the app of each test class is
 * created and handed to the app by the system property that NetService and webUtil read, and
 * helpers that run screens the way the app starts them.
 */
public abstract class AppRun {

    /**
     * One per test class, shared by all its tests.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // Set before any app of the class is created, because the address is read when the app's
        // network singletons are made.
        System.setProperty("jhj.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * DataCenter is a process-wide singleton whose observers are the screens of one test: the next
     * test's app starts with a new one, as a new process would.
     */
    @After
    public void forgetDataCenter() throws Exception {
        // The field is private, hence the reflection. Nulling it after every test stops observers
        // from a finished test receiving the next test's notifications.
        java.lang.reflect.Field instance = com.tm.jhj.bean.DataCenter.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * net.webUtil is a process-wide singleton that reads the server's address once: the next
     * test's app makes a new one, which reads its own class's stand-in, as a new process would.
     */
    @After
    public void forgetWebUtil() throws Exception {
        // Without this, a later test class would keep talking to the previous class's stopped
        // server.
        java.lang.reflect.Field instance = com.tm.jhj.net.webUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Lets the main looper run posted work and the stand-in answer: the looper's clock and the
     * wall clock both move on by the given seconds, so answers from other threads have time to land.
     */
    protected static void idle(long seconds) {
        // Runs seconds * 10 steps of 100ms each, so idle(3) takes 30 steps and about 3 seconds of
        // real time.
        for (long i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A real sleep as well, because threads answering requests run on the wall clock,
                // not the looper's.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the launcher as the home screen does and returns the intent it leaves for. */
    protected static Intent launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, main).setup();
        // Three seconds gives the splash screen time to start the next screen.
        idle(3);
        return nextStarted();
    }

    protected static Intent nextStarted() {
        // Each call takes the next intent off the list. It returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name a component. The cast to T is unchecked.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(1);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view as a finger can: fails unless it is shown, has a size and, once its scroll
     * parents have brought it into view, lies whole inside its window; then clicks it. A list's row
     * without a listener of its own is the list's item click.
     */
    protected static void tap(View view) {
        reach(view);
        // Rows of an AdapterView usually have no click listener. Their clicks go through the
        // list's item click.
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** Types into the field, which must be as reachable as tap asks. */
    protected static void type(View field, CharSequence text) {
        reach(field);
        // Focus first, so focus-driven behaviour runs as it would with a finger.
        field.requestFocus();
        ((TextView) field).setText(text);
    }

    /** Types into the screen's field, as type(View, CharSequence) does. */
    protected static void type(Activity screen, int field, CharSequence text) {
        type(screen.findViewById(field), text);
    }

    /** Taps the box unless it already shows the state. */
    protected static void check(View box, boolean checked) {
        if (((CompoundButton) box).isChecked() != checked) {
            tap(box);
        }
    }

    private static void reach(View view) {
        settle(view.getRootView());
        // The resource name, or the view itself when it has no id, makes the failure messages
        // readable.
        String name = view.getId() == View.NO_ID ? view.toString()
                : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // immediate = true asks scroll parents to jump without animating.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Lets the scroll take effect before the visible area is measured.
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // The visible rect must equal the view's full size, so a partly clipped view fails too.
        assertTrue(name + " lies outside its window", view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
    }

    /**
     * Draws the window frame after frame, as a screen does, until nothing in it moves any more
     * (a pager's page change, say) or a second has passed.
     */
    private static void settle(View root) {
        // A 1x1 bitmap is enough: only the drawing's side effects matter, and its pixels are
        // thrown away.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 16ms is about one second.
        for (int frame = 0; frame < 60; frame++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // isDirty stays false only when nothing invalidated since the last draw.
            if (!root.isDirty()) {
                break;
            }
        }
    }

    /** The list's row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row at the position (headers counted), scrolled into view. */
    protected static View row(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Child indexes count from the first visible row: position 12 with row 10 first visible is
        // child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
