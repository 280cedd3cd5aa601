/*
 * Exercises the smart-card screens under Robolectric against the test server at
 * ApiConstants.BASE_URL. The screens covered are card replacement and blocking, top-up and its
 * transaction list, the four-step new-card application, and their validation. TestSupport is reset
 * before each test, and every test logs in first. One set of helpers waits for the app to start
 * the expected activity and builds it from that Intent, so each test follows the app's own
 * navigation. Others lay a RecyclerView out until an adapter position has a view, open server-fed
 * bottom sheets, and pick photos through the picker library. The rest fetch the OTP the server
 * issued through a debug URL and read the URL a TransactionWebActivity loaded.
 */
package com.pelnovan.nmpml.activity.smart_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.textfield.TextInputLayout;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.HomeActivity;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;
import com.pelnovan.nmpml.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.pelnovan.nmpml.activity.smart_card.recharge.SmartCardAdapter;
import com.pelnovan.nmpml.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.pelnovan.nmpml.activity.smart_card.recharge.TransactionWebActivity;
import com.pelnovan.nmpml.activity.smart_card.recharge.ViewAllTransactionActivity;
import com.pelnovan.nmpml.activity.smart_card.register_application.AppliedCardListActivity;
import com.pelnovan.nmpml.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.pelnovan.nmpml.activity.smart_card.replace_card.ReplaceCardActivity;
import com.pelnovan.nmpml.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.vincent.filepicker.activity.ImagePickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Smart card jobs: block and replace from the stop screen's drawer, top-up and the
 * transaction list, applying for a new card and the applied-card list, and the checks on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCardJobsTest {

    /**
     * Runs before every test, so cards blocked or applied for in one test do not leak into
     * another.
     */
    @Before
    public void fresh() {
        TestSupport.reset();
    }

    /**
     * The logged-in user's mobile. It is the key for the debug OTP lookup and the value the
     * registration form is expected to prefill.
     */
    private static final String MOBILE = "9876543210";

    /** Logged in, Home's "where am I" opens the stop screen; the drawer item opens the next screen. */
    private static LinkedSmartCardActivity fromDrawer(int itemId) {
        TestSupport.login();
        // Both location permissions are granted on the shadow application and then reported as
        // granted to the callback below.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home.getApplication()).grantPermissions(perms);
        home.findViewById(R.id.rlWhereAmI).performClick();
        // The result callback is called directly because Robolectric shows no permission dialog to
        // answer. The code then takes the StopActivity intent that Home started.
        home.onRequestPermissionsResult(105, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        StopActivity stop = Robolectric.buildActivity(StopActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs the drawer item's action as if it were tapped, without opening the drawer.
        stop.navigationView.getMenu().performIdentifierAction(itemId, 0);
        return next(stop, LinkedSmartCardActivity.class);
    }

    /** Waits until the app starts this screen (replies come in first), then builds it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the intent queued, so polling loses nothing. The wait holds until the next
        // started intent names the requested class, and getNextStartedActivity then consumes it.
        TestSupport.waitUntil(() -> {
            Intent started = shadowOf(from).peekNextStartedActivity();
            return started != null && started.getComponent() != null && started.getComponent().getClassName().equals(type.getName());
        });
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** A list row, once the list holds it. */
    private static View row(RecyclerView list, int position) {
        // Waits for replies first: position 1 needs at least two items in the adapter.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Returns the adapter position's view. A position outside the 1920 px laid-out height has
        // no holder, and this line then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row of a bottom sheet that a click opened (after the server's list arrived). */
    private static void pickFromSheet(View field, int position) {
        // The earlier dialog is kept so the wait accepts only a new dialog that holds rv_list,
        // i.e. a sheet filled from the server's list.
        Dialog before = ShadowDialog.getLatestDialog();
        field.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), position).performClick();
    }

    /** Taps the linked card with this number. */
    private static void tapCard(LinkedSmartCardActivity linked, String cardNo) {
        RecyclerView cards = linked.findViewById(R.id.rv_linked_cards);
        TestSupport.waitUntil(() -> cards.getAdapter() != null);
        // Linear search over the adapter's cards by number. If the number is absent, get(i) runs
        // past the end and throws IndexOutOfBoundsException. The index found is the adapter
        // position given to row.
        int i = 0;
        while (!((SmartCardAdapter) cards.getAdapter()).cards.get(i).getStrCardNo().equals(cardNo)) {
            i++;
        }
        row(cards, i).performClick();
    }

    /** The OTP the server sent to the user (stubs/server/README.md). */
    private static String lastOtp() {
        // Reads the debug endpoint's JSON and takes its "otp" field. Any network or parse failure
        // is rethrown unchecked, so the tests need no throws clause for it.
        try (InputStream in = new URL(ApiConstants.BASE_URL + "debug/last-otp?mobile=" + MOBILE).openStream()) {
            return new org.json.JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("otp");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the whole code at once, then taps done. An empty string exercises the screen's own
     * check.
     */
    private static void enterOtp(SmartCardOtpVerificationActivity otp, String code) {
        ((Pinview) otp.findViewById(R.id.pin_view)).setValue(code);
        otp.findViewById(R.id.btn_done).performClick();
    }

    private static String url(TransactionWebActivity web) {
        // The shadow records the last URL the WebView was asked to load, with no page actually
        // fetched.
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void replaceCardFromTheDrawerOpensItsPaymentPageAndBlocksTheCard() {
        LinkedSmartCardActivity linked = fromDrawer(R.id.nav_block_card);
        // Card SC000007001 is the one this test replaces and then finds blocked.
        tapCard(linked, "SC000007001");
        ReplaceCardDetailActivity detail = next(linked, ReplaceCardDetailActivity.class);
        assertEquals("SC000007001", text(detail, R.id.tv_card_number));
        detail.findViewById(R.id.btn_replace_card).performClick();
        ReplaceCardActivity replace = next(detail, ReplaceCardActivity.class);
        assertEquals("SC000007001", ((TextView) replace.findViewById(R.id.tie_card_no)).getText().toString());
        // Reason index 1 is expected to be "Card damaged", as asserted two lines down.
        pickFromSheet(replace.findViewById(R.id.tie_reason), 1);
        pickFromSheet(replace.findViewById(R.id.tie_csp_center), 0);
        assertEquals("Card damaged", ((TextView) replace.findViewById(R.id.tie_reason)).getText().toString());
        replace.findViewById(R.id.btn_send_otp).performClick();
        SmartCardOtpVerificationActivity otp = next(replace, SmartCardOtpVerificationActivity.class);
        enterOtp(otp, lastOtp());
        // The dialog with btn_proceed appears only after the server accepts the OTP. Its text must
        // include the 50 charge.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed) != null);
        assertTrue(TestSupport.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("50"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        TransactionWebActivity web = next(otp, TransactionWebActivity.class);
        // Replacement payments carry an RC-prefixed id, unlike top-ups.
        assertTrue(url(web).matches(".*pages/payment\\.html\\?id=RC\\d+"));
        // The OTP screen starts the payment page and also the card detail screen, in that order of
        // consumption.
        assertEquals(ReplaceCardDetailActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());

        // the server stored the request: the card is now shown blocked and can't be picked again
        shadowOf(web).clearNextStartedActivities();
        // A fresh linked-card list is fetched, so the server's stored block shows on the card.
        linked = Robolectric.buildActivity(LinkedSmartCardActivity.class, LinkedSmartCardActivity.newIntent(web, "block_card")).setup().get();
        tapCard(linked, "SC000007001");
        // Tapping a blocked card shows a dialog instead of starting the detail screen, hence the
        // null check next.
        assertTrue(TestSupport.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Card is blocked"));
        assertNull(shadowOf(linked).getNextStartedActivity());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static LinkedSmartCardActivity linkedCards(String selectType) {
        // Builds the list directly with the application context, skipping the drawer path.
        // selectType picks what tapping a card opens.
        return Robolectric.buildActivity(LinkedSmartCardActivity.class,
                LinkedSmartCardActivity.newIntent(RuntimeEnvironment.getApplication(), selectType)).setup().get();
    }

    @Test
    public void topUpOpensItsPaymentPageAndTheTransactionListShowsIt() {
        TestSupport.login();
        LinkedSmartCardActivity linked = linkedCards("top_up");
        tapCard(linked, "SC000007002");
        SmartCardRechargeActivity recharge = next(linked, SmartCardRechargeActivity.class);
        // Option index 1 is the 200 top-up, checked on the next line.
        pickFromSheet(recharge.findViewById(R.id.tv_top_up_amount), 1);
        assertEquals("200", text(recharge, R.id.tv_top_up_amount));
        // the plan adds no days: the new validity is the server's date
        assertTrue(recharge.cardDetails.getCurrentServerDate().matches("\\d\\d/\\d\\d/\\d{4}"));
        // With no days added by the plan, the validity shown equals the server date in dd/MM/yyyy
        // form.
        assertEquals(recharge.cardDetails.getCurrentServerDate(), text(recharge, R.id.tv_validity));
        recharge.findViewById(R.id.btn_proceed).performClick();
        TransactionWebActivity web = next(recharge, TransactionWebActivity.class);
        // The recharge screen finishes once it hands off to payment.
        assertTrue(recharge.isFinishing());
        // Top-up ids are digits only, with no prefix.
        assertTrue(url(web).matches(".*pages/payment\\.html\\?id=\\d+"));
        assertTrue(text(web, R.id.tv_toolbar_title).endsWith("200"));

        linked = linkedCards("transactions");
        tapCard(linked, "SC000007002");
        ViewAllTransactionActivity all = next(linked, ViewAllTransactionActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_transactions);
        // Called for its wait: it returns only once the list holds a first row.
        row(list, 0);
        assertTrue(TestSupport.shownTexts(list).contains("200 INR"));
    }

    /** A photo on the device, picked through the picker that the screen started. */
    private static void pickPhoto(Activity host) throws Exception {
        // A 40×30 JPEG named id-proof.jpg in the public Pictures folder gives the picker a file to
        // list. Each call writes the same name again.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "id-proof.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker intent the host started is consumed here and handed back with the picker's
        // result.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, pick).setup().get();
        // Depends on the picker's layout: the content view's first child holds the file ListView
        // as its first child.
        ListView files = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        files.performItemClick(null, 0, 0);
        // Forwards whatever result code and data the picker set after the click to the host's
        // result handler.
        shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void newCardApplicationWalksItsStepsAndAppearsInTheList() throws Exception {
        TestSupport.login();
        // Storage read is granted up front so the image slots open the picker that pickPhoto
        // takes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppliedCardListActivity applied = Robolectric.buildActivity(AppliedCardListActivity.class).setup().get();
        applied.findViewById(R.id.btn_fresh_application).performClick();
        NewSmartCardRegistrationActivity reg = next(applied, NewSmartCardRegistrationActivity.class);
        // step 1: personal details (prefilled from the profile) and a birth date from the picker
        assertEquals(MOBILE, text(reg, R.id.tie_mobile_no));
        reg.findViewById(R.id.tie_dob).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> text(reg, R.id.tie_dob).length() > 0);
        reg.findViewById(R.id.btn_next).performClick();
        // step 2: country and state come preselected; city, pincode and address
        TestSupport.waitUntil(() -> reg.findViewById(R.id.tie_state) != null && text(reg, R.id.tie_state).length() > 0);
        pickFromSheet(reg.findViewById(R.id.tie_city), 1);
        ((EditText) reg.findViewById(R.id.tie_pincode)).setText("411001");
        ((EditText) reg.findViewById(R.id.tie_address)).setText("4 Lake Road, Lakeside");
        reg.findViewById(R.id.btn_next).performClick();
        // step 3: ID proof type, ID proof image and photo
        TestSupport.waitUntil(() -> !reg.stepThreeFragment.idProofTypes.isEmpty());
        pickFromSheet(reg.findViewById(R.id.tie_id_proof), 0);
        // Taps the first ID proof image slot, then answers the picker it starts. The passport
        // photo slot follows the same way.
        row(reg.findViewById(R.id.rv_id_proof_images), 0).findViewById(R.id.iv_id_proof).performClick();
        pickPhoto(reg);
        reg.findViewById(R.id.layout_passport_photo).findViewById(R.id.iv_id_proof).performClick();
        pickPhoto(reg);
        reg.findViewById(R.id.btn_next).performClick();
        // step 4: card type, category, initial top-up, centre; the issuance fee comes from the server
        TestSupport.waitUntil(() -> reg.findViewById(R.id.tie_card_type) != null && text(reg, R.id.tie_card_issuance_fees).length() > 0);
        pickFromSheet(reg.findViewById(R.id.tie_card_type), 0);
        pickFromSheet(reg.findViewById(R.id.tie_card_category), 0);
        pickFromSheet(reg.findViewById(R.id.tie_initial_top_up), 1);
        pickFromSheet(reg.findViewById(R.id.tie_csp_center), 0);
        // Choice 0 of type and category must give "Personalised" and "General" with a fee of 100.
        assertEquals("Personalised General 100", text(reg, R.id.tie_card_type) + " " + text(reg, R.id.tie_card_category) + " " + text(reg, R.id.tie_card_issuance_fees));
        reg.findViewById(R.id.btn_apply).performClick();
        SmartCardOtpVerificationActivity otp = next(reg, SmartCardOtpVerificationActivity.class);
        enterOtp(otp, lastOtp());
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        String ref = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reference_no)).getText().toString();
        // The reference number must carry an NC id. The surrounding text may vary.
        assertTrue(ref, ref.matches(".*NC\\d+.*"));
        String due = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString();
        assertTrue(due, due.contains("300"));   // the fee of 100 and the chosen top-up of 200
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TransactionWebActivity web = next(otp, TransactionWebActivity.class);
        assertTrue(url(web).contains("pages/payment.html?id=NC"));
        // After the payment page, the OTP screen also starts the applied-card list.
        AppliedCardListActivity list = next(otp, AppliedCardListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_applied_card);
        row(rows, 0).performClick();
        // Extracts the bare id from the reference text, e.g. "Ref NC12" gives NC12, and expects it
        // in the list.
        assertTrue(TestSupport.shownTexts(rows).contains(ref.replaceAll(".*(NC\\d+).*", "$1")));
    }

    private static CharSequence error(Activity screen, int layoutId) {
        // Null when the field has no error.
        return ((TextInputLayout) screen.findViewById(layoutId)).getError();
    }

    @Test
    public void cardScreensRefuseMissingChoicesAndAWrongOtp() {
        TestSupport.login();
        LinkedSmartCardActivity linked = linkedCards("top_up");
        tapCard(linked, "SC000007002");
        SmartCardRechargeActivity recharge = next(linked, SmartCardRechargeActivity.class);
        // Proceeding without an amount is refused with a toast.
        recharge.findViewById(R.id.btn_proceed).performClick();
        assertEquals(recharge.getString(R.string.select_top_up), ShadowToast.getTextOfLatestToast());

        linked = linkedCards("block_card");
        tapCard(linked, "SC000007002");
        ReplaceCardDetailActivity detail = next(linked, ReplaceCardDetailActivity.class);
        detail.findViewById(R.id.btn_replace_card).performClick();
        ReplaceCardActivity replace = next(detail, ReplaceCardActivity.class);
        replace.findViewById(R.id.btn_send_otp).performClick();
        // Each send refuses the first missing choice in turn: reason first, then centre.
        assertEquals(replace.getString(R.string.reason_validation), error(replace, R.id.til_reason));
        pickFromSheet(replace.findViewById(R.id.tie_reason), 0);
        replace.findViewById(R.id.btn_send_otp).performClick();
        assertEquals(replace.getString(R.string.val_select_csp_center), error(replace, R.id.til_csp_center));
        pickFromSheet(replace.findViewById(R.id.tie_csp_center), 1);
        replace.findViewById(R.id.btn_send_otp).performClick();
        SmartCardOtpVerificationActivity otp = next(replace, SmartCardOtpVerificationActivity.class);
        // An empty code is refused on the screen with a toast.
        enterOtp(otp, "");
        assertEquals(otp.getString(R.string.val_otp_msg), ShadowToast.getTextOfLatestToast());
        // Sends a code that always differs from the issued one: 111111 when the real OTP is
        // 000000, else 000000.
        enterOtp(otp, lastOtp().equals("000000") ? "111111" : "000000");
        // The refusal text comes back from the server, so the test waits for it.
        TestSupport.waitUntil(() -> "Incorrect OTP".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is still the centre sheet, not the payment dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed));
    }

    @Test
    public void registrationStepsKeepTheUserUntilEachFieldIsGiven() {
        TestSupport.login();
        // Built directly, with no profile prefill step, so the fields can be set by hand.
        NewSmartCardRegistrationActivity reg = Robolectric.buildActivity(NewSmartCardRegistrationActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.tie_full_name)).setText(" ");
        ((EditText) reg.findViewById(R.id.tie_mobile_no)).setText("12345");
        // A blank name, a five-digit mobile and no birth date each block step 1, and currentStep
        // stays 0.
        reg.findViewById(R.id.btn_next).performClick();
        assertEquals(reg.getString(R.string.val_name_msg), error(reg, R.id.til_full_name));
        assertEquals(reg.getString(R.string.enter_valid_mobile_number), error(reg, R.id.til_mobile_no));
        assertEquals(reg.getString(R.string.please_enter_date_of_birth), error(reg, R.id.til_dob));
        assertEquals(0, reg.currentStep);

        ((EditText) reg.findViewById(R.id.tie_full_name)).setText("Asha Patil");
        ((EditText) reg.findViewById(R.id.tie_mobile_no)).setText(MOBILE);
        ((EditText) reg.findViewById(R.id.tie_dob)).setText("01/01/2000");
        reg.findViewById(R.id.btn_next).performClick();
        TestSupport.waitUntil(() -> reg.findViewById(R.id.tie_state) != null && text(reg, R.id.tie_state).length() > 0);
        ((EditText) reg.findViewById(R.id.tie_pincode)).setText("41100");
        reg.findViewById(R.id.btn_next).performClick();
        assertEquals(reg.getString(R.string.please_select_city), error(reg, R.id.til_city));
        assertEquals(reg.getString(R.string.please_enter_valid_pincode), error(reg, R.id.til_pincode));
        assertEquals(reg.getString(R.string.enter_address), error(reg, R.id.til_address));
        assertEquals(1, reg.currentStep);
    }
}
