/*
 * Wires the card issuance layout to CardIssuanceBinding. The constructor maps the inflated views
 * into a 16-slot array, hands them to the superclass, clears their binding tags and requests a
 * full rebind. State lives in dirtyFlags: bit 0x1 means the click listener changed, and bit 0x2
 * means everything must be rebound. setClickListener and invalidateAll set bits and schedule a
 * rebind. executeBindings later takes and clears the bits under the lock, installs a shared
 * forwarding listener on seven views and, on a full rebind, turns on layout-change animation for
 * the six input layouts.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class CardIssuanceBindingImpl extends CardIssuanceBinding  {

  /**
   * These two input fields carry no binding tag, so mapBindings finds them by resource id and
   * places them at slots 14 and 15.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tie_card_issuance_fees, 14);
    sViewsWithIds.put(R.id.tie_amount_paid, 15);
  }
  public final LinearLayout rootLayout;

  public ClickListenerWrapper listenerWrapper;

  public long dirtyFlags = -1L;

  public CardIssuanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 16 is the slot count: index 0 is the root LinearLayout, 1 to 13 are tagged views, and 14 and
    // 15 are the id-mapped inputs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private CardIssuanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.TextView) bindings[11]
        );
    // Clearing the tags removes the markers mapBindings used to find these views; the two
    // id-mapped inputs had none and are skipped.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mobileNumberInput.setTag(null);
    this.cardNumberInput.setTag(null);
    this.amountInput.setTag(null);
    this.nameInput.setTag(null);
    this.amountPaidLayout.setTag(null);
    this.cardNumberLayout.setTag(null);
    this.mobileNumberLayout.setTag(null);
    this.nameLayout.setTag(null);
    this.feesLayout.setTag(null);
    this.amountLayout.setTag(null);
    this.submitLabel.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full rebind already covers the listener work:
        // executeBindings tests the listener with mask 0x3, which includes 0x2.
        dirtyFlags = 0x2L;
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
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    // The field is written before the flag is set, so a rebind that sees bit 0x1 also sees the new
    // listener.
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so a setter call that lands during binding re-marks
        // the flags for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    ClickListenerWrapper clickListenerWrapper = null;

    // Mask 0x3 matches either a listener change (0x1) or a full rebind (0x2). For example,
    // setClickListener alone leaves the flags at 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



        if (clickListener != null) {
            // The wrapper is created once and reused, so the views keep the same listener object
            // and only its delegate is swapped.
            if (listenerWrapper == null) {
                listenerWrapper = new ClickListenerWrapper();
            }
            listenerWrapper.delegate = clickListener;
            clickListenerWrapper = listenerWrapper;
        }
    }
    // When mClickListener is null, clickListenerWrapper stays null and every one of these seven
    // views has its listener cleared.
    if ((dirtyFlags & 0x3L) != 0) {

        this.primaryButton.setOnClickListener(clickListenerWrapper);
        this.secondaryButton.setOnClickListener(clickListenerWrapper);
        this.mobileNumberInput.setOnClickListener(clickListenerWrapper);
        this.cardNumberInput.setOnClickListener(clickListenerWrapper);
        this.amountInput.setOnClickListener(clickListenerWrapper);
        this.nameInput.setOnClickListener(clickListenerWrapper);
        this.submitLabel.setOnClickListener(clickListenerWrapper);
    }
    // Layout animation is set only on full rebinds (0x2), since it does not depend on any
    // variable.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.amountPaidLayout, true);
        androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.cardNumberLayout, true);
        androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.mobileNumberLayout, true);
        androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.nameLayout, true);
        androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.feesLayout, true);
        androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.amountLayout, true);
    }
  }
  // Forwards clicks to the currently bound listener
  public static class ClickListenerWrapper implements android.view.View.OnClickListener {
      /**
       * executeBindings assigns this before the wrapper is installed and only ever assigns a
       * non-null listener.
       */
      public android.view.View.OnClickListener delegate;

      @Override
      public void onClick(android.view.View view) {
          this.delegate.onClick(view);
      }
  }
}
