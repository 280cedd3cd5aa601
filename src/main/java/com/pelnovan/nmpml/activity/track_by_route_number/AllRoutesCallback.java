/*
 * Receives the all-routes API response for TrackBusByRoutesActivity and updates that activity's
 * shared state. It hides the progress bar, appends the returned routes to activity.routes,
 * refreshes the list and toggles the empty view.
 */
package com.pelnovan.nmpml.activity.track_by_route_number;

import android.view.View;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.AllRouteData;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class AllRoutesCallback implements ApiClient.GenericResponseCallback<List<AllRouteData>> {
    public final TrackBusByRoutesActivity activity;

    public AllRoutesCallback(TrackBusByRoutesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GenericApiResponse<List<AllRouteData>> response, String message) {
        activity.binding.progressBar.setVisibility(View.GONE);
        List<AllRouteData> routeDetailList = response.getData();
        // The data is appended rather than replaced. setupAdapter then creates the adapter if it
        // does not exist yet, and otherwise notifies it of the change.
        activity.routes.addAll(routeDetailList);
        activity.setupAdapter();
        TrackBusByRoutesActivity.updateEmptyView(activity);
    }

    @Override
    public void onError(String message, String errorCode) {
        activity.binding.progressBar.setVisibility(View.GONE);
        ToastUtil.showToast(activity, message);
        // routes is left as it was, so with nothing loaded the empty view is shown.
        TrackBusByRoutesActivity.updateEmptyView(activity);
    }
}
