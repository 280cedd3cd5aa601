/*
 * Handles the CSP center list request made when the center field is tapped and nothing is cached
 * yet. Errors become a toast; success refills the activity's cspCenters cache and opens the
 * selection sheet over it.
 */
package com.pelnovan.nmpml.activity.smart_card.replace_card;

import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class CspCentersLoadCallback implements ResultCallback {

        private final ReplaceCardActivity activity;

        public CspCentersLoadCallback(ReplaceCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(String ex, String errCode) {
            ToastUtil.showToast(activity, ex);
        }

        @Override
        public void onSuccess(Object object) {
            List<CSPCenterResponse> centers = (List<CSPCenterResponse>) object;
            // Clearing before adding keeps a repeated load from doubling entries, and the filled
            // cache lets later taps open the sheet without a new request.
            this.activity.cspCenters.clear();
            this.activity.cspCenters.addAll(centers);
            this.activity.showCspCenterSheet(this.activity.cspCenters);
        }
    }
