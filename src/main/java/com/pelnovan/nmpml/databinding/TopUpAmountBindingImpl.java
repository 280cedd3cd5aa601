/*
 * Shows a top-up amount. setTopUpInfo stores the info and sets bit 0x1, and invalidateAll sets bit
 * 0x2. When either bit is set, executeBindings formats the integer amount with a string resource
 * used as the pattern.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.nmpml.R;

public class TopUpAmountBindingImpl extends TopUpAmountBinding  {

  public long dirtyFlags = -1L;

  public TopUpAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The layout's root is the text view itself: mapBindings is asked for one slot, and slot 0 is
    // cast straight to TextView.
    super(bindingComponent, root, 0
        , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.topUpAmountText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setTopUpInfo(@Nullable SmartCardTopUpInfo TopUpInfo) {
    this.mTopUpInfo = TopUpInfo;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String topUpInfoFormatIntTopUpAmountTopUpAmountText0 = null;
    com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo topUpInfo = mTopUpInfo;
    int topUpInfoIntTopUpAmount = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With null info the amount stays 0, so the view still shows the pattern formatted with 0
        // rather than empty text.
        if (topUpInfo != null) {
            // read topUpInfo.getIntTopUpAmount()
            topUpInfoIntTopUpAmount = topUpInfo.getIntTopUpAmount();
        }


        // read String.format(topUpAmountText.getResources().getString(R.string.rupees_symbol_with_digit), topUpInfo.getIntTopUpAmount())
        topUpInfoFormatIntTopUpAmountTopUpAmountText0 = String.format(topUpAmountText.getResources().getString(R.string.rupees_symbol_with_digit), topUpInfoIntTopUpAmount);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topUpAmountText, topUpInfoFormatIntTopUpAmountTopUpAmountText0);
    }
  }
}
