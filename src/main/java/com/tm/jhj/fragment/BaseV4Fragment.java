package com.tm.jhj.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.android.volley.RequestQueue;

/**
 * Base of the old (Volley) fragments: the same helpers as activity.BaseActivity, a short toast,
 * a progress dialog shown while a request runs, and shortcuts for opening activities.
 */
public class BaseV4Fragment extends Fragment {

    private ProgressDialog mProgressDialog;

    public void showShortToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the progress dialog over the activity; backing out of it cancels the queue's requests
     * with that tag.
     */
    public void startProgressDialog(final RequestQueue queue, final String tag, FragmentActivity activity) {
        // Dismisses any dialog still showing from an earlier request, so only one is ever held and
        // none is left unreachable.
        stopProgressDialog();
        mProgressDialog = new ProgressDialog(activity);
        // Only the back key cancels; a stray tap beside the dialog must not drop the request.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancels every request queued under this tag, not only the one the dialog was
                // shown for.
                queue.cancelAll(tag);
            }
        });
        mProgressDialog.show();
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so that a second stop, such as the one from onDestroyView, does nothing.
            mProgressDialog = null;
        }
    }

    public void openActivity(Class<?> cls) {
        // No extras and no flags.
        openActivity(cls, null, 0);
    }

    /**
     * Starts cls with the bundle as extras (if any) and the given intent flags.
     */
    public void openActivity(Class<?> cls, Bundle bundle, int flags) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(flags);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog does not stay up after the fragment's view
        // is gone.
        stopProgressDialog();
        super.onDestroyView();
    }
}
