/*
 * Lazily creates and returns one shared JsonPacket-based parser, built from the Context given on
 * the first call; contexts passed later are ignored.
 */
package com.tm.jhj.net;

import android.content.Context;

public class DataParse extends JsonPacket {

    private static DataParse dataParse = null;
    FilterR filterR = new FilterR();

    public DataParse(Context context) {
        super(context);
    }

    public static DataParse instance(Context context) {
        if (dataParse == null) {
            dataParse = new DataParse(context);
        }
        return dataParse;
    }
}
