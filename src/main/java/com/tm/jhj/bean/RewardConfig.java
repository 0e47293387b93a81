package com.tm.jhj.bean;

/**
 * When reward settlement is closed: start and end time as text.
 */
public class RewardConfig {
    /**
     * Both bounds stay plain text; nothing here parses them or checks their order.
     */
    public String closingStartTime;
    public String closingEndTime;
}
