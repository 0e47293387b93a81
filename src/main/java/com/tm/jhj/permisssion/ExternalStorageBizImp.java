package com.tm.jhj.permisssion;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import com.jhj.common.permission.dispatcher.PermissionDispatcher;

/**
 * Needs write access to external storage; once granted, runs {@link #showExternalStorage()},
 * which subclasses override with the work that writes there.
 */
public class ExternalStorageBizImp implements PermissionDispatcher.Biz {

    private final Context mContext;

    /** The dispatcher is the one the caller binds this biz to; it asks for the permission. */
    public ExternalStorageBizImp(Context context, PermissionDispatcher dispatcher) {
        mContext = context;
    }

    @Override
    public String getPermission() {
        // The dispatcher asks for this; granting it leads to showExternalStorage.
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    @Override
    public void onPermissionGranted() {
        // This method only forwards; subclasses put their work in showExternalStorage.
        showExternalStorage();
    }

    @Override
    public void onPermissionDenied() {
        // On refusal only a toast is shown, and showExternalStorage is not called.
        Toast.makeText(mContext, "未获得存储权限", Toast.LENGTH_SHORT).show();
    }

    /** Runs with the storage permission held; this class itself has nothing to write. */
    public void showExternalStorage() {
    }
}
