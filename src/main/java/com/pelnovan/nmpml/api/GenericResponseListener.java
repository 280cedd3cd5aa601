/*
 * Handles a successful Volley JSON reply by turning its "data" field into instances of the class
 * given at construction, then passing the rebuilt wrapper and the request tag to the callback. A
 * single object and a list take separate paths. Both first parse the whole reply with Gson and
 * then replace its data with a typed value. The callback must be a SearchTokenCallback, whose
 * activity's progress bar and toast report any failure.
 */
package com.pelnovan.nmpml.api;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.activity.bus_between_two_location.SearchRouteBetweenStationsActivity.SearchTokenCallback;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

public class GenericResponseListener implements Response.Listener<org.json.JSONObject> {
    public final ApiClient.TypedMarker callback;
    public final String requestTag;
    public final Class responseType;
    public final ApiClient api;

    public GenericResponseListener(ApiClient api, Class responseType, ApiClient.TypedMarker callback, String requestTag) {
        this.api = api;
        this.responseType = responseType;
        this.callback = callback;
        this.requestTag = requestTag;
    }

    @Override
    public void onResponse(org.json.JSONObject response) {
        // The shared ApiClient dialog closes before parsing, so it is gone even when parsing
        // fails.
        if (api.progressDialog != null && api.progressDialog.isShowing()) {
            api.progressDialog.cancel();
        }

        if (response != null) {
            try {
                System.out.println(" API Response : " + response);
                // A reply failing isValidJson reaches no callback and shows nothing.
                if (AppUtils.isValidJson(response.toString())) {

                    GenericApiResponse wrapper;
                    org.json.JSONObject tempData=new org.json.JSONObject(response.toString());
                    // A missing "data" key throws a JSONException here, which ends in the catch
                    // below.
                    Object jsonObjectData = tempData.get("data");
                    // "data" may hold either a single object or a list
                    Object dataValue=new org.json.JSONTokener(jsonObjectData.toString()).nextValue();
                    if (dataValue instanceof org.json.JSONObject) {
                        wrapper =  api.gson.fromJson(String.valueOf(response), GenericApiResponse.class);
                        // The raw wrapper parse leaves data as Gson's generic map, so it is parsed
                        // again from its own text into responseType.
                        wrapper.setData(api.gson.fromJson(jsonObjectData.toString(), responseType));

                        SearchTokenCallback jsonErrorListener = (SearchTokenCallback)callback;
                        jsonErrorListener.onSuccess(wrapper, requestTag);
                    }else if (dataValue instanceof org.json.JSONArray) {
                        Type collectionType = TypeToken.getParameterized(GenericApiResponse.class, List.class).getType();
                        wrapper = api.gson.fromJson(String.valueOf(response), collectionType);

                        // An unsuccessful list reply returns with no callback and no toast.
                        if (!wrapper.isIssuccess()) {
                            return;
                        }

                        List data = (List) wrapper.getData();

                        if (!data.isEmpty()) {
                            // Object elements come out of the raw List parse as maps, so writing
                            // them back to JSON and reading them as a List of responseType turns
                            // [{...}] into a typed list.
                            String json = api.gson.toJson(data);
                            Type type = TypeToken.getParameterized(List.class, responseType).getType();
                            wrapper.setData(api.gson.fromJson(json, type));

                            ((SearchTokenCallback) callback).onSuccess(wrapper, requestTag);
                        } else {
                            // An empty list is passed on as it is, since there are no elements to
                            // convert.
                            wrapper.setData(data);
                            ((SearchTokenCallback) callback).onSuccess(wrapper, requestTag);
                        }
                    } else {
                        // data that is null, text or a number is handled as a parse failure below.
                        throw new org.json.JSONException("data is neither an object nor a list");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception above ends here: the progress bar is hidden and a toast shows the
                // "responseError" text, with no error callback.
                SearchTokenCallback jsonErrorListener = (SearchTokenCallback)callback;
                jsonErrorListener.activity.progressBar.setVisibility(View.GONE);
                ToastUtil.showToast(jsonErrorListener.activity, "responseError");
            }
        }
    }
}
