/*
 * Pairs a title with a list of items, counts the items (0 when the list is null) and writes both
 * to a Parcel, title first and then the list.
 */
package com.pelnovan.nmpml.expandable_recyclerView.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of items: one parent row that expands into one row per item.
 */
public class ExpandableGroup<T> implements Parcelable {

    public String title;
    public List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public ExpandableGroup(Parcel in) {
        title = in.readString();
        items = new ArrayList<>();
        // Reads in the same order that writeToParcel writes; the runtime class's class loader is
        // used to rebuild the items.
        in.readList(items, getClass().getClassLoader());
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeList(items);
    }
}
