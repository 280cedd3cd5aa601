/*
 * Collects a rider's feedback about a bus service or vehicle and sends it to a SOAP endpoint. The
 * question list is fetched for the pair dashboardTypeId and feedbackTypeId, and fetched again
 * whenever one of the three category buttons sets a new dashboardTypeId. The chosen question id
 * and typed description arrive only through onActivityResult, in the resultID and resultName
 * extras that FeedBackDetailsActivity returns. On submit the phone, service or vehicle number and
 * journey date are read from the form, checked in turn, and passed with those stored values to
 * postFeedbackData.
 */
package com.pelnovan.nmpml.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.adapter.FeedbackQuestionAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.FeedBackQueInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * FeedbackActivity is to collect feedback from user about each service of bus
 */

public class FeedbackActivity extends AppCompatActivity implements FeedbackQuestionAdapter.FeedbackClickListener {

    public EditText phoneEditText;
    public EditText serviceEditText;
    public EditText descriptionEditText;
    public EditText dobEditText;
    public LinearLayout submitLayout;
    public ImageView backButton;
    public TextView toolbarTitleView;
    public RadioGroup serviceOrMobileGroup;
    public RadioGroup feedbackTypeGroup;
    public RadioButton driverBehaviourRadio;
    public RadioButton busConditionRadio;
    public RadioButton drivingRadio;
    public RadioButton serviceNoRadio;
    public RadioButton vehicleNoRadio;
    public RadioButton goodRadio;
    public RadioButton badRadio;
    public RadioButton averageRadio;

    /**
     * The calendar and the Locale.US dateFormat set the picker's starting date; onCreate copies
     * day, month and year out of the calendar.
     */
    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    public int day, month, year;
    public DatePickerDialog datePickerDialog;

    /**
     * Stays null until a RESULT_OK reply with request code 1 reaches onActivityResult, together
     * with description.
     */
    public String feedbackQuestionId;
    /**
     * Sent as FeedbackTypeId when loading questions and as FeedbackTypeID when posting feedback.
     */
    public String feedbackTypeId = "1";
    public String dashboardTypeId = "1"; //driver behaviour by default selected
    public String serviceOrVehicleTypeId = "1"; //Service no by default selected
    public String description;
    public String currentDate;
    public String selectedDate = "";
    /**
     * Rebuilt from scratch on every successful question response, so entries from an earlier
     * category are not kept.
     */
    public ArrayList<FeedBackQueInfo> questionInfoList;

    public RecyclerView questionList;
    public FeedbackQuestionAdapter questionAdapter;
    public TextView questionEmptyText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Get Current Date
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        calendar.setTime(calendar.getTime());
        // Calendar months are zero-based, so the fourth month reads 3, which is the form
        // DatePickerDialog also expects.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Date picker, limited to at most one hour from now
        try {
            datePickerDialog = new DatePickerDialog(FeedbackActivity.this, R.style.DialogTheme, new FeedbackDateListener(FeedbackActivity.this), year, month, day);
            // 1000 * 60 * 60 is 3,600,000 ms; the int product is small and is widened when added
            // to the long from currentTimeMillis.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
        } catch (Exception e) {
            // If the dialog cannot be built, datePickerDialog stays null and onCreate carries on.
            e.printStackTrace();
        }

        backButton = (ImageView) findViewById(R.id.img_back);
        toolbarTitleView = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitleView.setText("Feedback");
        phoneEditText = (EditText) findViewById(R.id.phoneNumberETxt);
        serviceEditText = (EditText) findViewById(R.id.ServiceNumberETxt);
        descriptionEditText = (EditText) findViewById(R.id.feedbackDesEtx);
        submitLayout = (LinearLayout) findViewById(R.id.txtSumbit);
        serviceOrMobileGroup = (RadioGroup) findViewById(R.id.radioGroupServiceOrMovileNo);
        driverBehaviourRadio = (RadioButton) findViewById(R.id.radioDriverBehaviour);
        busConditionRadio = (RadioButton) findViewById(R.id.radioBusCondition);
        drivingRadio = (RadioButton) findViewById(R.id.radioDriving);
        serviceNoRadio = (RadioButton) findViewById(R.id.radioServiceNo);
        vehicleNoRadio = (RadioButton) findViewById(R.id.radioVehicleno);
        goodRadio = (RadioButton) findViewById(R.id.radioGood);
        badRadio = (RadioButton) findViewById(R.id.radioBad);
        averageRadio = (RadioButton) findViewById(R.id.radioAverage);
        dobEditText = (EditText) findViewById(R.id.edtDOB);

        feedbackTypeGroup = (RadioGroup) findViewById(R.id.radioGropupfeedbackHere);
        questionList = (RecyclerView) findViewById(R.id.listQue);
        questionEmptyText = (TextView) findViewById(R.id.tvfeedbackQue);


        backButton.setOnClickListener(backClickListener);
        driverBehaviourRadio.setOnClickListener(driverBehaviourClickListener);
        busConditionRadio.setOnClickListener(busConditionClickListener);
        drivingRadio.setOnClickListener(drivingClickListener);
        submitLayout.setOnClickListener(submitClickListener);


        dobEditText.setOnClickListener(new FeedbackDialogOpenListener(FeedbackActivity.this));

        Date date1 = Calendar.getInstance().getTime();
        // This local dateFormat hides the field of the same name and uses the device's default
        // locale; it gives two-digit day, two-digit month and four-digit year joined by slashes,
        // which prefills the journey date.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = dateFormat.format(date1);

        dobEditText.setText(currentDate);
        serviceOrMobileGroup.setOnCheckedChangeListener(new ServiceTypeCheckListener(FeedbackActivity.this));
        feedbackTypeGroup.setOnCheckedChangeListener(new RatingCheckListener(FeedbackActivity.this));
        // Loads questions for the starting pair, category "1" and feedback type "1", as soon as
        // the screen is built.
        loadFeedbackQuestions();

    }

    /**
     * Does nothing unless ScreenHelpers.isNetworkAvailable(this) returns true. The list then keeps whatever it last showed.
     */
    public final void loadFeedbackQuestions() {
        if (ScreenHelpers.isNetworkAvailable(this)) {
            try {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("DashboardTypeId", dashboardTypeId);
                paramsMap.put("FeedbackTypeId", feedbackTypeId);
                // The reply comes back through apiCallback, which matches on the method name given
                // as the third argument.
                new ApiClient(this).postSoapRequest(paramsMap, ApiConstants.FEEDBACK_QUESTIONS_ENDPOINT, "GetAllFeedbackQuestionMaster_Pilot", apiCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // handle call back after data fetched from server
    public ApiClient.StringCallback apiCallback = new ApiClient.StringCallback() {
        @Override
        public void onSuccess(String response, String methodName) {
            // Replies for any other method name are ignored, so this callback acts only on the
            // question list request.
            if (TextUtils.equals(methodName, "GetAllFeedbackQuestionMaster_Pilot")) {
                try {
                    org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                    // A new list replaces the old one before parsing, so a reply with no usable
                    // entries leaves it empty rather than holding earlier questions.
                    questionInfoList = new ArrayList<FeedBackQueInfo>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                        FeedBackQueInfo feedBackQueInfo = new FeedBackQueInfo();
                        // Only elements whose Status equals "1" become questions; other statuses
                        // and elements with no Status key are dropped. For example, three elements
                        // with statuses 1, 0 and 1 yield two questions.
                        if (jsonObject.has("Status")) {
                            String status = jsonObject.get("Status").toString();
                            if (TextUtils.equals(status, "1")) {
                                feedBackQueInfo.setStatus(status);
                                // A missing id or question text is stored as "NA", so each kept
                                // entry carries a string for both.
                                if (jsonObject.has("FeedbackQuestionId")) {
                                    String feedbackQuestionId = jsonObject.get("FeedbackQuestionId").toString();
                                    feedBackQueInfo.setFeedbackQuestionId(feedbackQuestionId);
                                } else {
                                    feedBackQueInfo.setFeedbackQuestionId("NA");
                                }

                                if (jsonObject.has("Question")) {
                                    String question = jsonObject.get("Question").toString();
                                    feedBackQueInfo.setQuestion(question);
                                } else {
                                    feedBackQueInfo.setQuestion("NA");
                                }

                                questionInfoList.add(feedBackQueInfo);
                            } else {
                                String message = jsonObject.get("Message").toString();
                            }
                        }
                    }
                    // A new adapter and layout manager are attached on each reply, which resets
                    // the list to the fresh questions.
                    if (questionInfoList.size() > 0) {
                        questionEmptyText.setVisibility(View.GONE);
                        questionList.setVisibility(View.VISIBLE);
                        questionAdapter = new FeedbackQuestionAdapter(questionInfoList, FeedbackActivity.this, questionClickListener);
                        questionList.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this));
                        questionList.setAdapter(questionAdapter);
                        questionAdapter.notifyDataSetChanged();
                    } else {
                        // An empty result swaps the list for the empty-state text.
                        questionEmptyText.setVisibility(View.VISIBLE);
                        questionList.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    // A body that is not a JSON array, or an element that cannot be read, ends
                    // here and shows the same empty state as a reply with no questions.
                    questionEmptyText.setVisibility(View.VISIBLE);
                    questionList.setVisibility(View.GONE);
                    e.printStackTrace();
                    System.out.println("ERROR==> " + e);
                }
            }
        }

        @Override
        public void onError(String errorMsg, String methodName) {
            try {
                // A failed request only shows a toast; the list keeps what it last displayed.
                Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Field initialisers run before onCreate, so this reference to the activity itself is set
     * before apiCallback builds the adapter with it.
     */
    public FeedbackQuestionAdapter.FeedbackClickListener  questionClickListener = this;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply for request code 1 with RESULT_OK updates the selection; a canceled reply,
        // such as leaving the details screen by its back image, keeps the previous id and
        // description.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // These keys match the extras FeedBackDetailsActivity puts before it returns.
                feedbackQuestionId = data.getStringExtra("resultID");
                description = data.getStringExtra("resultName");
            }
        }
    }


    /**
     * Each category listener checks its own button, clears the other two, sets dashboardTypeId and
     * reloads the questions for that category; driver behaviour is "1", bus condition "2", driving
     * "3".
     */
    public OnClickListener driverBehaviourClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            driverBehaviourRadio.setChecked(true);
            busConditionRadio.setChecked(false);
            drivingRadio.setChecked(false);
            dashboardTypeId = "1";
            loadFeedbackQuestions();
        }
    };

    public OnClickListener busConditionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            driverBehaviourRadio.setChecked(false);
            busConditionRadio.setChecked(true);
            drivingRadio.setChecked(false);
            dashboardTypeId = "2";
            loadFeedbackQuestions();
        }
    };

    public OnClickListener drivingClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            driverBehaviourRadio.setChecked(false);
            busConditionRadio.setChecked(false);
            drivingRadio.setChecked(true);
            dashboardTypeId = "3";
            loadFeedbackQuestions();
        }
    };

    public String mobileNo;
    public String serviceOrVehicleNo;
    public String journeyDate;
    public OnClickListener submitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Values are captured before any check, so postFeedbackData gets what was on screen at
            // the moment of the tap.
            mobileNo = com.pelnovan.nmpml.utils.FormHelpers.text(phoneEditText);
            serviceOrVehicleNo = com.pelnovan.nmpml.utils.FormHelpers.text(serviceEditText);
            journeyDate = com.pelnovan.nmpml.utils.FormHelpers.text(dobEditText);
            // When ScreenHelpers.isNetworkAvailable is false, ScreenHelpers.showNoInternetDialog is called and no field is validated.
            if (!ScreenHelpers.isNetworkAvailable(FeedbackActivity.this)) {
                ScreenHelpers.showNoInternetDialog(FeedbackActivity.this);
            } else {
                // cancel starts true, and each failed check below leaves it true after showing its
                // message; only the last branches clear it, so at most one message appears per tap
                // and posting happens only when every check passes.
                boolean cancel = true;

                // Check for a valid phoneNumber.
                if (com.pelnovan.nmpml.utils.FormHelpers.isEmpty(phoneEditText)) {
                    phoneEditText.setError(getResources().getString(R.string.enter_mobile_number));
                    phoneEditText.requestFocus();
                } else if (com.pelnovan.nmpml.utils.FormHelpers.isEmpty(serviceEditText)) {
                    // Type id "2" selects the vehicle-number message; any other id gets the
                    // service-number message.
                    if (serviceOrVehicleTypeId.equals("2")) {
                        serviceEditText.setError(getResources().getString(R.string.validation_vehicle_no_msg));
                    } else {
                        serviceEditText.setError(getResources().getString(R.string.enter_serviceno));
                    }
                    serviceEditText.requestFocus();
                } else if (!ScreenHelpers.isValidMobileNumber(mobileNo)) {
                    Toast.makeText(FeedbackActivity.this, getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
                } else if (ScreenHelpers.isNetworkAvailable(FeedbackActivity.this)) {
                    // description comes from onActivityResult, not from descriptionEditText, so
                    // posting waits until the details screen has returned non-empty text.
                    if (description == null || description.isEmpty()) {
                        Toast.makeText(FeedbackActivity.this, getString(R.string.feedback_description_val_msg), Toast.LENGTH_SHORT).show();
                    } else {
                        cancel = false;
                    }
                } else {
                    cancel = false;
                }
                if (!cancel) {
                    postFeedbackData(dashboardTypeId, mobileNo, serviceOrVehicleTypeId, serviceOrVehicleNo, feedbackTypeId, description, feedbackQuestionId, journeyDate);
                }
            }
        }
    };


    /**
     * Builds the insert request from the arguments plus a fixed UserID and posts it;
     * FeedbackSubmitCallback handles the reply, and an exception while building or sending is only
     * printed.
     */
    private void postFeedbackData(String dashboardTypeId, String mobileNo, String serviceOrVehicleTypeId,
                                  String serviceOrVehicleNo, String feedbackTypeId, String description, String feedbackQuestionId,
                                  String journeyDate) {
        try {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("UserID", "4");
            paramsMap.put("Dashboardtypeid", dashboardTypeId);
            paramsMap.put("MobileNo", mobileNo);
            paramsMap.put("Service_OR_VehicleNo_TypeID", serviceOrVehicleTypeId);
            paramsMap.put("Service_OR_VehicleNo", serviceOrVehicleNo);
            paramsMap.put("JourneyDate", journeyDate);
            paramsMap.put("FeedbackTypeID", feedbackTypeId);
            paramsMap.put("Description", description);
            paramsMap.put("FeedbackQuestionId", feedbackQuestionId);

            new ApiClient(FeedbackActivity.this).postSoapRequest(paramsMap, ApiConstants.INSERT_FEEDBACK_ENDPOINT, "InsertFeedbackData_Pilot", new FeedbackSubmitCallback(FeedbackActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
