/*
 * Feeds a list view from a list of timetable beans, one row per entry, showing each entry's
 * getArrivalatsource text in the row's R.id.textView. The list given to the constructor is handed
 * to ArrayAdapter and also kept in timeTables, which getCount and getView read.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.BuTimeTableList;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class BusTimeTableAdapter extends ArrayAdapter<BuTimeTableList> {
    public List<BuTimeTableList> timeTables = new ArrayList<BuTimeTableList>();
    public int layoutResource;
    public BusTimeTableAdapter(android.content.Context context,int textViewResourceId,
                          List<BuTimeTableList> objects) {
        super(context, textViewResourceId, objects);
        this.timeTables=objects;
        this.layoutResource=textViewResourceId;
    }

    /**
     * Counts timeTables directly, so the row count follows whatever list that field currently
     * references.
     */
    public int getCount(){
        return timeTables.size();
    }



    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // A recycled convertView is reused as is; only a null one causes a fresh inflate of
        // layoutResource.
        if (v == null) {

            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    android.content.Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(layoutResource, null);

        }

        TextView textView = (TextView) v.findViewById(R.id.textView);
        textView.setText(timeTables.get(position).getArrivalatsource());

        return v;

    }

}
