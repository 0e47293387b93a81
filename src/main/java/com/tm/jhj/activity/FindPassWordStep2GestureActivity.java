/*
 * Runs the second step of a password reset in the gesture flow: it takes the phone number passed
 * in the "phone" extra and starts a 60-second lock on the resend button. The user then types a
 * six-character SMS code and a new password. Tapping the right-hand title text checks both locally
 * and posts ChangePasswordLogin; when that returns status 1, login posts the same phone and
 * password. A successful login saves the user locally, closes the gesture-verify and both reset
 * screens through AppManager, and opens MainActivity. All three requests share one body shape, one
 * signature scheme and one way of handling errors.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.User;
import com.tm.jhj.db.UserDao;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.DisplayUtility;
import com.tm.jhj.util.PreferencesUtils;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.ui.activity.GestureVerifyActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.MainActivity;

public class FindPassWordStep2GestureActivity extends BaseActivity implements View.OnClickListener {

    public TextView right_text;
    public TextView btn_check;
    public EditText et_check;
    public EditText et_pwd;
    /**
     * Set to this in init and used by toasts and device-id lookups inside the Volley callbacks.
     */
    public Context context;
    /**
     * init must run before initTimeClock, because the timer writes to btn_check, which init
     * assigns; registering with AppManager lets login later close this screen by class.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd_2);
        init();
        AppManager.getAppManager().addActivity(this);
        initTimeClock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate so AppManager drops this instance when it is
        // destroyed.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Read from the "phone" extra; it is null if the extra is absent, and it is sent as-is by both
     * the resend and the reset requests.
     */
    public String strPhone;
    private void init() {
        context = this;
        strPhone=getIntent().getStringExtra("phone");
        TextView tv_back= (TextView) findViewById(R.id.back);
        tv_back.setVisibility(View.VISIBLE);
        right_text= (TextView) findViewById(R.id.right_text);
        right_text.setText("完成");
        right_text.setVisibility(View.VISIBLE);
        // The right-hand title text is the submit action; onClick routes R.id.right_text to the
        // validation branch.
        right_text.setOnClickListener(this);
        ((TextView)findViewById(R.id.title)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.title)).setText("重置密码");
        findViewById(R.id.line).setVisibility(View.INVISIBLE);
        Drawable drawable= getResources().getDrawable(R.drawable.ico_close);
        // setCompoundDrawables draws using the bounds already on the drawable, so the close icon
        // is sized here to a 20dp square first.
        drawable.setBounds(0,0, DisplayUtility.instance(this).dip2px(20),DisplayUtility.instance(getApplicationContext()).dip2px(20));
        tv_back.setCompoundDrawables(drawable,null,null,null);
        ((TextView)findViewById(R.id.title)).setVisibility(View.VISIBLE);

        et_check= (EditText) findViewById(R.id.et_check);
        et_pwd= (EditText) findViewById(R.id.et_pwd);

        btn_check= (TextView) findViewById(R.id.tv_btn);
        btn_check.setOnClickListener(this);
        tv_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FindPassWordStep2GestureActivity.this.finish();
            }
        });
    }

    /**
     * 按钮监听器
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_btn:
            // Resending always uses the phone from the intent, not anything typed on this screen.
            createvalidatecode(strPhone);
            break;
        case R.id.right_text:
                String strCheck = et_check.getText().toString();
                // Only the length is checked here: "12345" or "1234567" is rejected, while any six
                // characters pass on to the server.
                if(strCheck.length()!=6){
                    showShortToast("请输入正确验证码");
                }else{
                    String strPwd= et_pwd.getText().toString();
                    // Accepts 8 to 18 characters inclusive that also pass
                    // Tools.isChartAndNumberValid; a 7-character password fails on length before
                    // the character check runs.
                    if(strPwd.length()<8||strPwd.length()>18||!Tools.isChartAndNumberValid(strPwd)){
                        showShortToast("密码必须是8-18位,且由数字和字母组成");
                    }else{
                        ChangePasswordLogin(strPhone,strCheck,strPwd);
                    }
                }
            break;
        default:
            break;
        }
    }
    /**
     * 倒计时
     *
     */
    public void initTimeClock() {
        // Counts down 60000 ms in 1000 ms ticks; the label is whole seconds by integer division,
        // so 59400 ms remaining shows "59s".
        long time = 60000;
        new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
                btn_check.setEnabled(false);
                btn_check.setText(millisUntilFinished / 1000 + "s");
            }

            // When the countdown ends, the button is enabled again with the resend label, so the
            // user can ask for a new code.
            public void onFinish() {
                btn_check.setEnabled(true);
                btn_check.setText("重发");
            }
        }.start();
    }
    public void ChangePasswordLogin(final String phone, String code, final String passwordlogin){
        // The progress dialog is opened with the same tag that the post below uses,
        // "ChangePasswordLogin".
        startProgressDialog(APPlication.getApplication().requestQueue, "ChangePasswordLogin");
        // 接口参数
        Map<String, Object> mapparam = new HashMap<String, Object>();
        JSONArray jsonarray = null;
        try {
            mapparam.put("cellphone", phone);
            mapparam.put("smscode", code);
            // The new password is sent twice: as its MD5 under passwordlogin and unchanged under
            // impassword.
            mapparam.put("passwordlogin", Tools.getMd532(passwordlogin));
            mapparam.put("impassword", passwordlogin);
            String imei=Tools.getDeviceId(context);
            mapparam.put("imei",imei);
            String timestamp=Tools.getCurrentTime();
            mapparam.put("timestamp", timestamp);
            // Signature is the MD5 of imei, timestamp and a fixed salt joined with no separator;
            // createvalidatecode and login build it the same way.
            mapparam.put("encrypt", Tools.getMd532(imei+timestamp+"YOUR_SIGN_SALT"));
            JSONObject jsonObject = new JSONObject(mapparam);
            // The parameters travel as a one-element JSON array, and its string form is the POST
            // body.
            jsonarray = new JSONArray();
            jsonarray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.ChangePasswordLogin, jsonarray.toString(), "ChangePasswordLogin", new Response.Listener<String>() {
            public void onResponse(String response) {
                stopProgressDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    // status arrives as a string and is parsed; a missing key or non-numeric value
                    // throws into the catch, which toasts the exception message.
                    int code = Integer.valueOf(json.getString("status"));
                    if (code == 1) {
                        // On success it logs straight in with the unhashed new password; login
                        // applies the MD5 itself.
                        login(phone,passwordlogin);
                    } else {
                        // A non-empty server errormsg is shown; otherwise the numeric errorcode is
                        // handed to Tools.parseReturnStust to produce the message.
                        if(!StringUtils.isEmpty(json.getString("errormsg"))){
                        showShortToast(json.getString("errormsg"));
                        }else{
                            Tools.parseReturnStust(context,Integer.valueOf(json.getString("errorcode")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.showToast(context,e.getMessage());
                    stopProgressDialog();
                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // Any Volley transport failure gets the same network toast and closes the dialog.
                Tools.showToast(context,"请检查网络");
                stopProgressDialog();
            }
        });
    }
    public void createvalidatecode(String phone){
        startProgressDialog(APPlication.getApplication().requestQueue, "createvalidatecode");
        // 接口参数
        Map<String, Object> mapparam = new HashMap<String, Object>();
        JSONArray jsonarray = null;
        try {
            mapparam.put("isreg", "0");
            mapparam.put("cellphone", phone);
            String imei=Tools.getDeviceId(context);
            mapparam.put("imei",imei);
            String timestamp=Tools.getCurrentTime();
            mapparam.put("timestamp", timestamp);
            mapparam.put("encrypt", Tools.getMd532(imei+timestamp+"YOUR_SIGN_SALT"));
            JSONObject jsonObject = new JSONObject(mapparam);
            jsonarray = new JSONArray();
            jsonarray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts to the createvalidatecode endpoint under its own tag, with the same callback
        // pattern as the reset request.
        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.createvalidatecode, jsonarray.toString(), "createvalidatecode", new Response.Listener<String>() {
            public void onResponse(String response) {
                stopProgressDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    int code = Integer.valueOf(json.getString("status"));
                    if (code == 1) {
                        // The countdown restarts only if data holds an object at index 0; an empty
                        // array throws JSONException, so the catch runs and the button stays as it
                        // was.
                        JSONArray array = json.getJSONArray("data");
                        array.getJSONObject(0);
                        initTimeClock();
                    } else {
                        if(!StringUtils.isEmpty(json.getString("errormsg"))){
                        showShortToast(json.getString("errormsg"));
                        }else{
                            Tools.parseReturnStust(context,Integer.valueOf(json.getString("errorcode")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.showToast(context,e.getMessage());
                    stopProgressDialog();
                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                Tools.showToast(context,"请检查网络");
                stopProgressDialog();
            }
        });

    }
    /**
     * Signs in with the given phone and plain password, and on status 1 turns the first element of
     * data into the current User.
     */
    public void login(String cellPhone, String passwordLogin ){
        startProgressDialog(APPlication.getApplication().requestQueue, "userlogin");
        // 接口参数
        Map<String, Object> mapparam = new HashMap<String, Object>();
        JSONArray jsonarray = null;
        try {
            mapparam.put("cellphone", cellPhone);
            mapparam.put("passwordlogin", Tools.getMd532( passwordLogin));
            String imei=Tools.getDeviceId(context);
            mapparam.put("imei",imei);
            String timestamp=Tools.getCurrentTime();
            mapparam.put("timestamp", timestamp);
            mapparam.put("encrypt", Tools.getMd532(imei+timestamp+"YOUR_SIGN_SALT"));
            JSONObject jsonObject = new JSONObject(mapparam);
            jsonarray = new JSONArray();
            jsonarray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.UserLogin, jsonarray.toString(), "userlogin", new Response.Listener<String>() {
            public void onResponse(String response) {
                stopProgressDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    int code = Integer.valueOf(json.getString("status"));
                    if (code == 1) {//登录成功
                        JSONArray array = json.getJSONArray("data");
                        JSONObject jsonobj = (JSONObject) array.getJSONObject(0);

                        String userid = jsonobj.getString("userid");
                        // Reuses the locally stored User for this userid when one exists;
                        // otherwise a fresh User is filled from the response.
                        User user=UserDao.getInstance(getApplicationContext()).getUser(userid);
                        if(user==null){
                            user=new User();
                        }
                        String mobile=jsonobj.getString("cellphone");
                        String username=jsonobj.getString("username");
                        String lastlogin=jsonobj.getString("lastlogin");
                        String level=jsonobj.getString("level");
                        String identificationcode=jsonobj.getString("identificationcode");
                        user.setUserid(userid);
                        user.setMobile(mobile);
                        user.setUsername(username);
                        user.setLastlogin(lastlogin);
                        user.setLevel(String.valueOf(level));
                        user.setIdentificationcode(identificationcode);
                        user.setInit(true);
                        // The merged user is written back under its userid, and setInit(true) is
                        // stored with it.
                        UserDao.getInstance(getApplicationContext()).update(userid,user);
                        PreferencesUtils.putString(getApplicationContext(),"cellphone",mobile);
                        // Keeps the phone and the password exactly as passed in, not hashed, in
                        // shared preferences.
                        PreferencesUtils.putString(getApplicationContext(),"passwordLogin",passwordLogin);
                        APPlication.getApplication().setUser(user);

                        // Closes the gesture-verify screen and both reset steps by class before
                        // starting MainActivity, so back navigation does not return into the reset
                        // flow.
                        AppManager.getAppManager().finishActivity(GestureVerifyActivity.class);
                        AppManager.getAppManager().finishActivity(FindPassWordStep2GestureActivity.class);
                        AppManager.getAppManager().finishActivity(FindPassWordStep1GestureActivity.class);
                        Intent intent = new Intent(FindPassWordStep2GestureActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        if(!StringUtils.isEmpty(json.getString("errormsg"))){
                            showShortToast(json.getString("errormsg"));
                        }else{
                            Tools.parseReturnStust(context,Integer.valueOf(json.getString("errorcode")));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.showToast(context,e.getMessage());
                    stopProgressDialog();
                }
            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                Tools.showToast(context,"请检查网络");
                stopProgressDialog();
            }
        });
    }
}
