package com.easemob.chatuidemo;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.User;

import java.util.Map;

/**
 * Stand-in for the Easemob demo's DemoHXSDKHelper: the app's HXSDKHelper, also keeping the contact
 * list in memory.
 */
public class DemoHXSDKHelper extends HXSDKHelper {

    private Map<String, User> contactList;

    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    public Map<String, User> getContactList() {
        return contactList;
    }
}
