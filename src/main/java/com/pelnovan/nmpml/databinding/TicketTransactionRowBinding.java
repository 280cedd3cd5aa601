/*
 * Declares the fields for a transaction row layout: a barrier, four guidelines, a separator,
 * eighteen text views and a slot for one CommonTransactionHistory. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores the view references
 * in the order received. All data work is left to the abstract setTransaction.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.CommonTransactionHistory;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the expanded ticket transaction row; the transaction is applied by the subclass.
 */
public abstract class TicketTransactionRowBinding extends ViewDataBinding {

    /**
     * The barrier and guidelines only constrain other views; nothing in this class reads or writes
     * them after construction.
     */
    public final Barrier bottomBarrier;
    public final Guideline endGuideline;
    /**
     * Declared as plain View, so any view type can be passed in for the separator.
     */
    public final View initialSeparator;
    public final Guideline middleGuideline;
    public final Guideline startGuideline;
    public final TextView toStationText;
    public final TextView alightingStationLabel;
    public final TextView balanceText;
    public final TextView balanceLabel;
    public final TextView fromStationText;
    public final TextView boardingStationLabel;
    public final TextView statusText;
    public final TextView otherDetailsLabel;
    public final TextView routeNameText;
    public final TextView routeLabel;
    public final TextView routeNoLabel;
    public final TextView routeNoText;
    public final TextView amountText;
    public final TextView amountLabel;
    public final TextView detailsLabel;
    public final TextView referenceNoText;
    public final TextView numberLabel;
    public final TextView statusLabel;

    /**
     * Nothing in this class assigns this field, so it keeps its initial null until a subclass sets
     * it.
     */
    public CommonTransactionHistory transactionHistory;

    /**
     * Arguments bind by position only, and eighteen of them are TextView. Swapping two of them
     * compiles and runs but puts each reference in the other's field, so the caller's order must
     * follow this parameter list exactly.
     */
    public TicketTransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier bottomBarrier
            , Guideline endGuideline
            , View initialSeparator
            , Guideline middleGuideline
            , Guideline startGuideline
            , TextView toStationText
            , TextView alightingStationLabel
            , TextView balanceText
            , TextView balanceLabel
            , TextView fromStationText
            , TextView boardingStationLabel
            , TextView statusText
            , TextView otherDetailsLabel
            , TextView routeNameText
            , TextView routeLabel
            , TextView routeNoLabel
            , TextView routeNoText
            , TextView amountText
            , TextView amountLabel
            , TextView detailsLabel
            , TextView referenceNoText
            , TextView numberLabel
            , TextView statusLabel
    ) {
        // The local field count is forwarded unchanged, so the number of observable fields tracked
        // is decided entirely by the caller.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.endGuideline = endGuideline;
        this.initialSeparator = initialSeparator;
        this.middleGuideline = middleGuideline;
        this.startGuideline = startGuideline;
        this.toStationText = toStationText;
        this.alightingStationLabel = alightingStationLabel;
        this.balanceText = balanceText;
        this.balanceLabel = balanceLabel;
        this.fromStationText = fromStationText;
        this.boardingStationLabel = boardingStationLabel;
        this.statusText = statusText;
        this.otherDetailsLabel = otherDetailsLabel;
        this.routeNameText = routeNameText;
        this.routeLabel = routeLabel;
        this.routeNoLabel = routeNoLabel;
        this.routeNoText = routeNoText;
        this.amountText = amountText;
        this.amountLabel = amountLabel;
        this.detailsLabel = detailsLabel;
        this.referenceNoText = referenceNoText;
        this.numberLabel = numberLabel;
        this.statusLabel = statusLabel;
    }

    /**
     * The method has no body here, so how a null transaction is shown and whether a rebind is
     * requested depend on the subclass.
     */
    public abstract void setTransaction(CommonTransactionHistory transactionHistory);
}
