/*
 * Provides a title bar with a back button, a right action button and a close control, inflated
 * into this RelativeLayout by every constructor through getUi. A back click goes through
 * createDialogAndshow. When the close tip is set, it shows a confirmation dialog that finishes the
 * activity on confirm. Otherwise it runs a custom left listener if one is given, or else finishes
 * the activity directly. A right click is forwarded to the listener set through
 * setOnRightButtonClickListener. The Context is cast to Activity on every finishing path, so it
 * must be an Activity there.
 */
package com.tm.jhj.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.dialog.OrdinaryDialog;

public class WebHeadView extends RelativeLayout implements View.OnClickListener {

    public View rightButton;
    private TextView titleTextView;
    private View leftButton;
    private View.OnClickListener onRightButtonClickListener;
    private Context mContext;
    /**
     * False until setCloseTip; decides whether a back click asks for confirmation or acts at once.
     */
    private boolean isCloseTip;
    /**
     * Built lazily on the first confirmed back click and then reused, so its content text is set
     * only once.
     */
    private OrdinaryDialog mDialog;
    private View mCloseView;

    private View mReturnTextView;
    /**
     * Consulted only when isCloseTip is false.
     */
    private View.OnClickListener mLeftClickListener;

    public WebHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getUi(context);
    }

    public WebHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getUi(context);
    }

    public WebHeadView(Context context) {
        super(context);

        getUi(context);
    }

    private void getUi(Context context) {
        mContext = context;
        // With this view as root, the layout is attached directly and the returned view is this,
        // so the lookups search the inflated children.
        View head = View.inflate(context, R.layout.view_detail_web_header, this);
        rightButton = head.findViewById(R.id.title_right_button);
        titleTextView = (TextView) head.findViewById(R.id.title_text);
        leftButton = head.findViewById(R.id.title_left_button);
        mCloseView = head.findViewById(R.id.close_page);
        mReturnTextView = head.findViewById(R.id.title_button_text);
        // Only the left and right buttons go through onClick; the close view gets its own listener
        // in setCloseButton and bypasses the confirmation dialog.
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    public void setCloseButton(OnClickListener onClickListener) {
        // The close view takes the place of the return text.
        mCloseView.setVisibility(View.VISIBLE);
        mReturnTextView.setVisibility(View.GONE);
        mCloseView.setOnClickListener(onClickListener);
    }

    public void setLeftButtonClickListener(OnClickListener onClickListener) {
        mLeftClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            createDialogAndshow();
        } else if (v == rightButton) {
            if (onRightButtonClickListener != null) {
                onRightButtonClickListener.onClick(v);
            }
        }
    }

    public void setOnRightButtonClickListener(OnClickListener onRightButtonClickListener) {
        this.onRightButtonClickListener = onRightButtonClickListener;
    }

    public void createDialogAndshow() {
        if (isCloseTip) {
            if (mDialog == null) {
                mDialog = new OrdinaryDialog(mContext, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming dismisses the dialog and then finishes the hosting activity.
                        mDialog.getDialog().dismiss();
                        ((Activity) mContext).finish();
                    }
                });
                mDialog.setContent1Text("是否放弃本次操作？");
            }
            mDialog.getDialog().show();
        } else {
            // When no custom listener is set, the default back action is to finish the activity.
            if (mLeftClickListener != null)
                mLeftClickListener.onClick(leftButton);
            else
                ((Activity) mContext).finish();
        }
    }

    public void setCloseTip(boolean closeTip) {
        isCloseTip = closeTip;
    }

    public void setTitle(String title, boolean isBack, boolean isRight) {
        titleTextView.setText(title);
        if (isBack) {
            leftButton.setVisibility(VISIBLE);
        } else {
            leftButton.setVisibility(GONE);
        }

        if (isRight) {
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
        }
    }

    public void setTitle(String title, String subTitle, boolean isBack, boolean isRight) {
        titleTextView.setText(title);
        if (isBack) {
            leftButton.setVisibility(VISIBLE);
        } else {
            leftButton.setVisibility(GONE);
        }

        if (isRight) {
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
        }
    }

    public void setTitle(String title, boolean isBack, boolean isRight, boolean isEnabled) {
        titleTextView.setText(title);
        if (isBack) {
            leftButton.setVisibility(VISIBLE);
        } else {
            leftButton.setVisibility(GONE);
        }

        if (isRight) {
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
        }
        // The enabled state is applied even when the button is hidden. It persists through later
        // setTitle overloads, which only change visibility.
        rightButton.setEnabled(isEnabled);
    }

    public String getTitle() {
        // Returns whatever text the title view currently shows.
        return titleTextView.getText().toString();
    }
}
