/*
 * Runs the screen where a signed-in user applies for one of three digital pass kinds (the
 * open-ended "magical" pass, a route-specific pass and a student pass) and starts payment for it.
 * onCreate binds the views, fills the activation dates with today and loads the frequency list.
 * Station pickers, spinners and route searches then fill routeList or studentRouteList2, and
 * updateRouteFare or updateStudentRouteFare turns the selected routes into fareAmount. Each submit
 * method validates the shared fields, builds a multipart form carrying hashed amounts and a hashed
 * activation date, and posts it with OkHttp. On success it either opens PayU checkout through
 * buildPayUParams or, for student passes, shows the server message and finishes. A 401, or a
 * customizedstatuscode of 902, 903 or 905, goes through reauthenticate with a numeric tag, and
 * every callback writes its results back into this activity's fields on the UI thread.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.HaltFareDetailsModal;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.HaltModal;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.InsertHaltFareDetailsModal;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.RouteInfoDataModal;
import com.pelnovan.nmpml.adapter.IndirectRouteAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.api.AuthJsonRequest2;
import com.pelnovan.nmpml.api.DigitalPassCallback;
import com.pelnovan.nmpml.api.ErrorMessageListener;
import com.pelnovan.nmpml.api.DigitalPassErrorListener;
import com.pelnovan.nmpml.api.DigitalPassResponseListener;
import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.api.PassFrequencyApi;
import com.pelnovan.nmpml.api.bean.AllPassFrequencyType;
import com.pelnovan.nmpml.api.bean.InsertOpenEndedPassModal;
import com.pelnovan.nmpml.api.bean.InsertPurchasePassResponseModal;
import com.pelnovan.nmpml.api.bean.InsertPurchasePassResponseModal.PassHashDetails;
import com.pelnovan.nmpml.api.bean.InsertPurchasePassResponseModal.PassHashDetails.PassDetailsModal;
import com.pelnovan.nmpml.api.bean.InsertRoutePassModal;
import com.pelnovan.nmpml.api.bean.PassGetFareModal;
import com.pelnovan.nmpml.api.bean.PayUResponse;
import com.pelnovan.nmpml.api.bean.RouteInfoModal;
import com.pelnovan.nmpml.api.bean.StationsList;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.custom_view.DateSelectDialog;
import com.pelnovan.nmpml.custom_view.FilePickerDialog;
import com.pelnovan.nmpml.custom_view.PaymentResponseDialog;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.DateUtils;
import com.pelnovan.nmpml.utils.NetworkUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.pelnovan.nmpml.widgets.CustomAutoCompleteTextView;
import com.nmpml.R;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The buttons and date labels registered with setOnClickListener(this) in onCreate all land in
 * onClick below; the station inputs, the pass-type group and the profile-image text use separate
 * listener classes instead.
 */
public class DigitalPassDetailsNewActivity extends AccountActivationActivity implements View.OnClickListener {

    /**
     * View references are assigned once in onCreate after setContentView. They are null before
     * that, so none of the static helpers below may run before onCreate.
     */
    public TextView titleText;
    public AppCompatTextView userNameText, addProfileImageText;
    public LinearLayout captureImageLayout;
    public CircleImageView profileImageView;
    public ImageView backImage;
    public Button searchRouteButton, payButton, routePassPayButton, studentPayButton, studentSearchButton;
    public LinearLayout magicalPassLayout, routeSpecificPassLayout, studentPassLayout, fareLayoutRouteSpecific, fareDetailLayout;
    public RelativeLayout mainLayout;
    public CustomAutoCompleteTextView fromStationInput,studentFromInput,studentToInput;
    /**
     * sourceStation and destinationStation are shared by the route-specific and the student
     * sections. onClick accepts a search only if the chosen station's name still equals the text
     * of the input being searched, which rejects text edited after a suggestion was picked.
     */
    public StationsList sourceStation;
    public CustomAutoCompleteTextView toStationInput;
    public StationsList destinationStation;
    public RecyclerView routeRecyclerView, studentRouteList;
    public TextView noRoutesText, magicalPassFareText, magicalPassActivateDate, routePassActivateDate,routePassFare,studentPassFareText,
            studentPassActivateDate,studentRouteNotFound,bonafideValidFromDate,bonafideDocText,selfieDocText,termsConditionLink;
    public RadioGroup passTypeGroup, genderGroup,payUsingGroup;
    public RadioButton maleRadio, femaleRadio , magicalPassRadio, routePassRadio, studentPassRadio,studentPassTempRadio,
    payUsingIciciRadio,payUsingWalletRadio,payUsingUdRadio;
    public Spinner passTypeSpinner, routePassTypeSpinner,studentPassTypeSpinner;
    /**
     * Spinner backing list: loadPassTypes puts a prompt entry with frequency id 0 at index 0 and
     * appends the server's entries after it. The prompt's id is 0, the value the submit checks
     * treat as "no pass type chosen".
     */
    public ArrayList<AllPassFrequencyType> passFrequencyTypes = new ArrayList<>();
    /**
     * Sent as passTypeId or intPassTypeID in every route search, fare request and purchase form
     * built on this screen. Its starting value equals the intPassTypeID that loadPassTypes
     * requests.
     */
    public int passTypeId = 2;
    public EditText adharInput;
    /**
     * Activation dates are kept in dd-MM-yyyy form, the pattern every submit method parses when it
     * converts them to yyyy-MM-dd HH:mm:ss. The TextViews show a separately formatted date from
     * DateUtils.getTodayDate.
     */
    public String openEndedActivationDate = "";
    /**
     * Replaced as a whole by the fetchRouteDetails response. Each item's isSelected flag decides
     * whether it counts in updateRouteFare and in the route submit methods.
     */
    public ArrayList<RouteInfoDataModal> routeList = new ArrayList<>();
    public String routePassActivationDate = "";
    /**
     * Student counterpart of routeList, read by updateStudentRouteFare and both student submit
     * methods. It is emptied only through clearRouteLists.
     */
    public ArrayList<RouteInfoDataModal> studentRouteList2 = new ArrayList<>();
    public String studentPassActivationDate = "";
    /**
     * Scratch list shared by updateRouteFare and updateStudentRouteFare. It holds each selected
     * route's first-halt fare in the server's minor units and is cleared at the start of every
     * recompute.
     */
    public ArrayList<Integer> selectedFares = new ArrayList<>();
    /**
     * Both student submit methods require this to be non-empty and send it as
     * strBonafiedEffectiveDate.
     */
    public String bonafideValidFromDateValue = "";
    public CheckBox acceptTermsCheckBox;
    /**
     * A frequency id of 0 means no pass type is chosen, and every search or submit path stops on
     * 0. Each duration in days is added to the activation date by AppUtils.addDaysToDate to form
     * the expiry date.
     */
    public int magicalPassFrequencyId = 0;
    public int magicalPassDurationDays = 0;
    public int routePassFrequencyId = 0;
    public int routePassDurationDays = 0;
    public int studentPassFrequencyId = 0;
    public int studentPassDurationDays = 0;
    /**
     * Fare in whole currency units. The route fares are the minimum fare divided by 100 in integer
     * arithmetic (4550 gives 45). The open-ended fare is intJourneyFare / 100d, which can keep a
     * fraction (4550 gives 45.5).
     */
    public double fareAmount = 0;
    /**
     * payButton's text doubles as its state. While it equals getFareLabel a click fetches the
     * fare, and once the fare response switches it to payNowLabel a click buys the pass. The
     * labels are read from resources once, so the comparison follows the current locale.
     */
    public String getFareLabel = "";
    public String payNowLabel = "";
    /**
     * Set by the fare response in handlePayClick. purchaseOpenEndedPass reads its first
     * calculation value, so the fare must be fetched before the purchase runs.
     */
    public PassGetFareModal passFareModal;
    /**
     * Amount hash returned by the fare request. purchaseOpenEndedPass recomputes the hash locally
     * and refuses to send the form when the two differ.
     */
    public String payuAmountHash;
    /**
     * Chooses the route pay path in onClick. It is true after a response whose first route has one
     * halt (submitRoutePassRequest) and false once a route is picked in the two-halt list
     * (purchaseRoutePass).
     */
    public boolean singleHaltRoute = true;
    /**
     * Read by the student pay button to choose between submitStudentPassOnly (true) and
     * submitStudentPassWithDocs (false).
     */
    public boolean singleHaltStudentRoute = true;
    /**
     * Debounce timestamp from SystemClock.elapsedRealtime, shared by the pay button (3000 ms
     * window) and by every success handler before it launches checkout or finishes (1000 ms
     * window).
     */
    public long lastClickTime;
    /**
     * Set by each submit method ("RoutePass", "StudentPass", "OpenEndedPass") and later passed to
     * PayU as the product info, so it must be set before buildPayUParams runs.
     */
    public String productInfo;

    /**
     * Taken from the purchase response's strFURL. buildPayUParams uses it as both the success and
     * the failure URL.
     */
    public String payuReturnUrl;
    /**
     * Station ids kept as strings and copied from the chosen stations just before
     * fetchRouteDetails. They must be numeric, because that method parses them with
     * Integer.parseInt.
     */
    public String fromStationId = "";
    public String toStationId = "";
    /**
     * Records which document the next picker result belongs to. onActivityResult compares it with
     * the three constants on the next line, so only the label or preview for that target is
     * updated.
     */
    public int pickTarget = 0;
    public int pickTargetBonafide = 1 , pickTargetSelfie = 2, pickTargetProfile = 3;
    /**
     * Each list holds picked file paths. Uploads and labels always use index 0, so a list must be
     * non-empty before its first element is read.
     */
    public ArrayList<String> bonafideFiles = new ArrayList<>();
    public ArrayList<String> selfieFiles = new ArrayList<>();
    public ArrayList<String> profileImageFiles = new ArrayList<>();
    /**
     * Payment order number from the purchase response. buildPayUParams sends it to PayU as the
     * transaction id.
     */
    public String paymentTransactionId;
    /**
     * Raw body of the last open-ended purchase response, written on OkHttp's thread and read
     * inside the Runnable posted to the UI thread.
     */
    public String openEndedResponse = "";

    /**
     * Registered as a field initializer so the registration happens while the activity is being
     * created, before it starts, which registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {

                    // Ignores cancelled picks and results without an Intent, so the bonafide list
                    // keeps its earlier contents in those cases.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Log.e("TAG", "onActivityResult: "+result.getData().getData());
                        try {
                            // Cleared before adding, so a later pick replaces the previous
                            // bonafide file instead of adding a second one. On SDK levels below
                            // TIRAMISU nothing is added back, and the label is then left
                            // unchanged.
                            bonafideFiles.clear();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                Uri uri = result.getData().getData();
                                // Resolves the content URI to a file path with
                                // ScreenHelpers.getPickedFilePath. The path is later wrapped in
                                // java.io.File for upload.
                                String uriPath = com.pelnovan.nmpml.utils.ScreenHelpers.getPickedFilePath(DigitalPassDetailsNewActivity.this, uri);
                                bonafideFiles.add(uriPath);
                            }
                            if (!bonafideFiles.isEmpty()) {
                                showBonafideFileName(bonafideFiles);
                            }
                        } catch (Exception e) {
                            // Any failure while resolving the URI is only printed, and the
                            // previous label stays on screen.
                            e.printStackTrace();
                        }
                    }
                }
            });
    /**
     * Value returned by generateCardHash.
     */
    public String cardHashResult = "";
    /**
     * Kept in dd/MM/yyyy form. The bonafide date button converts it to dd-MM-yyyy to preselect a
     * date in DateSelectDialog.
     */
    public String bonafideValidFromDateText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_pass_details_new);
        userNameText = findViewById(R.id.tvUserName);
        addProfileImageText = findViewById(R.id.tvAddProfileImage);
        captureImageLayout = findViewById(R.id.llCaptureUserImage);
        profileImageView = findViewById(R.id.ivProfileImage);

        // The three name parts come from preferences with "" as the default and are joined with
        // single spaces. A missing middle name therefore leaves two spaces, for example "A" + " "
        // + "" + " " + "B" gives "A  B".
        String fName = PrefsHelper.getInstance(this).getString("USER_FIRSTNAME", "");
        String midName = PrefsHelper.getInstance(this).getString("USER_MIDDELNAME", "");
        String lastName = PrefsHelper.getInstance(this).getString("USER_LASTNAME", "");

        String userName = fName + " " + midName + " " + lastName;
        userNameText.setText(userName);

        genderGroup = findViewById(R.id.genderTypeRadioGroup);
        maleRadio = findViewById(R.id.rbMail);
        femaleRadio = findViewById(R.id.rbFemale);

        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_title);
        routeRecyclerView = findViewById(R.id.rv_routename);
        // The route list and the "no routes" text stay hidden until a route search response
        // arrives and decides which one to show.
        routeRecyclerView.setVisibility(View.GONE);
        noRoutesText = findViewById(R.id.txtNoRoutesAvailable);
        noRoutesText.setVisibility(View.GONE);
        searchRouteButton = findViewById(R.id.b_DigitalPassDetailsNewActivity_SearchRoute);
        mainLayout = findViewById(R.id.rl_DigitalPassDetailsNewActivity_MainLayout);
        magicalPassLayout = findViewById(R.id.magicalPassLayout);
        routeSpecificPassLayout = findViewById(R.id.routeSpecificPass);
        routeSpecificPassLayout.setVisibility(View.GONE);
        passTypeGroup = findViewById(R.id.passTypeRadioGroup);
        magicalPassRadio = findViewById(R.id.rb_DigitalPassDetailsNewActivity_MagicalPass);
        routePassRadio = findViewById(R.id.rb_DigitalPassDetailsNewActivity_RoutePass);
        studentPassRadio = findViewById(R.id.rb_DigitalPassDetailsNewActivity_StudentPass);
        studentPassTempRadio = findViewById(R.id.rb_DigitalPassDetailsNewActivity_StudentPassTemp);
        payUsingGroup = findViewById(R.id.payUsingRouteSpecificRadioGroup);
        payUsingIciciRadio = findViewById(R.id.payUsingIciciRouteSpecificRb);
        payUsingWalletRadio = findViewById(R.id.payUsingWolletRouteSpecificRb);
        payUsingUdRadio = findViewById(R.id.payUsingUDRouteSpecificRb);
        magicalPassFareText = findViewById(R.id.tv_DigitalPassDetailsNewActivity_MagicalPassFare);
        magicalPassActivateDate = findViewById(R.id.tv_DigitalPassDetailsNewActivity_MagicalPassActivateDateBtn);
        passTypeSpinner = findViewById(R.id.sp_DigitalPassDetailsNewActivity_PassType);
        fareDetailLayout = findViewById(R.id.fareDetailLayout);
        // The fare rows start visible. The fare texts are overwritten by updateRouteFare,
        // updateStudentRouteFare and the fare response.
        fareDetailLayout.setVisibility(View.VISIBLE);
        payButton = findViewById(R.id.b_DigitalPassDetailsNewActivity_PayBtn);
        routePassPayButton = findViewById(R.id.b_DigitalPassDetailsNewActivity_RoutePassPayBtn);
        fromStationInput = findViewById(R.id.autoComTexFromLoc);
        toStationInput = findViewById(R.id.autoComTexToLoc);
        routePassTypeSpinner = findViewById(R.id.sp_DigitalPassDetailsNewActivity_RoutePassType);
        routePassActivateDate = findViewById(R.id.tv_DigitalPassDetailsNewActivity_RoutePassActivateBtn);
        adharInput = findViewById(R.id.et_adhar_card);
        routePassFare = findViewById(R.id.tv_DigitalPassDetailsNewActivity_RoutePassFare);
        fareLayoutRouteSpecific = findViewById(R.id.fareLayoutRouteSpecific);
        fareLayoutRouteSpecific.setVisibility(View.VISIBLE);

        // Prefills adharInput from the stored preference. validateAadhar and handlePayClick later
        // read the field's current text, so user edits take precedence.
        String strAadharNo = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("AADHAR_NO",
                "");
        adharInput.setText(strAadharNo);


        titleText.setText(R.string.apply_for_pass_online);
        // The autocomplete inputs start suggesting only after three characters are typed.
        fromStationInput.setThreshold(3);
        toStationInput.setThreshold(3);

        // The route-pass station inputs use the ...2 listener classes, while the student inputs
        // below use FromStationClickListener and ToStationClickListener. Both sets feed the shared
        // sourceStation and destinationStation.
        fromStationInput.setOnClickListener(new FromStationClickListener2(this));
        toStationInput.setOnClickListener(new ToStationClickListener2(this));

        studentPassLayout = findViewById(R.id.ll_DigitalPassDetailsNewActivity_StudentPassLayout);
        studentPassFareText = findViewById(R.id.tv_DigitalPassDetailsNewActivity_StudentPassFare);
        studentFromInput = findViewById(R.id.ac_DigitalPassDetailsNewActivity_StudentFrom);
        studentToInput = findViewById(R.id.ac_DigitalPassDetailsNewActivity_StudentTo);
        studentSearchButton = findViewById(R.id.b_DigitalPassDetailsNewActivity_StudentSearchRoute);
        termsConditionLink = findViewById(R.id.tv_DigitalPassDetailsNewActivity_TermsConditionBtn);
        studentPassActivateDate = findViewById(R.id.tv_DigitalPassDetailsNewActivity_StudentPassActivateBtn);

        studentRouteList = findViewById(R.id.rv_DigitalPassDetailsNewActivity_StudentRouteList);

        bonafideValidFromDate = findViewById(R.id.tv_StudentPassBenafideValidFromDateBtn);
        bonafideDocText = findViewById(R.id.tv_StudentPassBenafideSupportingDocBtn);
        selfieDocText = findViewById(R.id.tv_StudentPassSelfieSupportingDocBtn);

        studentRouteNotFound = findViewById(R.id.tv_DigitalPassDetailsNewActivity_StudentRouteNotFound);
        studentRouteNotFound.setVisibility(View.GONE);
        studentPayButton = findViewById(R.id.b_DigitalPassDetailsNewActivity_StudentPayBtn);

        acceptTermsCheckBox = findViewById(R.id.cb_DigitalPassDetailsNewActivity_AcceptTermsCondition);
        studentPassTypeSpinner = findViewById(R.id.sp_DigitalPassDetailsNewActivity_StudentPassType);

        studentFromInput.setThreshold(3);
        studentToInput.setThreshold(3);

        studentFromInput.setOnClickListener(new FromStationClickListener(this));
        studentToInput.setOnClickListener(new ToStationClickListener(this));

        // The magical pass radio is checked before PassTypeCheckedListener is attached on the next
        // lines, so this initial selection does not fire that listener.
        magicalPassRadio.setChecked(true);
        // Loads the frequency list for passTypeSpinner right away, because the magical pass
        // section is the one shown first.
        loadPassTypes();
        passTypeGroup.setOnCheckedChangeListener(new PassTypeCheckedListener(this));
        // The three English-format dates are what the submit methods parse, while the TextViews
        // get the display format. Both start at today.
        openEndedActivationDate = DateUtils.getTodayDateEnglish();
        routePassActivationDate = DateUtils.getTodayDateEnglish();
        studentPassActivationDate = DateUtils.getTodayDateEnglish();
        magicalPassActivateDate.setText(DateUtils.getTodayDate());
        routePassActivateDate.setText(DateUtils.getTodayDate());
        studentPassActivateDate.setText(DateUtils.getTodayDate());

        backImage.setOnClickListener(this);
        searchRouteButton.setOnClickListener(this);
        studentSearchButton.setOnClickListener(this);
        termsConditionLink.setOnClickListener(this);
        magicalPassActivateDate.setOnClickListener(this);
        payButton.setOnClickListener(this);
        routePassPayButton.setOnClickListener(this);
        studentPayButton.setOnClickListener(this);
        routePassActivateDate.setOnClickListener(this);
        studentPassActivateDate.setOnClickListener(this);
        bonafideValidFromDate.setOnClickListener(this);
        bonafideDocText.setOnClickListener(this);
        selfieDocText.setOnClickListener(this);
        // The profile image text has its own listener class instead of going through onClick.
        addProfileImageText.setOnClickListener(new ImagePickClickListener(this));

        // The labels are read once here. handlePayClick compares payButton's text to them, so they
        // must be set before the first click.
        getFareLabel = "" + getResources().getString(R.string.getfare);
        payNowLabel = "" + getResources().getString(R.string.pay_now);
        // Puts payButton in the fetch-fare state, so the first click requests the fare.
        payButton.setText(getFareLabel);
    }

    /**
     * The static wrappers give the separate listener and callback classes access to the instance
     * methods of this activity.
     */
    public static void refreshPassTypes(DigitalPassDetailsNewActivity activity){
        activity.loadPassTypes();
    }

    /**
     * Logs in again with the stored mobile number as Username and the stored user id as Password.
     * reqType is passed unchanged to DigitalPassDetailsNewResultHandler, and each caller uses its
     * own tag (1, 4, 5, 6, 7, 8, 9).
     */
    public static void reauthenticate(DigitalPassDetailsNewActivity activity,int reqType){
        String userID = PrefsHelper.getInstance(activity).getString("USER_ID", "");
        String userMobileNo = PrefsHelper.getInstance(activity).getString("USER_MOBILE_NO", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("Username", userMobileNo);
        map.put("Password", userID);
        map.put("RequestType", "7");

        // The map is turned into JSON text with Gson and then parsed into a JSONObject, because
        // JsonApiRequest takes a JSONObject body.
        Gson gson = new Gson();
        String jsonInString = gson.toJson(map);

        try {
            JSONObject jsonRequest = new JSONObject(jsonInString);
            // Any exception while building or sending is swallowed, and then no login request is
            // made.
            new JsonApiRequest(activity, ApiConstants.LOGIN_URL, jsonRequest, false,
                    null, new DigitalPassDetailsNewResultHandler(activity,reqType));
        } catch (Exception e) {
        }
    }

    /**
     * The route-details request's callback; its listeners and the token retry reach this screen
     * through it.
     */
    public abstract static class PassDetailsCallback implements DigitalPassCallback {
        public final DigitalPassDetailsNewActivity digitalPassActivity;

        public PassDetailsCallback(DigitalPassDetailsNewActivity digitalPassActivity) {
            this.digitalPassActivity = digitalPassActivity;
        }
    }

    /**
     * Static entry point used by callbacks to repeat the route search with the station ids already
     * stored in fromStationId and toStationId.
     */
    public static void requestRouteDetails(DigitalPassDetailsNewActivity activity){
        activity.fetchRouteDetails();
    }

    /**
     * Resolves a MIME type for an upload path. MimeTypeMap.getFileExtensionFromUrl returns an
     * empty string for paths it cannot parse, and then the text after the last dot is used
     * instead, for example "/x/my file.jpg" gives "jpg". The result is null when MimeTypeMap knows
     * no type for that extension.
     */
    public static String getMimeType(String url) {
        String type;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        System.out.println("extension : " + extension);
        if (TextUtils.isEmpty(extension)) {
            String fileExtension = url.substring(url.lastIndexOf(".")).replace(".", "").trim();
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        } else if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            type = null;
        }
        System.out.println("getMimeType : " + type);
        return type;
    }

    /**
     * Static wrapper so listener classes can open the in-app image picker, whose result arrives
     * under request code 256.
     */
    public static void startImagePicker(DigitalPassDetailsNewActivity activity){
        activity.openImagePicker();
    }

    /**
     * Shows the student pass information in a dialog whose OK button is handled by
     * DismissButtonClickListener.
     */
    public static void showStudentPassInfo(DigitalPassDetailsNewActivity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.student_pass_info));
        builder.setPositiveButton(R.string.ok, new DismissButtonClickListener(activity));
        builder.show();
    }

    /**
     * Same request shape as loadPassTypes, but for intPassTypeID "1", with results going to
     * PassTypeLoadListener. The variable toDayDate actually holds ScreenHelpers.getLanguage(), and
     * that language value is what requestPassFrequencyTypes receives.
     */
    public static void loadMagicalPassTypes(DigitalPassDetailsNewActivity activity){
        String toDayDate = com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage();
        HashMap<String, String> map = new HashMap<>();
        map.put("intPassMediaID", "3");
        map.put("intPassTypeID", "1");
        map.put("intServiceTypeID", "1");
        map.put("intTicketCategoryID", "1");

        Gson gson = new Gson();
        String jsonInStringMedia = gson.toJson(map);
        PassFrequencyApi api = new PassFrequencyApi(activity);
        api.requestPassFrequencyTypes(new PassTypeLoadListener(activity),
                toDayDate, map);
    }

    /**
     * Requests the student frequency list with intPassTypeID "3" and ticket category "29". That
     * category is the same one the student route search sends as hhTicketCategoryID, and
     * submitStudentPassWithDocs and submitStudentPassOnly set it on their InsertRoutePassModal.
     */
    public static void loadStudentPassTypes(DigitalPassDetailsNewActivity activity){
        String toDayDate = com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage();
        HashMap<String, String> map = new HashMap<>();
        map.put("intPassMediaID", "3");
        map.put("intPassTypeID", "3");
        map.put("intServiceTypeID", "1");
        map.put("intTicketCategoryID", "29");
        PassFrequencyApi api = new PassFrequencyApi(activity);
        api.requestPassFrequencyTypes(new PassFrequencyCallback(activity),
                toDayDate, map);
    }

    public static void startStudentPassSubmit(DigitalPassDetailsNewActivity activity){
        activity.submitStudentPassOnly();
    }

    public static void startRoutePassPurchase(DigitalPassDetailsNewActivity activity){
        activity.purchaseRoutePass();
    }

    /**
     * Opens the file picker for a single PDF. Its result comes back through onActivityResult under
     * request code 1024, which replaces bonafideFiles.
     */
    public static void openPdfPicker(DigitalPassDetailsNewActivity activity){
        Intent intent = new Intent(activity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", 1);
        intent.putExtra("Suffix", new String[]{"pdf"});
        activity.startActivityForResult(intent, 1024);
    }

    /**
     * Recomputes the route-pass fare from the selected routes. For each selected route it takes
     * the journey fare of its first halt, keeps the minimum, and divides that by 100 in integer
     * arithmetic. For example, selected fares "4550" and "3000" give 3000, shown as 30. An empty
     * fare counts as 0 and so wins the minimum, and with nothing selected the fare is 0, which the
     * submit checks then reject.
     */
    public static void updateRouteFare(DigitalPassDetailsNewActivity activity){
        if (activity.selectedFares.size() > 0) {
            activity.selectedFares.clear();
        }

        for (int i = 0; i < activity.routeList.size(); i++) {
            if (activity.routeList.get(i).isSelected()) {
                // Every selected route must have a non-empty halt list, because index 0 is read
                // without a check.
                String totalFare = activity.routeList.get(i).getHaltList().get(0).getJourneyFare();
                activity.selectedFares.add(TextUtils.isEmpty(totalFare) ? 0 : Integer.valueOf(totalFare));
            }
        }

        int minFare = activity.selectedFares.size() > 0 ? Collections.min(activity.selectedFares) : 0;
        // Integer division drops the minor-unit remainder, so 4550 becomes 45 rather than 45.5.
        minFare = minFare / 100;
        activity.fareAmount = minFare;
        activity.routePassFare.setText("" + minFare);
    }

    /**
     * Same computation as updateRouteFare, but over studentRouteList2 and written to
     * studentPassFareText. It shares selectedFares and fareAmount with the route pass, so
     * whichever of the two runs last determines fareAmount.
     */
    public static void updateStudentRouteFare(DigitalPassDetailsNewActivity activity){
        if (activity.selectedFares.size() > 0) {
            activity.selectedFares.clear();
        }

        for (int i = 0; i < activity.studentRouteList2.size(); i++) {
            if (activity.studentRouteList2.get(i).isSelected()) {
                String totalFare = activity.studentRouteList2.get(i).getHaltList().get(0).getJourneyFare();
                activity.selectedFares.add(TextUtils.isEmpty(totalFare) ? 0 : Integer.valueOf(totalFare));
            }
        }

        int minFare = activity.selectedFares.size() > 0 ? Collections.min(activity.selectedFares) : 0;
        minFare = minFare / 100;
        activity.fareAmount = minFare;
        activity.studentPassFareText.setText("" + minFare);
    }

    /**
     * Empties both route lists. The route IDs sent later come only from what is selected in these
     * lists.
     */
    public static void clearRouteLists(DigitalPassDetailsNewActivity activity){
        if (activity.routeList.size() > 0) {
            activity.routeList.clear();
        }
        if (activity.studentRouteList2.size() > 0) {
            activity.studentRouteList2.clear();
        }
    }

    public static void startOpenEndedPassPurchase(DigitalPassDetailsNewActivity activity){
        activity.purchaseOpenEndedPass();
    }

    public static void startRoutePassSubmit(DigitalPassDetailsNewActivity activity){
        activity.submitRoutePassRequest();
    }

    public static void startStudentPassWithDocsSubmit(DigitalPassDetailsNewActivity activity){
        activity.submitStudentPassWithDocs();
    }

    /**
     * Static wrapper used by listener classes to run the same logic as a tap on payButton.
     */
    public static void startPayClick(DigitalPassDetailsNewActivity activity){
        activity.handlePayClick();
    }


    /**
     * Sends the route-pass search for the stored station ids. If either id parses to 0 it only
     * shows a toast. The request is assembled by hand from ApiClient's activity, progress dialog
     * and timeout, so the response passes through DigitalPassResponseListener and
     * DigitalPassErrorListener to the callback defined here.
     */
    public final void fetchRouteDetails() {

            // fromStationId and toStationId must be numeric strings, or Integer.parseInt throws
            // before any request is built.
            int fromId = Integer.parseInt(fromStationId);
            int toId = Integer.parseInt(toStationId);
            if (fromId != 0 && toId != 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("lan", com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage());
                    jsonObject.put("sourceId", fromId);
                    jsonObject.put("destinationId", toId);
                    jsonObject.put("passMediaId", 3);
                    jsonObject.put("serviceTypeId", 1);
                    // Route-pass search constants: media 3, service type 1, ticket category 1.
                    // These must match the values the route submit methods send in their forms.
                    jsonObject.put("hhTicketCategoryID", 1);
                    jsonObject.put("passFrequencyID", routePassFrequencyId);
                    jsonObject.put("passTypeId", passTypeId);
                    System.out.println("RouteApiRequest : " + jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String RouteInfoUrl = ApiConstants.ROUTE_DETAILS_URL;
                DigitalPassCallback routeCallback = new PassDetailsCallback(this) {
                    @Override
                    public void onResult(JSONObject response, String msg) {
                        try {
                            RouteInfoModal routeInfoModal = new Gson().fromJson(response.toString(), RouteInfoModal.class);
                            // The fare is reset to 0 before parsing, so a failed or empty response
                            // never leaves the previous search's fare in place.
                            routePassFare.setText("0");
                            fareAmount = 0;
                            if (routeInfoModal != null) {
                                // Replaces routeList with the server's list, and with it all
                                // earlier selection flags.
                                routeList = routeInfoModal.getData();
                                if (routeList != null && routeList.size() > 0) {
                                    for (int i = 0; i < routeList.size(); i++) {
                                        // Each route's halts arrive as a JSON string, not as an
                                        // array, so they are decoded with a Gson TypeToken into
                                        // HaltModal objects and stored back on the route.
                                        String halt = routeList.get(i).getHalt();
                                        System.out.println("Halt is : " + halt);
                                        if (!TextUtils.isEmpty(halt)) {
                                            ArrayList<HaltModal> haltList = new Gson().fromJson(halt, new TypeToken<ArrayList<HaltModal>>() {
                                            }.getType());
                                            routeList.get(i).setHaltList(haltList);
                                        }
                                    }
                                    // Second pass: each halt's journeyFareDetails is also JSON
                                    // text, decoded into HaltFareDetailsModal objects. The submit
                                    // methods read element 0 of that list for every halt.
                                    for (int i = 0; i < routeList.size(); i++) {
                                        ArrayList<HaltModal> haltModals = routeList.get(i).getHaltList();
                                        for (int j = 0; j < haltModals.size(); j++) {
                                            String journeyFareDetails = haltModals.get(j).getJourneyFareDetails();
                                            System.out.println("journeyFareDetails is : " + journeyFareDetails);
                                            if (!TextUtils.isEmpty(journeyFareDetails)) {
                                                ArrayList<HaltFareDetailsModal> haltFareModals = new Gson().fromJson(journeyFareDetails, new TypeToken<ArrayList<HaltFareDetailsModal>>() {
                                                }.getType());
                                                routeList.get(i).getHaltList().get(j).setHaltFareDetailsModals(haltFareModals);
                                            }
                                        }
                                    }
                                } else {
                                    routeRecyclerView.setVisibility(View.GONE);
                                    noRoutesText.setVisibility(View.VISIBLE);
                                }

                                // Only the first route's halt count decides the display. One halt
                                // means a direct route, so the list stays hidden and the fare is
                                // computed at once. Two halts means indirect routes, so the list
                                // is shown for the user to pick. Any other count is reported as
                                // "Route Not Found".
                                int position = 0;
                                ArrayList<HaltModal> haltList = routeList.get(position).getHaltList();
                                if (routeList != null && routeList.size() > 0) {
                                    if (haltList != null && haltList.size() == 1) {
                                        routeRecyclerView.setVisibility(View.GONE);
                                        noRoutesText.setVisibility(View.GONE);
                                        singleHaltRoute = true;
                                        // updateRouteFare counts only routes whose isSelected flag
                                        // is true, so the direct-route fare depends on the
                                        // selection flags carried in the response.
                                        updateRouteFare(DigitalPassDetailsNewActivity.this);
                                    } else if (haltList != null && haltList.size() == 2) {
                                        routeRecyclerView.setVisibility(View.VISIBLE);
                                        noRoutesText.setVisibility(View.GONE);

                                        IndirectRouteAdapter indirectRouteAdapter = new IndirectRouteAdapter(routeList,
                                                new IndirectRouteAdapter.IndirectRouteSelectionListener() {
                                                    @Override
                                                    public void onRouteSelected(int pos) {
                                                        // Selection is exclusive: only the tapped position
                                                        // stays selected, so the route submit methods send
                                                        // exactly one route.
                                                        for (int i1 = 0; i1 < routeList.size(); i1++) {
                                                            if (i1 == pos) {
                                                                routeList.get(i1).setSelected(true);
                                                            } else {
                                                                routeList.get(i1).setSelected(false);
                                                            }
                                                        }

                                                        Gson gson = new Gson();
                                                        String jsonInString = gson.toJson(routeList);
                                                        // A picked indirect route switches the route pay
                                                        // button to purchaseRoutePass, which sends one pass
                                                        // detail for each halt.
                                                        singleHaltRoute = false;
                                                    }
                                                });

                                        routeRecyclerView.setAdapter(indirectRouteAdapter);
                                        routeRecyclerView.setLayoutManager(new LinearLayoutManager(DigitalPassDetailsNewActivity.this));
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), "Route Not Found");
                                        routeRecyclerView.setVisibility(View.GONE);
                                        noRoutesText.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    routeRecyclerView.setVisibility(View.GONE);
                                    noRoutesText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                routeRecyclerView.setVisibility(View.GONE);
                                noRoutesText.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            routeRecyclerView.setVisibility(View.GONE);
                            noRoutesText.setVisibility(View.VISIBLE);
                        }
                    }
                };
                ApiClient apiClient = new ApiClient(this);
                DigitalPassErrorListener responseHandler = new DigitalPassErrorListener(routeCallback, "GetRouteDetailsForPass_v1_Testing");
                // When the network is unavailable, only the no-internet dialog is shown and no
                // request is queued.
                if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(apiClient.activity)) {
                    NetworkUtils.beforeRequest();
                    // A new Volley RequestQueue is created for every search.
                    RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(apiClient.activity);
                    Request<JSONObject> request = new AuthJsonRequest2(apiClient, 1, RouteInfoUrl, jsonObject,
                            new DigitalPassResponseListener(apiClient, responseHandler, "GetRouteDetailsForPass_v1_Testing"),
                            new ErrorMessageListener(apiClient, responseHandler));
                    ProgressDialog progressDialog = apiClient.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    // Uses ApiClient's timeout, allows 1 retry, and keeps the same timeout on the
                    // retry (backoff multiplier 1.0).
                    request.setRetryPolicy(new DefaultRetryPolicy(apiClient.timeoutMs, 1, 1.0F));
                    // Caching is off, so every search goes to the server.
                    request.setShouldCache(false);
                    requestQueue.add(request);
                } else {
                    com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(apiClient.activity);
                }
            } else {
                // Reached when either station id is 0.
                Toast.makeText(this, "" + getResources().getString(R.string.from_to_station_not_found), Toast.LENGTH_SHORT).show();
            }

    }

    /**
     * Loads the frequency types for passTypeSpinner (intPassTypeID "2"). On success it rebuilds
     * passFrequencyTypes with a prompt entry first and rebinds the spinner. An expired session
     * starts reauthenticate with tag 1. Errors and empty results are ignored and leave the spinner
     * as it was.
     */
    public final void loadPassTypes() {

            // Despite the variable name, this is the language returned by
            // ScreenHelpers.getLanguage, and that is what the API call receives.
            String toDayDate = com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage();
            HashMap<String, String> map = new HashMap<>();
            map.put("intPassMediaID", "3");
            map.put("intPassTypeID", "2");
            map.put("intServiceTypeID", "1");
            map.put("intTicketCategoryID", "1");

            PassFrequencyApi api = new PassFrequencyApi(DigitalPassDetailsNewActivity.this);
            api.requestPassFrequencyTypes(new PassFrequencyApi.FrequencyTypeCallback() {
                @Override
                public void onSuccess(ArrayList<AllPassFrequencyType> arrayList) {
                    if (arrayList.size() > 0) {
                        // The list is cleared before the prompt and the new entries are added, so
                        // repeated loads do not pile up duplicates.
                        if (passFrequencyTypes.size() > 0) {
                            passFrequencyTypes.clear();
                        }

                        // The prompt entry uses frequency id 0 so that choosing it leaves the
                        // screen in the "no pass type" state that validation rejects.
                        AllPassFrequencyType allPassFrequencyType = new AllPassFrequencyType();
                        allPassFrequencyType.setIntPassFrequencyID(0);
                        allPassFrequencyType.setStrDuration(getResources().getString(R.string.clickheretoselectpasstype));
                        passFrequencyTypes.add(allPassFrequencyType);
                        passFrequencyTypes.addAll(arrayList);
                        initFrequencySpinner2();
                    } else {
                        // Reached when the server returns an empty list; the earlier spinner
                        // contents stay.
                        ToastUtil.showToast(DigitalPassDetailsNewActivity.this, "Pass type not found");
                    }
                }

                @Override
                public void onError(String msg) {
                }

                @Override
                public void onEmpty() {
                }

                @Override
                public void onSessionExpired() {
                    reauthenticate(DigitalPassDetailsNewActivity.this,1);
                }
            }, toDayDate, map);

    }

    /**
     * ArrayAdapter shows each AllPassFrequencyType through its toString.
     * FrequencySelectedListener2 handles the selection, which is where the magical pass frequency
     * is expected to come from.
     */
    private void initFrequencySpinner2() {
        ArrayAdapter arrayAdapter = new ArrayAdapter(DigitalPassDetailsNewActivity.this,
                android.R.layout.simple_spinner_item, passFrequencyTypes);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        passTypeSpinner.setAdapter(arrayAdapter);
        passTypeSpinner.setOnItemSelectedListener(new FrequencySelectedListener2(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                DigitalPassDetailsNewActivity.this.finish();
                break;

            // Route-pass search. The checks run in this order: Aadhar field, pass type, source
            // picked and still matching its text, destination likewise. Only when all pass are the
            // ids copied into fromStationId and toStationId and the search sent.
            case R.id.b_DigitalPassDetailsNewActivity_SearchRoute:
                if (!validateAadhar())
                    return;

                if (routePassFrequencyId == 0) {
                    Toast.makeText(this, "" + getResources().getString(R.string.selectpasstype), Toast.LENGTH_SHORT).show();
                } else {
                    if (sourceStation == null || TextUtils.isEmpty(fromStationInput.getText().toString())) {
                        Toast.makeText(this, "" + getResources().getString(R.string.plsselyoursourcestation), Toast.LENGTH_SHORT).show();
                    } else {
                        // Comparing the picked station's name with the current text rejects text
                        // typed or edited after a suggestion was chosen.
                        if (!TextUtils.equals(sourceStation.getStationName(), fromStationInput.getText().toString())) {
                            Toast.makeText(this, "" + getResources().getString(R.string.plsselpropersourcestation), Toast.LENGTH_SHORT).show();
                        } else {
                            if (destinationStation == null || TextUtils.isEmpty(toStationInput.getText().toString())) {
                                Toast.makeText(this, "" + getResources().getString(R.string.plsselyourdestinationstation), Toast.LENGTH_SHORT).show();
                            } else {
                                if (!TextUtils.equals(destinationStation.getStationName(), toStationInput.getText().toString())) {
                                    Toast.makeText(this, "" + getResources().getString(R.string.plsselproperdestinationstation), Toast.LENGTH_SHORT).show();
                                } else {
                                    fromStationId = sourceStation.getStationId();
                                    toStationId = destinationStation.getStationId();
                                    fetchRouteDetails();
                                }
                            }
                        }
                    }
                }
                break;

            // Student search. It runs the same check chain on the student inputs but sends its own
            // request with ticket category 29 and studentPassFrequencyId, through
            // ApiClient.requestJsonObject to RouteInfoCallback. It does not touch fromStationId,
            // toStationId or routeList.
            case R.id.b_DigitalPassDetailsNewActivity_StudentSearchRoute:
                if (!validateAadhar())
                    return;

                if (studentPassFrequencyId == 0) {
                    Toast.makeText(this, "" + getResources().getString(R.string.selectpasstype), Toast.LENGTH_SHORT).show();
                } else {
                    if (sourceStation == null || TextUtils.isEmpty(studentFromInput.getText().toString())) {
                        Toast.makeText(this, "" + getResources().getString(R.string.plsselyoursourcestation), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!TextUtils.equals(sourceStation.getStationName(), studentFromInput.getText().toString())) {
                            Toast.makeText(this, "" + getResources().getString(R.string.plsselpropersourcestation), Toast.LENGTH_SHORT).show();
                        } else {
                            if (destinationStation == null || TextUtils.isEmpty(studentToInput.getText().toString())) {
                                Toast.makeText(this, "" + getResources().getString(R.string.plsselyourdestinationstation), Toast.LENGTH_SHORT).show();
                            } else {
                                if (!TextUtils.equals(destinationStation.getStationName(), studentToInput.getText().toString())) {
                                    Toast.makeText(this, "" + getResources().getString(R.string.plsselproperdestinationstation), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The ids are turned into strings and then parsed back to int,
                                    // so a non-numeric station id throws NumberFormatException
                                    // here.
                                    String fromId = "" + sourceStation.getStationId();
                                    String toId = "" + destinationStation.getStationId();

                                    int fromIdInt = Integer.parseInt(fromId);
                                    int toIdInt = Integer.parseInt(toId);

                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("lan", com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage());
                                        jsonObject.put("sourceId", fromIdInt);
                                        jsonObject.put("destinationId", toIdInt);
                                        jsonObject.put("passMediaId", 3);
                                        jsonObject.put("serviceTypeId", 1);
                                        jsonObject.put("hhTicketCategoryID", 29);
                                        jsonObject.put("passFrequencyID", studentPassFrequencyId);
                                        jsonObject.put("passTypeId", passTypeId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String RouteInfoUrl = ApiConstants.ROUTE_DETAILS_URL;
                                    ApiClient apiClient = new ApiClient(DigitalPassDetailsNewActivity.this);
                                    apiClient.requestJsonObject(1, jsonObject, "GetRouteDetailsForPass_v1",
                                            RouteInfoUrl, new RouteInfoCallback(this));
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.b_DigitalPassDetailsNewActivity_PayBtn:
                // What a tap does depends on payButton's current label; see handlePayClick.
                handlePayClick();

                break;
            case R.id.tv_DigitalPassDetailsNewActivity_MagicalPassActivateDateBtn:
                // Each date label opens DateSelectDialog with its own callback class, and the
                // number passed differs per label (5, 5, 1 and 4 below).
                new DateSelectDialog(DigitalPassDetailsNewActivity.this, "", 5, new DateSelectionDialogCallback(this)).show();
                break;
            case R.id.tv_DigitalPassDetailsNewActivity_RoutePassActivateBtn:
                new DateSelectDialog(DigitalPassDetailsNewActivity.this, "", 5, new DatePickerDialogListener(this)).show();
                break;

            case R.id.b_DigitalPassDetailsNewActivity_RoutePassPayBtn:
                // The progress dialog is shown before branching, and the chosen submit method is
                // responsible for dismissing it.
                AppUtils.showProgressDialog(DigitalPassDetailsNewActivity.this);
                // A direct route goes through submitRoutePassRequest, which sends one combined
                // detail priced from the cheapest halt. A picked indirect route goes through
                // purchaseRoutePass, which sends one detail per halt.
                if(singleHaltRoute) {
                    submitRoutePassRequest();
                }else{
                    purchaseRoutePass();
                }
                break;
            case R.id.tv_DigitalPassDetailsNewActivity_StudentPassActivateBtn:
                new DateSelectDialog(DigitalPassDetailsNewActivity.this, "", 1, new DatePickerCallback(this)).show();
                break;
            case R.id.b_DigitalPassDetailsNewActivity_StudentPayBtn:
                AppUtils.showProgressDialog(DigitalPassDetailsNewActivity.this);
                // Same split for student passes, chosen by singleHaltStudentRoute.
                if(singleHaltStudentRoute){
                    submitStudentPassOnly();
                }else{
                    submitStudentPassWithDocs();
                }

                break;
            case R.id.tv_DigitalPassDetailsNewActivity_TermsConditionBtn:
                // Terms dialog: full width, content height, centered, with a 0.7 dim behind it.
                // Assigning wlp.flags replaces all existing window flags with FLAG_DIM_BEHIND
                // alone.
                final Dialog dialog1 = new Dialog(this);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.dialog_apply_mopass_online);
                Window window1 = dialog1.getWindow();
                window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                window1.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams wlp = window1.getAttributes();
                wlp.dimAmount = 0.7f;
                wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                dialog1.getWindow().setAttributes(wlp);
                Button btnOk = (Button) dialog1.findViewById(R.id.dialog_btnOk);
                btnOk.setOnClickListener(new DismissClickListener(this,dialog1));
                dialog1.show();
                break;
            case R.id.tv_StudentPassBenafideValidFromDateBtn:
                // Converts the stored dd/MM/yyyy text to dd-MM-yyyy for the dialog's preselected
                // date, and falls back to "" when the conversion yields nothing.
                String validFromDate = DateUtils.reformatDate("dd/MM/yyyy", "dd-MM-yyyy", bonafideValidFromDateText);
                if (TextUtils.isEmpty(validFromDate)) {
                    validFromDate = "";
                }
                new DateSelectDialog(DigitalPassDetailsNewActivity.this, validFromDate, 4, new DateDialogCallback(this)).show();
                break;

            case R.id.tv_StudentPassBenafideSupportingDocBtn:
                // On Android 13 and later the picker opens only if READ_MEDIA_IMAGES is already
                // granted when hasMediaPermission is checked, right after the permission request
                // is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestMediaPermission();
                    if (hasMediaPermission()) {
                        pickTarget = pickTargetBonafide;
                        // pickTarget is set before the dialog opens, so the picker result is filed
                        // as the bonafide document.
                        new FilePickerDialog(this, 3, new AttachmentDialogCallback(this)).show();
                    }
                }else {
                    // Below Android 13 the runtime permissions are checked with PermissionUtils.
                    // If any is missing they are requested with request code 2 (code 3 for the
                    // selfie), and the user has to tap again afterwards.
                    if (PermissionUtils.hasSelfPermissions(this, PermissionRequests.BONAFIDE_PERMISSIONS)) {
                        pickTarget = pickTargetBonafide;
                        new FilePickerDialog(this, 3, new ChoiceDialogCallback(this)).show();
                    } else {
                        ActivityCompat.requestPermissions(DigitalPassDetailsNewActivity.this, PermissionRequests.BONAFIDE_PERMISSIONS, 2);
                    }
                }
                break;

            case R.id.tv_StudentPassSelfieSupportingDocBtn:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestMediaPermission();
                    if (hasMediaPermission()) {
                        pickTarget = pickTargetSelfie;
                        // On Android 13 and later the selfie comes from the system image picker
                        // under request code 256. The TIRAMISU branch of onActivityResult then
                        // stores the path in the profile, selfie and bonafide lists together.
                        Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent2, 256);
                    }
                }else {
                    if (PermissionUtils.hasSelfPermissions(this, PermissionRequests.SELFIE_PERMISSIONS)) {
                        pickTarget = pickTargetSelfie;
                        // Below Android 13 the in-app ImagePickActivity is used, with the same
                        // request code 256.
                        openImagePicker();
                    } else {
                        ActivityCompat.requestPermissions(DigitalPassDetailsNewActivity.this, PermissionRequests.SELFIE_PERMISSIONS, 3);
                    }
                }
                break;
        }
    }

    /**
     * Fails on an empty field or on fewer than 12 characters, showing a toast in each case. Longer
     * or non-digit input passes here, for example "1234567890123" (13 characters). handlePayClick
     * applies a stricter exactly-12-digits rule for the magical pass.
     */
    public final boolean validateAadhar() {
        String adharNo = adharInput.getText().toString();
        if (TextUtils.isEmpty(adharNo)) {
            Toast.makeText(this, "" + getResources().getString(R.string.enteradharcardno), Toast.LENGTH_SHORT).show();
            return false;
        } else if (adharNo.length() < 12) {
            Toast.makeText(this, "" + getResources().getString(R.string.notvalidahdar), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Route-pass submit for a direct route. After validation it collects the first fare-details
     * entry of every halt on the selected routes, copies the entry with the lowest journey fare,
     * joins all their route IDs with commas, and posts the form. On success it opens PayU
     * checkout.
     */
    public final void submitRoutePassRequest() {
        productInfo = "RoutePass";

        if (!validateAadhar()) {
            // Only the Aadhar failure and the missing-image failure dismiss the progress dialog
            // here. The other checks only show a toast and return.
            AppUtils.dismissDialog();
            return;
        }

        if (routePassFrequencyId == 0) {
            Toast.makeText(this, "" + getResources().getString(R.string.selectpasstype), Toast.LENGTH_SHORT).show();
            return;
        }

        if (sourceStation == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.plsselyoursourcestation), Toast.LENGTH_SHORT).show();
            return;
        }

        if (destinationStation == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.plsselyourdestinationstation), Toast.LENGTH_SHORT).show();
            return;
        }

        // This path requires a captured profile image. purchaseRoutePass has no such check.
        if (profileImageFiles == null || profileImageFiles.size() == 0) {
            ToastUtil.showToast(this, "Please capture user image");
            AppUtils.dismissDialog();
            return;
        }

        ArrayList<RouteInfoDataModal> selectedRouteInfoData = new ArrayList<>();
        if (routeList != null && routeList.size() > 0) {
            for (int i = 0; i < routeList.size(); i++) {
                if (routeList.get(i).isSelected()) {
                    selectedRouteInfoData.add(routeList.get(i));
                }
            }

            if (selectedRouteInfoData.size() == 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.routes_not_founds_on_selected_stations), Toast.LENGTH_SHORT).show();
                return;
            }

            // fareAmount must be positive, so an empty or zero fare from updateRouteFare stops the
            // submit here.
            if (fareAmount <= 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.pass_fare_not_found), Toast.LENGTH_SHORT).show();
                return;
            }

            // Defaults to "" when neither radio is checked. Female wins if both report checked.
            String gender = maleRadio.isChecked() ? "Male" : "";
            gender = femaleRadio.isChecked() ? "Female" : gender;
            // The button is greyed and made unclickable before sending. Only onFailure restores
            // it, and every HTTP response leaves it disabled.
            routePassPayButton.setClickable(false);
            routePassPayButton.setBackgroundColor(getResources().getColor(R.color.gray));
            Gson gson = new Gson();
            ArrayList<Integer> selectedHaltFareList = new ArrayList<>();
            ArrayList<HaltFareDetailsModal> tempHaltFareDetails = new ArrayList<>();
            for (int i = 0; i < selectedRouteInfoData.size(); i++) {
                ArrayList<HaltModal> haltModals = selectedRouteInfoData.get(i).getHaltList();
                if (haltModals != null && haltModals.size() > 0) {
                    for (int j = 0; j < haltModals.size(); j++) {
                        String amount = haltModals.get(j).getJourneyFare();
                        selectedHaltFareList.add(TextUtils.isEmpty(amount) ? 0 : Integer.valueOf(amount));
                        // Only element 0 of each halt's fare-details list is used, and every halt
                        // reached here must have a non-empty one.
                        tempHaltFareDetails.add(haltModals.get(j).getHaltFareDetailsModals().get(0));
                    }
                }
            }

            gson.toJson(tempHaltFareDetails);
            ArrayList<InsertHaltFareDetailsModal> tempHaltFareDetailsList = new ArrayList<>();
            if (selectedHaltFareList.size() > 0) {
                // indexOf returns the first match, so on a tie the earliest halt is copied. For
                // example, fares [4550, 3000] give the minimum 3000 at index 1, and the second
                // halt's details are copied.
                int minAmountIndex = selectedHaltFareList.indexOf(Collections.min(selectedHaltFareList));

                String strSelectedRouteIDList = "";
                for (int k = 0; k < tempHaltFareDetails.size(); k++) {
                    // Builds a list with a leading comma, for example ",11,12", and replaceFirst
                    // below removes it to give "11,12".
                    strSelectedRouteIDList = strSelectedRouteIDList + "," + tempHaltFareDetails.get(k).getStrSelectedRouteID();
                }

                HaltFareDetailsModal haltFareDetailsModal1 = tempHaltFareDetails.get(minAmountIndex);
                gson.toJson(haltFareDetailsModal1);

                InsertHaltFareDetailsModal haltFareDetailsModal = new InsertHaltFareDetailsModal();
                haltFareDetailsModal.setStrSelectedRouteID(strSelectedRouteIDList.replaceFirst(",", ""));
                haltFareDetailsModal.setIntFromStationID(haltFareDetailsModal1.getIntFromStationID());
                haltFareDetailsModal.setIntToStationID(haltFareDetailsModal1.getIntToStationID());
                haltFareDetailsModal.setStrDiscountUnit(haltFareDetailsModal1.getStrDiscountUnit());
                haltFareDetailsModal.setDecDiscount(haltFareDetailsModal1.getDecDiscount());

                // The cast applies to fareAmount before the multiplication, so a fare of 30.0
                // gives 3000 and 45.9 would give 4500.
                int totalAmount = (int) fareAmount * 100;

                haltFareDetailsModal.setIntTotalAmount(totalAmount);
                haltFareDetailsModal.setIntMaxCreditJourny(haltFareDetailsModal1.getIntMaxCreditJourny());
                haltFareDetailsModal.setIntMaxTripsPerDay(haltFareDetailsModal1.getIntMaxTripsPerDay());
                haltFareDetailsModal.setbUnlimitedTravel(haltFareDetailsModal1.isbUnlimitedTravel());

                haltFareDetailsModal.setIntFareComponentId(haltFareDetailsModal1.getIntFareComponentId());
                haltFareDetailsModal.setDecTaxValue(haltFareDetailsModal1.getDecTaxValue());
                haltFareDetailsModal.setDecTotalAppliedTaxAmount(haltFareDetailsModal1.getDecTotalAppliedTaxAmount());
                haltFareDetailsModal.setDecAdjustmentAmount(haltFareDetailsModal1.getDecAdjustmentAmount());
                haltFareDetailsModal.setIntMathOperationId(haltFareDetailsModal1.getIntMathOperationId());
                haltFareDetailsModal.setIntPassFareComponentID(haltFareDetailsModal1.getIntPassFareComponentID());
                haltFareDetailsModal.setStrTaxCalculateIn(haltFareDetailsModal1.getStrTaxCalculateIn());

                haltFareDetailsModal.setIntPassFrequencyConfigurationID(haltFareDetailsModal1.getIntPassFrequencyConfigurationID());
                haltFareDetailsModal.setIntPassConfigID(haltFareDetailsModal1.getIntPassConfigID());
                // The amount hash is AppUtils.base64Sha256 over the integer total's digits
                // followed by the same constant suffix used for PassHash.
                haltFareDetailsModal.setAmountHash(AppUtils.base64Sha256(totalAmount + "YOUR_HASH_SALT"));
                tempHaltFareDetailsList.add(haltFareDetailsModal);
            }

            String userName = PrefsHelper.getInstance(this).getString("USER_FIRSTNAME", "");
            userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MIDDELNAME", "");
            userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_LASTNAME", "");
            String email = PrefsHelper.getInstance(this).getString("USER_EMAIL", "");
            String phoneNo = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MOBILE_NO", "");
            String passUserId = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_ID", "");

            InsertRoutePassModal insertRoutePassModal = new InsertRoutePassModal();

            // The activation date is reformatted from dd-MM-yyyy to yyyy-MM-dd HH:mm:ss, and the
            // expiry is that date plus routePassDurationDays via AppUtils.addDaysToDate.
            String dtePassActivation = DateUtils.reformatDateOrEmpty(routePassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
            String dtePassExpiry = AppUtils.addDaysToDate(routePassActivationDate, routePassDurationDays);

            insertRoutePassModal.setDtePassActivationDate(dtePassActivation);
            insertRoutePassModal.setDtePassExpiryDate(dtePassExpiry);
            insertRoutePassModal.setProductinfo(productInfo);
            insertRoutePassModal.setFirstname(userName);
            insertRoutePassModal.setEmail(email);
            insertRoutePassModal.setPhone(phoneNo);
            // USER_ID must be stored as a number, because Integer.valueOf throws on "" or on
            // non-numeric text.
            insertRoutePassModal.setIntPassUserID(Integer.valueOf(passUserId));
            insertRoutePassModal.setPaymentModeId(10);
            insertRoutePassModal.setIntLocationTypeID(7);
            insertRoutePassModal.setIntHHTicketCategoryID(1);
            insertRoutePassModal.setIntFrequencyID(routePassFrequencyId);
            insertRoutePassModal.setIntPassTypeID(passTypeId);
            insertRoutePassModal.setIntServiceTypeID(1);
            insertRoutePassModal.setIntPassMediaID(3);
            insertRoutePassModal.setUdf1(null);
            insertRoutePassModal.setUdf2(null);
            insertRoutePassModal.setUdf3(null);
            insertRoutePassModal.setUdf4(null);
            insertRoutePassModal.setUdf5(null);

            // PassHash is computed from the reformatted activation date plus the constant suffix.
            // The same value is sent in the PassHash form part, so both must be built from the
            // same activation date.
            String PassActiovationDateForHash = DateUtils.reformatDateOrEmpty(routePassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
            String PassHash = PassActiovationDateForHash + "YOUR_HASH_SALT";
            String passHash = AppUtils.base64Sha256(PassHash);

            insertRoutePassModal.setPassHash(passHash);
            insertRoutePassModal.setPassDetails(tempHaltFareDetailsList);

            gson.toJson(insertRoutePassModal);

            // Multipart FORM body. The profile image is attached as strProfileImg only when its
            // file still exists on disk, and otherwise the form is sent without it.
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);

            String jsonPassDetails = gson.toJson(tempHaltFareDetailsList);
            if (profileImageFiles.size() > 0) {
                File imageFile = new File(profileImageFiles.get(0));
                if (imageFile.exists()) {
                    okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse(getMimeType(imageFile.getAbsolutePath()));
                    builder.addFormDataPart("strProfileImg", imageFile.getName(),
                            okhttp3.RequestBody.create(imageFile, MEDIA_TYPE));
                }
            }


            builder.addFormDataPart("dtePassActivationDate", DateUtils.reformatDateOrEmpty(routePassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss"));
            builder.addFormDataPart("dtePassExpiryDate", AppUtils.addDaysToDate(routePassActivationDate, routePassDurationDays));
            builder.addFormDataPart("productinfo", productInfo);
            builder.addFormDataPart("firstname", userName);
            builder.addFormDataPart("email", email);
            builder.addFormDataPart("phone", phoneNo);
            builder.addFormDataPart("intPassUserID", passUserId);
            builder.addFormDataPart("PaymentModeId", "10");
            builder.addFormDataPart("intLocationTypeID", "7");
            builder.addFormDataPart("intHHTicketCategoryID", "1");
            builder.addFormDataPart("intFrequencyID", "" + routePassFrequencyId);
            builder.addFormDataPart("intPassTypeID", "" + passTypeId);
            builder.addFormDataPart("intServiceTypeID", "1");
            builder.addFormDataPart("intPassMediaID", "3");
            // The form sends empty strings for udf1 to udf5, while the InsertRoutePassModal above
            // sets them to null.
            builder.addFormDataPart("udf1", "");
            builder.addFormDataPart("udf2", "");
            builder.addFormDataPart("udf3", "");
            builder.addFormDataPart("udf4", "");
            builder.addFormDataPart("udf5", "");
            builder.addFormDataPart("PassHash", passHash);
            builder.addFormDataPart("gender", gender);
            builder.addFormDataPart("aadharno", adharInput.getText().toString());
            // jsonPassDetails holds the single combined detail built above as a JSON array.
            builder.addFormDataPart("jsonPassDetails", jsonPassDetails);

            okhttp3.MultipartBody requestBody = builder.build();

            okhttp3.Request.Builder request = new okhttp3.Request.Builder();
            request.url(ApiConstants.PURCHASE_PASS_URL);
            request.method("POST", requestBody);

            // The stored Auth token is sent as a Bearer header. A missing token falls back to the
            // preference default string.
            String authinticationKey = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("Auth", "ifTokenIsEmpty");
            authinticationKey = "Bearer " + authinticationKey;
            request.header("Authorization", authinticationKey);

            okhttp3.Request request2 = request.build();
            // A new OkHttpClient is built for every submit, with 5-minute connect, write and read
            // timeouts.
            okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();

            okHttpClient.connectTimeout(5, TimeUnit.MINUTES);
            okHttpClient.writeTimeout(5, TimeUnit.MINUTES);
            okHttpClient.readTimeout(5, TimeUnit.MINUTES);


            okhttp3.Call call = okHttpClient.build().newCall(request2);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                    // OkHttp calls onResponse on a background thread. The body can be read only
                    // once, so it is read here and the UI work is posted with runOnUiThread.
                    final String myResponse = response.body().string();
                    Log.e("onResponse: Success", myResponse);
                    System.out.println("onResponse: Success Sync : " + myResponse + " - " + response.code());
                    DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            routePassPayButton.setClickable(false);
                            routePassPayButton.setBackgroundColor(getResources().getColor(R.color.gray));
                            AppUtils.dismissDialog();
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // HTTP 200 is parsed as InsertPurchasePassResponseModal. When
                            // issuccess is true and pass details exist, the return URL and order
                            // number are stored and checkout opens. When issuccess is false the
                            // server's exception text is shown.
                            if (response.code() == 200) {
                                Gson gson = new Gson();

                                InsertPurchasePassResponseModal purchasePassResponseModal = gson.fromJson(String.valueOf(myResponse), InsertPurchasePassResponseModal.class);
                                boolean status = purchasePassResponseModal.isIssuccess();
                                String errorMessage = purchasePassResponseModal.getException();
                                if (status) {
                                    PassHashDetails passHashDetails = purchasePassResponseModal.getData();
                                    ArrayList<PassDetailsModal> passDetailsModals = passHashDetails.getPassDetails();

                                    if (passDetailsModals != null) {
                                        payuReturnUrl = passHashDetails.getStrFURL();
                                        // Only the first pass detail's payment order number is
                                        // used as the PayU transaction id.
                                        paymentTransactionId = passDetailsModals.get(0).getPaymentOrderNo();

                                        // If a checkout was launched less than 1000 ms ago,
                                        // nothing is done, so two quick responses cannot open two
                                        // checkouts.
                                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                                            return;
                                        }

                                        lastClickTime = SystemClock.elapsedRealtime();
                                        // buildPayUParams reads fareAmount, productInfo,
                                        // paymentTransactionId and payuReturnUrl, so all of them
                                        // must be set before this call.
                                        launchPayUCheckout(buildPayUParams());
                                    }

                                } else {
                                    Toast.makeText(DigitalPassDetailsNewActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            } else if (response.code() == 401) {
                                // A 401 starts reauthenticate with tag 5. A 400 shows the body's
                                // "exception" field, and any other code shows a generic message.
                                reauthenticate(DigitalPassDetailsNewActivity.this,5);
                            } else if (response.code() == 400) {
                                try {
                                    JSONObject jObjError = new JSONObject(myResponse);
                                    String msgs = jObjError.get("exception").toString();
                                    ToastUtil.showToast(DigitalPassDetailsNewActivity.this, msgs);
                                } catch (Exception e) {
                                    System.out.println("Error => " + e.getMessage());
                                }
                            } else {
                                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.some_proble_try_again), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    e.printStackTrace();
                    Log.e("onResponse: Faill", "" + e.getMessage());
                    DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            routePassPayButton.setClickable(true);
                            routePassPayButton.setBackgroundResource(R.drawable.rounded_corner_blue);
                            AppUtils.dismissDialog();
                        }
                    });
                }
            });
        } else {
            Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.routes_not_founds_on_selected_stations), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Route-pass submit for a picked indirect route. It sends one pass detail per halt of the
     * selected route, each copied from that halt's first fare-details entry and each carrying the
     * same total amount and amount hash. For example, one route with two halts and a fare of 45
     * gives two details, each with intTotalAmount 4500.
     */
    public final void purchaseRoutePass() {
        productInfo = "RoutePass";

        if (!validateAadhar()) {
            // As in submitRoutePassRequest, only the Aadhar failure dismisses the progress dialog;
            // the later checks only toast and return.
            AppUtils.dismissDialog();
            return;
        }

        if (routePassFrequencyId == 0) {
            Toast.makeText(this, "" + getResources().getString(R.string.selectpasstype), Toast.LENGTH_SHORT).show();
            return;
        }

        if (sourceStation == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.plsselyoursourcestation), Toast.LENGTH_SHORT).show();
            return;
        }

        if (destinationStation == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.plsselyourdestinationstation), Toast.LENGTH_SHORT).show();
            return;
        }



        ArrayList<RouteInfoDataModal> selectedRouteInfoData = new ArrayList<>();
        if (routeList != null && routeList.size() > 0) {
            for (int i = 0; i < routeList.size(); i++) {
                if (routeList.get(i).isSelected()) {
                    selectedRouteInfoData.add(routeList.get(i));
                }
            }

            if (selectedRouteInfoData.size() == 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.routes_not_founds_on_selected_stations), Toast.LENGTH_SHORT).show();
                return;
            }

            if (fareAmount <= 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.pass_fare_not_found), Toast.LENGTH_SHORT).show();
                return;
            }

            routePassPayButton.setClickable(false);
            routePassPayButton.setBackgroundColor(getResources().getColor(R.color.gray));
            Gson gson = new Gson();
            String jsonInString = gson.toJson(selectedRouteInfoData);
            System.out.println("jsonInString selectedRouteInfoData : " + jsonInString);
            ArrayList<InsertHaltFareDetailsModal> tempHaltFareDetails = new ArrayList<>();
            for (int i = 0; i < selectedRouteInfoData.size(); i++) {
                ArrayList<HaltModal> haltModals = selectedRouteInfoData.get(i).getHaltList();
                if (haltModals != null && haltModals.size() > 0) {
                    for (int j = 0; j < haltModals.size(); j++) {
                        InsertHaltFareDetailsModal haltFareDetailsModal = new InsertHaltFareDetailsModal();
                        haltFareDetailsModal.setStrSelectedRouteID(haltModals.get(j).getHaltFareDetailsModals().get(0).getStrSelectedRouteID());
                        haltFareDetailsModal.setIntFromStationID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntFromStationID());
                        haltFareDetailsModal.setIntToStationID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntToStationID());
                        haltFareDetailsModal.setStrDiscountUnit(haltModals.get(j).getHaltFareDetailsModals().get(0).getStrDiscountUnit());
                        haltFareDetailsModal.setDecDiscount(haltModals.get(j).getHaltFareDetailsModals().get(0).getDecDiscount());

                        // Computed the same way for every halt, so all details share one total and
                        // one hash.
                        int totalAmounts = (int) fareAmount * 100;

                        haltFareDetailsModal.setIntTotalAmount(totalAmounts);
                        haltFareDetailsModal.setIntMaxCreditJourny(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntMaxCreditJourny());
                        haltFareDetailsModal.setIntMaxTripsPerDay(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntMaxTripsPerDay());
                        haltFareDetailsModal.setbUnlimitedTravel(haltModals.get(j).getHaltFareDetailsModals().get(0).isbUnlimitedTravel());

                        haltFareDetailsModal.setIntFareComponentId(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntFareComponentId());
                        haltFareDetailsModal.setDecTaxValue(haltModals.get(j).getHaltFareDetailsModals().get(0).getDecTaxValue());
                        haltFareDetailsModal.setDecTotalAppliedTaxAmount(haltModals.get(j).getHaltFareDetailsModals().get(0).getDecTotalAppliedTaxAmount());
                        haltFareDetailsModal.setDecAdjustmentAmount(haltModals.get(j).getHaltFareDetailsModals().get(0).getDecAdjustmentAmount());
                        haltFareDetailsModal.setIntMathOperationId(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntMathOperationId());
                        haltFareDetailsModal.setIntPassFareComponentID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntPassFareComponentID());
                        haltFareDetailsModal.setStrTaxCalculateIn(haltModals.get(j).getHaltFareDetailsModals().get(0).getStrTaxCalculateIn());

                        haltFareDetailsModal.setIntPassFrequencyConfigurationID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntPassFrequencyConfigurationID());
                        haltFareDetailsModal.setIntPassConfigID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntPassConfigID());
                        String HaltFareDetails = totalAmounts + "YOUR_HASH_SALT";
                        String AmountHash = AppUtils.base64Sha256(HaltFareDetails);
                        System.out.println("totalAmount : " + totalAmounts + " AmountHash : " + AmountHash);
                        haltFareDetailsModal.setAmountHash(AmountHash);
                        tempHaltFareDetails.add(haltFareDetailsModal);
                    }
                }
            }

            System.out.println("selectedRouteInfoData Size : " + selectedRouteInfoData.size() + " tempHaltFareDetails : " + tempHaltFareDetails.size());

            String userName = PrefsHelper.getInstance(this).getString("USER_FIRSTNAME", "");
            userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MIDDELNAME", "");
            userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_LASTNAME", "");
            String email = PrefsHelper.getInstance(this).getString("USER_EMAIL", "");
            String phoneNo = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MOBILE_NO", "");
            String passUserId = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_ID", "");

            InsertRoutePassModal insertRoutePassModal = new InsertRoutePassModal();

            String dtePassActivation = DateUtils.reformatDateOrEmpty(routePassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
            String dtePassExpiry = AppUtils.addDaysToDate(routePassActivationDate, routePassDurationDays);

            insertRoutePassModal.setDtePassActivationDate(dtePassActivation);
            insertRoutePassModal.setDtePassExpiryDate(dtePassExpiry);
            insertRoutePassModal.setProductinfo("RoutePass");
            insertRoutePassModal.setFirstname(userName);
            insertRoutePassModal.setEmail(email);
            insertRoutePassModal.setPhone(phoneNo);
            insertRoutePassModal.setIntPassUserID(Integer.valueOf(passUserId));
            insertRoutePassModal.setPaymentModeId(10);
            insertRoutePassModal.setIntLocationTypeID(7);
            insertRoutePassModal.setIntHHTicketCategoryID(1);
            insertRoutePassModal.setIntFrequencyID(routePassFrequencyId);
            insertRoutePassModal.setIntPassTypeID(passTypeId);
            insertRoutePassModal.setIntServiceTypeID(1);
            insertRoutePassModal.setIntPassMediaID(3);
            insertRoutePassModal.setUdf1(null);
            insertRoutePassModal.setUdf2(null);
            insertRoutePassModal.setUdf3(null);
            insertRoutePassModal.setUdf4(null);
            insertRoutePassModal.setUdf5(null);

            String PassActiovationDateForHash = DateUtils.reformatDateOrEmpty(routePassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
            String PassHash = PassActiovationDateForHash + "YOUR_HASH_SALT";
            String passHash = AppUtils.base64Sha256(PassHash);
            System.out.println("dtePassActivation : " + PassActiovationDateForHash + " PassHash : " + passHash);

            insertRoutePassModal.setPassHash(passHash);
            insertRoutePassModal.setPassDetails(tempHaltFareDetails);

            String jsonInputString = gson.toJson(insertRoutePassModal);

            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);

            String jsonPassDetails = gson.toJson(tempHaltFareDetails);
            if (profileImageFiles.size() > 0) {
                File imageFile = new File(profileImageFiles.get(0));
                if (imageFile.exists()) {
                    okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse(getMimeType(imageFile.getAbsolutePath()));
                    builder.addFormDataPart("strProfileImg", imageFile.getName(),
                            okhttp3.RequestBody.create(imageFile, MEDIA_TYPE));
                }
            }

            // Same gender rule as the other submits: "" when neither radio is checked.
            String gender = maleRadio.isChecked() ? "Male" : "";
            gender = femaleRadio.isChecked() ? "Female" : gender;

            builder.addFormDataPart("dtePassActivationDate", DateUtils.reformatDateOrEmpty(routePassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss"));
            builder.addFormDataPart("dtePassExpiryDate", AppUtils.addDaysToDate(routePassActivationDate, routePassDurationDays));
            builder.addFormDataPart("productinfo", "RoutePass");
            builder.addFormDataPart("firstname", userName);
            builder.addFormDataPart("email", email);
            builder.addFormDataPart("phone", phoneNo);
            builder.addFormDataPart("intPassUserID", passUserId);
            builder.addFormDataPart("PaymentModeId", "10");
            builder.addFormDataPart("intLocationTypeID", "7");
            builder.addFormDataPart("intHHTicketCategoryID", "1");
            builder.addFormDataPart("intFrequencyID", "" + routePassFrequencyId);
            builder.addFormDataPart("intPassTypeID", "" + passTypeId);
            builder.addFormDataPart("intServiceTypeID", "1");
            builder.addFormDataPart("intPassMediaID", "3");
            builder.addFormDataPart("udf1", "");
            builder.addFormDataPart("udf2", "");
            builder.addFormDataPart("udf3", "");
            builder.addFormDataPart("udf4", "");
            builder.addFormDataPart("udf5", "");
            builder.addFormDataPart("gender", gender);
            builder.addFormDataPart("aadharno", adharInput.getText().toString());
            builder.addFormDataPart("PassHash", passHash);
            builder.addFormDataPart("jsonPassDetails", jsonPassDetails);

            okhttp3.MultipartBody requestBody = builder.build();

            okhttp3.Request.Builder request = new okhttp3.Request.Builder();
            request.url(ApiConstants.PURCHASE_PASS_URL);
            request.method("POST", requestBody);

            String authinticationKey = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("Auth", "ifTokenIsEmpty");
            authinticationKey = "Bearer " + authinticationKey;
            request.header("Authorization", authinticationKey);

            okhttp3.Request request2 = request.build();
            okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();

            okHttpClient.connectTimeout(5, TimeUnit.MINUTES);
            okHttpClient.writeTimeout(5, TimeUnit.MINUTES);
            okHttpClient.readTimeout(5, TimeUnit.MINUTES);


            okhttp3.Call call = okHttpClient.build().newCall(request2);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                    final String myResponse = response.body().string();
                    Log.e("onResponse: Success", myResponse);
                    System.out.println("onResponse: Success Sync : " + myResponse + " - " + response.code());
                    DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            routePassPayButton.setClickable(false);
                            routePassPayButton.setBackgroundColor(getResources().getColor(R.color.gray));
                            AppUtils.dismissDialog();
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            if (response.code() == 200) {
                                Gson gson = new Gson();

                                InsertPurchasePassResponseModal purchasePassResponseModal = gson.fromJson(String.valueOf(myResponse), InsertPurchasePassResponseModal.class);
                                // The row count is read only for logging.
                                int responseCode = purchasePassResponseModal.getRowcount();
                                boolean status = purchasePassResponseModal.isIssuccess();
                                String errorMessage = purchasePassResponseModal.getException();
                                if (status) {
                                    PassHashDetails passHashDetails = purchasePassResponseModal.getData();
                                    ArrayList<PassDetailsModal> passDetailsModals = passHashDetails.getPassDetails();

                                    if (passDetailsModals != null) {
                                        String transactionId = passDetailsModals.get(0).getPassReferenceNo();
                                        System.out.println("TransactionID : " + transactionId + " responseCode : " + responseCode);

                                        payuReturnUrl = passHashDetails.getStrFURL();
                                        paymentTransactionId = passDetailsModals.get(0).getPaymentOrderNo();

                                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                                            return;
                                        }

                                        lastClickTime = SystemClock.elapsedRealtime();
                                        launchPayUCheckout(buildPayUParams());
                                    }

                                } else {
                                    Toast.makeText(DigitalPassDetailsNewActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            } else if (response.code() == 401) {
                                // A 401 here starts reauthenticate with tag 6, which keeps it
                                // apart from the direct-route path's tag 5.
                                reauthenticate(DigitalPassDetailsNewActivity.this,6);
                            } else if (response.code() == 400) {
                                try {
                                    JSONObject jObjError = new JSONObject(myResponse);
                                    String msgs = jObjError.get("exception").toString();
                                    ToastUtil.showToast(DigitalPassDetailsNewActivity.this, msgs);
                                } catch (Exception e) {
                                    System.out.println("Error => " + e.getMessage());
                                }
                            } else {
                                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.some_proble_try_again), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    e.printStackTrace();
                    Log.e("onResponse: Faill", "" + e.getMessage());
                    DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.dismissDialog();
                            routePassPayButton.setClickable(true);
                            routePassPayButton.setBackgroundResource(R.drawable.rounded_corner_blue);
                        }
                    });
                }
            });
        } else {
            Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.routes_not_founds_on_selected_stations), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Student-pass submit for a picked indirect route. It validates the dates, documents and
     * terms, then sends one detail per halt together with the bonafide document and the selfie. On
     * success it shows the server message and finishes without opening checkout.
     */
    public final void submitStudentPassWithDocs() {
        productInfo = "StudentPass";

        if (!validateAadhar()) {
            AppUtils.dismissDialog();
            return;
        }

        if (studentPassFrequencyId == 0) {
            // This path shows the select_routes message for a missing pass type, while
            // submitStudentPassOnly shows selectpasstype.
            Toast.makeText(this, "" + getResources().getString(R.string.select_routes), Toast.LENGTH_SHORT).show();
            return;
        }

        if (sourceStation == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.plsselyoursourcestation), Toast.LENGTH_SHORT).show();
            return;
        }

        if (destinationStation == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.plsselyourdestinationstation), Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<RouteInfoDataModal> selectedRouteInfoData = new ArrayList<>();
        if (studentRouteList2 != null && studentRouteList2.size() > 0) {
            for (int i = 0; i < studentRouteList2.size(); i++) {
                if (studentRouteList2.get(i).isSelected()) {
                    selectedRouteInfoData.add(studentRouteList2.get(i));
                }
            }

            if (selectedRouteInfoData.size() == 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.routes_not_founds_on_selected_stations), Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(bonafideValidFromDateValue)) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.bonafide_valid_from_date), Toast.LENGTH_SHORT).show();
                return;
            }

            // The earlier size checks guarantee both document lists are non-empty by the time the
            // files are wrapped below, so the File objects there are always set.
            if (bonafideFiles.size() == 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.select_bonafide_doc), Toast.LENGTH_SHORT).show();
                return;
            }

            if (selfieFiles.size() == 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.select_user_image), Toast.LENGTH_SHORT).show();
                return;
            }

            if (fareAmount <= 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.pass_fare_not_found), Toast.LENGTH_SHORT).show();
                return;
            }

            // The terms checkbox is checked last, after every data field.
            if (!acceptTermsCheckBox.isChecked()) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.accept_terms_condition), Toast.LENGTH_SHORT).show();
                return;
            }

            ArrayList<InsertHaltFareDetailsModal> tempHaltFareDetails = new ArrayList<>();
            for (int i = 0; i < selectedRouteInfoData.size(); i++) {
                ArrayList<HaltModal> haltModals = selectedRouteInfoData.get(i).getHaltList();
                if (haltModals != null && haltModals.size() > 0) {
                    for (int j = 0; j < haltModals.size(); j++) {
                        InsertHaltFareDetailsModal haltFareDetailsModal = new InsertHaltFareDetailsModal();
                        haltFareDetailsModal.setStrSelectedRouteID(haltModals.get(j).getHaltFareDetailsModals().get(0).getStrSelectedRouteID());
                        haltFareDetailsModal.setIntFromStationID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntFromStationID());
                        haltFareDetailsModal.setIntToStationID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntToStationID());
                        haltFareDetailsModal.setStrDiscountUnit(haltModals.get(j).getHaltFareDetailsModals().get(0).getStrDiscountUnit());
                        haltFareDetailsModal.setDecDiscount(haltModals.get(j).getHaltFareDetailsModals().get(0).getDecDiscount());

                        int totalAmounts = (int) fareAmount * 100;

                        haltFareDetailsModal.setIntTotalAmount(totalAmounts);
                        haltFareDetailsModal.setIntMaxCreditJourny(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntMaxCreditJourny());
                        haltFareDetailsModal.setIntMaxTripsPerDay(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntMaxTripsPerDay());
                        haltFareDetailsModal.setbUnlimitedTravel(haltModals.get(j).getHaltFareDetailsModals().get(0).isbUnlimitedTravel());

                        haltFareDetailsModal.setIntFareComponentId(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntFareComponentId());
                        haltFareDetailsModal.setDecTaxValue(haltModals.get(j).getHaltFareDetailsModals().get(0).getDecTaxValue());
                        haltFareDetailsModal.setDecTotalAppliedTaxAmount(haltModals.get(j).getHaltFareDetailsModals().get(0).getDecTotalAppliedTaxAmount());
                        haltFareDetailsModal.setDecAdjustmentAmount(haltModals.get(j).getHaltFareDetailsModals().get(0).getDecAdjustmentAmount());
                        haltFareDetailsModal.setIntMathOperationId(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntMathOperationId());
                        haltFareDetailsModal.setIntPassFareComponentID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntPassFareComponentID());
                        haltFareDetailsModal.setStrTaxCalculateIn(haltModals.get(j).getHaltFareDetailsModals().get(0).getStrTaxCalculateIn());

                        haltFareDetailsModal.setIntPassFrequencyConfigurationID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntPassFrequencyConfigurationID());
                        haltFareDetailsModal.setIntPassConfigID(haltModals.get(j).getHaltFareDetailsModals().get(0).getIntPassConfigID());
                        // Here each halt's amount hash is computed from the server's
                        // intTotalAmount for that halt, while the intTotalAmount field above is
                        // fareAmount times 100.
                        String HaltFareDetails = haltModals.get(j).getHaltFareDetailsModals().get(0).getIntTotalAmount() + "YOUR_HASH_SALT";
                        String AmountHash = AppUtils.base64Sha256(HaltFareDetails);
                        System.out.println("totalAmount : " + haltModals.get(j).getHaltFareDetailsModals().get(0).getIntTotalAmount() + " AmountHash : " + AmountHash);
                        haltFareDetailsModal.setAmountHash(AmountHash);
                        tempHaltFareDetails.add(haltFareDetailsModal);
                    }
                }
            }

            String userName = PrefsHelper.getInstance(this).getString("USER_FIRSTNAME", "");
            userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MIDDELNAME", "");
            userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_LASTNAME", "");
            String email = PrefsHelper.getInstance(this).getString("USER_EMAIL", "");
            String phoneNo = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MOBILE_NO", "");
            String passUserId = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_ID", "");

            InsertRoutePassModal insertRoutePassModal = new InsertRoutePassModal();

            String dtePassActivation = DateUtils.reformatDateOrEmpty(studentPassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
            String dtePassExpiry = AppUtils.addDaysToDate(studentPassActivationDate, studentPassDurationDays);

            insertRoutePassModal.setDtePassActivationDate(dtePassActivation);
            insertRoutePassModal.setDtePassExpiryDate(dtePassExpiry);
            insertRoutePassModal.setProductinfo(productInfo);
            insertRoutePassModal.setFirstname(userName);
            insertRoutePassModal.setEmail(email);
            insertRoutePassModal.setPhone(phoneNo);
            insertRoutePassModal.setIntPassUserID(Integer.valueOf(passUserId));
            insertRoutePassModal.setPaymentModeId(10);
            insertRoutePassModal.setIntLocationTypeID(7);
            insertRoutePassModal.setIntHHTicketCategoryID(29);
            insertRoutePassModal.setIntFrequencyID(studentPassFrequencyId);
            insertRoutePassModal.setIntPassTypeID(passTypeId);
            insertRoutePassModal.setIntServiceTypeID(1);
            insertRoutePassModal.setIntPassMediaID(3);
            insertRoutePassModal.setUdf1(null);
            insertRoutePassModal.setUdf2(null);
            insertRoutePassModal.setUdf3(null);
            insertRoutePassModal.setUdf4(null);
            insertRoutePassModal.setUdf5(null);

            String PassActiovationDateForHash = DateUtils.reformatDateOrEmpty(studentPassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
            String PassHash = PassActiovationDateForHash + "YOUR_HASH_SALT";
            String passHash = AppUtils.base64Sha256(PassHash);
            System.out.println("dtePassActivation : " + PassActiovationDateForHash + " PassHash : " + passHash);


            insertRoutePassModal.setPassHash(passHash);
            insertRoutePassModal.setPassDetails(tempHaltFareDetails);

            Gson gson = new Gson();
            gson.toJson(insertRoutePassModal);

            String gender = maleRadio.isChecked() ? "Male" : "";
            gender = femaleRadio.isChecked() ? "Female" : gender;

            // multipart form carrying the bonafide document and the selfie
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);

            File bonafideFile = null, selfieFile = null;
            if (bonafideFiles.size() > 0) {
                bonafideFile = new File(bonafideFiles.get(0));
                System.out.println("BonafideDocFile : " + bonafideFile.getAbsolutePath());
            }

            // The bonafide file is attached as strBonafiedImg and the selfie as strProfileImg,
            // each only if its file exists. MIME types come from getMimeType.
            if (bonafideFile.exists()) {
                okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse(getMimeType(bonafideFile.getAbsolutePath()));
                builder.addFormDataPart("strBonafiedImg", bonafideFile.getName(),
                        okhttp3.RequestBody.create(bonafideFile, MEDIA_TYPE));
            }

            if (selfieFiles.size() > 0) {
                selfieFile = new File(selfieFiles.get(0));
            }

            if (selfieFile.exists()) {

                okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse(getMimeType(selfieFile.getAbsolutePath()));
                System.out.println("SelfieDocListFile : " + selfieFile.getAbsolutePath() + " MEDIA_TYPE : " + MEDIA_TYPE);
                builder.addFormDataPart("strProfileImg", selfieFile.getName(),
                        okhttp3.RequestBody.create(selfieFile, MEDIA_TYPE));
            }

            String jsonPassDetails = gson.toJson(tempHaltFareDetails);

            System.out.println("strBonafideValidFromDateForStudent : " + bonafideValidFromDateValue);
            builder.addFormDataPart("dtePassActivationDate", DateUtils.reformatDateOrEmpty(studentPassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss"));
            builder.addFormDataPart("dtePassExpiryDate", AppUtils.addDaysToDate(studentPassActivationDate, studentPassDurationDays));
            builder.addFormDataPart("productinfo", productInfo);
            builder.addFormDataPart("firstname", userName);
            builder.addFormDataPart("email", email);
            builder.addFormDataPart("phone", phoneNo);
            builder.addFormDataPart("intPassUserID", passUserId);
            builder.addFormDataPart("PaymentModeId", "10");
            builder.addFormDataPart("intLocationTypeID", "7");
            builder.addFormDataPart("intHHTicketCategoryID", "1");
            builder.addFormDataPart("intFrequencyID", "" + studentPassFrequencyId);
            builder.addFormDataPart("intPassTypeID", "" + passTypeId);
            builder.addFormDataPart("intServiceTypeID", "1");
            builder.addFormDataPart("intPassMediaID", "3");
            builder.addFormDataPart("udf1", "");
            builder.addFormDataPart("udf2", "");
            builder.addFormDataPart("udf3", "");
            builder.addFormDataPart("udf4", "");
            builder.addFormDataPart("udf5", "");
            builder.addFormDataPart("gender", gender);
            builder.addFormDataPart("aadharno", adharInput.getText().toString());
            builder.addFormDataPart("PassHash", passHash);
            // Sends the bonafide valid-from value exactly as stored, with no reformatting.
            builder.addFormDataPart("strBonafiedEffectiveDate", bonafideValidFromDateValue);
            builder.addFormDataPart("jsonPassDetails", jsonPassDetails);

            okhttp3.MultipartBody requestBody = builder.build();

            okhttp3.Request.Builder request = new okhttp3.Request.Builder();
            request.url(ApiConstants.PURCHASE_PASS_URL);
            request.method("POST", requestBody);

            String authinticationKey = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("Auth", "ifTokenIsEmpty");
            authinticationKey = "Bearer " + authinticationKey;
            request.header("Authorization", authinticationKey);

            okhttp3.Request request2 = request.build();
            okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();

            okHttpClient.connectTimeout(5, TimeUnit.MINUTES);
            okHttpClient.writeTimeout(5, TimeUnit.MINUTES);
            okHttpClient.readTimeout(5, TimeUnit.MINUTES);


            okhttp3.Call call = okHttpClient.build().newCall(request2);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                    final String myResponse = response.body().string();
                    Log.e("onResponse: Success", myResponse);
                    System.out.println("onResponse: Success Sync : " + myResponse + " - " + response.code());
                    DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.dismissDialog();
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (response.code() == 200) {


                                try {
                                    JSONObject jsonObject = new JSONObject(myResponse);
                                    // A 200 body can still carry customizedstatuscode. Codes 902,
                                    // 903 and 905 start reauthenticate with tag 7, and any other
                                    // code in that field is ignored.
                                    if (jsonObject.has("customizedstatuscode")) {


                                        int statusCode = jsonObject.getInt("customizedstatuscode");
                                        if (statusCode == 902 || statusCode == 903 || statusCode == 905) {
                                            reauthenticate(DigitalPassDetailsNewActivity.this,7);
                                        }

                                    } else {
                                        Gson gson = new Gson();

                                        InsertPurchasePassResponseModal purchasePassResponseModal = gson.fromJson(String.valueOf(myResponse), InsertPurchasePassResponseModal.class);
                                        int responseCode = purchasePassResponseModal.getRowcount();
                                        boolean status = purchasePassResponseModal.isIssuccess();
                                        String errorMessage = purchasePassResponseModal.getException();
                                        if (status) {
                                            PassHashDetails passHashDetails = purchasePassResponseModal.getData();
                                            ArrayList<PassDetailsModal> passDetailsModals = passHashDetails.getPassDetails();

                                            if (passDetailsModals != null) {
                                                String transactionId = passDetailsModals.get(0).getPassReferenceNo();
                                                System.out.println("TransactionID : " + transactionId + " responseCode : " + responseCode);

                                                payuReturnUrl = passHashDetails.getStrFURL();
                                                paymentTransactionId = passDetailsModals.get(0).getPaymentOrderNo();

                                                String message = purchasePassResponseModal.getMessage();


                                                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                                                    return;
                                                }

                                                lastClickTime = SystemClock.elapsedRealtime();
                                                // On success the server's message is shown and the
                                                // screen closes; no payment step follows on this
                                                // path.
                                                ToastUtil.showToast(DigitalPassDetailsNewActivity.this, message);
                                                finish();
                                            }

                                        } else {
                                            Toast.makeText(DigitalPassDetailsNewActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }catch (Exception e){
                                    System.out.println("Error => "+e.getMessage());
                                }
                            } else if (response.code() == 401) {
                                // A 401 uses tag 8 here. A 400 reads the body's "message" field
                                // rather than "exception".
                                reauthenticate(DigitalPassDetailsNewActivity.this,8);
                            } else if (response.code() == 400) {
                                try {
                                    JSONObject jObjError = new JSONObject(myResponse);
                                    String msgs = jObjError.get("message").toString();
                                    ToastUtil.showToast(DigitalPassDetailsNewActivity.this, msgs);
                                } catch (Exception e) {
                                    System.out.println("Error => " + e.getMessage());
                                }
                            } else {
                                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.some_proble_try_again), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    e.printStackTrace();
                    Log.e("onResponse: Faill", "" + e.getMessage());
                    DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                        // On a network failure only the progress dialog is dismissed; the student
                        // pay button was never disabled on this path.
                        @Override
                        public void run() {
                            AppUtils.dismissDialog();
                        }
                    });
                }
            });
        } else {
            Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.routes_not_founds_on_selected_stations), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Student-pass submit for a direct route. It runs the same checks as
     * submitStudentPassWithDocs, then builds one combined detail from the cheapest halt (as
     * submitRoutePassRequest does), attaches both documents and posts the form. On success it
     * shows the server message and finishes.
     */
    public final void submitStudentPassOnly() {
        productInfo = "StudentPass";

        if (!validateAadhar()) {
            AppUtils.dismissDialog();
            return;
        }

        if (studentPassFrequencyId == 0) {
            Toast.makeText(this, "" + getResources().getString(R.string.selectpasstype), Toast.LENGTH_SHORT).show();
            return;
        }

        if (sourceStation == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.plsselyoursourcestation), Toast.LENGTH_SHORT).show();
            return;
        }

        if (destinationStation == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.plsselyourdestinationstation), Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<RouteInfoDataModal> selectedRouteInfoData = new ArrayList<>();
        if (studentRouteList2 != null && studentRouteList2.size() > 0) {
            for (int i = 0; i < studentRouteList2.size(); i++) {
                if (studentRouteList2.get(i).isSelected()) {
                    selectedRouteInfoData.add(studentRouteList2.get(i));
                }
            }

            if (selectedRouteInfoData.size() == 0) {
                // An empty selection shows the from_to_station_not_found message on this path.
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.from_to_station_not_found), Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(bonafideValidFromDateValue)) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.bonafide_valid_from_date), Toast.LENGTH_SHORT).show();
                return;
            }

            if (bonafideFiles.size() == 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.select_bonafide_doc), Toast.LENGTH_SHORT).show();
                return;
            }

            if (selfieFiles.size() == 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.select_user_image), Toast.LENGTH_SHORT).show();
                return;
            }

            if (fareAmount <= 0) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.pass_fare_not_found), Toast.LENGTH_SHORT).show();
                return;
            }

            if (!acceptTermsCheckBox.isChecked()) {
                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.accept_terms_condition), Toast.LENGTH_SHORT).show();
                return;
            }

            Gson gson = new Gson();
            ArrayList<Integer> selectedHaltFareDetailsModalList = new ArrayList<>();
            ArrayList<HaltFareDetailsModal> tempHaltFareDetails = new ArrayList<>();
            for (int i = 0; i < selectedRouteInfoData.size(); i++) {
                ArrayList<HaltModal> haltModals = selectedRouteInfoData.get(i).getHaltList();
                if (haltModals != null && haltModals.size() > 0) {
                    for (int j = 0; j < haltModals.size(); j++) {
                        String amount = haltModals.get(j).getJourneyFare();
                        selectedHaltFareDetailsModalList.add(TextUtils.isEmpty(amount) ? 0 : Integer.valueOf(amount));
                        tempHaltFareDetails.add(haltModals.get(j).getHaltFareDetailsModals().get(0));
                    }
                }
            }

            ArrayList<InsertHaltFareDetailsModal> tempHaltFareDetailsList = new ArrayList<>();
            if (selectedHaltFareDetailsModalList.size() > 0) {
                Collections.max(selectedHaltFareDetailsModalList);
                // The cheapest halt's details are copied, with ties going to the first match.
                // Every selected halt's route ID is then joined into one comma-separated string
                // with the leading comma removed.
                int minAmountIndex = selectedHaltFareDetailsModalList.indexOf(Collections.min(selectedHaltFareDetailsModalList));
                HaltFareDetailsModal haltFareDetailsModal1 = tempHaltFareDetails.get(minAmountIndex);

                String strSelectedRouteIDList = "";
                for(int k = 0; k < tempHaltFareDetails.size(); k++){
                    strSelectedRouteIDList = strSelectedRouteIDList+","+tempHaltFareDetails.get(k).getStrSelectedRouteID();
                }

                InsertHaltFareDetailsModal haltFareDetailsModal = new InsertHaltFareDetailsModal();
                haltFareDetailsModal.setStrSelectedRouteID(strSelectedRouteIDList.replaceFirst(",",""));
                haltFareDetailsModal.setIntFromStationID(haltFareDetailsModal1.getIntFromStationID());
                haltFareDetailsModal.setIntToStationID(haltFareDetailsModal1.getIntToStationID());
                haltFareDetailsModal.setStrDiscountUnit(haltFareDetailsModal1.getStrDiscountUnit());
                haltFareDetailsModal.setDecDiscount(haltFareDetailsModal1.getDecDiscount());

                int totalAmount = (int) fareAmount * 100;

                haltFareDetailsModal.setIntTotalAmount(totalAmount);
                haltFareDetailsModal.setIntMaxCreditJourny(haltFareDetailsModal1.getIntMaxCreditJourny());
                haltFareDetailsModal.setIntMaxTripsPerDay(haltFareDetailsModal1.getIntMaxTripsPerDay());
                haltFareDetailsModal.setbUnlimitedTravel(haltFareDetailsModal1.isbUnlimitedTravel());

                haltFareDetailsModal.setIntFareComponentId(haltFareDetailsModal1.getIntFareComponentId());
                haltFareDetailsModal.setDecTaxValue(haltFareDetailsModal1.getDecTaxValue());
                haltFareDetailsModal.setDecTotalAppliedTaxAmount(haltFareDetailsModal1.getDecTotalAppliedTaxAmount());
                haltFareDetailsModal.setDecAdjustmentAmount(haltFareDetailsModal1.getDecAdjustmentAmount());
                haltFareDetailsModal.setIntMathOperationId(haltFareDetailsModal1.getIntMathOperationId());
                haltFareDetailsModal.setIntPassFareComponentID(haltFareDetailsModal1.getIntPassFareComponentID());
                haltFareDetailsModal.setStrTaxCalculateIn(haltFareDetailsModal1.getStrTaxCalculateIn());

                haltFareDetailsModal.setIntPassFrequencyConfigurationID(haltFareDetailsModal1.getIntPassFrequencyConfigurationID());
                haltFareDetailsModal.setIntPassConfigID(haltFareDetailsModal1.getIntPassConfigID());
                // Unlike submitStudentPassWithDocs, this hash is computed from the same truncated
                // total that is sent as intTotalAmount.
                String HaltFareDetails = totalAmount + "YOUR_HASH_SALT";
                String AmountHash = AppUtils.base64Sha256(HaltFareDetails);
                System.out.println("totalAmount : " + totalAmount + " AmountHash : " + AmountHash);
                haltFareDetailsModal.setAmountHash(AmountHash);
                tempHaltFareDetailsList.add(haltFareDetailsModal);

                gson.toJson(haltFareDetailsModal);
            }

            System.out.println("selectedRouteInfoData Size : " + selectedRouteInfoData.size() );

            String userName = PrefsHelper.getInstance(this).getString("USER_FIRSTNAME", "");
            userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MIDDELNAME", "");
            userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_LASTNAME", "");
            String email = PrefsHelper.getInstance(this).getString("USER_EMAIL", "");
            String phoneNo = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MOBILE_NO", "");
            String passUserId = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_ID", "");

            InsertRoutePassModal insertRoutePassModal = new InsertRoutePassModal();

            String dtePassActivation = DateUtils.reformatDateOrEmpty(studentPassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
            String dtePassExpiry = AppUtils.addDaysToDate(studentPassActivationDate, studentPassDurationDays);

            insertRoutePassModal.setDtePassActivationDate(dtePassActivation);
            insertRoutePassModal.setDtePassExpiryDate(dtePassExpiry);
            insertRoutePassModal.setProductinfo(productInfo);
            insertRoutePassModal.setFirstname(userName);
            insertRoutePassModal.setEmail(email);
            insertRoutePassModal.setPhone(phoneNo);
            insertRoutePassModal.setIntPassUserID(Integer.valueOf(passUserId));
            insertRoutePassModal.setPaymentModeId(10);
            insertRoutePassModal.setIntLocationTypeID(7);
            insertRoutePassModal.setIntHHTicketCategoryID(29);
            insertRoutePassModal.setIntFrequencyID(studentPassFrequencyId);
            insertRoutePassModal.setIntPassTypeID(passTypeId);
            insertRoutePassModal.setIntServiceTypeID(1);
            insertRoutePassModal.setIntPassMediaID(3);
            insertRoutePassModal.setUdf1(null);
            insertRoutePassModal.setUdf2(null);
            insertRoutePassModal.setUdf3(null);
            insertRoutePassModal.setUdf4(null);
            insertRoutePassModal.setUdf5(null);

            String PassActiovationDateForHash = DateUtils.reformatDateOrEmpty(studentPassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
            String PassHash = PassActiovationDateForHash + "YOUR_HASH_SALT";
            String passHash = AppUtils.base64Sha256(PassHash);
            System.out.println("dtePassActivation : " + PassActiovationDateForHash + " PassHash : " + passHash);


            insertRoutePassModal.setPassHash(passHash);
            insertRoutePassModal.setPassDetails(tempHaltFareDetailsList);

            String jsonInputString = gson.toJson(insertRoutePassModal);

            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);

            File bonafideFile = null, selfieFile = null;
            if (bonafideFiles.size() > 0) {
                bonafideFile = new File(bonafideFiles.get(0));
                System.out.println("BonafideDocFile : " + bonafideFile.getAbsolutePath());
            }

            if (bonafideFile.exists()) {
                okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse(getMimeType(bonafideFile.getAbsolutePath()));
                builder.addFormDataPart("strBonafiedImg", bonafideFile.getName(),
                        okhttp3.RequestBody.create(bonafideFile, MEDIA_TYPE));
            }

            if (selfieFiles.size() > 0) {
                selfieFile = new File(selfieFiles.get(0));
            }

            if (selfieFile.exists()) {

                okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse(getMimeType(selfieFile.getAbsolutePath()));
                System.out.println("SelfieDocListFile : " + selfieFile.getAbsolutePath() + " MEDIA_TYPE : " + MEDIA_TYPE);
                builder.addFormDataPart("strProfileImg", selfieFile.getName(),
                        okhttp3.RequestBody.create(selfieFile, MEDIA_TYPE));
            }

            String jsonPassDetails = gson.toJson(tempHaltFareDetailsList);

            System.out.println("strBonafideValidFromDateForStudent : " + bonafideValidFromDateValue);
            String gender = maleRadio.isChecked() ? "Male" : "";
            gender = femaleRadio.isChecked() ? "Female" : gender;
            builder.addFormDataPart("dtePassActivationDate", DateUtils.reformatDateOrEmpty(studentPassActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss"));
            builder.addFormDataPart("dtePassExpiryDate", AppUtils.addDaysToDate(studentPassActivationDate, studentPassDurationDays));
            builder.addFormDataPart("productinfo", productInfo);
            builder.addFormDataPart("firstname", userName);
            builder.addFormDataPart("email", email);
            builder.addFormDataPart("phone", phoneNo);
            builder.addFormDataPart("intPassUserID", passUserId);
            builder.addFormDataPart("PaymentModeId", "10");
            builder.addFormDataPart("intLocationTypeID", "7");
            builder.addFormDataPart("intHHTicketCategoryID", "1");
            builder.addFormDataPart("intFrequencyID", "" + studentPassFrequencyId);
            builder.addFormDataPart("intPassTypeID", "" + passTypeId);
            builder.addFormDataPart("intServiceTypeID", "1");
            builder.addFormDataPart("intPassMediaID", "3");
            builder.addFormDataPart("udf1", "");
            builder.addFormDataPart("udf2", "");
            builder.addFormDataPart("udf3", "");
            builder.addFormDataPart("udf4", "");
            builder.addFormDataPart("udf5", "");
            builder.addFormDataPart("gender", gender);
            builder.addFormDataPart("aadharno", adharInput.getText().toString());
            builder.addFormDataPart("PassHash", passHash);
            builder.addFormDataPart("strBonafiedEffectiveDate", bonafideValidFromDateValue);
            builder.addFormDataPart("jsonPassDetails", jsonPassDetails);

            okhttp3.MultipartBody requestBody = builder.build();

            okhttp3.Request.Builder request = new okhttp3.Request.Builder();
            request.url(ApiConstants.PURCHASE_PASS_URL);
            request.method("POST", requestBody);

            String authinticationKey = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("Auth", "ifTokenIsEmpty");
            authinticationKey = "Bearer " + authinticationKey;
            request.header("Authorization", authinticationKey);

            okhttp3.Request request2 = request.build();
            okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();

            okHttpClient.connectTimeout(5, TimeUnit.MINUTES);
            okHttpClient.writeTimeout(5, TimeUnit.MINUTES);
            okHttpClient.readTimeout(5, TimeUnit.MINUTES);

            okhttp3.Call call = okHttpClient.build().newCall(request2);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                    final String myResponse = response.body().string();
                    Log.e("onResponse: Success", myResponse);
                    System.out.println("onResponse: Success Sync : " + myResponse + " - " + response.code());
                    DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.dismissDialog();
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (response.code() == 200) {


                                try {

                                    JSONObject jsonObject = new JSONObject(myResponse);
                                    if (jsonObject.has("customizedstatuscode")) {


                                        int statusCode = jsonObject.getInt("customizedstatuscode");
                                        if (statusCode == 902 || statusCode == 903 || statusCode == 905) {
                                            // A customizedstatuscode of 902, 903 or 905 starts
                                            // reauthenticate with tag 7, and a 401 below uses tag
                                            // 7 as well.
                                            reauthenticate(DigitalPassDetailsNewActivity.this,7);
                                        }

                                    } else {
                                        Gson gson = new Gson();

                                        InsertPurchasePassResponseModal purchasePassResponseModal = gson.fromJson(String.valueOf(myResponse), InsertPurchasePassResponseModal.class);
                                        boolean status = purchasePassResponseModal.isIssuccess();
                                        String errorMessage = purchasePassResponseModal.getException();
                                        if (status) {
                                            PassHashDetails passHashDetails = purchasePassResponseModal.getData();
                                            ArrayList<PassDetailsModal> passDetailsModals = passHashDetails.getPassDetails();

                                            if (passDetailsModals != null) {
                                                String transactionId = passDetailsModals.get(0).getPassReferenceNo();

                                                payuReturnUrl = passHashDetails.getStrFURL();
                                                paymentTransactionId = passDetailsModals.get(0).getPaymentOrderNo();

                                                String message = purchasePassResponseModal.getMessage();


                                                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                                                    return;
                                                }

                                                lastClickTime = SystemClock.elapsedRealtime();

                                                ToastUtil.showToast(DigitalPassDetailsNewActivity.this, message);
                                                finish();
                                            }
                                        } else {
                                            Toast.makeText(DigitalPassDetailsNewActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    System.out.println("Error => " + e.getMessage());
                                }
                            } else if (response.code() == 401) {
                                reauthenticate(DigitalPassDetailsNewActivity.this,7);
                            } else if (response.code() == 400) {
                                try {
                                    JSONObject jObjError = new JSONObject(myResponse);
                                    // A 400 on this path reads the "exception" field.
                                    String msgs = jObjError.get("exception").toString();
                                    ToastUtil.showToast(DigitalPassDetailsNewActivity.this, msgs);
                                } catch (Exception e) {
                                    System.out.println("Error => " + e.getMessage());
                                }
                            } else {
                                Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.some_proble_try_again), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    e.printStackTrace();
                    Log.e("onResponse: Faill", "" + e.getMessage());
                    DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.dismissDialog();
                        }
                    });
                }
            });
        } else {
            Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.routes_not_founds_on_selected_stations), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two-phase handler for the magical pass, chosen by payButton's label. In the fetch phase it
     * validates and requests the fare; the fare response switches the label to pay-now. In the pay
     * phase it starts purchaseOpenEndedPass. With the route or student radio checked nothing
     * happens.
     */
    public final void handlePayClick() {
        if (TextUtils.equals(payButton.getText().toString(), getFareLabel)) {
            if (magicalPassRadio.isChecked()) {

                String magicalPassActiveDate = magicalPassActivateDate.getText().toString().trim();
                String adharCard = adharInput.getText().toString();

                boolean proceed = false;

                // The checks run in this order: activation date, pass type, empty Aadhar field,
                // exactly 12 digits, captured profile image. Only when all pass does proceed
                // become true.
                if (TextUtils.isEmpty(magicalPassActiveDate) || TextUtils.isEmpty(openEndedActivationDate)) {
                    Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.plsselpassfromdate), Toast.LENGTH_SHORT).show();
                } else if (magicalPassFrequencyId == 0) {
                    Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.plsselpasstype), Toast.LENGTH_SHORT).show();
                } else if (adharCard.equalsIgnoreCase("")) {
                    Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.enteradharcardno), Toast.LENGTH_SHORT).show();
                } else {
                    // The whole text must be exactly 12 digits: "123456789012" passes, while
                    // "12345678901a" and 13-digit input fail.
                    final String REGEX = "\\d{12}";
                    Pattern p = Pattern.compile(REGEX);
                    Matcher m = p.matcher(adharCard);
                    if (!m.matches()) {
                        Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.notvalidahdar), Toast.LENGTH_SHORT).show();
                    } else if (profileImageFiles != null && profileImageFiles.size() != 0) {
                        proceed = true;
                    } else {
                        ToastUtil.showToast(this, "Please capture user image");
                    }
                }

                if (proceed) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        JSONArray jsonArray = new JSONArray();
                        jsonObject.put("intHHTicketCategoryID", 1);
                        jsonObject.put("intPassMediaID", 3);
                        jsonObject.put("intServiceTypeID", 1);
                        jsonObject.put("intPassFrequencyID", magicalPassFrequencyId);
                        jsonObject.put("intPassTypeID", passTypeId);
                        // The open-ended fare is requested with an empty selected-route list.
                        jsonObject.put("lstSelRoute", jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String url = ApiConstants.PASS_FARE_URL;
                    ApiClient client = new ApiClient(this);
                    client.requestJsonObject(1, jsonObject, "GET_PASS_FARE", url, new ApiClient.ApiCallback() {
                        @Override
                        public void onError(String s, String s1) {
                            System.out.println("apiName : " + s1 + " errorMessage : " + s);
                            ToastUtil.showToast(DigitalPassDetailsNewActivity.this, s);
                        }

                        @Override
                        public void onApiSuccess(JSONObject jsonObject, String s) {
                            try {
                                // customizedstatuscode 902, 903 or 905 starts reauthenticate with
                                // tag 9. Any other code, or an errorCode other than 200, leaves
                                // the label unchanged with no message.
                                if(jsonObject.has("customizedstatuscode")) {
                                    int statusCode = jsonObject.getInt("customizedstatuscode");
                                    if (statusCode ==902||statusCode ==903||statusCode ==905){
                                        reauthenticate(DigitalPassDetailsNewActivity.this,9);
                                    }
                                }else {
                                    passFareModal = new Gson().fromJson(jsonObject.toString(), PassGetFareModal.class);
                                    String errorCode = passFareModal.getErrorCode();
                                    // A non-numeric errorCode makes Integer.valueOf throw, and the
                                    // catch below shows the generic problem toast.
                                    if (!TextUtils.isEmpty(errorCode) && Integer.valueOf(errorCode) == 200) {
                                        int intJourneyFare = passFareModal.getPassFareCalculationValues().get(0).getIntJourneyFare();
                                        // Converts minor units to a fractional amount, for example
                                        // 4550 becomes 45.5. The server's amount hash is kept for
                                        // the comparison in purchaseOpenEndedPass.
                                        fareAmount = intJourneyFare / 100d;
                                        payuAmountHash = passFareModal.getPassFareCalculationValues().get(0).getAmountHash();
                                        fareDetailLayout.setVisibility(View.VISIBLE);
                                        // Switching the label moves the next click into the pay
                                        // phase.
                                        payButton.setText(payNowLabel);
                                        magicalPassFareText.setText("" + fareAmount);
                                    }
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(DigitalPassDetailsNewActivity.this, "Problem occured please try again later.");
                            }
                        }
                    });
                }
            }

        }

        // Both phases are checked on every click. Because the label changes only inside the
        // asynchronous fare response, one click never fetches and buys together.
        if (TextUtils.equals(payButton.getText().toString(), payNowLabel)) {
            if (magicalPassRadio.isChecked()) {
                productInfo = "OpenEndedPass";
                // Clicks within 3000 ms of the last accepted pay-phase click are ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                AppUtils.showProgressDialog(DigitalPassDetailsNewActivity.this);
                purchaseOpenEndedPass();
                return;
            }
        }
    }

    /**
     * Sends the open-ended purchase form built from passFareModal and fareAmount. Before sending,
     * it recomputes the amount hash from intJourneyFare and compares it with the server's
     * payuAmountHash. On a successful response it opens PayU checkout.
     */
    public final void purchaseOpenEndedPass() {
        if (fareAmount <= 0) {
            Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.pass_fare_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        // The pay button is disabled before the hash check and the upload. onFailure re-enables
        // it, and the success path keeps it disabled.
        payButton.setClickable(false);
        payButton.setBackgroundColor(getResources().getColor(R.color.gray));

        String userName = PrefsHelper.getInstance(this).getString("USER_FIRSTNAME", "");
        userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MIDDELNAME", "");
        userName = userName + " " + PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_LASTNAME", "");
        String email = PrefsHelper.getInstance(this).getString("USER_EMAIL", "");
        String phoneNo = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_MOBILE_NO", "");
        String passUserId = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("USER_ID", "");

        String gender = maleRadio.isChecked() ? "Male" : "";
        gender = femaleRadio.isChecked() ? "Female" : gender;

        String adhar = adharInput.getText().toString();

        InsertOpenEndedPassModal insertOpenEndedPassModal = new InsertOpenEndedPassModal();

        String dtePassActivation = DateUtils.reformatDateOrEmpty(openEndedActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
        String dtePassExpiry = AppUtils.addDaysToDate(openEndedActivationDate, magicalPassDurationDays);

        insertOpenEndedPassModal.setDtePassActivationDate(dtePassActivation);
        insertOpenEndedPassModal.setDtePassExpiryDate(dtePassExpiry);
        insertOpenEndedPassModal.setProductinfo("OpenEndedPass");
        insertOpenEndedPassModal.setFirstname(userName);
        insertOpenEndedPassModal.setEmail(email);
        insertOpenEndedPassModal.setPhone(phoneNo);
        insertOpenEndedPassModal.setIntPassUserID(Integer.valueOf(passUserId));
        insertOpenEndedPassModal.setPaymentModeId(10);
        insertOpenEndedPassModal.setIntLocationTypeID(7);
        insertOpenEndedPassModal.setIntHHTicketCategoryID(1);
        insertOpenEndedPassModal.setIntFrequencyID(magicalPassFrequencyId);
        insertOpenEndedPassModal.setIntPassTypeID(passTypeId);
        insertOpenEndedPassModal.setIntServiceTypeID(1);
        insertOpenEndedPassModal.setIntPassMediaID(3);
        insertOpenEndedPassModal.setUdf1("");
        insertOpenEndedPassModal.setUdf2("");
        insertOpenEndedPassModal.setUdf3("");
        insertOpenEndedPassModal.setUdf4("");
        insertOpenEndedPassModal.setUdf5("");

        String PassActiovationDateForHash = DateUtils.reformatDateOrEmpty(openEndedActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
        String PassHash = PassActiovationDateForHash + "YOUR_HASH_SALT";
        String passHash = AppUtils.base64Sha256(PassHash);
        System.out.println("dtePassActivation : " + PassActiovationDateForHash + " PassHash : " + passHash);
        insertOpenEndedPassModal.setPassHash(passHash);

        ArrayList<InsertOpenEndedPassModal.PassDetailsModal> passDetailsModals = new ArrayList<>();
        InsertOpenEndedPassModal.PassDetailsModal passDetailsModal = new InsertOpenEndedPassModal.PassDetailsModal();
        // passFareModal must hold at least one calculation value, and index 0 is used throughout.
        int totalAmounts = passFareModal.getPassFareCalculationValues().get(0).getIntJourneyFare();
        // Same hash rule as the route submits: the integer amount's digits followed by the
        // constant suffix, passed through AppUtils.base64Sha256.
        String HaltFareDetails = totalAmounts + "YOUR_HASH_SALT";
        String AmountHash = AppUtils.base64Sha256(HaltFareDetails);
        System.out.println("totalAmount : " + totalAmounts + " AmountHash : " + AmountHash);

        passDetailsModal.setAmountHash(AmountHash);
        // An open-ended pass carries no stations: both station ids are 0 and the route ID is "0".
        passDetailsModal.setIntFromStationID(0);
        passDetailsModal.setIntToStationID(0);
        passDetailsModal.setStrSelectedRouteID("0");
        passDetailsModal.setIntPassFrequencyConfigurationID(passFareModal.getPassFareCalculationValues().get(0).getIntPassFrequencyConfigurationID());
        passDetailsModal.setIntPassConfigID(passFareModal.getPassFareCalculationValues().get(0).getIntPassConfigID());

        passDetailsModal.setStrDiscountUnit(passFareModal.getPassFareCalculationValues().get(0).getStrDiscountUnit());
        passDetailsModal.setDecDiscount(passFareModal.getPassFareCalculationValues().get(0).getIntDiscountValue());
        // With intJourneyFare 4500, fareAmount is 45.0, and this field becomes 4500, equal to the
        // hashed amount.
        passDetailsModal.setIntTotalAmount(((int) fareAmount * 100));
        passDetailsModal.setIntMaxCreditJourny(passFareModal.getPassFareCalculationValues().get(0).getIntMaxCreditJourney());
        passDetailsModal.setIntMaxTripsPerDay(passFareModal.getPassFareCalculationValues().get(0).getIntMaxTripsPerDay());
        passDetailsModal.setbUnlimitedTravel(passFareModal.getPassFareCalculationValues().get(0).isbUnlimitedTravel());

        // Fare component fields are copied from the first component only when the list is present
        // and non-empty; otherwise they keep the modal's defaults.
        if (passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues() != null &&
                passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues().size() > 0) {

            passDetailsModal.setIntFareComponentId(passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues().get(0).getIntFareComponentId());
            passDetailsModal.setDecTaxValue(passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues().get(0).getDecTaxValue());
            passDetailsModal.setDecTotalAppliedTaxAmount(passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues().get(0).getDecTotalAppliedTaxAmount());
            passDetailsModal.setDecAdjustmentAmount(passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues().get(0).getDecAppliedTaxAdjustmentAmount());
            passDetailsModal.setIntMathOperationId(passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues().get(0).getIntMathOperationID());
            passDetailsModal.setIntPassFareComponentID(passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues().get(0).getIntPassFareComponentID());
            passDetailsModal.setStrTaxCalculateIn(passFareModal.getPassFareCalculationValues().get(0).getLstFareComponementValues().get(0).getStrTaxCalculateIn());
        }

        passDetailsModals.add(passDetailsModal);
        insertOpenEndedPassModal.setPassDetails(passDetailsModals);
        // the fare hash from the server must match the locally computed one
        if(!TextUtils.equals(payuAmountHash,AmountHash)){
            Toast.makeText(this, ""+getResources().getString(R.string.amount_modified), Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        String strPassDetails = gson.toJson(passDetailsModals);


        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);

        // The profile image is attached only when its file exists; handlePayClick already required
        // a path in profileImageFiles.
        if (profileImageFiles.size() > 0) {
            File imageFile = new File(profileImageFiles.get(0));
            if (imageFile.exists()) {
                okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse(getMimeType(imageFile.getAbsolutePath()));
                builder.addFormDataPart("strProfileImg", imageFile.getName(),
                        okhttp3.RequestBody.create(imageFile, MEDIA_TYPE));
            }
        }

        builder.addFormDataPart("dtePassActivationDate", DateUtils.reformatDateOrEmpty(openEndedActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss"));
        builder.addFormDataPart("dtePassExpiryDate", AppUtils.addDaysToDate(openEndedActivationDate, magicalPassDurationDays));
        builder.addFormDataPart("productinfo", "OpenEndedPass");
        builder.addFormDataPart("firstname", userName);
        builder.addFormDataPart("email", email);
        builder.addFormDataPart("phone", phoneNo);
        builder.addFormDataPart("intPassUserID", passUserId);
        builder.addFormDataPart("PaymentModeId", "10");
        builder.addFormDataPart("intLocationTypeID", "7");
        builder.addFormDataPart("intHHTicketCategoryID", "1");
        builder.addFormDataPart("intFrequencyID", "" + magicalPassFrequencyId);
        builder.addFormDataPart("intPassTypeID", "" + passTypeId);
        builder.addFormDataPart("intServiceTypeID", "1");
        builder.addFormDataPart("intPassMediaID", "3");
        builder.addFormDataPart("udf1", "");
        builder.addFormDataPart("udf2", "");
        builder.addFormDataPart("udf3", "");
        builder.addFormDataPart("udf4", "");
        builder.addFormDataPart("udf5", "");
        builder.addFormDataPart("PassHash", passHash);
        builder.addFormDataPart("jsonPassDetails", strPassDetails);
        builder.addFormDataPart("gender", gender);
        builder.addFormDataPart("aadharno", adhar);

        System.out.println("dtePassActivationDate : " + DateUtils.reformatDateOrEmpty(openEndedActivationDate, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss") +
                " dtePassExpiryDate : " + AppUtils.addDaysToDate(openEndedActivationDate, magicalPassDurationDays) +
                " productinfo : " + "OpenEndedPass" +
                " intPassUserID : " + passUserId +
                " PaymentModeId : " + 10 +
                " intLocationTypeID : " + 7 +
                " intHHTicketCategoryID :  1 " +
                " intFrequencyID : " + magicalPassFrequencyId +
                " intPassTypeID : " + passTypeId +
                " intServiceTypeID : 1" +
                " intPassMediaID : 3" +
                " udf1 : " + "" +
                " udf2 : " + "" +
                " udf3 : " + "" +
                " udf4 : " + "" +
                " udf5 : " + "" +
                " PassHash : " + passHash +
                " jsonPassDetails : " + strPassDetails +
                " gender : " + gender);

        okhttp3.MultipartBody requestBody = builder.build();
        okhttp3.Request.Builder request = new okhttp3.Request.Builder();
        request.url(ApiConstants.PURCHASE_PASS_URL);
        request.method("POST", requestBody);

        String authinticationKey = PrefsHelper.getInstance(DigitalPassDetailsNewActivity.this).getString("Auth", "ifTokenIsEmpty");
        authinticationKey = "Bearer " + authinticationKey;
        request.header("Authorization", authinticationKey);

        okhttp3.Request request2 = request.build();
        okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();

        okHttpClient.connectTimeout(5, TimeUnit.MINUTES);
        okHttpClient.writeTimeout(5, TimeUnit.MINUTES);
        okHttpClient.writeTimeout(5, TimeUnit.MINUTES);
        okHttpClient.readTimeout(5, TimeUnit.MINUTES);


        okhttp3.Call call = okHttpClient.build().newCall(request2);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                // The body is read on OkHttp's thread into openEndedResponse before the UI
                // Runnable reads it.
                openEndedResponse = response.body().string();
                Log.e("onResponse: Success", openEndedResponse);
                System.out.println("onResponse: Success Sync : " + openEndedResponse + " - " + response.code());
                DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        payButton.setClickable(false);
                        payButton.setBackgroundColor(getResources().getColor(R.color.gray));
                        AppUtils.dismissDialog();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // 200 with a non-empty body is parsed for pass details, 401 starts
                        // reauthenticate with tag 4, and every other code, including 400, shows
                        // the generic message.
                        if (response.code() == 200 && !TextUtils.isEmpty(openEndedResponse)) {
                            Gson gson = new Gson();
                            InsertPurchasePassResponseModal purchasePassResponseModal = gson.fromJson(openEndedResponse, InsertPurchasePassResponseModal.class);
                            boolean status = purchasePassResponseModal.isIssuccess();
                            String errorMessage = purchasePassResponseModal.getException();
                            if (status) {
                                PassHashDetails passHashDetails = purchasePassResponseModal.getData();

                                ArrayList<PassDetailsModal> passDetailsModals = passHashDetails.getPassDetails();
                                if (passDetailsModals != null) {
                                    String transactionId = passDetailsModals.get(0).getPassReferenceNo();
                                    System.out.println("TransactionID : " + transactionId + " responseCode : " + status);

                                    payuReturnUrl = passHashDetails.getStrFURL();
                                    paymentTransactionId = passDetailsModals.get(0).getPaymentOrderNo();
                                    System.out.println("SurlFurl : " + payuReturnUrl+" paymentTransactionId : "+paymentTransactionId);


                                    // Skips the checkout launch if one started less than 1000 ms
                                    // ago.
                                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                                        return;
                                    }

                                    lastClickTime = SystemClock.elapsedRealtime();
                                    launchPayUCheckout(buildPayUParams());
                                }
                            } else {
                                Toast.makeText(DigitalPassDetailsNewActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.code() == 401) {
                            reauthenticate(DigitalPassDetailsNewActivity.this,4);
                        } else {
                            Toast.makeText(DigitalPassDetailsNewActivity.this, "" + getResources().getString(R.string.some_proble_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.printStackTrace();
                Log.e("onResponse: Faill", "" + e.getMessage());
                DigitalPassDetailsNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.dismissDialog();
                        payButton.setClickable(true);
                        payButton.setBackgroundResource(R.drawable.rounded_corner_blue);
                    }
                });
            }
        });
    }

    /**
     * Opens PayU Checkout Pro with a fixed payment-mode order (a UPI app first, then two wallets),
     * no OTP auto-select or auto-approve, a sure-pay count of 1, and an exit confirmation only on
     * the payment screen. Success and failure both go to handlePaymentResult, while cancel and
     * error show a Snackbar and close this screen.
     */
    public final void launchPayUCheckout(PayUPaymentParams params) {
        PayUCheckoutProConfig config = new PayUCheckoutProConfig();
        ArrayList<PaymentMode> paymentModesOrder = new ArrayList<>();
        paymentModesOrder.add(new PaymentMode(PaymentType.UPI,"Google Pay"));
        paymentModesOrder.add(new PaymentMode(PaymentType.WALLET,"PhonePe"));
        paymentModesOrder.add(new PaymentMode(PaymentType.WALLET,"PAYTM"));
        config.setPaymentModesOrder(paymentModesOrder);
        config.setShowCbToolbar(false);
        config.setAutoSelectOtp(false);
        config.setAutoApprove(false);
        config.setSurePayCount(1);
        config.setShowExitConfirmationOnPaymentScreen(true);
        config.setShowExitConfirmationOnCheckoutScreen(false);
        config.setMerchantName("Example Transit");
        config.setMerchantLogo(R.mipmap.ic_launcher_new_foreground);
        PayUCheckoutPro.open(
                this,
                params,
                config, new PayUCheckoutProListener() {
                    @Override
                    public void onPaymentSuccess(Object o) {
                        handlePaymentResult(DigitalPassDetailsNewActivity.this,o);
                    }

                    @Override
                    public void onPaymentFailure(Object o) {
                        handlePaymentResult(DigitalPassDetailsNewActivity.this,o);
                    }

                    @Override
                    public void onPaymentCancel(boolean b) {
                        Snackbar.make(mainLayout,"Transaction cancelled by user",Snackbar.LENGTH_LONG).show();
                        // The Snackbar is attached to mainLayout just before finish, so the screen
                        // closes right after the message is posted.
                        DigitalPassDetailsNewActivity.this.finish();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        String errorMessage = errorResponse.getErrorMessage();
                        // Falls back to a generic message when PayU gives an empty error text.
                        if (TextUtils.isEmpty(errorMessage))
                            errorMessage = "Some error occurred...";

                        Snackbar.make(mainLayout,errorMessage,Snackbar.LENGTH_LONG).show();

                        DigitalPassDetailsNewActivity.this.finish();
                    }


                    @Override
                    public void setWebViewProperties(WebView webView, Object o) {
                    }

                    // PayU asks for each hash it needs through this callback, passing the hash
                    // name and the string to hash. The work is delegated to generateCardHash only
                    // when both are non-empty; otherwise this callback never answers
                    // hashGenerationListener.
                    @Override
                    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                        String hashName = valueMap.get("hashName");
                        String hashData = valueMap.get("hashString");

                        System.out.println("hashName : "+hashName+" hashData : "+hashData);
                        if(!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)){
                            generateCardHash(DigitalPassDetailsNewActivity.this,hashData,hashName,hashGenerationListener);
                        }
                    }
                });
    }

    public final PayUPaymentParams buildPayUParams() {
        // PayU receives the whole-number part of fareAmount as text, so 45.0 becomes "45" and any
        // fraction is dropped.
        String amount = ""+((int)fareAmount);
        String phone = PrefsHelper.getInstance(this).getString("USER_MOBILE_NO", "");

        String userName = PrefsHelper.getInstance(this).getString("USER_FIRSTNAME", "");
        userName = userName + " " + PrefsHelper.getInstance(this).getString("USER_MIDDELNAME", "");
        userName = userName + " " + PrefsHelper.getInstance(this).getString("USER_LASTNAME", "");
        String email = PrefsHelper.getInstance(this).getString("USER_EMAIL", "");


        HashMap<String, Object> additionalParams = new HashMap<>();
        additionalParams.put("udf1", "");
        additionalParams.put("udf2", "");
        additionalParams.put("udf3", "");
        additionalParams.put("udf4", "");
        additionalParams.put("udf5", "");

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        // Live PayU environment. Both the success and failure URLs are the strFURL from the
        // purchase response, and the user credential is the merchant key, a colon, and the stored
        // email.
        builder.setAmount(amount)
                .setIsProduction(true)
                .setProductInfo(productInfo)
                .setKey("YOUR_PAYU_MERCHANT_KEY")
                .setPhone(phone)
                .setTransactionId(paymentTransactionId)
                .setFirstName(userName)
                .setEmail(email)
                .setSurl(payuReturnUrl)
                .setFurl(payuReturnUrl)
                .setUserCredential("YOUR_PAYU_MERCHANT_KEY" + ":" + email)
                .setAdditionalParams(additionalParams);

        return builder.build();
    }

    /**
     * Expects the PayU result to be a HashMap whose "payuResponse" entry holds JSON text. The JSON
     * is parsed into PayUResponse, and its status is shown in PaymentResponseDialog, whose
     * FinishDialogListener receives this activity.
     */
    public static void handlePaymentResult(DigitalPassDetailsNewActivity activity,Object object) {
        JSONObject dataObj = null;
        Object payuResponse = ((HashMap<?, ?>) object).get("payuResponse");
        try {
            dataObj = new JSONObject(payuResponse.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        PayUResponse payUResponse = gson.fromJson(dataObj.toString(), PayUResponse.class);
        String status = payUResponse.getStatus();
        new PaymentResponseDialog(activity,status,new FinishDialogListener(activity)).show();
    }

    /**
     * Sends the string PayU wants hashed as strCommand to the card-hash endpoint.
     * HashGenerationCallback is given the hash name and PayU's listener, so the result can be
     * handed back to PayU. Exceptions while building the request are swallowed.
     */
    public static String generateCardHash(DigitalPassDetailsNewActivity activity, String hashData, String hashName, PayUHashGenerationListener hashGenerationListener){
        try {
            JSONObject requestObj = new JSONObject();
            requestObj.put("strCommand", hashData);

            new ApiRequest(activity, requestObj, ApiConstants.HASH_BASE_URL, "GenerateCardNoHash_Pass", null)
                    .execute(new HashGenerationCallback(activity, hashName, hashGenerationListener));
        } catch (Exception e) {
        }

        // Returns cardHashResult as it stands when this method returns.
        return activity.cardHashResult;
    }

    /**
     * Shows only the file name of the first path; the list must be non-empty.
     */
    public final void showSelfieFileName(ArrayList<String> listPath) {
        File file = new File(listPath.get(0));
        selfieDocText.setText(file.getName());
    }

    public final void showBonafideFileName(ArrayList<String> listPath) {
        File file = new File(listPath.get(0));
        bonafideDocText.setText(file.getName());
    }

    /**
     * Handles request code 256 for images and 1024 for the PDF picker. On Android 13 and later a
     * single content URI is resolved to a path. On older versions the file picker's parcelable
     * lists are read, and pickTarget decides which list is filled and which label or preview is
     * updated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imagedata) {
        super.onActivityResult(requestCode, resultCode, imagedata);

        String path = "";
        switch (requestCode) {

            // Both openImagePicker and the selfie button's system picker use code 256, so the
            // branch below is chosen by the SDK level, not by which picker ran.
            case 256:
                if (resultCode == RESULT_OK) {
                    long size = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On Android 13 and later all three lists are cleared and receive the same
                        // path. A selfie pick therefore also replaces the profile image and the
                        // bonafide document, and pickTarget only chooses what is displayed.
                        profileImageFiles.clear();
                        selfieFiles.clear();
                        bonafideFiles.clear();

                        Uri uri = imagedata.getData();
                        path = com.pelnovan.nmpml.utils.ScreenHelpers.getPickedFilePath(DigitalPassDetailsNewActivity.this,uri);

                        profileImageFiles.add(path);
                        selfieFiles.add(path);
                        bonafideFiles.add(path);

                        // An empty resolved path still goes into the lists, but no label or
                        // preview is updated.
                        if (!path.equals("")) {
                            if (!profileImageFiles.isEmpty() && pickTarget == pickTargetProfile) {
                                Glide.with(this).load(profileImageFiles.get(0)).into(profileImageView);
                            } else if (!selfieFiles.isEmpty() && pickTarget == pickTargetSelfie) {
                                showSelfieFileName(selfieFiles);
                            } else if(!bonafideFiles.isEmpty() && pickTarget == pickTargetBonafide) {
                                showBonafideFileName(bonafideFiles);
                            }
                        }
                    } else {
                        // Below Android 13 only the list matching pickTarget is replaced; the
                        // other two keep their contents.
                        ArrayList<ImageFile> fileList = imagedata.getParcelableArrayListExtra("ResultPickImage");
                        if (fileList != null && pickTarget == pickTargetBonafide) {
                            bonafideFiles.clear();
                            for (int i = 0; i < fileList.size(); i++) {
                                // size ends up as the byte size of the last picked file, and that
                                // value is used for the limit check below.
                                size = fileList.get(i).getSize();
                                bonafideFiles.add(fileList.get(i).getPath());
                            }
                        } else if (fileList != null && pickTarget == pickTargetSelfie) {
                            selfieFiles.clear();
                            for (int i = 0; i < fileList.size(); i++) {
                                size = fileList.get(i).getSize();
                                selfieFiles.add(fileList.get(i).getPath());
                            }
                        } else if (fileList != null && pickTarget == pickTargetProfile) {
                            profileImageFiles.clear();
                            for (int i = 0; i < fileList.size(); i++) {
                                profileImageFiles.add(fileList.get(i).getPath());
                            }
                        }

                        if (!bonafideFiles.isEmpty() && pickTarget == pickTargetBonafide) {
                            // Integer megabytes, truncated: 27,000,000 bytes gives 25 and is
                            // accepted, while 27,262,976 bytes gives 26 and shows the size toast.
                            // The profile image has no size check.
                            if((((size/1024)/1024) <= 25)) {
                                showBonafideFileName(bonafideFiles);
                            }else{
                                ToastUtil.showToast(DigitalPassDetailsNewActivity.this,"Bonafide size exceed!..");
                            }
                        } else if (!selfieFiles.isEmpty() && pickTarget == pickTargetSelfie) {
                            if((((size/1024)/1024) <= 25)) {
                                showSelfieFileName(selfieFiles);
                            }else{
                                ToastUtil.showToast(DigitalPassDetailsNewActivity.this,"Image size exceed!..");
                            }
                        } else if (!profileImageFiles.isEmpty() && pickTarget == pickTargetProfile) {
                            Glide.with(this).load(profileImageFiles.get(0)).into(profileImageView);
                        }
                    }
                }
                break;

            case 1024:
                if (resultCode == RESULT_OK) {
                    long size = 0;
                    // The bonafide list is cleared first, so a PDF pick replaces any earlier
                    // bonafide file.
                    bonafideFiles.clear();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Uri uri = imagedata.getData();
                        path = com.pelnovan.nmpml.utils.ScreenHelpers.getPickedFilePath(DigitalPassDetailsNewActivity.this, uri);
                        bonafideFiles.add(path);
                    } else {
                        ArrayList<NormalFile> fileList = imagedata.getParcelableArrayListExtra("ResultPickFILE");
                        if (fileList != null) {
                            for (int i = 0; i < fileList.size(); i++) {
                                size = fileList.get(i).getSize();
                                bonafideFiles.add(fileList.get(i).getPath());
                            }
                        }
                    }

                    if (!bonafideFiles.isEmpty()) {
                        // On Android 13 and later size stays 0, so no size check is made on that
                        // path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            showBonafideFileName(bonafideFiles);
                        }else{
                            if ((((size / 1024) / 1024) <= 25)) {
                                showBonafideFileName(bonafideFiles);
                            } else {
                                ToastUtil.showToast(DigitalPassDetailsNewActivity.this, "Bonafide size exceed!..");
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * In-app picker for one image, with the camera offered. Its result arrives under request code
     * 256.
     */
    public final void openImagePicker() {
        Intent intent2 = new Intent(DigitalPassDetailsNewActivity.this, ImagePickActivity.class);
        intent2.putExtra("MaxNumber", 1);
        intent2.putExtra("IsNeedCamera", true);
        startActivityForResult(intent2, 256);
    }

    /**
     * Asks for READ_MEDIA_IMAGES with request code 1002 on Android 13 and later, and does nothing
     * on older versions.
     */
    public final void requestMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permission = {android.Manifest.permission.READ_MEDIA_IMAGES};
            ActivityCompat.requestPermissions(this,
                    permission,
                    1002);
        }
    }

    /**
     * Always true below Android 13; from Android 13 on it reflects the current READ_MEDIA_IMAGES
     * grant.
     */
    public boolean hasMediaPermission(){
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED;
    }

}
