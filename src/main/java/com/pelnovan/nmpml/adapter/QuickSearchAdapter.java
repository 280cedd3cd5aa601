/*
 * Backs a list of QuickSearchModel items with a filter that matches either name. The constructor
 * keeps a shallow clone of the starting items as originalItems. nameFilter always searches that
 * clone, and publishResults clears the adapter and re-adds the matches, so the shown list shrinks
 * and grows while the source stays complete. clear and add act on the list given to ArrayAdapter,
 * the same object as items, so getView reads the filtered entries and shows getNameMarathi or
 * getName depending on languageCode.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.QuickSearchModel;
import com.nmpml.R;

import java.util.ArrayList;

public class QuickSearchAdapter extends ArrayAdapter<QuickSearchModel> {

  public ArrayList<QuickSearchModel> items;
  public ArrayList<QuickSearchModel> originalItems;
  public ArrayList<QuickSearchModel> filteredItems;
  public int layoutRes;
  public String languageCode;

  public QuickSearchAdapter(Context context, int layoutRes,
      ArrayList<QuickSearchModel> items, String languageCode) {
    super(context, layoutRes, items);
    this.items = items;
    // A clone is taken because publishResults clears and refills items; searching items itself
    // would mean searching a list that has just been emptied.
    this.originalItems = (ArrayList<QuickSearchModel>) items.clone();
    this.filteredItems = new ArrayList<QuickSearchModel>();
    this.layoutRes = layoutRes;
    this.languageCode = languageCode;
  }

  @Override public Filter getFilter() {
    return nameFilter;
  }

  public Filter nameFilter = new Filter() {

    // Turns a chosen result back into its getName text, whatever languageCode the list is shown
    // in.
    @Override public CharSequence convertResultToString(Object resultValue) {
      QuickSearchModel data = (QuickSearchModel) resultValue;
      return data.getName();
    }

    // Matches the English or Marathi name as a case-insensitive substring. A new filteredItems
    // list is built on every call.
    @Override public FilterResults performFiltering(CharSequence constraint) {
      if (constraint != null) {
        ArrayList<QuickSearchModel> filteredItems = new ArrayList<QuickSearchModel>();
        int data = (originalItems.size());
        for (QuickSearchModel ad : originalItems) {
          if (ad.getName().toLowerCase().contains(constraint.toString().toLowerCase()) || ad
              .getNameMarathi().toLowerCase().contains(constraint.toString().toLowerCase())) {
            filteredItems.add(ad);
          }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredItems;
        filterResults.count = filteredItems.size();
        return filterResults;
      } else {
        // A null constraint yields results with count 0, which publishResults ignores, so the
        // current list stays as it is.
        return new FilterResults();
      }
    }

    @Override public void publishResults(CharSequence constraint,
        FilterResults results) {
      ArrayList<QuickSearchModel> filteredList = (ArrayList<QuickSearchModel>) results.values;
      // Results with no matches also leave the list unchanged, so a query that matches nothing
      // keeps showing the previous matches.
      if (results != null && results.count > 0) {
        clear();
        for (QuickSearchModel aFilteredList : filteredList) {
          add(aFilteredList);
        }
        notifyDataSetChanged();
      }
    }
  };

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    View v = convertView;

    if (v == null) {

      LayoutInflater vi =
          (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      v = vi.inflate(layoutRes, null);
    }
    QuickSearchModel item = items.get(position);
    if (item != null) {
      TextView itemView = (TextView) v.findViewById(R.id.txtCityName);
      if (itemView != null) {
        // languageCode must be non-null here; "mr" in any letter case selects getNameMarathi, and
        // any other value selects getName.
        if (languageCode.equalsIgnoreCase("mr")) {
          itemView.setText(item.getNameMarathi());
        } else {
          itemView.setText(item.getName());
        }
      }
    }
    return v;
  }

}
