package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tm.jhj.stub.server.StubServer;
import com.tm.jhj.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in, started before the app of each test class is
 * created and handed to the app by the system property that NetService and webUtil read, and
 * helpers that run screens the way the app starts them.
 */
public abstract class AppRun {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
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
        java.lang.reflect.Field instance = com.tm.jhj.net.webUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Lets the main looper run posted work and the stand-in answer: the looper's clock and the
     * wall clock both move on by the given seconds, so answers from other threads have time to land.
     */
    protected static void idle(long seconds) {
        for (long i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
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
        idle(3);
        return nextStarted();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(1);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
