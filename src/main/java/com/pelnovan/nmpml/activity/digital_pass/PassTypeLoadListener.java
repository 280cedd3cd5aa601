/*
 * Receives the pass frequency list and fills the route pass type spinner: a placeholder prompt
 * goes first, then the loaded entries, and a fresh SecondFrequencySelectedListener is attached. An
 * empty list shows a toast, an expired session goes to reauthenticate, and onEmpty and onError do
 * nothing.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.widget.ArrayAdapter;

import com.pelnovan.nmpml.api.PassFrequencyApi;
import com.pelnovan.nmpml.api.bean.AllPassFrequencyType;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;

public class PassTypeLoadListener implements PassFrequencyApi.FrequencyTypeCallback{
    public final DigitalPassDetailsNewActivity activity;

    public PassTypeLoadListener(DigitalPassDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<AllPassFrequencyType> data) {
        if (data.size() > 0) {
            // Clearing first keeps repeated loads from piling duplicates onto the shared list,
            // which the frequency listeners index by spinner position.
            if (activity.passFrequencyTypes.size() > 0)
                activity.passFrequencyTypes.clear();
            // Placeholder entry prompting the user to pick a pass type
            AllPassFrequencyType firstItem = new AllPassFrequencyType();
            // Id 0 at index 0 is the entry that the selection listeners treat as nothing chosen.
            firstItem.setIntPassFrequencyID(0);
            firstItem.setStrDuration(activity.getResources().getString(R.string.clickheretoselectpasstype));
            activity.passFrequencyTypes.add(firstItem);
            // After this, spinner position n maps to passFrequencyTypes index n; for example, the
            // first loaded entry sits at position 1.
            activity.passFrequencyTypes.addAll(data);

            ArrayAdapter<AllPassFrequencyType> dataAdapterIdCard = new ArrayAdapter<>(activity,
                    android.R.layout.simple_spinner_item, activity.passFrequencyTypes);
            dataAdapterIdCard.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.routePassTypeSpinner.setAdapter(dataAdapterIdCard);

            activity.routePassTypeSpinner.setOnItemSelectedListener(new SecondFrequencySelectedListener(activity));

        } else {
            ToastUtil.showToast(activity,"Pass type not found");
        }
    }

    @Override
    public void onSessionExpired() {
        DigitalPassDetailsNewActivity.reauthenticate(activity, 2);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(String error) {

    }
}
