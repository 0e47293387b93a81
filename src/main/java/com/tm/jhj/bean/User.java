package com.tm.jhj.bean;

/**
 * 用户: the account as the server's login and register answers give it, also the row that
 * db.UserDao keeps through DbUtils. Two generations meet here: the new screens read the public
 * fields, the old ones the getter/setter properties. A signed-out user is a User with id -1.
 */
public class User {
    /**
     * 用户编号; -1 when nobody is signed in. Also the DbUtils id column.
     */
    public long id;
    public String token;
    public String mobile;
    /**
     * 角色 (ordinary user or partner), sent back with the partner requests.
     */
    public String role;
    /**
     * VIP等级, "0" to "6".
     */
    public String level;
    /**
     * 邀请码
     */
    public String code;
    /**
     * Separate from the private name behind getUsername/setUsername; setting one leaves the other
     * unchanged.
     */
    public String userName;
    /**
     * 真实姓名
     */
    public String realityName;
    public String idCard;
    /**
     * 是否已实名认证
     */
    public boolean isIdCard;
    public String bankCardName;
    public String bankCardNo;
    public String email;
    /**
     * 回款银行卡
     */
    public Bank bank;
    /**
     * 收益间隔
     */
    public int incomeSpace;
    /**
     * 是否做过风险测评
     */
    public boolean test;
    /**
     * 是否已开户
     */
    public boolean openAccount;
    /**
     * 是否设置了交易密码
     */
    public boolean hasPayPwd;
    /**
     * 是否设置了登录密码
     */
    public boolean setPassword;
    /**
     * 1 when the reward list could be fetched, 2 when not; 0 until asked.
     */
    public int canGoRewards;

    private String userid;//用户标识 (old API)
    private String name;//用户名 (column "name", as UserDao.updateName writes it; "username" would clash with userName)
    private String sex;//性别 "M" / "F"
    private String lastlogin;//最后登录时间
    private String identificationcode;//身份证号
    private boolean init;//资料已从服务器取得
    private boolean showGesture;//是否显示手势密码
    private String gesturePsd;//手势密码
    private Property property;//资产

    /**
     * userid is text and independent of the numeric id; a signed-out User has -1 in id whatever
     * userid holds.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns name, not userName, so old and new screens can show different names for one account.
     */
    public String getUsername() {
        return name;
    }

    public void setUsername(String username) {
        this.name = username;
    }

    /**
     * Wraps the same public field the new screens read, so either generation sees a change made by
     * the other.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }

    /**
     * Wraps the public level, so the "0" to "6" text is shared with the new screens.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIdentificationcode() {
        return identificationcode;
    }

    public void setIdentificationcode(String identificationcode) {
        this.identificationcode = identificationcode;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean isShowGesture() {
        return showGesture;
    }

    public void setShowGesture(boolean showGesture) {
        this.showGesture = showGesture;
    }

    public void setGesturePsd(String gesturePsd) {
        this.gesturePsd = gesturePsd;
    }

    public void setProperty(Property property) {
        this.property = property;
    }
}
