/*
 * Fills the checkout screen's view model once when run, then starts loading payment options. It
 * shows the payment option list fragment, then sets the formatted amount, the pay-merchant title
 * and the merchant logo from the SDK's API layer. It then picks a header summary from the
 * standing-instruction parameters and the custom notes. The amount is written before the summary
 * is built, because the no-trial summary reads it back from the view model. Payment options are
 * fetched last, after the start time is recorded, and nothing at all happens if the activity has
 * no view model.
 */
package com.payu.ui.view.activities;

import android.app.Application;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.CustomNote;
import com.payu.base.models.PayUBillingCycle;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentType;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.AmountUtils;
import com.payu.ui.view.fragments.PaymentOptionFragment;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class CheckoutInitRunnable implements Runnable {
    public final CheckoutActivity activity;

    public CheckoutInitRunnable(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String merchantName;
        BaseConfig config;
        Double amountValue;
        ArrayList<CustomNote> customNotes;
        CheckoutActivity checkoutActivity = this.activity;
        CheckoutViewModel checkoutViewModel = checkoutActivity.viewModel;
        // Each read of the API layer below is null-checked on its own, so a missing layer or
        // config only skips that one piece.
        if (checkoutViewModel != null) {
            checkoutViewModel.loadFragment(new PaymentOptionFragment(), "PaymentOptionFragment");
            androidx.lifecycle.MutableLiveData<String> amountData = checkoutViewModel.amount;
            SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
            BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
            String shortMerchantName = null;
            PayUPaymentParams payUPaymentParams;
            String amount = (apiLayer == null || (payUPaymentParams = apiLayer.getPayUPaymentParams()) == null) ? null : payUPaymentParams.getAmount();
            if (amount == null) {
                amountValue = null;
            } else {
                amountValue = kotlin.text.StringsKt.toDoubleOrNull(amount);
            }
            amountData.setValue(AmountUtils.formatAmount(amountValue, checkoutViewModel.application));
            androidx.lifecycle.MutableLiveData<String> merchantNameData = checkoutViewModel.merchantName;
            Application application = checkoutViewModel.application;
            int payMerchantRes = R.string.pay_merchant;
            Object[] formatArgs = new Object[1];
            BaseApiLayer apiLayer2 = sdkUiInitializer.getApiLayer();
            if (apiLayer2 == null || (config = apiLayer2.getConfig()) == null || (merchantName = config.getMerchantName()) == null) {
                merchantName = null;
            }
            if (merchantName != null) {
                // Merchant name is cut to at most 25 characters
                shortMerchantName = kotlin.text.StringsKt.take(merchantName, 25);
            }
            formatArgs[0] = shortMerchantName;
            merchantNameData.setValue(application.getString(payMerchantRes, formatArgs));
            BaseApiLayer apiLayer3 = sdkUiInitializer.getApiLayer();
            BaseConfig logoConfig;
            // The logo is set only when a config exists; the resource id from the config is turned
            // into a drawable through AppCompatResources.
            if (!(apiLayer3 == null || (logoConfig = apiLayer3.getConfig()) == null)) {
                int merchantLogo = logoConfig.getMerchantLogo();
                checkoutViewModel.merchantLogo.setValue(androidx.appcompat.content.res.AppCompatResources.getDrawable(checkoutViewModel.application, merchantLogo));
            }
            BaseApiLayer apiLayer4 = sdkUiInitializer.getApiLayer();
            PayUPaymentParams siPaymentParams;
            PayUSIParams payUSIParams = null;
            if (apiLayer4 != null && (siPaymentParams = apiLayer4.getPayUPaymentParams()) != null) {
                payUSIParams = siPaymentParams.getPayUSIParams();
            }
            BaseApiLayer apiLayer5 = sdkUiInitializer.getApiLayer();
            BaseConfig noteConfig;
            if (apiLayer5 == null || (noteConfig = apiLayer5.getConfig()) == null) {
                customNotes = null;
            } else {
                customNotes = noteConfig.getCustomNoteDetails();
            }
            // Set when a custom note has no category or an empty one
            boolean hasCommonNote = false;
            // A note counts as common when its category list is null or empty, so notes with
            // categories [CARD] and null give true. Each note's text overwrites
            // AmountUtils.customNote, so the summary later uses the last note's text, whichever
            // note set the flag.
            if (customNotes != null) {
                Iterator<CustomNote> it = customNotes.iterator();
                while (it.hasNext()) {
                    CustomNote customNote = it.next();
                    if (customNote.getCustom_note_category() != null) {
                        ArrayList<PaymentType> custom_note_category = customNote.getCustom_note_category();
                        if (custom_note_category != null && custom_note_category.isEmpty()) {
                            hasCommonNote = true;
                        }
                    } else {
                        hasCommonNote = true;
                    }
                    AmountUtils.customNote = customNote.getCustom_note();
                }
            }
            if (payUSIParams != null) {
                int billingInterval = payUSIParams.getBillingInterval();
                // ONCE and ADHOC billing cycles count as a single charge when the SI summary is
                // built.
                boolean isSingleCharge = payUSIParams.getBillingCycle() == PayUBillingCycle.ONCE || payUSIParams.getBillingCycle() == PayUBillingCycle.ADHOC;
                // With no common note the summary is a header plus buildSiSummary; with one, the
                // custom note text replaces the whole SI summary.
                if (!hasCommonNote) {
                    if (payUSIParams.isFreeTrial()) {
                        checkoutViewModel.summary.setValue(checkoutViewModel.application.getString(R.string.payu_si_header_summary_start_with_free_trial) + ' ' + checkoutViewModel.buildSiSummary(payUSIParams, billingInterval, isSingleCharge));
                    } else {
                        androidx.lifecycle.MutableLiveData<String> summaryData = checkoutViewModel.summary;
                        Application siApplication = checkoutViewModel.application;
                        int withoutTrialRes = R.string.payu_si_header_summary_start_without_free_trial;
                        // Reads the formatted amount set earlier in this run, which fills the
                        // header's format argument, so the amount must be written first.
                        String amountText = checkoutViewModel.amount.getValue();
                        summaryData.setValue(String.format(siApplication.getString(withoutTrialRes), Arrays.copyOf(new Object[]{amountText}, 1)) + ' ' + checkoutViewModel.buildSiSummary(payUSIParams, billingInterval, isSingleCharge));
                    }
                } else {
                    checkoutViewModel.summary.setValue(AmountUtils.customNote);
                }
            } else if (hasCommonNote) {
                checkoutViewModel.summary.setValue(AmountUtils.customNote);
            }
            // The start time is stamped just before the fetch, marking when payment options were
            // requested.
            checkoutViewModel.startTime = System.currentTimeMillis();
            BaseApiLayer apiLayer6 = SdkUiInitializer.INSTANCE.getApiLayer();
            // The view model itself is handed to fetchPaymentOptions; no fetch happens if the API
            // layer is absent.
            if (apiLayer6 != null) {
                apiLayer6.fetchPaymentOptions(checkoutViewModel);
            }
        }
    }
}
