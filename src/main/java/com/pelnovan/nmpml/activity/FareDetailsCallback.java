/*
 * Shows fetched fare details on the payment screen: it switches the continue button to the pay-now
 * label, reveals the fare layout, keeps the details on the activity and writes the total fare. A
 * null result leaves the screen unchanged.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

import com.pelnovan.nmpml.api.LoadingDialog;
import com.pelnovan.nmpml.api.TripInfoCache;
import com.pelnovan.nmpml.api.bean.FareDetails;
import com.nmpml.R;

public class FareDetailsCallback implements LoadingDialog.Callback {

    public final PaymentActivity activity;

    public FareDetailsCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFareDetails(FareDetails fareDetails) {
        if (fareDetails != null) {
            activity.continueButton.setText(activity.getResources().getString(R.string.pay_now));
            activity.fareDetailLayout.setVisibility(View.VISIBLE);
            activity.fareDetails = fareDetails;
            TripInfoCache tripInfoCache = TripInfoCache.getInstance();
            // the trip info cache is required here
            if (tripInfoCache == null) {
                throw new NullPointerException();
            }
            // Prefixing "" turns the numeric total into a string for setText.
            activity.totalFareText.setText("" + fareDetails.getData().getTotalFare());
        }
    }
}
