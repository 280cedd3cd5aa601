/*
 * Switches the older pass details screen between its three pass categories when the category radio
 * changes. Each branch zeroes both fare labels, shows only its own layout, keeps the pass info
 * button visible with fareLabel as its text, and tags it Magical, BhuvCity or RouteSpecific. The
 * magical and Bhuv branches then refresh the pass info through the activity's static helpers; the
 * route branch refreshes only its duration list. Ids outside the three leave the screen as it was.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.view.View;
import android.widget.RadioGroup;

import com.nmpml.R;

public class PassCategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DigitalPassDetailsActivity activity;

    public PassCategoryCheckedListener(DigitalPassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.magicalPassRadio) {
            // "0" + ".0" here and 0 + ".0" in the next branch both yield the string 0.0.
            activity.totalFareText.setText("0" + ".0");
            activity.totalFareRouteText.setText("0" + ".0");
            activity.magicalPassLayout.setVisibility(View.VISIBLE);
            activity.routeSpecificLayout.setVisibility(View.GONE);
            activity.bhuvPassLayout.setVisibility(View.GONE);
            activity.passInfoBtn.setVisibility(View.VISIBLE);
            // This tag is overwritten with "Magical" a few lines below, so after this branch the
            // tag is "Magical".
            activity.passInfoBtn.setTag(activity.fareLabel);
            activity.passInfoBtn.setText(activity.fareLabel);
            // The duration choices are refreshed before the pass info button is re-checked.
            activity.populateDurationSpinner();
            DigitalPassDetailsActivity.showRoutePassInfo(activity);
            activity.passInfoBtn.setTag("Magical");
            activity.passInfoBtn.setVisibility(View.VISIBLE);

        } else if (checkedId == R.id.bhuvCityPassRadio) {
            activity.totalFareText.setText(0 + ".0");
            activity.totalFareRouteText.setText(0 + ".0");
            activity.magicalPassLayout.setVisibility(View.GONE);
            activity.routeSpecificLayout.setVisibility(View.GONE);
            // bhuvPassMode is not reset here, so the service type chosen earlier still applies
            // when the Bhuv layout reappears.
            activity.bhuvPassLayout.setVisibility(View.VISIBLE);
            activity.passInfoBtn.setTag("BhuvCity");
            activity.passInfoBtn.setVisibility(View.VISIBLE);
            activity.passInfoBtn.setText(activity.fareLabel);
            // This is the same refresh that BhuvServiceTypeCheckedListener runs when the Bhuv
            // service type changes, but here the fare layout is not hidden.
            DigitalPassDetailsActivity.showBhuvPassInfo(activity);

        } else if (checkedId == R.id.routespecificPassRadio) {
            activity.totalFareText.setText("0" + ".0");
            activity.totalFareRouteText.setText("0" + ".0");
            activity.magicalPassLayout.setVisibility(View.GONE);
            activity.routeSpecificLayout.setVisibility(View.VISIBLE);
            activity.bhuvPassLayout.setVisibility(View.GONE);
            activity.passInfoBtn.setTag("RouteSpecific");
            activity.passInfoBtn.setVisibility(View.VISIBLE);
            activity.passInfoBtn.setText(activity.fareLabel);
            // Unlike the other branches, the pass info button is not re-checked here; only the
            // duration choices are refreshed.
            activity.populateDurationSpinner();

        }
    }
}
