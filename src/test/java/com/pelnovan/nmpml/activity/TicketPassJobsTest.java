package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.view_ticket.ShowTicketActivity;
import com.pelnovan.nmpml.activity.view_ticket.ViewTicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
