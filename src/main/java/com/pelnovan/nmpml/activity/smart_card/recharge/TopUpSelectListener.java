/*
 * Handles a pick from the top-up bottom sheet. It closes the sheet, stores the choice on
 * SmartCardRechargeActivity, and fills in the activity's amount and validity fields. The new
 * validity is the card's current server date, in dd/MM/yyyy, moved forward by the option's
 * extension days.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import com.pelnovan.nmpml.adapter.SmartCardTopUpAdapter;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TopUpSelectListener implements SmartCardTopUpAdapter.TopUpSelectionListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final SmartCardRechargeActivity activity;

    public TopUpSelectListener(SmartCardRechargeActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTopUpSelected(SmartCardTopUpInfo selectedTopUp) {
        dialog.dismiss();
        // Kept on the activity because TopUpTxnCallback later reads the top-up amount from it.
        activity.selectedTopUp = selectedTopUp;
        activity.binding.topUpAmountText.setText(String.valueOf(selectedTopUp.getIntTopUpAmount()));
        int extendValidityInDays = selectedTopUp.getIntExtendValidityInDays();
        String currentServerDate = activity.cardDetails.getCurrentServerDate();
        // New validity is the current server date moved forward by the top-up's extension days
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String validity;
        try {
            Date date = format.parse(currentServerDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add rolls over month and year ends, so adding 5 days to the 30th of a
            // 31-day month gives the 4th of the next month.
            calendar.add(Calendar.DATE, extendValidityInDays);
            validity = format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // If the server date does not parse, validity falls back to an empty string and the
            // validity text is cleared.
            validity = "";
        }
        activity.validity = validity;
        activity.binding.validityText.setText(activity.validity);
    }
}
