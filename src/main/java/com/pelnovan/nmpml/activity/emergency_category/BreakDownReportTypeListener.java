/*
 * Switches the breakdown screen's number field between service-number and vehicle-number entry as
 * the radio choice changes, setting its hint, maximum length and the activity's
 * servicevehicleTypeId code to match.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.nmpml.R;

public class BreakDownReportTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final ReportBreakDownActivity activity;

    public BreakDownReportTypeListener(ReportBreakDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Cleared first because setFilters only limits later edits and would leave text typed
        // under the other type's limit in place.
        activity.serviceNumber_eTxt4.setText("");

        // Any other id, such as -1 when the group is cleared, leaves the field empty but keeps the
        // previous hint, limit and code.
        switch (checkedId) {

            case R.id.radioServiceNo:
                activity.serviceNumber_eTxt4.setHint(activity.getString(R.string.enter_service_no_hint));
                activity.serviceNumber_eTxt4.setFilters(new InputFilter[] {new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_service_no))});
                activity.servicevehicleTypeId = "1";
                break;

            case R.id.radioVehicleno:
                activity.serviceNumber_eTxt4.setHint(activity.getString(R.string.enter_vehicle_no_hint));
                activity.serviceNumber_eTxt4.setFilters(new InputFilter[] {new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_vehicle_no))});
                activity.servicevehicleTypeId = "2";
                break;
        }

    }
}
