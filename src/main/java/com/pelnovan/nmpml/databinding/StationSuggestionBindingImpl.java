/*
 * Binds a layout that has no variables. The constructor maps the root and the suggestion list, and
 * invalidateAll marks bit 0x1. executeBindings only clears the flags, because there is nothing to
 * set.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class StationSuggestionBindingImpl extends StationSuggestionBinding  {

  public final ConstraintLayout rootLayout;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list has no binding tag, so mapBindings finds it by id and puts it in slot 1; slot 0 is
    // the root.
    sViewsWithIds.put(R.id.rv_station_suggestion, 1);
  }

  public long dirtyFlags = -1L;

  public StationSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private StationSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since this binding has no variables to accept.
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
  public void executeBindings() {
    // Clearing the flags is all that is needed for hasPendingBindings to report false after the
    // pass.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
