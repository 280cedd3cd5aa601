/*
 * Receives the ID proof type list that SmartCardStepThreeFragment requests each time its view is
 * created. On success it replaces the contents of the fragment's idProofTypes list, the same list
 * the selection bottom sheet's adapter reads. On error it shows the message as a toast and ignores
 * the code.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.app.Activity;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.IdProofTypesResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class IdProofTypesApiCallback implements ApiClient.GenericResponseCallback<List<IdProofTypesResponse>> {

    public final SmartCardStepThreeFragment fragment;
    public final Activity activity;

    public IdProofTypesApiCallback(SmartCardStepThreeFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onSuccess(GenericApiResponse<List<IdProofTypesResponse>> responseObject, String message) {
        List<IdProofTypesResponse> data = responseObject.getData();
        fragment.idProofTypes.clear();
        fragment.idProofTypes.addAll(data);
    }

    @Override
    public void onError(String message, String code) {
        ToastUtil.showToast(activity, message);
    }
}
