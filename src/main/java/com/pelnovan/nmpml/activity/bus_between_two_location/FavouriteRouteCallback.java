/*
 * Reports the result of a favourite-route request as a toast on BusBetweenTwoLocationActivity.
 * Errors are ignored, and only the first status entry of a response is inspected.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.FavouriteItemResponse;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.List;

public class FavouriteRouteCallback implements ApiClient.ObjectCallback{
        public final BusBetweenTwoLocationActivity activity;

        public FavouriteRouteCallback(BusBetweenTwoLocationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError2(String errorMessage, String code) {
        }

        @Override
        public void onSuccess(BaseResponse response, String endPoint) {
            List<FavouriteItemResponse.StatusData> statusDataList = ((FavouriteItemResponse) response).getData();
            if (statusDataList != null && !statusDataList.isEmpty()) {
                // Status 1 shows fav_route_success_msg, status 5 shows fav_route_exists_msg, and
                // any other value shows server_error. A null or empty data list shows nothing at
                // all.
                if (statusDataList.get(0).getStatus() == 1) {
                    ToastUtil.showToast(activity, activity.getString(R.string.fav_route_success_msg));
                } else if (statusDataList.get(0).getStatus() == 5) {
                    ToastUtil.showToast(activity, activity.getString(R.string.fav_route_exists_msg));
                } else {
                    ToastUtil.showToast(activity, activity.getString(R.string.server_error));
                }
            }
        }
    }
