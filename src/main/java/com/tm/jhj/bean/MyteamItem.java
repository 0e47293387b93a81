package com.tm.jhj.bean;

/**
 * One member of the partner's team: mobile, name, registration time, and whether the member has
 * bound a card and invested.
 */
public class MyteamItem {
    public String mobile;
    public String name;
    public String registerTime;
    /**
     * Real booleans here, unlike InvitePerson's text flags.
     */
    public boolean bindCard;
    public boolean invest;
}
