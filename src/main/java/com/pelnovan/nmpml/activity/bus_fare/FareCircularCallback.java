/*
 * Receives the fare circular list from ApiClient and updates BusFareActivity. On success with
 * data, it appends the items to the activity's shared list, shows the list and hides the progress
 * bar. On an error, or on a null or empty result, it hides the list and leaves the progress bar
 * visible.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import android.view.View;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.FareCircularDataResponse;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class FareCircularCallback implements ApiClient.GenericResponseCallback<List<FareCircularDataResponse>> {

    public final BusFareActivity activity;

    public FareCircularCallback(BusFareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String tag) {
        ToastUtil.showToast(activity, message);
        // An error leaves the progress bar showing in place of the list, and the toast carries the
        // message.
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        activity.binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<FareCircularDataResponse>> response, String tag) {
        List<FareCircularDataResponse> bagan = response.getData();
        // A null list and an empty list are handled the same way as an error, but without a toast.
        if (bagan == null || bagan.isEmpty()) {
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.binding.recyclerView.setVisibility(View.GONE);
        } else {
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.GONE);
            // Items are appended, not replaced, so any entries already in fares stay in front of
            // them.
            activity.fares.addAll(bagan);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
