/*
 * Shows bus station contacts in a RecyclerView with a name search. The full list is kept in items
 * and the shown list in filteredItems, and both start as the same list object passed in. The
 * filter scans items and publishResults swaps in the matches and refreshes. Counting and binding
 * both read filteredItems. Each row's call area gets a BusStationContactClickListener that holds
 * the adapter and that row's holder.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.BusStationContactListResponse;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class BusStationContactAdapter extends RecyclerView.Adapter<BusStationContactAdapter.BusStationContactViewHolder> implements Filterable {
   /**
    * The full unfiltered list. Filtering always reads from here, so a query that matches
    * everything brings back every contact.
    */
   public ArrayList<BusStationContactListResponse> items;
    /**
     * The rows currently shown. Each filter run replaces this list, so bound positions index this
     * list rather than items.
     */
    public ArrayList<BusStationContactListResponse> filteredItems;

    public BusStationContactFilter filter = new BusStationContactFilter();

    public final BusStationContactListener listener;

    public BusStationContactAdapter(Context context,ArrayList<BusStationContactListResponse> list, BusStationContactListener listener) {
        this.items = list;
        this.filteredItems = list;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(BusStationContactViewHolder holder, int position) {
        final BusStationContactListResponse stationContact = filteredItems.get(position);
        holder.nameView.setText(AppUtils.defaultIfNA(stationContact.getName()));
        // The mobile number is preferred and the landline is used only when the mobile number is
        // empty; otherwise the number stays empty. Both getters must return non-null strings
        // because length() is called on them.
        String contactNumber = "";
        if (stationContact.getMobileNo().length() > 0) {
            contactNumber = stationContact.getMobileNo();
        } else if (stationContact.getLandLineNo().length() > 0) {
            contactNumber = stationContact.getLandLineNo();
        }
        holder.contactView.setText(AppUtils.defaultIfNA(contactNumber));
        // An empty number hides the call area with INVISIBLE, so the row keeps its space.
        // Visibility is set on both branches because a recycled holder keeps the previous row's
        // state.
        if (contactNumber != null && contactNumber.isEmpty()) {
            holder.callLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.callLayout.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so the call action always follows the holder's
        // current row.
        holder.callLayout.setOnClickListener(new BusStationContactClickListener(this, holder));
    }

    @Override
    public BusStationContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.calbusstation_list, parent, false);
        BusStationContactViewHolder holder = new BusStationContactViewHolder(inflate);
        return holder;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class BusStationContactFilter extends Filter {
        public BusStationContactFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            // The constraint must be non-null. Matching is by substring anywhere in the name, not
            // by prefix: for example, "bus" matches "Central Bus Stand".
            String prefix2 = prefix.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<BusStationContactListResponse> list = items;
            int count = list.size();
            ArrayList<BusStationContactListResponse> filteredList = new ArrayList<BusStationContactListResponse>(count);
            for (int i = 0; i < count; i++) {
                BusStationContactListResponse filterableString = list.get(i);
                if (filterableString.getName().toLowerCase().contains(prefix2)) {
                    filteredList.add(filterableString);
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
             // Filter delivers results on the UI thread, so swapping the list and notifying here
             // cannot interleave with binding.
             BusStationContactAdapter.this.filteredItems = (ArrayList<BusStationContactListResponse>) results.values;
               BusStationContactAdapter.this.notifyDataSetChanged();

        }
    }

    public class BusStationContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView,contactView;
        public LinearLayout callLayout;
        public BusStationContactViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_personName);
            contactView = (TextView) view.findViewById(R.id.tv_contactNumber);
            callLayout = (LinearLayout) view.findViewById(R.id.ll_call);

        }
    }

    public interface BusStationContactListener {

    }

}
