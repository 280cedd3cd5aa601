/*
 * Checks the one-time code sent to the e-mail address passed in the "emailid" extra and gives the
 * result back to the calling activity. onResume starts a countdown from timeoutMillis, and each
 * tick shows the time left. When the countdown ends, the time text is hidden and the resend link
 * appears. onPause saves the time left into timeoutMillis and cancels the timer, so the countdown
 * continues rather than restarting after the screen returns. The verify button and the resend link
 * each post a JSON request through ApiClient. The replies come back to onSuccess or onError2,
 * where the request type decides which branch handles them.
 */
package com.pelnovan.nmpml.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.goodiebag.pinview.Pinview;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.MobileSentOtpResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.HashMap;

/**
 * <h1>OTPverificationActivity</h1>
 * Verifies the OTP sent to the user's e-mail and returns the result to the calling activity.
 */
public class OTPVerificationActivity extends androidx.appcompat.app.AppCompatActivity  implements View.OnClickListener, ApiClient.ObjectCallback {

    public Pinview pinView;
    public Button verifyButton;
    public String   emailId;
    public TextView resendText;
    /**
     * Stays null until the first onResume; it is replaced each time startOtpTimer runs.
     */
    public CountDownTimer otpTimer           = null;
    /**
     * Updated on each tick and copied into timeoutMillis by onPause.
     */
    public long           remainingMillis;
    /**
     * Sets the length of the next countdown: 600000 ms (ten minutes) at first. For example,
     * pausing with 4:30 left stores 270000, and the next onResume counts down from 270000.
     */
    public long           timeoutMillis = 10 * 60 * 1000L;
    public TextView timeCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        emailId = getIntent().getStringExtra("emailid");

        pinView = findViewById(R.id.pinview);
        verifyButton = findViewById(R.id.btn_done);
        resendText = findViewById(R.id.tv_resend_code);
        resendText.setVisibility(View.GONE);
        timeCountText = findViewById(R.id.tv_OTPVerificationActivity_TimeCount);
        timeCountText.setVisibility(View.GONE);
        verifyButton.setOnClickListener(this);
        resendText.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        timeoutMillis = remainingMillis;
        if(otpTimer!=null)
            otpTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        startOtpTimer();
    }

    public void startOtpTimer() {
        // The timer ticks once every 1000 ms. Each tick records the time left and redraws the mm :
        // ss text.
        otpTimer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                System.out.println("remainingTime : "+remainingMillis);
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // When time runs out, the countdown text is swapped for the resend link.
                timeCountText.setVisibility(View.GONE);
                resendText.setVisibility(View.VISIBLE);
            }
        };
        if (otpTimer != null) {
            otpTimer.start();
        }
    }

    /**
     * Splits the milliseconds into whole minutes and seconds. For example, 125000 gives minutes
     * 2.083 and seconds 125 % 60 = 5, so the text is "02 : 05" followed by the expiry string.
     * Because the countdown is at most ten minutes, the % 60 on minutes never wraps.
     */
    private void showTime(long millisUntilFinished) {
        double minutes = (double)millisUntilFinished / (1000 * 60);
        long seconds = millisUntilFinished / 1000;
        seconds  = (seconds % 60);
        minutes = (long) (minutes % 60);

        StringBuffer timerText = new StringBuffer();
        timerText.append(String.format("%02d", (int)minutes)).append(" : ")
                .append(String.format("%02d", (int)seconds))
                .append(" ").append(getResources().getString(R.string.min_remaining_expire_otp));


        timeCountText.setVisibility(View.VISIBLE);
        timeCountText.setText(timerText);
    }


    /*
	Override method of ObjectCallback. It handles the implementation for response if any error occurred in api call.
	* */
    @Override
    public void onError2(String errorType, String type) {
        // Shows the error text as a toast; the request type is not used, so verify and resend
        // errors look the same.
        ToastUtil.showToast(this,errorType);

    }

    /*
	Override method of ObjectCallback. It handles the implementation for response if api call is successful.
	* */
    @Override
    public void onSuccess(BaseResponse response, String requestType) {
        // Chooses the branch by requestType, the same ApiConstants value that onClick passed to
        // postJsonRequest.
        MobileSentOtpResponse otpResponse;
        if (requestType.equals(ApiConstants.OTP_VERIFY)) {
            if (response != null) {
                if (response.isIssuccess()) {
                    otpResponse = ((MobileSentOtpResponse) response);
                    if (AppUtils.isNotEmpty(otpResponse.getMobileSentOtpData())) {

                        // Only the first entry of the data list is read. Its message is always
                        // shown, but only status 1 counts as a successful check.
                        MobileSentOtpResponse.MobileSentOtpData otpData = otpResponse.getMobileSentOtpData().get(0);
                        ToastUtil.showToast(this, otpData.getMessage());
                        if (otpData.getStatus() == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("isSuccess", true);
                            setResult(Activity.RESULT_OK, intent);
                            // Called after setResult, so finishing the screen hands RESULT_OK with
                            // isSuccess true to the caller.
                            onBackPressed();
                        }
                    }
                }
            }
        } else if (requestType.equals(ApiConstants.OTP_RESEND)) {
            // Unlike the verify branch, this branch goes by the data list alone and does not check
            // isIssuccess.
            otpResponse = ((MobileSentOtpResponse) response);
            if (AppUtils.isNotEmpty(otpResponse.getMobileSentOtpData())) {
                MobileSentOtpResponse.MobileSentOtpData otpData = otpResponse.getMobileSentOtpData().get(0);
                ToastUtil.showToast(this, otpData.getMessage());
                // A new timer is built for the full ten minutes; while paused, onResume builds it.
                if(otpTimer != null){
                    timeCountText.setVisibility(View.VISIBLE);
                    resendText.setVisibility(View.GONE);
                    otpTimer.cancel();
                    timeoutMillis = 10 * 60 * 1000L;
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) startOtpTimer();
                }else{
                    timeCountText.setVisibility(View.GONE);
                }
                // Clears any code already typed, so the user enters the newly sent one.
                if(!pinView.getValue().isEmpty()) {
                    pinView.setValue("");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        ApiClient apiClient;
        HashMap<String, Object> param;
        switch (view.getId()) {
            case R.id.btn_done:
                if (validate()) {
                    param = new HashMap<>();
                    // The verify request sends the e-mail, the typed code and otptype 0. The
                    // resend request below sends the same e-mail and otptype without a code.
                    param.put("emailid",emailId);
                    param.put("otpcode",pinView.getValue());
                    param.put("otptype",0);

                    apiClient = new ApiClient(this, true);
                    // The reply is parsed into MobileSentOtpResponse and delivered to onSuccess
                    // with OTP_VERIFY as the request type.
                    apiClient.postJsonRequest(1, param, ApiConstants.OTP_VERIFY, this, MobileSentOtpResponse.class);
                }
                break;

            case R.id.tv_resend_code:
                param = new HashMap<>();
                param.put("emailid",emailId);
                param.put("otptype",0);

                apiClient = new ApiClient(this, true);
                apiClient.postJsonRequest(1, param, ApiConstants.OTP_RESEND, this, MobileSentOtpResponse.class);
                break;

        }
    }

    /*
    Shows a message and returns false when no OTP has been entered.
    * */
    private boolean validate() {
        boolean valid = true;
        // TextUtils.isEmpty treats both null and "" as empty, so either case blocks the request.
        if (TextUtils.isEmpty(pinView.getValue())) {
            ToastUtil.showToast(this,getString(R.string.val_otp_msg));
            valid = false;
        }
        return valid;
    }

}
