/*
 * A two-button confirm dialog with two message lines, content_tv and content_tv2. Cancel dismisses
 * it. Confirm calls the caller's listener directly and leaves the dialog open. The button labels
 * come from the layout, because no setter for them exists here.
 */
package com.tm.jhj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tm.jhj.R;

public class OrdinaryDialog2 {
    private TextView mConfirmBtn, mCancleBtn;
    private TextView mContent1, mContent2;
    private CreateBaseDialog mTipDialog;

    public OrdinaryDialog2(final Context context, View.OnClickListener listener) {
        createTipDialog(context, listener);
    }

    public CreateBaseDialog getDialog() {
        return mTipDialog;
    }

    // 创建自定义对话框
    public void createTipDialog(final Context context, View.OnClickListener listener) {
        // The dialog and its four view references are built once per instance, in the constructor.
        mTipDialog = new CreateBaseDialog(context, R.style.TipDialog);
        mTipDialog.setContentView(R.layout.view_ordinary2);
        mContent1 = (TextView) mTipDialog.findViewById(R.id.content_tv);
        mContent2 = (TextView) mTipDialog.findViewById(R.id.content_tv2);
        mCancleBtn = (TextView) mTipDialog.findViewById(R.id.cancle_btn);
        mConfirmBtn = (TextView) mTipDialog.findViewById(R.id.confirm_btn);

        // Cancel closes the dialog only when it is showing.
        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTipDialog != null && mTipDialog.isShowing()) {
                    mTipDialog.dismiss();
                }

            }
        });
        // The caller's listener receives the confirm click unchanged and is responsible for
        // dismissing the dialog.
        mConfirmBtn.setOnClickListener(listener);
    }


    public void setContent1Text(String str) {
        mContent1.setText(str);
    }

    /**
     * Sets the second message line on its own, independent of setContent1Text.
     */
    public void setContent2Text(String str) {
        mContent2.setText(str);
    }
    /**
     * Inner dialog type whose constructor adjusts the attributes of a second Dialog held in
     * baseDialog.
     */
    public class CreateBaseDialog extends Dialog {
        private Dialog baseDialog;

        public CreateBaseDialog(Context context, int theme) {
            super(context, theme);

            baseDialog = new Dialog(context, theme);
            Window window = baseDialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0f;
            attr.gravity = Gravity.CENTER_VERTICAL;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
