/*
 * Shows a share guide image in a dialog with a transparent theme, and tapping the image closes it.
 * The translucent status flag is set before the content is attached.
 */
package com.tm.jhj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tm.jhj.R;

public class GuideShareDialog {
    private ImageView mShareGuide;
    private CreateBaseDialog mTipDialog;
    public GuideShareDialog(Context context) {
        createTipDialog(context);
    }

    public void createTipDialog(Context context) {
        mTipDialog = new CreateBaseDialog(context, R.style.share_guide_transparent);
        // applyCompat reads mTipDialog's window, so it needs mTipDialog assigned first. It runs
        // before setContentView so the flag is in place when the layout is attached.
        applyCompat();
        mTipDialog.setContentView(R.layout.view_share_guide);
        mShareGuide = (ImageView)mTipDialog.findViewById(R.id.share_guide);
        mShareGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
    }

    public CreateBaseDialog getDialog() {
        return mTipDialog;
    }

    /**
     * Does nothing when the dialog is null or not showing, so repeated taps do not call dismiss
     * again.
     */
    public void closeDialog() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    private void applyCompat(){
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices skip it and keep an opaque
        // status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = mTipDialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Inner variant used only by this class. Its MATCH_PARENT and dim settings go to the
     * baseDialog instance built here.
     */
    public class CreateBaseDialog extends Dialog {
        private Dialog baseDialog;
        public CreateBaseDialog(Context context, int theme) {
            super(context, theme);

            baseDialog = new Dialog(context,theme);
            Window window = baseDialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0f;
            attr.gravity= Gravity.CENTER_VERTICAL;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
