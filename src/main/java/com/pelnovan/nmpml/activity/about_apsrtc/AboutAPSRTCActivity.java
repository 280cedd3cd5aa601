/*
 * Shows an about screen with the app version and four tap targets: back finishes the screen, the
 * floating button opens a bottom dialog of contact actions, and two text views start an email to a
 * fixed address. Each tap is handled by a small listener class that holds this activity and calls
 * back into its public fields or static methods. showAboutDialog stores the dialog it builds in
 * aboutDialog, and the dialog's listeners read that field when tapped to dismiss it, so a dialog
 * must have been shown before any of them runs.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nmpml.R;

public class AboutAPSRTCActivity extends AppCompatActivity {

    /**
     * Fields are public so the listener classes in this package can read and write them through
     * the activity they hold.
     */
    public ImageView backButton;
    public FloatingActionButton floatingButton;
    /**
     * Set from the package manager in onCreate; stays null if that lookup fails.
     */
    public String versionName;
    /**
     * Replaced by a fresh dialog on each call to showAboutDialog; the dialog listeners dismiss
     * whichever dialog is stored here at the moment they are tapped.
     */
    public Dialog aboutDialog;
    public TextView titleView;
    public TextView eTicketingView;
    public TextView queriesView;
    public TextView versionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_apsrtc);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.floatingButton = (FloatingActionButton) findViewById(R.id.fab);
        this.titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        this.eTicketingView = (TextView) findViewById(R.id.tv_AboutAPSRTCActivity_eTicketing);
        this.queriesView = (TextView) findViewById(R.id.tv_AboutAPSRTCActivity_queries);
        this.versionView = (TextView) findViewById(R.id.btn_versionName);

        this.titleView.setText("About Transit Corporation");
        this.backButton.setOnClickListener(new FinishActivityClickListener(this));
        this.floatingButton.setOnClickListener(new ShowAboutDialogClickListener(this));
        this.eTicketingView.setOnClickListener(new SupportEmailClickListener(this));
        this.queriesView.setOnClickListener(new CustomerCareEmailClickListener(this));

        // Looks up this app's own package; flag 0 asks for no extra package details. On
        // NameNotFoundException the trace is printed and the label below is still set, using
        // versionName as it stands.
        try {
            PackageInfo manager = this.getApplicationContext().getPackageManager().getPackageInfo(this.getApplicationContext().getPackageName(), 0);
            this.versionName = manager.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.versionView.setText("Version " + this.versionName);

        System.out.println("showversionName : " + versionName);
    }
    
    /**
     * Builds a new full-width dialog pinned to the bottom of the screen, wires its five text views
     * to listeners, and shows it.
     */
    public static  void showAboutDialog(AboutAPSRTCActivity activity){
        activity.aboutDialog = new Dialog(activity);
        // The no-title feature has to be requested before setContentView, which follows; the
        // transparent background removes the default window colour around the content.
        activity.aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        activity.aboutDialog.setContentView(R.layout.dialog_aboutus);

        // Starts from the window's current attributes and overrides only width, height, gravity
        // and animation, so the other attributes are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(activity.aboutDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;

        // Applied after setContentView so the sizes hold for the window that now carries the
        // layout.
        activity.aboutDialog.getWindow().setAttributes(lp);

        // Looked up on the dialog rather than the activity, because these views live in the
        // dialog's layout.
        TextView rtcContacts = (TextView) activity.aboutDialog.findViewById(R.id.tv_callRMDM);
        TextView busStations = (TextView) activity.aboutDialog.findViewById(R.id.tv_callBusStops);
        TextView cancelDialog = (TextView) activity.aboutDialog.findViewById(R.id.tv_cancel);
        TextView callHelpLine = (TextView) activity.aboutDialog.findViewById(R.id.tv_callComplaintCell);
        TextView callCentre = (TextView) activity.aboutDialog.findViewById(R.id.tv_smsCallCentre);

        // Each listener gets the activity, not the dialog, and reads aboutDialog when tapped,
        // which here is the dialog just built.
        cancelDialog.setOnClickListener(new DismissDialogClickListener(activity));
        callHelpLine.setOnClickListener(new CallHelplineClickListener(activity));
        callCentre.setOnClickListener(new SendSmsClickListener(activity));
        rtcContacts.setOnClickListener(new OpenRtcContactsClickListener(activity));
        busStations.setOnClickListener(new OpenBusStationsClickListener(activity));
        activity.aboutDialog.show();
    }
    
    /**
     * Sends an ACTION_SEND plain-text intent addressed to supportEmail, with an empty CC entry,
     * subject and body, limited to one mail package and wrapped in a chooser. If no activity can
     * handle it, ActivityNotFoundException is caught and a short toast is shown instead.
     */
    public static void sendSupportEmail(AboutAPSRTCActivity activity, String supportEmail){
        String[] TO = {supportEmail};
        String[] CC = {""};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        emailIntent.setPackage("com.google.android.gm");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Builds the same intent as sendSupportEmail with customerCareEmailId as the only recipient;
     * the two differ only in the address the caller passes.
     */
    public static void sendCustomerCareEmail(AboutAPSRTCActivity activity, String customerCareEmailId){
        String[] TO = {customerCareEmailId};
        String[] CC = {""};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        emailIntent.setPackage("com.google.android.gm");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
