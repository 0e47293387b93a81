package com.tm.jhj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a web page (or an ad) asks to share: one title, text, link and image for the platforms
 * listed by number (1 WeChat, 2 WeChat Moments, 3 QQ, 4 Sina Weibo, 5 copy link). isLogin says
 * sharing needs a signed-in user. Parsed from the page's JSON and handed to CustomShareActivity.
 */
public class Shareable implements Parcelable {
    public boolean isLogin;
    public String title;
    public String desc;
    public String shareUrl;
    public String imgUrl;
    public int[] platform;

    public static final Creator<Shareable> CREATOR = new Creator<Shareable>() {
        @Override
        public Shareable createFromParcel(Parcel in) {
            return new Shareable(in);
        }

        @Override
        public Shareable[] newArray(int size) {
            return new Shareable[size];
        }
    };

    public Shareable() {
    }

    /**
     * Reads in the order writeToParcel writes: isLogin, title, desc, shareUrl, imgUrl, platform;
     * changing one side alone garbles the rest.
     */
    private Shareable(Parcel in) {
        isLogin = in.readInt() != 0;
        title = in.readString();
        desc = in.readString();
        shareUrl = in.readString();
        imgUrl = in.readString();
        // A null platform array comes back as null, not as an empty array.
        platform = in.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isLogin goes out as int 1 or 0 and is read back as non-zero.
        dest.writeInt(isLogin ? 1 : 0);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(shareUrl);
        dest.writeString(imgUrl);
        dest.writeIntArray(platform);
    }
}
