/*
 * Holds an account's asset totals as strings in fen and shows most of them in yuan: four getters
 * divide the stored value by 100 and pass its text to Tools.parse00DecimalFormat. Only
 * remainingtokens is returned raw, and the four converted fields have setters but no raw getters.
 * Unlike Earning and Record, it does not implement Serializable.
 */
package com.tm.jhj.bean;

import com.tm.jhj.util.Tools;

/**
 * 资产
 */
public class Property {
    private String totletokens;// 投资总资金
    private String remainingtokens;//余额
    private String totleprofit;// 总收益
    private String totleproperty;// 总资产
    private String totleprofitexpected;// 预期收益
    /**
     * _id defaults to 0 and user_id to an empty string, while the money fields stay null until
     * set.
     */
    private int _id = 0;
    private String user_id = "";

    /**
     * An unset totleprofitexpected makes Double.valueOf throw, so each yuan getter needs its
     * setter to have run with numeric text first; "250" gives 2.5 before formatting.
     */
    public String getTotleprofitexpectedYuan() {
        double cash = Double.valueOf(totleprofitexpected) / 100;
        return Tools.parse00DecimalFormat(cash + "");
    }

    public void setTotleprofitexpected(String totleprofitexpected) {
        this.totleprofitexpected = totleprofitexpected;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTotlepropertyYuan() {
        double cash = Double.valueOf(totleproperty) / 100;
        return Tools.parse00DecimalFormat(cash + "");
    }

    public void setTotleproperty(String totleproperty) {
        this.totleproperty = totleproperty;
    }

    public String getTotleprofitYuan() {
        double cash = Double.valueOf(totleprofit) / 100;
        return Tools.parse00DecimalFormat(cash + "");
    }

    public void setTotleprofit(String totleprofit) {
        this.totleprofit = totleprofit;
    }

    public String getRemainingtokens() {
        return remainingtokens;
    }

    public void setRemainingtokens(String remainingtokens) {
        this.remainingtokens = remainingtokens;
    }

    public String getTotletokensYuan() {
        double cash = Double.valueOf(totletokens) / 100;
        return Tools.parse00DecimalFormat(cash + "");
    }

    public void setTotletokens(String totletokens) {
        this.totletokens = totletokens;
    }
}
