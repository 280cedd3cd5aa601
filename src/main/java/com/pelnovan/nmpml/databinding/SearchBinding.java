/*
 * Declares the views of a search screen together with a query string and a click listener. The
 * views are back and clear icons, a container, a results list, two text inputs with their layouts,
 * and three text views. The view references are fixed at construction. mQuery and mClickListener
 * are public, non-final fields next to the abstract setters setQuery and setClickListener, which a
 * subclass implements.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchBinding extends ViewDataBinding {


  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final ImageView clearIcon;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerView resultsList;
  @NonNull
  public final TextInputEditText searchInput;
  @NonNull
  public final TextInputEditText fromInput;
  @NonNull
  public final TextInputLayout searchLayout;
  @NonNull
  public final TextInputLayout toLayout;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  /**
   * Not final and not annotated, so null is a legal value before any setter runs.
   */
  public String mQuery;
  public View.OnClickListener mClickListener;


  public SearchBinding(Object bindingComponent, View root, int localFieldCount,
                          ImageView backIcon,
                          ImageView clearIcon,
                          LinearLayout container,
                          RecyclerView resultsList,
                          TextInputEditText searchInput,
                          TextInputEditText fromInput,
                          TextInputLayout searchLayout,
                          TextInputLayout toLayout,
                          TextView emptyText,
                          TextView titleText,
                          TextView subtitleText) {
    // Only the base class sees the binding component, root and local field count; the eleven views
    // are stored after it returns.
    super(bindingComponent, root, localFieldCount);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.container = container;
    this.resultsList = resultsList;
    this.searchInput = searchInput;
    this.fromInput = fromInput;
    this.searchLayout = searchLayout;
    this.toLayout = toLayout;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so how a query reaches the views is up to the subclass.
   */
  public abstract void setQuery(@Nullable String query);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
