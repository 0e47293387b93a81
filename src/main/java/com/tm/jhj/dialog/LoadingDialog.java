package com.tm.jhj.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;

import com.tm.jhj.R;

/**
 * Wraps a themed dialog that shows only a spinning progress ring while a request runs. Callers
 * show and dismiss it through getDialog().
 */
public class LoadingDialog {
    private CreateBaseDialog mLoadingDialog;

    /**
     * Builds the dialog once; show and dismiss it through getDialog() as often as needed. Back
     * still cancels it, because only outside touches are switched off.
     */
    public LoadingDialog(Context context) {
        mLoadingDialog = new CreateBaseDialog(context, R.style.TipDialog);
        // Built in code rather than from a layout. The progress_circular drawable replaces the
        // platform spinner.
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.progress_circular));
        mLoadingDialog.setContentView(progressBar);
        // The request decides when it closes, so a tap outside does not.
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    public CreateBaseDialog getDialog() {
        return mLoadingDialog;
    }
}
