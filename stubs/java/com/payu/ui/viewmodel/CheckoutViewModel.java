// Stand-in for PayU's checkout SDK: state of the checkout screen, observed by CheckoutActivity.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.listeners.OnFetchPaymentOptionsListener;
import com.payu.base.models.PayUBillingCycle;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.models.FragmentRequest;

import java.util.ArrayList;
import java.util.Locale;

public class CheckoutViewModel extends AndroidViewModel implements OnFetchPaymentOptionsListener {
    public final Application application;
    public final MutableLiveData<String> amount = new MutableLiveData<>();
    public final MutableLiveData<String> merchantName = new MutableLiveData<>();
    public final MutableLiveData<String> summary = new MutableLiveData<>();
    public final MutableLiveData<Drawable> merchantLogo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> confirmVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> exitCheckout = new MutableLiveData<>();
    public final MutableLiveData<Boolean> offersVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> summaryVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideKeyboard = new MutableLiveData<>();
    public final MutableLiveData<Boolean> toggledViewVisible = new MutableLiveData<>();
    public final MutableLiveData<FragmentRequest> fragmentRequest = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> paymentOptions = new MutableLiveData<>();
    public final MutableLiveData<PaymentOption> paymentOption = new MutableLiveData<>();
    public final MutableLiveData<SavedCardOption> savedCardOption = new MutableLiveData<>();
    public final MutableLiveData<SodexoCardOption> sodexoCardOption = new MutableLiveData<>();
    public PaymentOption selectedOption;
    public String convenienceFeeValue;
    public String gstValue;
    public String gstPercentage;
    public long startTime;

    public CheckoutViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    public void loadFragment(Fragment fragment, String tag) {
        fragmentRequest.setValue(new FragmentRequest(fragment, tag, false));
    }

    /** "then <amount> every <n> <cycle>(s)", or "once" for single charges. */
    public String buildSiSummary(PayUSIParams siParams, int billingInterval, boolean isSingleCharge) {
        if (isSingleCharge) {
            return "once";
        }
        PayUBillingCycle cycle = siParams.getBillingCycle();
        String unit = cycle == null ? "" : cycle.name().toLowerCase(Locale.US).replace("ly", "").replace("dai", "day");
        return "then " + siParams.getBillingAmount() + " every " + billingInterval + " " + unit + (billingInterval == 1 ? "" : "s");
    }

    /** "Yes" on the exit prompt ends the checkout. */
    public void onYesClicked() {
        confirmVisible.setValue(Boolean.FALSE);
        exitCheckout.setValue(Boolean.TRUE);
    }

    public void selectOption(PaymentOption option) {
        selectedOption = option;
        if (option instanceof SodexoCardOption) {
            sodexoCardOption.setValue((SodexoCardOption) option);
        } else if (option instanceof SavedCardOption) {
            savedCardOption.setValue((SavedCardOption) option);
        } else {
            paymentOption.setValue(option);
        }
    }

    @Override
    public void onPaymentOptionsFetched(ArrayList<PaymentOption> options) {
        paymentOptions.setValue(options);
        loading.setValue(Boolean.FALSE);
    }
}
