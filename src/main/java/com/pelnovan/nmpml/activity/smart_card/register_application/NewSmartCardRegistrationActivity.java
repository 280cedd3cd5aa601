/*
 * Runs the four-step smart card registration and keeps the step indicator in line with the current
 * step. Step one is added to the fragment container only on a fresh start. In this class,
 * currentStep is set only through updateStepIndicator, and onBackPressed reads it to decide
 * whether to ask before leaving. The request and currentStep are saved to the bundle and read back
 * in onCreate under the same two keys.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.pelnovan.nmpml.databinding.ActivityCardRegistrationBinding;
import com.pelnovan.nmpml.fragment.smart_card.CardRegistrationStepFourFragment;
import com.pelnovan.nmpml.fragment.smart_card.CardRegistrationStepTwoFragment;
import com.pelnovan.nmpml.fragment.smart_card.SmartCardStepOneFragment;
import com.pelnovan.nmpml.fragment.smart_card.SmartCardStepThreeFragment;
import com.nmpml.R;

/**
 * Hosts the step-by-step smart card registration. The four step fragments and the request are
 * created once for each activity instance; a recreated one takes back the request and step it saved.
 */
public class NewSmartCardRegistrationActivity extends AccountActivationActivity implements View.OnClickListener {

    public int currentStep;
    public ActivityCardRegistrationBinding binding;
    /**
     * onBackPressed calls this first on every back press, resetting the scroll view to its
     * top-left corner.
     */
    public final void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

    // Even children are the step icons, odd children the connectors between them.
    public final void updateStepIndicator(int current) {
        this.currentStep = current;
        int count = binding.stepIndicator.getChildCount();
        // Step n's icon is child 2n. For current 2, activeViewId is 4: children 0 and 2 get
        // checkmarks, connectors 1 and 3 get the primary color, child 4 gets the active icon, and
        // each later child is idle or dark gray.
        int activeViewId = current * 2;
        for (int i = 0; i < count; i++) {
            if (i == activeViewId) {
                binding.stepIndicator.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_yellow_active));
            } else if (i < activeViewId) {
                if (i % 2 == 0) {
                    binding.stepIndicator.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_checkmark_orange));
                } else {
                    binding.stepIndicator.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } else {
                if (i % 2 == 0) {
                    binding.stepIndicator.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.ic_grey_form_idle));
                } else {
                    binding.stepIndicator.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray));
                }
            }
        }
    }


    public SmartCardStepOneFragment stepOneFragment = new SmartCardStepOneFragment();
    public CardRegistrationStepTwoFragment stepTwoFragment = new CardRegistrationStepTwoFragment();
    public SmartCardStepThreeFragment stepThreeFragment = new SmartCardStepThreeFragment();
    public CardRegistrationStepFourFragment stepFourFragment = new CardRegistrationStepFourFragment();

    /**
     * Replaced by the saved copy when the activity is recreated, and written as a Parcelable in
     * onSaveInstanceState.
     */
    public NewSmartCardRequest request = new NewSmartCardRequest();

    @Override
    public void onBackPressed() {
        scrollToTop();
        // Ask for confirmation before leaving a registration that is already past the first step.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && currentStep > 0) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);
            builder.setMessage(R.string.smart_card_registration_cancel_msg);
            builder.setPositiveButton(R.string.yes, new ExitDialogListener(this));
            builder.setNegativeButton(R.string.no, new CancelDialogListener(this));
            builder.show();
        } else {
            // If the fragment back stack has entries, the default handling pops one of them. On
            // step one with an empty back stack, it closes the screen.
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The back image takes the same path as the system back button, including the
            // confirmation.
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_registration);
        binding.setClickListener(this);
        // On recreation the fragment manager restores the fragments already added, so step one is
        // added only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(binding.fragmentContainer.getId(), stepOneFragment)
                    .commit();
            updateStepIndicator(0);
        } else {
            // The saved request replaces the empty one made by the field initializer.
            request = savedInstanceState.getParcelable("request");
            // Restores both the indicator and currentStep, and falls back to step 0 if the key is
            // missing.
            updateStepIndicator(savedInstanceState.getInt("currentStep", 0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads.
        outState.putInt("currentStep", currentStep);
        outState.putParcelable("request", request);
    }
}
