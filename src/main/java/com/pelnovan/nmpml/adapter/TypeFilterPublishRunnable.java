/*
 * Runnable posted by TypeFilter that installs a filter result as the adapter's shown list and
 * refreshes it.
 */
package com.pelnovan.nmpml.adapter;

import com.pelnovan.nmpml.api.bean.TypeResponse;

import java.util.ArrayList;

public class TypeFilterPublishRunnable implements Runnable {

    public final TypeFilter filter;

    public final Object results;


    public TypeFilterPublishRunnable(TypeFilter filter, Object results) {
        this.filter = filter;
        this.results = results;
    }

    @Override
    public void run() {
        // Sets filteredTypes to the filter's result.
        this.filter.adapter.filteredTypes = ((ArrayList<TypeResponse.TypeData>) results);
        // Must come after the assignment so the rebind reads the new list.
        this.filter.adapter.notifyDataSetChanged();

    }
}
