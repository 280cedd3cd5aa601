/*
 * Shows the signed-in user's purchased passes. Each time the screen resumes, it posts the stored
 * user id and a SHA-256 hash to the pass history API, parses the reply with Gson, and either fills
 * the RecyclerView or shows the not-found layout. When the server reports an expired token,
 * userLogin logs in again with stored values and hands the outcome to ConnectivityCallback with an
 * operation code. The static helpers take the activity as an argument, so code outside this
 * instance can reload the list or show a payment result dialog.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.adapter.DigitalPassAdapter;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.api.bean.DigitalPassListModal;
import com.pelnovan.nmpml.api.bean.PayUResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.custom_view.PaymentResponseDialog;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This activity is used to show the list of Digital Pass Purchased
 * */
public class DigitalPassActivity extends AccountActivationActivity {

    public RecyclerView passList;
    public FloatingActionButton fab;

    public LinearLayout recordNotFoundLayout;
    public ImageView backButton;
    public TextView renewPassButton;
    public CoordinatorLayout mainLayout;
    public ProgressBar progressBar;

    public DigitalPassListModal.DigitalPassList selectedPass;
    public String userId = "";
    public String userMobile = "";
    public String userPassword = "";
    // PayU hash request in progress and the hash the server made for it
    public String hashName, hashString, cardHashCode;

    // Click listeners for the views

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public View.OnClickListener renewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            try {

                // An ACTION_VIEW intent with the renewal URL lets the system choose a browser or
                // app to open it; if nothing can handle it, startActivity throws, and the catch
                // below logs the error instead of letting the screen crash.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ApiConstants.RENEW_PASS_URL));
                startActivity(intent);
            }
            catch (Exception e){

                System.out.println("Error -> "+e);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_digital_pass);

        passList = findViewById(R.id.rv_DigitalPassActivity_DigitaPassList);
        fab = findViewById(R.id.fab_DigitalPassActivity_Btn);
        backButton = findViewById(R.id.backBtn);
        renewPassButton = findViewById(R.id.tv_DigitalPassActivity_RenewPassBtn);
        recordNotFoundLayout = findViewById(R.id.ll_DigitalPassActivity_RecordNotFoundTxt);
        // The not-found layout and the spinner start hidden; the response handling in fetchPasses
        // later decides whether the list or the not-found layout is shown.
        recordNotFoundLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.pb_DigitalPassActivity_Progress);
        mainLayout = findViewById(R.id.cl_DigitalPassActivity_Main);


        progressBar.setVisibility(View.GONE);

        fab.setOnClickListener(new DigitalPassDetailsClickListener(this));

        backButton.setOnClickListener(backClickListener);
        renewPassButton.setOnClickListener(renewClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching in onResume rather than onCreate reloads the list every time the screen comes
        // back to the front, for example after the user returns from the renewal page.
        fetchPasses();
    }

    //Call API to fetch the user's pass history and show it in the list
    public final void fetchPasses() {
        // This local hides the userId field of the same name; the id is read from preferences on
        // every call, not from the field.
        String userId = PrefsHelper.getInstance(this).getString("USER_ID","");

        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            // The pass hash is the Base64 of the SHA-256 of the id followed by a fixed suffix, and
            // it is sent next to the id in the request body.
            String hashInput = userId + "YOUR_PASS_HASH_SALT";
            String passHash = AppUtils.base64Sha256(hashInput);
            jsonObject.put("intPassUserID",userId);
            jsonObject.put("PassHash",passHash);

            ApiRequest request = new ApiRequest(this,jsonObject,ApiConstants.PASS_API_URL,"GetUserPassHistory",progressBar);
            request.execute(new ApiRequest.ApiCallback() {
                @Override
                public void onSuccess(org.json.JSONObject response, String deviceId) {
                    try {
                        // Gson maps the whole JSON reply onto DigitalPassListModal; a reply that
                        // does not fit throws, and the catch below then shows the not-found
                        // layout.
                        DigitalPassListModal listModal = new Gson().fromJson(String.valueOf(response),DigitalPassListModal.class);
                        if (listModal.isIssuccess() == true){

                            ArrayList<DigitalPassListModal.DigitalPassList> arrayList = listModal.getData();
                            // A null or empty data list is treated the same as a failed success
                            // flag: the list is hidden and the not-found layout is shown.
                            if (arrayList != null && arrayList.size() > 0){

                                recordNotFoundLayout.setVisibility(View.GONE);
                                passList.setVisibility(View.VISIBLE);

                                //implement recycler view
                                RecyclerView.Adapter adapter = new DigitalPassAdapter(DigitalPassActivity.this,
                                        arrayList,
                                        new PassItemClickListener(DigitalPassActivity.this));
                                LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                                passList.setLayoutManager(manager);
                                passList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            else{
                                recordNotFoundLayout.setVisibility(View.VISIBLE);
                                passList.setVisibility(View.GONE);
                            }

                        }
                        else{
                            recordNotFoundLayout.setVisibility(View.VISIBLE);
                            passList.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        System.out.println("Error=>"+e);
                        recordNotFoundLayout.setVisibility(View.VISIBLE);
                        passList.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String errorMessage, String apiName) {

                    // Any error is shown to the user only as the not-found layout; just the API
                    // name is printed.
                    System.out.println("apiName : "+apiName);
                    recordNotFoundLayout.setVisibility(View.VISIBLE);
                    passList.setVisibility(View.GONE);

                }

                @Override
                public void onTokenExpired() {
                    // Operation code 1 travels with the login request to ConnectivityCallback,
                    // which receives the login outcome.
                    userLogin(DigitalPassActivity.this,1);
                }
            });
        }
        catch (Exception e){

        }
    }

    /**
     * Builds the login body from values stored in preferences. The map is serialised with Gson and
     * then parsed back into a JSONObject, because that is the type JsonApiRequest takes.
     */
    public static void userLogin (DigitalPassActivity activity, int operationCode){

        String userId = PrefsHelper.getInstance(activity).getString("USER_ID","");
        String userMobile = PrefsHelper.getInstance(activity).getString("USER_MOBILE_NO","");

        HashMap<String, String> params = new HashMap<>();
        params.put("Username",userMobile);
        params.put("Password",userId);
        params.put("RequestType","7");
        Gson gson = new Gson();
        String parameters = gson.toJson(params);

        try {
            // Constructing the request is the whole effect here; the instance is not kept, and the
            // callback carries the activity and operation code onward.
            JsonApiRequest jsonApiRequest = new JsonApiRequest(activity,ApiConstants.LOGIN_API_URL, new org.json.JSONObject(parameters),
                    false, null, new ConnectivityCallback(activity,operationCode));
        }catch (Exception e){

        }
    }

    /**
     * Reloads the pass list.
     * */
    public static void refreshPassList (DigitalPassActivity activity){
        // Runs the same fetch as onResume, so the adapter is rebuilt from whatever the server
        // returns now.
        activity.fetchPasses();
    }

    /**
     * Expects a HashMap whose "payuResponse" entry holds the payment result as JSON text. That
     * text is parsed to a JSONObject, turned back into a string, and mapped by Gson onto
     * PayUResponse, whose status is what the dialog displays.
     */
    public static void showPayUStatus(DigitalPassActivity activity, Object responseData) {
        HashMap<String, String> responseData2 = (HashMap<String, String>) responseData;
        Object onSuccessMessage = responseData2.get("payuResponse");
        System.out.println("Payu's Data : " + onSuccessMessage);
        org.json.JSONObject jsonObject = null;
        try {
            jsonObject = new org.json.JSONObject(onSuccessMessage.toString());
            System.out.println("Payu's Data Json : " + jsonObject.toString());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        PayUResponse mPayUResponse = null;
        Gson gson2 = new Gson();
        mPayUResponse = gson2.fromJson(jsonObject.toString(), PayUResponse.class);
        String statusMessage = mPayUResponse.getStatus();
        // The dialog gets the status text and a DialogCancelListener built with this activity,
        // which handles the dialog being cancelled.
        PaymentResponseDialog paymentResponseDialog = new PaymentResponseDialog(activity, statusMessage, new DialogCancelListener(activity));

        paymentResponseDialog.show();
    }
}
