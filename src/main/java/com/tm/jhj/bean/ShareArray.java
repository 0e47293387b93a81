package com.tm.jhj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A share where each platform gets its own title, text and link (see Platform); the image is
 * shared by all. isLogin says sharing needs a signed-in user. Parsed from the page's JSON and
 * handed to CustomShareActivity.
 */
public class ShareArray implements Parcelable {
    public boolean isLogin;
    public String imgUrl;
    public List<Platform> platform;

    public static final Creator<ShareArray> CREATOR = new Creator<ShareArray>() {
        @Override
        public ShareArray createFromParcel(Parcel in) {
            return new ShareArray(in);
        }

        @Override
        public ShareArray[] newArray(int size) {
            return new ShareArray[size];
        }
    };

    public ShareArray() {
    }

    /**
     * Must read in the order writeToParcel writes: isLogin, imgUrl, platform; a mismatch garbles
     * every later field.
     */
    private ShareArray(Parcel in) {
        // The boolean travels as int 1 or 0; any non-zero value reads back as true.
        isLogin = in.readInt() != 0;
        imgUrl = in.readString();
        platform = in.createTypedArrayList(Platform.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isLogin ? 1 : 0);
        dest.writeString(imgUrl);
        // Paired with createTypedArrayList(Platform.CREATOR) above.
        dest.writeTypedList(platform);
    }
}
