/*
 * Runs the account flows, reached from Home or the login screen, against the test server reached
 * through TestSupport.server. Before each test the state is reset, the server is started and the
 * device's ANDROID_ID is pinned to PHONE. The helpers loginScreen, login and next chain screens by
 * popping started intents and building the next activity. account and otp call the server directly
 * to create verified users and read issued codes, so setup needs no UI; newMobile supplies a
 * mobile number from the clock for each new user.
 */
package com.pelnovan.nmpml.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelnovan.nmpml.TestSupport.server;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.ChangePasswordActivity;
import com.pelnovan.nmpml.activity.ChangePasswordOTPActivity;
import com.pelnovan.nmpml.activity.HomeActivity;
import com.pelnovan.nmpml.activity.OTPVerificationActivity;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Account jobs from Home: login, register with OTP, forgot and change password, Aadhaar update, logout, device check. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Written as ANDROID_ID before each test and sent as device_id in direct server calls, so the
     * users that account creates for PHONE count as this device's.
     */
    static final String PHONE = "5f1e2d3c4b5a6978";   // this device's ANDROID_ID

    @Before
    public void device() {
        // Reset and the server come first; the id is written after them, before any screen is
        // built, so any screen built later reads it.
        TestSupport.reset();
        TestSupport.ensureServer();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, PHONE);
    }

    @Test
    public void loginFromHomeSetsTheSessionAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_mobile, "9876543210");
        type(login, R.id.et_login_password, "Wrong@123");
        login.findViewById(R.id.btn_login).performClick();
        // The server's own message must appear in the latest showing dialog's alert text.
        TestSupport.waitUntil(() -> shown(R.id.alertMsgTxt).equals("Invalid mobile number or password"));

        HomeActivity home = login(login, "9876543210", "Test@123");
        // Login stores the user id and mobile number in preferences.
        assertEquals("1", PrefsHelper.getInstance(home).getString("USER_ID", ""));
        assertEquals("9876543210", PrefsHelper.getInstance(home).getString("USER_MOBILE_NO", ""));
        String shown = TestSupport.shownTexts(home.getWindow().getDecorView());
        // Home must show the seeded user's name and email and offer log out once logged in.
        assertTrue(shown, shown.contains("Asha  Patil") && shown.contains("asha.patil@example.com") && shown.contains(home.getString(R.string.log_out)));
    }

    @Test
    public void registerVerifiesTheServersOtpAfterAResendAndTheNewUserLogsIn() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_login_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        String mobile = newMobile();
        register.binding.firstNameField.setText("Meera");
        register.binding.lastNameField.setText("Joshi");
        register.binding.aadharField.setText("567856785678");
        register.binding.passwordField.setText("Meera@123");
        register.binding.mobileField.setText(mobile);
        register.binding.signupButton.performClick();
        // The wait ends once the signup reply has led the register screen to start its next
        // screen.
        TestSupport.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        // The intent is peeked before next pops it, and kept so the OTP result can be handed back
        // to the register screen later.
        Intent otpIntent = shadowOf(register).peekNextStartedActivity();
        OTPVerificationActivity otp = next(register, OTPVerificationActivity.class);
        String first = otp(mobile);

        // Ten minutes of looper time passes so the resend control becomes usable before the tap
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));   // the code expires: resend shows
        otp.findViewById(R.id.tv_resend_code).performClick();
        TestSupport.waitUntil(() -> ShadowToast.showedToast("OTP sent to " + mobile));
        // After the resend, the server's latest code differs from the first one.
        assertFalse(first.equals(otp(mobile)));
        ((Pinview) otp.findViewById(R.id.pinview)).setValue(otp(mobile));
        // After this tap the OTP screen finishes, and its result intent is then passed to the
        // register screen as if returned.
        otp.findViewById(R.id.btn_done).performClick();
        TestSupport.waitUntil(otp::isFinishing);
        shadowOf(register).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        // The register screen shows the created message in a dialog once it gets the result.
        TestSupport.waitUntil(() -> register.getString(R.string.your_user_has_been_created).equals(shown(R.id.tv_message)));

        // Logging in with the new user proves the registration completed.
        login(loginScreen(), mobile, "Meera@123");
    }

    @Test
    public void forgotPasswordSendsVerifiesTheOtpAndSetsAPasswordThatLogsIn() throws Exception {
        // The user is created from this phone's id, so logging in later needs no device OTP.
        String mobile = account(PHONE);
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_login_forgot_password).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.tie_register_mobile, mobile);
        forgot.findViewById(R.id.btn_get_otp).performClick();
        // The screen swaps fragments in fl_container: first the code entry, then the new password.
        TestSupport.waitUntil(() -> current(forgot) instanceof OtpCodeFragment);
        ((Pinview) current(forgot).getView().findViewById(R.id.pinview)).setValue(otp(mobile));
        current(forgot).getView().findViewById(R.id.btn_done).performClick();
        TestSupport.waitUntil(() -> current(forgot) instanceof ChangePasswordFragment);

        ChangePasswordFragment change = (ChangePasswordFragment) current(forgot);
        change.newPasswordField.setText("Fresh@456");
        change.confirmPasswordField.setText("Fresh@457");
        change.doneButton.performClick();
        // A mismatched confirmation sets an error on the confirm layout without any server call.
        assertEquals(forgot.getString(R.string.password_mismatch_msg), change.confirmPasswordLayout.getError().toString());
        change.confirmPasswordField.setText("Fresh@456");
        change.doneButton.performClick();
        TestSupport.waitUntil(forgot::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // The same login screen built at the start of the test is reused for the new password.
        login(login, mobile, "Fresh@456");
    }

    @Test
    public void changePasswordFromTheMenuSendsTheOtpAndTheNewPasswordLogsIn() throws Exception {
        String mobile = account(PHONE);
        HomeActivity home = login(loginScreen(), mobile, "Pass@123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_change_password, 0);
        // Choosing change password in the drawer opens ChangePasswordActivity from Home.
        ChangePasswordActivity change = next(home, ChangePasswordActivity.class);
        // The mobile field comes filled with the logged-in user's number.
        assertEquals(mobile, change.binding.mobileInput.getText().toString());
        change.binding.passwordInput.setText("Newer@789");
        change.binding.confirmPasswordInput.setText("Newer@789");
        change.binding.changePasswordButton.performClick();
        ChangePasswordOTPActivity otp = next(change, ChangePasswordOTPActivity.class);
        String first = otp(mobile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));   // the code expires: resend shows
        otp.findViewById(R.id.tv_resend_code).performClick();
        // The wait ends when the server reports a code different from the first one.
        TestSupport.waitUntil(() -> !first.equals(otp(mobile)));
        ((Pinview) otp.findViewById(R.id.pinview)).setValue(otp(mobile).equals("111111") ? "222222" : "111111");
        // The pin set just above is whichever of 111111 and 222222 differs from the real code, so
        // this tap must be rejected.
        otp.findViewById(R.id.btn_done).performClick();
        TestSupport.waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        ((Pinview) otp.findViewById(R.id.pinview)).setValue(otp(mobile));
        otp.findViewById(R.id.btn_done).performClick();
        // The correct code returns to Home.
        next(otp, HomeActivity.class);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // A direct login to the server with the new password confirms the change took effect
        // there.
        assertTrue(server("api/Login", "{\"username\":\"" + mobile + "\",\"password\":\"Newer@789\",\"device_id\":\"" + PHONE + "\"}")
                .contains("Login successful"));
    }

    @Test
    public void theDeviceCheckAsksForAadhaarDetailsAndSavesThem() throws Exception {
        HomeActivity home = login(loginScreen(), "9876543211", "Test@123");   // the seeded user without an Aadhaar number
        // After this login Home opens the Aadhaar update screen itself, with no tap by the test.
        UpdateAadharDetailsActivity update = next(home, UpdateAadharDetailsActivity.class);
        update.binding.firstNameField.setText("Kiran");
        update.binding.lastNameField.setText("Rao");
        update.binding.aadharField.setText("999988887777");
        update.binding.submitButton.performClick();
        TestSupport.waitUntil(() -> update.getString(R.string.update_details_aadhar).equals(shown(R.id.tv_message)));
        assertEquals("Kiran", PrefsHelper.getInstance(update).getString("USER_FIRSTNAME", ""));
        String userId = PrefsHelper.getInstance(update).getString("USER_ID", "");
        // The server's device details for that user must now report the updated data as added.
        assertTrue(server("api/UserDeviceDetails", "{\"userid\":" + userId + "}").contains("\"isupdateddataadded\":true"));
    }

    @Test
    public void logoutFromHomeCallsTheServerAndClearsTheSession() throws Exception {
        HomeActivity home = login(loginScreen(), account(PHONE), "Pass@123");
        // On a logged-in Home the same control logs out, after a confirmation dialog.
        home.findViewById(R.id.fl_logout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Logging out reopens Home, which must then offer login again.
        HomeActivity after = next(home, HomeActivity.class);
        assertTrue(PrefsHelper.isLoggedOut(home));
        // The x default shows that USER_ID is stored as an empty string, not just missing.
        assertEquals("", PrefsHelper.getInstance(home).getString("USER_ID", "x"));
        assertEquals(after.getString(R.string.login), ((TextView) after.findViewById(R.id.tv_logout)).getText().toString());
    }

    @Test
    public void aNewDeviceVerifiesItsOtpAndAnotherDevicesLoginOffersReactivation() throws Exception {
        // The account belongs to another device id, so logging in from this phone asks for a
        // device OTP.
        String mobile = account("other-phone");
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_mobile, mobile);
        type(login, R.id.et_login_password, "Pass@123");
        login.findViewById(R.id.btn_login).performClick();
        // The wait ends once a showing dialog holds the OTP field.
        TestSupport.waitUntil(() -> dialogView(R.id.et_login_otp) != null);
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        // The real code is read here; the line below types whichever of 111111 and 222222 differs
        // from it.
        String code = otp(mobile);
        ((TextView) otpDialog.findViewById(R.id.et_login_otp)).setText(code.equals("111111") ? "222222" : "111111");
        // The wrong code must give Invalid OTP in an alert dialog.
        otpDialog.findViewById(R.id.btn_login_otp_verify).performClick();
        TestSupport.waitUntil(() -> shown(R.id.alertMsgTxt).equals("Invalid OTP"));
        ((TextView) otpDialog.findViewById(R.id.et_login_otp)).setText(code);
        // The real code logs in, starts the next screen and closes the OTP dialog.
        otpDialog.findViewById(R.id.btn_login_otp_verify).performClick();
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(otpDialog.isShowing());

        // the user logs in on the other phone again, and this phone's Home checks the device
        String password = "\"password\":\"Pass@123\",\"device_id\":\"other-phone\"";
        // A login and OTP check sent straight to the server as the other device, so the other
        // phone becomes the user's current device.
        server("api/Login", "{\"username\":\"" + mobile + "\"," + password + "}");
        server("api/VerifyLoginOtp", "{\"UserName\":\"" + mobile + "\",\"OTPCode\":" + otp(mobile) + ",\"DeviceID\":\"other-phone\"}");
        HomeActivity home = next(login, HomeActivity.class);
        // This phone's Home runs its device check and shows the different device message.
        TestSupport.waitUntil(() -> shown(R.id.alertMsgTxt).startsWith("You are logged in with different device."));
        // OK on the message logs this phone out and reopens Home.
        dialogView(R.id.dialog_btnok).performClick();
        next(home, HomeActivity.class);
        assertTrue(PrefsHelper.isLoggedOut(home));
        assertEquals("", PrefsHelper.getInstance(home).getString("USER_ID", "x"));
    }

    @Test
    public void harmlessMistakesShowTheirMessages() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.btn_login).performClick();
        // An empty mobile number is rejected before any server call.
        assertEquals(login.getString(R.string.val_mobile_msg), shown(android.R.id.message));
        login.findViewById(R.id.tv_login_forgot_password).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        TextInputLayout mobileLayout = forgot.findViewById(R.id.til_register_mobile);
        forgot.findViewById(R.id.btn_get_otp).performClick();
        // Empty and then too short mobile numbers set different errors on the same input layout.
        assertEquals(forgot.getString(R.string.val_mobile_msg), mobileLayout.getError().toString());
        type(forgot, R.id.tie_register_mobile, "98765");
        forgot.findViewById(R.id.btn_get_otp).performClick();
        assertEquals(forgot.getString(R.string.enter_valid_mobile_number), mobileLayout.getError().toString());
    }

    static LoginActivity loginScreen() {
        // A fresh Home with no intent is built, and its login or logout control must open
        // LoginActivity here.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fl_logout).performClick();
        return next(home, LoginActivity.class);
    }

    /** Logs in on the login screen; returns the Home that opens. */
    static HomeActivity login(LoginActivity login, String mobile, String password) {
        // Fills both fields by view id and taps login.
        type(login, R.id.et_login_mobile, mobile);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // IS_LOGIN is checked once the next screen has been started, before Home is built.
        assertTrue(PrefsHelper.getInstance(login).getBoolean("IS_LOGIN", false));
        return next(login, HomeActivity.class);
    }

    /** The screen that an activity starts next (waiting for it while replies arrive), built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Polls until the screen has started an intent, so replies from the server can arrive
        // first.
        TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The intent is popped here, so a second call waits for the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Fragment current(ForgotPasswordActivity activity) {
        // Returns whatever fragment currently sits in fl_container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * The view must be a TextView or a subclass such as EditText, or the cast fails.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of a view in the latest dialog, or "" when none shows. */
    static String shown(int id) {
        TextView view = (TextView) dialogView(id);
        // A missing view gives an empty string, so callers can wait on it with equals or
        // startsWith without a null check.
        return view == null ? "" : view.getText().toString();
    }

    static android.view.View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so a stale one cannot match a wait.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    static String newMobile() {
        // The number is 9 followed by nanoTime mod 10^9, zero-padded to 9 digits, so it always has
        // 10 digits; floorMod keeps the remainder non-negative. For example, nanoTime
        // 123456789012345 gives 9789012345.
        return "9" + String.format("%09d", Math.floorMod(System.nanoTime(), 1_000_000_000L));
    }

    /** A user registered and verified with the server from the given device, password Pass@123. */
    static String account(String device) throws Exception {
        String mobile = newMobile();
        // The password is sent as the SHA-256 hex of Pass@123, together with the given device id.
        server("api/RegisterUser", "{\"mobile_no\":\"" + mobile + "\",\"fname\":\"Ravi\",\"lname\":\"Kale\",\"aadhar_no\":\"123456789012\""
                + ",\"password\":\"" + AppUtils.sha256Hex("Pass@123") + "\",\"device_id\":\"" + device + "\"}");
        // The registration is confirmed with the code the server just issued, using otptype 0 and
        // the mobile in the emailid field.
        server("api/VerifyOtp", "{\"emailid\":\"" + mobile + "\",\"otpcode\":\"" + otp(mobile) + "\",\"otptype\":0}");
        return mobile;
    }

    /** The OTP the server issued last for a mobile number (its debug path). */
    static String otp(String mobile) {
        // The regex keeps only the digits after "otp":"; if the body has no such field, replaceAll
        // returns the body unchanged.
        return server("debug/last-otp?mobile=" + mobile, null).replaceAll(".*\"otp\":\"(\\d+)\".*", "$1");
    }

}
