/*
 * Shows the outcome of a payment, with the layout chosen by the boolean "stust" extra. The success
 * layout fills name, bank and amount from extras. Its button closes the purchase flow's activities
 * through AppManager and broadcasts "open_record". The failure button just closes this screen.
 */
package com.tm.jhj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.util.AppManager;

/***
 * 支付结果
 */
public class RecommendPayStustActivity extends BaseActivity implements OnClickListener {
    private Button sign_in_button;
    /**
     * Copy of the "stust" extra; it selects the layout and what the button does.
     */
    boolean type = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // A missing "stust" key reads as false and selects the failure layout.
        type = b.getBoolean("stust");
        if (type) {
            setContentView(R.layout.activity_pay_succ);
        } else {
            setContentView(R.layout.activity_pay_fail);
        }

        sign_in_button = (Button) findViewById(R.id.sign_in_button);
        // Only the success layout has these three text views, so they are looked up only in that
        // case.
        if (type) {
            TextView tv_name = (TextView) findViewById(R.id.tv_name);
            TextView tv_packet = (TextView) findViewById(R.id.tv_packet);
            TextView tv_money = (TextView) findViewById(R.id.tv_money);
            tv_name.setText(intent.getExtras().getString("name"));
            tv_packet.setText(intent.getExtras().getString("bank"));
            tv_money.setText(intent.getExtras().getString("money"));
        }
        action();
    }

    private void action() {

        sign_in_button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type) {
                    try {
                        // Each call closes any tracked instance of that class, so the back stack
                        // returns past the whole purchase flow.
                        AppManager.getAppManager().finishActivity(RecommendPayActivity.class);
                        AppManager.getAppManager().finishActivity(RecommendIntroduceActivity.class);
                        AppManager.getAppManager().finishActivity(RecommendPurchaseActivity.class);
                        finish();
                        //广播通知打开记录页面
                        Intent msgIntent = new Intent("open_record");
                        sendBroadcast(msgIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // Back to the purchase screen below, which still holds the product.
                    finish();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
