/*
 * Shows the stops of a trip in a list. The stop whose station id equals selectedStationId is drawn
 * in a highlight colour and all others in black. TripStopFilter keeps the stops whose name
 * contains the search text and replaces displayedTrips, while allTrips keeps the full list.
 * getView, getItem and getCount read displayedTrips, so they follow the latest filter result.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.pelnovan.nmpml.api.bean.TripInfo;
import com.pelnovan.nmpml.custom_view.CustomTextview;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class TripStopAdapter extends BaseAdapter implements Filterable {


    public Context context;
    public ArrayList<TripInfo> allTrips;
    /**
     * Starts as the same list object as allTrips; the first published filter result replaces it
     * with a separate list.
     */
    public ArrayList<TripInfo> displayedTrips;
    public String selectedStationId="";
    public TripStopFilter filter = new TripStopFilter();

    public TripStopAdapter(Context context, ArrayList<TripInfo> ticketDetails, String selectedStationId) {
        this.context = context;
        this.displayedTrips = ticketDetails;
        this.allTrips = ticketDetails;
        this.selectedStationId = selectedStationId;
    }


    @Override
    public int getCount() {
        return displayedTrips.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
    @Override
    public Object getItem(int position) {
        return displayedTrips.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's index in the displayed list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TripStopViewHolder holder;

        // A row is inflated only when no recycled view is offered; otherwise its holder comes back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_name_layout_for_ticketbooking, null);

            holder = new TripStopViewHolder();
            holder.stopNameText = (CustomTextview) convertView
                    .findViewById(R.id.cityNameTxt);

            convertView.setTag(holder);
        } else {
            holder = (TripStopViewHolder) convertView.getTag();
        }

        // The colour is set in both branches because views are recycled, and a reused row that
        // showed the selected stop would otherwise keep its highlight. A null station id on the
        // item never matches, so that row is drawn in black.
        if (selectedStationId.equalsIgnoreCase(displayedTrips.get(position).getStationid())) {
            holder.stopNameText.setText(displayedTrips.get(position).getStopname());
            holder.stopNameText.setTextColor(Color.parseColor("#114A97"));
        } else {
            holder.stopNameText.setText(displayedTrips.get(position).getStopname());
            holder.stopNameText.setTextColor(Color.parseColor("#000000"));
        }

        return convertView;
    }

    public class TripStopViewHolder {
        public CustomTextview stopNameText;


    }

    /**
     * As Android's Filter arranges, performFiltering runs off the main thread and publishResults
     * runs on it.
     */
    public class TripStopFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<TripInfo> list = allTrips;
            int count = list.size();
            final ArrayList<TripInfo> nlist = new ArrayList<>(count);

            TripInfo filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // Case-insensitive substring match on the stop name only. For example, the search
                // ark keeps a stop named Park Road, and an empty search keeps every stop.
                if (filterableString.getStopname().toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            displayedTrips = (ArrayList<TripInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
