package com.tm.jhj.bean;

/**
 * Newest version of the app: its code and name, what changed (HTML), where to download it, and
 * whether the upgrade is forced.
 */
public class AppVersion {
    public long versionCode;
    public String version;
    /**
     * checklist is HTML for display. version is the name shown, and versionCode is the number.
     */
    public String checklist;
    public String url;
    public boolean forceUpgrade;
}
