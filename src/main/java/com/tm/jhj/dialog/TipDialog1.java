/*
 * Builds a tip dialog from the view_tip1 layout with a title, one text line inside a resizable
 * content area, and a bottom button. The constructor creates the dialog and looks up all views, so
 * the setters and getDialog() can be used straight after. Callers show the dialog through
 * getDialog(). The button dismisses a showing dialog and can finish the host activity.
 */
package com.tm.jhj.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;

public class TipDialog1
{
    private CreateBaseDialog    mTipDialog;
    private RelativeLayout      mContentRLView;
    private TextView            mTitle;
    private TextView            mContent1;
    private TextView            mBottomBtn;

    public TipDialog1(Context context,boolean isCloseThisActivity)
    {
        createTipDialog(context,isCloseThisActivity);
    }

    public CreateBaseDialog getDialog()
    {
        return mTipDialog;
    }

    public void createTipDialog(final Context context,final  boolean isCloseThisActivity)
    {
        mTipDialog = new CreateBaseDialog(context,R.style.TipDialog);
        mTipDialog.setContentView(R.layout.view_tip1);
        mTitle = (TextView)mTipDialog.findViewById(R.id.title);
        mContentRLView = (RelativeLayout)mTipDialog.findViewById(R.id.content_RL);
        mContent1 = (TextView)mTipDialog.findViewById(R.id.content1);
        mBottomBtn = (TextView)mTipDialog.findViewById(R.id.bottom_btn);
        mBottomBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mTipDialog != null && mTipDialog.isShowing())
                {
                    mTipDialog.dismiss();
                    // With isCloseThisActivity true, context must be an Activity, or this cast
                    // throws ClassCastException.
                    if (isCloseThisActivity){
                        ((Activity)context).finish();
                    }
                }
            }
        });
    }

    public void setTitleText(String text)
    {
        mTitle.setText(text);
    }

    /**
     * 设置内容RelativeLayout高度
     * @param height
     */
    public void setContentHeight(int height){
        // Edits the content area's current LayoutParams object in place; height is in pixels or a
        // LayoutParams constant such as WRAP_CONTENT, and width is always set to fill the parent.
        LayoutParams params = mContentRLView.getLayoutParams();
        params.height = height;
        params.width = LayoutParams.MATCH_PARENT;
    }

    public void setContent1Text(String text)
    {
        mContent1.setText(text);
    }

    public class CreateBaseDialog extends Dialog
    {
        private Dialog baseDialog;

        public CreateBaseDialog(Context context,int theme)
        {
            super(context,theme);
            baseDialog = new Dialog(context,theme);
            // Edits this dialog's own window attributes and writes them back below, so the window
            // fills the screen, centers vertically and leaves the background undimmed (dimAmount
            // 0).
            WindowManager.LayoutParams baseParams = getWindow().getAttributes();
            baseParams.dimAmount = 0;
            baseParams.gravity = Gravity.CENTER_VERTICAL;
            baseParams.width = LayoutParams.MATCH_PARENT;
            baseParams.height = LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(baseParams);
        }
    }
}
