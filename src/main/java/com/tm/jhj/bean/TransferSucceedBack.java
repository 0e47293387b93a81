/*
 * Carries the result of a finished transfer (amount, product, discount scale, fee, discount income
 * and transfer number) between Android components as a Parcelable. writeToParcel writes the six
 * fields in a fixed order, and the private Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The three BigDecimal values travel as Serializable objects and the
 * three strings as plain strings.
 */
package com.tm.jhj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class TransferSucceedBack implements Parcelable {

    /**
     * 转让金额
     */
    public BigDecimal amount;

    /**
     * 产品名称
     */
    public String productName;
    /**
     * 折让比例
     */
    public String discountscale;
    /**
     * 转让费用
     */
    public BigDecimal fee;
    /**
     * 折让获得收益
     */
    public BigDecimal income;
    /**
     * 转让编号
     */
    public String tansferNum;

    /**
     * Android reads this static CREATOR to rebuild an instance from a Parcel and to allocate typed
     * arrays of it.
     */
    public static final Creator<TransferSucceedBack> CREATOR
            = new Creator<TransferSucceedBack>() {
        @Override
        public TransferSucceedBack createFromParcel(Parcel in) {
            return new TransferSucceedBack(in);
        }

        @Override
        public TransferSucceedBack[] newArray(int size) {
            return new TransferSucceedBack[size];
        }
    };

    public TransferSucceedBack() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel layout, so the constructor below must read amount, productName,
        // discountscale, fee, income, tansferNum in exactly this sequence, or values land in the
        // wrong fields or a cast fails.
        parcel.writeSerializable(amount);
        parcel.writeString(productName);
        parcel.writeString(discountscale);
        parcel.writeSerializable(fee);
        parcel.writeSerializable(income);
        parcel.writeString(tansferNum);
    }

    private TransferSucceedBack(Parcel in) {
        amount = (BigDecimal) in.readSerializable();
        productName = in.readString();
        discountscale = in.readString();
        fee = (BigDecimal) in.readSerializable();
        income = (BigDecimal) in.readSerializable();
        tansferNum = in.readString();
    }
}
