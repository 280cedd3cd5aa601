package com.pelnovan.nmpml.adapter;

import android.widget.Filter;

import com.pelnovan.nmpml.api.bean.TypeResponse;

import java.util.ArrayList;

/**
 * Posted by TypeFilter.publishResults. It applies the results and refreshes the list on the
 * handler's thread.
 */
public class TypeFilterPublishRunnable implements Runnable {

    public final TypeFilter filter;

    public final Filter.FilterResults results;


    public TypeFilterPublishRunnable(TypeFilter filter, Filter.FilterResults results) {
        this.filter = filter;
        this.results = results;
    }

    @Override
    public void run() {
        // Overwrites filteredTypes with the list the filter already stored there.
        this.filter.adapter.filteredTypes = ((ArrayList<TypeResponse.TypeData>) results.values);
        this.filter.adapter.notifyDataSetChanged();

    }
}
