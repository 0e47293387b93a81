/*
 * Second registration step: shows the phone number handed over by the previous screen, runs a
 * 60-second resend countdown, and on submit checks the code, the password and the optional
 * referrer phone before posting a registration request. When registration succeeds, a login
 * request is sent with the same phone and password. A successful login stores the user, closes the
 * earlier registration and login screens and opens RegisterFinishActivity. Each request wraps one
 * signed JSON object in a JSONArray and keeps a progress dialog up until the response or error
 * callback runs. A chat SDK login that seeds default contact entries is also defined.
 */
package com.tm.jhj.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.tm.jhj.ui.activity.LoginActivity;

/**
 * 验证码
 */
public class RegisterCheckActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in init; used for Tools calls and toasts inside the network callbacks,
     * where "this" would be the anonymous listener.
     */
    public Context context;
    /**
     * et_phone holds the locked number, et_check the code, et_pwd the new password and et_tj_phone
     * the optional referrer phone.
     */
    public EditText et_check, et_pwd, et_phone, et_tj_phone;
    /**
     * A TextView acting as the resend button; the countdown timer disables it and changes its
     * text.
     */
    public TextView btn_check;

    /**
     * init must run before initTimeClock because the timer callbacks write to btn_check, which
     * init assigns. The countdown starts at once because RegisterPhoneActivity has already
     * requested a code before opening this screen.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_regist_check);
        init();
        initTimeClock();
        // Registering with AppManager lets later finishActivity(Class) calls, including the one in
        // login, close this screen.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so AppManager hands this instance back when
        // it is destroyed.
        AppManager.getAppManager().finishActivity(this);
    }

    private void init() {
        context = this;
        // RegisterPhoneActivity puts the number under "phone"; without that extra this is null and
        // the field shows nothing.
        String strPhone = this.getIntent().getStringExtra("phone");

        TextView tv_back = (TextView) findViewById(R.id.back);
        tv_back.setVisibility(View.VISIBLE);
        findViewById(R.id.line).setVisibility(View.INVISIBLE);

        Drawable drawable = getResources().getDrawable(R.drawable.ico_close);
        // setCompoundDrawables draws a drawable only with bounds set, so it is sized to a 20dp
        // square converted to pixels.
        drawable.setBounds(0, 0, DisplayUtility.instance(this).dip2px(20), DisplayUtility.instance(getApplicationContext()).dip2px(20));
        tv_back.setCompoundDrawables(drawable, null, null, null);

        ((TextView) findViewById(R.id.title)).setVisibility(View.INVISIBLE);
        ((Button) findViewById(R.id.sign_in_button)).setOnClickListener(this);

        et_phone = (EditText) findViewById(R.id.et_phone);
        et_phone.setText(strPhone);
        // Locked so that the number submitted stays the one the code was sent to.
        et_phone.setEnabled(false);

        et_check = (EditText) findViewById(R.id.et_check);
        et_pwd = (EditText) findViewById(R.id.et_pwd);

        btn_check = (TextView) findViewById(R.id.tv_btn);
        btn_check.setOnClickListener(this);

        et_tj_phone = (EditText) findViewById(R.id.et_tj_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Requests a new code for the locked number; a successful response restarts the
            // countdown.
            case R.id.tv_btn:
                createvalidatecode(et_phone.getText().toString());
                break;
            case R.id.sign_in_button:
                String strCheck = et_check.getText().toString();
                // Only the length is checked: any six characters pass, and the server decides
                // whether they match.
                if (strCheck.length() != 6) {
                    showShortToast("请输入正确验证码");
                    return;
                }

                String strPwd = et_pwd.getText().toString();
                // Rejects lengths outside 8 to 18 before the character check; for example, a
                // 7-character password fails here whatever it contains.
                if (strPwd.length() < 8 || strPwd.length() > 18 || !Tools.isChartAndNumberValid(strPwd)) {
                    showShortToast("密码必须是8-18位,且由数字和字母组成");
                    return;
                }
                // The referrer is optional: an empty field passes, and only a non-empty value must
                // be a valid phone number.
                if (!StringUtils.isEmpty(et_tj_phone.getText().toString()) && !Tools.isPhoneNumberValid(et_tj_phone.getText().toString())) {
                    showShortToast("推荐人请输入正确手机号");
                    return;
                }
                // The referrer text is sent even when empty, so the server receives an empty
                // recommendcellphone.
                UserReg(et_phone.getText().toString(), strCheck, strPwd, et_tj_phone.getText().toString());
                break;
            default:
                break;
        }
    }

    public void initTimeClock() {
        // 03 * 20 * 1000 = 60000 ms with a 1000 ms tick, so the label counts down about once per
        // second for one minute.
        new CountDownTimer(03 * 20 * 1000, 1000) {
            @Override
            public void onFinish() {
                btn_check.setEnabled(true);
                btn_check.setText("重发");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                btn_check.setEnabled(false);
                // Integer division truncates, so 59400 ms left shows "59s".
                btn_check.setText(millisUntilFinished / 1000 + "s");
            }
        }.start();
    }

    /**
     * Posts the registration fields to webUtil.UserReg. The login password goes out as an MD5 hash
     * from Tools.getMd532, while impassword carries it as entered.
     */
    public void UserReg(final String phone, final String code, final String passwordlogin, final String recommendcellphone) {
        // The dialog is tied to the app's request queue under the tag "UserReg"; each response and
        // error path below calls stopProgressDialog.
        startProgressDialog(APPlication.getApplication().requestQueue, "UserReg");

        Map<String, Object> map = new HashMap<String, Object>();
        JSONArray jsonArray = null;
        try {
            map.put("cellphone", String.valueOf(phone));
            map.put("code", String.valueOf(code));
            map.put("passwordlogin", Tools.getMd532(passwordlogin));
            map.put("recommendcellphone", String.valueOf(recommendcellphone));
            map.put("impassword", passwordlogin);
            String deviceId = Tools.getDeviceId(context);
            map.put("imei", deviceId);
            String timestamp = Tools.getCurrentTime();
            map.put("timestamp", timestamp);
            // The signature is an MD5 of device id, then timestamp, then a fixed suffix, in that
            // order. The same scheme is used for login and code requests, so the three must stay
            // in step with the server.
            map.put("encrypt", Tools.getMd532(deviceId + timestamp + "SIGN_SALT_PLACEHOLDER"));
            JSONObject json = new JSONObject(map);
            jsonArray = new JSONArray();
            // The server receives the parameters as a JSON array holding one object.
            jsonArray.put(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.UserReg, jsonArray.toString(), "createvalidatecode", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                // The dialog is dismissed before parsing, so it closes even if parsing throws.
                stopProgressDialog();
                try {
                    JSONObject json = new JSONObject(s);
                    String status = json.getString("status");
                    // A non-numeric status throws NumberFormatException; the catch below shows the
                    // exception message as a toast.
                    int statusCode = Integer.valueOf(status);
                    if (statusCode == 1) {
                        JSONArray array = json.getJSONArray("data");
                        JSONObject jsonarry = array.getJSONObject(0);
                        String imState = (String) jsonarry.opt("imstate");
                        // Phone and password are stored in preferences before login runs; login
                        // stores them again after it succeeds.
                        PreferencesUtils.putString(RegisterCheckActivity.this.getApplicationContext(), "cellphone", phone);
                        PreferencesUtils.putString(RegisterCheckActivity.this.getApplicationContext(), "passwordLogin", passwordlogin);
                        // Registration does not sign the user in by itself, so a login request is
                        // chained with the same credentials.
                        login(phone, passwordlogin);
                    } else {
                        // getString throws if "errormsg" is absent, which lands in the catch. An
                        // empty message falls back to mapping the numeric errorcode through
                        // Tools.parseReturnStust.
                        if (!StringUtils.isEmpty(json.getString("errormsg"))) {
                            showShortToast(json.getString("errormsg"));
                        } else {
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
                // Any Volley failure, such as a timeout, no connection or an HTTP error, gets the
                // same network toast.
                Tools.showToast(context, "请检查网络");
                stopProgressDialog();
            }
        });
    }

    /**
     * Signs in with the new credentials, hashing the password as registration does. On success it
     * fills the local user record and moves the flow on to the finish screen.
     */
    public void login(final String cellPhone, final String passwordLogin) {
        startProgressDialog(APPlication.getApplication().requestQueue, "userlogin");

        Map<String, Object> map = new HashMap<String, Object>();
        JSONArray jsonArray = null;
        try {
            map.put("cellphone", cellPhone);
            map.put("passwordlogin", Tools.getMd532(passwordLogin));
            String deviceId = Tools.getDeviceId(context);
            map.put("imei", deviceId);
            String timestamp = Tools.getCurrentTime();
            map.put("timestamp", timestamp);
            map.put("encrypt", Tools.getMd532(deviceId + timestamp + "SIGN_SALT_PLACEHOLDER"));
            JSONObject json = new JSONObject(map);
            jsonArray = new JSONArray();
            jsonArray.put(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL, webUtil.UserLogin, jsonArray.toString(), "userlogin", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                stopProgressDialog();
                try {
                    JSONObject json = new JSONObject(s);
                    String status = json.getString("status");
                    int statusCode = Integer.valueOf(status);
                    if (statusCode == 1) {
                        JSONArray array = json.getJSONArray("data");
                        JSONObject jsonarry = array.getJSONObject(0);
                        String userid = jsonarry.getString("userid");
                        // A record already stored under this userid is reused and overwritten;
                        // otherwise a new User is filled in.
                        User user = UserDao.getInstance(getApplicationContext()).getUser(userid);
                        if (user == null)
                            user = new User();
                        String cellphone = jsonarry.getString("cellphone");
                        String username = jsonarry.getString("username");
                        String lastlogin = jsonarry.getString("lastlogin");
                        String level = jsonarry.getString("level");
                        // get plus String.valueOf accepts sex as either a JSON number or a string,
                        // where getString could reject a number.
                        String sex = String.valueOf(jsonarry.get("sex"));
                        String identificationcode = jsonarry.getString("identificationcode");

                        user.setUserid(userid);
                        user.setMobile(cellphone);
                        user.setUsername(username);
                        user.setSex(sex);
                        user.setLastlogin(lastlogin);
                        user.setLevel(String.valueOf(level));
                        user.setIdentificationcode(identificationcode);
                        // The user is marked as initialised before being saved.
                        user.setInit(true);
                        // Saves the record under userid through UserDao.
                        UserDao.getInstance(getApplicationContext()).update(userid, user);
                        PreferencesUtils.putString(getApplicationContext(), "cellphone", cellphone);
                        PreferencesUtils.putString(getApplicationContext(), "passwordLogin", passwordLogin);
                        PreferencesUtils.putString(getApplicationContext(), "userid", userid);
                        // Makes the user the app-wide current user, read elsewhere through
                        // APPlication.
                        APPlication.getApplication().setUser(user);
                        // Closes the phone-entry and login screens still on the stack, so back
                        // from the finish screen does not return into registration.
                        AppManager.getAppManager().finishActivity(RegisterPhoneActivity.class);
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        // The same flag is set again when the finish screen's button is pressed.
                        APPlication.showShouShi = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", cellphone);
                        openActivity(RegisterFinishActivity.class, bundle, 0);
                        // This screen is closed only after the finish screen has been opened.
                        AppManager.getAppManager().finishActivity(RegisterCheckActivity.class);
                    } else {
                        if (!StringUtils.isEmpty(json.getString("errormsg"))) {
                            showShortToast(json.getString("errormsg"));
                        } else {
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

    /**
     * Logs into the chat SDK with the given credentials. On success it saves them in the
     * application, loads groups and conversations, and seeds the default contact entries. If any
     * of that throws, it logs out and shows a failure toast, and the nickname update is skipped.
     */
    public void loginHuanXin(final String currentUsername, final String currentPassword) {
        EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                APPlication.getApplication().setUserName(currentUsername);
                APPlication.getApplication().setPassword(currentPassword);
                try {
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    initializeContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Toasts must be shown from the UI thread, so the logout and toast are posted
                    // there from the SDK callback.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            DemoHXSDKHelper.getInstance().logout(true, null);
                            Toast.makeText(getApplicationContext(), "登陆失败", Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                // The nickname comes from APPlication's getUser_2 user; a failed update is only
                // logged and does not undo the login.
                boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(APPlication.getApplication().getUser_2().getUsername());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                // Shows the SDK's error message; the "" + prefix turns a null message into "null"
                // instead of throwing.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Builds three fixed contact entries keyed item_new_friends, item_groups and item_robots. It
     * stores them in the chat helper's in-memory contact list and saves them through the chat
     * UserDao. Any exception is printed and ignored.
     */
    private void initializeContacts() {
        try {
            Map<String, com.easemob.chatuidemo.domain.User> userlist = new HashMap<String, com.easemob.chatuidemo.domain.User>();
            // 添加user"申请与通知"
            com.easemob.chatuidemo.domain.User newFriends = new com.easemob.chatuidemo.domain.User();
            newFriends.setUsername("item_new_friends");
            String strChat = "申请与通知";
            newFriends.setNick(strChat);
            userlist.put("item_new_friends", newFriends);
            // 添加"群聊"
            com.easemob.chatuidemo.domain.User groupUser = new com.easemob.chatuidemo.domain.User();
            String strGroup = "群聊";
            groupUser.setUsername("item_groups");
            groupUser.setNick(strGroup);
            groupUser.setHeader("");
            userlist.put("item_groups", groupUser);

            // 添加"Robot"
            com.easemob.chatuidemo.domain.User robotUser = new com.easemob.chatuidemo.domain.User();
            String strRobot = "liaotian";
            robotUser.setUsername("item_robots");
            robotUser.setNick(strRobot);
            robotUser.setHeader("");
            userlist.put("item_robots", robotUser);
            // 存入内存
            ((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(userlist);
            // 存入db
            com.easemob.chatuidemo.db.UserDao dao = new com.easemob.chatuidemo.db.UserDao(this);
            // saveContactList takes a list, so the map's values are copied into one.
            List<com.easemob.chatuidemo.domain.User> users = new ArrayList<com.easemob.chatuidemo.domain.User>(userlist.values());
            dao.saveContactList(users);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for a new registration code for the phone. The "isreg" value "1" is sent as
     * in RegisterPhoneActivity, and the request is signed the same way as the others.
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
                stopProgressDialog();
                try {
                    JSONObject json = new JSONObject(s);
                    String status = json.getString("status");
                    int statusCode = Integer.valueOf(status);
                    if (statusCode == 1) {
                        JSONArray array = json.getJSONArray("data");
                        JSONObject jsonarry = array.getJSONObject(0);
                        // Only a status of 1 restarts the 60-second countdown and disables the
                        // resend button again.
                        initTimeClock();
                    } else {
                        if (!StringUtils.isEmpty(json.getString("errormsg"))) {
                            showShortToast(json.getString("errormsg"));
                        } else {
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
