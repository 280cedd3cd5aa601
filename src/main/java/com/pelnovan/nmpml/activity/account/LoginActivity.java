/*
 * Handles the login screen's clicks, checks the inputs and posts the credentials with ApiClient;
 * the activity is its own ObjectCallback, so replies arrive in onSuccess and onError2 keyed by
 * URL. A good reply either opens the OTP dialog or saves the session and requests the Auth token,
 * and other outcomes show the message dialog. It also acts on AppUpdateConfig statuses by forcing
 * or offering UpdateAppActivity. deviceId, read once in onCreate, is sent with every login and
 * handed to the OTP verifier.
 */
package com.pelnovan.nmpml.activity.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dradaria.checkappversion.AppUpdateConfig;
import com.dradaria.checkappversion.activity.UpdateAppActivity;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.HomeActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.api.bean.LoginUserResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Login with mobile number and password. A login from a device other than the bound one gets an
 * OTP first (VerifyOtpClickListener), then logs in again. On success the session preferences are
 * stored, the ticketing token is fetched (LoginResultListener) and Home opens.
 */
public class LoginActivity extends AccountActivationActivity implements AppUpdateConfig.UpdateListener, View.OnClickListener, ApiClient.ObjectCallback {

    public EditText mobileInput;
    public EditText passwordInput;
    /**
     * Settings.Secure.ANDROID_ID, sent as device_id with every login attempt.
     */
    public String deviceId;

    /**
     * The OK action for showMessageDialog; handleUpdateStatus implements it inline to open the
     * optional update.
     */
    public interface DialogCallback {
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.et_login_mobile);
        passwordInput = findViewById(R.id.et_login_password);
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        findViewById(R.id.tv_login_forgot_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The mobile number is checked first, so at most one alert is shown per click.
                if (com.pelnovan.nmpml.utils.FormHelpers.isEmpty(mobileInput)) {
                    AppUtils.showAlert(this, getString(R.string.val_mobile_msg));
                } else if (com.pelnovan.nmpml.utils.FormHelpers.isEmpty(passwordInput)) {
                    AppUtils.showAlert(this, getString(R.string.val_password_msg));
                } else {
                    attemptLogin();
                }
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
        }
    }

    /** Sends the login; the password goes as its sha256 hex, as RegisterActivity stores it. */
    public final void attemptLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", com.pelnovan.nmpml.utils.FormHelpers.text(mobileInput));
        try {
            map.put("password", AppUtils.sha256Hex(passwordInput.getText().toString()));
        } catch (Exception e) {
            map.put("password", passwordInput.getText().toString());
        }
        map.put("device_id", deviceId);
        // The reply comes back to onSuccess with LOGIN_USER_URL as its identifier, which is what
        // the check at the top of onSuccess expects.
        new ApiClient(this, true).postJsonRequest(1, map, ApiConstants.LOGIN_USER_URL, this, LoginUserResponse.class);
    }

    /**
     * Static entry point to attemptLogin for code that holds only the activity.
     */
    public static void attemptLoginFromStatic(LoginActivity activity) {
        activity.attemptLogin();
    }

    @Override
    public void onSuccess(BaseResponse response, String identifier) {
        // Replies from any other request made with this callback are ignored.
        if (!identifier.equals(ApiConstants.LOGIN_USER_URL)) {
            return;
        }
        List<LoginUserResponse.UserData> data = ((LoginUserResponse) response).getData();
        // A failed, empty or data-less reply shows the server's message through the overridden
        // showActivationDialog.
        if (!response.isIssuccess() || data == null || data.isEmpty()) {
            showActivationDialog(response.getMessage());
            return;
        }
        // Only the first user entry is used.
        LoginUserResponse.UserData user = data.get(0);
        // An OTP flag of 1 opens the OTP dialog and stores no session yet; the login is sent again
        // after verification.
        if (user.getIsOtp() == 1) {
            showOtpDialog(user.getMobileno());
            return;
        }
        // The session is saved before the token request, so the preferences are written before
        // LoginResultListener opens Home.
        saveSession(user);
        // Ticketing ("Auth") token for the new session; LoginResultListener then opens Home.
        HashMap<String, String> params = new HashMap<>();
        params.put("Username", user.getMobileno());
        // The password is the user id as text, the value saveSession stores as USER_ID and
        // PaymentActivity.authenticateUser sends again later.
        params.put("Password", String.valueOf(user.getUserid()));
        params.put("RequestType", "7");
        try {
            // A JSON error here is only printed, and the user stays on the login screen.
            new JsonApiRequest(this, ApiConstants.AUTH_REQUEST, new JSONObject(new Gson().toJson(params)), true, null, new LoginResultListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(String message, String identifier) {
        ToastUtil.showToast(this, message);
    }

    /** The session that the other screens read; USER_ID is the user id as text. */
    public final void saveSession(LoginUserResponse.UserData user) {
        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IS_LOGIN", true);
        editor.putString("USER_ID", String.valueOf(user.getUserid()));
        editor.putString("USER_FIRSTNAME", text(user.getFirstname()));
        editor.putString("USER_MIDDELNAME", text(user.getMiddlename()));
        editor.putString("USER_LASTNAME", text(user.getLastname()));
        // The middle name is left out and the result trimmed: first name "A" with a null last name
        // gives "A".
        editor.putString("USER_FULL_NAME", (text(user.getFirstname()) + " " + text(user.getLastname())).trim());
        editor.putString("USER_EMAIL", text(user.getEmailid()));
        editor.putString("USER_MOBILE_NO", text(user.getMobileno()));
        editor.putString("USER_POSTAL_ADDRESS", text(user.getAddress()));
        editor.putString("AADHAR_NO", text(user.getAadhar_no()));
        editor.putString("USER_PROFILE_IMAGE", text(user.getProfileimage()));
        editor.putString("token", text(user.getToken()));
        editor.commit();
    }

    public static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * If Home is already in the task, CLEAR_TOP removes the activities above it and SINGLE_TOP
     * delivers the intent to the existing instance instead of creating a new one; this method does
     * not finish the login screen.
     */
    public static void navigateToHome(LoginActivity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /** The OTP sent for a new device: verify, then the login is sent again. */
    public final void showOtpDialog(String userName) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_otp, null);
        // Not cancelable, so only the verify or cancel button closes it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        EditText otpInput = view.findViewById(R.id.et_login_otp);
        // The verifier receives the OTP field, the device id, the mobile number and the dialog so
        // it can check the code and then send the login again.
        view.findViewById(R.id.btn_login_otp_verify).setOnClickListener(new VerifyOtpClickListener(this, otpInput, deviceId, userName, dialog));
        view.findViewById(R.id.btn_login_otp_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Overrides the base version: login failures show the custom dialog with no OK action.
     */
    public void showActivationDialog(String msg) {
        showMessageDialog(msg, null);
    }

    /** A message with OK (runs the callback, if any) and Cancel. */
    public final void showMessageDialog(String msg, DialogCallback callback) {
        View view = LayoutInflater.from(this).inflate(R.layout.acc_activate_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        // An empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.alertMsgTxt)).setText(msg);
        }
        ((Button) view.findViewById(R.id.dialog_btnok)).setOnClickListener(new DialogCallbackClickListener(this, callback, dialog));
        ((Button) view.findViewById(R.id.dialog_btncancel)).setOnClickListener(new CloseDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * FORCE_UPDATE opens the update screen with true and finishes the login so Back cannot return
     * to it; OPTIONAL_UPDATE offers the update through the message dialog, whose OK opens it with
     * false; any other status does nothing.
     */
    public void handleUpdateStatus(AppUpdateConfig.UpdateStatus status) {
        if (status == AppUpdateConfig.UpdateStatus.FORCE_UPDATE) {
            startActivity(UpdateAppActivity.createIntent(this, true));
            finish();
        } else if (status == AppUpdateConfig.UpdateStatus.OPTIONAL_UPDATE) {
            showMessageDialog(getString(R.string.update_title), new DialogCallback() {
                @Override
                public void onConfirm() {
                    startActivity(UpdateAppActivity.createIntent(LoginActivity.this, false));
                }
            });
        }
    }
}
