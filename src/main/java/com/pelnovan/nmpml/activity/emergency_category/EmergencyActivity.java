/*
 * Runs the emergency alert screen: it keeps up to five alert contacts, tracks the device location,
 * and on an SOS tap posts a ticket to the server and lets the user share a help message by SMS or
 * WhatsApp. The contacts list is the shared state; every pick, edit or delete writes it back as
 * JSON into encrypted preferences, and whether it is empty decides the SOS icon and the edit
 * button. Location moves from a settings check in startLocationUpdates to the fused provider,
 * whose callback keeps the newest position in the location field and in temporary encrypted keys
 * that onStop clears. Permission and settings prompts return through onRequestPermissionsResult
 * and onActivityResult, which resume contact picking or location updates by request code.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.OpenSettingsListener;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.AlertContact;
import com.pelnovan.nmpml.api.bean.GetRaiseTicketResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.AlertContactParser;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.CircleProgressBar;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;
import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers itself as the click listener for the back image, the alert row, the SOS image and the
 * edit button, and routes all four through onClick by view id.
 */
public class EmergencyActivity extends AccountActivationActivity implements View.OnClickListener {

    /**
     * Request codes for the prompts this screen starts; LOCATION and CONTACTS come back in
     * onRequestPermissionsResult, PICK_CONTACTS and CHECK_SETTINGS in onActivityResult, and each
     * switch matches on these values.
     */
    private static final int REQUEST_LOCATION = 4;
    private static final int REQUEST_CONTACTS = 5;
    private static final int REQUEST_PICK_CONTACTS = 101;
    private static final int REQUEST_CHECK_SETTINGS = 300;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000L;

    public ImageView backImage, alertImage;
    public TextView titleText;
    public FloatingActionButton editFab;
    public LinearLayout setAlertButton;
    /**
     * In-memory alert contacts; onCreate fills it from the stored JSON, and every add, change or
     * delete serializes the whole list again under the same "CONTACT_LIST" key.
     */
    public ArrayList<AlertContact> contacts = new ArrayList<>();
    public CircleProgressBar progressBar;
    public Dialog emergencyDialog;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    /**
     * (0, 0) means no position has arrived yet; the location callback replaces it, and sendAlert
     * treats a zero coordinate as missing.
     */
    public LatLng location = new LatLng(0.00, 0.00);
    /**
     * Callbacks from the rows of ContactsAdapter; change and delete find the stored entry by
     * contact number, compared ignoring case, and then save the whole list again.
     */
    public ContactsAdapter.ContactChangeListener adapterListener = new ContactsAdapter.ContactChangeListener() {
        @Override
        public void onContactRemoved() {
            // Only the in-memory list is replaced here, after which the SOS icon and edit button
            // are switched to their empty state.
            contacts = new ArrayList<>();
            updateSosButton();
        }

        @Override
        public void onContactChange(AlertContact contact) {
            for (int i = 0; i < contacts.size(); i++) {
                AlertContact altContact = contacts.get(i);
                // A matching entry is swapped in at the same index, so the order of the list and
                // its saved JSON stays the same.
                if (altContact.getContactNumber().equalsIgnoreCase(contact.getContactNumber())) {
                    contacts.remove(i);
                    contacts.add(i, contact);
                }
            }
            // Both the key and the JSON value go through encryptString, the same pattern used when
            // a contact is picked, so onCreate can read them back under "CONTACT_LIST".
            String jsonObject = new Gson().toJson(contacts);
            EncryptedSharedPreferences prefs = PrefsHelper.getInstance(EmergencyActivity.this);
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putString(prefs.encryptString("CONTACT_LIST"), prefs.encryptString(jsonObject));
            editor.apply();
        }

        @Override
        public void onContactDelete(AlertContact contact) {
            // Entries are removed by the same number match, and the shortened list is then saved
            // in place of the old one.
            for (int i = 0; i < contacts.size(); i++) {
                AlertContact alertContact = contacts.get(i);
                if (alertContact.getContactNumber().equalsIgnoreCase(contact.getContactNumber())) {
                    contacts.remove(i);
                }
            }
            String jsonObject = new Gson().toJson(contacts);
            EncryptedSharedPreferences prefs = PrefsHelper.getInstance(EmergencyActivity.this);
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putString(prefs.encryptString("CONTACT_LIST"), prefs.encryptString(jsonObject));
            editor.apply();
        }
    };

    /**
     * Location updates every 10 sec
     **/
    public long interval = UPDATE_INTERVAL_IN_MILLISECONDS;
    /**
     * Half the base period, 5000 ms, is the shortest gap at which the provider may deliver
     * positions to this screen.
     */
    public long fastestInterval = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Receives fused location results on the main looper once startLocationUpdates or onStart has
     * requested updates.
     */
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }

            // The first result of any kind closes the "fetching your current location" dialog that
            // startLocationUpdates opened.
            if (emergencyDialog != null && emergencyDialog.isShowing()) {
                emergencyDialog.dismiss();
            }
            // Each location in the batch overwrites the previous one, so after the loop the stored
            // keys and the field hold the last position in the list.
            for (Location loc : locationResult.getLocations()) {
                // Latest coordinates are kept encrypted until the activity stops
                EncryptedSharedPreferences latPrefs = PrefsHelper.getInstance(EmergencyActivity.this);
                SharedPreferences.Editor latEditor = latPrefs.prefs.edit();
                latEditor.putString(latPrefs.encryptString("TEMP_LAT"), latPrefs.encryptString("" + loc.getLatitude()));
                latEditor.apply();
                EncryptedSharedPreferences longPrefs = PrefsHelper.getInstance(EmergencyActivity.this);
                SharedPreferences.Editor longEditor = longPrefs.prefs.edit();
                longEditor.putString(longPrefs.encryptString("TEMP_LONG"), longPrefs.encryptString("" + loc.getLongitude()));
                longEditor.apply();
                // This field feeds the latitude and longitude of the SOS ticket and the map link
                // that sendAlert adds.
                EmergencyActivity.this.location = new LatLng(loc.getLatitude(), loc.getLongitude());
            }
        }
    };

    /**
     * Strips the leading separator from the ';'-joined contact numbers.
     */
    public static String getSmsRecipients(EmergencyActivity activity, String strContactNumber) {
        // Expects at least one character; for example ";111;222" from sendAlertToContacts becomes
        // "111;222", the form used in the smsto URI.
        return strContactNumber.substring(1);
    }

    /**
     * Takes the first of the ';'-joined contact numbers and prefixes the Indian country code if missing.
     */
    public static String getWhatsAppNumber(EmergencyActivity activity, String strContactNumber) {
        String strContactNo = null;
        // Traced example: ";98-765;111" loses its first character, keeps "98-765" before the next
        // ';', and becomes "98765" once the pattern characters are stripped.
        String noReplacePhone = strContactNumber.substring(1);
        noReplacePhone = noReplacePhone.split(";")[0];
        // The character class removes '-', '.', '^', ':' and ',' wherever they appear; spaces are
        // kept.
        strContactNo = noReplacePhone.replaceAll("[-.^:,]", "");
        // A number that already contains "+91" anywhere is returned unchanged; any other, such as
        // "98765", becomes "+91 98765".
        if (!strContactNo.contains("+91") && !strContactNo.contains("+91 ")) {
            strContactNo = "+91 " + strContactNo;
        }
        return strContactNo;
    }

    /**
     * Builds one ';'-joined string of all saved numbers and hands it to sendAlert with a fixed
     * help message; an empty list only shows a toast, and any exception is printed and dropped.
     */
    public static void sendAlertToContacts(EmergencyActivity activity) {
        try {
            System.out.println("alertContactsList : " + activity.contacts.size());
            if (activity.contacts != null && !activity.contacts.isEmpty() && activity.contacts.size() != 0) {
                String contactsToMsg = "";
                for (int i = 0; i < activity.contacts.size(); i++) {
                    // Every number is preceded by ';', so contacts "111" and "222" give
                    // ";111;222", the leading separator that getSmsRecipients and
                    // getWhatsAppNumber strip.
                    contactsToMsg = contactsToMsg + ";" + activity.contacts.get(i).getContactNumber();
                }
                System.out.println("contactsToMsg : " + contactsToMsg);
                activity.sendAlert(contactsToMsg, "I am in trouble ! Please help me.");
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.please_add_emergency_contact));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the enabled SOS icon and the edit button when at least one contact exists, otherwise
     * the disabled icon and hides the button; errors are printed, not thrown.
     */
    public final void updateSosButton() {
        try {
            if (contacts != null && contacts.size() > 0) {
                alertImage.setImageResource(R.drawable.ic_sos_enable);
                editFab.show();
            } else {
                alertImage.setImageResource(R.drawable.ic_sos_disable);
                editFab.hide();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);

        backImage = (ImageView) findViewById(R.id.img_back);
        titleText = (TextView) findViewById(R.id.tv_toolbar_title);
        titleText.setText(getString(R.string.send_alert));
        setAlertButton = (LinearLayout) findViewById(R.id.setAlertBtn);
        alertImage = (ImageView) findViewById(R.id.alertImage);
        editFab = (FloatingActionButton) findViewById(R.id.fb_edit);

        backImage.setOnClickListener(this);
        setAlertButton.setOnClickListener(this);
        alertImage.setOnClickListener(this);
        editFab.setOnClickListener(this);

        // A stored list marks the SOS image "CLICKED" so the first tap sends an alert; with
        // nothing stored it is "NOTCLICKED" and a tap opens the contact list instead.
        String jsonObject = PrefsHelper.getInstance(this).getString("CONTACT_LIST", "");
        if (!TextUtils.isEmpty(jsonObject)) {
            contacts = AlertContactParser.parseAlertContacts(jsonObject);
            alertImage.setTag("CLICKED");
            updateSosButton();
        } else {
            alertImage.setTag("NOTCLICKED");
        }

        // With location permission already held, updates start at once; otherwise the answer
        // arrives in onRequestPermissionsResult under REQUEST_LOCATION.
        if (PermissionUtils.hasSelfPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)) {
            startLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(this, PermissionConstants.LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.fb_edit:
                try {
                    showContactList(contacts);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.alertImage:
                // The tag set in onCreate or after a contact pick decides whether this tap manages
                // contacts or raises an SOS.
                if (TextUtils.equals(alertImage.getTag().toString(), "NOTCLICKED")) {
                    showContactList(contacts);
                } else {

                    // The server ticket is posted only for a logged-in user; the countdown dialog
                    // below is shown either way.
                    if (!PrefsHelper.isLoggedOut(this)) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("userid", PrefsHelper.getUserId(this));
                        // If no position has arrived yet, these are sent as "0.0" from the default
                        // location.
                        params.put("strLat", String.valueOf(location.latitude));
                        params.put("strLong", String.valueOf(location.longitude));

                        String phoneNo = "";
                        if (!contacts.isEmpty()) {
                            String[] emailAddresses = new String[contacts.size()];
                            for (int i = 0; i < contacts.size(); i++) {
                                emailAddresses[i] = contacts.get(i).getContactNumber();
                            }
                            // Numbers are comma-joined and all whitespace removed, so "98765
                            // 43210" and "111" become "9876543210,111".
                            phoneNo = TextUtils.join(",", emailAddresses);
                            phoneNo = phoneNo.replaceAll("\\s", "");
                        }
                        params.put("phoneno", phoneNo);
                        // AuthKey is the result of AppUtils.base64Sha256 over the user id followed
                        // by a fixed suffix.
                        params.put("AuthKey", AppUtils.base64Sha256(PrefsHelper.getUserId(this) + "AUTH_KEY_SALT_PLACEHOLDER"));
                        // SosResponseHandler receives the server reply, which is parsed as
                        // GetRaiseTicketResponse.
                        new ApiClient(this, true).postJsonRequest(1, params, ApiConstants.RAISE_TICKET_URL, new SosResponseHandler(this), GetRaiseTicketResponse.class);
                    }
                    // Neither back nor an outside touch closes this dialog, so the cancel button
                    // wired below is the only way out of it within this method.
                    final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.gravity = Gravity.CENTER_VERTICAL;
                    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    window.setAttributes(wlp);
                    dialog.setContentView(R.layout.dialog_emergency_mode);
                    dialog.setCanceledOnTouchOutside(false);
                    if (!dialog.isShowing()) {
                        try {
                            dialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    progressBar = (CircleProgressBar) dialog.findViewById(R.id.custom_progressBar);
                    // The bar's 0 to 4000 range matches the 4000 handed to SosCountdownTimer
                    // together with 1000 and this dialog.
                    progressBar.setMax(4000);
                    progressBar.setMin(0);

                    Button cancelButton = (Button) dialog.findViewById(R.id.cancelBtn);
                    cancelButton.setOnClickListener(new DismissOnClickListener(this, dialog));
                    new SosCountdownTimer(this, 4000, 1000, dialog).start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds a map query link only when both coordinates are nonzero, so the default (0, 0), or any
     * position exactly on the equator or the prime meridian, sends the message without it; any
     * error is shown as a long toast.
     */
    public void sendAlert(String strContactNumber, String msg) {
        try {
            double latitude = location.latitude;
            double longitude = location.longitude;

            if (latitude != 0 && longitude != 0) {
                msg = msg + " , " + "My location is :" + "\n" + "http://maps.google.com/maps?q=" + latitude + "," + longitude;
            }
            // The ';'-joined numbers are passed on unchanged; each share button reformats them for
            // its own channel.
            showShareDialog("" + strContactNumber, msg);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Bottom-aligned chooser with two buttons; each one builds its own intent from the same
     * numbers and message and closes the chooser after starting it.
     */
    public void showShareDialog(String strContactNumber, String msg) {
        final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.dialog_share_emergency);
        Button sendSms = (Button) dialog.findViewById(R.id.btnSMS);
        Button sendWhatsApp = (Button) dialog.findViewById(R.id.btnWhatsapp);
        sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String etPhone = getSmsRecipients(EmergencyActivity.this, strContactNumber);
                    // The smsto URI carries all recipients separated by ';' and the message
                    // travels as the "sms_body" extra; a failure shows the check-your-SIM toast.
                    Uri uri = Uri.parse("smsto:" + etPhone);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    intent.putExtra("sms_body", msg);
                    startActivity(intent);
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
                }
            }

        });

        sendWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only the first saved number, in country-code form, is used for WhatsApp.
                    String strContactNo = getWhatsAppNumber(EmergencyActivity.this, strContactNumber);
                    System.out.println("MM_strContactNo : " + strContactNo);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, msg);

                    try {
                        // openWhatsApp catches its own exceptions, so the chooser is dismissed
                        // here whether or not the link could be opened.
                        openWhatsApp(msg, strContactNo);
                        dialog.dismiss();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.whats_app_not_install), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
                }

            }

        });

        dialog.show();
    }

    /**
     * Opens a VIEW intent on the public WhatsApp send link with the phone and text as query
     * values; any exception is printed and dropped.
     */
    public void openWhatsApp(String text, String number) {

        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + number + "&text=" + text));
            startActivity(sendIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for a phone-type contact so the returned URI points to a phone data row; the result
     * comes back in onActivityResult under REQUEST_PICK_CONTACTS.
     */
    public void pickContact() {
        try {
            Intent intentJustForPicking = new Intent(Intent.ACTION_PICK);
            intentJustForPicking.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intentJustForPicking, REQUEST_PICK_CONTACTS);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.contact_numbers_not_found), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Lists the given contacts with edit and delete handled by adapterListener, and offers an add
     * button that leads to the contact picker.
     */
    public final void showContactList(final ArrayList<AlertContact> contactList) {
        final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_VERTICAL;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_emergency_contactlist);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        LinearLayout addPersonBtn = (LinearLayout) dialog.findViewById(R.id.addPersonBtn);
        ListView contactListView = (ListView) dialog.findViewById(R.id.contactList);
        // With an empty or null list no adapter is set, so the list view stays blank.
        if (contactList != null && contactList.size() > 0) {
            contactListView.setAdapter(new ContactsAdapter(this, contactList, adapterListener));
        }
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);
        Button okBtn = (Button) dialog.findViewById(R.id.okBtn);

        addPersonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding is allowed at 0 to 4 contacts; at 5 only a toast is shown.
                if (contactList.size() < 5) {
                    // The list closes before the picker or the permission prompt opens; after a
                    // grant, REQUEST_CONTACTS in onRequestPermissionsResult calls pickContact.
                    dialog.dismiss();
                    if (PermissionUtils.hasSelfPermissions(EmergencyActivity.this, PermissionConstants.CONTACTS_PERMISSIONS)) {
                        pickContact();
                    } else {
                        ActivityCompat.requestPermissions(EmergencyActivity.this, PermissionConstants.CONTACTS_PERMISSIONS, REQUEST_CONTACTS);
                    }
                } else {
                    Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.more_than_five_contact_txt), Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_PICK_CONTACTS:
                if (resultCode == RESULT_OK) {
                    Uri contactData = intent.getData();
                    // The number and display name are read from the first row of the picked URI; a
                    // null or empty cursor shows a contact-not-found toast.
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int CONTACT_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        int CONTACT_NAME_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                        String number = cursor.getString(CONTACT_INDEX);
                        String name = cursor.getString(CONTACT_NAME_INDEX);

                        // Marking the SOS image "CLICKED" makes the next tap raise an alert rather
                        // than open the list.
                        alertImage.setTag("CLICKED");
                        AlertContact contact = new AlertContact();
                        contact.setContactNumber(number);
                        contact.setAlertMsg("I am in trouble");
                        contact.setSentTo(true);
                        contact.setContactName(name);
                        // Duplicates are found by comparing raw number strings ignoring case, so
                        // "98765 43210" and "9876543210" count as different contacts.
                        boolean contactExists = false;
                        if (contacts.size() > 0) {
                            for (int i = 0; i < contacts.size(); i++) {
                                AlertContact altContact = contacts.get(i);
                                if (number.equalsIgnoreCase(altContact.getContactNumber())) {
                                    contactExists = true;
                                }
                            }
                            if (contactExists) {
                                Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.contactexist), Toast.LENGTH_SHORT).show();

                            } else {
                                // A new number is appended, saved under "CONTACT_LIST", and the
                                // SOS icon refreshed.
                                contacts.add(contact);
                                String jsonObject = new Gson().toJson(contacts);
                                System.out.println("jsonObject : " + jsonObject);
                                EncryptedSharedPreferences prefs = PrefsHelper.getInstance(EmergencyActivity.this);
                                SharedPreferences.Editor editor = prefs.prefs.edit();
                                editor.putString(prefs.encryptString("CONTACT_LIST"), prefs.encryptString(jsonObject));
                                editor.apply();
                                updateSosButton();
                            }
                        } else {
                            // The first contact takes the same append, save and refresh path
                            // without the duplicate check.
                            contacts.add(contact);
                            String jsonObject = new Gson().toJson(contacts);
                            System.out.println("jsonObject : " + jsonObject);
                            EncryptedSharedPreferences prefs = PrefsHelper.getInstance(EmergencyActivity.this);
                            SharedPreferences.Editor editor = prefs.prefs.edit();
                            editor.putString(prefs.encryptString("CONTACT_LIST"), prefs.encryptString(jsonObject));
                            editor.apply();
                            updateSosButton();
                        }

                    } else {
                        Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.contact_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode != RESULT_CANCELED) {
                    AppUtils.showAlert(this, getResources().getString(R.string.contact_not_found));
                }
                break;
            case REQUEST_CHECK_SETTINGS:
                // After the user accepts the settings change, startLocationUpdates runs again,
                // which opens a new fetching dialog and checks the settings again.
                if (resultCode == RESULT_OK) {
                    // All required changes were successfully made
                    if (PermissionUtils.hasSelfPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)) {
                        startLocationUpdates();
                    } else {
                        ActivityCompat.requestPermissions(this, PermissionConstants.LOCATION_PERMISSIONS, REQUEST_LOCATION);
                    }
                } else {
                    // A refused change closes any fetching dialog and explains that GPS must be
                    // enabled.
                    if (emergencyDialog != null && emergencyDialog.isShowing()) {
                        emergencyDialog.dismiss();
                    }
                    AppUtils.showAlert(EmergencyActivity.this, getString(R.string.enable_gps_message));
                }
                break;

            default:
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button goes back and then calls finish.
                onBackPressed();
                finish();
                return true;
            case R.id.action_edit:
                try {
                    showContactList(contacts);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    startLocationUpdates();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionConstants.LOCATION_PERMISSIONS)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.permission_location_never_ask);
                        builder.setPositiveButton(R.string.settings, new OpenSettingsListener(this));
                        builder.setNegativeButton(R.string.cancel, new CancelDialogListener(this));
                        builder.show();
                    }
                }
                break;
            case REQUEST_CONTACTS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    pickContact();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionConstants.CONTACTS_PERMISSIONS)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.permission_contacts_never_ask);
                        builder.setPositiveButton(R.string.settings, new OpenSettingsListener(this));
                        // The contacts prompt closes through DismissDialogListener, while the
                        // location prompt uses CancelDialogListener.
                        builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
                        builder.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a fetching dialog, checks that the device location settings allow the request, and
     * only then asks the fused provider for updates.
     */
    public void startLocationUpdates() {
        emergencyDialog = new Dialog(this, R.style.full_screen_dialog);
        emergencyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        emergencyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = emergencyDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_VERTICAL;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Reuses the SOS dialog layout with its bottom area hidden and a fetching message.
        View dialogView = inflater.inflate(R.layout.dialog_emergency_mode, null);
        TextView locationTxt = (TextView) dialogView.findViewById(R.id.locationTxt);
        locationTxt.setText(R.string.fetching_your_current_location);
        dialogView.findViewById(R.id.bottomLayout).setVisibility(View.GONE);
        emergencyDialog.setContentView(dialogView);
        emergencyDialog.setCanceledOnTouchOutside(false);
        if (!emergencyDialog.isShowing()) {
            try {
                emergencyDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        progressBar = (CircleProgressBar) emergencyDialog.findViewById(R.id.custom_progressBar);

        // The progress animation repeats without end and lasts until the dialog is dismissed by a
        // location result or a failure.
        ObjectAnimator animation = ObjectAnimator.ofFloat(progressBar, "progress", progressBar.progress);
        animation.setDuration(1500);

        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatCount(ValueAnimator.INFINITE);

        animation.start();

        emergencyDialog.show();

        // High-accuracy updates every 10000 ms, at most every 5000 ms, and only after a move of at
        // least 10 meters.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(interval);
        locationRequest.setSmallestDisplacement(10f);
        locationRequest.setFastestInterval(fastestInterval);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        ArrayList<LocationRequest> locations = new ArrayList<>();
        if (locationRequest != null) {
            locations.add(locationRequest);
        }
        builder.addAllLocationRequests(locations);
        // setAlwaysShow makes the settings dialog appear whenever the current settings fall short.
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        result.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse response) {
                locationClient = LocationServices.getFusedLocationProviderClient(EmergencyActivity.this);
                // Updates go to locationCallback on the main looper; this assignment also lets
                // onStart resume and onStop remove them.
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            }
        });

        result.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception exc) {
                if (emergencyDialog != null && emergencyDialog.isShowing()) {
                    emergencyDialog.dismiss();
                }
                // A resolvable failure starts the system settings dialog, whose answer returns in
                // onActivityResult as REQUEST_CHECK_SETTINGS; other failures only close the
                // fetching dialog.
                if (exc instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException) exc).startResolutionForResult(EmergencyActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the updates that onStop removed, once a client exists from an earlier settings
        // check.
        if (locationClient != null && locationRequest != null
                && PermissionUtils.hasSelfPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public void onStop() {
        // Clears the temporary latitude and longitude keys and stops location updates; onStart
        // requests them again.
        super.onStop();
        EncryptedSharedPreferences latPrefs = PrefsHelper.getInstance(EmergencyActivity.this);
        SharedPreferences.Editor latEditor = latPrefs.prefs.edit();
        latEditor.remove(latPrefs.encryptString("TEMP_LAT"));
        // commit writes synchronously, so both keys are gone before onStop returns.
        latEditor.commit();
        EncryptedSharedPreferences longPrefs = PrefsHelper.getInstance(EmergencyActivity.this);
        SharedPreferences.Editor longEditor = longPrefs.prefs.edit();
        longEditor.remove(longPrefs.encryptString("TEMP_LONG"));
        longEditor.commit();
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }
}
