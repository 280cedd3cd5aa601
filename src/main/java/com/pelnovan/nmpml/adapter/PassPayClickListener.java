/*
 * On a pay-now tap, takes the pass at the row's current position, stores it as the activity's
 * selectedPass and opens PayU Checkout Pro for it. Payment parameters come from the pass (amount,
 * order number, success and failure URLs). The user's name, mobile number and email come from
 * PrefsHelper. The result goes to a new PayUListener for the same DigitalPassActivity.
 */
package com.pelnovan.nmpml.adapter;

import android.view.View;

import com.pelnovan.nmpml.activity.digital_pass.DigitalPassActivity;
import com.pelnovan.nmpml.activity.digital_pass.PassItemClickListener;
import com.pelnovan.nmpml.activity.digital_pass.PayUListener;
import com.pelnovan.nmpml.api.bean.DigitalPassListModal.DigitalPassList;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Click listener of a pass item's "Pay Now" view. Remembers the selected pass on the activity
 * and opens the PayU checkout for it.
 */
public class PassPayClickListener implements View.OnClickListener {
  public final DigitalPassAdapter adapter;
  public final DigitalPassAdapter.DigitalPassViewHolder holder;

  public PassPayClickListener(DigitalPassAdapter adapter, DigitalPassAdapter.DigitalPassViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    DigitalPassAdapter.DigitalPassCallback callback = adapter.callback;
    DigitalPassList entry = adapter.items.get(holder.getAdapterPosition());

    // The adapter's callback must be a PassItemClickListener, whose activity field supplies the
    // screen used for prefs and checkout.
    DigitalPassActivity activity = ((PassItemClickListener) callback).activity;

    // Set before the null check, so a null entry still replaces the previous selection.
    activity.selectedPass = entry;
    if (entry != null) {
      String totalAmount = entry.getPassAmount();
      // Fixed to true, so checkout always runs in production mode.
      boolean isProduction = true;
      String ProductInfo = "StudentPass";
      // Missing preference keys give empty strings.
      String userMobileNumber = PrefsHelper.getInstance(activity).getString("USER_MOBILE_NO", "");
      // The pass's payment order number is sent as the PayU transaction ID.
      String transactionId = entry.getPaymentOrderNo();
      String firstName = PrefsHelper.getInstance(activity).getString("USER_FULL_NAME", "");
      String email = PrefsHelper.getInstance(activity).getString("USER_EMAIL", "");
      String surl = entry.getStrSURL();
      String furl = entry.getStrFURL();
      System.out.println("isProduction : " + isProduction + " ProductInfo : " + ProductInfo);
      HashMap<String, Object> hashMap = new HashMap<String, Object>();
      // The five user-defined fields udf1 to udf5 are sent, all empty.
      hashMap.put("udf1", "");
      hashMap.put("udf2", "");
      hashMap.put("udf3", "");
      hashMap.put("udf4", "");
      hashMap.put("udf5", "");

      String key = "YOUR_PAYU_MERCHANT_KEY";
      String userCredential = key + ":" + email;

      PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
      builder.setAmount(totalAmount)                          // Payment amount
              .setIsProduction(isProduction)
              .setProductInfo(ProductInfo)                        // Product Info
              .setKey(key)                         // Merchant key
              .setPhone(userMobileNumber)                              // Mobile Number
              .setTransactionId(transactionId)            // Transaction ID
              .setFirstName(firstName)                           // firstName
              .setEmail(email)                          // Email ID
              .setSurl(surl)  // Success URL
              .setFurl(furl)     // Failure URL
              .setUserCredential(userCredential)
              .setAdditionalParams(hashMap);

      PayUPaymentParams payUPaymentParams = builder.build();

       PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
      ArrayList<PaymentMode> paymentModes = new ArrayList<>();
      // Sets the order of payment options: the Google Pay UPI option first, then the PhonePe and
      // Paytm wallets.
      paymentModes.add(new PaymentMode(PaymentType.UPI, "Google Pay"));
      paymentModes.add(new PaymentMode(PaymentType.WALLET, "PhonePe"));
      paymentModes.add(new PaymentMode(PaymentType.WALLET, "PAYTM"));
      checkoutProConfig.setPaymentModesOrder(paymentModes);
      checkoutProConfig.setShowCbToolbar(false);
      checkoutProConfig.setAutoSelectOtp(false);
      checkoutProConfig.setAutoApprove(false);
      checkoutProConfig.setSurePayCount(1);
      // Exit confirmation is asked on the payment screen but not on the checkout screen.
      checkoutProConfig.setShowExitConfirmationOnPaymentScreen(true);
      checkoutProConfig.setShowExitConfirmationOnCheckoutScreen(false);
      checkoutProConfig.setMerchantName("Example Transit");
      checkoutProConfig.setMerchantLogo(R.mipmap.ic_launcher_new_foreground);

      // Opens checkout from the activity; PayUListener receives the payment result callbacks.
      PayUCheckoutPro.open(
              activity,
              payUPaymentParams,
              checkoutProConfig,
              new PayUListener(activity)
      );
    }
  }
}
