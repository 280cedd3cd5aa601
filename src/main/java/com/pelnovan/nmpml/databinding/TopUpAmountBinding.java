/*
 * Holds a single text view for a top-up amount and the SmartCardTopUpInfo it displays;
 * TopUpAmountBindingImpl formats the info's amount into the view on each rebind after
 * setTopUpInfo.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;

public abstract class TopUpAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView topUpAmountText;

  public SmartCardTopUpInfo mTopUpInfo;

  public TopUpAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView topUpAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topUpAmountText = topUpAmountText;
  }

  public abstract void setTopUpInfo(@Nullable SmartCardTopUpInfo topUpInfo);
}
