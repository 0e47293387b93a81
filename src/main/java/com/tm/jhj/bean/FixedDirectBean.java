/*
 * Moves the asset summary between screens as a Parcel: writeToParcel writes the five amounts as
 * Serializable objects and the flag as an int, and the private constructor reads them back in that
 * same order.
 */
package com.tm.jhj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 定期/直投资产: balance, fixed-term and direct assets, trial income and the total, and whether a
 * trade password exists. Amounts start at zero, so an empty bean shows zeros.
 */
public class FixedDirectBean implements Parcelable {
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal regularAsset = BigDecimal.ZERO;
    public BigDecimal directInvestmentAsset = BigDecimal.ZERO;
    public BigDecimal trialIncome = BigDecimal.ZERO;
    public BigDecimal totalAsset = BigDecimal.ZERO;
    public boolean tradePasswordExist;

    /**
     * Android looks up this public static field by name to rebuild the bean from a Parcel.
     */
    public static final Creator<FixedDirectBean> CREATOR = new Creator<FixedDirectBean>() {
        @Override
        public FixedDirectBean createFromParcel(Parcel in) {
            return new FixedDirectBean(in);
        }

        @Override
        public FixedDirectBean[] newArray(int size) {
            return new FixedDirectBean[size];
        }
    };

    public FixedDirectBean() {
    }

    /**
     * Reads must follow the write order exactly, or amounts swap places or a cast fails; an amount
     * written as null comes back null and replaces the ZERO default.
     */
    private FixedDirectBean(Parcel in) {
        balance = (BigDecimal) in.readSerializable();
        regularAsset = (BigDecimal) in.readSerializable();
        directInvestmentAsset = (BigDecimal) in.readSerializable();
        trialIncome = (BigDecimal) in.readSerializable();
        totalAsset = (BigDecimal) in.readSerializable();
        // The flag is stored as an int (1 true, 0 false), so any nonzero value reads as true.
        tradePasswordExist = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(balance);
        dest.writeSerializable(regularAsset);
        dest.writeSerializable(directInvestmentAsset);
        dest.writeSerializable(trialIncome);
        dest.writeSerializable(totalAsset);
        dest.writeInt(tradePasswordExist ? 1 : 0);
    }
}
