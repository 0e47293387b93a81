/*
 * A payment password dialog: it shows a settlement amount, a GridPasswordView, and a close icon.
 * Every password change goes to the caller's OnPasswordChangedListener. getPassWordView and
 * setPassword let the caller read or reset the entry. closeDialog dismisses the dialog, and the
 * close icon calls it.
 */
package com.tm.jhj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.tm.jhj.R;

public class OrdinaryPwdDialog {
    private ImageView mClose;
    private TextView mAmount;
    private GridPasswordView passwordView;
    private CreateBaseDialog mTipDialog;

    public OrdinaryPwdDialog(final Context context, GridPasswordView.OnPasswordChangedListener listener) {
        createTipDialog(context, listener);
    }

    public CreateBaseDialog getDialog() {
        return mTipDialog;
    }

    // 创建自定义对话框
    public void createTipDialog(final Context context, GridPasswordView.OnPasswordChangedListener listener) {
        mTipDialog = new CreateBaseDialog(context, R.style.TipDialog);
        // Touching outside the dialog does not close it. Closing happens through the close icon or
        // closeDialog.
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setContentView(R.layout.view_ordinary_pwd);
        mClose = (ImageView) mTipDialog.findViewById(R.id.close);
        mAmount = (TextView) mTipDialog.findViewById(R.id.amount);
        passwordView = (GridPasswordView) mTipDialog.findViewById(R.id.gpv_customUi);
        // The caller's listener is registered on the grid view, so input handling such as checking
        // a completed password happens there.
        passwordView.setOnPasswordChangedListener(listener);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
    }


    public void setAmountText(String str) {
        // A fixed label is prepended. For example, "100.00" is shown as the settlement amount
        // (yuan) label followed by 100.00.
        mAmount.setText("结算金额(元):" + str);
    }

    public GridPasswordView getPassWordView() {
        return passwordView;
    }

    public void setPassword(String str) {
        // Passes the string straight to the grid view, which the caller can use to reset the
        // entry, for example after a failed check.
        passwordView.setPassword(str);
    }


    /**
     * Dismisses only when the dialog exists and is showing.
     */
    public void closeDialog() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    /**
     * Inner dialog class for this file. The constructor's attribute settings are written on the
     * separate baseDialog.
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
