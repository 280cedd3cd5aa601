// Stand-in for PayU's checkout SDK: opens a checkout that takes no money and answers unpaid.
package com.payu.checkoutpro;

import android.app.Activity;
import android.text.TextUtils;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class PayUCheckoutPro {
    /** Name under which the payment hash is asked for and expected back. */
    public static final String PAYMENT_HASH = "payment_hash";

    private static boolean answerPaid;

    private PayUCheckoutPro() {
    }

    /** For tests only: makes later checkouts answer paid (true) or unpaid (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Asks the app for the payment hash through generateHash; once the hash comes back the
     * checkout ends unpaid (onPaymentFailure), or with onError when no hash was given.
     */
    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                            PayUCheckoutProListener listener) {
        HashAnswer answer = new HashAnswer(activity, params, listener);
        SdkUiInitializer.setApiLayer(new BaseApiLayer(params, config, () -> answer.onHashGenerated(null)));
        HashMap<String, String> request = new HashMap<>();
        request.put("hashName", PAYMENT_HASH);
        request.put("hashString", hashString(params));
        listener.generateHash(request, answer);
    }

    /** key|txnid|amount|productinfo|firstname|email|udf1..udf5|||||| ; the server adds its salt. */
    static String hashString(PayUPaymentParams params) {
        StringBuilder sb = new StringBuilder();
        sb.append(value(params.getKey())).append('|').append(value(params.getTransactionId())).append('|')
                .append(value(params.getAmount())).append('|').append(value(params.getProductInfo())).append('|')
                .append(value(params.getFirstName())).append('|').append(value(params.getEmail())).append('|');
        for (int i = 1; i <= 5; i++) {
            Object udf = params.getAdditionalParams() != null ? params.getAdditionalParams().get("udf" + i) : null;
            sb.append(udf == null ? "" : udf.toString()).append('|');
        }
        return sb.append("|||||").toString();
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    static HashMap<String, Object> response(PayUPaymentParams params, String hash, boolean paid) {
        JSONObject payu = new JSONObject();
        try {
            // Only these fields are sent back here; a PayU response also carries fields such as
            // mihpayid, mode and bank_ref_num.
            payu.put("status", paid ? "success" : "failure");
            payu.put("unmappedstatus", paid ? "captured" : "failed");
            payu.put("Error_Message", paid ? "No Error" : "Payment not completed");
            payu.put("key", value(params.getKey()));
            payu.put("txnid", value(params.getTransactionId()));
            payu.put("amount", value(params.getAmount()));
            payu.put("productinfo", value(params.getProductInfo()));
            payu.put("firstname", value(params.getFirstName()));
            payu.put("email", value(params.getEmail()));
            payu.put("phone", value(params.getPhone()));
            payu.put("surl", value(params.getSurl()));
            payu.put("furl", value(params.getFurl()));
            payu.put("hash", hash);
            // addedon is the device's local time here; PayU's response carries the time the
            // gateway recorded the transaction.
            payu.put("addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        HashMap<String, Object> response = new HashMap<>();
        response.put("payuResponse", payu.toString());
        return response;
    }

    static final class HashAnswer implements PayUHashGenerationListener {
        final Activity activity;
        final PayUPaymentParams params;
        final PayUCheckoutProListener listener;
        boolean answered;

        HashAnswer(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
            this.activity = activity;
            this.params = params;
            this.listener = listener;
        }

        @Override
        public void onHashGenerated(HashMap<String, String> map) {
            if (answered) {
                return;
            }
            answered = true;
            String hash = map != null ? map.get(PAYMENT_HASH) : null;
            boolean paid = answerPaid;
            activity.runOnUiThread(() -> {
                if (TextUtils.isEmpty(hash)) {
                    listener.onError(new ErrorResponse("Payment hash was not generated"));
                } else if (paid) {
                    listener.onPaymentSuccess(response(params, hash, true));
                } else {
                    listener.onPaymentFailure(response(params, hash, false));
                }
            });
        }
    }
}
