package com.tm.jhj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Builds and starts one Intent in a chain:
 * {@code ActivityBean.create().withTarget(this, X.class).withData(k, v).withFinish().start()}.
 * From an Activity the target is started for a result when a request code was given, and the
 * Activity is finished after it when withFinish was called; from any other Context (the
 * application) it is started in a new task.
 */
public class ActivityBean {

    private final Intent mIntent = new Intent();
    private Context mContext;
    private Class<?> mTarget;
    /**
     * -1 means no request code. Any code of 0 or more starts the target for a result.
     */
    private int mRequestCode = -1;
    private boolean mFinish;

    public static ActivityBean create() {
        return new ActivityBean();
    }

    public ActivityBean withContext(Context context) {
        mContext = context;
        return this;
    }

    public ActivityBean withTarget(Class<?> target) {
        mTarget = target;
        return this;
    }

    public ActivityBean withTarget(Context context, Class<?> target) {
        mContext = context;
        mTarget = target;
        return this;
    }

    public ActivityBean withData(String key, String value) {
        // Extras are keyed by name, so a later withData with the same key replaces the earlier
        // value.
        mIntent.putExtra(key, value);
        return this;
    }

    public ActivityBean withData(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public ActivityBean withData(String key, boolean value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public ActivityBean withFlag(int flag) {
        mIntent.addFlags(flag);
        return this;
    }

    public ActivityBean withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public ActivityBean withFinish() {
        mFinish = true;
        return this;
    }

    public void start() {
        // withContext or withTarget must set both the context and the target before start.
        mIntent.setClass(mContext, mTarget);
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (mRequestCode >= 0) {
                activity.startActivityForResult(mIntent, mRequestCode);
            } else {
                activity.startActivity(mIntent);
            }
            // The activity finishes after the start call, so the target is launched from it first.
            if (mFinish) {
                activity.finish();
            }
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity Context.
            // On this path the request code and withFinish have no effect.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        }
    }
}
