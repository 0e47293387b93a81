/*
 * Pulls the "error" string out of a JSON response, giving null when it is missing or empty and the
 * exception text if reading it fails.
 */
package com.tm.jhj.net;

import com.tm.jhj.util.StringUtils;

import org.json.JSONObject;

public class FilterR {
    public String filteErrorData(JSONObject maps) {
        String error = null;
        try {
            error = maps.optString("error");
            if (StringUtils.isEmpty(error)) {
                error = null;
            }
        }
        catch (Exception ev) {
            ev.printStackTrace();
            error = ev.toString();
        }
        return error;
    }
}
