package com.tm.jhj.util;

/**
 * Names the issuing bank of a card from its first six digits (the BIN). The table holds the
 * debit-card BINs of the large national banks; a card of any other BIN is named "银行卡".
 */
public class BankUtil {

    /**
     * Sorted, for the binary search.
     */
    private static final int[] BINS = {
            601382, 621226, 621661, 621700, 621799, 622188, 622202, 622260, 622262, 622588,
            622700, 622848
    };
    private static final String[] NAMES = {
            "中国银行", "中国工商银行", "中国银行", "中国建设银行", "中国邮政储蓄银行", "中国邮政储蓄银行",
            "中国工商银行", "交通银行", "交通银行", "招商银行", "中国建设银行", "中国农业银行"
    };

    /**
     * The bank of the card whose BIN is the six digits of bin starting at offset.
     */
    public static String getNameOfBank(char[] bin, int offset) {
        int value = 0;
        // bin needs at least offset + 6 chars, or this throws ArrayIndexOutOfBoundsException. For
        // example, the chars 6,2,2,8,4,8 give 622848. A non-digit char gives a number that is not
        // a real BIN.
        for (int i = 0; i < 6; i++) {
            value = value * 10 + (bin[offset + i] - '0');
        }
        // NAMES[i] names BINS[i]. A new BIN goes in at its sorted place in BINS, with its name at
        // the same index in NAMES.
        int index = java.util.Arrays.binarySearch(BINS, value);
        return index >= 0 ? NAMES[index] : "银行卡";
    }
}
