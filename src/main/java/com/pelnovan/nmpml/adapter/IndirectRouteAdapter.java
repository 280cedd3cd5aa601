/*
 * Lists indirect routes as selectable rows, each showing the names and fares of the route's first
 * two halts next to a radio button. selectedPosition is the single selection state shared with
 * RouteRadioClickListener. Binding checks the radio only on that row, and the click listener
 * changes it and informs the selection listener. Routes with fewer than two halts show NA for both
 * names.
 */
package com.pelnovan.nmpml.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.digital_pass.RouteModal.HaltModal;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.RouteInfoDataModal;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class IndirectRouteAdapter extends RecyclerView.Adapter<IndirectRouteAdapter.IndirectRouteViewHolder> {

    public ArrayList<RouteInfoDataModal> routes;
    public IndirectRouteSelectionListener listener;
    /**
     * -1 means no route has been chosen yet, so no radio button starts checked.
     */
    public int selectedPosition = -1;

    public IndirectRouteAdapter(ArrayList<RouteInfoDataModal> routes, IndirectRouteSelectionListener listener) {

        this.routes = routes;
        this.listener = listener;
    }

    @Override
    public IndirectRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View routePassView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.indirect_route_pass_list_raw, parent, false);

        return new IndirectRouteViewHolder(routePassView);
    }

    @Override
    public void onBindViewHolder(IndirectRouteViewHolder holder, int position) {

        RouteInfoDataModal route = routes.get(position);
        // This is set on every bind, so a reused row never keeps another row's check.
        holder.routeRadioButton.setChecked(selectedPosition == position);
        ArrayList<HaltModal> haltList = route.getHaltList();
        // Only the first two halts are displayed. A null halt list, or one with fewer than two
        // halts, takes the NA branch, which does not touch the fare views.
        if (haltList != null && haltList.size() >= 2) {

            holder.routeNameOne.setText(AppUtils.naIfEmpty(haltList.get(0).getRouteParentName()));

            holder.routeNameTwo.setText(AppUtils.naIfEmpty(haltList.get(1).getRouteParentName()));

            String fareOne = route.getHaltList().get(0).getJourneyFare();
            // An empty fare shows 0. Otherwise the string is parsed and divided by 100 with
            // integer division, so "2550" shows 25 and "99" shows 0. A fare that is not a plain
            // integer string makes Integer.valueOf throw NumberFormatException.
            holder.fareOne.setText(TextUtils.isEmpty(fareOne) ? "0" : "" + (Integer.valueOf(fareOne) / 100));

            String fareTwo = route.getHaltList().get(1).getJourneyFare();
            holder.fareTwo.setText(!TextUtils.isEmpty(fareTwo) ? "" + (Integer.valueOf(fareTwo) / 100) : "0");

        } else {

            holder.routeNameOne.setText("NA");
            holder.routeNameTwo.setText("NA");
        }

        // A new listener per bind captures this holder, so the click reads the holder's position
        // at tap time.
        holder.selectRouteLayout.setOnClickListener(new RouteRadioClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public interface IndirectRouteSelectionListener {

        void onRouteSelected(int position);
    }

    public class IndirectRouteViewHolder extends RecyclerView.ViewHolder {

        public TextView routeNameOne;
        public TextView routeNameTwo;
        public TextView fareOne;
        public TextView fareTwo;
        public RadioButton routeRadioButton;
        public LinearLayout selectRouteLayout;
        public LinearLayout stopLayout;


        public IndirectRouteViewHolder(View itemView) {
            super(itemView);
            routeNameOne = itemView.findViewById(R.id.tv_PassRoutesAdapter_RouteNameOne);
            routeNameTwo = itemView.findViewById(R.id.tv_PassRoutesAdapter_RouteNameTwo);
            fareOne = itemView.findViewById(R.id.tv_PassRoutesAdapter_FareOne);
            fareTwo = itemView.findViewById(R.id.tv_PassRoutesAdapter_FareTwo);
            routeRadioButton = itemView.findViewById(R.id.rb_IndirectRoutePassAdapter_SelectRoute);
            selectRouteLayout = itemView.findViewById(R.id.ll_PassRoutesAdapter_SelectRouteLayout);
            stopLayout = itemView.findViewById(R.id.ll_stop_layout);
        }
    }
}
