package com.tm.jhj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One platform of a ShareArray: its number (1 WeChat, 2 WeChat Moments, 3 QQ, 4 Sina Weibo,
 * 5 copy link) and the title, text and link shared there. Parcelable so it travels inside the
 * ShareArray.
 */
public class Platform implements Parcelable {
    /**
     * Compare as an int: 1 to 5 as listed for the class.
     */
    public int app;
    public String title;
    public String desc;
    public String shareUrl;

    /**
     * Needed so a ShareArray can rebuild its platforms from a parcel.
     */
    public static final Creator<Platform> CREATOR = new Creator<Platform>() {
        @Override
        public Platform createFromParcel(Parcel in) {
            return new Platform(in);
        }

        @Override
        public Platform[] newArray(int size) {
            return new Platform[size];
        }
    };

    public Platform() {
    }

    /**
     * Reads in the same order as writeToParcel; both must change together.
     */
    private Platform(Parcel in) {
        app = in.readInt();
        title = in.readString();
        desc = in.readString();
        shareUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(app);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(shareUrl);
    }
}
