/*
 * Shows short toasts one at a time: the previous toast, kept in a static field, is cancelled
 * before the next one is made, so rapid calls do not queue up.
 */
package com.pelnovan.nmpml.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static Toast toast;

    public static void showToast(Context context, String msg) {
        if(toast!=null) {
            toast.cancel();
            toast=null;
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
