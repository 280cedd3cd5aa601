/*
 * Checks text for JSON syntax by building an org.json object and, if that fails, an array; the
 * parsed values are discarded.
 */
package com.dradaria.checkappversion.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * True when the text parses as a JSON object or array.
     */
    public static boolean isValid(String json) {
        if (json == null || json.isEmpty()) {
            return false;
        }
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            // The object parse failed, so the text is tried as an array; it is invalid only if
            // both attempts throw.
            try {
                new JSONArray(json);
            } catch (JSONException e1) {
                return false;
            }
        }
        return true;
    }
}
