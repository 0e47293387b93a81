/*
 * show() ignores its context, which OnekeyShare needs to put up its share screen.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for ShareSDK's OnekeyShare module: show() records its parameters. With a platform set it
 * shares straight through that Platform (as OnekeyShare does); without one the platform grid would be
 * shown, which this stand-in does not draw.
 */
public class OnekeyShare {

    private static final List<HashMap<String, Object>> shown = new ArrayList<HashMap<String, Object>>();

    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private String platform;
    private PlatformActionListener callback;

    /**
     * Only stores a flag; OnekeyShare uses it to authorize through a web page instead of the
     * platform's installed client.
     */
    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        params.put("platform", platform);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        synchronized (shown) {
            shown.add(new HashMap<String, Object>(params));
        }
        if (platform != null) {
            Platform target = ShareSDK.getPlatform(platform);
            target.setPlatformActionListener(callback);
            target.share(new Platform.ShareParams(new HashMap<String, Object>(params)));
        }
    }

    /** The parameters of every show() so far. */
    public static List<HashMap<String, Object>> getShown() {
        synchronized (shown) {
            return new ArrayList<HashMap<String, Object>>(shown);
        }
    }
}
