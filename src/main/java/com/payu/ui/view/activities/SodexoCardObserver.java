/*
 * Renders a posted food-card option into the checkout content view: the bank name, a fixed label,
 * the grouped card number and the balance. It then asks the API layer for the option's image. It
 * also wires the pay button to SodexoPayClickListener and the transparent overlay to the activity,
 * and finally clears the activity's pending option. Each view lookup tolerates a null content view
 * or a missing view, and null options are ignored.
 */
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardScheme;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.CardSchemeUtils;
import com.payu.ui.viewmodel.CheckoutViewModel;

public final class SodexoCardObserver<T> implements Observer<SodexoCardOption> {
    public final CheckoutActivity activity;

    public SodexoCardObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(SodexoCardOption sodexoCardOption) {
        if (sodexoCardOption != null) {
            CheckoutActivity checkoutActivity = this.activity;
            View view = checkoutActivity.contentView;
            TextView bankNameView = view != null ? (TextView) view.findViewById(R.id.tvBankName) : null;
            if (bankNameView != null) {
                CheckoutViewModel checkoutViewModel = checkoutActivity.viewModel;
                PaymentOption selectedOption;
                // The bank name comes from the view model's selected option, not from the
                // food-card option, and the text is empty when either is missing.
                bankNameView.setText((checkoutViewModel == null || (selectedOption = checkoutViewModel.selectedOption) == null) ? null : selectedOption.getBankName());
            }
            TextView paymentOptionView = view != null ? (TextView) view.findViewById(R.id.tvPaymentOption) : null;
            if (paymentOptionView != null) {
                paymentOptionView.setText("FOOD CARD");
            }
            TextView detailView = view != null ? (TextView) view.findViewById(R.id.tvPaymentOptionDetail) : null;
            if (detailView != null) {
                String cardNumber = sodexoCardOption.getCardNumber();
                CardBinInfo cardBinInfo = sodexoCardOption.getCardBinInfo();
                CardScheme cardScheme = cardBinInfo != null ? cardBinInfo.getCardScheme() : null;
                // Without a card scheme from the BIN info, the number is shown as given,
                // ungrouped.
                if (cardScheme != null) {
                    // The scheme's ordinal is mapped through CardSchemeUtils' switch map. Value 1
                    // selects the 4-6-rest grouping, and every other value selects groups of four.
                    int schemeCase = CardSchemeUtils.$SwitchMap$com$payu$base$models$CardScheme$$$$$[cardScheme.ordinal()];
                    String formatted = null;
                    if (schemeCase != 1) {
                        // Space after every group of four characters
                        if (cardNumber != null) {
                            // The lookahead stops a space being added after the final group. For
                            // example, "1234567812345678" becomes "1234 5678 1234 5678", and
                            // "123456789012345" becomes "1234 5678 9012 345". A null number stays
                            // null.
                            formatted = new kotlin.text.Regex("....(?!$)").toPattern().matcher(cardNumber).replaceAll("$0 ");
                        }
                        cardNumber = formatted;
                    } else {
                        // Grouped as 4, 6 and the remaining digits
                        StringBuilder sb = new StringBuilder();
                        // For example, "123456789012345" becomes "1234 567890 12345". The number
                        // needs at least ten characters or substring throws, and a null number
                        // appends the text "null" three times.
                        sb.append(cardNumber != null ? cardNumber.substring(0, 4) : null);
                        sb.append(' ');
                        sb.append(cardNumber != null ? cardNumber.substring(4, 10) : null);
                        sb.append(' ');
                        sb.append(cardNumber != null ? cardNumber.substring(10) : null);
                        cardNumber = sb.toString();
                    }
                }
                detailView.setText(cardNumber);
            }
            TextView amountView = view != null ? (TextView) view.findViewById(R.id.tvAmount) : null;
            if (amountView != null) {
                // The balance is shown as the option provides it, without formatting.
                amountView.setText(sodexoCardOption.getBalance());
            }
            // The image request carries the option and the credit/debit cards drawable resource;
            // PaymentImageCallback receives the result along with the content view.
            ImageParam imageParam = new ImageParam(sodexoCardOption, true, R.drawable.payu_credit_debit_cards);
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            if (apiLayer != null) {
                apiLayer.getImageForPaymentOption(imageParam, new PaymentImageCallback(view));
            }
            // Both views are stored on the activity, replacing any from an earlier option, so
            // later code sees the ones in this layout.
            checkoutActivity.payButton = view != null ? (Button) view.findViewById(R.id.btnPay) : null;
            checkoutActivity.savedCardBottomSheet = view != null ? (RelativeLayout) view.findViewById(R.id.rlSavedCardBottomSheet) : null;
            Button button = checkoutActivity.payButton;
            if (button != null) {
                // The pay listener is bound to this exact option.
                button.setOnClickListener(new SodexoPayClickListener(checkoutActivity, sodexoCardOption));
            }
            View transparentView = view != null ? view.findViewById(R.id.transparentView) : null;
            checkoutActivity.transparentView = transparentView;
            if (transparentView != null) {
                // The activity itself handles taps on the transparent overlay.
                transparentView.setOnClickListener(checkoutActivity);
            }
            // The pending option is cleared only after every view above has been filled.
            checkoutActivity.pendingOption = null;
        }
    }
}
