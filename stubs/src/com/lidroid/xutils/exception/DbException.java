package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's DbException: thrown by the DbUtils stand-in when a statement fails.
 */
public class DbException extends Exception {

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
