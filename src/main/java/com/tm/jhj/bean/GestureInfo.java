package com.tm.jhj.bean;

/**
 * Gesture lock state kept by Cache: whether the lock is on, whose mobile it belongs to, and the
 * gesture code. An empty mobile and code mean no gesture has been drawn yet.
 */
public class GestureInfo {
    public boolean isHasGesture;
    public String gestureMobile;
    public String gestureCode;

    /**
     * No defaults. Pass empty text, not null, for a gesture not yet drawn.
     */
    public GestureInfo(boolean isHasGesture, String gestureMobile, String gestureCode) {
        this.isHasGesture = isHasGesture;
        this.gestureMobile = gestureMobile;
        this.gestureCode = gestureCode;
    }
}
