/*
 * Drives a two-step purchase kept in instance fields: trips comes from the launching intent, and
 * fareDetails, once set, turns the Continue button from fetching the fare into paying. The static
 * helpers take the activity explicitly and are chained through callbacks: requestFare feeds
 * FareDetailsCallback, a successful bookTicket calls openCheckout, requestHash hands a server-made
 * hash to a PayU listener, and an expired token leads to authenticateUser, whose
 * PaymentTokenCallback repeats a step. showPaymentResult ends the flow with a dialog.
 */
package com.pelnovan.nmpml.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.nmpml.R;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.api.FareErrorListener;
import com.pelnovan.nmpml.api.FareListResponseListener;
import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.api.LoadingDialog;
import com.pelnovan.nmpml.api.TicketPurchaseRequest;
import com.pelnovan.nmpml.api.bean.FareDetails;
import com.pelnovan.nmpml.api.bean.InsertPurchaseTicketModal;
import com.pelnovan.nmpml.api.bean.InsertPurchaseTicketResponseModal;
import com.pelnovan.nmpml.api.bean.PayUResponse;
import com.pelnovan.nmpml.api.bean.TripInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ticket payment for a trip, on the ticket booking layout: the trip's stops arrive under "Key". Continue asks the server for the
 * fare (first to last stop); Pay now books the ticket on the server and hands it to PayU checkout,
 * whose hash requests also go to the server.
 */
public class PaymentActivity extends AppCompatActivity {

    /**
     * Root content view of the activity, found through android.R.id.content.
     */
    public View mainLayout;
    public TextView continueButton, totalFareText;
    public View fareDetailLayout;
    /**
     * Null until a fare reply is stored; the Continue click checks it to choose between fetching
     * the fare and booking.
     */
    public FareDetails fareDetails;
    public String cardNoHash;
    /**
     * Stops of the trip in order: the first is the origin and the last the destination, so the
     * list needs at least one entry; with a single entry both ends are the same stop.
     */
    public ArrayList<TripInfo> trips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_booking);
        mainLayout = findViewById(android.R.id.content);
        // Unchecked cast: the extra must hold an ArrayList of TripInfo, and a missing extra gives
        // null, which fails on the next line.
        trips = (ArrayList<TripInfo>) getIntent().getSerializableExtra("Key");

        // With stops A, B and C, from is A and to is C; intermediate stops are not shown.
        TripInfo from = trips.get(0);
        TripInfo to = trips.get(trips.size() - 1);
        ((TextView) findViewById(R.id.fromStationNameETxt)).setText(from.getStopname());
        ((TextView) findViewById(R.id.toStationNameETxt)).setText(to.getStopname());
        ((TextView) findViewById(R.id.serviceTypeTxt)).setText(from.getBustype());
        totalFareText = findViewById(R.id.totalFareTxt);
        fareDetailLayout = findViewById(R.id.ll_TicketBookingActivity_FareDetailLayout);
        // The fare details start hidden.
        fareDetailLayout.setVisibility(View.GONE);
        continueButton = findViewById(R.id.continueBtn);

        // Back and Cancel both just close the screen; nothing is booked from here.
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.cancelBtn).setOnClickListener(v -> finish());
        // Before the fare is known Continue fetches it; afterwards the same button pays.
        continueButton.setOnClickListener(v -> {
            if (fareDetails == null) {
                requestFare(PaymentActivity.this);
            } else {
                bookTicket(PaymentActivity.this);
            }
        });
    }

    /** Asks the server for the fare of one adult ticket from the first to the last stop. */
    public static void requestFare(PaymentActivity activity) {
        // One LoadingDialog is passed to the request and to both listeners, so the dialog shown
        // below is the same instance they receive.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        FareDetailsCallback callback = new FareDetailsCallback(activity);
        TripInfo from = activity.trips.get(0);
        TripInfo to = activity.trips.get(activity.trips.size() - 1);
        String routeId = String.valueOf(from.getRouteid());
        // The string given to AppUtils.base64Sha256 is the route id, the origin station id, the
        // destination station id and a fixed suffix joined without separators; route 12 with
        // stations 3 and 9 gives "1239" followed by the suffix.
        String ticketHash = AppUtils.base64Sha256(routeId + from.getStationid() + to.getStationid() + "YOUR_HASH_SALT");
        TicketPurchaseRequest request = new TicketPurchaseRequest(loadingDialog, Request.Method.POST, ApiConstants.TICKET_FARE_URL,
                new FareListResponseListener(loadingDialog, callback), new FareErrorListener(loadingDialog, callback),
                routeId, from.getStationid(), to.getStationid(), from.getBustypeid(), "1", "1", "10", ticketHash);
        // The dialog is shown before the request is queued, so it is already up when either
        // listener runs.
        loadingDialog.progressDialog.show();
        // Volley.newRequestQueue creates and starts a new queue on every call.
        com.android.volley.toolbox.Volley.newRequestQueue(activity).add(request);
    }

    /** Books the ticket on the server, which answers with the transaction id and return URLs. */
    public static void bookTicket(PaymentActivity activity) {
        TripInfo from = activity.trips.get(0);
        TripInfo to = activity.trips.get(activity.trips.size() - 1);
        // The user id stored for the session; it also feeds the user hash below.
        int userId = PrefsHelper.getUserId(activity);
        InsertPurchaseTicketModal ticket = new InsertPurchaseTicketModal();
        ticket.setUserID(userId);
        ticket.setRouteID(from.getRouteid());
        // Station ids must be numeric text; parseInt runs before the try block, so a non-numeric
        // id throws out of this method.
        ticket.setFromStationID(Integer.parseInt(from.getStationid()));
        ticket.setToStationID(Integer.parseInt(to.getStationid()));
        ticket.setServiceTypeID(from.getBustypeid());
        ticket.setPaymentModeId("10");
        // Amount and distance come from the stored fare reply; the Continue handler calls this
        // method only after fareDetails is set.
        ticket.setTotalAmount(activity.fareDetails.getData().getTotalFare());
        ticket.setTotalDistance(activity.fareDetails.getData().getDistance());
        ticket.setProductinfo("BusTicket");
        // Name, email and phone are read from the session that LoginActivity.saveSession wrote
        // under these keys; a missing key gives an empty string.
        ticket.setFirstname(PrefsHelper.getInstance(activity).getString("USER_FULL_NAME", ""));
        ticket.setEmail(PrefsHelper.getInstance(activity).getString("USER_EMAIL", ""));
        ticket.setPhone(PrefsHelper.getInstance(activity).getString("USER_MOBILE_NO", ""));
        // Integer plus string concatenation: user id 42 hashes "42" followed by the suffix.
        ticket.setUserHash(AppUtils.base64Sha256(userId + "<API_HASH_SALT>"));
        ticket.setTicketHash(AppUtils.base64Sha256(activity.fareDetails.getData().getTotalFare() + "YOUR_HASH_SALT"));
        try {
            // The ticket is serialized with Gson and re-parsed into a JSONObject for the request;
            // any exception while building or sending it is only printed, so the user sees no
            // message.
            new ApiRequest(activity, new JSONObject(new Gson().toJson(ticket)), ApiConstants.PURCHASE_TICKET_URL, "InsertPurchaseTicket", null)
                    .execute(new ApiRequest.ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject response, String apiName) {
                            // The reply is turned back into JSON text and parsed by Gson; when it
                            // carries no data, checkout does not open and nothing is shown.
                            InsertPurchaseTicketResponseModal.InsertPurchaseTicketResponse data =
                                    new Gson().fromJson(String.valueOf(response), InsertPurchaseTicketResponseModal.class).getData();
                            if (data != null) {
                                openCheckout(activity, ticket, data);
                            }
                        }

                        @Override
                        public void onError(String message, String apiName) {
                            ToastUtil.showToast(activity, message);
                        }

                        @Override
                        public void onTokenExpired() {
                            // Re-authenticates with action 2; PaymentTokenCallback uses that value
                            // to choose which step to repeat.
                            authenticateUser(activity, 2);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openCheckout(PaymentActivity activity, InsertPurchaseTicketModal ticket,
                                    InsertPurchaseTicketResponseModal.InsertPurchaseTicketResponse data) {
        // The five udf entries are all sent as empty strings.
        HashMap<String, Object> additionalParams = new HashMap<>();
        additionalParams.put("udf1", "");
        additionalParams.put("udf2", "");
        additionalParams.put("udf3", "");
        additionalParams.put("udf4", "");
        additionalParams.put("udf5", "");
        // The amount is the stored fare from the booked ticket, while the transaction id and the
        // success and failure URLs come from the server's booking reply; setIsProduction(true)
        // selects PayU's production environment, and the user credential joins the merchant key
        // and the email with a colon.
        PayUPaymentParams params = new PayUPaymentParams.Builder()
                .setAmount(String.valueOf(ticket.TotalAmount))
                .setIsProduction(true)
                .setProductInfo(ticket.productinfo)
                .setKey("YOUR_PAYU_MERCHANT_KEY")
                .setPhone(ticket.phone)
                .setTransactionId(data.getTransactionID())
                .setFirstName(ticket.firstname)
                .setEmail(ticket.email)
                .setSurl(data.getStrSURL())
                .setFurl(data.getStrFURL())
                .setUserCredential("YOUR_PAYU_MERCHANT_KEY" + ":" + ticket.email)
                .setAdditionalParams(additionalParams)
                .build();
        // The preferred order of payment options: Google Pay under UPI first, then the PhonePe and
        // PAYTM wallets.
        PayUCheckoutProConfig config = new PayUCheckoutProConfig();
        ArrayList<PaymentMode> paymentModes = new ArrayList<>();
        paymentModes.add(new PaymentMode(PaymentType.UPI, "Google Pay"));
        paymentModes.add(new PaymentMode(PaymentType.WALLET, "PhonePe"));
        paymentModes.add(new PaymentMode(PaymentType.WALLET, "PAYTM"));
        config.setPaymentModesOrder(paymentModes);
        config.setMerchantName("Example Transit");
        config.setMerchantLogo(R.mipmap.ic_launcher_new_foreground);
        // PaymentCheckoutListener receives PayU's callbacks for this checkout.
        PayUCheckoutPro.open(activity, params, config, new PaymentCheckoutListener(activity));
    }

    /** Asks the server to hash PayU's hash string; CardHashCallback hands the hash back under hashName. */
    public static void requestHash(PaymentActivity activity, String hashData, String hashName, PayUHashGenerationListener listener) {
        try {
            // The body is a single field, strCommand, holding PayU's hash string as given.
            JSONObject params = new JSONObject();
            params.put("strCommand", hashData);
            // CardHashCallback keeps hashName and the listener so the server's hash can be
            // returned under that name; if building the request throws, the exception is only
            // printed and the listener is not called from here.
            new ApiRequest(activity, params, ApiConstants.CARD_NO_HASH_URL, "GenerateCardNoHash", null)
                    .execute(new CardHashCallback(activity, hashName, listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Signs in to the ticketing server again; PaymentTokenCallback then repeats the step named by action. */
    public static void authenticateUser(PaymentActivity activity, int action) {
        HashMap<String, String> credentials = new HashMap<>();
        // The password sent is the USER_ID saved by LoginActivity.saveSession, the same user id
        // text and RequestType "7" that LoginActivity sends for its Auth token.
        credentials.put("Username", PrefsHelper.getInstance(activity).getString("USER_MOBILE_NO", ""));
        credentials.put("Password", PrefsHelper.getInstance(activity).getString("USER_ID", ""));
        credentials.put("RequestType", "7");
        try {
            // PaymentTokenCallback receives the action so it can repeat the step that needed a
            // fresh token.
            new JsonApiRequest(activity, ApiConstants.LOGIN_API_URL, new JSONObject(new Gson().toJson(credentials)),
                    false, null, new PaymentTokenCallback(activity, action));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows PayU's outcome ("success" or not) from the "payuResponse" entry of its response. */
    public static void showPaymentResult(PaymentActivity activity, Object response) {
        // response must be a HashMap with a "payuResponse" entry; its value is turned into text
        // with String.valueOf and parsed with Gson.
        Object payuResponse = ((HashMap<?, ?>) response).get("payuResponse");
        PayUResponse payUResponse = new Gson().fromJson(String.valueOf(payuResponse), PayUResponse.class);
        // Only the exact lowercase status "success" counts as paid; "Success", "failure" or a null
        // status all show the failure text.
        boolean paid = "success".equals(payUResponse.getStatus());
        Dialog paymentDialog = new Dialog(activity);
        paymentDialog.setContentView(R.layout.dialog_pass_payu);
        ((TextView) paymentDialog.findViewById(R.id.tv_DialogPassPayUResponse_TxnStatus))
                .setText(paid ? "Transaction Successful" : "Transaction Fail");
        ((TextView) paymentDialog.findViewById(R.id.tv_DialogPassPayUResponse_TxnMessage))
                .setText(paid ? "Your ticket " + payUResponse.getTxnid() + " is booked." : "The ticket was not paid, so it is not issued.");
        // The OK button closes the dialog through PaymentDialogDismissListener, which also
        // receives the activity.
        paymentDialog.findViewById(R.id.btn_DialogPassPayUResponse_OkBtn)
                .setOnClickListener(new PaymentDialogDismissListener(activity, paymentDialog));
        paymentDialog.show();
    }
}
