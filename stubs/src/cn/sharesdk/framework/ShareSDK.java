package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK (2.x API): records whether it was started and hands out one Platform per
 * name (Wechat, WechatMoments, QQ, SinaWeibo; null for any other name).
 */
public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();
    private static Context context;

    private ShareSDK() {
    }

    public static synchronized void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static synchronized void stopSDK() {
        context = null;
    }

    /** True between initSDK and stopSDK. */
    public static synchronized boolean isStarted() {
        return context != null;
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) platform = new Wechat();
            else if (WechatMoments.NAME.equals(name)) platform = new WechatMoments();
            else if (QQ.NAME.equals(name)) platform = new QQ();
            else if (SinaWeibo.NAME.equals(name)) platform = new SinaWeibo();
            else return null;
            platforms.put(name, platform);
        }
        return platform;
    }
}
