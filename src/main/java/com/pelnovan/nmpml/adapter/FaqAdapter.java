/*
 * Shows FAQ entries in an expandable list, each group being a FaqModel.FaqData. The header row
 * binds the FaqData and, on each bind, rebuilds the group's children as a one-item list holding
 * its answer. The child row binds the same FaqData rather than that child string.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnovan.nmpml.api.bean.FaqModel;
import com.pelnovan.nmpml.databinding.FaqBinding;
import com.pelnovan.nmpml.databinding.FaqParentBinding;
import com.pelnovan.nmpml.expandable_recyclerView.ExpandableAdapter;
import com.pelnovan.nmpml.expandable_recyclerView.models.ExpandableGroup;
import com.pelnovan.nmpml.expandable_recyclerView.viewholders.ClickableViewHolder;
import com.pelnovan.nmpml.expandable_recyclerView.viewholders.SimpleViewHolder;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends ExpandableAdapter {

  public FaqAdapter(List<? extends ExpandableGroup> groups) {
    super(groups);
  }

  @Override
  public ClickableViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faqs_parent, parent, false);
    return new FaqParentViewHolder(v);
  }

  @Override
  public SimpleViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faqs_child, parent, false);
    return new FaqChildViewHolder(v);
  }

  @Override
  public void onBindChildViewHolder(SimpleViewHolder holder, int position,
      ExpandableGroup group, int childIndex) {
    FaqChildViewHolder vh = (FaqChildViewHolder) holder;
    // Every group must be a FaqModel.FaqData, or these casts throw.
    FaqModel.FaqData faqData = (FaqModel.FaqData) group;
    // childIndex is not used; the child shows whatever the binding reads from the group.
    vh.binding.setFaq(faqData);
  }

  @Override
  public void onBindParentViewHolder(ClickableViewHolder holder, int position,
      ExpandableGroup group) {
    FaqParentViewHolder vh = (FaqParentViewHolder) holder;
    FaqModel.FaqData faqData = (FaqModel.FaqData) group;
    vh.binding.setFaq(faqData);

    // the answer is the group's only child item
    ArrayList<String> list = new ArrayList<>();
    list.add(faqData.getAnswer());
    // A fresh list replaces the old items on every bind, so rebinding never adds a second answer
    // child. An answer stays a single child however often the header is rebound.
    faqData.setItems(list);
  }

  public class FaqParentViewHolder extends ClickableViewHolder implements View.OnClickListener {
    public FaqParentBinding binding;

    public FaqParentViewHolder(View v) {
      super(v);
      // The binding comes from the inflated row_faqs_parent view; the child holder below does the
      // same with row_faqs_child.
      binding = (FaqParentBinding) androidx.databinding.DataBindingUtil.bind(v);
    }
  }

  public class FaqChildViewHolder extends SimpleViewHolder {

    public FaqBinding binding;

    public FaqChildViewHolder(View v) {
      super(v);
      binding = (FaqBinding) androidx.databinding.DataBindingUtil.bind(v);
    }
  }
}
