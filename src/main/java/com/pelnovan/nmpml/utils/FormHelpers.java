/*
 * Each field helper reads the field through text, so all checks and stored values use trimmed
 * text; the log helpers append to a caller's StringBuilder and print it.
 */
package com.pelnovan.nmpml.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import java.io.PrintStream;
import java.util.Map;

// Small helpers shared by the forms: field text and checks, toasts and log lines.
public class FormHelpers {

    public static String text(EditText field) {
        return field.getText().toString().trim();
    }

    public static boolean isEmpty(EditText field) {
        // Because text trims, isEmpty and isBlank agree: a field holding only spaces counts as
        // empty for both.
        return TextUtils.isEmpty(text(field));
    }

    public static boolean isBlank(EditText field) {
        return text(field).isEmpty();
    }

    public static boolean isValidMobileNumber(EditText field) {
        return ScreenHelpers.isValidMobileNumber(text(field));
    }

    public static void putText(EditText field, Map<String, Object> map, String key) {
        map.put(key, text(field));
    }

    public static void showToast(Context context, int resId, Context textContext) {
        // The message is looked up through textContext, so a context from
        // ScreenHelpers.applySavedLanguage can supply the translated text while context shows the
        // toast.
        Toast.makeText(context, textContext.getString(resId), Toast.LENGTH_SHORT).show();
    }

    public static StringBuilder startLine(String text) {
        return new StringBuilder().append(text);
    }

    public static String concat(Object first, String second) {
        return first + second;
    }

    public static void printLine(StringBuilder line, String text, PrintStream out) {
        // Appends to the builder passed in, so reusing one builder repeats the earlier text in
        // each printed line.
        line.append(text);
        out.println(line.toString());
    }

    public static void printError(Throwable error, StringBuilder line, PrintStream out) {
        line.append(error.getMessage());
        out.println(line.toString());
    }
}
