package com.tm.jhj.permisssion;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;

/**
 * Calls the customer-service hotline once the call permission is granted.
 */
public class CallPhoneBizImp implements PermissionDispatcher.Biz {

    /** Customer-service hotline, the number the old More screen calls. */
    private static final String SERVICE_PHONE = "4000000000";

    private final Activity mActivity;

    /** The dispatcher is the one the caller binds this biz to; it asks for the permission. */
    public CallPhoneBizImp(Activity activity, PermissionDispatcher dispatcher) {
        mActivity = activity;
    }

    @Override
    public String getPermission() {
        // The one permission the dispatcher asks for before calling onPermissionGranted.
        return Manifest.permission.CALL_PHONE;
    }

    /** ACTION_CALL dials straight away, which is why the permission is needed. */
    @Override
    public void onPermissionGranted() {
        // The hotline goes into a tel: URI unchanged.
        mActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SERVICE_PHONE)));
    }

    @Override
    public void onPermissionDenied() {
        // On refusal only this toast is shown, and no call is placed.
        Toast.makeText(mActivity, "未获得拨打电话权限", Toast.LENGTH_SHORT).show();
    }
}
