/*
 * Filters a TypeListAdapter's types by a case-insensitive substring of each row's data text,
 * reading from adapter.allTypes. An empty query returns allTypes itself rather than a copy. The
 * result is handed to TypeFilterPublishRunnable, which swaps the adapter's shown list and
 * refreshes it.
 */
package com.pelnovan.nmpml.adapter;

import android.os.Handler;
import android.widget.Filter;

import com.pelnovan.nmpml.api.bean.TypeResponse;

import java.util.ArrayList;

public class TypeFilter extends Filter {

    public final TypeListAdapter adapter;

    public TypeFilter(TypeListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // The query must be non-null, because toString is called on it directly.
        String charString = charSequence.toString();
        ArrayList<TypeResponse.TypeData> filteredList;
        if (charString.isEmpty()) {
            filteredList = adapter.allTypes;
        } else {
            filteredList = new ArrayList<>();
            for (TypeResponse.TypeData row : adapter.allTypes) {
                if (row.getData().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;
        filterResults.count = filteredList.size();
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {

        // publishResults runs on the UI thread, and new Handler() binds to that thread's looper.
        // The swap is therefore posted to run later on the same thread rather than inline.
        Handler handler = new Handler();
        handler.post(new TypeFilterPublishRunnable(this, filterResults.values));
    }
}
