/*
 * Drives the app's ticket, digital pass, trip payment, timetable and fare circular screens end to
 * end under Robolectric, mostly starting each journey from a built HomeActivity. The helpers
 * fromHome and open chain screens: they click a view, check that the intent it started names the
 * expected activity class, and build that activity from the same intent. row forces a RecyclerView
 * to lay out so that a row can be read or clicked, and decodeQr reads a shown QR bitmap back into
 * text with ZXing. The pass-form tests share passForm, pickPhoto, pickStop, payUnpaid and
 * newestPass, which run in that order: form, inputs, payment, then a fresh pass list. Background
 * replies are awaited through TestSupport.waitUntil with a condition on the screen's state.
 */
package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nmpml.R;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.pelnovan.nmpml.activity.bus_fare.BusFareActivity;
import com.pelnovan.nmpml.activity.bus_fare.BusFareDocumentWebViewActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassActivity;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassDetailsActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassDetailsNewActivity;
import com.pelnovan.nmpml.custom_view.DateSelectDialog;
import com.pelnovan.nmpml.custom_view.FilePickerDialog;
import com.pelnovan.nmpml.custom_view.PaymentResponseDialog;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassQrCodeActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.SearchedRouteListActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.pelnovan.nmpml.activity.view_ticket.ShowTicketActivity;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.activity.view_ticket.ViewTicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Tickets, digital pass, ticket payment, timetable PDFs and fare circulars, each from Home. */
@RunWith(RobolectricTestRunner.class)
public class TicketPassJobsTest {

    /**
     * JUnit runs this before every test method, so TestSupport.reset is called once per test,
     * ahead of any login or screen building.
     */
    @Before
    public void fresh() {
        TestSupport.reset();
    }

    /**
     * setup drives the activity through create, start and resume and returns the live instance; no
     * intent is passed, so Home gets a default launch intent.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Home, then the tile's screen. */
    private static <T extends Activity> T fromHome(int tile, Class<T> type) {
        // The tile id must exist in Home's layout; if findViewById returns null, open fails with a
        // NullPointerException on performClick.
        HomeActivity home = home();
        return open(home, home.findViewById(tile), type);
    }

    /** Clicks a view and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        // performClick runs the listener synchronously, and Robolectric records the started intent
        // instead of launching anything, so getNextStartedActivity pops it; if nothing was
        // started, next is null and the following line throws.
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Class names are compared, so a click that opens a different screen fails here before
        // that screen is built.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The new activity is built from the exact intent the click produced, so any extras put by
        // the previous screen reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lays a list out and gives its row at position i. */
    private static View row(RecyclerView list, int i) {
        // Scrolling first makes the adapter bind a holder for position i; positions outside the
        // laid-out window would otherwise have no holder.
        list.scrollToPosition(i);
        for (int frame = 0; frame < 2; frame++) { // the second frame binds data-bound rows
            // Each pass idles the main looper 100 ms so posted work runs, then measures and lays
            // out at a fixed 1080 by 4000 pixels, since the test list has no real window to size
            // it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        // Throws a NullPointerException if position i still has no holder after both passes, for
        // example when i is out of range.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of the QR code an image view shows. */
    static String decodeQr(android.widget.ImageView view) {
        // The drawable must be a BitmapDrawable; any other drawable fails this cast with a
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies every pixel row by row, with the stride equal to the width, into the ARGB int
        // array that RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // HybridBinarizer turns luminance into black and white and QRCodeReader decodes the
            // text; any failure, such as no code found, becomes an AssertionError so the test
            // reports an unreadable code rather than a stray exception.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("no readable QR code", e);
        }
    }

    @Test
    public void ticketHistoryListsTicketsAndShowsQr() {
        TestSupport.login();
        // The ticket list is reached through Home's tile after login.
        ViewTicketActivity tickets = fromHome(R.id.rlViewTicket, ViewTicketActivity.class);
        TestSupport.waitUntil(() -> tickets.ticketList.getAdapter() != null);
        // Picks the second-to-last row; for example, with 5 items the seeded ticket is expected at
        // position 3.
        int seeded = tickets.ticketList.getAdapter().getItemCount() - 2; // newest first: today's seeded ticket comes before the end
        // The shown text doubles as the assertion message, so a failure prints what the row
        // actually displayed.
        String shown = TestSupport.shownTexts(row(tickets.ticketList, seeded));
        assertTrue(shown, shown.contains("TK100002") && shown.contains("Active") && shown.contains("City Hospital"));
        // The row's layout container is the click target, and the intent it starts is built
        // directly here without the class check that open makes.
        row(tickets.ticketList, seeded).findViewById(R.id.ll_TicketHistoryAdapter_Layout).performClick();
        // The controller is kept, not just the activity, so the test can drive lifecycle calls on
        // the ticket screen afterwards.
        ActivityController<ShowTicketActivity> screen = Robolectric.buildActivity(ShowTicketActivity.class, shadowOf(tickets).getNextStartedActivity()).setup();
        ShowTicketActivity ticket = screen.get();
        assertEquals("University Gate", ticket.toStationView.getText().toString());
        // Pause and resume run before the QR request, so generating the code must still work after
        // onResume.
        screen.pause().resume();   // the user looks away before asking for the code
        ticket.generateQrButton.performClick();
        TestSupport.waitUntil(() -> ticket.qrCodeView.getVisibility() == View.VISIBLE);
        // Only the prefix is pinned: the literal TICKET, the ticket number and a field of 1,
        // separated by pipes; whatever follows the third pipe is not checked.
        assertTrue(decodeQr(ticket.qrCodeView).startsWith("TICKET|TK100002|1|"));
        // Advances the looper's clock by 5 seconds; the view must still be visible afterwards, so
        // nothing hides it that early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, ticket.qrCodeView.getVisibility());   // shown for its three minutes
    }

    @Test
    public void passListShowsPassesRenewsAndShowsQr() throws IOException {
        TestSupport.login();
        DigitalPassActivity passes = fromHome(R.id.rlMyPass, DigitalPassActivity.class);
        TestSupport.waitUntil(() -> passes.passList.getAdapter() != null);
        // The seeded pass is expected at the last position of the list, and this bound row is
        // reused below for its pass button.
        View seeded = row(passes.passList, passes.passList.getAdapter().getItemCount() - 1);
        String shown = TestSupport.shownTexts(seeded);
        assertTrue(shown, shown.contains("PS500001") && shown.contains("Central Bus Station") && shown.contains("Active"));

        // Renew starts an ACTION_VIEW intent for the renewal address instead of an in-app screen,
        // and the test then fetches that address itself.
        passes.renewPassButton.performClick();
        Intent renew = shadowOf(passes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, renew.getAction());
        assertEquals(ApiConstants.RENEW_PASS_URL, renew.getDataString());
        // The page is read with a plain java.net.URL stream from the test JVM and decoded as
        // UTF-8.
        String page = new String(new java.net.URL(renew.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Exact table cells are matched in the HTML, so a change in markup or spacing between the
        // cells fails this check.
        assertTrue(page, page.contains("<td>Route Pass</td><td>Rs 800</td><td>Rs 2200</td>") && page.contains("<td>Magical Pass</td><td>Rs 1200</td>"));

        // The pass button inside the seeded row opens the QR screen for that pass.
        DigitalPassQrCodeActivity qr = open(passes, seeded.findViewById(R.id.ll_DigitalPassAdapter_PassBtn), DigitalPassQrCodeActivity.class);
        qr.generateQrButton.performClick();
        TestSupport.waitUntil(() -> qr.qrCodeImage.getVisibility() == View.VISIBLE);
        // As for tickets, only the PASS prefix, the pass number and the field of 1 are checked.
        assertTrue(decodeQr(qr.qrCodeImage).startsWith("PASS|PS500001|1|"));
    }

    @Test
    public void applyingForAPassGetsTheFareUploadsAndStaysUnpaid() throws Exception {
        DigitalPassDetailsNewActivity apply = passForm();
        // The pass-type spinner is filled in the background; selecting before it holds its 3
        // entries would pick from an empty adapter.
        TestSupport.waitUntil(() -> apply.passTypeSpinner.getCount() == 3);
        // harmless mistakes: no pass type chosen, no or a short Aadhaar number, no photo
        apply.payButton.performClick();
        // The first tap, with no type chosen, must fail on the pass type before any other check.
        assertEquals(apply.getString(R.string.plsselpasstype), ShadowToast.getTextOfLatestToast());
        apply.passTypeSpinner.setSelection(1);
        // Idling runs the posted selection callback, so the form sees the chosen type before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
        String[] aadhaar = {"", "1234", "123412341234"};
        String[] message = {apply.getString(R.string.enteradharcardno), apply.getString(R.string.notvalidahdar), "Please capture user image"};
        // Each pass through the loop sets one Aadhaar value and taps pay: empty gives the
        // missing-number message, 4 digits the invalid message, and 12 digits pass, leaving the
        // photo check to fail.
        for (int i = 0; i < 3; i++) {
            apply.adharInput.setText(aadhaar[i]);
            apply.payButton.performClick();
            assertEquals(message[i], ShadowToast.getTextOfLatestToast());
        }

        // Once a photo is attached, every check that failed above now passes.
        pickPhoto(apply, apply.addProfileImageText);
        // the fare from the server, then the request uploaded and the checkout answered unpaid
        apply.payButton.performClick();
        // The button's label switching to payNowLabel marks the fare reply as arrived; the fare
        // text is read only after that.
        TestSupport.waitUntil(() -> apply.payButton.getText().toString().equals(apply.payNowLabel));
        assertEquals("1200.0", apply.magicalPassFareText.getText().toString());
        // The second tap on the same button uploads the request and opens the checkout.
        payUnpaid(apply, apply.payButton);
        // A new pass list is read after the form has finished, to find the request just uploaded.
        String shown = newestPass();
        assertTrue(shown, shown.contains("Payment pending") && shown.contains("1200"));
    }

    /** Logged in, Home, My pass, then the form for a new pass. */
    private static DigitalPassDetailsNewActivity passForm() {
        // Every pass-form test starts here, so login and the path Home, My pass, new pass are the
        // same for each of them.
        TestSupport.login();
        DigitalPassActivity passes = fromHome(R.id.rlMyPass, DigitalPassActivity.class);
        // The floating action button on the pass list opens the new pass form.
        return open(passes, passes.fab, DigitalPassDetailsNewActivity.class);
    }

    /** The photo through the picker. */
    private static void pickPhoto(DigitalPassDetailsNewActivity apply, View button) throws IOException {
        // The permission is granted before the tap, so the tap must lead straight to a pick
        // intent, as the assertion below checks.
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        button.performClick();
        Intent pick = shadowOf(apply).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 8 by 8 JPEG is written to a temp file, so the form gets an actual image at the
        // returned file URI.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult hands the form the picker's answer as if the picker had returned; the pick
        // intent tells it which request is being answered.
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Pays: the request is uploaded and the checkout answers unpaid; OK closes the form. */
    private static void payUnpaid(DigitalPassDetailsNewActivity apply, View payButton) {
        // the form ignores a tap within 3 s of the last one, and a reply within 1 s of the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This tap comes after the 3-second idle above, so the form accepts it even right after an
        // earlier tap.
        payButton.performClick();
        // Two seconds covers the one second during which the form ignores the checkout's reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The wait ends only once the latest dialog is a PaymentResponseDialog, so other dialogs
        // shown meanwhile are skipped.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaymentResponseDialog);
        PaymentResponseDialog result = (PaymentResponseDialog) ShadowDialog.getLatestDialog();
        // The checkout answers unpaid by default, so the dialog reads Transaction Fail.
        assertEquals("Transaction Fail", result.statusText.getText().toString());
        result.okButton.performClick();
        // isFinishing is true once finish has been called, even before the activity is destroyed.
        assertTrue(apply.isFinishing());
    }

    /** The newest pass in the user's pass list. */
    private static String newestPass() {
        // A fresh pass list is built with no intent, separate from any earlier instance, so its
        // onCreate loads the list again.
        DigitalPassActivity passes = Robolectric.buildActivity(DigitalPassActivity.class).setup().get();
        TestSupport.waitUntil(() -> passes.passList.getAdapter() != null);
        // Position 0 is read because the list shows the newest pass first.
        return TestSupport.shownTexts(row(passes.passList, 0));
    }

    @Test
    public void bookingATripGetsTheFareAndCheckoutAnswersUnpaid() {
        TestSupport.login();
        TrackBusByRoutesActivity routes = fromHome(R.id.rlBusRoutes, TrackBusByRoutesActivity.class);
        // The route list is loaded in the background; the wait needs both an adapter and at least
        // one row.
        TestSupport.waitUntil(() -> routes.binding.recyclerView.getAdapter() != null && routes.binding.recyclerView.getAdapter().getItemCount() > 0);
        // route 22 (id 102): its last trip of the day runs past midnight, so one is open at any hour
        int route22 = 0;
        while (routes.routes.get(route22).getRouteId() != 102) route22++;
        // route22 comes from a linear scan of routes.routes for id 102; if no route has that id,
        // get throws IndexOutOfBoundsException.
        SearchedRouteListActivity route = open(routes, row(routes.binding.recyclerView, route22), SearchedRouteListActivity.class);
        TestSupport.waitUntil(() -> !route.routes.isEmpty());
        // The last searched route opens its trip details, and the wait below needs its trip stops
        // loaded.
        TripDetailsActivity trip = open(route, row(route.binding.recyclerView, route.routes.size() - 1), TripDetailsActivity.class);
        TestSupport.waitUntil(() -> trip.trips != null && !trip.trips.isEmpty());
        while (shadowOf(trip).getNextStartedActivity() != null) continue; // screens started earlier
        // getNextStartedActivity pops one intent per call and returns null once none remain, so
        // after the drain loop the only queued intent is the one from Book now.
        trip.bookNowButton.performClick();
        // peekNextStartedActivity waits without removing the intent, which the next line then
        // pops.
        TestSupport.waitUntil(() -> shadowOf(trip).peekNextStartedActivity() != null);
        Intent pay = shadowOf(trip).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // The trip's last stop is taken as the destination, and the payment screen must show it
        // somewhere in its content.
        String to = trip.trips.get(trip.trips.size() - 1).getStopname();
        assertTrue(TestSupport.shownTexts(payment.findViewById(android.R.id.content)).contains(to));

        // The first tap on continue fetches the fare and the second opens the checkout.
        payment.continueButton.performClick();
        TestSupport.waitUntil(() -> payment.fareDetails != null);
        assertEquals("39.0", payment.totalFareText.getText().toString());
        payment.continueButton.performClick();
        // The wait needs a dialog that is both present and showing.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog unpaid = ShadowDialog.getLatestDialog();
        String shown = TestSupport.shownTexts(unpaid.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Transaction Fail") && shown.contains("not paid"));
        // The OK button dismisses the unpaid result, leaving the payment screen open for a second
        // attempt.
        unpaid.findViewById(R.id.btn_DialogPassPayUResponse_OkBtn).performClick();

        // a test's own call makes the checkout answer paid
        PayUCheckoutPro.answerPaidForTest(true);
        // try/finally turns the paid answer back off even if the wait fails, so later tests again
        // get unpaid.
        try {
            payment.continueButton.performClick();
            // The dialog is compared by reference with the unpaid one, so only a newly shown
            // dialog ends the wait.
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != unpaid && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            PayUCheckoutPro.answerPaidForTest(false);
        }
        shown = TestSupport.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Transaction Successful") && shown.contains("is booked"));
    }

    @Test
    public void timetablesAreListedOpenedAndDownloadedOnceStorageIsGranted() throws Exception {
        TestSupport.ensureServer();
        // No login precedes this test; the timetable tile works from Home as it is.
        TimeTableActivity timetables = fromHome(R.id.rlTimeTable, TimeTableActivity.class);
        TestSupport.waitUntil(() -> timetables.rvTimeTable.getAdapter() != null);
        View first = row(timetables.rvTimeTable, 0);
        String name = ((TextView) first.findViewById(R.id.tv_TimeTableAdapter_TimeTableName)).getText().toString();
        // The first row's name must start with Route 11 followed by a space.
        assertTrue(name, name.startsWith("Route 11 "));

        first.findViewById(R.id.tv_TimeTableAdapter_TimeTableName).performClick();
        // Tapping the name opens a viewer whose data ends with url= and the full PDF address built
        // from BASE_URL.
        assertTrue(shadowOf(timetables).getNextStartedActivity().getDataString().endsWith("url=" + ApiConstants.BASE_URL + "files/timetable-1.pdf"));

        // the download waits for the storage permission, asked through the dispatcher's request
        first.findViewById(R.id.iv_TimeTableAdapter_DownloadTimeTable).performClick();
        // The download tap only asks for storage permission, here with request code 8, and the
        // same code is passed back two lines below.
        assertEquals(8, shadowOf(timetables).getLastRequestedPermission().requestCode);
        shadowOf(timetables.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by calling onRequestPermissionsResult directly after granting,
        // since no system dialog shows to answer it.
        timetables.onRequestPermissionsResult(8, StoragePermissionHelper.storagePermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The file is expected in the public Downloads folder, inside a folder named after the
        // app, as the row's name plus .pdf.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                timetables.getString(R.string.app_name) + "/" + name + ".pdf");
        TestSupport.waitUntil(() -> (name + ".pdf downloaded to " + timetables.getString(R.string.app_name)).equals(ShadowToast.getTextOfLatestToast()));
        // ISO-8859-1 maps each byte to one character, so the first four bytes read as the PDF
        // header unchanged.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // a failed download is not reported as done and leaves no file behind
        TimeTableActivity.PdfDownloadTask missing = timetables.new PdfDownloadTask();
        // A second task is run directly on the inner class, hence timetables.new, with a file name
        // that is checked for afterwards.
        missing.execute(ApiConstants.BASE_URL + "files/timetable-0.pdf", "Missing.pdf");
        // Polls the AsyncTask's status until FINISHED, so both checks below see the task's final
        // effect.
        TestSupport.waitUntil(() -> missing.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(ShadowToast.getTextOfLatestToast().startsWith("Missing.pdf"));
        // The missing file is looked for in the same folder as the earlier download.
        assertFalse(new File(pdf.getParentFile(), "Missing.pdf").exists());
    }

    @Test
    public void fareCircularsAreListedOpenedAndADocumentIsShown() {
        TestSupport.ensureServer();
        // Both location permissions are reported as granted, in the same order as the names.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        HomeActivity home = home();
        home.findViewById(R.id.rlWhereAmI).performClick();
        // The request code is read from the shadow, so the test need not know which code Home
        // uses.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, location, granted);
        StopActivity stops = Robolectric.buildActivity(StopActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // performIdentifierAction fires the drawer's fare item as if it were tapped.
        stops.navigationView.getMenu().performIdentifierAction(R.id.nav_fare, 0);
        BusFareActivity fares = Robolectric.buildActivity(BusFareActivity.class, shadowOf(stops).getNextStartedActivity()).setup().get();
        // The adapter is assumed non-null by the time this condition is first checked; the wait
        // ends when the list holds exactly 2 circulars.
        TestSupport.waitUntil(() -> fares.binding.recyclerView.getAdapter().getItemCount() == 2);
        View first = row(fares.binding.recyclerView, 0);
        assertTrue(TestSupport.shownTexts(first).contains("Fare table December 2026"));
        first.findViewById(R.id.tv_fare_circular_title).performClick();
        String circular = ApiConstants.BASE_URL + "files/circular-1.pdf";
        // The circular's title opens a viewer whose data ends with url= and the circular's full
        // address.
        assertTrue(shadowOf(fares).getNextStartedActivity().getDataString().endsWith("url=" + circular));

        // the document screen, opened by its registered intent, shows the document and downloads it
        BusFareDocumentWebViewActivity document = Robolectric.buildActivity(BusFareDocumentWebViewActivity.class,
                new Intent(fares, BusFareDocumentWebViewActivity.class).putExtra("url", circular).putExtra("title", "Fare table"))
                .setup().get();
        // The web view must have loaded a page whose address ends with url= and the circular's
        // address.
        assertTrue(shadowOf(document.binding2.webView).getLastLoadedUrl().endsWith("url=" + circular));
        assertEquals("Fare table", ((TextView) document.findViewById(R.id.tv_toolbar_title)).getText().toString());
        shadowOf(document.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the button's listener is bound
        // With the permission already granted, the tap must enqueue a download right away.
        document.findViewById(R.id.fb_file_download).performClick();
        DownloadManager downloads = (DownloadManager) document.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow keeps the enqueued requests; the first must point at the circular itself, not
        // at the viewer page.
        assertEquals(Uri.parse(circular), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    @Test
    public void olderPassFormOpensByItsIntentShowsItsFareAndFindsStations() {
        TestSupport.ensureServer();
        // The older form is built from a plain explicit intent with no login and no navigation
        // from Home.
        DigitalPassDetailsActivity form = Robolectric.buildActivity(DigitalPassDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DigitalPassDetailsActivity.class)).setup().get();
        form.passInfoBtn.performClick();
        // After the tap the fare reads 10.0 and the button's label becomes paymentComingSoonLabel.
        assertEquals("10.0", form.totalFareText.getText().toString());
        assertEquals(form.paymentComingSoonLabel, form.passInfoBtn.getText().toString());

        form.routeSpecificPassRadio.setChecked(true);
        // Typing a prefix makes the field fetch station suggestions, and the wait below ends once
        // its adapter is set.
        form.fromLocInput.setText("Cen");
        TestSupport.waitUntil(() -> form.fromLocInput.getAdapter() != null);
        // The item listener is invoked with position 0 and null views, as no dropdown is shown to
        // tap.
        form.fromLocInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Central Bus Station", form.fromLocInput.getText().toString());
    }

    /** Picks a stop by name in the stop list that a click on the field opens. */
    private static void pickStop(DigitalPassDetailsNewActivity apply, View field, String name) {
        // The tap starts the stop list for a result, and idling lets it be posted.
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult keeps the request code with the intent, so receiveResult
        // below routes the answer back to the right field.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        FilterStopsFromListActivity stops = Robolectric.buildActivity(FilterStopsFromListActivity.class, pick).setup().get();
        TestSupport.waitUntil(() -> stops.stopsList.getAdapter() != null && stops.stopsList.getAdapter().getItemCount() > 0);
        stops.filterEditText.setText(name);
        // One second of idle lets the typed filter apply before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The filter must leave exactly one stop, so the given name has to match a single stop.
        TestSupport.waitUntil(() -> stops.stopsList.getAdapter().getItemCount() == 1);
        row(stops.stopsList, 0).findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn).performClick();
        // The stop list's result code and intent, set when its row was clicked, are copied back
        // into the form as its activity result.
        shadowOf(apply).receiveResult(pick, shadowOf(stops).getResultCode(), shadowOf(stops).getResultIntent());
    }

    @Test
    public void applyingForARoutePassFindsTheRouteBetweenTwoStops() throws IOException {
        DigitalPassDetailsNewActivity apply = passForm();
        apply.routePassRadio.setChecked(true);
        // The route pass spinner is loaded in the background and must hold 3 entries before index
        // 1 is chosen.
        TestSupport.waitUntil(() -> apply.routePassTypeSpinner.getCount() == 3);
        apply.routePassTypeSpinner.setSelection(1);
        apply.adharInput.setText("123412341234");
        // Both stops are picked before the search, which needs a from and a to station.
        pickStop(apply, apply.fromStationInput, "City Hospital");
        pickStop(apply, apply.toStationInput, "University Gate");
        apply.searchRouteButton.performClick();
        // The search reply fills routeList, and the fare is read only after that.
        TestSupport.waitUntil(() -> !apply.routeList.isEmpty());
        assertEquals("830", apply.routePassFare.getText().toString());   // Rs 800 a month and Rs 15 for each of the 2 stops between
        // starting tomorrow
        apply.routePassActivateDate.performClick();
        // Tomorrow is taken from LocalDate.now in the default zone, which the form's date is then
        // compared with.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DateSelectDialog date = (DateSelectDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, hence minus 1; for example, March is passed as 2.
        date.datePicker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        date.okButton.performClick();
        // The photo is attached last, after the fare and the date, before paying with the route
        // pass button.
        pickPhoto(apply, apply.addProfileImageText);
        payUnpaid(apply, apply.routePassPayButton);
        String shown = newestPass();
        // The list must show the start date in dd-MM-yyyy form, for example 05-03-2027.
        assertTrue(shown, shown.contains("Payment pending") && shown.contains("City Hospital") && shown.contains("University Gate")
                && shown.contains(tomorrow.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
    }

    @Test
    public void studentPassNeedsItsDocumentThenWaitsForPayment() throws IOException {
        DigitalPassDetailsNewActivity apply = passForm();
        apply.studentPassRadio.setChecked(true);
        // The student pass spinner must hold 3 entries before index 1 is chosen.
        TestSupport.waitUntil(() -> apply.studentPassTypeSpinner.getCount() == 3);
        apply.studentPassTypeSpinner.setSelection(1);
        apply.adharInput.setText("123412341234");
        pickStop(apply, apply.studentFromInput, "City Hospital");
        pickStop(apply, apply.studentToInput, "University Gate");
        apply.studentSearchButton.performClick();
        // The student search fills studentRouteList2, which must be non-empty before the date is
        // set.
        TestSupport.waitUntil(() -> !apply.studentRouteList2.isEmpty());
        // The date dialog's OK is tapped without changing the date, so the default date is used.
        apply.bonafideValidFromDate.performClick();
        ((DateSelectDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        // a missing document
        apply.studentPayButton.performClick();
        // With everything but the bonafide document set, the first failing check is the document.
        assertEquals(apply.getString(R.string.select_bonafide_doc), ShadowToast.getTextOfLatestToast());

        // the photo, then the bonafide certificate as a PDF file
        File pdf = File.createTempFile("bonafide", ".pdf");
        // The temp file holds a short PDF header followed by text, enough for the form to accept
        // it as a PDF.
        Files.write(pdf.toPath(), "%PDF-1.4 bonafide".getBytes(StandardCharsets.ISO_8859_1));
        // The selfie field also goes through the image picker, so pickPhoto is reused with that
        // field.
        pickPhoto(apply, apply.selfieDocText);
        apply.bonafideDocText.performClick();
        ((FilePickerDialog) ShadowDialog.getLatestDialog()).fileOption.performClick();
        // Choosing the file option in the picker dialog starts a GET_CONTENT request for a result.
        Intent file = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, file.getAction());
        shadowOf(apply).receiveResult(file, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // After the result, the field shows the chosen file's name.
        assertEquals(pdf.getName(), apply.bonafideDocText.getText().toString());
        apply.acceptTermsCheckBox.setChecked(true);
        // With the terms accepted, this tap saves the request without paying, then the form
        // finishes.
        apply.studentPayButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitUntil(apply::isFinishing);
        assertEquals("Pass request saved, waiting for payment", ShadowToast.getTextOfLatestToast());

        // paying from the list: the checkout answers unpaid
        DigitalPassActivity list = Robolectric.buildActivity(DigitalPassActivity.class).setup().get();
        TestSupport.waitUntil(() -> list.passList.getAdapter() != null);
        // The newest pass, the student pass just saved, is expected at position 0.
        View pass = row(list.passList, 0);
        String shown = TestSupport.shownTexts(pass);
        assertTrue(shown, shown.contains("Payment pending") && shown.contains("University Gate"));
        // Pay now in the row opens the checkout straight from the list, and the default unpaid
        // answer gives Transaction Fail.
        pass.findViewById(R.id.tv_DigitalPassAdapter_PayNow).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaymentResponseDialog);
        assertEquals("Transaction Fail", ((PaymentResponseDialog) ShadowDialog.getLatestDialog()).statusText.getText().toString());
    }
}
