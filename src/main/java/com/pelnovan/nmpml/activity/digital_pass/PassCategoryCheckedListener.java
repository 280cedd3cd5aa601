package com.pelnovan.nmpml.activity.digital_pass;

import android.view.View;
import android.widget.RadioGroup;

import com.nmpml.R;

/**
 * Switches among the magical, Bhuv city and route-specific layouts. Each branch first resets fare
 * and total to "0.0".
 */
public class PassCategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DigitalPassDetailsActivity activity;

    public PassCategoryCheckedListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.magicalPassRadio) {
            activity.fareAmountText.setText("0" + ".0");
            activity.totalAmountText.setText("0" + ".0");
            activity.magicalPassLayout.setVisibility(View.VISIBLE);
            activity.routeSpecificPassLayout.setVisibility(View.GONE);
            activity.bhuvCityPassLayout.setVisibility(View.GONE);
            activity.payButton.setVisibility(View.VISIBLE);
            // This tag is overwritten with "RouteSpecific" a few lines below, so after this branch
            // the tag is "RouteSpecific".
            activity.payButton.setTag(activity.payButtonLabel);
            activity.payButton.setText(activity.payButtonLabel);
            // The route-specific pass is refreshed before the magical fare is computed.
            activity.updateRouteSpecificPass();
            DigitalPassDetailsActivity.updateMagicalPassFare(activity);
            activity.payButton.setTag("RouteSpecific");
            activity.payButton.setVisibility(View.VISIBLE);

        } else if (checkedId == R.id.bhuvCityPassRadio) {
            activity.fareAmountText.setText(0 + ".0");
            activity.totalAmountText.setText(0 + ".0");
            activity.magicalPassLayout.setVisibility(View.GONE);
            activity.routeSpecificPassLayout.setVisibility(View.GONE);
            activity.bhuvCityPassLayout.setVisibility(View.VISIBLE);
            // The pay button tag records which branch was chosen last.
            activity.payButton.setTag("BhuvCity");
            activity.payButton.setVisibility(View.VISIBLE);
            activity.payButton.setText(activity.payButtonLabel);
            DigitalPassDetailsActivity.updateBhuvCityPassFare(activity);

        } else if (checkedId == R.id.routespecificPassRadio) {
            activity.fareAmountText.setText("0" + ".0");
            activity.totalAmountText.setText("0" + ".0");
            activity.magicalPassLayout.setVisibility(View.GONE);
            activity.routeSpecificPassLayout.setVisibility(View.VISIBLE);
            activity.bhuvCityPassLayout.setVisibility(View.GONE);
            activity.payButton.setTag("RouteSpecific");
            activity.payButton.setVisibility(View.VISIBLE);
            activity.payButton.setText(activity.payButtonLabel);
            // Unlike the other branches, no fare is recalculated here; only the route-specific
            // pass is refreshed.
            activity.updateRouteSpecificPass();

        }
    }
}
