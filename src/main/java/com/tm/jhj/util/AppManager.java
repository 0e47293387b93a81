package com.tm.jhj.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * The old screens' own record of open activities (each adds itself), so a flow can close the
 * screens it opened, by instance, by class or all at once.
 */
public class AppManager {

    private static AppManager sInstance;
    /**
     * Used as a list in adding order, so getActivity returns the earliest recorded instance.
     */
    private final Stack<Activity> mActivities = new Stack<>();

    public static AppManager getAppManager() {
        // Created on first use and kept for the life of the process. The null check is not
        // synchronized.
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * The first recorded activity of that class, or null.
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : mActivities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Forgets the activity and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        mActivities.remove(activity);
        // An activity that is already finishing is only forgotten here, so finish is never called
        // on it twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every recorded activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = mActivities.iterator();
        // Entries are removed through the iterator. Removing them from the stack inside a for-each
        // would throw ConcurrentModificationException.
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // A copy is walked: a finishing activity may take itself off the record meanwhile.
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
