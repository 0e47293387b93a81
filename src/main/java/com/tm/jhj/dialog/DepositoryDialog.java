package com.tm.jhj.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.databinding.DialogDepositoryBinding;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.WebActivity;
import com.tm.jhj.utils.ActivityBean;

/**
 * 存管开户提示: asks a logged-in user without a depository account to open one. Confirm opens the
 * bank's account-opening page in WebActivity (its page reports back through the JS call
 * openAccountSuccess); cancel only closes the prompt.
 */
public class DepositoryDialog {
    private static final String OPEN_ACCOUNT_URL = "https://m.finance.example/hjlc-api/user/openAccount?userId=";

    public void show(final Activity activity) {
        final CreateBaseDialog dialog = new CreateBaseDialog(activity, R.style.TipDialog);
        // Inflated without a parent. setContentView below gives the root its place in the dialog.
        DialogDepositoryBinding binding = DialogDepositoryBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        // findViewById on the dialog finds the buttons only after setContentView, so this order
        // matters.
        dialog.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The user id is read when confirm is tapped, so App.getInstance().mUser must be
                // set by then. It is appended to the query as is.
                ActivityBean.create()
                        .withTarget(activity, WebActivity.class)
                        .withData("type", 0)
                        .withData("url", OPEN_ACCOUNT_URL + App.getInstance().mUser.id)
                        .start();
            }
        });
        dialog.findViewById(R.id.cancle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
