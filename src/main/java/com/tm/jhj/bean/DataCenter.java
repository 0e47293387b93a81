package com.tm.jhj.bean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 数据中心: holds the current user of the new screens and tells the registered observers when
 * data changes. Every observer hears every event and acts on the keys it knows:
 * 1 the signed-in user's own data changed, 2 home data changed, 3 account changed (a user signed
 * in, or balances moved), 4 go to the short-term products, 5 the ad of the signed-out account page
 * changed, 6 signed out, 9 partner data changed.
 * Observers are called on the thread that reports the change (JavaScript bridge threads too), so
 * they post their view work to a handler.
 */
public class DataCenter {
    private static final int PERSONAL_DATA_CHANGE = 1;
    private static final int HOME_DATA_CHANGE = 2;
    private static final int ACCOUNT_DATA_CHANGE = 3;
    private static final int GOTO_SHORT_PRODUCT = 4;
    private static final int ACCOUNT_UNLOGIN_AD_CHANGE = 5;
    private static final int LOGOUT = 6;
    private static final int PARTER_DATA_CHANGE = 9;

    private static DataCenter sInstance;

    /**
     * Copied on write, so an observer may register or unregister while an event is delivered.
     */
    private final List<DataObserver> mObservers = new CopyOnWriteArrayList<>();
    /**
     * Volatile because it is written and read from different threads, bridge threads included.
     */
    private volatile User mUser;

    private DataCenter() {
    }

    /**
     * Synchronized so two threads can never create two instances.
     */
    public static synchronized DataCenter getInstance() {
        if (sInstance == null) {
            sInstance = new DataCenter();
        }
        return sInstance;
    }

    /**
     * The current user; a signed-out user is a User with id -1. Null only before App has set the
     * cached user at start.
     */
    public User getUser() {
        return mUser;
    }

    /**
     * Stores the user and reports what changed: a user with id -1 is a sign-out (6), a user other
     * than the one held is a sign-in (3), and the same user again means its own data changed (1).
     */
    public void setUser(User user) {
        // The old user is read before the write, so a sign-in can be told apart from a refresh.
        User old = mUser;
        mUser = user;
        // user must not be null.
        if (user.id == -1) {
            notifyObservers(LOGOUT);
        } else if (old == null || old.id != user.id) {
            notifyObservers(ACCOUNT_DATA_CHANGE);
        } else {
            notifyObservers(PERSONAL_DATA_CHANGE);
        }
    }

    public void registerObserver(DataObserver observer) {
        mObservers.add(observer);
    }

    public void unregisterObserver(DataObserver observer) {
        mObservers.remove(observer);
    }

    public void notifyHomeDataChange() {
        notifyObservers(HOME_DATA_CHANGE);
    }

    public void notifyAccountChange() {
        notifyObservers(ACCOUNT_DATA_CHANGE);
    }

    public void notifyGotoShortProduct() {
        notifyObservers(GOTO_SHORT_PRODUCT);
    }

    public void notifyAccountUnloginAdChange() {
        notifyObservers(ACCOUNT_UNLOGIN_AD_CHANGE);
    }

    public void notifyParterDataChange() {
        notifyObservers(PARTER_DATA_CHANGE);
    }

    private void notifyObservers(int key) {
        // Iterates a snapshot: an observer added during delivery does not hear this event, and one
        // removed still does.
        for (DataObserver observer : mObservers) {
            // Runs on the caller's thread. An observer that throws stops delivery to the rest.
            observer.onDataChangedListener(key);
        }
    }

    /**
     * Told of every change; key says which (see the class comment), args carry nothing so far.
     */
    public interface DataObserver {
        void onDataChangedListener(int key, Object... args);
    }
}
