/*
 * Holds app-wide constants: the device type string, preference keys for first entry and
 * auto-login, paging defaults, result codes, page addresses and advertising codes.
 */
package com.tm.jhj.util;

public class Constant {

    public static final String mo_type = "android";
    public static final String isEnterApp = "isEnterApp";//判断是否进入app
    public static final String autologin = "autologin";//自动登录

    public static final int LIST_StART = 1;//列表开始索引
    public static final int LIST_SIZE = 10;//每页ITEM个数

    /**
     * Result codes are 0 for success and -1 for failure.
     */
    public static final int SUCCES = 0;
    public static final int FAIL = -1;

    public static final String YHXY_URL = "file:///android_asset/yhxy.html"; //用户协议
    public static final String About_URL = "http://www.app-company.example/Economy/html5/about.html"; //关于
    public static final String URL_AD1 = "60001";
    public static final String URL_AD2 = "600012";
    public static final String URL_AD3 = "60002";
}
