package com.tm.jhj.bean;

/**
 * Bank binding state of the user ("1" to "4") from the checkBindBank request.
 */
public class Code {
    /**
     * Text from "1" to "4"; compare with equals, not ==.
     */
    public String status;
}
