/*
 * Fills the pass type spinner of DigitalPassDetailsNewActivity from the pass frequency API result
 * and attaches FrequencySelectedListener to track the choice. A session expiry hands off to the
 * activity's reauthenticate with code 3; errors and empty responses are ignored.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.widget.ArrayAdapter;

import com.pelnovan.nmpml.api.PassFrequencyApi;
import com.pelnovan.nmpml.api.bean.AllPassFrequencyType;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;

public class PassFrequencyCallback implements PassFrequencyApi.FrequencyTypeCallback {

    public final DigitalPassDetailsNewActivity activity;

    public PassFrequencyCallback(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<AllPassFrequencyType> passFrequencyList) {
        // An empty list leaves the spinner and its old entries untouched and only shows a toast.
        if (passFrequencyList.size() > 0) {
            // Clear old data in pass frequency list
            if (activity.passFrequencyTypes.size() > 0) {
                activity.passFrequencyTypes.clear();
            }

            // A prompt entry with id 0 goes first and shifts every server item down one position,
            // so spinner position 1 is server item 0. ArrayAdapter shows each entry's toString as
            // its text.
            AllPassFrequencyType temp = new AllPassFrequencyType();
            temp.setIntPassFrequencyID(0);
            temp.setStrDuration(activity.getResources().getString(R.string.clickheretoselectpasstype));
            activity.passFrequencyTypes.add(temp);

            // Add new data
            activity.passFrequencyTypes.addAll(passFrequencyList);
            // The first server item's current date becomes the bonafide valid-from text.
            activity.bonafideValidFromDateText = passFrequencyList.get(0).getDteCurrent();

            ArrayAdapter<AllPassFrequencyType> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.passFrequencyTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.studentPassTypeSpinner.setAdapter(adapter);
            activity.studentPassTypeSpinner.setOnItemSelectedListener(new FrequencySelectedListener(activity));
        } else {
            ToastUtil.showToast(activity, "Pass type not found");
        }
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onSessionExpired() {
        DigitalPassDetailsNewActivity.reauthenticate(activity, 3);
    }
}
