package com.tm.jhj.utils;

import com.tm.jhj.ui.App;

import java.util.TreeMap;

/**
 * Collects the parameters of one request under the names the server uses for them and signs them
 * with the client's signing rule (ApiSignUtil.getSign: key order, key=value joined with '&', MD5).
 * Passwords are kept as their MD5 (ApiSignUtil.md5), which is what the app sends as a password;
 * the password fields hold that value for the caller to send. withUserId and withToken take the
 * current user (App.mUser).
 */
public class SignBean {

    public String password;
    public String newPassword;
    public String oldPassword;
    public String payPassword;

    /**
     * Sorted by key, the order the signature is computed in. A second call for the same key
     * replaces the first value.
     */
    private final TreeMap<String, Object> mParams = new TreeMap<>();

    public static SignBean create() {
        return new SignBean();
    }

    /**
     * Forgets every parameter, so one bean can serve the next request.
     */
    public SignBean clean() {
        // The password fields are cleared too, so a hash from the previous request is not sent
        // again.
        mParams.clear();
        password = null;
        newPassword = null;
        oldPassword = null;
        payPassword = null;
        return this;
    }

    public SignBean withUserId() {
        // Needs a signed-in user: with mUser null this throws.
        return with("userId", App.getInstance().mUser.id);
    }

    public SignBean withToken() {
        return with("token", App.getInstance().mUser.token);
    }

    public SignBean withMac() {
        return with("mac", CommUtils.getMac());
    }

    public SignBean withMobile(String mobile) {
        return with("mobile", mobile);
    }

    public SignBean withCode(String code) {
        return with("code", code);
    }

    public SignBean withPassword(String password) {
        // The signed parameter and the field hold the same hash, so what is sent matches what was
        // signed.
        this.password = ApiSignUtil.md5(password);
        return with("password", this.password);
    }

    public SignBean withNewPassword(String newPassword) {
        this.newPassword = ApiSignUtil.md5(newPassword);
        return with("newPassword", this.newPassword);
    }

    public SignBean withOldPassword(String oldPassword) {
        this.oldPassword = ApiSignUtil.md5(oldPassword);
        return with("oldPassword", this.oldPassword);
    }

    public SignBean withPayPassword(String payPassword) {
        this.payPassword = ApiSignUtil.md5(payPassword);
        return with("payPassword", this.payPassword);
    }

    public SignBean withPage(int page) {
        // Kept as a number, not a string.
        return with("page", page);
    }

    public SignBean withPageSize(int pageSize) {
        return with("pageSize", pageSize);
    }

    public SignBean withIncomeSpace(String incomeSpace) {
        return with("incomeSpace", incomeSpace);
    }

    public SignBean withIdCard(String idCard) {
        return with("idCard", idCard);
    }

    public SignBean withRealName(String realName) {
        return with("realName", realName);
    }

    public SignBean withAmount(String amount) {
        return with("amount", amount);
    }

    public SignBean withRecommendMobile(String recommendMobile) {
        return with("recommendMobile", recommendMobile);
    }

    /**
     * Marks the request as coming from this client version of the cash pages ("newVersion" = "1",
     * the value the requests send).
     */
    public SignBean withNewVersion() {
        return with("newVersion", "1");
    }

    public String sign() {
        // Signs only the parameters added since creation or the last clean(). The map is left as
        // it is, so sign() can be called again.
        return ApiSignUtil.getSign(mParams);
    }

    private SignBean with(String key, Object value) {
        mParams.put(key, value);
        return this;
    }
}
