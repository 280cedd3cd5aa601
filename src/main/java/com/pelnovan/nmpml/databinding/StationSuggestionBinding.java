/*
 * Holds the single RecyclerView of a station suggestion layout; it declares no variables, so the
 * binding only serves as a typed view holder.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StationSuggestionBinding extends ViewDataBinding {


  @NonNull
  public final RecyclerView stationSuggestions;


  public StationSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView stationSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationSuggestions = stationSuggestions;

  }
}
