/*
 * Runs a bank-card payment for one product in three server steps. It creates a trade order when
 * the screen opens, then asks the server to start SMS verification for that order, then confirms
 * payment with the code the user types. Amount, card and product come in as intent extras, and the
 * orderid returned by the server is kept in a field that every later request sends. A success, or
 * a failure after five counted failed confirmations, opens RecommendPayStustActivity with a
 * boolean outcome. A three-minute timer started after the order is created opens a timeout page
 * instead.
 */
package com.tm.jhj.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.Card;
import com.tm.jhj.bean.Product;
import com.tm.jhj.net.Network;
import com.tm.jhj.net.webUtil;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.DisplayUtility;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.view.dialog.UserDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 创建订单并确认支付
 */
public class RecommendPayActivity extends BaseActivity implements OnClickListener {
    TextView tv_back;
    public TextView btn_check;
    Button sign_in_button;
    public UserDialog userDialog;
    public Dialog toastDialog, backDialog;
    public EditText et_check, et_pwd;
    public Context context;
    /**
     * Null until createtradeorder succeeds, and replaced again by paysmsrequest; the resend button
     * closes the screen while it is still empty.
     */
    public String orderid = null;
    /**
     * Amount from the "fukuan" extra, 0 if absent. It is multiplied by 100 for the server, whose
     * amount field is commented as 分, and shown with 元 appended on success.
     */
    public double fukuan;
    public Card card;
    public Product product;
    /**
     * failSum is raised by confirmbindpay on each rejected code and reset only from the
     * five-failure dialog.
     */
    public int failSum, yanzhengfailSum;//failSum: 交易验证码错误次数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // init must run before createtradeorder because the request reads context, product and the
        // user from state it sets up.
        init();
        action();
        // Pattern "#0" prints a whole number with no grouping or decimals, e.g. fukuan 12.5 gives
        // 1250.0, which formats as "1250".
        DecimalFormat df = new DecimalFormat("#0");
        createtradeorder(df.format(fukuan * 100));
        //创建订单
        AppManager.getAppManager().addActivity(this);
    }

    private void action() {
        tv_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Posting to a Handler built on the main thread defers building the dialog until
                // the current click handling has returned.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        // The confirm button closes the payment screen and the cancel button only
                        // dismisses the dialog, so the order and timers keep running.
                        backDialog = userDialog.initToastDialog(RecommendPayActivity.this,
                                "温馨提示",
                                null,
                                "还未完成支付,确认退出?",
                                "确认", "取消", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //确定
                                        backDialog.dismiss();

                                        finish();
                                    }
                                },
                                new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        backDialog.dismiss();

                                    }
                                });
                        // Clears FLAG_ALT_FOCUSABLE_IM on the dialog window so its input-method
                        // behaviour follows the window's normal focus state.
                        backDialog.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so that
        // AppManager.finishActivity(RecommendPayActivity.class) from the result screen no longer
        // finds this instance.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here means the timeout page cannot open once this screen is covered, e.g. by
        // the result page after a successful payment. Null until OverTimeClock has run.
        if (OverTimeCountDownTimer != null) {
            OverTimeCountDownTimer.cancel();
        }
    }

    private void init() {
        context = RecommendPayActivity.this;
        // Missing extras leave fukuan at 0 and card or product null; later requests dereference
        // card and product without checks.
        fukuan = getIntent().getDoubleExtra("fukuan", 0);
        card = (Card) getIntent().getSerializableExtra("card");
        product = (Product) getIntent().getSerializableExtra("product");
        tv_back = (TextView) findViewById(R.id.back);
        tv_back.setVisibility(View.VISIBLE);
        findViewById(R.id.line).setVisibility(View.INVISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ico_close);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first; here
        // they make a 20dp square close icon.
        drawable.setBounds(0, 0,
                DisplayUtility.instance(this).dip2px(20),
                DisplayUtility.instance(getApplicationContext()).dip2px(20));
        tv_back.setCompoundDrawables(drawable, null, null, null);
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setVisibility(View.INVISIBLE);
        sign_in_button = (Button) findViewById(R.id.sign_in_button);
        sign_in_button.setOnClickListener(this);
        et_check = (EditText) findViewById(R.id.et_check);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        btn_check = (TextView) findViewById(R.id.tv_btn);
        btn_check.setOnClickListener(this);
        userDialog = new UserDialog();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_button:
                //点击确认支付按钮
                if (!Network.isConnected(context)) {
                    showShortToast("请检查网络");
                    return;
                }
                // Only emptiness is checked locally; whether the code is right is decided by the
                // server in confirmbindpay.
                String strCheck = et_check.getText().toString();
                if (StringUtils.isEmpty(strCheck)) {
                    showShortToast("请输入验证码");
                    return;
                }
                confirmbindpay(strCheck);
                //确认支付
                break;
            case R.id.tv_btn:
                if (!Network.isConnected(context)) {
                    showShortToast("请检查网络");
                    return;
                }
                // Resending needs a server order; without one there is nothing to verify, so the
                // screen closes.
                if (StringUtils.isEmpty(orderid)) {
                    showShortToast("创建订单失败");
                    finish();
                    return;
                } else {
                    sendpayvalicode();
                }

                break;
            default:
                break;

        }

    }

    //60秒定时器
    public void initTimeClock() {
        // 60 000 ms counted down in one-second ticks; each tick shows whole seconds left by
        // integer division, e.g. 42 300 ms shows "42s".
        long mis = 1000 * 60;
        new CountDownTimer(mis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays disabled for the whole countdown so no second code can be
                // requested, and onFinish re-enables it labelled 重发.
                btn_check.setEnabled(false);
                btn_check.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_check.setEnabled(true);
                btn_check.setText("重发");
            }
        }.start();
    }

    //订单超时定时器
    CountDownTimer OverTimeCountDownTimer;

    public void OverTimeClock() {
        // 180 000 ms. Only onFinish does work: it opens the timeout page and closes this screen.
        // The field holds the timer so onStop can cancel it.
        long mis = 1000 * 60 * 3;
        OverTimeCountDownTimer = new CountDownTimer(mis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                openActivity(RecommendPayStustTimeOutActivity.class);
                finish();
            }
        }.start();
    }

    /***
     * 创建订单
     */
    public void createtradeorder(final String amount) {
        // A progress dialog that cannot be cancelled; it is tied to the shared request queue and
        // uses the same tag string as the request below.
        startProgressDialogNoCancle(com.tm.jhj.APPlication.getApplication().requestQueue, "createtradeorder", "创建订单");
        Map<String, Object> map = new HashMap<String, Object>();
        JSONArray array = null;
        try {
            map.put("userid", APPlication.getApplication().getUser_2()
                    .getUserid());
            map.put("productid", product.getProductid());
            map.put("amount", amount + "");//单位为分
            map.put("tradetype", "8001");
            // Every request in this class carries the same three check fields: the device id, the
            // current time, and a Tools.getMd532 digest of both joined with a fixed suffix.
            String code = Tools.getDeviceId(context);
            map.put("imei", code);
            String datetime = Tools.getCurrentTime();
            map.put("timestamp", datetime);
            String encrypt = Tools.getMd532(code + datetime + "ENCRYPT_SALT");
            map.put("encrypt", encrypt);
            // The body is a JSON array holding this one object.
            JSONObject jobj = new JSONObject(map);
            array = new JSONArray();
            array.put(jobj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posts to the shared base URL at the createtradeorder endpoint; exactly one of the two
        // listeners below handles the outcome on the main thread.
        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
                webUtil.createtradeorder, array.toString(),
                "createtradeorder",

                new Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        stopProgressDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            String stust = object.getString("status");
                            // "status" arrives as a string and 1 means success. A non-numeric or
                            // missing value throws, and the throw is caught below and shown as a
                            // toast.
                            int statu = Integer.valueOf(stust);
                            if (statu == 1) {
                                JSONArray array = object.getJSONArray("data");
                                JSONObject data = array.getJSONObject(0);
                                // Stores the new order and immediately asks for SMS verification
                                // with the same amount string in 分.
                                orderid = (String) data.opt("orderid");
                                paysmsrequest(amount);
                                // The three-minute limit starts only once an order exists.
                                OverTimeClock();
                            } else {
                                // The server's own message is preferred; only when it is empty is
                                // the numeric errorcode handed to Tools.parseReturnStust to choose
                                // the message.
                                if (!StringUtils.isEmpty(object.getString("errormsg"))) {
                                    showShortToast(object.getString("errormsg"));
                                } else {
                                    Tools.parseReturnStust(context,
                                            Integer.valueOf(object.getString("errorcode")));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse or cast failure ends the flow with the exception text as a
                            // toast, and orderid keeps its previous value.
                            Tools.showToast(context, e.getMessage());
                            stopProgressDialog();
                        }
                    }

                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley transport failures of any kind are reported as a network problem.
                        Tools.showToast(context,
                                "请检查网络");
                        stopProgressDialog();
                    }
                });
    }

    /***
     * 请求短信验证码
     */
    public void paysmsrequest(final String amount) {
        startProgressDialogNoCancle(com.tm.jhj.APPlication.getApplication().requestQueue, "paysmsrequest", "正在验证");
        Map<String, Object> map = new HashMap<String, Object>();
        JSONArray array = null;
        try {
            map.put("userid", APPlication.getApplication().getUser_2()
                    .getUserid());
            // Reuses the string built in onCreate, e.g. "1250" for 12.5.
            map.put("amount", amount + "");//单位为分
            map.put("orderid", orderid);
            map.put("passwordtrade", "123456");
            map.put("paysource", "7011");
            map.put("discount", "0");
            // The card's leading and trailing digits from the "card" extra identify which bound
            // card to charge.
            map.put("card_top", card.getCard_top());
            map.put("card_last", card.getCard_last());
            String code = Tools.getDeviceId(context);
            map.put("imei", code);
            String datetime = Tools.getCurrentTime();
            map.put("timestamp", datetime);
            String encrypt = Tools.getMd532(code + datetime + "ENCRYPT_SALT");
            map.put("encrypt", encrypt);
            JSONObject jobj = new JSONObject(map);
            array = new JSONArray();
            array.put(jobj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
                webUtil.paysmsrequest, array.toString(),
                "paysmsrequest",

                new Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        stopProgressDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            String stust = object.getString("status");
                            int statu = Integer.valueOf(stust);
                            if (statu == 1) {
                                JSONArray array = object.getJSONArray("data");
                                JSONObject data = array.getJSONObject(0);
                                // The orderid returned by this step replaces the one from order
                                // creation, and an empty value ends the payment here.
                                orderid = (String) data.opt("orderid");

                                if (StringUtils.isEmpty(orderid)) {
                                    showShortToast("创建订单失败");
                                    finish();
                                } else {
                                    // A valid order triggers the code request and starts the
                                    // 60-second resend lock on btn_check.
                                    sendpayvalicode();
                                    initTimeClock();
                                }
                            } else {
                                if (!StringUtils.isEmpty(object.getString("errormsg"))) {
                                    showShortToast(object.getString("errormsg"));
                                } else {
                                    Tools.parseReturnStust(context,
                                            Integer.valueOf(object.getString("errorcode")));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.showToast(context, e.getMessage());
                            stopProgressDialog();
                        }

                    }

                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.showToast(context,
                                "请检查网络");
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Asks the server to send the payment verification code for orderid. It is called once after
     * paysmsrequest succeeds, and again each time the user taps the resend button.
     */
    public void sendpayvalicode() {
        startProgressDialogNoCancle(com.tm.jhj.APPlication.getApplication().requestQueue, "sendpayvalicode", "请求验证");
        Map<String, Object> map = new HashMap<String, Object>();
        JSONArray array = null;
        try {
            map.put("userid", APPlication.getApplication().getUser_2()
                    .getUserid());
            map.put("orderid", orderid);
            String code = Tools.getDeviceId(context);
            map.put("imei", code);
            String datetime = Tools.getCurrentTime();
            map.put("timestamp", datetime);
            String encrypt = Tools.getMd532(code + datetime + "ENCRYPT_SALT");
            map.put("encrypt", encrypt);
            JSONObject jobj = new JSONObject(map);
            array = new JSONArray();
            array.put(jobj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
                webUtil.sendpayvalicode, array.toString(),
                "sendpayvalicode",

                new Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        stopProgressDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            String stust = object.getString("status");
                            int statu = Integer.valueOf(stust);
                            if (statu == 1) {
                                JSONArray array = object.getJSONArray("data");
                                JSONObject data = array.getJSONObject(0);
                            } else {
                                if (!StringUtils.isEmpty(object.getString("errormsg"))) {
                                    showShortToast(object.getString("errormsg"));
                                } else {
                                    Tools.parseReturnStust(context,
                                            Integer.valueOf(object.getString("errorcode")));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.showToast(context, e.getMessage());
                            stopProgressDialog();
                        }

                    }

                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.showToast(context,
                                "请检查网络");
                        stopProgressDialog();
                    }
                });
    }

    /***
     * 确认支付
     */
    public void confirmbindpay(final String validatecode) {
        // Submits the typed code for orderid; the server's answer decides between the result
        // screen and a failure count.
        startProgressDialogNoCancle(com.tm.jhj.APPlication.getApplication().requestQueue, "confirmbindpay", "正在支付");
        Map<String, Object> map = new HashMap<String, Object>();
        JSONArray array = null;
        try {
            map.put("userid", APPlication.getApplication().getUser_2()
                    .getUserid());
            map.put("orderid", orderid);
            map.put("validatecode", validatecode);
            String code = Tools.getDeviceId(context);
            map.put("imei", code);
            String datetime = Tools.getCurrentTime();
            map.put("timestamp", datetime);
            String encrypt = Tools.getMd532(code + datetime + "ENCRYPT_SALT");
            map.put("encrypt", encrypt);
            JSONObject jobj = new JSONObject(map);
            array = new JSONArray();
            array.put(jobj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disabled while the request is pending so the payment cannot be submitted twice; both
        // listeners enable it again.
        sign_in_button.setEnabled(false);
        webUtil.getInstance().doPostRequest(webUtil.getInstance().URL,
                webUtil.confirmbindpay, array.toString(),
                "confirmbindpay",

                new Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        stopProgressDialog();
                        sign_in_button.setEnabled(true);
                        try {
                            JSONObject object = new JSONObject(response);
                            String stust = object.getString("status");
                            int statu = Integer.valueOf(stust);
                            if (statu == 1) {
                                JSONArray array = object.getJSONArray("data");
                                JSONObject data = array.getJSONObject(0);

                                // The keys "stust", "bank", "name" and "money" are the ones
                                // RecommendPayStustActivity reads for its success layout.
                                Bundle b = new Bundle();
                                b.putBoolean("stust", true);
                                b.putString("bank", "银行卡(尾号" + card.getCard_last() + ")");
                                b.putString("name", product.getProduct());
                                // Java's double formatting is used as is, e.g. 12.5 shows "12.5元"
                                // and 100 shows "100.0元".
                                b.putString("money", fukuan + "元");
                                openActivity(RecommendPayStustActivity.class, b, 0);
                            } else {
                                // The check runs before the increment. Failures one to five raise
                                // failSum from 0 to 5 with a toast each, and the sixth failure
                                // opens this dialog instead.
                                if (failSum >= 5) {
                                    //弹框提示
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            toastDialog = userDialog.initToastDialogNoCancle(RecommendPayActivity.this,
                                                    "温馨提示",
                                                    null,
                                                    "输入的交易验证码连续失败5次",
                                                    "确定", null,
                                                    new OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            //确定
                                                            toastDialog.dismiss();
                                                            Bundle b = new Bundle();
                                                            b.putBoolean("stust", false);
                                                            openActivity(RecommendPayStustActivity.class, b, 0);
                                                            // The reset lets a new count start, though finish
                                                            // below closes this screen.
                                                            failSum = 0;
                                                            finish();

                                                        }
                                                    },
                                                    null);
                                            toastDialog.getWindow().clearFlags(
                                                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                        }
                                    });
                                } else {
                                    //通知错误
                                    failSum = failSum + 1;
                                    // Same message choice as the other requests: errormsg first,
                                    // else errorcode.
                                    if (!StringUtils.isEmpty(object.getString("errormsg"))) {
                                        showShortToast(object.getString("errormsg"));
                                    } else {
                                        Tools.parseReturnStust(context,
                                                Integer.valueOf(object.getString("errorcode")));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.showToast(context, e.getMessage());
                            stopProgressDialog();
                        }

                    }

                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.showToast(context,
                                "请检查网络");
                        stopProgressDialog();
                        // The button is re-enabled here as well, since onResponse never runs after
                        // a transport error.
                        sign_in_button.setEnabled(true);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "onKeyDown called !");
            // Any open progress dialog is dismissed before the exit confirmation is posted.
            stopProgressDialog();
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    backDialog = userDialog.initToastDialog(RecommendPayActivity.this,
                            "温馨提示",
                            null,
                            "还未完成支付,确认退出?",
                            "确认", "取消", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //确定
                                    backDialog.dismiss();

                                    finish();
                                }
                            },
                            new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    backDialog.dismiss();

                                }
                            });
                    backDialog.getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }
            });
        }
        // Every key, including back, is also passed to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
