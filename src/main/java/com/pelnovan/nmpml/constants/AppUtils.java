/*
 * Static helpers that screens and the API layer share: null-tolerant checks on text and lists, a
 * JSON shape test run before parsing, station-name cleanup and hiding the soft keyboard. None of
 * them keep state; only hideKeyboard needs a live Activity.
 */
package com.pelnovan.nmpml.constants;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Checks the API layer and screens make on server replies before parsing them.
 */
public class AppUtils {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(List<?> list) {
        // A null list counts as empty, so callers need no separate null check.
        return list != null && !list.isEmpty();
    }

    /**
     * True when the text parses as a JSON object or array.
     */
    public static boolean isValidJson(String text) {
        // Null and "" both return false before any parse is attempted.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            new JSONObject(text);
        } catch (JSONException e) {
            // Text that is not an object gets a second try as an array: "[1]" fails the first
            // parse and passes here, while "abc" fails both and returns false.
            try {
                new JSONArray(text);
            } catch (JSONException e1) {
                return false;
            }
        }
        return true;
    }

    // A station name as shown and stored for later screens; null becomes "".
    public static String formatStation(String name) {
        // trim also strips surrounding spaces, so " Stop " is stored as "Stop".
        return name == null ? "" : name.trim();
    }

    public static String safeString(String text) {
        // Unlike formatStation, this keeps any surrounding spaces.
        return text == null ? "" : text;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the service is missing or no view is given, so callers can pass a null
        // focus view.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
