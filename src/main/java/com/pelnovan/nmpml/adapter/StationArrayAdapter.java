/*
 * Supplies station suggestions for a drop-down. Filtering matches a case-insensitive substring of
 * the station name, and a picked result converts to its station name. A copy of the starting list
 * is kept in originalStations as the search source. Matches are written back with clear and add
 * into the list handed to the ArrayAdapter constructor, which is the same list getView reads
 * through stations.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.StationInfo;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class StationArrayAdapter extends ArrayAdapter<StationInfo> {
    public Context context;
    public ArrayList<StationInfo> stations;

    public ArrayList<StationInfo> originalStations;
    public ArrayList<StationInfo> filteredStations;

    public Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((StationInfo) (resultValue)).getStationName();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // A null constraint returns empty results with count 0, which publishResults treats as
            // no change.
            if (constraint != null) {

                // Each run replaces this field with a fresh list built on the filtering thread.
                filteredStations = new ArrayList<StationInfo>();

                for (StationInfo stationInfo : originalStations) {
                    if (stationInfo.getStationName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredStations.add(stationInfo);
                    }

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredStations;
                filterResults.count = filteredStations.size();
                return filterResults;

            } else {
                return new FilterResults();
            }
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            List<StationInfo> filteredList = (ArrayList<StationInfo>) results.values;

            // With zero matches the current rows stay as they were. A query with no match
            // therefore keeps showing the previous results.
            if (results.count > 0) {

                // Clearing first means the backing list holds only the new matches once the loop
                // ends.
                StationArrayAdapter.this.clear();
                try {
                    for (StationInfo c : filteredList) {
                        add(c);
                        StationArrayAdapter.this.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ERROR : " + e);
                }
            }
        }
    };

    public class StationViewHolder {
        public TextView cityNameText;

        public StationViewHolder() {
        }
    }

    public StationArrayAdapter(Context context, int i, ArrayList<StationInfo> list) {
        super(context, i, list);
        this.context = context;
        this.stations = list;
        // This copy is kept so that clear() on the backing list during filtering cannot erase the
        // search source.
        this.originalStations = new ArrayList<StationInfo>(list);
        this.filteredStations = new ArrayList<StationInfo>();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        StationViewHolder listitem = new StationViewHolder();
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.city_list_item, null);
            listitem.cityNameText = view.findViewById(R.id.txtCityName);
            view.setTag(listitem);
        } else {
            listitem = (StationViewHolder) view.getTag();
        }
        // Reads the backing list that publishResults rewrites, so positions line up with the
        // adapter's count.
        listitem.cityNameText.setText("" + (stations.get(position)).getStationName());
        return view;
    }


}
