package com.tm.jhj.bean;

import java.io.Serializable;

/**
 * A bound bank card of the old purchase screens: bank name and icon, first and last digits of
 * the number, binding id, and the bank's limits as text.
 */
public class Card implements Serializable {
    /**
     * Serializable so it can go in an Intent extra or Bundle. Every field is text as the old
     * server sends it.
     */
    private String bindid;//绑卡标识
    private String card_name;//银行名字
    /**
     * Only the first digits and the last four are kept; the full number is never held here.
     */
    private String card_top;//卡号前几位
    private String card_last;//卡号后四位
    /**
     * Limits are text; parse them before comparing with an amount.
     */
    private String singlelimit;//单笔限额
    private String onedaylimit;//每日限额
    private String imgurl;//图标

    public String getBindid() {
        return bindid;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_top() {
        return card_top;
    }

    public void setCard_top(String card_top) {
        this.card_top = card_top;
    }

    public String getCard_last() {
        return card_last;
    }

    public void setCard_last(String card_last) {
        this.card_last = card_last;
    }

    public String getSinglelimit() {
        return singlelimit;
    }

    public void setSinglelimit(String singlelimit) {
        this.singlelimit = singlelimit;
    }

    public String getOnedaylimit() {
        return onedaylimit;
    }

    public void setOnedaylimit(String onedaylimit) {
        this.onedaylimit = onedaylimit;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
