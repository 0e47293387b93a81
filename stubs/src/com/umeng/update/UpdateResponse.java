package com.umeng.update;

/**
 * Stand-in for Umeng update's UpdateResponse: a found update. None is ever found here.
 */
public class UpdateResponse {
}
