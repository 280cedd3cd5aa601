/*
 * Reacts to a choice in the contact filter's radio group by writing a fixed code into the owning
 * activity's depotId. It then has that activity reload contacts, relabels the list header with the
 * matching string and dismisses the depot dialog. All state lives on the activity, and this
 * listener only keeps a reference to it. Each case sets depotId before calling loadContacts, so
 * that call sees the new value.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.widget.RadioGroup;

import com.nmpml.R;

public class RtcContactFilterListener implements RadioGroup.OnCheckedChangeListener {
    public final RTCContactsActivity activity;

    public RtcContactFilterListener(RTCContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every matching case runs the same four steps in the same order and differs only in the
        // code and the label string. A checked id that matches no case leaves depotId, the header
        // text and the dialog untouched.
        switch (checkedId) {
            case R.id.rb_RTCContact_all:
                activity.depotId = "5";
                activity.loadContacts();
                activity.contactListNameView.setText(activity.getString(R.string.all));
                activity.depotDialog.dismiss();
                break;

            case R.id.rb_RTCContact_dycme:
                activity.depotId = "6";
                activity.loadContacts();
                activity.contactListNameView.setText(activity.getString(R.string.dycme));
                activity.depotDialog.dismiss();

                break;

            case R.id.rb_RTCContact_depotManager:
                activity.depotId = "4";
                activity.loadContacts();
                activity.contactListNameView.setText(activity.getString(R.string.depot_manager));
                activity.depotDialog.dismiss();
                break;

            case R.id.rb_RTCContact_dyctm:
                activity.depotId = "3";
                activity.loadContacts();
                activity.contactListNameView.setText(activity.getString(R.string.dyctm));
                activity.depotDialog.dismiss();

                break;

            case R.id.rb_RTCContact_ed:
                activity.depotId = "1";
                activity.loadContacts();
                activity.contactListNameView.setText(activity.getString(R.string.ed));
                activity.depotDialog.dismiss();
                break;

            case R.id.rb_RTCContact_regionManager:
                activity.depotId = "2";
                activity.loadContacts();
                activity.contactListNameView.setText(activity.getString(R.string.region_manager));
                activity.depotDialog.dismiss();
                break;

        }
    }
}
