/*
 * A two-button confirm dialog with one message line. The left button dismisses it. The right
 * button calls the caller's listener directly and does not dismiss, so the caller closes it
 * through getDialog. Setters change the message and both button labels once the constructor has
 * built the views.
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

public class OrdinaryDialog {
    private TextView mConfirmBtn, mCancelButton;
    private TextView mContent1;
    private CreateBaseDialog mTipDialog;

    public OrdinaryDialog(final Context context, View.OnClickListener listener) {
        createTipDialog(context, listener);
    }

    public CreateBaseDialog getDialog(){
        return mTipDialog;
    }

    // 创建自定义对话框
    public void createTipDialog(final Context context, View.OnClickListener listener) {
        // The constructor always calls this method, so the setters below can rely on the view
        // fields being assigned.
        mTipDialog = new CreateBaseDialog(context, R.style.TipDialog);
        mTipDialog.setContentView(R.layout.view_ordinary);
        mContent1 = (TextView) mTipDialog.findViewById(R.id.content_tv);
        mCancelButton = (TextView) mTipDialog.findViewById(R.id.cancle_btn);
        mConfirmBtn = (TextView) mTipDialog.findViewById(R.id.confirm_btn);

        // Cancel dismisses only while the dialog is showing.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTipDialog != null && mTipDialog.isShowing()) {
                    mTipDialog.dismiss();
                }
            }
        });
        // The listener is attached as given, with no dismiss wrapped around it, so the dialog
        // stays open after confirm unless the listener closes it.
        mConfirmBtn.setOnClickListener(listener);
    }


    public void setContent1Text(String str) {
        mContent1.setText(str);
    }

    /**
     * Replaces the left button's layout label.
     */
    public void setLeftCancleBtnName(String str) {
        mCancelButton.setText(str);
    }

    public void setRightConfirmBtnName(String str) {
        mConfirmBtn.setText(str);
    }

    /**
     * Inner dialog class shared in shape with the other dialogs in this package. Its width,
     * height, dim and gravity settings are written to baseDialog.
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
