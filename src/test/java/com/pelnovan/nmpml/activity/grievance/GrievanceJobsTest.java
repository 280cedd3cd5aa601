/*
 * Drives the grievance feature end to end under Robolectric. Each test resets and logs in through
 * TestSupport, opens Home, taps its feedback tile and builds each activity the app starts in turn.
 * The static helpers do four jobs: lay a RecyclerView out at a fixed size so its rows exist, find
 * a row's visible child, open a server-fed bottom sheet and pick a row, and confirm the date and
 * time dialogs. The first test raises a grievance with a PNG, resolves it through a debug URL,
 * reopens it with remarks and loads the image back. The second checks the form's validation
 * messages and that a chosen bus stop reaches the server's stored record.
 */
package com.pelnovan.nmpml.activity.grievance;

import static org.junit.Assert.*;
import static com.pelnovan.nmpml.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.HomeActivity;
import com.pelnovan.nmpml.constants.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.net.URL;
import java.time.Duration;

/** Grievances from Home's feedback tile: raise one with an image, see it, reopen it, view the image. */
@RunWith(RobolectricTestRunner.class)
public class GrievanceJobsTest {

    /** Lays a list out tall enough for all its rows and returns one. */
    public static View row(RecyclerView list, int index) {
        // The EXACTLY specs force a 1000×5000 px pass right now, so the rows exist as children
        // when getChildAt is called.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        // The index counts laid-out children, not adapter items, so it only reaches rows that fit
        // in the 5000 px height; past that it gives null.
        return list.getChildAt(index);
    }

    /**
     * Lays the list out again for each child and returns the first view with this id that isShown.
     * That check is false if the view or any ancestor is hidden, so a button sitting in a
     * collapsed row is skipped in favour of the expanded one.
     */
    static View shown(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = row(list, i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        // Fails with the id, so a missing button is reported here rather than as a later
        // NullPointerException.
        throw new AssertionError("no shown view " + id);
    }

    /** Taps a field that loads its options from the server and picks one in the sheet. */
    static void pick(Activity screen, int field, int index) {
        // Kept so the wait below can tell a newly opened sheet from the one left by an earlier
        // pick, since getLatestDialog can still return that older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(field).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        // Picks by child index in the sheet's rv_list. Index 0 is the first option the server
        // sent.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), index).performClick();
    }

    static void pickIncidentTime(RaiseTicketActivity form) {
        form.findViewById(R.id.tie_incident_date).performClick();
        // Both dialogs are AlertDialog subclasses and keep their preset values. Idling after each
        // confirm lets the date dialog's callback open the time dialog before the next pass reads
        // the latest dialog.
        for (int i = 0; i < 2; i++) {   // the date, then the time
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static GrievanceActivity openGrievances() {
        // Reset before login, so each test starts from fresh state and not from the other test's
        // grievances.
        TestSupport.reset();
        TestSupport.login();
        // setup() runs the activity through create, start and resume, so the feedback tile is laid
        // out and clickable.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rlMyFeedback).performClick();
        return next(home, GrievanceActivity.class);
    }

    @Test
    public void raiseAGrievanceWithAnImageThenReopenItAndViewTheImage() throws Exception {
        GrievanceActivity grievance = openGrievances();
        // Both labels are joined with "|" so one assertion reports both texts if either is wrong.
        assertEquals("Submit grievance|My grievance", ((TextView) grievance.findViewById(R.id.tv_raise_grievance)).getText()
                + "|" + ((TextView) grievance.findViewById(R.id.tv_my_grievance)).getText());   // the two choices shown
        grievance.findViewById(R.id.tv_raise_grievance).performClick();
        RaiseTicketActivity form = next(grievance, RaiseTicketActivity.class);
        // Index 0 of each server-fed field. Every pick waits for its own new sheet, so the five
        // run strictly one after another.
        for (int field : new int[]{R.id.tie_category, R.id.tie_subcategory, R.id.tie_sub_priority, R.id.tie_bus, R.id.tie_route}) {
            pick(form, field, 0);
        }
        pickIncidentTime(form);
        ((EditText) form.findViewById(R.id.tie_problem_descriptions)).setText("Driver skipped the stop");
        // An 8×8 PNG in the app cache gives the picker result a file Uri. The final check looks
        // for width 8 to tell this image apart from any placeholder.
        File photo = new File(form.getCacheDir(), "bus-photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the tap, so the tap leads to the picker that the next lines expect as the
        // started activity.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        form.findViewById(R.id.tie_supporting_doc).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;   // Android 13+: the system picker
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Delivers RESULT_OK with the file Uri to the form's result handler, as the system picker
        // would.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String shown = TestSupport.shownTexts(form.getWindow().getDecorView());
        // The text on screen must show the first category, the first bus and the attached file
        // name. The whole text is the failure message.
        assertTrue(shown, shown.contains("Rude conductor") && shown.contains("MH12AB1001") && shown.contains("bus-photo.png"));
        form.findViewById(R.id.btn_submit).performClick();
        // The form finishing marks the submit reply as handled; only then is the toast checked.
        TestSupport.waitUntil(form::isFinishing);
        assertEquals(form.getString(R.string.ticket_raised_successfully), ShadowToast.getTextOfLatestToast());

        grievance.findViewById(R.id.tv_my_grievance).performClick();
        MyGrievanceActivity mine = next(grievance, MyGrievanceActivity.class);
        TestSupport.waitUntil(() -> mine.findViewById(R.id.tv_ticket_code) != null);
        String code = ((TextView) mine.findViewById(R.id.tv_ticket_code)).getText().toString();   // newest first
        // The GRV prefix is three letters, so the substring(3) below passes only the digits, e.g.
        // "GRV42" gives id=42.
        assertTrue(code, code.matches("GRV\\d+"));

        // the control room resolves it; the user reopens it with remarks
        new URL(ApiConstants.BASE_URL + "debug/resolve-grievance?id=" + code.substring(3)).openStream().close();
        // A new MyGrievanceActivity is built so the list is fetched again and reflects the
        // resolved status.
        grievance.findViewById(R.id.tv_my_grievance).performClick();
        MyGrievanceActivity again = next(grievance, MyGrievanceActivity.class);
        TestSupport.waitUntil(() -> again.findViewById(R.id.tv_ticket_code) != null);
        // Tapping the first row expands it, which makes its reopen button the shown one.
        row(again.binding.recyclerView, 0).performClick();
        shown(again.binding.recyclerView, R.id.btn_reopen).performClick();
        // Runs the click's posted work so the remarks dialog exists before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog remarks = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.tie_remarks)).setText("Still happening");
        remarks.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // A dialog holding tv_message appears only after the reopen reply arrives.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        assertEquals(form.getString(R.string.your_grievance_reopen),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // The trailing newline stops the code matching as the start of a longer one, e.g. GRV1
        // inside GRV12.
        TestSupport.waitUntil(() -> TestSupport.shownTexts(again.binding.recyclerView).contains(code + "\n")
                && TestSupport.shownTexts(again.binding.recyclerView).contains("Reopened"));

        // the attachment comes back from the server
        row(again.binding.recyclerView, 0).performClick();
        // The row was tapped again just above, so its attachment link is the one shown.
        shown(again.binding.recyclerView, R.id.tv_view_attachment).performClick();
        ShowImageActivity image = next(again, ShowImageActivity.class);
        // Each poll advances the main looper by 100 ms. The wait ends only when the view holds an
        // 8-pixel-wide bitmap, i.e. the uploaded image.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the image loader's batching delay
            return image.binding.networkImage.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.binding.networkImage.getDrawable()).getBitmap().getWidth() == 8;
        });
    }

    @Test
    public void anEmptyFormShowsItsMessagesAndTheChosenBusStopIsSent() throws Exception {
        // Same entry path as the first test, but the form is submitted empty first.
        GrievanceActivity grievance = openGrievances();
        assertEquals("Submit grievance|My grievance", ((TextView) grievance.findViewById(R.id.tv_raise_grievance)).getText()
                + "|" + ((TextView) grievance.findViewById(R.id.tv_my_grievance)).getText());   // the two choices shown
        grievance.findViewById(R.id.tv_raise_grievance).performClick();
        RaiseTicketActivity form = next(grievance, RaiseTicketActivity.class);
        form.findViewById(R.id.btn_submit).performClick();
        // With nothing filled in, category, description and incident time each get an error.
        assertEquals(form.getString(R.string.val_complain_category), form.binding.categoryLayout.getError().toString());
        assertEquals(form.getString(R.string.val_complain_description), form.binding.problemDescriptionLayout.getError().toString());
        assertEquals(form.getString(R.string.val_complaint_incident_date_time), form.binding.incidentDateTimeLayout.getError().toString());
        assertNull(form.binding.complainerNameLayout.getError());   // taken from the logged-in profile
        pick(form, R.id.tie_category, 1);   // a category that asks for the bus stop
        form.findViewById(R.id.btn_submit).performClick();
        // The bus stop error shows only after a category is chosen whose option asks for a stop.
        assertEquals(form.getString(R.string.val_complain_bus_stops), form.binding.busStopLayout.getError().toString());
        pick(form, R.id.tie_bus_stops, 0);
        assertEquals("Central Bus Station", form.binding.busStopEdit.getText().toString());
        pick(form, R.id.tie_subcategory, 0);
        pickIncidentTime(form);
        ((EditText) form.findViewById(R.id.tie_problem_descriptions)).setText("Shelter roof is broken");
        form.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(form::isFinishing);
        // Reads the stored grievances straight from the server, with the logged-in user's id in
        // the JSON body. This confirms the chosen stop name was sent, not only shown.
        String listed = TestSupport.server("api/MyGrievances", "{\"userid\":" + com.pelnovan.nmpml.utils.PrefsHelper.getUserId(form) + "}");
        assertTrue(listed, listed.contains("\"stationname\":\"Central Bus Station\""));
    }
}
