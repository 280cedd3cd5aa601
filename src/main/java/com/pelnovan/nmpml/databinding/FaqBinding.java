/*
 * Declares the single FAQ entry variable for an FAQ layout; mFaq keeps the last value given to
 * setFaq, which FaqBindingImpl shows on its next rebind.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.api.bean.FaqModel;

public abstract class FaqBinding extends ViewDataBinding {

  public FaqModel.FaqData mFaq;

  public FaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFaq(@Nullable FaqModel.FaqData faq);
}
