/*
 * Switches the new pass details screen between magical, route and student passes, plus a temporary
 * student option, when the pass type radio changes. The first three branches set passTypeId to 2,
 * 1 and 3, zero all three fare labels, show only their own layout, hide and clear both route lists
 * through clearRouteLists, then call a loader. The route and student loaders are the ones
 * DigitalPassDetailsNewResultHandler reruns for codes 2 and 3. The temporary option only hides the
 * layouts, resets the profile image and shows a Coming Soon alert.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.nmpml.R;

import java.util.ArrayList;

public class PassTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DigitalPassDetailsNewActivity activity;

    public PassTypeCheckedListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_DigitalPassDetailsNewActivity_MagicalPass) {
            activity.passTypeId = 2;
            activity.magicalPassFareText.setText("0");
            activity.routePassFare.setText("0");
            activity.studentPassFareText.setText("0");
            activity.magicalPassLayout.setVisibility(View.VISIBLE);
            activity.routeSpecificPassLayout.setVisibility(View.GONE);
            activity.studentPassLayout.setVisibility(View.GONE);
            // Only this branch touches payButton, making it visible and tagging it with
            // getFareLabel. The other branches leave its visibility and tag as the previous
            // selection set them.
            activity.payButton.setVisibility(View.VISIBLE);
            activity.payButton.setTag(activity.getFareLabel);
            activity.routeRecyclerView.setVisibility(View.GONE);
            activity.studentRouteList.setVisibility(View.GONE);
            DigitalPassDetailsNewActivity.clearRouteLists(activity);
            activity.loadPassTypes();
            activity.captureImageLayout.setVisibility(View.VISIBLE);

        } else if (checkedId == R.id.rb_DigitalPassDetailsNewActivity_RoutePass) {
            activity.passTypeId = 1;
            activity.magicalPassFareText.setText("0");
            activity.routePassFare.setText("0");
            activity.studentPassFareText.setText("0");
            activity.magicalPassLayout.setVisibility(View.GONE);
            activity.studentPassLayout.setVisibility(View.GONE);
            activity.routeSpecificPassLayout.setVisibility(View.VISIBLE);
            activity.routeRecyclerView.setVisibility(View.GONE);
            activity.studentRouteList.setVisibility(View.GONE);
            DigitalPassDetailsNewActivity.clearRouteLists(activity);
            DigitalPassDetailsNewActivity.loadMagicalPassTypes(activity);
            activity.captureImageLayout.setVisibility(View.VISIBLE);

        } else if (checkedId == R.id.rb_DigitalPassDetailsNewActivity_StudentPass) {
            // The student pass information is shown first, before passTypeId becomes 3.
            DigitalPassDetailsNewActivity.showStudentPassInfo(activity);
            activity.passTypeId = 3;
            activity.magicalPassFareText.setText("0");
            activity.routePassFare.setText("0");
            activity.studentPassFareText.setText("0");
            activity.magicalPassLayout.setVisibility(View.GONE);
            activity.studentPassLayout.setVisibility(View.VISIBLE);
            activity.routeSpecificPassLayout.setVisibility(View.GONE);
            activity.routeRecyclerView.setVisibility(View.GONE);
            activity.studentRouteList.setVisibility(View.GONE);
            DigitalPassDetailsNewActivity.clearRouteLists(activity);
            DigitalPassDetailsNewActivity.loadStudentPassTypes(activity);
            // The student pass hides the capture layout and drops any chosen profile image by
            // restoring the camera icon and giving profileImageFiles a new empty list. A photo
            // picked under another type is therefore not kept.
            activity.captureImageLayout.setVisibility(View.GONE);
            activity.profileImageView.setImageResource(R.drawable.ic_camera_icon);
            activity.profileImageFiles = new ArrayList<>();
        } else if (checkedId == R.id.rb_DigitalPassDetailsNewActivity_StudentPassTemp) {
            // passTypeId and the fare labels are not touched in this branch, so they keep whatever
            // the previous selection set.
            activity.studentPassLayout.setVisibility(View.GONE);
            activity.routeSpecificPassLayout.setVisibility(View.GONE);
            activity.magicalPassLayout.setVisibility(View.GONE);
            activity.captureImageLayout.setVisibility(View.GONE);
            activity.profileImageView.setImageResource(R.drawable.ic_camera_icon);
            activity.profileImageFiles = new ArrayList<>();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Coming Soon");
            // The OK button only dismisses the alert. Nothing here unchecks this radio option.
            builder.setPositiveButton(R.string.ok, new DismissDialogClickListener(activity));
            builder.show();

        }
    }
}
