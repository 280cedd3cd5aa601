package com.android.tools.r8;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.transition.t;

import java.io.PrintStream;
import java.util.Map;

// Small helpers shared by the forms: field text and checks, toasts and log lines.
public class a {

    public static String G(EditText field) {
        return field.getText().toString().trim();
    }

    public static boolean D(EditText field) {
        return TextUtils.isEmpty(G(field));
    }

    public static boolean F(EditText field) {
        return G(field).isEmpty();
    }

    public static boolean E(EditText field) {
        return t.isValidMobileNumber(G(field));
    }

    public static void o(EditText field, Map<String, Object> map, String key) {
        map.put(key, G(field));
    }

    public static void q(Context context, int resId, Context textContext) {
        Toast.makeText(context, textContext.getString(resId), Toast.LENGTH_SHORT).show();
    }

    public static StringBuilder i(String text) {
        return new StringBuilder().append(text);
    }

    public static String e(Object first, String second) {
        return first + second;
    }

    public static void B(StringBuilder line, String text, PrintStream out) {
        line.append(text);
        out.println(line.toString());
    }

    public static void v(Throwable error, StringBuilder line, PrintStream out) {
        line.append(error.getMessage());
        out.println(line.toString());
    }
}
