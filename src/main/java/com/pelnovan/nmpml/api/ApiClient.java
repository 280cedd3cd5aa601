/*
 * Sends HTTP requests with Volley on behalf of one Activity and hands the parsed results to the
 * callback interfaces declared near the end of the class. Each request method first checks
 * connectivity and shows a no-internet dialog instead of sending if that check fails. Otherwise it
 * builds the request, shows the shared progress dialog, sets a one-retry policy with caching off
 * and adds the request to a newly created queue. Volley later calls the request's response or
 * error listener, which cancels the dialog and then either parses the body or turns the failure
 * into a dialog, toast or error callback. The activity, progressDialog and gson fields are shared
 * by every call on one instance, and two static helpers read a file's bytes and look up a MIME
 * type from a path.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.NetworkUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ApiClient sends SOAP and JSON requests through Volley.
 */
public class ApiClient extends TimeoutConfig {
    /**
     * Used by the request methods and their listeners for the connectivity check, queue creation,
     * preference reads, dialogs and toasts.
     */
    public Activity activity;
    /**
     * Shared by all request methods: it is shown when a request is queued and cancelled by that
     * request's response or error listener. It stays null when the two-argument constructor gets
     * false, which is why each use checks for null first.
     */
    public ProgressDialog progressDialog;

    /**
     * Always builds a non-cancellable loading dialog, so every request made through this instance
     * shows progress.
     */
    public ApiClient(Activity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    // Show progress if shouldShowProgress is true
    public ApiClient(Activity activity, boolean shouldShowProgress) {
        this.activity = activity;
        // With false the dialog is never created, so requests run with no progress UI.
        if (shouldShowProgress) {
            progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(activity.getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
    }

    /**
     * @param parameters this is the parameter that we are going to pass during the request
     * @param apiUrl     this is the url of the request
     * @param apiName    name of the api, passed back to the listener
     * @param listener   it will tell you which type of request is called response and error
     */
    public void postSoapRequest(final Map<String, String> parameters, final String apiUrl, final String apiName, final StringCallback listener) {
        // With no connection, only the no-internet dialog is shown: nothing is sent and the
        // listener is never called.
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {
            System.out.println("parameters : " + parameters.toString() + " apiUrl : " + apiUrl + " ApiName : " + apiName);
            NetworkUtils.beforeRequest();

            // A new queue is created for every call instead of being shared between requests.
            RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
            StringRequest strRequest = new StringRequest(Request.Method.POST, apiUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String string) {

                            Log.d("Response", string);
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }
                            if (string != null) {
                                try {
                                    System.out.println(apiName + " API Response : " + string);
                                    StringBuffer strResult = new StringBuffer(string);
                                    // Keeps only the text between the opening string tag and the
                                    // first closing tag. For example, a body ending in the opening
                                    // tag followed by OK and the closing tag gives "OK". With no
                                    // closing tag the end index is -1, so substring throws and the
                                    // catch reports responseError.
                                    String result = strResult.substring(strResult.indexOf("<string xmlns=\"http://tempuri.org/\">") + "<string xmlns=\"http://tempuri.org/\">".length(), strResult.indexOf("</string>"));
                                    System.out.println(apiName + " API Response : " + string);
                                    // For this method the key passed back is apiName, not the URL.
                                    listener.onSuccess(result, apiName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure while extracting or inside onSuccess is reported
                                    // as the fixed label "responseError".
                                    listener.onError("responseError", apiName);
                                }
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR", "error => " + error.toString());
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    // Unlike the JSON methods, a NetworkError here shows the service dialog and
                    // still calls onError below, so the listener hears about every failure.
                    if (error instanceof NetworkError) {
                        com.pelnovan.nmpml.utils.ScreenHelpers.showServiceErrorDialog(activity);
                    }
                    listener.onError("VolleyError", apiName);

                }
            }
            ) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    // StringRequest form-encodes this map as the POST body, so the parameters go
                    // out as form fields rather than JSON.
                    return parameters;
                }
            };

            // Shown just before queueing; the response and error listeners above are what cancel
            // it.
            if (progressDialog != null) {
                progressDialog.show();
            }
            // One retry with a backoff multiplier of 1: Volley adds timeout times the multiplier
            // after a failed attempt, so with timeoutMs inherited as 10000 the retry waits 20000
            // ms.
            strRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeoutMs,
                    1,
                    1f
            ));
            // Responses are neither stored in nor served from Volley's cache.
            strRequest.setShouldCache(false);
            queue.add(strRequest);
        } else {
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
        }
    }

    /**
     * dataClass names the whole data type when the envelope's data is an object, and the element
     * type when it is an array. ReplaceCardReasonResponseHandler, for example, uses T =
     * List<ReplaceCardReason> with ReplaceCardReason as dataClass. The key passed back is apiUrl.
     */
    public <T> void requestTyped(
            int method,
            Map<String, Object> parameters,
            String apiUrl,
            final GenericResponseCallback<T> listener,
            final Class<?> dataClass) {

        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {

            JSONObject finalJsonObject = new JSONObject();
            // If Gson's text does not parse as a JSON object, the empty JSONObject created above
            // is sent as the body instead.
            String jsonString = gson.toJson(parameters);
            System.out.println("parameters : " + jsonString + " apiUrl : " + apiUrl);
            try {
                finalJsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetworkUtils.beforeRequest();

            RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, apiUrl, finalJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }
                            if (jsonObject != null) {
                                try {
                                    System.out.println(" API Response : " + jsonObject);

                                    if (AppUtils.isNotEmpty(jsonObject.toString())) {
                                        // A JSONObject without a "data" key makes get throw
                                        // JSONException, which the catch turns into
                                        // onError("responseError").
                                        JSONObject dataObjJson = new JSONObject(jsonObject.toString());
                                        // Checking the type of "data" field (object or array)
                                        Object dataField = dataObjJson.get("data");
                                        // Re-reads the field's text to classify it: {"id":1} gives
                                        // a JSONObject, [{"id":1}] a JSONArray, and
                                        // JSONObject.NULL, whose text is "null", gives
                                        // JSONObject.NULL and falls to the else branch.
                                        Object type = new JSONTokener(dataField.toString()).nextValue();

                                        if (type instanceof JSONObject) {
                                            // Gson first fills the envelope fields from the full
                                            // response; its data is then replaced by the object
                                            // parsed separately with dataClass, since the raw
                                            // class carries no element type.
                                            GenericApiResponse<T> mainDataObj = gson.fromJson(String.valueOf(jsonObject), GenericApiResponse.class);
                                            T dataObj = (T) gson.fromJson(dataField.toString(), dataClass);
                                            mainDataObj.setData(dataObj);
                                            listener.onSuccess(mainDataObj, apiUrl);
                                        } else if (type instanceof JSONArray) {
                                            // Parsing as GenericApiResponse<List> turns data into
                                            // a list of Gson's generic maps. The list is then
                                            // serialized again and parsed as List<dataClass>, so
                                            // [{"id":1}] becomes a one-element list of dataClass.
                                            Type resultType = com.google.gson.reflect.TypeToken.getParameterized(GenericApiResponse.class, List.class).getType();
                                            GenericApiResponse<List> res = gson.fromJson(String.valueOf(jsonObject), resultType);
                                            List rawList = (List)res.getData();
                                            // Only a successful envelope is converted and
                                            // delivered in the array case.
                                            if (res.isIssuccess()) {
                                                if (!rawList.isEmpty()) {
                                                    Type listType = com.google.gson.reflect.TypeToken.getParameterized(List.class, dataClass).getType();
                                                    List<T> typedList = gson.fromJson(gson.toJson(rawList), listType);
                                                    res.setData(typedList);
                                                    listener.onSuccess((GenericApiResponse<T>)res, apiUrl);                                       }
                                            else {
                                                    // An empty list needs no element conversion and is
                                                    // passed on as parsed.
                                                    res.setData(rawList);
                                                    listener.onSuccess((GenericApiResponse<T>)res, apiUrl);                                       }
                                            }
                                        } else {
                                            // data that is null, text or a number carries no
                                            // result, so the envelope's message goes to onError.
                                            listener.onError(dataObjJson.optString("message"), apiUrl);
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Parse errors, class-cast failures and exceptions thrown by
                                    // onSuccess all end here as "responseError".
                                    listener.onError("responseError", apiUrl);
                                }
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR", "error => " + error.toString());
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    // A NetworkError shows only the service dialog; the listener is not notified
                    // in that case.
                    if (error instanceof NetworkError) {
                        com.pelnovan.nmpml.utils.ScreenHelpers.showServiceErrorDialog(activity);
                    } else {
                        // A non-network error calls onError only when the error carries a
                        // JSON body, using the "message" from that body parsed as BaseResponse.
                        // Another body shows Volley's message, an empty body reports nothing, and
                        // with no response at all only a toast is shown.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String responseData = new String(error.networkResponse.data);

                            if (AppUtils.isValidJson(responseData)) {
                                BaseResponse responseObj = new Gson().fromJson(responseData, BaseResponse.class);
                                listener.onError(responseObj.getMessage(), apiUrl);
                            } else if (AppUtils.isNotEmpty(responseData)) ToastUtil.showToast(activity, error.getMessage());
                        } else {
                            ToastUtil.showToast(activity, error.getMessage());
                        }
                    }

                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> parameters = new HashMap<>();
                    parameters.put("token", PrefsHelper.getInstance(activity).getString("token", ""));
                    parameters.put("Content-Type", "application/json");
                    parameters.put("cache-control", "no-cache");
                    parameters.put("FCMToken", PrefsHelper.getInstance(activity).getString("FCM_TOKEN_KEY", ""));
                    parameters.put("Device_Type", "Android");
                    parameters.put("appVersion", "");
                    return parameters;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            //progress

            if (progressDialog != null) {
                progressDialog.show();
            }
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeoutMs,
                    1,
                    1.0f
            ));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);
        } else {
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
        }
    }


    /**
     * Generic JSON API request method.
     *
     * @param method         HTTP method (GET, POST, etc.)
     * @param parameters     Request parameters to be sent as JSON
     * @param apiUrl         API endpoint
     * @param callback       Response callback (success and error)
     * @param dataClass - Class of the response model
     */
    public void postJsonRequest(
            int method,
            Map<String, Object> parameters,
            String apiUrl,
            final ObjectCallback callback,
            final Class<? extends BaseResponse> dataClass) {
        // Unlike requestTyped, the whole response is parsed straight into dataClass and delivered
        // as a BaseResponse. The caller casts it back to its own subclass, and failures arrive
        // through onError2 with apiUrl as the key.
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {

            JSONObject finalJsonObject = new JSONObject();
            String jsonString = gson.toJson(parameters);
            try {
                finalJsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetworkUtils.beforeRequest();

            RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, apiUrl, finalJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }

                            try {
                                if (jsonObject != null) {
                                    if (AppUtils.isNotEmpty(jsonObject.toString())) {
                                        String responseData = String.valueOf(jsonObject);
                                        // A body whose shape does not fit dataClass makes Gson
                                        // throw, and the catch reports "responseError" through
                                        // onError2; an exception thrown inside onSuccess ends
                                        // there too.
                                        BaseResponse responseObj = new Gson().fromJson(responseData, dataClass);
                                        callback.onSuccess(responseObj, apiUrl);

                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onError2("responseError", apiUrl);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR", "error => " + error.toString());
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    if (error instanceof NetworkError) {
                        com.pelnovan.nmpml.utils.ScreenHelpers.showServiceErrorDialog(activity);
                    } else if (error instanceof AuthFailureError) {
                        ToastUtil.showToast(activity, "Auth Failed");
                    } else {
                        // Same routing as requestTyped: a JSON error body sends its message to
                        // onError2, and any other outcome at most shows a toast.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String responseData = new String(error.networkResponse.data);

                            if (AppUtils.isValidJson(responseData)) {
                                BaseResponse responseObj = new Gson().fromJson(responseData, BaseResponse.class);
                                callback.onError2(responseObj.getMessage(), apiUrl);
                            } else if (AppUtils.isNotEmpty(responseData)) ToastUtil.showToast(activity, error.getMessage());
                        } else {
                            ToastUtil.showToast(activity, error.getMessage());
                        }
                    }
                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> parameters = new HashMap<>();
                    // Unlike requestTyped, a missing saved token is sent as the literal
                    // "ifTokenNotExist" rather than an empty string.
                    parameters.put("token", PrefsHelper.getInstance(activity).getString("token", "ifTokenNotExist"));
                    parameters.put("FCMToken", PrefsHelper.getInstance(activity).getString("FCM_TOKEN_KEY", ""));
                    parameters.put("Device_Type", "Android");
                    parameters.put("appVersion", "");
                    parameters.put("Content-Type", "application/json");
                    parameters.put("cache-control", "no-cache");
                    return parameters;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            //progress
            if (progressDialog != null && !activity.isFinishing()) {
                progressDialog.show();
            }

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeoutMs,
                    1,
                    1.0f
            ));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);
        } else {
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
        }
    }

    /**
     * Generic JSON API request method for endpoints with Bearer authentication.
     * <p>
     * Sends a JSON request using the specified HTTP method and includes a Bearer token
     * in the Authorization header using the raw token string.
     * The access token is retrieved from SharedPreferences.
     *
     * @param method       HTTP method (GET, POST, etc.).
     * @param parameters   Request parameters to be sent as JSON in the body.
     * @param apiUrl       Full API endpoint URL.
     * @param callback     Callback to handle success, error, and unauthorized cases.
     * @param dataClass    Data model type to parse the response.
     */
    public void requestJsonWithBearerAuth(
            int method,
            Map<String, Object> parameters,
            String apiUrl,
            final AuthAwareCallback callback,
            Class<? extends BaseResponse> dataClass) {

        // Same flow as postJsonRequest, but the saved token goes in an Authorization Bearer header
        // with no FCMToken header, and an AuthFailureError calls onAuthFailure instead of showing
        // a toast.
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {

            JSONObject finalJsonObject = new JSONObject();
            String jsonString = gson.toJson(parameters);

            try {
                finalJsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetworkUtils.beforeRequest();

            RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, apiUrl, finalJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }

                            try {
                                if (jsonObject != null) {
                                    if (AppUtils.isNotEmpty(jsonObject.toString())) {
                                        String responseData = String.valueOf(jsonObject);
                                        // Parsing works as in postJsonRequest, but failures go to
                                        // onError of the AuthAwareCallback.
                                        BaseResponse responseObj = new Gson().fromJson(responseData, dataClass);
                                        callback.onSuccess(responseObj, apiUrl);

                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onError("responseError", apiUrl);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR", "error => " + error.toString());
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    if (error instanceof NetworkError) {
                        com.pelnovan.nmpml.utils.ScreenHelpers.showServiceErrorDialog(activity);
                    } else if (error instanceof AuthFailureError) {
                        // A 401 or 403 goes only to onAuthFailure, with no dialog or toast, so the
                        // caller decides how to handle an expired login.
                        callback.onAuthFailure();
                    } else {
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String responseData = new String(error.networkResponse.data);

                            if (AppUtils.isValidJson(responseData)) {
                                BaseResponse responseObj = new Gson().fromJson(responseData, BaseResponse.class);
                                callback.onError(responseObj.getMessage(), apiUrl);
                            } else if (AppUtils.isNotEmpty(responseData)) ToastUtil.showToast(activity, error.getMessage());
                        } else {
                            ToastUtil.showToast(activity, error.getMessage());
                        }
                    }
                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    String token = PrefsHelper.getInstance(activity)
                            .getString("token", "ifTokenNotExist");
                    // A saved token "abc" is sent as "Bearer abc"; with none saved the header is
                    // "Bearer ifTokenNotExist".
                    headers.put("Authorization", "Bearer " + token);
                    headers.put("Content-Type", "application/json");
                    headers.put("cache-control", "no-cache");
                    headers.put("Device_Type", "Android");
                    headers.put("appVersion", "");
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            //progress
            if (progressDialog != null && !activity.isFinishing()) {
                progressDialog.show();
            }

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeoutMs,
                    1,
                    1.0f
            ));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);
        } else {
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
        }
    }

    /**
     * Generic JSON API request method for endpoints with Bearer authentication.
     * <p>
     * Sends a JSON request using the specified HTTP method and includes a Bearer token
     * in the Authorization header using the raw token string.
     * The access token is retrieved from SharedPreferences.
     *
     * @param method       HTTP method (GET, POST, etc.).
     * @param parameters   Request parameters to be sent as JSON in the body.
     * @param apiUrl       Full API endpoint URL.
     * @param callback     Callback to handle success, error, and unauthorized cases.
     * @param dataClass    Data model type to parse the response.
     */
    public void requestJsonWithBearerToken(
            int method,
            Map<String, Object> parameters,
            String apiUrl,
            final AuthAwareCallback callback,
            Class<? extends BaseResponse> dataClass) {

        // Behaves the same as requestJsonWithBearerAuth: same headers, same body handling, same
        // routing of success, errors and auth failures.
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {

            JSONObject finalJsonObject = new JSONObject();
            String jsonString = gson.toJson(parameters);

            try {
                finalJsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetworkUtils.beforeRequest();

            RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, apiUrl, finalJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }

                            try {
                                if (jsonObject != null) {
                                    if (AppUtils.isNotEmpty(jsonObject.toString())) {
                                        String responseData = String.valueOf(jsonObject);
                                        BaseResponse responseObj = new Gson().fromJson(responseData, dataClass);
                                        callback.onSuccess(responseObj, apiUrl);

                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onError("responseError", apiUrl);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR", "error => " + error.toString());
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    if (error instanceof NetworkError) {
                        com.pelnovan.nmpml.utils.ScreenHelpers.showServiceErrorDialog(activity);
                    } else if (error instanceof AuthFailureError) {
                        callback.onAuthFailure();
                    } else {
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            String responseData = new String(error.networkResponse.data);

                            if (AppUtils.isValidJson(responseData)) {
                                BaseResponse responseObj = new Gson().fromJson(responseData, BaseResponse.class);
                                callback.onError(responseObj.getMessage(), apiUrl);
                            } else if (AppUtils.isNotEmpty(responseData)) ToastUtil.showToast(activity, error.getMessage());
                        } else {
                            ToastUtil.showToast(activity, error.getMessage());
                        }
                    }
                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    String token = PrefsHelper.getInstance(activity).getString("token", "ifTokenNotExist");
                    headers.put("Authorization", "Bearer " + token);
                    headers.put("Content-Type", "application/json");
                    headers.put("cache-control", "no-cache");
                    headers.put("Device_Type", "Android");
                    headers.put("appVersion", "");
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Show progress
            if (progressDialog != null && !activity.isFinishing()) {
                progressDialog.show();
            }

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeoutMs,
                    1,
                    1.0f
            ));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);
        } else {
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
        }
    }


    /**
     * Generic JSON object request method with Bearer authentication
     *
     * @param method         HTTP method (GET, POST, etc.)
     * @param parameters     Request body as JSONObject
     * @param key            Key passed back to the callback
     * @param apiUrl         API endpoint URL
     * @param callback       Response callback
     */
    public void requestJsonObject(int method, JSONObject parameters, final String key, String apiUrl, final ApiCallback callback) {

        // The caller's JSONObject is sent as given, with no Gson conversion, and the response
        // reaches onApiSuccess unparsed along with the caller's key. A null body makes
        // JsonObjectRequest send no body.
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {

            NetworkUtils.beforeRequest();

            RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, apiUrl, parameters,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonResponse) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }

                            try {
                                if (jsonResponse != null) {
                                    if (AppUtils.isNotEmpty(jsonResponse.toString())) {
                                        // An exception thrown inside onApiSuccess is caught below
                                        // and reported as onError("responseError").
                                        callback.onApiSuccess(jsonResponse, key);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onError("responseError", key);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR", "error => " + error.toString());
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }

                    String errorType;
                    // Order matters: NoConnectionError is a subclass of NetworkError and maps to
                    // "NetworkError", while any other VolleyError, such as a ParseError, falls
                    // through to "ServerError". No dialog or toast is shown here; the label alone
                    // reaches the callback.
                    if (error instanceof TimeoutError) {
                        errorType = "Timeout";
                    } else if (error instanceof ServerError) {
                        errorType = "ServerError";
                    } else if (error instanceof AuthFailureError) {
                        errorType = "AuthFailureError";
                    } else if (error instanceof NetworkError || error instanceof NoConnectionError) {
                        errorType = "NetworkError";
                    } else {
                        errorType = "ServerError";
                    }

                    // Callback with the specific error type
                    callback.onError(errorType, key);
                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> parameters = new HashMap<>();
                    // The token comes from the "Auth" preference, not the "token" preference used
                    // by the other methods. No Content-Type header is added here, but
                    // getBodyContentType still declares JSON.
                    parameters.put("Authorization", "Bearer " + PrefsHelper.getInstance(activity).getString("Auth", "ifTokenIsEmpty"));
                    parameters.put("Device_Type", "Android");
                    parameters.put("appVersion", "");
                    return parameters;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            //progress
            if (progressDialog != null) {
                progressDialog.show();
            }

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeoutMs,
                    1,
                    1.0f
            ));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);
        } else {
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
        }
    }


    /**
     * Callback for requestJsonObject; onError receives "responseError" or one of the four
     * error-type labels chosen in its error listener.
     */
    public interface ApiCallback {
        void onApiSuccess(JSONObject result, String key);

        void onError(String error, String key);
    }

    /**
     * Callback for postJsonRequest; onError2 gets "responseError" or a server message, and the key
     * is the request URL.
     */
    public interface ObjectCallback {
        void onSuccess(BaseResponse data, String key);

        void onError2(String error, String key);
    }
    /**
     * Declares no methods; it only carries the type parameter D that ListResponseCallback extends.
     */
    public interface TypedMarker<D> {}

    /**
     * Callback for requestTyped; D is the type stored in the envelope's data field, and the key is
     * the request URL.
     */
    public interface GenericResponseCallback<D> {
        void onSuccess(GenericApiResponse<D> data, String key);
        void onError(String error, String key);
    }

    /**
     * Callback for postSoapRequest; onError gets "responseError" or "VolleyError", and the key is
     * the apiName given with the request.
     */
    public interface StringCallback {
        void onSuccess(String data, String key);
        void onError(String error, String key);
    }

    /**
     * onAuthFailure is called only on a Volley AuthFailureError, never together with onError for
     * the same response.
     */
    public interface AuthAwareCallback {
        void onSuccess(BaseResponse data, String key);
        void onError(String error, String key);
        void onAuthFailure();
    }
    public interface ResponseMarker {}

    /**
     * The callback of a multipart document upload (RaiseTicketActivity.RaiseTicketCallback).
     */
    public interface DocumentResponseMarker extends ResponseMarker {}

    /**
     * Given the error label or message and the Volley error it came from (DigitalPassErrorListener).
     */
    public interface RequestMarker {
        void onError(String message, Exception e);
    }

    /**
     * Gets the envelope parsed by GenericResponseListener; the key is the request URL.
     */
    public interface ListResponseCallback<D> extends TypedMarker<D> {
        void onSuccess(GenericApiResponse<D> response, String key);
    }



    /**
     * The array is sized from File.length(), which is 0 for a missing file, so a missing file
     * yields an empty array. Read errors are only printed, and the array is returned as it stands.
     */
    public static byte[] readFileBytes(File file) {
        byte[] size = new byte[(int) file.length()];

        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            fis.read(size);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * A path such as /docs/photo.jpg gives the extension jpg and the type image/jpeg. An extension
     * the platform does not know, or no extension at all, gives null, so callers must handle null.
     */
    public static String getMimeType(String filePath) {
        String mimeType = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);

        if (extension != null) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
        }

        return mimeType;
    }

    /**
     * Instance initializers run before either constructor body, so this shared Gson is ready
     * before any request method can use it for request bodies and typed envelopes.
     */
    public Gson gson = new Gson();



}
