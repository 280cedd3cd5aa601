/*
 * Declares the fields for a top-up row layout: a barrier, four guidelines, a separator and
 * twenty-eight text views, with slots for a CommonTransactionHistory and a CardDetailsResponse.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and stores each view reference unchanged. Two abstract setters take the transaction and the card
 * separately. Either can therefore be supplied without the other, and the one not yet set is still
 * null.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CommonTransactionHistory;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the expanded top-up transaction row; the transaction and the card are applied by the subclass.
 */
public abstract class TopUpTransactionRowBinding extends ViewDataBinding {

    /**
     * The barrier and guidelines only position other views; this class never writes to them after
     * storing them.
     */
    public final Barrier bottomBarrier;
    public final Guideline endGuideline;
    public final View initialSeparator;
    public final Guideline middleGuideline;
    public final Guideline startGuideline;
    /**
     * Field declaration order follows the constructor parameters one for one, so keep both lists
     * in step when adding or removing a view.
     */
    public final TextView amountToBeAddedView;
    public final TextView amountToBeAddedLabel;
    public final TextView newCardBalanceView;
    public final TextView balanceAfterTopUpLabel;
    public final TextView balanceAndAmountDetailsLabel;
    public final TextView prevCardBalanceView;
    public final TextView balanceBeforeTopUpLabel;
    public final TextView validityNewView;
    public final TextView expiryDateAfterTopUpLabel;
    public final TextView validityOldView;
    public final TextView expiryDateBeforeTopUpLabel;
    public final TextView cardNumberView;
    public final TextView mobileNumberLabel;
    public final TextView smartCardDetailsLabel;
    public final TextView cardUidView;
    public final TextView smartCardHolderNameLabel;
    public final TextView topUpAmountView;
    public final TextView smartCardNumberLabel;
    public final TextView transactionDateView;
    public final TextView smartCardUidLabel;
    public final TextView transactionReferenceView;
    public final TextView topUpAmountLabel;
    public final TextView statusView;
    public final TextView transactionDateLabel;
    public final TextView phoneNumberView;
    public final TextView transactionNumberLabel;
    public final TextView cardHolderNameView;
    public final TextView transactionStatusLabel;

    /**
     * Both data fields start null, because nothing in this class assigns them.
     */
    public CommonTransactionHistory transactionHistory;
    public CardDetailsResponse cardDetailsResponse;

    /**
     * All thirty-three views are passed by position, and twenty-eight of them share the TextView
     * type. Two swapped arguments compile and leave each field pointing at the other's view, so
     * the caller's order must match this list exactly.
     */
    public TopUpTransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier bottomBarrier
            , Guideline endGuideline
            , View initialSeparator
            , Guideline middleGuideline
            , Guideline startGuideline
            , TextView amountToBeAddedView
            , TextView amountToBeAddedLabel
            , TextView newCardBalanceView
            , TextView balanceAfterTopUpLabel
            , TextView balanceAndAmountDetailsLabel
            , TextView prevCardBalanceView
            , TextView balanceBeforeTopUpLabel
            , TextView validityNewView
            , TextView expiryDateAfterTopUpLabel
            , TextView validityOldView
            , TextView expiryDateBeforeTopUpLabel
            , TextView cardNumberView
            , TextView mobileNumberLabel
            , TextView smartCardDetailsLabel
            , TextView cardUidView
            , TextView smartCardHolderNameLabel
            , TextView topUpAmountView
            , TextView smartCardNumberLabel
            , TextView transactionDateView
            , TextView smartCardUidLabel
            , TextView transactionReferenceView
            , TextView topUpAmountLabel
            , TextView statusView
            , TextView transactionDateLabel
            , TextView phoneNumberView
            , TextView transactionNumberLabel
            , TextView cardHolderNameView
            , TextView transactionStatusLabel
    ) {
        // The local field count is passed through unchanged, so the number of observable fields
        // watched is set entirely by the caller.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.endGuideline = endGuideline;
        this.initialSeparator = initialSeparator;
        this.middleGuideline = middleGuideline;
        this.startGuideline = startGuideline;
        this.amountToBeAddedView = amountToBeAddedView;
        this.amountToBeAddedLabel = amountToBeAddedLabel;
        this.newCardBalanceView = newCardBalanceView;
        this.balanceAfterTopUpLabel = balanceAfterTopUpLabel;
        this.balanceAndAmountDetailsLabel = balanceAndAmountDetailsLabel;
        this.prevCardBalanceView = prevCardBalanceView;
        this.balanceBeforeTopUpLabel = balanceBeforeTopUpLabel;
        this.validityNewView = validityNewView;
        this.expiryDateAfterTopUpLabel = expiryDateAfterTopUpLabel;
        this.validityOldView = validityOldView;
        this.expiryDateBeforeTopUpLabel = expiryDateBeforeTopUpLabel;
        this.cardNumberView = cardNumberView;
        this.mobileNumberLabel = mobileNumberLabel;
        this.smartCardDetailsLabel = smartCardDetailsLabel;
        this.cardUidView = cardUidView;
        this.smartCardHolderNameLabel = smartCardHolderNameLabel;
        this.topUpAmountView = topUpAmountView;
        this.smartCardNumberLabel = smartCardNumberLabel;
        this.transactionDateView = transactionDateView;
        this.smartCardUidLabel = smartCardUidLabel;
        this.transactionReferenceView = transactionReferenceView;
        this.topUpAmountLabel = topUpAmountLabel;
        this.statusView = statusView;
        this.transactionDateLabel = transactionDateLabel;
        this.phoneNumberView = phoneNumberView;
        this.transactionNumberLabel = transactionNumberLabel;
        this.cardHolderNameView = cardHolderNameView;
        this.transactionStatusLabel = transactionStatusLabel;
    }

    /**
     * Declared apart from setCardDetails, so callers can set the transaction and the card in
     * either order; nothing here ties the two together.
     */
    public abstract void setTransaction(CommonTransactionHistory transactionHistory);

    /**
     * Takes the card response on its own. Like setTransaction it has no body here, so any null
     * check or rebind request lives in the subclass.
     */
    public abstract void setCardDetails(CardDetailsResponse cardDetailsResponse);
}
