/*
 * Holds typed references to the views of a card issuance form, plus the click listener that the
 * concrete binding spreads over them. The form has two buttons, six text inputs, six input layouts
 * and a submit label. The view references are fixed once the constructor runs. Only mClickListener
 * changes afterwards, through setClickListener, and CardIssuanceBindingImpl reads it during its
 * next executeBindings pass.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CardIssuanceBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so the concrete subclass has to find each view
   * in the inflated layout before it calls this constructor.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextInputEditText amountPaidInput;

  @NonNull
  public final TextInputEditText mobileNumberInput;

  @NonNull
  public final TextInputEditText cardIssuanceFeesInput;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout amountPaidLayout;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout feesLayout;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextView submitLabel;

  /**
   * Last listener passed to setClickListener. It is read only when bindings execute, so a change
   * reaches the views on the next rebind rather than at once.
   */
  public View.OnClickListener mClickListener;

  public CardIssuanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button primaryButton, Button secondaryButton,
                                TextInputEditText amountPaidInput,
                                TextInputEditText mobileNumberInput,
                                TextInputEditText cardIssuanceFeesInput,
                                TextInputEditText cardNumberInput, TextInputEditText amountInput,
                                TextInputEditText nameInput,
                                TextInputLayout amountPaidLayout,
                                TextInputLayout cardNumberLayout,
                                TextInputLayout mobileNumberLayout,
                                TextInputLayout nameLayout,
                                TextInputLayout feesLayout,
                                TextInputLayout amountLayout,
                                TextView submitLabel) {
    // The base class receives the binding component, the root and the count of observed local
    // fields; the view references are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.amountPaidInput = amountPaidInput;
    this.mobileNumberInput = mobileNumberInput;
    this.cardIssuanceFeesInput = cardIssuanceFeesInput;
    this.cardNumberInput = cardNumberInput;
    this.amountInput = amountInput;
    this.nameInput = nameInput;
    this.amountPaidLayout = amountPaidLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.mobileNumberLayout = mobileNumberLayout;
    this.nameLayout = nameLayout;
    this.feesLayout = feesLayout;
    this.amountLayout = amountLayout;
    this.submitLabel = submitLabel;
  }

  /**
   * CardIssuanceBindingImpl implements this by storing the listener, marking it dirty and
   * scheduling a rebind; passing null removes the listeners from the views on that rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
