/*
 * Switches the feedback service field between service number and vehicle number input: it clears
 * the text, sets the matching hint and maximum length, and records type id "1" or "2".
 */
package com.pelnovan.nmpml.activity;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.nmpml.R;

public class ServiceTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final FeedbackActivity activity;

    public ServiceTypeCheckListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The text is cleared before the switch, so text typed for the other type does not remain,
        // even for an unknown id.
        activity.serviceEditText.setText("");
        switch (checkedId) {
            case R.id.radioServiceNo:
                activity.serviceEditText.setHint(activity.getString(R.string.enter_service_no_hint));
                // The length filter replaces any earlier filters on the field; the limit comes
                // from an integer resource.
                activity.serviceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_service_no))});
                activity.serviceOrVehicleTypeId = "1";
                break;
            case R.id.radioVehicleno:
                activity.serviceEditText.setHint(activity.getString(R.string.enter_vehicle_no_hint));
                activity.serviceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_vehicle_no))});
                activity.serviceOrVehicleTypeId = "2";
                break;
            default:
                break;
        }
    }
}
