/*
 * First registration step: the user enters a phone number, Tools.isPhoneNumberValid checks it, and
 * a signed request asks the server for a registration code. When the status is 1, the number is
 * passed as "phone" to RegisterCheckActivity. Otherwise the server's errormsg, or its mapped
 * errorcode, is shown. A clear icon empties the field, and a link opens the bundled user agreement
 * page in WebViewHorizontal. The activity registers with AppManager so RegisterCheckActivity can
 * close it by class after login.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.DisplayUtility;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 输入手机号
 */
public class RegisterPhoneActivity extends BaseActivity implements View.OnClickListener {

    public EditText edt;
    public Context context;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_regist_phone);
        init();
        action();
        AppManager.getAppManager().addActivity(this);
    }

    private void action() {
        findViewById(R.id.tv_private).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The agreement is a local HTML file read from the app's assets, so it opens
                // without a network request.
                bundle.putString("url", "file:///android_asset/yhxy.html");
                bundle.putString("title", "用户服务协议");
                openActivity(WebViewHorizontal.class, bundle, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    private void init() {
        context = this;
        TextView tv_back = (TextView) findViewById(R.id.back);
        tv_back.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ico_close);
        drawable.setBounds(0, 0, DisplayUtility.instance(this).dip2px(20), DisplayUtility.instance(getApplicationContext()).dip2px(20));
        tv_back.setCompoundDrawables(drawable, null, null, null);

        findViewById(R.id.line).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.title)).setVisibility(View.INVISIBLE);

        ((Button) findViewById(R.id.sign_in_button)).setOnClickListener(this);

        edt = (EditText) findViewById(R.id.edt);

        ((ImageView) findViewById(R.id.img2)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the number field only; no request is touched.
                edt.setText("");
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_button:

                String str_edt = edt.getText().toString();

                // An invalid number stops here, so no code request is sent.
                if (!Tools.isPhoneNumberValid(str_edt)) {
                    showShortToast("请输入正确手机号");
                    return;
                }
                createvalidatecode(str_edt);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the same signed one-object array as RegisterCheckActivity.createvalidatecode. Only
     * the success handling differs: this one opens the code-entry screen instead of restarting a
     * countdown.
     */
    public void createvalidatecode(final String phone) {
        startProgressDialog(APPlication.getApplication().requestQueue, "createvalidatecode");

        Map<String, Object> map = new HashMap<String, Object>();
        JSONArray jsonArray = null;
        try {
            map.put("isreg", "1");
            map.put("cellphone", phone);
            String deviceId = Tools.getDeviceId(context);
            map.put("imei", deviceId);
            String timestamp = Tools.getCurrentTime();
            map.put("timestamp", timestamp);
            // MD5 of device id, timestamp and a fixed suffix, in the same order the other
            // registration requests use.
            map.put("encrypt", Tools.getMd532(deviceId + timestamp + "SIGN_SALT_PLACEHOLDER"));
            JSONObject json = new JSONObject(map);
            jsonArray = new JSONArray();
            jsonArray.put(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.createvalidatecode, jsonArray.toString(), "createvalidatecode", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                // The dialog is dismissed first, so it closes whichever branch follows.
                stopProgressDialog();
                try {
                    JSONObject json = new JSONObject(s);
                    String status = json.getString("status");
                    int statusCode = Integer.valueOf(status);
                    if (statusCode == 1) {
                        JSONArray array = json.getJSONArray("data");
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        // This screen stays on the stack under the code-entry screen until login
                        // closes it by class.
                        openActivity(RegisterCheckActivity.class, bundle, 0);
                    } else {
                        if (!StringUtils.isEmpty(json.getString("errormsg"))) {
                            showShortToast(json.getString("errormsg"));
                        } else {
                            // Used only when errormsg is empty; a missing or non-numeric errorcode
                            // throws into the catch below.
                            Tools.parseReturnStust(context, Integer.valueOf(json.getString("errorcode")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.showToast(context, e.getMessage());
                    stopProgressDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                Tools.showToast(context, "请检查网络");
                stopProgressDialog();
            }
        });
    }
}
