package com.easemob.chat;

/**
 * Stand-in for Easemob's EMGroupManager: there are no local groups to load here.
 */
public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public void loadAllGroups() {
    }
}
