/*
 * Handles the category-type request, opening the options sheet with the returned list on success
 * and toasting the message on error.
 */
package com.pelnovan.nmpml.activity.grievance;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.TypeResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.ArrayList;

public class TypeResponseCallback implements ApiClient.ObjectCallback {

    public final RaiseTicketActivity activity;

    public TypeResponseCallback(final RaiseTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse, String s) {
        // A null or unsuccessful response returns silently, with neither a sheet nor a toast.
        if (baseResponse != null &&
                baseResponse.isIssuccess()) {
            // The cast assumes the request always yields a TypeResponse. Any other BaseResponse
            // subtype would throw ClassCastException here.
            TypeResponse response =
                    (TypeResponse) baseResponse;
            // A new list is built from the response's list before it is handed to showOptionsSheet.
            ArrayList typeDataLists =
                    new ArrayList<>(response.getTypeDataList());

            // The second argument of onSuccess is passed through unchanged to showOptionsSheet.
            RaiseTicketActivity.showOptionsSheet(activity, typeDataLists, s);
        }
    }

    @Override
    public void onError2(String message, String detail) {
        // Only the message is shown, and detail is ignored.
        ToastUtil.showToast(activity, message);
    }
}
