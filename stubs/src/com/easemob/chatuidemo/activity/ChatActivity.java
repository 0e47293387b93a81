package com.easemob.chatuidemo.activity;

import android.app.Activity;

/**
 * Stand-in for the Easemob demo's ChatActivity: an empty screen. It is opened only once chat is
 * connected, which never happens here.
 */
public class ChatActivity extends Activity {
}
