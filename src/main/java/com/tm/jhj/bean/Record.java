/*
 * Holds one transaction record as raw server strings and turns some of them into display text.
 * getTradetypeSTR maps trade type codes 8001 to 8004, and getPaystateSTR maps pay state codes 7001
 * to 7004, to Chinese labels; getQuantityYuan converts the amount from fen. These helpers call
 * methods on their field directly, so the field must be set before they are read.
 */
package com.tm.jhj.bean;

import java.io.Serializable;

/**
 * 交易记录
 */
public class Record implements Serializable {
    /**
     * All fields are strings and are not checked on set; the state and type fields hold numeric
     * codes that only the STR getters decode.
     */
    private String orderid;//订单标识
    private String product;//产品名称
    private String producttype;// 产品类型码表
    /**
     * Holds the amount in fen, since getQuantityYuan divides it by 100 for display.
     */
    private String quantity;// 交易额
    private String tradetype;// 交易类型码表
    private String timecreate;// 交易时间
    private String timefinish;// 完成时间
    private String paystate;// 交易状态

    private String profitrate;//利率
    private String timelimit;//周期
    private String startprofit;//起息时间
    private String endprofit;//失效时间
    private String cardnumber;//卡号
    private String ybmsg;//易宝描述信息
    private String productid;

    private String propertyid;//资产标识
    private String discount;//产品折扣

    private String payfee;//交易费用
    private String tradesource;//交易来源


    public String getProductid() {
        return productid;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public String getProfitrate() {
        return profitrate;
    }

    public void setProfitrate(String profitrate) {
        this.profitrate = profitrate;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public String getStartprofit() {
        return startprofit;
    }

    public void setStartprofit(String startprofit) {
        this.startprofit = startprofit;
    }

    public String getEndprofit() {
        return endprofit;
    }

    public void setEndprofit(String endprofit) {
        this.endprofit = endprofit;
    }

    public String getYbmsg() {
        return ybmsg;
    }

    public void setYbmsg(String ybmsg) {
        this.ybmsg = ybmsg;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProducttype() {
        return producttype;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Divides by 100 and returns Double's own text, without the Tools formatter used by Earning
     * and Property; "12345" gives "123.45" and "100" gives "1.0".
     */
    public String getQuantityYuan() {
        double cash = Double.valueOf(quantity) / 100;
        return String.valueOf(cash);
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTradetype() {
        return tradetype;
    }

    /**
     * Codes outside 8001 to 8004 fall through every branch and yield the empty string; a null
     * tradetype throws NullPointerException at the first equals.
     */
    public String getTradetypeSTR() {
        String msg = "";
        if (tradetype.equals("8001")) {
            msg = "购买";
        } else if (tradetype.equals("8002")) {
            msg = "到期赎回";
        } else {
            // This nested if behaves like a flat else-if chain: 8003 and 8004 are checked only
            // after 8001 and 8002 fail.
            if (tradetype.equals("8003")) {
                msg = "充值";
            } else if (tradetype.equals("8004")) {
                msg = "提现";
            }
        }
        return msg;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getTimecreate() {
        return timecreate;
    }

    public void setTimecreate(String timecreate) {
        this.timecreate = timecreate;
    }

    public String getTimefinish() {
        return timefinish;
    }

    public void setTimefinish(String timefinish) {
        this.timefinish = timefinish;
    }

    public String getPaystate() {
        return paystate;
    }

    // 7005 keeps the passed-in message; unknown states give an empty string
    public String getPaystateSTR(String msg) {
        // A null paystate throws NullPointerException here, since equals is called on the field
        // rather than on the literal.
        if (paystate.equals("7001")) {
            msg = "支付完成";
        } else if (paystate.equals("7002")) {
            msg = "未支付";
        } else if (paystate.equals("7003")) {
            msg = "支付失败";
        } else if (paystate.equals("7004")) {
            msg = "交易撤销";
        } else if (!paystate.equals("7005")) {
            msg = "";
        }
        // Reassigning the parameter changes only the local copy, so callers must use this return
        // value; paystate "7002" returns "未支付" whatever msg was passed.
        return msg;
    }

    public void setPaystate(String paystate) {
        this.paystate = paystate;
    }

    public String getTradesource() {
        return tradesource;
    }

    public void setTradesource(String tradesource) {
        this.tradesource = tradesource;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPropertyid() {
        return propertyid;
    }

    public void setPropertyid(String propertyid) {
        this.propertyid = propertyid;
    }

    public String getPayfee() {
        return payfee;
    }

    public void setPayfee(String payfee) {
        this.payfee = payfee;
    }
}
