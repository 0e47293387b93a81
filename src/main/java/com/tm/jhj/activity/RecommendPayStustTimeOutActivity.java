package com.tm.jhj.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.tm.jhj.R;

/***
 * 支付超时: the order was not paid in time; shown with the failed-payment page, whose button goes
 * back to the purchase page below it.
 */
public class RecommendPayStustTimeOutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the failed-payment layout; only its button is wired here.
        setContentView(R.layout.activity_pay_fail);
        Button sign_in_button = (Button) findViewById(R.id.sign_in_button);
        sign_in_button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing shows whatever activity lies below in the back stack.
                finish();
            }
        });
    }
}
