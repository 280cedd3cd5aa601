/*
 * Fills a top-up transaction details layout from two objects. A CommonTransactionHistory supplies
 * dates, card data, status and amounts, and a CardDetailsResponse supplies the phone number and
 * card holder name. The class extends TopUpTransactionRowBinding, which owns the view fields and
 * the two data fields. Here the views are mapped, changes are tracked in dirtyFlags (0x1
 * transaction, 0x2 card details, 0x4 full rebind) and executeBindings writes the text.
 * setTransaction and setCardDetails each set only their own bit, so a rebind rewrites only the
 * views fed by the object that changed.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CommonTransactionHistory;
import com.nmpml.R;

/**
 * Binding for the transaction details layout.
 */
public class TransactionDetailsBinding extends TopUpTransactionRowBinding {
    
    // Static view mapping
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        // Label, separator, guideline and barrier views carry no binding tag; these entries tell
        // mapBindings to place them by id into slots 14 to 33.
        viewIds.put(R.id.initial_separator, 14);
        viewIds.put(R.id.start_guideline, 30);
        viewIds.put(R.id.middle_guideline, 32);
        viewIds.put(R.id.end_guideline, 31);
        viewIds.put(R.id.bottom_barrier, 33);
        viewIds.put(R.id.tv_transaction_date_label, 15);
        viewIds.put(R.id.tv_mobile_number_label, 16);
        viewIds.put(R.id.tv_transaction_number_label, 17);
        viewIds.put(R.id.tv_transaction_status_label, 18);
        viewIds.put(R.id.tv_smart_card_details_label, 19);
        viewIds.put(R.id.tv_smart_card_number_label, 20);
        viewIds.put(R.id.tv_smart_card_uid_label, 21);
        viewIds.put(R.id.tv_smart_card_holder_name_label, 22);
        viewIds.put(R.id.tv_balance_and_amount_details_label, 23);
        viewIds.put(R.id.tv_balance_before_topup_label, 24);
        viewIds.put(R.id.tv_expiry_date_before_topup_label, 25);
        viewIds.put(R.id.tv_topup_amount_label, 26);
        viewIds.put(R.id.tv_amount_to_be_added_label, 27);
        viewIds.put(R.id.tv_balance_after_topup_label, 28);
        viewIds.put(R.id.tv_expiry_date_after_topup_label, 29);
    }
    
    // Root layout
    public final ConstraintLayout rootLayout;
    
    // Pending change flags
    public long dirtyFlags = -1L;
    
    /**
     * Constructor for the binding with view.
     */
    public TransactionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: 0 is the root, 1 to 13 are the tagged value views, and 14 to 33 are the
        // id-mapped views listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, viewIds));
    }

    private TransactionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Because
        // most are TextViews, a swapped index would still cast and would silently put a value in
        // the wrong view.
        super(bindingComponent, root, 0,
                (Barrier) bindings[33],
                (Guideline) bindings[31],
                (View) bindings[14],
                (Guideline) bindings[32],
                (Guideline) bindings[30],
                (TextView) bindings[11],
                (TextView) bindings[27],
                (TextView) bindings[12],
                (TextView) bindings[28],
                (TextView) bindings[23],
                (TextView) bindings[8],
                (TextView) bindings[24],
                (TextView) bindings[13],
                (TextView) bindings[29],
                (TextView) bindings[9],
                (TextView) bindings[25],
                (TextView) bindings[2],
                (TextView) bindings[16],
                (TextView) bindings[19],
                (TextView) bindings[7],
                (TextView) bindings[22],
                (TextView) bindings[5],
                (TextView) bindings[20],
                (TextView) bindings[6],
                (TextView) bindings[21],
                (TextView) bindings[10],
                (TextView) bindings[26],
                (TextView) bindings[1],
                (TextView) bindings[15],
                (TextView) bindings[3],
                (TextView) bindings[17],
                (TextView) bindings[4],
                (TextView) bindings[18]);
        
        // Slot 0 is the root layout, which the superclass does not take and this class keeps
        // itself.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        
        // View references
        amountToBeAddedView.setTag(null);
        newCardBalanceView.setTag(null);
        prevCardBalanceView.setTag(null);
        validityNewView.setTag(null);
        validityOldView.setTag(null);
        cardNumberView.setTag(null);
        cardUidView.setTag(null);
        topUpAmountView.setTag(null);
        transactionDateView.setTag(null);
        transactionReferenceView.setTag(null);
        statusView.setTag(null);
        phoneNumberView.setTag(null);
        cardHolderNameView.setTag(null);
        
        // Stores this binding on the root view under the data binding tag key; invalidateAll then
        // schedules the first full rebind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit shared by masks 0x5 and 0x6, so one full rebind refreshes every
            // bound view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the two variables are set only through setTransaction and setCardDetails,
        // not by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setTransaction(@Nullable CommonTransactionHistory transactionHistory) {
        // The field is written before the flag, so the rebind requested below reads the new
        // object.
        this.transactionHistory = transactionHistory;
        synchronized (this) {
            // Bit 0x1 matches mask 0x5 but not 0x6, so only the transaction-driven views are
            // rewritten.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    public void setCardDetails(@Nullable CardDetailsResponse cardDetailsResponse) {
        this.cardDetailsResponse = cardDetailsResponse;
        synchronized (this) {
            // Bit 0x2 matches mask 0x6 only, leaving the transaction views untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        // Local variables
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter running during this pass marks
        // its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        // Fields are copied to locals once, so the whole pass works from one consistent pair of
        // objects.
        CommonTransactionHistory transactionHistory = this.transactionHistory;
        CardDetailsResponse cardDetailsResponse = this.cardDetailsResponse;
        String transactionDate = null;
        int topupAmount = 0;
        String cardUid = null;
        String prevCardValidity = null;
        String strPhoneNo = null;
        String strStatus = null;
        float intNewCardBalance = 0f;
        String cardHolderName = null;
        String strTransactionReferenceNo = null;
        String cardNo = null;
        String newCardValidity = null;
        int prevCardBalance = 0;
        String tvNewCardBalance = null;
        String topupAmountText = null;
        int amountToBeAdded = 0;
        String amountToBeAddedText = null;
        String prevCardBalanceText = null;

        // Get data from TransactionHistory
        if ((dirtyFlags & 0x5L) != 0L) {
            // With no transaction, the string fields stay null and the numeric ones stay 0.
            if (transactionHistory != null) {
                transactionDate = transactionHistory.getTransactionDate();
                cardUid = transactionHistory.getStrCardUID();
                newCardValidity = transactionHistory.getDteCardValidityNew();
                strStatus = transactionHistory.getStrStatus();
                intNewCardBalance = transactionHistory.getIntNewCardBalance();
                prevCardBalance = transactionHistory.getIntPrevCardBalance();
                strTransactionReferenceNo = transactionHistory.getStrTransactionReferenceNo();
                cardNo = transactionHistory.getStrCardNo();
                prevCardValidity = transactionHistory.getDteCardValidityOld();
                amountToBeAdded = transactionHistory.getIntAmountToBeAdded();
                topupAmount = transactionHistory.getIntTopupAmount();
            }
        }

        // Format data
        if ((dirtyFlags & 0x5L) != 0L) {
            // Numbers are turned into text even when the transaction is null, so the amount views
            // show "0" rather than going blank. The new balance is a float, so 150 appears as
            // "150.0", while the int fields appear as "150".
            tvNewCardBalance = String.valueOf(intNewCardBalance);
            prevCardBalanceText = String.valueOf(prevCardBalance);
            amountToBeAddedText = String.valueOf(amountToBeAdded);
            topupAmountText = String.valueOf(topupAmount);
        }

        // Get data from CardDetailsResponse
        if ((dirtyFlags & 0x6L) != 0L) {
            // Phone number and holder name stay null when no card details are set, which clears
            // those two views on any pass where bit 0x2 or 0x4 is set.
            if (cardDetailsResponse != null) {
                strPhoneNo = cardDetailsResponse.getStrPhoneNo();
                cardHolderName = cardDetailsResponse.getStrCardHolderName();
            }
        }

        // Update UI
        if ((dirtyFlags & 0x5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountToBeAddedView, amountToBeAddedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCardBalanceView, tvNewCardBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prevCardBalanceView, prevCardBalanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityNewView, newCardValidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityOldView, prevCardValidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberView, cardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardUidView, cardUid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topUpAmountView, topupAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionDateView, transactionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionReferenceView, strTransactionReferenceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, strStatus);
        }

        // Update phone number and card holder name
        if ((dirtyFlags & 0x6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberView, strPhoneNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardHolderNameView, cardHolderName);
        }
    }
}
