/*
 * Handles the applied-card response for AppliedCardListActivity. An error becomes a toast, a
 * non-empty list replaces the activity's rows, and an empty list switches the screen to its empty
 * view.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.AppliedCardListResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class AppliedCardListCallback implements ApiClient.GenericResponseCallback<List<AppliedCardListResponse>> {

    public final AppliedCardListActivity activity;

    public AppliedCardListCallback(AppliedCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorTag) {
        ToastUtil.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<AppliedCardListResponse>> response, String apiTag) {
        List<AppliedCardListResponse> cardList = response.getData();
        if (!cardList.isEmpty()) {
            AppliedCardListActivity.setContentVisible(activity, true);
            // Clearing before addAll stops a repeat load from onStart from duplicating rows.
            activity.cardList.clear();
            activity.cardList.addAll(cardList);
            activity.refreshList();
        } else {
            AppliedCardListActivity.setContentVisible(activity, false);
        }

    }
}
