package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassDetailsNewActivity;
import com.pelnovan.nmpml.custom_view.PaymentResponseDialog;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassQrCodeActivity;
import com.pelnovan.nmpml.activity.view_ticket.ShowTicketActivity;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.activity.view_ticket.ViewTicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Tickets, digital pass, ticket payment, timetable PDFs and fare circulars, each from Home. */
@RunWith(RobolectricTestRunner.class)
public class TicketPassJobsTest {

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Clicks a view and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The text of the QR code an image view shows. */
    static String decodeQr(android.widget.ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("no readable QR code", e);
        }
    }

    @Test
    public void ticketHistoryListsTicketsAndShowsQr() {
        TestSupport.login();
        HomeActivity home = home();
        ViewTicketActivity tickets = open(home, home.findViewById(R.id.rlViewTicket), ViewTicketActivity.class);
        TestSupport.waitUntil(() -> tickets.ticketList.getAdapter() != null);
        RecyclerView list = tickets.ticketList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String shown = TestSupport.shownTexts(list);
        assertTrue(shown, shown.contains("TK100002") && shown.contains("Active") && shown.contains("City Hospital"));
        ShowTicketActivity ticket = open(tickets, list.getChildAt(0).findViewById(R.id.ll_TicketHistoryAdapter_Layout), ShowTicketActivity.class);
        assertEquals("University Gate", ticket.toStationView.getText().toString());
        ticket.generateQrButton.performClick();
        TestSupport.waitUntil(() -> ticket.qrCodeView.getVisibility() == View.VISIBLE);
        assertTrue(decodeQr(ticket.qrCodeView).startsWith("TICKET|TK100002|1|"));
    }

    @Test
    public void passListShowsPassesRenewsAndShowsQr() {
        TestSupport.login();
        HomeActivity home = home();
        DigitalPassActivity passes = open(home, home.findViewById(R.id.rlMyPass), DigitalPassActivity.class);
        TestSupport.waitUntil(() -> passes.passList.getAdapter() != null);
        RecyclerView list = passes.passList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        list.layout(0, 0, 1080, 1920);
        View seeded = list.findViewHolderForAdapterPosition(last).itemView;
        String shown = TestSupport.shownTexts(seeded);
        assertTrue(shown, shown.contains("PS500001") && shown.contains("Central Bus Station") && shown.contains("Active"));

        passes.renewPassButton.performClick();
        Intent renew = shadowOf(passes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, renew.getAction());
        assertEquals(ApiConstants.RENEW_PASS_URL, renew.getDataString());

        DigitalPassQrCodeActivity qr = open(passes, seeded.findViewById(R.id.ll_DigitalPassAdapter_PassBtn), DigitalPassQrCodeActivity.class);
        qr.generateQrButton.performClick();
        TestSupport.waitUntil(() -> qr.qrCodeImage.getVisibility() == View.VISIBLE);
        assertTrue(decodeQr(qr.qrCodeImage).startsWith("PASS|PS500001|1|"));
    }

    @Test
    public void applyingForAPassGetsTheFareUploadsAndStaysUnpaid() throws Exception {
        TestSupport.login();
        HomeActivity home = home();
        DigitalPassActivity passes = open(home, home.findViewById(R.id.rlMyPass), DigitalPassActivity.class);
        DigitalPassDetailsNewActivity apply = open(passes, passes.fab, DigitalPassDetailsNewActivity.class);
        TestSupport.waitUntil(() -> apply.passTypeSpinner.getCount() == 3);
        apply.adharInput.setText("123412341234");
        // harmless mistakes: no pass type chosen, then no photo
        apply.payButton.performClick();
        assertEquals(apply.getString(R.string.plsselpasstype), ShadowToast.getTextOfLatestToast());
        apply.passTypeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        apply.payButton.performClick();
        assertEquals("Please capture user image", ShadowToast.getTextOfLatestToast());

        // the photo through the picker
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        apply.addProfileImageText.performClick();
        Intent pick = shadowOf(apply).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // the fare from the server, then the request uploaded and the checkout answered unpaid
        apply.payButton.performClick();
        TestSupport.waitUntil(() -> apply.payButton.getText().toString().equals(apply.payNowLabel));
        assertEquals("800.0", apply.magicalPassFareText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        apply.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaymentResponseDialog);
        PaymentResponseDialog result = (PaymentResponseDialog) ShadowDialog.getLatestDialog();
        assertEquals("Transaction Fail", result.statusText.getText().toString());
        result.okButton.performClick();
        assertTrue(apply.isFinishing());

        // the new pass waits for payment, with the photo stored
        DigitalPassActivity again = Robolectric.buildActivity(DigitalPassActivity.class).setup().get();
        TestSupport.waitUntil(() -> again.passList.getAdapter() != null);
        again.passList.measure(0, 0);
        again.passList.layout(0, 0, 1080, 1920);
        String shown = TestSupport.shownTexts(again.passList.getChildAt(0));
        assertTrue(shown, shown.contains("Payment pending") && shown.contains("800"));
    }
}
