package com.tm.jhj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告: one banner or ad of the ad list. place says where it shows (below 7 the home banner,
 * 7 the signed-out account page, 8 and 9 the wisdom and finance pages). Handed to WebActivity
 * as the "adv" extra so the page can be shared.
 */
public class Adv implements Parcelable {
    public int place;
    public String title;
    /**
     * 分享描述
     */
    public String adDesc;
    /**
     * 图片地址
     */
    public String image;
    public String shareUrl;

    /**
     * Parcelable needs this so the "adv" extra can be rebuilt on the receiving side.
     */
    public static final Creator<Adv> CREATOR = new Creator<Adv>() {
        @Override
        public Adv createFromParcel(Parcel in) {
            return new Adv(in);
        }

        @Override
        public Adv[] newArray(int size) {
            return new Adv[size];
        }
    };

    public Adv() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added or moved must change both, or
     * the values shift.
     */
    private Adv(Parcel in) {
        place = in.readInt();
        title = in.readString();
        adDesc = in.readString();
        image = in.readString();
        shareUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(place);
        dest.writeString(title);
        dest.writeString(adDesc);
        dest.writeString(image);
        dest.writeString(shareUrl);
    }
}
