/*
 * Receives the location response for CardRegistrationStepTwoFragment and writes the lists and
 * initial selections straight into that fragment's public fields. On failure it only shows the
 * server message.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.app.Activity;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CountryStateCityResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

public class LocationsCallback implements ApiClient.GenericResponseCallback<CountryStateCityResponse> {

    /**
     * The fragment whose lists and selections onSuccess replaces.
     */
    public final CardRegistrationStepTwoFragment fragment;
    public final Activity activity;

    public LocationsCallback(CardRegistrationStepTwoFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onError(final String message, final String code) {
        // The message goes to the user as a toast, and the lists keep whatever they held before.
        ToastUtil.showToast(this.activity, message);
    }

    @Override
    public void onSuccess(final GenericApiResponse<CountryStateCityResponse> response, final String message) {
        final CountryStateCityResponse data = response.getData();
        // Clearing first makes a repeated response replace the lists rather than append to them.
        fragment.countries.clear();
        fragment.states.clear();
        fragment.cities.clear();
        fragment.countries.addAll(data.getLstCountryMaster());
        fragment.states.addAll(data.getLstStateMaster());
        fragment.cities.addAll(data.getLstCityMaster());

        // Pre-select the first country and state
        if (!fragment.countries.isEmpty()) {
            fragment.binding.tieCountry.setText(fragment.countries.get(0).getStrName());
            // On the first response selectedCountry is null, so this only records the choice; if
            // another country was chosen before, its state and city are cleared.
            CardRegistrationStepTwoFragment.applySelection(fragment, 0, fragment.countries.get(0));
        }
        if (!fragment.states.isEmpty()) {
            fragment.binding.tieState.setText(fragment.states.get(0).getStrName());
            // This takes the first state in the whole list, and its country id is not compared
            // with the pre-selected country's.
            CardRegistrationStepTwoFragment.applySelection(fragment, 1, fragment.states.get(0));
        }
    }
}
