/*
 * Final registration screen: it shows the phone number from the "phone" extra and hides the back
 * button, divider and title. Its single button sets APPlication.showShouShi, opens MainActivity
 * and finishes this screen. The activity registers with AppManager on create and hands itself back
 * on destroy.
 */
package com.tm.jhj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.ui.activity.MainActivity;

/**
 * 完成注册
 */
public class RegisterFinishActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_regist_finish);
        init();
        AppManager.getAppManager().addActivity(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    private void init() {

        // RegisterCheckActivity's login callback supplies this extra after a successful login.
        String strPhone = this.getIntent().getStringExtra("phone");

        TextView tv_back = (TextView) findViewById(R.id.back);
        findViewById(R.id.line).setVisibility(View.INVISIBLE);
        tv_back.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.title)).setVisibility(View.INVISIBLE);

        ((Button) findViewById(R.id.sign_in_button)).setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_phone)).setText(strPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_button:
            	// Set before MainActivity opens, and also set by RegisterCheckActivity when it
            	// opens this screen.
            	APPlication.showShouShi = true;
                openActivity(MainActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
