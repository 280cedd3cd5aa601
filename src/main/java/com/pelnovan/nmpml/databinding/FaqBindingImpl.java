/*
 * Shows one FAQ answer. setFaq stores the entry, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings copies the entry's answer into answerText. invalidateAll sets bit 0x2, which the
 * 0x3 mask also matches, so a full rebind rewrites the text too.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.api.bean.FaqModel;

public class FaqBindingImpl extends FaqBinding  {

  public final ConstraintLayout rootLayout;
  public final TextView answerText;

  public long dirtyFlags = -1L;


  public FaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots and no id map: slot 0 is the root ConstraintLayout and slot 1 is the tagged answer
    // view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private FaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.answerText = (TextView) bindings[1];
    this.answerText.setTag(null);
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
  public void setFaq(@Nullable FaqModel.FaqData Faq) {
    this.mFaq = Faq;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Observers registered for this variable's property id are told before the rebind is
    // scheduled.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // A null entry leaves faqGetAnswer null, so the answer text is cleared rather than keeping the
    // previous entry's answer.
    com.pelnovan.nmpml.api.bean.FaqModel.FaqData faq = mFaq;
    java.lang.String faqGetAnswer = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (faq != null) {
            // read faq.getAnswer()
            faqGetAnswer = faq.getAnswer();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, faqGetAnswer);
    }
  }
}
