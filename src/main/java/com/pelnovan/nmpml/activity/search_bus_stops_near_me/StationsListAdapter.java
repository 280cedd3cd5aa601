/*
 * List adapter over StationsList items that shows each station's name in a city_list_item row. It
 * reuses rows through a ViewHolder kept in the row view's tag.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.StationsList;
import com.nmpml.R;

import java.util.ArrayList;

public class StationsListAdapter extends ArrayAdapter<StationsList> {

    public Context context;
    public ArrayList<StationsList> stations;

    public StationsListAdapter(Context context, int textViewResourceId,
                               ArrayList<StationsList> stations) {
        super(context, textViewResourceId, stations);
        this.context = context;
        this.stations = stations;
    }

    /**
     * Keeps the name TextView so a recycled row skips findViewById.
     */
    public class ViewHolder {
        public TextView cityNameView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call, but it is replaced by the tagged one whenever a row
        // is recycled.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            // Inflated without a parent, so the row root's layout params are not resolved against
            // the list.
            convertView = vi.inflate(R.layout.city_list_item, null);

            holder.cityNameView = (TextView) convertView.findViewById(R.id.txtCityName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StationsList stationsList = stations.get(position);

        // Concatenating with "" turns a null name into the text "null" rather than passing null to
        // setText.
        holder.cityNameView.setText("" + stationsList.getStationName());



        return convertView;

    }

}
