/*
 * Shows one purchased ticket and lets the rider fetch its QR code, which stays on screen during a
 * countdown. The generate button calls requestQrCode, and QrCodeCallback stores qrString and calls
 * applyQrState to draw the bitmap and start the timer. The timer is rebuilt in every onResume from
 * timerDuration, and onPause saves the time left, so a running countdown resumes where it stopped.
 * When the countdown finishes, the QR is hidden and the button is enabled again.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.pelnovan.nmpml.activity.BaseActivity;
import com.pelnovan.nmpml.activity.qrcodegenerator.QrCodeGenerator;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.api.bean.TicketHistoryModal;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.HashMap;

public class ShowTicketActivity extends BaseActivity {
    public ImageView qrCodeView;
    public TextView fareView;
    public TextView fromStationView;
    public TextView toStationView;
    public TextView generateQrButton;
    public ProgressBar progressBar;
    public ImageView backButton;
    public TextView titleView;

    /**
     * Raw QR payload from the last successful reply; it stays empty until QrCodeCallback sets it,
     * and the drawing methods treat empty as not found.
     */
    public String qrString = "";

    /**
     * Ticket read from the intent in onCreate; requestQrCode and applyQrState dereference it, so
     * it must be set before either runs.
     */
    public TicketHistoryModal.TicketHistoryData ticket;
    public ImageView qrInfoButton;
    /**
     * Rebuilt in every onResume, so applyQrState's calls on it rely on the activity having been
     * resumed first.
     */
    public CountDownTimer timer = null;
    /**
     * Countdown length in milliseconds: 3 × 60 × 1000 = 180000, which is three minutes; onPause
     * swaps in the remaining time while a countdown runs.
     */
    public long timerDuration = (long) (3 * (60 * 1000));
    public long remainingMillis;
    public TextView validationCountView;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    public View.OnClickListener qrInfoClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            showAlert();
        }
    };


    private void showAlert() {
        final Dialog dialog = new Dialog(this);
        //setting custom layout to dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info_window);

        final Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.dimAmount = 0.7f;
        // Plain assignment replaces the window's existing flags with dim-behind alone, which is
        // what lets the 0.7 dimAmount take effect.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(windowLayoutParams);

        TextView txtInfo = dialog.findViewById(R.id.txtInfo);
        txtInfo.setText(getResources().getString(R.string.ticket_qr_gen_page));

        Button btnOk = dialog.findViewById(R.id.dialog_btnOk);
        btnOk.setOnClickListener(new ShowTicketInfoDismissListener(this,dialog));

        dialog.show();
    }

    /**
     * Set by applyQrState and cleared by the timer's onFinish; onPause uses it to decide whether
     * to save the time left, and onResume to decide whether to restart.
     */
    public boolean timerRunning = false;


    public View.OnClickListener generateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            requestQrCode(ShowTicketActivity.this);
        }
    };

    /**
     * Posts the ticket's transaction ID to the QR API through ApiRequest, which also gets the
     * progress bar, and routes the reply to QrCodeCallback. ConnectivityRetryListener calls this
     * again after a fresh login; an exception while building the body shows nothing to the user.
     */
    public static void requestQrCode(ShowTicketActivity activity) {
        try {

            org.json.JSONObject innerObj = new org.json.JSONObject();
            innerObj.put("TransactionReferenceNo", activity.ticket.getIntMOTransactionID());
            innerObj.put("intTransactionType", 1);

            new ApiRequest(activity, innerObj, ApiConstants.GET_QR_CODE_API, "GetQRCode", activity.progressBar).execute(new QrCodeCallback(activity));
        } catch (Exception e) {

        }
    }


    /**
     * Expects qrString to be set already. It draws the code, starts the countdown and disables the
     * generate button, or shows the qr_not_found toast when the string is empty.
     */
    public static void applyQrState(ShowTicketActivity activity) {
        EncryptedSharedPreferences prefsHelper = PrefsHelper.getInstance(activity);
        prefsHelper.prefs.edit();
        // Concatenating with an empty string makes the transaction ID the preference key; the same
        // ID plus an underscore is read below as a second key.
        String transactionKey = "" + activity.ticket.getIntMOTransactionID();

        System.out.println("ticketQrString : " + activity.qrString + " txnId : " + transactionKey);

        if (!TextUtils.isEmpty(activity.qrString)) {

            String ticketGenerationCount = PrefsHelper.getInstance(activity).getString(transactionKey,"");
            String generationCountFlag = PrefsHelper.getInstance(activity).getString(transactionKey + "_","");
            // A non-numeric stored flag makes Integer.valueOf throw NumberFormatException. That
            // exception leaves this method and, when called from QrCodeCallback.onSuccess, ends in
            // its qr_not_found toast.
            if(!TextUtils.isEmpty(generationCountFlag))
                Integer.valueOf(generationCountFlag);

                System.out.println("ticketGenerationCount 1 : "+ticketGenerationCount);

            // Both branches do the same thing, so any non-empty QR string is drawn and
            // timerRunning is set, whatever the stored count holds.
            if(!TextUtils.isEmpty(ticketGenerationCount)){
              activity.showQrCode();
              activity.timerRunning = true;
            }else {
              activity.showQrCode();
              activity.timerRunning = true;
            }

            if (activity.timerRunning) {
                // Starts the timer built at the last onResume, so it runs for whatever
                // timerDuration held then, normally 180000 ms; the button stays disabled until
                // onFinish.
                activity.timer.start();
                activity.generateQrButton.setEnabled(false);
                activity.validationCountView.setVisibility(View.VISIBLE);
            } else {
                activity.timer.cancel();
                activity.generateQrButton.setEnabled(true);
                activity.validationCountView.setVisibility(View.GONE);
            }

        } else {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.qr_not_found));
        }
    }


    /**
     * Draws qrString as a square QR bitmap sized to three quarters of the screen's shorter side. A
     * null bitmap or an empty string shows the qr_not_found toast, and a WriterException is only
     * printed.
     */
    public final void showQrCode() {
        System.out.println("ticketQrString : " + qrString );
        if (!TextUtils.isEmpty(qrString)) {
            WindowManager manager = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);

            Display display = manager.getDefaultDisplay();

            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            int smallerDimension = width < height ? width : height;
            // Multiplying before dividing matters, because 3 / 4 on its own is 0 in integer math.
            // For a 1080 by 2340 display the shorter side is 1080, times 3 is 3240, and divided by
            // 4 is 810 pixels.
            smallerDimension = smallerDimension * 3 / 4;

            QrCodeGenerator qrCodeGenerator = new QrCodeGenerator(qrString,
                    null,
                    "TEXT_TYPE",
                    BarcodeFormat.QR_CODE.toString(),
                    smallerDimension);
            try {
                Bitmap bitmap = qrCodeGenerator.generate();
                if(bitmap != null){
                    qrCodeView.setVisibility(View.VISIBLE);
                    qrCodeView.setImageBitmap(bitmap);
                }else {
                    ToastUtil.showToast(this, getResources().getString(R.string.qr_not_found));
                }

            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.qr_not_found));
        }
    }

    /**
     * Reads the ticket, wires the views and listeners, then checks the fare and both station
     * names; any missing value shows a toast and calls finish().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE does not allow to take screenshot
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_show_ticket);

        try {
            // The key "tickerDetails" must match the extra that TicketItemClickListener writes; a
            // failed cast finishes the screen.
            ticket = (TicketHistoryModal.TicketHistoryData) getIntent().getSerializableExtra("tickerDetails");
        } catch (Exception e) {
            finish();
        }

        PrefsHelper.getInstance(this).getString("USER_ID", "");

        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.img_back);
        qrCodeView = findViewById(R.id.iv_ShowTicketActivity_TicketQrCode);
        fareView = findViewById(R.id.tv_ShowTicketActivity_TicketFare);
        fromStationView = findViewById(R.id.tv_ShowTicketActivity_FromStationName);
        toStationView = findViewById(R.id.tv_ShowTicketActivity_ToStationName);
        validationCountView = findViewById(R.id.iv_ShowTicketActivity_QrValidationCount);
        validationCountView.setVisibility(View.GONE);
        generateQrButton = findViewById(R.id.b_ShowTicketActivity_GenerateQrBtn);
        qrInfoButton = findViewById(R.id.iv_ShowTicketActivity_QRInfo);



        // set title
        titleView.setText(R.string.view_ticket);

        // progress bar
        progressBar = findViewById(R.id.pb_ShowTicketActivity_Progress);
        progressBar.setVisibility(View.GONE);

        generateQrButton.setOnClickListener(generateClickListener);
        qrInfoButton.setOnClickListener(qrInfoClickListener);

        // close this screen when user clicks back
        backButton.setOnClickListener(backClickListener);

       

        qrCodeView.setVisibility(View.GONE);
        double ticketFare = ticket.getTOTAL_FARE();
        if(ticketFare > 0){
            fareView.setText(ticketFare + "");
        }else {
            Toast.makeText(this,"Ticket fare not found",Toast.LENGTH_SHORT).show();
            finish();
        }

        String fromStation = ticket.getFrom_Station();
        if(!TextUtils.isEmpty(fromStation))
            fromStationView.setText(AppUtils.defaultIfNA(fromStation));
        else{
            Toast.makeText(this,"From station name not found",Toast.LENGTH_SHORT).show();
            finish();
        }

        String toStation = ticket.getTo_Station();
        if(!TextUtils.isEmpty(toStation))
            toStationView.setText(AppUtils.defaultIfNA(toStation));
        else{
            Toast.makeText(this,"To station name not found",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Keeps the time left while a countdown runs, otherwise resets it to three minutes, then
     * cancels the timer so it stops ticking while paused. For example, pausing with 95000 ms left
     * sets timerDuration to 95000.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timerRunning) {
            timerDuration = remainingMillis;
        } else {
            timerDuration = (long) (3 * (60 * 1000));
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh timer with a 1000 ms tick; it starts only if a countdown was running at pause,
        // and otherwise waits idle for applyQrState.
        timer = new CountDownTimer(timerDuration, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;

                // Example: 95000 ms gives 95 seconds, 95 / 60 truncates to 1 minute, and 95 % 60
                // gives 35 seconds, shown as "01 : 35" followed by the min_remaining text.
                long second = (millisUntilFinished / 1000);
                int min = (int) (second / 60.0) % 60;
                int sec = (int) (second % 60.0);

                validationCountView.setVisibility(View.VISIBLE);
                validationCountView.setText(String.format("%02d", min) + " : " + String.format("%02d", sec) + " " + getResources().getString(R.string.min_remaining));
            }

            // At expiry the QR is hidden and generation is unlocked; the next onPause then resets
            // timerDuration to three minutes.
            public void onFinish() {
                timerRunning = false;
                generateQrButton.setEnabled(true);
                qrCodeView.setVisibility(View.GONE);
                validationCountView.setVisibility(View.GONE);
            }
        };

        if (timer != null && timerRunning) {
            timer.start();
        }
    }


    /**
     * Logs in again with the stored mobile number as Username and the stored USER_ID value as
     * Password, with request type "7". ConnectivityRetryListener receives the reply and requests
     * the QR code again; exceptions while building the body are ignored.
     */
    public static void reauthenticate(ShowTicketActivity activity) {
        EncryptedSharedPreferences prefsHelper = PrefsHelper.getInstance(activity);
        String pw = prefsHelper.getString("USER_ID", "");
        HashMap<String, String> userAuthCredential = new HashMap<>();
        userAuthCredential.put("Username", PrefsHelper.getInstance(activity).getString("USER_MOBILE_NO", ""));
        userAuthCredential.put("Password", pw);
        userAuthCredential.put("RequestType", "7");
        String jsonString = new Gson().toJson(userAuthCredential);
        try {
            new JsonApiRequest(activity, ApiConstants.LOGIN_API, new org.json.JSONObject(jsonString), false, null, new ConnectivityRetryListener(activity));
        } catch (Exception e) {
        }
    }

}
