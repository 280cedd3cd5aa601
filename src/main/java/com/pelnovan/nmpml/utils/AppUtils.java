/*
 * Static helpers shared by the app: normalising null, empty and "NA" strings, SHA-256 hex hashing,
 * time and date reformatting, a password rule check, and building dialogs and a map marker bitmap.
 * Most methods keep no state. The exception is the static progressDialog field, which
 * showProgressDialog replaces and dismissDialog clears, so every screen works on the same progress
 * dialog.
 */
package com.pelnovan.nmpml.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.nmpml.R;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * The one progress dialog shared by all callers; showProgressDialog cancels whatever it holds
     * before making a new one, and dismissDialog nulls it after dismissing.
     */
    public static Dialog progressDialog;
    public static AppUtils instance;

    /**
     * Draws the drawable resource at its intrinsic size onto an ARGB_8888 bitmap and wraps it as a
     * map marker icon. setBounds must come before draw, because a drawable's bounds start empty
     * and nothing would reach the bitmap. A drawable with no intrinsic size reports -1, which
     * makes createBitmap throw.
     */
    public static com.google.android.gms.maps.model.BitmapDescriptor bitmapDescriptorFromDrawable(Context context, int drawableID) {
        Drawable d = ContextCompat.getDrawable(context, drawableID);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Bitmap bm = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        d.draw(canvas);
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bm);
    }

    /**
     * Null, "" and "NA" in any case all become exactly "NA", so "na" returns "NA". A blank string
     * such as "  " is returned unchanged, since only the empty string is matched.
     */
    public static String defaultIfNA(String value) {
        String mValue;
        if(value == null || value.equalsIgnoreCase("") || value.equalsIgnoreCase("NA"))
            mValue = "NA";
        else
            mValue = value;
        return mValue;
    }
    /**
     * Returns the SHA-256 of the password's UTF-8 bytes as 64 lowercase hex characters, taken from
     * the digest call that is given the bytes directly. A null password throws
     * NullPointerException.
     */
    public static String sha256Hex(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(password.getBytes());

        byte[] digest = md.digest();
        digest = md.digest(password.getBytes(StandardCharsets.UTF_8));

        return toHexString( digest );
    }
    /**
     * Each byte becomes two lowercase hex digits. %02x formats a negative byte by its unsigned
     * value, so (byte) -1 gives "ff". An empty array gives "".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte aByte : bytes) {
            hexString.append(String.format("%02x", aByte));
        }
        return hexString.toString();
    }

    /**
     * Pads to at least two digits: 7 gives "07", 123 stays "123" and -5 gives "-5".
     */
    public static String twoDigits(int n) {
        return String.format("%02d", n);
    }

    /*
     * Get the Android device id
     */
    public static String getAndroidId(Context mContext) {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Hashes the Base64 form of the text, not the text itself. The UTF-8 bytes are Base64 encoded,
     * line breaks are removed, and the SHA-256 of that Base64 string is returned as lowercase hex.
     * The result is "" only if SHA-256 is unavailable.
     */
    public static String base64Sha256(String text) {
        System.out.println("text : "+text);
        String base64String = Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline; removing \n and
        // \r leaves one unbroken line, the same text NO_WRAP would give.
        base64String = base64String.replace("\n","").replace("\r","");
        String hexString = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base64String.getBytes(StandardCharsets.UTF_8));
            hexString = toHexString(hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * Reads 24-hour "HH:mm" and writes "hh:mm a", so "14:05" becomes "02:05 PM" in an English
     * locale; the AM/PM text follows the default locale. If parsing fails, the input is returned
     * unchanged.
     */
    public static String convertTo12HourFormat(String inputTime) {
        String outputTime = inputTime;
        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
            Date date = displayFormat.parse(inputTime);
            System.out.println(date);
            System.out.println(parseFormat.format(date));
            outputTime = parseFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputTime;
    }

    /**
     * Cancels any earlier dialog first, so a second call does not leave an unreferenced dialog on
     * screen. The new dialog cannot be cancelled by the user and stays until dismissDialog is
     * called.
     */
    public static void showProgressDialog(Context mContext) {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new Dialog(mContext);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_progress);
        // The window size is set after setContentView so the dialog spans the full screen width
        // and is only as tall as the layout.
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is held. Nulling the field makes a repeat call a no-op.
     */
    public static void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Also treats the text "null" in any case as empty, so "NULL" returns true. A whitespace-only
     * string returns false.
     */
    public static boolean isEmptyOrNull(String string) {
        return string == null || string.length() == 0 || string.equalsIgnoreCase("null");
    }

    /**
     * Does the opposite of defaultIfNA: null, "" and "NA" in any case become "", and everything
     * else passes through.
     */
    public static String emptyIfNA(String value) {
        String mValue;
        if(value == null || value.equalsIgnoreCase("") || value.equalsIgnoreCase("NA"))
            mValue = "";
        else
            mValue = value;
        return mValue;
    }

    /**
     * TextUtils.isEmpty is true only for null and "", so "NA" or "  " are returned as they are.
     */
    public static String zeroIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    public static String naIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "NA" : value;
    }

    /**
     * A password passes only if the loop finds at least one lowercase character, counted by
     * Character.isLowerCase so non-ASCII letters count, and the regex then matches. "abcD12"
     * passes, "ABCD12" fails at the loop, and "abcd12" fails the regex. A null password throws
     * NullPointerException.
     */
    public static boolean isValidPassword(String password) {
        boolean result = false;
        int flag = 0;

        char[] passwordChar = password.toCharArray();
        for (int i = 0; i < password.length(); i++)
        {
            if( Character.isLowerCase(passwordChar[i]) ) {
                flag = 1;
                break;
            }
        }
        if (flag == 1) {
            // The lookaheads require a digit, an ASCII uppercase letter and no whitespace
            // anywhere; .{6,40} limits the total length to 6 to 40 characters.
            Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=\\S+$).{6,40}$");
            Matcher matcher = pattern.matcher(password);
            result = matcher.matches();
        }

        return result;
    }

    /**
     * The OK button has a null listener; AlertDialog buttons dismiss the dialog anyway, so one tap
     * closes it.
     */
    public static void showAlert(Context mContext, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton(mContext.getString(R.string.okay), null);
        alertDialog.show();
    }

    /**
     * Shows a fixed English title and message. The OK listener cancels the dialog.
     */
    public static final void showNoInternetDialog(Context ctx) {


        AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
        dialog.setTitle("No Internet Connection!");
        dialog.setMessage("No internet connectivity detected. Please reconnect and try again.");
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        dialog.setPositiveButton("OK", okListener);

        dialog.show();
    }

    /**
     * Reads "dd-MM-yyyy", adds days with Calendar so month and year rollover are handled, and
     * writes "yyyy-MM-dd HH:mm:ss". Adding 3 days to the 30th of a 31-day month gives the 2nd of
     * the next month. The time part is always 00:00:00, because the input has no time. A negative
     * count goes backwards, and any parse failure returns "".
     */
    public static String addDaysToDate(String dateString, int days) {
        String futureDate = "";
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        System.out.println("passActivationDate : "+dateString+" days : "+days);

        try {
            Date date = format.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, days);
            futureDate = format2.format(calendar.getTime());
            System.out.println("passExpiryDate : "+futureDate);
        } catch (Exception ex) {

        }
        return futureDate;
    }

    /**
     * userId is appended as given, with no URL encoding; a null id becomes the text "null".
     */
    public static String buildUrlWithId(String baseUrl, String userId) {
        return baseUrl + "?id=" + userId;
    }
    /**
     * Null and "" are returned unchanged; otherwise the last character is dropped, so "a,b,"
     * becomes "a,b".
     */
    public static String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length()-1);
    }

}
