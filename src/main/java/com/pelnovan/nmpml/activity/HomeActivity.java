/*
 * Runs the home screen: a grid of feature tiles, a navigation drawer, a quick-search box with
 * labels in two languages, and social and help-line links, each wired to a listener that opens
 * another screen, a dialog or an outside app. onCreate binds views and listeners and builds the
 * quick-search list. On a fresh start it also sends an app-version check, and on every create it
 * stores the push token, requests emergency messages and registers for language-change broadcasts.
 * onResume rebuilds the drawer header and then sends token, auth and device-details requests for
 * the stored user. Login state is read from PrefsHelper at each check, so gated screens and menu
 * items follow whatever the encrypted preferences hold at that moment.
 */
package com.pelnovan.nmpml.activity;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dradaria.checkappversion.AppUpdateConfig;
import com.dradaria.checkappversion.UpdateCheckCallback;
import com.dradaria.checkappversion.network.ErrorResponseListener;
import com.dradaria.checkappversion.network.JsonPostRequest;
import com.dradaria.checkappversion.network.JsonResponseListener;
import com.dradaria.checkappversion.response.VersionResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.about_apsrtc.AboutAPSRTCActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassActivity;
import com.pelnovan.nmpml.activity.emergency_category.EmergencyActivity;
import com.pelnovan.nmpml.activity.emergency_category.EmergencyCategoryActivity;
import com.pelnovan.nmpml.activity.grievance.GrievanceActivity;
import com.pelnovan.nmpml.activity.account.LoginActivity;
import com.pelnovan.nmpml.activity.account.UpdateAadharDetailsActivity;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.pelnovan.nmpml.activity.view_ticket.ViewTicketActivity;
import com.pelnovan.nmpml.adapter.QuickSearchAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.ItemListResponse;
import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.api.UserTokenRequest;
import com.pelnovan.nmpml.api.bean.CommonJsonObjectApi;
import com.pelnovan.nmpml.api.bean.EmergencyMessageInfo;
import com.pelnovan.nmpml.api.bean.GetOtpModal;
import com.pelnovan.nmpml.api.bean.QuickSearchModel;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.custom_view.CustomTextview;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.pelnovan.nmpml.widgets.TypefaceSpan;
import com.nmpml.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends AccountActivationActivity so it can override showActivationDialog. It implements the
 * drawer's item-selected listener, and ApiClient.ObjectCallback so the account-activation request
 * reports back through onSuccess and onError2.
 */
public class HomeActivity extends AccountActivationActivity implements NavigationView.OnNavigationItemSelectedListener, ApiClient.ObjectCallback {



    /**
     * Feature tiles looked up in onCreate. Some share a listener: both emergency tiles open the
     * same category screen.
     */
    public RelativeLayout whereAmILayout, busRoutesLayout, serviceNumberLayout, emergencyHomeLayout, emergencyLayout, favouritesLayout, feedbackLayout, helpLineLayout, aboutApsrtcLayout,
            myPassLayout, viewTicketLayout, bookTicketLayout,timeTableLayout;
    public NavigationView navigationView;
    public ImageView notificationIcon, facebookIcon, twitterIcon, instagramIcon, youtubeIcon;
    public LinearLayout announcementLayout;
    public TextView languageText;
    public CustomTextview announcementText;
    public DrawerLayout drawerLayout;
    /**
     * Written by the where-am-I, bus-routes and favourites listeners just before they act.
     */
    public int lastClickedViewId;
    public FrameLayout logoutLayout;
    public AppCompatAutoCompleteTextView quickSearchView;
    public QuickSearchModel selectedQuickSearch;
    /**
     * Set by languageChangedReceiver and consumed in onStart, which clears it and recreates the
     * activity so its resources load again in the new language.
     */
    public boolean needsRecreate = false;
    /**
     * Both location permissions are requested together under request code 105. After a denial,
     * onRequestPermissionsResult checks indexes 0 and 1 of this array to decide whether to
     * continue.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Push token. It starts empty, is first set from the synchronous getToken() in onCreate (which
     * can return null), is later replaced by the instance-id listener, and is blanked when the
     * user is logged out.
     */
    public String fcmToken = "";
    /**
     * Replaced in onCreate with a fresh list that backs the quick-search adapter.
     */
    public ArrayList<QuickSearchModel> quickSearchItems = new ArrayList<>();
    public View.OnClickListener whereAmIClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            lastClickedViewId = whereAmILayout.getId();
            // This listener only asks for location access. The stops screen is started from
            // onRequestPermissionsResult once request 105 comes back, not from here.
            ActivityCompat.requestPermissions(HomeActivity.this, locationPermissions, 105);
        }
    };
    public View.OnClickListener languageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openLanguage();
        }
    };
    public View.OnClickListener announcementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Kept in a field so the call-row listeners created inside showHelpLineDialog can dismiss it
     * after launching the dialer. Each call to showHelpLineDialog replaces it.
     */
    public AlertDialog helpDialog = null;

    public View.OnClickListener busRoutesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            lastClickedViewId = busRoutesLayout.getId();
            // Blanks the stored station name, station id and destination name before the route
            // tracker opens, so anything it reads from those keys starts empty.
            clearStationPreferences();
            startActivity(new Intent(HomeActivity.this, TrackBusByRoutesActivity.class));
        }
    };
    public View.OnClickListener serviceNumberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(HomeActivity.this, TrackBusServiceNoActivity.class);
            startActivity(intent);
        }
    };
    public View.OnClickListener emergencyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(HomeActivity.this, EmergencyCategoryActivity.class);
            startActivity(intent);
        }
    };
    public View.OnClickListener favouritesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            lastClickedViewId = feedbackLayout.getId();
            // Station preferences are cleared before the favourites screen opens as well.
            clearStationPreferences();
            startActivity(new Intent(HomeActivity.this, FavouritesActivity.class));

        }
    };
    public View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openGrievance();
        }
    };
    public View.OnClickListener aboutApsrtcClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(HomeActivity.this, AboutAPSRTCActivity.class);
            startActivity(intent);
        }
    };
    public View.OnClickListener bookTicketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openBusBetweenStations();
        }
    };
    public View.OnClickListener viewTicketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openViewTicket();
        }
    };

    public View.OnClickListener myPassClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openDigitalPass();
        }
    };

    public View.OnClickListener helpLineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openHelpLine();
        }
    };
    public View.OnClickListener timeTableClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openTimeTable();
        }
    };

    public View.OnClickListener facebookClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Social icons go through openUrl, which catches ActivityNotFoundException when no
            // installed app can open the link.
            openUrl("https://www.facebook.com/examplecity/");
        }
    };
    public View.OnClickListener twitterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openUrl("https://twitter.com/examplecity");
        }
    };
    public View.OnClickListener instagramClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openUrl("https://instagram.com/examplecity");
        }
    };
    public View.OnClickListener youtubeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplecity")));

        }
    };
    public View.OnClickListener drawerOpenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    };

    public View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One control serves as both log out and log in; its label is set by
            // updateLogoutMenuItem. Logged-in users get a yes/no confirmation whose buttons are
            // handled by HomeDialogListener and HomeDismissListener. Logged-out users go to the
            // login screen.
            if (!PrefsHelper.isLoggedOut(HomeActivity.this)) {
                //Logout
                drawerLayout.closeDrawer(GravityCompat.START);
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setMessage(getString(R.string.log_out_confirmation));
                builder.setPositiveButton(R.string.yes, new HomeDialogListener(HomeActivity.this));
                builder.setNegativeButton(R.string.no, new HomeDismissListener(HomeActivity.this));
                builder.show();


            } else {
                //Login
                    if (drawerLayout.isDrawerOpen(GravityCompat.START))
                    {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    else
                        {
                           drawerLayout.openDrawer(GravityCompat.START);
                    }

                // The drawer is toggled first and the login screen then starts on top of it. On
                // return, the drawer is in the opposite open state to before the tap.
                openLogin();
            }
        }
    };
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before any resource is resolved, so this
        // activity's layouts and getString calls use that locale from the start.
        super.attachBaseContext(com.pelnovan.nmpml.utils.ScreenHelpers.applySavedLanguage(newBase));
    }

    /**
     * Listens for the local broadcast "app_language_changed". It is registered in onCreate and
     * unregistered in onDestroy, so it also hears broadcasts sent while another screen is in
     * front. It only sets a flag; onStart performs the recreate when this screen comes back.
     */
    public BroadcastReceiver languageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            needsRecreate = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.drawer_layout);
        whereAmILayout = findViewById(R.id.rlWhereAmI);
        busRoutesLayout = findViewById(R.id.rlBusRoutes);
        serviceNumberLayout = findViewById(R.id.rlServiceNumber);
        emergencyHomeLayout = findViewById(R.id.rlEmergencyHome);
        emergencyLayout = findViewById(R.id.rlEmergency);
        feedbackLayout = findViewById(R.id.rlMyFeedback);
        helpLineLayout = findViewById(R.id.rlHelpLine);
        aboutApsrtcLayout = findViewById(R.id.rlAboutApsrtc);
        myPassLayout = findViewById(R.id.rlMyPass);
        viewTicketLayout = findViewById(R.id.rlViewTicket);
        logoutLayout = findViewById(R.id.fl_logout);
        bookTicketLayout = findViewById(R.id.rlBookTicket);
        favouritesLayout = findViewById(R.id.rlMyFavourites);
        timeTableLayout = findViewById(R.id.rlTimeTable);
        quickSearchView = findViewById(R.id.edtQuickSearch);
        facebookIcon = findViewById(R.id.iv_follow_facebook);
        twitterIcon = findViewById(R.id.iv_follow_twitter);
        instagramIcon = findViewById(R.id.iv_follow_instagram);
        youtubeIcon = findViewById(R.id.iv_youtube);
        navigationView = findViewById(R.id.nav_view);
        notificationIcon = findViewById(R.id.imgnotification);

        announcementLayout = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        languageText = findViewById(R.id.tv_language);

        announcementText = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        // A TextView runs its marquee animation only while selected. Selecting it here lets the
        // announcement scroll if the layout sets the view up as a marquee.
        announcementText.setSelected(true);
        announcementLayout.setOnClickListener(announcementClickListener);
        languageText.setOnClickListener(languageClickListener);



        whereAmILayout.setOnClickListener(whereAmIClickListener);
        busRoutesLayout.setOnClickListener(busRoutesClickListener);
        serviceNumberLayout.setOnClickListener(serviceNumberClickListener);
        emergencyLayout.setOnClickListener(emergencyClickListener);
        emergencyHomeLayout.setOnClickListener(emergencyClickListener);
        aboutApsrtcLayout.setOnClickListener(aboutApsrtcClickListener);
        viewTicketLayout.setOnClickListener(viewTicketClickListener);
        myPassLayout.setOnClickListener(myPassClickListener);
        bookTicketLayout.setOnClickListener(bookTicketClickListener);
        // The notification icon opens the drawer.
        notificationIcon.setOnClickListener(drawerOpenClickListener);
        logoutLayout.setOnClickListener(logoutClickListener);
        favouritesLayout.setOnClickListener(favouritesClickListener);
        feedbackLayout.setOnClickListener(feedbackClickListener);
        helpLineLayout.setOnClickListener(helpLineClickListener);
      timeTableLayout.setOnClickListener(timeTableClickListener);
        facebookIcon.setOnClickListener(facebookClickListener);
        twitterIcon.setOnClickListener(twitterClickListener);
        instagramIcon.setOnClickListener(instagramClickListener);
        youtubeIcon.setOnClickListener(youtubeClickListener);
        // The language code is read once here and handed to the adapter. A later language change
        // reaches quick search only when the activity is created again, which the needsRecreate
        // path in onStart triggers.
        final String locale = com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage();
        quickSearchItems = new ArrayList<>();
        // Each entry pairs a numeric id with an English label and a Devanagari label. Ids, not
        // list positions, name the actions: 16 is added before 15, and 15 is added only for
        // logged-in users, so positions after 14 depend on login state.
        quickSearchItems.add(new QuickSearchModel(1, "Where Am I", "मी कुठे आहे"));
        quickSearchItems.add(new QuickSearchModel(2, "Bus Routes", "बस मार्ग"));
        quickSearchItems.add(new QuickSearchModel(3, "Book My Ticket", "तिकीट बुक करा"));
        quickSearchItems.add(new QuickSearchModel(4, "View Ticket", "माझे  तिकीट"));
        quickSearchItems.add(new QuickSearchModel(5, "My Favourites", "माझी पसंती"));
        quickSearchItems.add(new QuickSearchModel(6, "Feedback", "अभिप्राय"));
        quickSearchItems.add(new QuickSearchModel(7, "Help Line", "संपर्क साधा"));
        quickSearchItems.add(new QuickSearchModel(8, "About Us", "आमच्याबद्दल"));
        quickSearchItems.add(new QuickSearchModel(9, "Language", "भाषा"));
        quickSearchItems.add(new QuickSearchModel(10, "Share With Friends", "मित्रांसह सामायिक करा"));
        quickSearchItems.add(new QuickSearchModel(11, "Announcement", "घोषणा"));
        quickSearchItems.add(new QuickSearchModel(12, "Terms & Conditions", "अटी व शर्ती"));

        quickSearchItems.add(new QuickSearchModel(13, "Emergency", "आणीबाणी"));
        quickSearchItems.add(new QuickSearchModel(14, "My Pass", "माझा पास"));
        quickSearchItems.add(new QuickSearchModel(16, "Timetable", "वेळापत्रक"));

        // Evaluated once per create. Logging in or out later does not add or remove this entry
        // until the activity is created again.
        if(!PrefsHelper.isLoggedOut(HomeActivity.this)){
        quickSearchItems.add(new QuickSearchModel(15, "Change Password", "पासवर्ड बदला"));

        }
        final QuickSearchAdapter adapter = new QuickSearchAdapter(HomeActivity.this, R.layout.city_list_item, quickSearchItems, locale);
        quickSearchView.setAdapter(adapter);
        quickSearchView.setOnItemClickListener(new HomeQuickSearchClickListener(HomeActivity.this));

        quickSearchView.setOnTouchListener(new FocusClearTouchListener(HomeActivity.this));
        // The version check runs only on a fresh start. After a configuration change or a process
        // restore, savedInstanceState is non-null and no request is sent.
        if (savedInstanceState == null) {
            //Check update
            AppUpdateConfig.packageName = "com.example.citybus";
            // Project id, platform and the literal version "4.0" sent to the version service. The
            // drawer footer shows the same literal, so the two need to change together.
            HashMap<String, Object> versionParams = new HashMap<>();
            versionParams.put("projectid", 6);
            versionParams.put("mobiletype", "Android");
            versionParams.put("versionno", "4.0");
            com.dradaria.checkappversion.network.ApiClient versionCheckClient = new com.dradaria.checkappversion.network.ApiClient();
            UpdateCheckCallback updateCheckCallback = new UpdateCheckCallback(null, this);

            // Connected if wifi, mobile data or any active network is connected
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Checks Wi-Fi first, then mobile, then whichever network is active; the first
            // connected one makes the result true. getNetworkInfo returns null on devices without
            // that transport, which is why each step null-checks before calling isConnected().
            // Example: no Wi-Fi info, mobile disconnected, active network connected gives true.
            boolean isConnected;
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null && wifiInfo.isConnected()) {
                isConnected = true;
            } else {
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileInfo != null && mobileInfo.isConnected()) {
                    isConnected = true;
                } else {
                    NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                    isConnected = activeInfo != null && activeInfo.isConnected();
                }
            }
            // With no connection the request is never queued, and nothing in this activity retries
            // it later.
            if (isConnected) {
                JSONObject versionRequestBody = new JSONObject();
                // The parameters are serialised with the client's Gson and parsed back into a
                // JSONObject. If parsing fails, the empty JSONObject created just above is posted
                // instead.
                String versionJson = versionCheckClient.gson.toJson(versionParams);
                try {
                    versionRequestBody = new JSONObject(versionJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A new Volley queue is created just for this one request.
                RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
                Request<JSONObject> versionCheckRequest = new JsonPostRequest(versionCheckClient, 1,
                        ApiConstants.CHECK_VERSION_URL, versionRequestBody,
                        new JsonResponseListener(versionCheckClient, updateCheckCallback, VersionResponse.class,
                                ApiConstants.CHECK_VERSION_URL),
                        new ErrorResponseListener(versionCheckClient, updateCheckCallback,
                                ApiConstants.CHECK_VERSION_URL, this));
                // One retry is allowed. Volley grows the timeout by timeout × multiplier on each
                // retry, so with 1.0 the retry gets double the time. Example: a 10 000 ms timeout
                // gives a first try of 10 s and a retry of 20 s.
                versionCheckRequest.setRetryPolicy(new DefaultRetryPolicy(versionCheckClient.timeoutMs, 1, 1.0F));
                // With caching off, Volley neither serves nor stores a cached response, so each
                // fresh launch asks the server again.
                versionCheckRequest.setShouldCache(false);
                requestQueue.add(versionCheckRequest);
            }
            PrefsHelper.isLoggedOut(HomeActivity.this);
        }

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not reset its importance or the user's settings, so doing this on every create is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          String  channelId  = getString(R.string.default_notification_channel_id);
           String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        // getToken() returns the current token or null if none exists yet. The listener below
        // completes asynchronously, so the preference write further down uses this synchronous
        // value; the listener only updates the field later.
        fcmToken = FirebaseInstanceId.getInstance().getToken();
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {

            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful())
                    return;

                // Get new Instance ID token
                fcmToken = task.getResult().getToken();
            }
        });

        // Both the key and the value go through encryptString before storage. When the token is
        // null nothing is put, but commit still runs.
        EncryptedSharedPreferences encryptedsharedprefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor = encryptedsharedprefs.prefs.edit();
        if (fcmToken != null) editor.putString(encryptedsharedprefs.encryptString("FCM_TOKEN_KEY"), encryptedsharedprefs.encryptString(fcmToken));
        // commit() writes synchronously on the main thread before onCreate continues, unlike
        // apply().
        editor.commit();

        System.out.println("Firebase Token : " + fcmToken);

        try {

            String userIdKey = "userid";

            int userIdValue = PrefsHelper.getUserId(this);
            // A logged-out user is reported as user id 0, and the token field is blanked as well.
            if (PrefsHelper.isLoggedOut(this)) {
                fcmToken = "";
                userIdValue = 0;
            }

            HashMap<String, Object> requestObj = new HashMap<>();
            requestObj.put(userIdKey, userIdValue);
            // The device is identified by its ANDROID_ID from the secure settings.
            requestObj.put("device_id", Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            System.out.println("callEmergencyMessageApi : " + requestObj.toString());
            ApiClient api = new ApiClient(this, false);
            // The result goes to EmergencyMessageCallback. Any exception while building or sending
            // is printed and ignored, so onCreate still reaches the receiver registration below.
            api.requestTyped(1, requestObj, ApiConstants.EMERGENCY_MESSAGE, new EmergencyMessageCallback(this), EmergencyMessageInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(languageChangedReceiver, new IntentFilter("app_language_changed"));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate. recreate() passes through both, so
        // the recreated instance registers its own receiver.
        LocalBroadcastManager.getInstance(HomeActivity.this).unregisterReceiver(languageChangedReceiver);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 105: {
                // Starts false when the result array is empty, which the platform delivers for an
                // interrupted request, so an interrupted request counts as not granted. Any single
                // denied entry then clears it.
                boolean isAllPermissionsGranted = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isAllPermissionsGranted = false;
                        break;
                    }
                }
                if (isAllPermissionsGranted) {
                    clearStationPreferences();
                    startActivity(new Intent(HomeActivity.this, StopActivity.class));
                } else {
                    // After a denial, the stops screen still opens if the system would show a
                    // rationale for either permission, meaning the user refused without choosing
                    // not to be asked again. When neither qualifies, nothing happens. Example:
                    // fine location refused once, coarse refused once → rationale true → the
                    // screen opens.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[1])) {
                        clearStationPreferences();
                        startActivity(new Intent(HomeActivity.this, StopActivity.class));
                    }
                }

                break;
            }
        }
    }
    public final void openLanguage() {
        Intent intent = new Intent(this, LanguageActivity.class);
        startActivity(intent);
    }
    private void openViewTicket() {

        // Viewing tickets has no login check, unlike the pass and feedback screens.
        Intent intent = new Intent(this, ViewTicketActivity.class);
        startActivity(intent);
    }

    private void openDigitalPass() {

        // The digital pass needs a logged-in user. Logged-out users are sent to the login screen
        // instead.
        if (!PrefsHelper.isLoggedOut(this)) {
            //Logged In
            Intent intent = new Intent(this, DigitalPassActivity.class);
            startActivity(intent);

        } else {
            openLogin();
        }
    }

    private void openHelpLine() {

        showHelpLineDialog();
    }
    private void openTimeTable() {

        Intent intent = new Intent(this, TimeTableActivity.class);
        startActivity(intent);
    }

    private void openBusBetweenStations() {
        // Station preferences are cleared first, so the between-two-stations search starts without
        // previously chosen stops.
        clearStationPreferences();
        startActivity(new Intent(HomeActivity.this, BusBetweenTwoLocationActivity.class));
    }

    private void openGrievance() {
        // Feedback needs a logged-in user, like the digital pass. Logged-out users go to the login
        // screen instead.
        if (!PrefsHelper.isLoggedOut(HomeActivity.this)) {
            //Logged In
            Intent intent = new Intent(HomeActivity.this, GrievanceActivity.class);
            startActivity(intent);
        } else {
            openLogin();
        }
    }
    public final void openLogin() {
        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
        startActivity(intent);

    }
    /**
     * Overrides the parent's hook with a custom dialog. When msg is empty, the layout's own text
     * is kept. OK dismisses the dialog and starts activateAccount; Cancel only dismisses it.
     */
    @Override
    public void showActivationDialog(String msg) {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(HomeActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.acc_activate_dialog, null);
        mBuilder.setView(v);
        // Not cancellable, so the back key and taps outside cannot close it; only the two buttons
        // can.
        mBuilder.setCancelable(false);
        final Button oKBtn = (Button) v.findViewById(R.id.dialog_btnok);
        final Button cancelBtn = (Button) v.findViewById(R.id.dialog_btncancel);
        final TextView alertMsg = (TextView) v.findViewById(R.id.alertMsgTxt);
        final AlertDialog dialog = mBuilder.create();

        if (!TextUtils.isEmpty(msg)) {
            alertMsg.setText(msg);
        }

        oKBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activateAccount();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Shows a cancellable dialog with two call rows. Rows are looked up on the inflated view after
     * show(), which works because the view already exists. Any exception while building the dialog
     * is printed and the method returns without a dialog.
     */
    public final void showHelpLineDialog() {

        try {
            AlertDialog.Builder mBuilder;
            mBuilder = new AlertDialog.Builder(HomeActivity.this);

            LayoutInflater inflater = (LayoutInflater) HomeActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View mview = inflater.inflate(R.layout.help_line_layout, null);
            mBuilder.setView(mview);

            mBuilder.setCancelable(true);
            helpDialog = mBuilder.create();
            helpDialog.show();
            LinearLayout ll_CallFirst = mview.findViewById(R.id.ll_CallFirst);
            LinearLayout ll_CallSecond = mview.findViewById(R.id.ll_CallSecond);
            ll_CallFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "5550100101",null));
                    startActivity(intent);
                    if (helpDialog != null) {
                        helpDialog.dismiss();
                    }
                }
            });
            ll_CallSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "5550100102", null));
                    startActivity(intent);
                    if (helpDialog != null) {
                        helpDialog.dismiss();
                    }
                }
            });

        } catch (
                Exception e) {
            System.out.println("ERROR==>" + e);
        }

    }


    public void activateAccount() {

        // USER_ID must hold a decimal integer. parseInt throws NumberFormatException for an empty
        // or non-numeric value, and this method does not catch it.
        String userIdstr = PrefsHelper.getInstance(this).getString("USER_ID", "");

        HashMap<String, Object> requestObj = new HashMap<>();
        requestObj.put("userid", Integer.parseInt(userIdstr));

        // This activity is passed as the callback, so the outcome arrives in onSuccess or onError2
        // under the ACTIVATE_ACCOUNT tag.
        new ApiClient(this, true).postJsonRequest(1, requestObj, ApiConstants.ACTIVATE_ACCOUNT, this, ItemListResponse.class);
    }
    @Override
    public void onSuccess(BaseResponse baseResponse, String serviceTag) {
        // Only the activation tag is handled; any other tag leaves the switch with no effect.
        switch (serviceTag) {
            case ApiConstants.ACTIVATE_ACCOUNT: {


                if (baseResponse.isIssuccess()) {

                    ItemListResponse response = (ItemListResponse) baseResponse;
                    // Only the first item's status is checked, and status 1 means the session is
                    // cleared. An empty items list makes get(0) throw IndexOutOfBoundsException.
                    if (response.items.get(0).status == 1) {

                        // Clear the stored session
                        EncryptedSharedPreferences encryptedPrefs = PrefsHelper.getInstance(this);
                        SharedPreferences.Editor editor = encryptedPrefs.prefs.edit();
                        // The login flag and profile fields are overwritten with encrypted empty
                        // values rather than removed.
                        editor.putString(encryptedPrefs.encryptString("IS_LOGIN"), encryptedPrefs.encryptString(Boolean.toString(false)));
                        editor.putString(encryptedPrefs.encryptString("USER_ID"), encryptedPrefs.encryptString(""));
                        editor.putString(encryptedPrefs.encryptString("USER_FIRSTNAME"), encryptedPrefs.encryptString(""));
                        editor.putString(encryptedPrefs.encryptString("USER_LASTNAME"), encryptedPrefs.encryptString(""));
                        editor.putString(encryptedPrefs.encryptString("USER_EMAIL"), encryptedPrefs.encryptString(""));
                        editor.putString(encryptedPrefs.encryptString("USER_MOBILE_NO"), encryptedPrefs.encryptString(""));
                        editor.putString(encryptedPrefs.encryptString("USER_PASSWORD"), encryptedPrefs.encryptString(""));
                        // apply() writes to disk in the background, but reads through the same
                        // SharedPreferences object see the new values in memory at once, so the
                        // restarted screen sees the cleared session.
                        editor.apply();
                        Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                        // This instance finishes and a new one is started. Its onCreate builds the
                        // quick-search list and drawer again from the cleared preferences.
                        finish();
                        startActivity(intent);


                    }

                } else {

                    String message = baseResponse.getMessage();

                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(HomeActivity.this, message);
                    }

                }
            }
            break;

        }
    }
    @Override
    public void onError2(String errorMessage, String tag) {

        // Only activation errors are shown, as an alert. Other tags are ignored.
        switch (tag) {
            case ApiConstants.ACTIVATE_ACCOUNT:
                AppUtils.showAlert(HomeActivity.this, errorMessage);
                break;
        }
    }
    public final void shareApp() {
        // The share text is a format string filled with the app name and the package id, in that
        // order.
        String message = String.format(getString(R.string.download_play_store_text), getString(R.string.app_name), "com.example.citybus");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
    }
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }
    public final void setupNavigationMenu() {

        Menu m = navigationView.getMenu();
        // Runs on every onResume, so the font is loaded from assets and every title is re-spanned
        // each time.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/RLifeCy-Bold.ttf");
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            SpannableString s = new SpannableString(mi.getTitle());
            // The span covers the whole title, from 0 to its length, and replaces the title's
            // plain text.
            s.setSpan(new TypefaceSpan("", font), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mi.setTitle(s);
        }
        // A null tint list keeps each menu icon in its own colours instead of the drawer's default
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);


        TextView tv_app_version = findViewById(R.id.tv_app_version);
        final CustomTextview tv_user_email = findViewById(R.id.tv_user_email);
        final CustomTextview tv_username = findViewById(R.id.tv_username);
        ImageView ctuLogo = findViewById(R.id.ctu_logo);

        // Logged-out users see the app's fixed title and subtitle strings in the header instead of
        // profile data.
        if (PrefsHelper.isLoggedOut(this)) {
            tv_username.setText(R.string.nashik_city_bus);
            tv_user_email.setText(R.string.nmpml_full_form);
        } else {
            EncryptedSharedPreferences encryptedPrefs = PrefsHelper.getInstance(this);
            String email = encryptedPrefs.getString("USER_EMAIL", "");
            int visibility;
            // An email that is empty or only whitespace hides the field entirely rather than
            // showing a blank line.
            if (!email.trim().isEmpty()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            tv_user_email.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                tv_user_email.setText(email);
            }

            // The three name parts are always joined with single spaces. If the middle part comes
            // back empty, the other two are separated by two spaces.
            String username = AppUtils.emptyIfNA(encryptedPrefs.getString("USER_FIRSTNAME", "")) + " " + AppUtils.emptyIfNA(encryptedPrefs.getString("USER_MIDDELNAME", "")) + " " + AppUtils.emptyIfNA(encryptedPrefs.getString("USER_LASTNAME", ""));

            tv_username.setText(username);
        }
        // Shows the same "4.0" literal that the version check sends.
        tv_app_version.setText(String.format(getString(R.string.version), "4.0"));

        updateLogoutMenuItem();
    }
    public final void updateLogoutMenuItem() {

        if (navigationView != null) {
            // The change-password item is shown only to logged-in users. The custom logout view's
            // text switches between log out and log in to match what logoutClickListener will do.
            MenuItem itemLogout = navigationView.getMenu().findItem(R.id.nav_change_password);
            CustomTextview tv_logoutcut = findViewById(R.id.tv_logout);
            if (!PrefsHelper.isLoggedOut(this)) {
                tv_logoutcut.setText(getString(R.string.log_out));
                itemLogout.setVisible(true);

            } else {
                tv_logoutcut.setText(getString(R.string.login));
                itemLogout.setVisible(false);


            }
        }

    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each known item starts its screen or action; unknown ids do nothing, and the drawer
        // closes in every case.
        switch (item.getItemId()) {

            case R.id.nav_announcement: {
                startActivity(new Intent(HomeActivity.this, AnnouncementActivity.class));

                break;
            }

            case R.id.nav_emergency: {
                startActivity(new Intent(HomeActivity.this, EmergencyActivity.class));
                break;
            }
            case R.id.nav_about_us: {
                startActivity(new Intent(HomeActivity.this, AboutUsActivity.class));
                break;
            }
            case R.id.nav_language: {
                openLanguage();
                break;
            }
            case R.id.nav_share: {
                shareApp();
                break;
            }
            case R.id.nav_terms_conditions: {
                startActivity(new Intent(HomeActivity.this, TermsConditionActivity.class));
                break;
            }
            case R.id.nav_change_password: {
                startActivity(new Intent(HomeActivity.this, ChangePasswordActivity.class));
                break;
            }

        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning false tells NavigationView not to mark the tapped item as selected, so no item
        // stays highlighted.
        return false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results for request code 121 are logged under the AppUpdateStatus tag. Each of the
            // three handled result codes shows a toast and finishes this activity; any other
            // result code leaves it running.
            case 121:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.d("AppUpdateStatus", "Result Ok");
                        Log.d("AppUpdateStatus", "Result Cancelled");
                        ToastUtil.showToast(this, getResources().getString(R.string.update_cancelled));
                        finish();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.d("AppUpdateStatus", "Result Cancelled");
                        ToastUtil.showToast(this, getResources().getString(R.string.update_cancelled));
                        finish();
                        break;
                    // In-app update failed
                    case 1:
                        Log.d("AppUpdateStatus", "Update Failure");
                        ToastUtil.showToast(this, getResources().getString(R.string.update_failed));
                        finish();
                        break;
                }
                break;
        }
    }
    // Clears the stored station id and other station preferences
    public final void clearStationPreferences() {
        // Each put is followed by its own commit, so the three writes reach disk one after another
        // on the calling thread. Reusing one editor across commits is allowed.
        EncryptedSharedPreferences encryptedsharedprefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor = encryptedsharedprefs.prefs.edit();
        editor.putString(encryptedsharedprefs.encryptString("STATIONNAME"), encryptedsharedprefs.encryptString(""));
        editor.commit();
        editor.putString(encryptedsharedprefs.encryptString("STATIONID"), encryptedsharedprefs.encryptString(""));
        editor.commit();
        editor.putString(encryptedsharedprefs.encryptString("TOSTATIONNAME"), encryptedsharedprefs.encryptString(""));
        editor.commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved language whenever a configuration change is delivered to this
        // activity instead of recreating it.
        com.pelnovan.nmpml.utils.ScreenHelpers.applySavedLanguage(HomeActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drawer header and menu are rebuilt on every resume, so they reflect a login or
        // logout made on another screen.
        setupNavigationMenu();
        invalidateOptionsMenu();
        try {
            // Token-request results go to TokenCallback. Any exception is swallowed so the rest of
            // onResume still runs.
            new UserTokenRequest(this, ApiConstants.USER_TOKEN, false, null, new TokenCallback(this));
        } catch (Exception e) {
        }
        String userId = PrefsHelper.getInstance(this).getString("USER_ID", "");
        String mobileNo = PrefsHelper.getInstance(this).getString("USER_MOBILE_NO", "");
        // The auth request is sent only when both a user id and a mobile number are stored. The
        // mobile number goes as Username and the user id as Password, with request type "7", and
        // the result goes to ConnectivityCallback.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mobileNo)) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("Username", mobileNo);
            params.put("Password", userId);
            params.put("RequestType", "7");
            String jsonString = new Gson().toJson(params);

            try {
                new JsonApiRequest(this, ApiConstants.AUTH_REQUEST, new JSONObject(jsonString), false, null, new ConnectivityCallback(this));
            } catch (Exception e) {
                System.out.println("Error => " + e);
            }
        }
        // The device check runs only when the stored IS_LOGIN flag reads true.
        if (PrefsHelper.getInstance(this).getBoolean("IS_LOGIN", false)) {

            String userIdStr = PrefsHelper.getInstance(HomeActivity.this).getString("USER_ID", "");
            JSONObject jsonObject = new JSONObject();
            try {
                // An empty or non-numeric USER_ID makes parseInt throw NumberFormatException,
                // which the JSONException catch does not handle.
                jsonObject.put("userid", Integer.parseInt(userIdStr));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new CommonJsonObjectApi(this, ApiConstants.USER_DEVICE_DETAILS, jsonObject, false, null, 1, new CommonJsonObjectApi.ServiceResponseListener() {

                @Override
                public void onApiSuccess(JSONObject response, String apiUrl) {

                    // The response is turned back into a string and parsed into GetOtpModal, whose
                    // success flag and message decide the branch.
                    final GetOtpModal events = new Gson().fromJson("" + response, GetOtpModal.class);
                    boolean isSuccess = events.isIssuccess();
                    String msg = events.getMessage();
                    if (isSuccess) {

                        String deviceId = "";
                        String currDeviceId = "";
                        // If the data list is missing or empty, deviceId becomes "0". The
                        // comparison below then fails unless the Android ID is itself "0", and the
                        // activation dialog appears.
                        try {
                            deviceId = events.getData().get(0).getDeviceid();
                            currDeviceId = AppUtils.getAndroidId(HomeActivity.this);
                        } catch (Exception e) {
                            currDeviceId = AppUtils.getAndroidId(HomeActivity.this);
                            deviceId = "0";
                        }
                        if (TextUtils.equals(deviceId, currDeviceId)) {

                            // On a matching device, the Aadhar details screen opens only when the
                            // server reports that updated data has not been added.
                            if (!events.getData().get(0).isIsupdateddataadded()) {
                                Intent intent = new Intent(HomeActivity.this, UpdateAadharDetailsActivity.class);
                                startActivity(intent);
                            }

                        } else {

                            // On a different device, the activation dialog is shown with this
                            // fixed message. Its OK button leads to activateAccount, which on
                            // status 1 clears the session and restarts this screen.
                            String frmStr = "You are logged in with different device.Please login again and verify your device.";
                            showActivationDialog(frmStr);
                        }

                    } else {
                        ToastUtil.showToast(HomeActivity.this, msg);
                    }
                }

                @Override
                public void onApiFail(String error, String apiUrl) {

                    System.out.println("apiUrl : " + apiUrl + " : " + error);

                }

                @Override
                public void onInternetConnectivity() {

                    // Shown when the request cannot be sent for lack of connectivity.
                    AppUtils.showNoInternetDialog(HomeActivity.this);
                }

            });
        }

        // Clears the quick-search text on every resume, so an earlier query is not left in the box
        // when the user comes back.
        quickSearchView.setText("");
    }
    @Override
    public void onStart() {
        super.onStart();
        // The flag is reset before recreate(). The rest of onStart still runs on this instance
        // while the new one is built.
        if (needsRecreate) {
            needsRecreate = false;
            this.recreate();
        }

        // Loaded on every onStart so the language label always uses this font.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        languageText.setTypeface(font);

        final EncryptedSharedPreferences encryptedPrefs = PrefsHelper.getInstance(this);
        // Falls back to "en" when nothing is stored. Codes other than en, hi, pa and mr leave the
        // label with whatever text it already had.
        final String selectedLanguage = encryptedPrefs.getString("SELECT_LANGUAGE", "en");
        if (selectedLanguage.equals("en")) {
            languageText.setText(getString(R.string.english));
        } else if (selectedLanguage.equals("hi")) {
            languageText.setText(getString(R.string.hindi));
        } else if (selectedLanguage.equals("pa")) {
            languageText.setText(getString(R.string.punjabi));
        } else if (selectedLanguage.equals("mr")) {
            languageText.setText(getString(R.string.marathi));
        }

        // Run here as well as in onResume, so the log in/log out label is right as soon as the
        // screen becomes visible.
        updateLogoutMenuItem();
    }
}
