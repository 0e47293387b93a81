package com.tm.jhj.bean;

/**
 * Login password state of a mobile: first login, or a password still to be set.
 */
public class PasswordStatus {
    /**
     * Both are false when the answer leaves them out.
     */
    public boolean firstTimeLogin;
    public boolean needSetPassword;
}
