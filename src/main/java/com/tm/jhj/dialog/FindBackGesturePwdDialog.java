/*
 * Builds a dialog that shows the cached login mobile and takes the login password. Cancel
 * dismisses it. Confirm hides the soft keyboard and then forwards the click to the caller's
 * listener, which can read the input through getLoginPwdInputString. Confirm does not dismiss the
 * dialog, so closing it after a check is left to the caller through getDialog.
 */
package com.tm.jhj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.Cache;

public class FindBackGesturePwdDialog {
    private TextView mCancleBtn, mConfirmBtn;
    private EditText mLoginPwdInput;
    private TextView mTitle, mMobileTv;
    private CreateBaseDialog mTipDialog;

    public FindBackGesturePwdDialog(final Context context, View.OnClickListener listener) {
        createTipDialog(context, listener);
    }

    public CreateBaseDialog getDialog() {
        return mTipDialog;
    }

    // 创建自定义对话框
    public void createTipDialog(final Context context, final View.OnClickListener listener) {
        mTipDialog = new CreateBaseDialog(context, R.style.TipDialog);
        mTipDialog.setContentView(R.layout.view_find_gesture_pwd);
        mTitle = (TextView) mTipDialog.findViewById(R.id.title);
        mMobileTv = (TextView) mTipDialog.findViewById(R.id.content_tv);
        mLoginPwdInput = (EditText) mTipDialog.findViewById(R.id.pwd_input);
        mCancleBtn = (TextView) mTipDialog.findViewById(R.id.cancle_btn);
        mConfirmBtn = (TextView) mTipDialog.findViewById(R.id.confirm_btn);
        // The mobile from Cache is shown after a fixed prefix. setContent1Text later replaces the
        // whole text, prefix included.
        String mobile = Cache.getLoginName();
        mMobileTv.setText("安泰宝用户手机号为：" + mobile);
        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is called only while the dialog is showing, so a second tap after it
                // closes is ignored.
                if (mTipDialog != null && mTipDialog.isShowing()) {
                    mTipDialog.dismiss();
                }
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The input method service is taken from the App instance. The keyboard is closed
                // using the password field's window token before the caller's listener runs.
                InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mLoginPwdInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // The confirm view itself is passed on, so the caller can tell it apart by id.
                listener.onClick(v);
            }
        });
    }

    public void setTitleText(String str) {
        mTitle.setText(str);
    }

    public void setContent1Text(String str) {
        mMobileTv.setText(str);
    }

    /**
     * Returns the current text of the password field as typed, with no trimming or checking.
     */
    public String getLoginPwdInputString() {
        return mLoginPwdInput.getText().toString();
    }

    /**
     * Same pattern as the other inner dialog classes: the attribute changes apply to the
     * separately built baseDialog.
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
