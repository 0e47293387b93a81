package com.tm.jhj.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tm.jhj.APPlication;
import com.tm.jhj.BuildConfig;

import java.nio.charset.Charset;

/**
 * Requests of the old server API through Volley: each call POSTs its parameters, a JSON array
 * holding one object, as the raw body to URL/method name, and hands the answer
 * ({"status":"1","data":[...],"errormsg":...,"errorcode":...}) to the listener as a string.
 */
public class webUtil {

    /**
     * Method names of the server API; doPostRequest appends one to the address as the last path
     * segment.
     */
    public static String createvalidatecode = "createvalidatecode";
    public static String UserReg = "UserReg";
    public static String UserLogin = "UserLogin";
    public static String ChangePasswordLogin = "ChangePasswordLogin";
    public static String QueryProduct = "QueryProduct";
    public static String QueryTotleAssets = "QueryTotleAssets";
    public static String queryorderprofile = "queryorderprofile";
    public static String QueryOrderDetails = "QueryOrderDetails";
    public static String querypopularize = "querypopularize";
    public static String getbindbankcard = "getbindbankcard";
    public static String getvalidatebank = "getvalidatebank";
    public static String realauthentication = "realauthentication";
    public static String invokebindbankcard = "invokebindbankcard";
    public static String confirmbindbankcard = "confirmbindbankcard";
    public static String unbindbankcard = "unbindbankcard";
    public static String createtradeorder = "createtradeorder";
    public static String paysmsrequest = "paysmsrequest";
    public static String sendpayvalicode = "sendpayvalicode";
    public static String confirmbindpay = "confirmbindpay";

    private static webUtil instance;

    /** The server's address, as net.NetService reads it. */
    public String URL = System.getProperty("jhj.server", BuildConfig.SERVER_URL);

    public static webUtil getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new webUtil();
        }
        return instance;
    }

    /**
     * Queues the request on the application's queue under the tag, so that
     * RequestQueue.cancelAll(tag) can cancel it.
     */
    public void doPostRequest(String url, String method, final String json, String tag,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // One slash between them, whether or not the address ends with one.
        StringRequest request = new StringRequest(Request.Method.POST, url.replaceAll("/+$", "") + "/" + method, listener, errorListener) {
            @Override
            public String getBodyContentType() {
                // Tells the server the body is JSON in UTF-8, matching the bytes getBody sends.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The json string is sent unchanged, encoded as UTF-8 explicitly so the bytes
                // match the content type above whatever the platform's default charset is.
                return json.getBytes(Charset.forName("UTF-8"));
            }
        };
        // Without the tag, cancelAll(tag) from the progress dialog would miss this request.
        request.setTag(tag);
        // Added to the queue the application holds, which is where cancelAll(tag) looks for it.
        APPlication.getApplication().requestQueue.add(request);
    }
}
