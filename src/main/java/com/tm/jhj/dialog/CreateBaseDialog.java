/*
 * Builds a Dialog subclass with the given theme; its constructor also builds a second Dialog with
 * the same context and theme, keeps it in baseDialog, and sets zero dim and vertical-center
 * gravity on that second dialog's window attributes.
 */
package com.tm.jhj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class CreateBaseDialog extends Dialog {
    private Dialog baseDialog;
    public CreateBaseDialog(Context context, int theme) {
        super(context, theme);

        baseDialog = new Dialog(context,theme);
        Window window = baseDialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.dimAmount = 0f;
        attr.gravity=Gravity.CENTER_VERTICAL;
    }
}
