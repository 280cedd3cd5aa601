/*
 * Handles the reasons request made on the first tap of the reason field. A failure is shown as a
 * toast; success replaces the activity's reasons cache with the result and opens the reason sheet
 * over it.
 */
package com.pelnovan.nmpml.activity.smart_card.replace_card;

import com.pelnovan.nmpml.api.ResultCallback;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.ReplaceCardReason;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

public class ReasonsLoadCallback implements ResultCallback {

        private final ReplaceCardActivity activity;

        public ReasonsLoadCallback(ReplaceCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(String ex, String errCode) {
            ToastUtil.showToast(activity,ex);
        }

        @Override
        public void onSuccess(Object object) {
            List<ReplaceCardReason> reasons = (List<ReplaceCardReason>) object;
            // Clearing first keeps repeated loads from stacking duplicates, and a filled cache
            // means later taps skip the request.
            this.activity.reasons.clear();
            this.activity.reasons.addAll(reasons);
            this.activity.showReasonSheet(this.activity.reasons);
        }
    }
