/*
 * Binds a list of PlanJourneyModel entries to planjourney_list_item rows showing bus number, route
 * name and arrival time. Row views are recycled through a tagged PlanJourneyViewHolder, and an
 * empty or null field is shown as "NA".
 */
package com.pelnovan.nmpml.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.PlanJourneyModel;
import com.nmpml.R;

import java.util.ArrayList;

public class PlanJourneyAdapter extends BaseAdapter {

    public ArrayList<PlanJourneyModel> planJourneys;
    public android.content.Context context;

    public PlanJourneyAdapter(android.content.Context context,
                              ArrayList<PlanJourneyModel> planJourneys) {
        this.context = context;
        // Keeps the caller's list, so edits to it appear once the caller calls
        // notifyDataSetChanged.
        this.planJourneys = planJourneys;

    }

    @Override
    public int getCount() {
        return planJourneys.size();
    }

    @Override
    public Object getItem(int position) {

        return planJourneys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        PlanJourneyViewHolder holder = new PlanJourneyViewHolder();

        // Only a fresh inflation fills and tags a holder; a recycled view returns the holder saved
        // on it, replacing the one made above.
        if (view == null) {

            LayoutInflater inflater = LayoutInflater.from(context);

            view = inflater.inflate(R.layout.planjourney_list_item,
                    null);
            holder.busNoText = (TextView) view.findViewById(R.id.burNumberTxt);
            holder.routeNameText = (TextView) view
                    .findViewById(R.id.routeNameTxt);
            holder.arrivalTimeText = (TextView) view
                    .findViewById(R.id.arrivalTimeTxt);

            view.setTag(holder);
        } else {

            holder = (PlanJourneyViewHolder) view.getTag();
        }

        PlanJourneyModel busStand = planJourneys.get(position);
        String busNo = busStand.getBusNo();
        String routeName = busStand.getRouteName();
        String arrivalTime = busStand.getArrivalTime();

        // TextUtils.isEmpty treats null and "" alike, so either shows "NA".
        if (!TextUtils.isEmpty(busNo)) {

            holder.busNoText.setText(busNo);

        } else
            holder.busNoText.setText("NA");

        if (!TextUtils.isEmpty(routeName)) {
            holder.routeNameText.setText(routeName);
        } else
            holder.routeNameText.setText("NA");

        if (!TextUtils.isEmpty(arrivalTime)) {
            // Removes every double space, then lowercases: "10:30  AM" becomes "10:30am", while a
            // run of three spaces leaves one.
            holder.arrivalTimeText.setText(arrivalTime.replace("  ", "").toLowerCase());
        } else
            holder.arrivalTimeText.setText("NA");

        return view;
    }

    public class PlanJourneyViewHolder {
        public TextView busNoText;
        public TextView routeNameText;
        public TextView arrivalTimeText;
    }

}
