/*
 * OTP step of the password change. A countdown shows the time left; when it ends the timer hides
 * and the resend link appears. Done requires a non-empty pin and posts language, saved mobile
 * number and the pin as an int for verification. Resend repeats the change-password request using
 * the password saved under NEW_PASSWORD. The timer stops in onPause and restarts from the
 * remaining time in onResume.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.goodiebag.pinview.Pinview;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import org.json.JSONObject;

public class ChangePasswordOTPActivity extends BaseActivity implements View.OnClickListener{

    public ImageView backButton;
    public Pinview pinView;
    public TextView resendCodeText;
    public Button doneButton;
    public TextView timerText;
    /**
     * Updated on each tick; onPause copies it into timeoutMillis.
     */
    public long remainingMillis;
    public CountDownTimer countDownTimer = null;

    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes, is only the first run's length; after a pause, the
     * next countdown starts from the time that was left.
     */
    public long timeoutMillis = 10 * 60 * 1000L;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btn_done:
                // An empty pin shows a toast and sends nothing.
                if (!checkValidation())
                    return;
                EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("lan", ScreenHelpers.getLanguage());
                    jsonObject.put("mobileNo", prefs.getString("USER_MOBILE_NO", ""));
                    // The pin is sent as a number, e.g. "4821" becomes 4821; a parse failure is
                    // caught below and the request still goes out.
                    jsonObject.put("otpCode", Integer.parseInt(pinView.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The verification reply goes to ChangePasswordOTPCallback.
                new ApiClient(this).requestJsonObject(1, jsonObject, "CheckChnagePasswordOTP", ApiConstants.CHANGE_PASSWORD_OTP_URL, new ChangePasswordOTPCallback(this));

                break;

            // Resend calls the same endpoint and tag as the first change-password request, with ""
            // for any missing preference; its reply goes to ChangePasswordOtpCallback.
            case R.id.tv_resend_code:
                EncryptedSharedPreferences prefs2 = PrefsHelper.getInstance(this);
                JSONObject json2 = new JSONObject();
                try {
                    json2.put("lan", ScreenHelpers.getLanguage());
                    json2.put("mobileNo", prefs2.getString("USER_MOBILE_NO", ""));
                    json2.put("password", prefs2.getString("NEW_PASSWORD", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new ApiClient(this).requestJsonObject(1, json2, "ChnagePassword", ApiConstants.CHANGE_PASSWORD_URL, new ChangePasswordOtpCallback(this));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_otp_new);

        backButton = (ImageView) findViewById(R.id.backBtn);
        pinView = (Pinview) findViewById(R.id.pinview);
        doneButton = (Button) findViewById(R.id.btn_done);
        resendCodeText = (TextView) findViewById(R.id.tv_resend_code);
        // Stays hidden until the countdown's onFinish shows it.
        resendCodeText.setVisibility(View.GONE);
        timerText = (TextView) findViewById(R.id.tv_ChangePasswordOTPActivity_TimeCount);

        backButton.setOnClickListener(this);
        resendCodeText.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The remaining time is saved before the timer is cancelled, so onResume can continue from
        // it.
        timeoutMillis = remainingMillis;
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startCountDown();
    }

    public void startCountDown() {
        // A fresh timer is built on every resume, ticking once a second from timeoutMillis down to
        // zero.
        countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // millisUntilFinished / 1000L is integer division before widening, so 599990 ms
                // gives 599 s, shown as "09 : 59"; 125400 ms gives 125 s, "02 : 05".
                double totalSeconds = millisUntilFinished / 1000L;
                int minutes = (int) (totalSeconds / 60.0) % 60;
                int seconds = (int) (totalSeconds % 60.0);
                timerText.setVisibility(View.VISIBLE);
                timerText.setText(String.format("%02d",minutes) + " : " + String.format("%02d",seconds) + " " + getResources().getString(R.string.min_remaining_expire_otp));
            }

            @Override
            public void onFinish() {
                timerText.setVisibility(View.GONE);
                resendCodeText.setVisibility(View.VISIBLE);
            }

        };

        if (null != countDownTimer) {
            countDownTimer.start();
        }
    }

    /**
     * Rejects only an empty pin; any non-empty value passes.
     */
    private boolean checkValidation() {
        if (TextUtils.isEmpty(pinView.getValue())) {
            ToastUtil.showToast(this, getString(R.string.val_otp_msg));
            return false;
        }
        return true;
    }
}
