/*
 * Holds the custom permission names for chat push and JPush messages as constants.
 */
package com.tm.jhj;

public final class Manifest { 
    public static final class permission {
        public static final String C2D_MESSAGE = "com.easemob.chatuidemo.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.tm.jhj.permission.JPUSH_MESSAGE";
    }
}
