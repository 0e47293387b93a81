package com.tm.jhj.bean;

/**
 * A friend the user invited: mobile, registration time, and "true"/"false" text for card bound
 * and invested.
 */
public class InvitePerson {
    public String mobile;
    public String registerTime;
    /**
     * Text "true"/"false", not booleans; compare with equals.
     */
    public String bindCard;
    public String invest;
}
