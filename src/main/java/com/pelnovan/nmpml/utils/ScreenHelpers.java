/*
 * Static helpers that several screens share. They check connectivity and post the no-internet or
 * service-error dialog to the main thread. They store the chosen language and apply it to a
 * context's resources. They validate typed digits, strip them and regroup them. They copy a picked
 * or downloaded file to local storage, and they send smart-card requests that all go through
 * requestData. The one stored language code links saveLanguage, getSavedLanguage and
 * applySavedLanguage, and saveLanguage writes it before it re-applies it.
 */
package com.pelnovan.nmpml.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AlertDialog;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardSettingResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.ReplaceCardReason;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.OtpConstants;
import com.pelnovan.nmpml.utils.NoInternetDialogTask;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ServiceErrorDialogTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;

// Static helpers shared by the screens (network and dialogs, language, smart-card
// lookups, input formatting).
public class ScreenHelpers {

    // The one no-internet / service-error dialog on screen, null when none is shown.
    public static AlertDialog errorDialog;

    /**
     * True only when there is an active network and it reports itself connected; with no active
     * network the info is null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNoInternetDialog(Context context) {
        // Posting to a main-looper Handler lets background-thread callers, such as network
        // callbacks, show the dialog; the task runs later, not before this method returns.
        new Handler(Looper.getMainLooper()).post(new NoInternetDialogTask(context));
    }

    public static void showServiceErrorDialog(Context context) {
        new Handler(Looper.getMainLooper()).post(new ServiceErrorDialogTask(context));
    }

    // Language: the code is kept in the preferences under SELECT_LANGUAGE, English by default.
    public static String getSavedLanguage(Context context) {
        return PrefsHelper.getInstance(context).getString("SELECT_LANGUAGE", "en");
    }

    public static String getLanguage() {
        // Reads the process default locale, which applySavedLanguage overwrites; after that call
        // this returns the saved code.
        return Locale.getDefault().getLanguage();
    }

    public static void saveLanguage(Context context, String language) {
        // commit() writes synchronously, so the applySavedLanguage call below reads back the new
        // code rather than the old one.
        PrefsHelper.getInstance(context).edit().putString("SELECT_LANGUAGE", language).commit();
        applySavedLanguage(context);
    }

    // Applies the saved language to the context's own resources and returns a context that uses it.
    public static Context applySavedLanguage(Context context) {
        Locale locale = new Locale(getSavedLanguage(context));
        // Changes the process-wide default as well, which is what getLanguage then reports.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        // The layout direction follows the locale, so a right-to-left language also mirrors
        // layouts.
        config.setLayoutDirection(locale);
        // Updates the passed context's resources in place; the context returned below is a
        // separate one built from the same configuration.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }

    public static Context withSavedLanguage(Context context) {
        // Does exactly what applySavedLanguage does and returns its context.
        return applySavedLanguage(context);
    }

    public static boolean isValidMobileNumber(String mobile) {
        // matches() must cover the whole string: ten digits with the first from 6 to 9, so
        // "9876543210" passes while "5876543210" and "98765" fail; a null argument throws.
        return mobile.matches("[6-9][0-9]{9}");
    }

    // Aadhaar text: at most total chars, a divider at every groupLen-th place, digits elsewhere.
    public static boolean isValidGroupedDigits(CharSequence s, int total, int groupLen, char divider) {
        // Partial input passes, so the check holds while the user types: with total 14, groupLen 5
        // and divider ' ', "1234 56" is true and "123456" is false, because index 4 ((4+1) % 5 ==
        // 0) must be the divider; empty text is true and a groupLen of 0 throws
        // ArithmeticException.
        boolean correct = s.length() <= total;
        for (int i = 0; i < s.length(); i++) {
            if ((i + 1) % groupLen == 0) {
                correct &= s.charAt(i) == divider;
            } else {
                correct &= Character.isDigit(s.charAt(i));
            }
        }
        return correct;
    }

    public static String digitsOf(CharSequence s, int max) {
        StringBuilder digits = new StringBuilder();
        // Skips non-digits and stops once max digits are collected: "12 34-56" with max 4 gives
        // "1234".
        for (int i = 0; i < s.length() && digits.length() < max; i++) {
            if (Character.isDigit(s.charAt(i))) {
                digits.append(s.charAt(i));
            }
        }
        return digits.toString();
    }

    public static String groupDigits(String digits, int groupLen, char divider) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Puts the divider before each multiple of groupLen except index 0, so nothing trails:
            // "123456789012", 4, ' ' gives "1234 5678 9012". To pass isValidGroupedDigits, that
            // check needs groupLen one larger (5 here).
            if (i > 0 && i % groupLen == 0) {
                text.append(divider);
            }
            text.append(digits.charAt(i));
        }
        return text.toString();
    }

    // Path of a picked file: a content Uri is copied into the cache, keeping its display name.
    // "" when it cannot be read.
    public static String getPickedFilePath(Context context, Uri uri) {
        try {
            if ("file".equals(uri.getScheme())) {
                // A file Uri already names a readable path, so nothing is copied.
                return uri.getPath();
            }
            // Fallback name for when the provider returns no display name.
            String name = "picked_" + System.currentTimeMillis();
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    // getName() keeps only the last path segment, so the copy always lands
                    // directly in the cache directory.
                    name = new File(cursor.getString(0)).getName();
                }
                cursor.close();
            }
            // A file with the same name is overwritten, because FileOutputStream truncates it.
            File file = new File(context.getCacheDir(), name);
            copy(context.getContentResolver().openInputStream(uri), new FileOutputStream(file));
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // False, with the partial file deleted, when the download fails.
    public static boolean downloadFile(String fileUrl, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.connect();
            // getInputStream throws an IOException for an HTTP error status, so such a reply also
            // counts as a failed download.
            copy(connection.getInputStream(), new FileOutputStream(file));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // FileOutputStream may already have created the file, so it is removed even when
            // nothing was written.
            file.delete();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of stream; the loop copies each chunk of up to 8192 bytes
            // exactly as read.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            // Both streams are closed here on success or failure, so callers hand them over and
            // must not close them.
            in.close();
            out.close();
        }
    }

    // Smart-card lookups: the reply's data goes to the callback, an error's message and URL to
    // onError.
    public static void requestCardSetting(Activity activity, int settingId, ResultCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("intSettingID", settingId);
        requestData(activity, body, ApiConstants.CARD_SETTING_URL, CardSettingResponse.class, callback);
    }

    public static void requestCspCenters(Activity activity, ResultCallback callback) {
        requestData(activity, new HashMap<>(), ApiConstants.CSP_CENTERS_URL, CSPCenterResponse.class, callback);
    }

    public static void requestReplaceCardReasons(Activity activity, ResultCallback callback) {
        requestData(activity, new HashMap<>(), ApiConstants.REPLACE_CARD_REASONS_URL, ReplaceCardReason.class, callback);
    }

    public static void requestTopUpAmounts(Activity activity, int cardCategoryId, ResultCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("intCardCategoryID", cardCategoryId);
        requestData(activity, body, ApiConstants.TOP_UP_AMOUNTS_URL, SmartCardTopUpInfo.class, callback);
    }

    // Same body as SmartCardOtpVerificationActivity.sendOtp: without card details the stored user
    // is the card user.
    public static void sendCardOtp(Activity activity, CardDetailsResponse cardDetails, String phoneNo, OtpConstants.CardFlow flow, ResultCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        // With card details the id goes as an Integer; without them it goes as an empty string.
        body.put("intCardID", cardDetails == null ? "" : Integer.valueOf(cardDetails.getIntCardID()));
        // Without card details the logged-in user's id from the preferences is sent instead.
        body.put("intCardUserID", cardDetails == null ? PrefsHelper.getUserId(activity) : cardDetails.getIntCardUserDetailID());
        body.put("strPhoneNo", phoneNo);
        body.put("intOTPType", flow.getOtpType());
        requestData(activity, body, ApiConstants.SEND_CARD_OTP_URL, SmartCardSendOtpResponse.class, callback);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void requestData(Activity activity, HashMap<String, Object> body, String url, Class dataClass, final ResultCallback callback) {
        // dataClass tells the client what type to parse the reply's data into; the anonymous
        // callback then unwraps it, so callers never see the GenericApiResponse wrapper.
        new ApiClient(activity).requestTyped(1, body, url, new ApiClient.GenericResponseCallback() {
            @Override
            public void onSuccess(GenericApiResponse data, String key) {
                callback.onSuccess(data.getData());
            }

            @Override
            public void onError(String error, String key) {
                callback.onError(error, key);
            }
        }, dataClass);
    }

    /**
     * A null message gives the exception message "null", because String.valueOf is used.
     */
    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
