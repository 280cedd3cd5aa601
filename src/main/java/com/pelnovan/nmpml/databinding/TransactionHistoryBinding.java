/*
 * Shows one transaction from a CommonTransactionHistory in a row of eight value views.
 * setTransaction stores the item, sets bit 0 and requests a rebind; invalidateAll sets bit 1.
 * executeBindings snapshots and clears the flags under the object lock. On either bit it reads
 * every field once and writes all eight views together. Text fields turn into null when the item
 * is null, while the numeric balance and amount are formatted with String.valueOf and fall back to
 * zero. The label, guideline and barrier views are located only by id and are never written here.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CommonTransactionHistory;
import com.nmpml.R;

public class TransactionHistoryBinding extends TicketTransactionRowBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen layout-only views, such as labels, guidelines and the barrier, found by resource
        // id into slots 9 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.initial_separator, 9);
        sViewsWithIds.put(R.id.tv_transaction_details_label, 10);
        sViewsWithIds.put(R.id.tv_transaction_number_label, 11);
        sViewsWithIds.put(R.id.tv_transaction_status_label, 12);
        sViewsWithIds.put(R.id.tv_transaction_amount_label, 13);
        sViewsWithIds.put(R.id.tv_balance_after_transaction_label, 14);
        sViewsWithIds.put(R.id.tv_other_details_label, 15);
        sViewsWithIds.put(R.id.tv_route_no_label, 16);
        sViewsWithIds.put(R.id.tv_route_label, 17);
        sViewsWithIds.put(R.id.tv_boarding_station_label, 18);
        sViewsWithIds.put(R.id.tv_alighting_station_label, 19);
        sViewsWithIds.put(R.id.start_guideline, 20);
        sViewsWithIds.put(R.id.end_guideline, 21);
        sViewsWithIds.put(R.id.middle_guideline, 22);
        sViewsWithIds.put(R.id.bottom_barrier, 23);
    }

    public final ConstraintLayout constraintLayout;
    // bit 0: transaction history changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public TransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-four slots: 0 is the root, 1 to 8 the value views bound below, and 9 to 23 the
        // id-only views listed above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's parameter order; a slot in the wrong
        // position hands the wrong view to that field or fails its cast, for example a Guideline
        // slot where a TextView is expected.
        super(bindingComponent, root, 0
                , (Barrier) bindings[23]
                , (Guideline) bindings[21]
                , (View) bindings[9]
                , (Guideline) bindings[22]
                , (Guideline) bindings[20]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[18]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[12]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Only the root and the eight bound views have their binding tags cleared; the id-only
        // views are left as they are.
        this.constraintLayout.setTag(null);
        this.toStationText.setTag(null);
        this.balanceText.setTag(null);
        this.fromStationText.setTag(null);
        this.statusText.setTag(null);
        this.routeNameText.setTag(null);
        this.routeNoText.setTag(null);
        this.amountText.setTag(null);
        this.referenceNoText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits with the full-rebind bit alone. Nothing is lost,
            // because executeBindings() treats bit 1 the same as bit 0 through mask 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while bit 0 or bit 1 is waiting; a pass resets the field to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setTransaction(CommonTransactionHistory transactionHistory) {
        this.transactionHistory = transactionHistory;
        synchronized (this) {
            // OR keeps a pending full rebind: 2 becomes 3, and mask 0x3 still triggers a single
            // refresh.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every getter below works on the same item during this pass.
        final CommonTransactionHistory transactionHistory = this.transactionHistory;


        if ((dirtyFlags & 0x3L) != 0) {

            // Each getter is guarded, so a null item gives null text rather than an exception.
            final String referenceNo = ((transactionHistory) != null) ? transactionHistory.getStrTransactionReferenceNo() : null;
            final String routeNameValue = ((transactionHistory) != null) ? transactionHistory.getStrRouteName() : null;
            final String fromStationValue = ((transactionHistory) != null) ? transactionHistory.getFromStation() : null;
            final String statusValue = ((transactionHistory) != null) ? transactionHistory.getStrStatus() : null;
            // The balance is a float formatted by String.valueOf: 125.5f shows as 125.5, 100f as
            // 100.0, and a null item as 0.0.
            final float newCardBalance = ((transactionHistory) != null) ? transactionHistory.getIntNewCardBalance() : 0.0F;
            final String newCardBalanceJavaLangStringValue = String.valueOf(newCardBalance);
            final String toStationValue = ((transactionHistory) != null) ? transactionHistory.getToStation() : null;
            // The amount is an int, so 50 shows as 50 and a null item shows 0, unlike the text
            // fields, which become null.
            final int transactionAmount = ((transactionHistory) != null) ? transactionHistory.getIntTransactionAmount() : 0;
            final String transactionAmountJavaLangStringValue = String.valueOf(transactionAmount);
            final String routeNoValue = ((transactionHistory) != null) ? transactionHistory.getStrRouteNo() : null;

            // All eight views are written on any change, because there is one dirty bit for the
            // whole item; TextViewBindingAdapter.setText leaves a view alone when its text would
            // not change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toStationText, toStationValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, newCardBalanceJavaLangStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromStationText, fromStationValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNameText, routeNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNoText, routeNoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, transactionAmountJavaLangStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceNoText, referenceNo);
        }
    }
}
