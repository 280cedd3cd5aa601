/*
 * Drives the second step of smart card registration, where the user picks a country, state and
 * city and enters a pincode and address. Once the view exists it requests all location data at
 * once, and LocationsCallback fills the three public lists and pre-selects entries. Tapping a
 * location field opens a bottom-sheet picker narrowed by the parent choice, and applySelection
 * records the pick and clears choices that depend on it. The Next button checks every field,
 * copies the values into the activity's shared request and swaps in step three.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.register_application.CountryStateCityAdapter;
import com.pelnovan.nmpml.activity.smart_card.register_application.ItemClickListener;
import com.pelnovan.nmpml.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CountryStateCityResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.CardRegistrationStepTwoBinding;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.fragment.BindingFragment;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardRegistrationStepTwoFragment extends BindingFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Assigned in initBinding; applySelection and LocationsCallback set field text through it.
     */
    public CardRegistrationStepTwoBinding binding;
    /**
     * Holds the full, unfiltered lists from the response; states and cities are narrowed only when
     * a picker opens.
     */
    public List<CountryStateCityResponse.CountryStateCityData> countries = new ArrayList<>();
    public List<CountryStateCityResponse.CountryStateCityData> states = new ArrayList<>();
    public List<CountryStateCityResponse.CountryStateCityData> cities = new ArrayList<>();
    /**
     * Stays null until picked; applySelection resets state and city to null when their parent
     * changes, and Next needs all three non-null.
     */
    public CountryStateCityResponse.CountryStateCityData selectedCountry, selectedState, selectedCity;

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (CardRegistrationStepTwoBinding) binding;
        this.binding.setClickListener(this);
        // Lets onTouch stop enclosing views from taking gestures that start on the address field.
        this.binding.tieAddress.setOnTouchListener(this);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_two;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AppCompatActivity activity = this.activity;
        final HashMap<String, Object> params = new HashMap<>();

        final ApiClient apiClient = new ApiClient(activity);
        // Type 1 with empty params fetches every country, state and city in one response; until it
        // arrives the lists are empty and a picker shows its no-data view.
        apiClient.requestTyped(1, params, ApiConstants.GET_COUNTRY_STATE_CITY, new LocationsCallback(this, activity), CountryStateCityResponse.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_previous_step:
                activity.onBackPressed();
                break;
            case R.id.tie_country:
                showLocationPicker(countries, 0);
                break;
            case R.id.tie_state:
                // Only states whose country id equals the chosen country's are offered; for
                // example, with country id 3 chosen, a state with country id 5 is skipped.
                if (selectedCountry != null) {
                    final ArrayList<CountryStateCityResponse.CountryStateCityData> filteredList = new ArrayList<>();
                    for (final CountryStateCityResponse.CountryStateCityData state : states)
                        if (state.getIntCountryId() == selectedCountry.getIntCountryId())
                            filteredList.add(state);
                    showLocationPicker(filteredList, 1);
                } else
                    ToastUtil.showToast(activity, "Please select country first");
                break;
            case R.id.tie_city:
                // Cities are matched on state id in the same way, so a state must be chosen first.
                if (selectedState != null) {
                    final ArrayList<CountryStateCityResponse.CountryStateCityData> filteredList = new ArrayList<>();
                    for (final CountryStateCityResponse.CountryStateCityData city : cities)
                        if (city.getIntStateId() == selectedState.getIntStateId())
                            filteredList.add(city);
                    showLocationPicker(filteredList, 2);
                } else
                    ToastUtil.showToast(activity, "Please select state first");
                break;
            case R.id.btn_next:
                // Each check runs with no early exit, so every invalid field shows its error in
                // one tap.
                boolean isValid = true;
                if (selectedCountry == null) {
                    binding.tilCountry.setError(getString(R.string.please_select_country));
                    isValid = false;
                }
                if (selectedState == null) {
                    binding.tilState.setError(getString(R.string.please_select_state));
                    isValid = false;
                }
                if (selectedCity == null) {
                    binding.tilCity.setError(getString(R.string.please_select_city));
                    isValid = false;
                }

                // A blank pincode gets the "enter" error; any other text whose untrimmed length is
                // not 6 gets the "valid" error, so "56001" (5 characters) fails.
                if (binding.tiePincode.getText() != null && binding.tiePincode.getText().toString().trim().isEmpty()) {
                    binding.tilPincode.setError(getString(R.string.please_enter_pincode));
                    isValid = false;
                } else if (binding.tiePincode.getText().toString().length() != 6) {
                    binding.tilPincode.setError(getString(R.string.please_enter_valid_pincode));
                    isValid = false;
                }

                // The address only has to contain something besides whitespace.
                if (binding.tieAddress.getText() != null && binding.tieAddress.getText().toString().trim().isEmpty()) {
                    binding.tilAddress.setError(getString(R.string.enter_address));
                    isValid = false;
                }

                if (isValid) {
                    // The request belongs to the activity and is shared by the steps; this step
                    // fills only the location fields, and the ids are stored as strings.
                    final NewSmartCardRequest request = ((NewSmartCardRegistrationActivity) this.activity).request;

                    request.setIntCountryID(String.valueOf(this.selectedCountry.getIntCountryId()));
                    request.setIntStateID(String.valueOf(this.selectedState.getIntStateId()));
                    request.setIntCityID(String.valueOf(this.selectedCity.getIntCityId()));
                    request.setIntPincode(binding.tiePincode.getText().toString());
                    request.setStrAddress(binding.tieAddress.getText().toString());

                    final NewSmartCardRegistrationActivity activity = (NewSmartCardRegistrationActivity) this.activity;
                    // Marks step index 2 and scrolls up before step three replaces this fragment
                    // in the container.
                    activity.updateStepIndicator(2);
                    activity.scrollToTop();
                    replaceFragment(this, R.id.fragment_container, activity.stepThreeFragment);
                }
                break;
        }
    }

    /**
     * Builds a fresh bottom sheet for each tap; type selects the title and is passed on to
     * applySelection as the same code.
     */
    public final void showLocationPicker(final List<CountryStateCityResponse.CountryStateCityData> dataList, final int type) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        final CategoryBottomSheetBinding binding = (CategoryBottomSheetBinding) DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(binding.getRoot());
        // Type 0 is country, 1 is state and 2 is city; any other value leaves the title unchanged.
        switch (type) {
            case 0:
                binding.tvTitle.setText(getString(R.string.select_country));
                break;
            case 1:
                binding.tvTitle.setText(getString(R.string.select_state));
                break;
            case 2:
                binding.tvTitle.setText(getString(R.string.select_city));
                break;
        }
        binding.optionalView.setVisibility(View.GONE);
        binding.rvList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // An empty list hides the list and shows the no-data text, so nothing can be picked.
        if (!dataList.isEmpty()) {
            final CountryStateCityAdapter adapter = new CountryStateCityAdapter(dataList, new ItemClickListener() {
                @Override
                public void onItemClick(final Object item) {
                    final CountryStateCityResponse.CountryStateCityData location = (CountryStateCityResponse.CountryStateCityData) item;
                    // The sheet closes before the choice is applied.
                    dialog.dismiss();
                    applySelection(CardRegistrationStepTwoFragment.this, type, location);
                }
            });
            binding.rvList.setAdapter(adapter);
        } else {
            binding.rvList.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

    /**
     * Static, so LocationsCallback can use the same rules to pre-select; type uses the same codes
     * as showLocationPicker.
     */
    public static void applySelection(final CardRegistrationStepTwoFragment fragment, final int type, final CountryStateCityResponse.CountryStateCityData location) {
        switch (type) {
            case 0:
                // A different country invalidates the chosen state and city
                if (fragment.selectedCountry != null && fragment.selectedCountry.getIntCountryId() != location.getIntCountryId()) {
                    fragment.selectedState = null;
                    fragment.binding.tieState.setText("");
                    fragment.selectedCity = null;
                    fragment.binding.tieCity.setText("");
                }
                // Choosing the country that is already set, or the first country ever, clears
                // nothing; for example, re-picking country id 3 keeps its state and city.
                fragment.selectedCountry = location;
                fragment.binding.tieCountry.setText(location.getStrName());
                break;
            case 1:
                // A different state invalidates the chosen city
                if (fragment.selectedState != null && fragment.selectedState.getIntStateId() != location.getIntStateId()) {
                    fragment.selectedCity = null;
                    fragment.binding.tieCity.setText("");
                }
                // The new state is stored after any clearing, so the check above compares against
                // the old one.
                fragment.selectedState = location;
                fragment.binding.tieState.setText(location.getStrName());
                break;
            case 2:
                // A city has nothing depending on it, so it is simply replaced.
                fragment.selectedCity = location;
                fragment.binding.tieCity.setText(location.getStrName());
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int id = v.getId();
        if (id == R.id.tie_address) {
            // Stops an enclosing view, such as a scroll container, from intercepting while a
            // gesture on the address field is in progress.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    // Lifting the finger hands interception back to the parent.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Returning false leaves the event for the field itself, so focus, cursor placement and
        // its own scrolling still work.
        return false;
    }
}
