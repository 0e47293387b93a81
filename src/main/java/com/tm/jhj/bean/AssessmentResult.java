package com.tm.jhj.bean;

/**
 * 风险测评结果: the level as text and when it expires (epoch milliseconds as text).
 */
public class AssessmentResult {
    public String levelText;
    /**
     * Text holding a long; parse it before comparing with the current time.
     */
    public String expireDate;
}
