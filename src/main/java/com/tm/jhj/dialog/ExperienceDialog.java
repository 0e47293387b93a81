/*
 * Wraps a dialog that uses the TipDialog style and the experience layout. Its bottom button
 * dismisses it, and callers get the dialog through getDialog to show it.
 */
package com.tm.jhj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tm.jhj.R;

public class ExperienceDialog {
    private CreateBaseDialog mTipDialog;
    public ExperienceDialog(Context context) {
        createTipDialog(context);
    }

    public CreateBaseDialog getDialog(){
        return mTipDialog;
    }

    // 创建自定义对话框
    public void createTipDialog(final Context context) {
        mTipDialog = new CreateBaseDialog(context, R.style.TipDialog);
        // setContentView must run before findViewById, because the lookup searches the content
        // view and would return null without it.
        mTipDialog.setContentView(R.layout.dialog_experience);
        View bottomBtn = mTipDialog.findViewById(R.id.bottom_btn);
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * This inner class hides the top-level CreateBaseDialog inside this file. Like that class, it
     * edits a separate baseDialog's attributes, and it also sets MATCH_PARENT width and height on
     * them. Being non-static, it needs an enclosing ExperienceDialog.
     */
    public class CreateBaseDialog extends Dialog {
        private Dialog baseDialog;
        public CreateBaseDialog(Context context, int theme) {
            super(context, theme);
            baseDialog = new Dialog(context,theme);
            Window window = baseDialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0f;
            attr.gravity=Gravity.CENTER_VERTICAL;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
