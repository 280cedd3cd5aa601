/*
 * Radio group listener for the accident report. Each choice resets serviceField, swaps its hint
 * and its length cap, and records the chosen type code in the activity's serviceVehicleTypeId.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.nmpml.R;

/**
 * Switches the number field between service number and vehicle number entry.
 */
public class ServiceTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ReportAccidentActivity activity;

    public ServiceTypeCheckListener(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Cleared on every switch, so text typed under one type's length limit never carries over
        // to the other.
        activity.serviceField.setText("");

        switch (checkedId) {

            case R.id.radioServiceNo:
                activity.serviceField.setHint(activity.getString(R.string.enter_service_no_hint));
                // setFilters replaces the whole filter array, so any earlier filter on the field
                // is dropped. The cap comes from the integer resource max_service_no; if that
                // resource were 10, typing would stop at ten characters.
                activity.serviceField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_service_no))});
                // Service number is "1" and vehicle number is "2"; any other checked ID changes
                // nothing.
                activity.serviceVehicleTypeId = "1";
                break;

            case R.id.radioVehicleno:
                activity.serviceField.setHint(activity.getString(R.string.enter_vehicle_no_hint));
                // Same steps as the service branch, with the vehicle hint and the vehicle length
                // limit.
                activity.serviceField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_vehicle_no))});
                activity.serviceVehicleTypeId = "2";
                break;
        }

    }

}
