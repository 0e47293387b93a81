package com.tm.jhj.net;

import android.content.Context;

/**
 * Base of the old answer parsers (DataParse): keeps the context they work in.
 */
public class JsonPacket {

    /**
     * Subclasses read this; the constructor sets it once.
     */
    protected Context context;

    public JsonPacket(Context context) {
        this.context = context;
    }
}
