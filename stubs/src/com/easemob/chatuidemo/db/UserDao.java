package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Easemob demo's contact UserDao: records the contact lists it is asked to save
 * (the demo kept them in its chat database, which is not used here).
 */
public class UserDao {

    private static final List<User> saved = new ArrayList<User>();

    public UserDao(Context context) {
    }

    public void saveContactList(List<User> contactList) {
        synchronized (saved) {
            saved.addAll(contactList);
        }
    }

    /** Every contact saved so far. */
    public static List<User> getSavedContacts() {
        synchronized (saved) {
            return new ArrayList<User>(saved);
        }
    }
}
