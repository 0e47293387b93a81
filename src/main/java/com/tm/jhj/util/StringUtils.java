package com.tm.jhj.util;

/**
 * String checks of the old screens.
 */
public class StringUtils {

    /**
     * True for null, "" and text of white space only.
     */
    public static boolean isEmpty(String text) {
        // trim also drops control characters, so "\t\n" counts as empty too.
        return text == null || text.trim().length() == 0;
    }
}
