/*
 * Handles the searched-route API response for SearchedRouteListActivity. On success it hides the
 * progress bar, appends the returned rows to activity.routes, updates the empty view and refreshes
 * the adapter. On error it hides the progress bar, toasts the message and updates the empty view
 * from whatever routes already holds.
 */
package com.pelnovan.nmpml.activity.track_by_route_number;

import android.view.View;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.SearchedRouteData;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class SearchedRoutesCallback implements ApiClient.GenericResponseCallback<List<SearchedRouteData>> {
    public final SearchedRouteListActivity activity;

    public SearchedRoutesCallback(SearchedRouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GenericApiResponse<List<SearchedRouteData>> response, String message) {
        activity.binding.progressBar.setVisibility(View.GONE);
        List<SearchedRouteData> routeDetailList = response.getData();
        activity.routes.addAll(routeDetailList);
        // The empty-view check reads routes after the append, so it reflects the new rows even
        // though the adapter is notified afterwards.
        SearchedRouteListActivity.updateEmptyView(activity);
        activity.setupAdapter();
    }

    @Override
    public void onError(String message, String errorCode) {
        activity.binding.progressBar.setVisibility(View.GONE);
        ToastUtil.showToast(activity, message);
        SearchedRouteListActivity.updateEmptyView(activity);
    }
}
