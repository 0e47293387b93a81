/*
 * Shared constants for the whole app: the success status code, page size, an empty string, the SMS
 * template codes, the Bugly app id, a timeout value, a version flag, and the code and key for
 * jumping to the main screen's first page.
 */
package com.tm.jhj.common;

public class Constants {


    /**
     * 请求成功状态码
     */
    public static final int SUCCESS = 200;

    public static final int PAGE_SIZE = 20;

    public static final String EMPTY = "";

    /**
     * 注册短信模板
     */
    public static final String SMS_TEMPLATE_REGISTER = "1";

    /**
     * 登录短消息模板
     */
    public static final String SMS_TEMPLATE_LOGIN = "2";

    /**
     * 找回交易密码短信模板
     */
    public static final String SMS_TEMPLATE_FIND_LOGIN_PWD = "3";

    /**
     * 设置交易密码短信模板
     */
    public static final String SMS_TEMPLATE_SET_LOGIN_PWD = "4";

    /**
     * 借款短信模板
     */
    public static final String SMS_TEMPLATE_LOAN = "5";

    /**
     *发送优惠券短信模板
     */
    public static final String SMS_TEMPLATE_COUPON = "6";

    /**
     * bugly app id
     */
    public static final String KEY_BUGLY = "YOUR_BUGLY_APP_ID";

    public static final int KEY_TIME_OUT = 600;

    /**
     * 设置版本
     */
    public static final String NEW_VERSION  = "1";

    /**
     * 跳转到主页第一个页面
     */
    public static final int GOTO_MAIN_FIRST_PAGE = 100;

    public static final String KEY_GOTO_MAIN_FIRST_PAGE = "main_page";
}
