/*
 * Builds a tip dialog from the view_tip layout with two text lines and a bottom button. The
 * constructor creates the dialog and wires the button straight away, so the text setters and
 * getDialog() are ready right after construction. Callers show the dialog through getDialog().
 * Pressing the button dismisses it and, if asked for at construction, finishes the host activity.
 */
package com.tm.jhj.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.TextView;

import com.tm.jhj.R;

public class TipDialog
{
    private CreateBaseDialog mTipDialog;

    private TextView         mContent1;
    private TextView         mContent2;
    private TextView         mBottomBtn;

    public TipDialog(Context context,boolean isCloseThisActivity)
    {
        createTipDialog(context,isCloseThisActivity);
    }

    public CreateBaseDialog getDialog()
    {
        return mTipDialog;
    }

    /**
     * Replaces mTipDialog and the view fields each time it runs; findViewById finds the views
     * because setContentView has already inflated view_tip.
     */
    public void createTipDialog(final Context context,final boolean isCloseThisActivity)
    {
        mTipDialog = new CreateBaseDialog(context,R.style.TipDialog);
        mTipDialog.setContentView(R.layout.view_tip);
        mContent1 = (TextView)mTipDialog.findViewById(R.id.content1);
        mContent2 = (TextView)mTipDialog.findViewById(R.id.content2);
        mBottomBtn = (TextView)mTipDialog.findViewById(R.id.bottom_btn);
        mBottomBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A tap while the dialog is not showing does nothing, so the activity is never
                // finished from a hidden dialog.
                if (mTipDialog != null && mTipDialog.isShowing())
                {
                    mTipDialog.dismiss();
                    // Needs context to be an Activity when isCloseThisActivity is true, otherwise
                    // this cast throws ClassCastException.
                    if (isCloseThisActivity){
                        ((Activity)context).finish();
                    }
                }
            }
        });
    }

    public void setContent1Text(String text)
    {
        mContent1.setText(text);
    }

    public void setContent2Text(String text)
    {
        mContent2.setText(text);
    }


    public class CreateBaseDialog extends Dialog
    {
        private Dialog baseDialog;

        public CreateBaseDialog(Context context,int theme)
        {
            super(context,theme);
            baseDialog = new Dialog(context,theme);
            WindowManager.LayoutParams baseParams = baseDialog.getWindow().getAttributes();
            baseParams.dimAmount = 0;
            baseParams.gravity = Gravity.CENTER_VERTICAL;
            baseParams.width = LayoutParams.MATCH_PARENT;
            baseParams.height = LayoutParams.MATCH_PARENT;
        }
    }
}
