/*
 * Collects a grievance form and sends it to the server as a multipart upload. On creation it fills
 * the complainer fields from encrypted preferences. Tapping a selection field fetches an option
 * list for category, subcategory, bus, route or bus stop and opens it in a bottom sheet;
 * onTypeSelected then stores the picked id on the activity and fills the matching text. The date
 * field opens a picker limited to the last seven days. Submit copies the views into fields,
 * validates them and shows errors on their layouts; if all pass, submitGrievance posts the stored
 * values and any picked image path through a Volley queue.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.adapter.TypeListAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.DocumentUploadRequest;
import com.pelnovan.nmpml.api.RaiseTicketErrorListener;
import com.pelnovan.nmpml.api.RaiseTicketResponseListener;
import com.pelnovan.nmpml.api.bean.TypeResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.constants.ListState;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.databinding.GrievanceFormBindingBase;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.KeyboardPaddingAdjuster;
import com.pelnovan.nmpml.utils.NetworkUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import permissions.dispatcher.PermissionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class RaiseTicketActivity extends AccountActivationActivity implements View.OnClickListener {
    /**
     * Request code shared by the gallery intent and the picker-library screen, so onActivityResult
     * handles both pick paths in one branch.
     */
    private static final int PICK_IMAGE_ID = 256;
    /**
     * Form text copied from the views on each submit tap. The empty defaults mean submitGrievance
     * sends empty strings for any field that was never read.
     */
    public String complainerName = "", complainerMobile = "", complainerAddress = "", complainerEmail = "",
            categoryName = "", subCategoryName = "", routeNumber = "", busNumber = "", problemDescription = "";
    /**
     * Ids chosen in the option sheets. Zero means nothing was chosen: the bus-stop check tests for
     * it, and submitGrievance sends it as "0".
     */
    public int busStopId, routeId, busId, subCategoryId;
    /**
     * Incident time in epoch milliseconds. Zero marks it unset, which fails validation on submit.
     */
    public long incidentTimeMillis = 0;
    /**
     * Selected category. Zero blocks the subcategory lookup, and picking a different category
     * clears the subcategory text.
     */
    public int categoryId = 0;
    public GrievanceFormBindingBase binding;
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * The submitted date string uses the English locale, so its digits do not depend on the device
     * language. The display format uses the default locale.
     */
    public SimpleDateFormat incidentDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
    /**
     * Paths of picked images. The list is cleared on each successful pick and passed as it stands
     * to the upload request.
     */
    public ArrayList<String> uploadedFilePaths = new ArrayList<>();
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_raise_ticket);
        binding.setClickListener(this);
        binding.toolbar.titleText.setText(getString(R.string.submit_grievance));
        // Prefills the contact fields from the stored profile, trimmed. A missing key leaves its
        // field empty.
        EncryptedSharedPreferences encryptedSharedPreferences = PrefsHelper.getInstance(this);
        binding.complainerNameEdit.setText(encryptedSharedPreferences.getString("USER_FULL_NAME", "").trim());
        binding.complainerMobileEdit.setText(encryptedSharedPreferences.getString("USER_MOBILE_NO", "").trim());
        binding.complainerEmailEdit.setText(encryptedSharedPreferences.getString("USER_EMAIL", "").trim());
        binding.complainerAddressEdit.setText(encryptedSharedPreferences.getString("USER_POSTAL_ADDRESS", "").trim());
        // The clear button stays hidden until showSelectedFile reveals it after a pick.
        binding.clearButton.setVisibility(View.GONE);

        binding.clearButton.setOnClickListener(new ClearSelectionClickListener(this));

    }

    /**
     * The upload's callback: carries this screen to the reply and error listeners and, after an
     * auth failure, to the token request.
     */
    public static class RaiseTicketCallback implements ApiClient.DocumentResponseMarker {
        public final RaiseTicketActivity activity;

        public RaiseTicketCallback(RaiseTicketActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Goes back through the dispatcher, so any registered back callbacks run.
     */
    public static void goBack(RaiseTicketActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Sends the form again using the values stored by the last submit tap, without reading the
     * views again.
     */
    public static void resubmitGrievance(RaiseTicketActivity activity) {
        activity.submitGrievance();
    }

    /**
     * Applies an item picked in an option sheet, choosing the target field by the endpoint the
     * list came from. Example: with category 3 set, picking category 5 empties the subcategory
     * text but keeps the old subCategoryId. Submit then fails on the empty subcategory text until
     * a new subcategory is picked.
     */
    public static void onTypeSelected(RaiseTicketActivity activity, TypeResponse.TypeData data, String apiUrl) {
        if (apiUrl.equals(ApiConstants.CATEGORY_URL)) {
            if (activity.categoryId != data.getId()) {
                activity.binding.subcategoryEdit.setEnabled(true);
                activity.binding.subcategoryEdit.setText("");
            }
            activity.categoryId = data.getId();
            activity.binding.subcategoryEdit.setEnabled(true);
            activity.binding.categoryEdit.setText(data.getData());
            int busStopVisibility;
            // An isstoptoShow value of 1 shows the bus-stop field; any other value hides it.
            if (data.getIsstoptoShow() == 1) {
                busStopVisibility = View.VISIBLE;
            } else {
                busStopVisibility = View.GONE;
            }
            activity.binding.busStopLayout.setVisibility(busStopVisibility);
            // Categories that ask for a bus stop lock and clear the bus and route choice
            if (busStopVisibility == View.VISIBLE) {
                activity.binding.busLayout.setEnabled(false);
                activity.binding.routeLayout.setEnabled(false);
                activity.binding.busEdit.setText("");
                activity.binding.routeEdit.setText("");
                activity.busId = 0;
                activity.routeId = 0;
            } else {
                // When the category has no bus stop, bus and route become selectable again. Ids
                // chosen earlier are kept.
                activity.binding.busLayout.setEnabled(true);
                activity.binding.routeLayout.setEnabled(true);
            }
        } else if (apiUrl.equals(ApiConstants.BUS_URL)) {
            activity.busId = data.getId();
            activity.binding.busEdit.setText(data.getData());
        } else if (apiUrl.equals(ApiConstants.ROUTE_URL)) {
            activity.routeId = data.getId();
            activity.binding.routeEdit.setText(data.getData());
        } else if (apiUrl.equals(ApiConstants.SUBCATEGORY_URL)) {
            activity.subCategoryId = data.getId();
            activity.binding.subcategoryEdit.setText(data.getData());
        } else if (apiUrl.equals(ApiConstants.BUS_STOP_URL) || apiUrl.equals(ApiConstants.CATEGORY_BUS_STOP_URL)) {
            activity.busStopId = data.getId();
            activity.binding.busStopEdit.setText(data.getData());
        }
    }

    /**
     * Opens a 24-hour time picker that starts at the current hour and minute. selectedCal is
     * passed unchanged to RaiseTicketTimeListener.
     */
    public static void showTimePicker(RaiseTicketActivity activity, Calendar selectedCal) {
        Calendar currentCal = Calendar.getInstance(Locale.ENGLISH);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                new RaiseTicketTimeListener(activity, selectedCal),
                currentCal.get(Calendar.HOUR_OF_DAY),
                currentCal.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * Posts for an option list and opens the sheet only when the reply succeeds and holds at least
     * one item; an empty or failed list opens nothing. Only the category bus-stop endpoint sends
     * the current categoryId as catid. The other endpoints post an empty parameter map.
     */
    public final void loadOptions(String apiUrl) {
        HashMap<String, Object> params = new HashMap<>();
        if (apiUrl.equals(ApiConstants.CATEGORY_BUS_STOP_URL)) {
            params.put("catid", categoryId);
        }
        ApiClient apiClient = new ApiClient(this, true);
        apiClient.postJsonRequest(Request.Method.POST, params, apiUrl, new ApiClient.ObjectCallback() {
            @Override
            public void onError2(String errorMessage, String errorCode) {
                ToastUtil.showToast(RaiseTicketActivity.this, errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse, String apiUrl) {
                if (baseResponse != null && baseResponse.isIssuccess()) {
                    TypeResponse typeResponse = (TypeResponse) baseResponse;
                    // The reply's list is copied so the sheet holds its own list.
                    ArrayList<TypeResponse.TypeData> options = new ArrayList<>(typeResponse.getTypeDataList());
                    if (!options.isEmpty()) {
                        RaiseTicketActivity.showOptionsSheet(RaiseTicketActivity.this, options, apiUrl);
                    }
                }
            }
        }, TypeResponse.class);
    }

    /**
     * Builds a bottom sheet for one endpoint's options. The endpoint decides the title, whether
     * search is offered and the global ListState route flag, which is set before the adapter is
     * created. An empty list hides the recycler view and shows the empty message instead.
     */
    public static void showOptionsSheet(RaiseTicketActivity activity, ArrayList<TypeResponse.TypeData> options,
            String apiUrl) {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
        CategoryBottomSheetBinding sheetBinding = DataBindingUtil.bind(LayoutInflater.from(activity)
                .inflate(R.layout.category_bottomsheet, null, false));
        bottomSheet.setContentView(sheetBinding.getRoot());

        String title = "";
        if (apiUrl.equals(ApiConstants.BUS_URL)) {
            title = activity.getString(R.string.bus);
        } else if (apiUrl.equals(ApiConstants.CATEGORY_URL)) {
            title = activity.getString(R.string.category);
        } else if (apiUrl.equals(ApiConstants.SUBCATEGORY_URL)) {
            title = activity.getString(R.string.subcategory);
        } else if (apiUrl.equals(ApiConstants.SUB_PRIORITY_URL)) {
            title = activity.getString(R.string.sub_priority);
        } else if (apiUrl.equals(ApiConstants.ROUTE_URL)) {
            title = activity.getString(R.string.route);
        } else if (apiUrl.equals(ApiConstants.BUS_STOP_URL) || apiUrl.equals(ApiConstants.CATEGORY_BUS_STOP_URL)) {
            title = activity.getString(R.string.bus_stops);
        }
        sheetBinding.titleText.setText(title);
        // Search is offered for the bus, route and plain bus-stop lists. It is not offered for the
        // category bus-stop list or the category, subcategory and sub-priority lists.
        if (apiUrl.equals(ApiConstants.BUS_URL) || apiUrl.equals(ApiConstants.ROUTE_URL)
                || apiUrl.equals(ApiConstants.BUS_STOP_URL)) {
            sheetBinding.searchLayout.setVisibility(View.VISIBLE);
        } else {
            sheetBinding.searchLayout.setVisibility(View.GONE);
        }
        sheetBinding.recyclerView.addItemDecoration(
                new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        if (!options.isEmpty()) {
            if (apiUrl.equals(ApiConstants.ROUTE_URL)) {
                ListState.isRouteList = true;
            } else {
                ListState.isRouteList = false;
            }
            TypeListAdapter typeListAdapter = new TypeListAdapter(options,
                    new TypeSelectListener(activity, apiUrl, bottomSheet));
            sheetBinding.recyclerView.setAdapter(typeListAdapter);
        } else {
            sheetBinding.recyclerView.setVisibility(View.GONE);
            sheetBinding.emptyText.setVisibility(View.VISIBLE);
        }
        new KeyboardPaddingAdjuster(activity, sheetBinding.getRoot());

        sheetBinding.searchEdit.addTextChangedListener(new SearchTextWatcher(activity, sheetBinding));

        sheetBinding.clearSearchButton.setOnClickListener(new ClearTextClickListener(activity, sheetBinding));

        bottomSheet.show();
    }

    /**
     * Sends the values stored on the activity as string parameters together with the picked file
     * paths. Unset ids go as "0"; for example, categoryId 4 goes as "4". The incident time is
     * formatted as dd/MM/yyyy HH:mm:ss. Nothing is sent, and no message is shown here, when no
     * network is available.
     */
    public final void submitGrievance() {
        HashMap<String, String> params = new HashMap<>();
        params.put("complainername", complainerName);
        params.put("complainermobilenumber", complainerMobile);
        params.put("complaineremailid", complainerEmail);
        params.put("cateID", String.valueOf(categoryId));
        params.put("subCateID", String.valueOf(subCategoryId));
        params.put("busid", String.valueOf(busId));
        params.put("routeid", String.valueOf(routeId));
        params.put("stationid", String.valueOf(busStopId));
        params.put("incidentdate", incidentDateFormat.format(new Date(incidentTimeMillis)));
        params.put("problemdescription", problemDescription);
        params.put("complaineraddress", complainerAddress);
        // The user id is read from preferences at send time, not from the form.
        params.put("userid", String.valueOf(PrefsHelper.getUserId(this)));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        ApiClient apiClient = new ApiClient(this);
        String apiUrl = ApiConstants.RAISE_TICKET_URL;
        ArrayList<String> filePaths = this.uploadedFilePaths;
        ApiClient.DocumentResponseMarker responseMarker = new RaiseTicketCallback(this);
        if (ScreenHelpers.isNetworkAvailable(apiClient.activity)) {
            System.out.println("parameters : " + params.toString() + " apiUrl : " + apiUrl);
            NetworkUtils.beforeRequest();
            // A new request queue is created for each submit.
            RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(apiClient.activity);
            // Both listeners receive the RaiseTicketCallback, which carries this activity back to
            // them, and the client owns the progress dialog shown below.
            Request<com.android.volley.NetworkResponse> uploadRequest = new DocumentUploadRequest(apiClient, Request.Method.POST,
                    apiUrl, new RaiseTicketResponseListener(apiClient, responseMarker, apiUrl),
                    new RaiseTicketErrorListener(apiClient, responseMarker), params, filePaths);
            ProgressDialog progressDialog = apiClient.progressDialog;
            if (progressDialog != null) {
                progressDialog.show();
            }
            // Volley grows the timeout by the multiplier on each retry. With one retry and 1.0, a
            // 10000 ms timeout would allow 20000 ms on the second try. Caching is off, so a repeat
            // submit always goes to the server.
            uploadRequest.setRetryPolicy(new DefaultRetryPolicy(apiClient.timeoutMs, 1, 1.0F));
            uploadRequest.setShouldCache(false);
            requestQueue.add(uploadRequest);
        }
    }

    /**
     * Opens the picker library for a single image, with a camera option. The result comes back to
     * onActivityResult under PICK_IMAGE_ID.
     */
    public void openImagePicker() {
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra("MaxNumber", 1);
        intent.putExtra("IsNeedCamera", true);
        startActivityForResult(intent, PICK_IMAGE_ID);
    }

    /**
     * Shows only the first path's file name, so the list must hold at least one entry.
     */
    public final void showSelectedFile(ArrayList<String> selectedPaths) {
        File file = new File(selectedPaths.get(0));
        binding.uploadedFileName.setText(file.getName());
        binding.clearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled pick leaves the current list and label unchanged.
        if (requestCode == PICK_IMAGE_ID && resultCode == RESULT_OK) {
            uploadedFilePaths.clear();
            // Android 13 and later pick through the system gallery, so the path is resolved from
            // the returned Uri. Older versions read the picker library's ImageFile list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String filePath = ScreenHelpers.getPickedFilePath(this, data.getData());
                uploadedFilePaths.add(filePath);
                if (!filePath.equals("")) {
                    showSelectedFile(uploadedFilePaths);
                }
            } else {
                ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        uploadedFilePaths.add(images.get(i).getPath());
                    }
                }
                if (!uploadedFilePaths.isEmpty()) {
                    showSelectedFile(uploadedFilePaths);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every check below runs before the decision, so all field errors appear at once.
        boolean isValid = true;
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tie_category:
                loadOptions(ApiConstants.CATEGORY_URL);
                break;
            case R.id.tie_subcategory:
                // No subcategory list is requested until a category has been chosen.
                if (categoryId == 0) {
                    break;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("catid", categoryId);
                ApiClient apiClient = new ApiClient(this, true);
                apiClient.postJsonRequest(Request.Method.POST, params,
                        ApiConstants.SUBCATEGORY_URL, new TypeResponseCallback(this), TypeResponse.class);

                break;
            case R.id.tie_sub_priority:
                loadOptions(ApiConstants.SUB_PRIORITY_URL);
                break;
            case R.id.tie_bus:
                loadOptions(ApiConstants.BUS_URL);
                break;
            case R.id.tie_route:
                loadOptions(ApiConstants.ROUTE_URL);
                break;
            case R.id.tie_bus_stops:
                loadOptions(ApiConstants.BUS_STOP_URL);
                break;
            case R.id.tie_incident_date:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new RaiseTicketDateListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The maximum is the current moment, and the calendar is then moved back seven
                // days for the minimum. For example, on the 10th the picker allows the 3rd through
                // the 10th.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();

                break;

            case R.id.btn_submit:
                // Copies every view into a field so that submitGrievance and resubmitGrievance
                // send the same values.
                complainerName = binding.complainerNameEdit.getText().toString();
                complainerMobile = binding.complainerMobileEdit.getText().toString();
                complainerEmail = binding.complainerEmailEdit.getText().toString();
                categoryName = binding.categoryEdit.getText().toString();
                subCategoryName = binding.subcategoryEdit.getText().toString();
                routeNumber = binding.busEdit.getText().toString();
                busNumber = binding.routeEdit.getText().toString();
                problemDescription = binding.problemDescriptionEdit.getText().toString();
                complainerAddress = binding.complainerAddressEdit.getText().toString();

                if (this.complainerName.trim().isEmpty()) {
                    binding.complainerNameLayout.setError(getString(R.string.val_complainer_name));
                    isValid = false;
                }
                if (this.complainerMobile.trim().isEmpty()) {
                    binding.complainerMobileNumberLayout.setError(getString(R.string.val_mobile_msg));
                    isValid = false;
                } else if (!ScreenHelpers.isValidMobileNumber(this.complainerMobile)) {
                    binding.complainerMobileNumberLayout.setError(getString(R.string.enter_valid_mobile_number));
                    isValid = false;
                }
                if (this.categoryName.trim().isEmpty()) {
                    binding.categoryLayout.setError(getString(R.string.val_complain_category));
                    isValid = false;
                }
                if (this.subCategoryName.trim().isEmpty()) {
                    binding.subcategoryLayout.setError(getString(R.string.val_complain_sub_category));
                    isValid = false;
                }

                // The bus stop is required only when the chosen category made its field visible.
                if (this.binding.busStopLayout.getVisibility() == View.VISIBLE) {
                    if (busStopId == 0) {
                        binding.busStopLayout.setError(getString(R.string.val_complain_bus_stops));
                        isValid = false;
                    }
                }

                // Zero means no date was chosen. A time later than now is rejected with a separate
                // message.
                if (this.incidentTimeMillis == 0) {
                    binding.incidentDateTimeLayout.setError(getString(R.string.val_complaint_incident_date_time));
                    isValid = false;
                } else if (this.incidentTimeMillis > System.currentTimeMillis()) {
                    binding.incidentDateTimeLayout.setError(getString(R.string.val_complaint_incident_date_time_valid));
                    isValid = false;
                }

                if (this.problemDescription.trim().isEmpty()) {
                    binding.problemDescriptionLayout.setError(getString(R.string.val_complain_description));
                    isValid = false;
                }

                // When the bus stop is hidden, at least one of the bus and route texts must be
                // filled. This toast appears only after every field check has passed.
                if (isValid && this.binding.busStopLayout.getVisibility() == View.GONE) {
                    if (this.routeNumber.trim().isEmpty() && this.busNumber.trim().isEmpty()) {
                        ToastUtil.showToast(this, getString(R.string.val_add_routeno_or_bus_no));
                        isValid = false;
                    }
                }

                if (isValid) {
                    submitGrievance();
                }

                break;

            case R.id.tie_supporting_doc:
                // On Android 13 and later the gallery opens only if READ_MEDIA_IMAGES is already
                // granted at tap time. onRequestPermissionsResult acts only on code 6, so after a
                // grant here the user taps again to open the gallery.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    boolean imagePermission = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1002);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            imagePermission = false;
                        }
                    }
                    if (imagePermission) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, PICK_IMAGE_ID);
                    }
                } else {
                    // Older versions use the storage permissions. If granted, the picker opens. If
                    // a rationale is due, a dialog offers retry or cancel. Otherwise the
                    // permissions are requested with code 6.
                    if (PermissionUtils.hasSelfPermissions(this, StoragePermissions.storagePermissions)) {
                        openImagePicker();
                    } else {
                        if (PermissionUtils.shouldShowRequestPermissionRationale(this, StoragePermissions.storagePermissions)) {
                            StoragePermissions.StoragePermissionRequest request = new StoragePermissions.StoragePermissionRequest(this);

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage(R.string.permission_storage_rationale);
                            builder.setPositiveButton(R.string.grant, new PermissionRetryListener(this, request));
                            builder.setNegativeButton(R.string.cancel, new PermissionCancelListener(this, request));
                            builder.show();
                        } else {
                            ActivityCompat.requestPermissions(this, StoragePermissions.storagePermissions, 6);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 6 is handled. A grant opens the picker, and a denial does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    openImagePicker();
                }
                break;
        }
    }
}
