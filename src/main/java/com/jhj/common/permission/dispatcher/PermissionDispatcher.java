package com.jhj.common.permission.dispatcher;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the runtime permission of the one {@link Biz} bound to it and, once the permission is
 * held, runs the biz's action. The activity forwards its onRequestPermissionsResult here.
 * Screens name the same three steps differently, so each step has several names.
 */
public class PermissionDispatcher {

    /** A piece of work that needs one runtime permission. */
    public interface Biz {
        /** The permission the work needs, e.g. {@link android.Manifest.permission#CALL_PHONE}. */
        String getPermission();

        /** Does the work; called when the permission is held. */
        void onPermissionGranted();

        /** Called when the user refuses the permission. */
        void onPermissionDenied();
    }

    /** Kept within the low 16 bits, as FragmentActivity requires of request codes. */
    private static final int REQUEST_CODE = 0x51;

    /**
     * Replaced on every bind. The result callback goes to whichever biz is bound when the answer
     * arrives, which need not be the one that asked.
     */
    private Biz mBiz;

    /**
     * Every setter and addPermissionBiz routes here, so this is the single place the biz changes.
     */
    public void bind(Biz biz) {
        mBiz = biz;
    }

    public void setBiz(Biz biz) {
        bind(biz);
    }

    public void setBizImp(Biz biz) {
        bind(biz);
    }

    public void setCallPhoneBiz(Biz biz) {
        bind(biz);
    }

    public void setCallPhoneBizImp(Biz biz) {
        bind(biz);
    }

    public void setPermissionBiz(Biz biz) {
        bind(biz);
    }

    /** One biz per dispatcher: adding replaces the one bound before. */
    public void addPermissionBiz(Biz biz) {
        bind(biz);
    }

    /** Runs the biz now if its permission is held, else asks the user for it. */
    public void request(Activity activity) {
        // A biz must be bound before this runs, because mBiz is read without a null check.
        String permission = mBiz.getPermission();
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            mBiz.onPermissionGranted();
        } else {
            // Nothing runs yet on this path. The answer comes back through the activity's
            // onRequestPermissionsResult, which has to forward it to this dispatcher.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
    }

    public void requestPermission(Activity activity) {
        request(activity);
    }

    public void requestPermissions(Activity activity) {
        request(activity);
    }

    public void checkPermission(Activity activity) {
        request(activity);
    }

    public void callPhone(Activity activity) {
        request(activity);
    }

    public void callPhoneWithPermissionCheck(Activity activity) {
        request(activity);
    }

    public void requestCallPhone(Activity activity) {
        request(activity);
    }

    /** Hands the user's answer to the biz; results of other requests are ignored. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty grantResults, which Android delivers when the request is interrupted, counts as
        // denied. Only the first entry is read, because request asks for a single permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mBiz.onPermissionGranted();
        } else {
            mBiz.onPermissionDenied();
        }
    }

    public void onPermissionResult(Activity activity, int requestCode, int[] grantResults) {
        onRequestPermissionsResult(activity, requestCode, grantResults);
    }

    public void onPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        onRequestPermissionsResult(activity, requestCode, grantResults);
    }

    public void handleRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        onRequestPermissionsResult(activity, requestCode, grantResults);
    }

    public void dispatchPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        onRequestPermissionsResult(activity, requestCode, grantResults);
    }
}
