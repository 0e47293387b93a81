/*
 * Builds and shows pop-up dialogs from app layouts. Each public method inflates a layout, fills
 * its text views, attaches the caller's click listeners, then creates an AlertDialog, shows it,
 * and swaps in the inflated view as its content. Every method returns the dialog already showing
 * and sized to six sevenths of the screen width, so the caller only keeps the handle to dismiss it
 * later. The toast-style variants hide any text or cancel button whose string is null, and most
 * variants add a close icon that cancels the dialog.
 */
package com.tm.jhj.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.jhj.R;

/**
 * Keeps no state: each call inflates a fresh view and creates a new dialog, so one instance can be
 * shared or created per use.
 */
public class UserDialog {


    public Dialog initCommonDialog(Context context, String title, String content
            , String okString, String cancleString, View.OnClickListener okListener, View.OnClickListener cancleListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_warntip, null);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.dialog_generic_htv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.dialog_generic_htv_message);
        tv_content.setText(content);
        TextView cancleBtn = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView okBtn = (TextView) dialogView.findViewById(R.id.btn_ok);
        okBtn.setText(okString);
        cancleBtn.setText(cancleString);
        // These listeners are attached to the views directly rather than through the dialog's
        // button API, so a click does not close the dialog unless the listener dismisses it
        // itself.
        okBtn.setOnClickListener(okListener);
        cancleBtn.setOnClickListener(cancleListener);

        final Dialog commonDialog = new AlertDialog.Builder(context).create();
        // show() must come before setContentView: AlertDialog installs its own content when it is
        // first shown, which would replace a view set earlier.
        commonDialog.show();

        commonDialog.setContentView(dialogView);
        Window window = commonDialog.getWindow();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();

        // Width is an integer fraction of the display, e.g. a 1080-pixel-wide display gives 1080 *
        // 6 / 7 = 925 after truncation. Height follows the content.
        window.setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

        return commonDialog;
    }


    /**
     * A null title, title_red or content hides that text view instead of showing it empty. A null
     * cancleString hides the cancel button and leaves cancleListener unattached.
     */
    public Dialog initToastDialog(Context context, String title,String title_red, String content,String okString,String cancleString
            , View.OnClickListener okListener, View.OnClickListener cancleListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_toast, null);
        TextView titlez = (TextView) dialogView.findViewById(R.id.title);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_title2);
        TextView tv_red = (TextView) dialogView.findViewById(R.id.tv_red);
        if(title==null)
            titlez .setVisibility(View.GONE);
        else{
            titlez .setVisibility(View.VISIBLE);
            titlez.setText(title);
        }
        if(content==null)
            tv_content.setVisibility(View.GONE);
        else{
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }
        if(title_red==null)
            tv_red.setVisibility(View.GONE);
        else{
            tv_red.setVisibility(View.VISIBLE);
            tv_red.setText(title_red);
        }

        // The OK button has no null check, so it always stays visible.
        Button okBtn = (Button) dialogView.findViewById(R.id.btn_ok);

        okBtn.setText(okString);
        okBtn.setOnClickListener(okListener);

        Button btn_cancle = (Button) dialogView.findViewById(R.id.btn_cancle);
        if(cancleString==null)
            btn_cancle.setVisibility(View.GONE);
        else {
            btn_cancle.setVisibility(View.VISIBLE);
            btn_cancle.setText(cancleString);
            btn_cancle.setOnClickListener(cancleListener);
        }
        final Dialog commonDialog = new AlertDialog.Builder(context).create();
        commonDialog.show();

        commonDialog.setContentView(dialogView);
        ImageView img_cancle = (ImageView) dialogView.findViewById(R.id.img_cancle);
        // The close icon cancels the dialog itself, separately from the caller's listeners. The
        // isShowing check skips the call once the dialog has already been closed.
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(commonDialog!=null&&commonDialog.isShowing())
                    commonDialog.cancel();
            }
        });

        Window window = commonDialog.getWindow();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();

        window.setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

        return commonDialog;
    }

    /**
     * Same layout and null rules as initToastDialog, but the dialog is built non-cancelable.
     */
    public Dialog initToastDialogNoCancle(Context context, String title, String title_red,String content
            ,String okString ,String cancleString, View.OnClickListener okListener, View.OnClickListener cancleListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_toast, null);
        TextView titlez = (TextView) dialogView.findViewById(R.id.title);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_title2);
        TextView tv_red = (TextView) dialogView.findViewById(R.id.tv_red);
        if(title==null)
            titlez .setVisibility(View.GONE);
        else{
            titlez .setVisibility(View.VISIBLE);
            titlez.setText(title);
        }
        if(content==null)
            tv_content.setVisibility(View.GONE);
        else{
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }
        if(title_red==null)
            tv_red.setVisibility(View.GONE);
        else{
            tv_red.setVisibility(View.VISIBLE);
            tv_red.setText(title_red);
        }

        Button okBtn = (Button) dialogView.findViewById(R.id.btn_ok);

        okBtn.setText(okString);
        okBtn.setOnClickListener(okListener);

        Button btn_cancle = (Button) dialogView.findViewById(R.id.btn_cancle);
        if(cancleString==null)
            btn_cancle.setVisibility(View.GONE);
        else {
            btn_cancle.setVisibility(View.VISIBLE);
            btn_cancle.setText(cancleString);
            btn_cancle.setOnClickListener(cancleListener);
        }
        // setCancelable(false) stops the back key from closing the dialog. The close icon below
        // still closes it, because it calls cancel() directly.
        final Dialog commonDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .create();
        commonDialog.show();

        commonDialog.setContentView(dialogView);
        ImageView img_cancle = (ImageView) dialogView.findViewById(R.id.img_cancle);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(commonDialog!=null&&commonDialog.isShowing())
                    commonDialog.cancel();
            }
        });

        Window window = commonDialog.getWindow();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();

        window.setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

        return commonDialog;
    }

    /**
     * Shows the calculation form. The second field is read-only and prefilled with dayline, and
     * okListener is attached to the button with a fixed label.
     */
    public Dialog initCalculateDialog(Context context,  View.OnClickListener okListener,String dayline) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_calculate, null);
       EditText text= (EditText) dialogView.findViewById(R.id.et_1);
         EditText et_2= (EditText) dialogView.findViewById(R.id.et_2);
        // Disabling et_2 keeps dayline as a displayed value that the user cannot edit.
        et_2.setEnabled(false);
        et_2.setText(dayline);
        TextView view = (TextView) dialogView.findViewById(R.id.tv_bottom2);
        TextView okBtn = (TextView) dialogView.findViewById(R.id.btn_ok);
        okBtn.setText("计算");
        okBtn.setOnClickListener(okListener);
        // Only the Dialog is returned, so a listener that needs the form's values must reach the
        // fields through it.
        final Dialog commonDialog = new AlertDialog.Builder(context).create();
        commonDialog.show();
        commonDialog.setContentView(dialogView);
        ImageView img_cancle = (ImageView) dialogView.findViewById(R.id.img_cancle);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(commonDialog!=null&&commonDialog.isShowing())
                    commonDialog.cancel();
            }
        });
        Window window = commonDialog.getWindow();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        return commonDialog;
    }


    /**
     * Builds the same warn-tip layout, listeners, show order and width as initCommonDialog.
     */
    public Dialog initWarnTipDialog(Context context, String title, String content
            , String okString, String cancleString, View.OnClickListener okListener, View.OnClickListener cancleListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_warntip, null);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.dialog_generic_htv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.dialog_generic_htv_message);
        tv_content.setText(content);
        TextView cancleBtn = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView okBtn = (TextView) dialogView.findViewById(R.id.btn_ok);
        okBtn.setText(okString);
        cancleBtn.setText(cancleString);
        okBtn.setOnClickListener(okListener);
        cancleBtn.setOnClickListener(cancleListener);

        final Dialog commonDialog = new AlertDialog.Builder(context).create();
        commonDialog.show();

        commonDialog.setContentView(dialogView);
        Window window = commonDialog.getWindow();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();

        window.setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

        return commonDialog;
    }

    /**
     * Inflates the edit layout. content is hidden when null, while title, okString and
     * cancleString are always set on their views.
     */
    public Dialog initEditTextDialog(Context context, String title, String content
            , String okString, String cancleString, View.OnClickListener okListener, View.OnClickListener cancleListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_edit, null);
       EditText text= (EditText) dialogView.findViewById(R.id.et_edit);


        TextView tv_title = (TextView) dialogView.findViewById(R.id.dialog_generic_htv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.dialog_generic_htv_message);
        if(content==null)
            tv_content.setVisibility(View.GONE);
        else{
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        TextView cancleBtn = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView okBtn = (TextView) dialogView.findViewById(R.id.btn_ok);

        TextView  view= (TextView) dialogView.findViewById(R.id.tv_cf);
        okBtn.setText(okString);
        cancleBtn.setText(cancleString);
        okBtn.setOnClickListener(okListener);
        cancleBtn.setOnClickListener(cancleListener);

        final Dialog commonDialog = new AlertDialog.Builder(context).create();
        // Blocks closing by a tap outside, so a stray touch does not throw away what the user has
        // typed. The back key can still cancel the dialog.
        commonDialog.setCanceledOnTouchOutside(false);

        commonDialog.show();
        commonDialog.setContentView(dialogView);
        Window window = commonDialog.getWindow();
        // AlertDialog can set these flags when its own content has no text editor, which keeps the
        // soft keyboard from appearing. Clearing them after setContentView lets the EditText in
        // the inflated layout get focus and input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        return commonDialog;
    }
}
