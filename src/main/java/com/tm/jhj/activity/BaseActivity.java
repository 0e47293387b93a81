package com.tm.jhj.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.RequestQueue;

/**
 * Base of the old (Volley) activities: a short toast, a progress dialog shown while a request
 * runs, and shortcuts for opening other activities.
 */
public class BaseActivity extends Activity {

    /**
     * Built from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    private ProgressDialog mProgressDialog;

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the progress dialog; backing out of it cancels the queue's requests with that tag.
     */
    public void startProgressDialog(final RequestQueue queue, final String tag) {
        showProgressDialog(null, true);
        // Set on the new dialog only after it is shown. With touch-outside off, only the back key
        // cancels it.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancels every request in the queue with this tag, not just the latest one.
                queue.cancelAll(tag);
            }
        });
    }

    /**
     * Shows the progress dialog with a message; it cannot be cancelled, so the request with that
     * tag always finishes.
     */
    public void startProgressDialogNoCancle(RequestQueue queue, String tag, String message) {
        showProgressDialog(message, false);
    }

    private void showProgressDialog(String message, boolean cancelable) {
        // Dismisses any earlier dialog first, so at most one is ever on screen and none is left
        // without a reference.
        stopProgressDialog();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so a second stop, or onDestroy after a stop, does nothing.
            mProgressDialog = null;
        }
    }

    public void openActivity(Class<?> cls) {
        // No extras and flags 0, which adds no flags.
        openActivity(cls, null, 0);
    }

    /**
     * Starts cls with the bundle as extras (if any) and the given intent flags.
     */
    public void openActivity(Class<?> cls, Bundle bundle, int flags) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(flags);
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, so the dialog never outlives the activity.
        stopProgressDialog();
        super.onDestroy();
    }
}
