package com.tm.jhj.view.shareview;

import android.app.Activity;

import com.tm.jhj.BuildConfig;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Share panel of the old "more" screen: setShareUrl() sets what to share, ShareShow() opens
 * ShareSDK's one-key share with it.
 */
public class ShareUtil {

    /** The invitation page; callers add "?pn=" and the inviter's mobile. */
    public static String SHARE_URL = System.getProperty("jhj.server", BuildConfig.SERVER_URL).replaceAll("/+$", "")
            + "/Economy/html5/invite.html";

    private final Activity mActivity;
    private String mText;
    private String mTitle;
    private String mUrl;
    private String mImageUrl;
    private String mImagePath;

    public ShareUtil(Activity activity) {
        mActivity = activity;
    }

    /** The text, title and link to share, and an image by URL or local path (either may be null). */
    public void setShareUrl(String text, String title, String url, String imageUrl, String imagePath) {
        mText = text;
        mTitle = title;
        mUrl = url;
        mImageUrl = imageUrl;
        mImagePath = imagePath;
    }

    /**
     * setShareUrl must be called first; any field never set is passed on to OnekeyShare as null.
     */
    public void ShareShow() {
        // ShareSDK is initialised on every show, before the OnekeyShare is built.
        ShareSDK.initSDK(mActivity);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mTitle);
        oks.setTitleUrl(mUrl);
        oks.setText(mText + " " + mUrl);
        oks.setUrl(mUrl);
        oks.setImageUrl(mImageUrl);
        oks.setImagePath(mImagePath);
        // The title and the link double as the site name and the site link.
        oks.setSite(mTitle);
        oks.setSiteUrl(mUrl);
        oks.show(mActivity);
    }
}
