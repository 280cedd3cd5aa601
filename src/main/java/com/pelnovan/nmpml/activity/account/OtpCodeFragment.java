/*
 * Runs the forgot-password OTP step: the user enters the code sent for an email, and the fragment
 * verifies it with the server; on status 1 it swaps itself for ChangePasswordFragment, passing
 * that email and code. A countdown in timerView tracks the code's expiry; when it finishes, the
 * resend link appears, and a successful resend restarts the countdown at ten minutes. The
 * countdown is created in onResume and cancelled in onPause, which saves the time left so the next
 * resume continues from there. Both server calls report back through onSuccess and onError2, told
 * apart by the endpoint passed as what.
 */
package com.pelnovan.nmpml.activity.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.goodiebag.pinview.Pinview;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.MobileSentOtpResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.fragment.LayoutFragment;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.HashMap;

/**
 * Forgot password OTP code verification fragment with a countdown timer for OTP expiry.
 */
public class OtpCodeFragment extends LayoutFragment
        implements View.OnClickListener, ApiClient.ObjectCallback {

    public Button doneButton;

    public TextView resendCodeView, forgotPasswordHint, timerView;

    public Pinview otpPinView;

    /**
     * Read from the "args1" argument in onViewCreated and sent as emailid with both the verify and
     * resend requests.
     */
    public String email;

    /**
     * Timer remaining and timerDuration to restart when onResume
     */
    public long timerDurationMillis = 10 * 60 * 1000; // 10 minutes
    /**
     * Updated on each tick and copied into timerDurationMillis on pause; for example, pausing with
     * 4 min 30 s left makes the next resume start a 270000 ms timer.
     */
    public long remainingMillis;
    /**
     * Stays null until the first onResume; onSuccess treats null as meaning no countdown has been
     * started yet.
     */
    public CountDownTimer countDownTimer = null;

    /**
     * Stores the email in the arguments Bundle under "args1", the key onViewCreated reads back;
     * fragment arguments survive fragment recreation.
     */
    public static OtpCodeFragment newInstance(String email) {

        Bundle args = new Bundle();
        args.putString("args1", email);

        OtpCodeFragment fragment = new OtpCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password_otp_code;
    }

    @Override
    public void onError2(String msg, String what) {

        // Empty messages are skipped so no blank toast appears; the endpoint in what is not used
        // here.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(activity, msg);
        }
    }

    @Override
    public void onSuccess(BaseResponse response, String what) {

        // what is the endpoint constant passed to postJsonRequest, so it tells which of the two
        // requests this result answers.
        if (what.equals(ApiConstants.VERIFY_FORGOT_PASSWORD_OTP)) {

            if (response != null && response.isIssuccess()) {

                MobileSentOtpResponse forgotPasswordOtpResponse = (MobileSentOtpResponse) response;

                // Only the first data entry is read: its message is always toasted, and a status
                // of 1 means the code was accepted.
                if (AppUtils.isNotEmpty(forgotPasswordOtpResponse.getMobileSentOtpData())) {

                    MobileSentOtpResponse.MobileSentOtpData data
                            = forgotPasswordOtpResponse.getMobileSentOtpData().get(0);
                    ToastUtil.showToast(activity, data.getMessage());
                    if (data.getStatus() == 1) {

                        FragmentManager fm = activity.getSupportFragmentManager();
                        // Pops the top back-stack entry, then replaces this fragment in
                        // fl_container with ChangePasswordFragment, passing the code that was
                        // entered.
                        fm.popBackStack();
                        replaceFragment(OtpCodeFragment.this, R.id.fl_container,
                                ChangePasswordFragment.newInstance(email,
                                        otpPinView.getValue()));
                    }
                }
            }

        } else if (what.equals(ApiConstants.SEND_FORGOT_PASSWORD_OTP)) {

            MobileSentOtpResponse forgotPasswordOtpResponse =
                    (MobileSentOtpResponse) response;

            if (AppUtils.isNotEmpty(forgotPasswordOtpResponse.getMobileSentOtpData())) {

                MobileSentOtpResponse.MobileSentOtpData data
                        = forgotPasswordOtpResponse.getMobileSentOtpData().get(0);
                ToastUtil.showToast(activity, data.getMessage());

                // A non-null timer means onResume has run at least once; the timer and resend link
                // swap visibility back before the countdown restarts.
                if (countDownTimer != null) {
                    timerView.setVisibility(View.VISIBLE);
                    resendCodeView.setVisibility(View.GONE);
                    // Cancel, then build a new timer for the full ten minutes; while paused,
                    // onResume builds it.
                    countDownTimer.cancel();
                    timerDurationMillis = 10 * 60 * 1000;
                    remainingMillis = timerDurationMillis;
                    if (isResumed()) startCountDown();
                } else {
                    timerView.setVisibility(View.GONE);
                }

                // Clears the old code so the user enters the newly sent one.
                otpPinView.setValue("");
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Both clickable views register this fragment as their listener in onViewCreated, so the
        // view id picks the action.
        switch (v.getId()) {

            case R.id.btn_done:
                boolean cancel = false;

                // An empty code only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(otpPinView.getValue())) {
                    ToastUtil.showToast(activity, getString(R.string.val_otp_msg));
                    cancel = true;
                }

                if (!cancel) {

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("emailid", email);
                    params.put("otpcode", otpPinView.getValue());
                    params.put("otptype", 1);

                    // The result arrives in onSuccess with what equal to
                    // VERIFY_FORGOT_PASSWORD_OTP, parsed as MobileSentOtpResponse.
                    ApiClient apiClient = new ApiClient(activity, true);
                    apiClient.postJsonRequest(1, params, ApiConstants.VERIFY_FORGOT_PASSWORD_OTP, this,
                            MobileSentOtpResponse.class);
                }
                break;

            case R.id.tv_resend_code:

                // Resending needs no input check: it sends only the email and the same otptype,
                // without a code.
                HashMap<String, Object> params = new HashMap<>();
                params.put("emailid", email);
                params.put("otptype", 1);

                ApiClient apiClient = new ApiClient(activity, true);
                apiClient.postJsonRequest(1, params, ApiConstants.SEND_FORGOT_PASSWORD_OTP, this,
                        MobileSentOtpResponse.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        otpPinView = (Pinview) view.findViewById(R.id.pinview);
        doneButton = (Button) view.findViewById(R.id.btn_done);
        resendCodeView = (TextView) view.findViewById(R.id.tv_resend_code);
        // Hidden until the countdown's onFinish shows it.
        resendCodeView.setVisibility(View.GONE);
        forgotPasswordHint = (TextView) view.findViewById(R.id.tv_forgot_pwd_instruction);
        timerView = (TextView) view.findViewById(R.id.tv_OTPVerificationActivity_TimeCount);

        doneButton.setOnClickListener(this);
        resendCodeView.setOnClickListener(this);

        // KeyDownListener returns true for every key-down event, so those events are consumed
        // before the pin view handles them.
        otpPinView.setOnKeyListener(new KeyDownListener(OtpCodeFragment.this));

        // Non-null arguments depend on the fragment having been built through newInstance.
        email = getArguments().getString("args1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts from timerDurationMillis, which is ten minutes at first and the saved time left
        // after any pause.
        startCountDown();
    }

    /**
     * Builds a fresh timer on each call, replacing the field, with a tick every 1000 ms.
     */
    private void startCountDown() {
        // Time count for OTP
        countDownTimer = new CountDownTimer(timerDurationMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                remainingMillis = millisUntilFinished;
                System.out.println("remainingTime : " + remainingMillis);

                // Example: 125400 ms left gives 125 seconds, hence 2 minutes and 5 seconds, shown
                // as "02 : 05" followed by the expiry text.
                double totalSeconds = millisUntilFinished / 1000L;
                int minutes = (int) (totalSeconds / 60.0) % 60;
                timerView.setVisibility(View.VISIBLE);
                timerView.setText(String.format("%02d", Integer.valueOf(minutes)) + " : "
                        + String.format("%02d", Integer.valueOf((int) (totalSeconds % 60.0))) + " "
                        + getResources().getString(R.string.min_remaining_expire_otp));
            }

            @Override
            public void onFinish() {

                // When the code expires, the resend link takes the timer's place.
                resendCodeView.setVisibility(View.VISIBLE);
                timerView.setVisibility(View.GONE);
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the time left before cancelling, so the timer onResume builds continues from there
        // rather than restarting at ten minutes.
        timerDurationMillis = remainingMillis;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
