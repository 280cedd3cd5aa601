/*
 * Shows search results in one of two forms, chosen by routeType. With "1" it binds
 * SearchRouteBetweenStationsModel routes, with schedule, depot and ETA text. With any other value
 * it binds LocationDataEndtoEnd entries from their halt lists, adding a row per stop when there
 * are several. routeType decides which list getItemCount, onBindViewHolder and RouteClickListener
 * read. updateData replaces the list and the type together and redraws every row.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.pelnovan.nmpml.api.bean.LocationDataEndtoEnd;
import com.pelnovan.nmpml.api.bean.ScheduleInGeneralHalt;
import com.pelnovan.nmpml.api.bean.SearchRouteBetweenStationsModel;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class SearchRouteAdapter extends RecyclerView.Adapter<SearchRouteAdapter.SearchRouteViewHolder> {

    /**
     * Filled only when routeType is "1". The constructor otherwise leaves it null, and updateData
     * otherwise leaves its old contents.
     */
    public ArrayList<SearchRouteBetweenStationsModel> routes;
    /**
     * Filled for any routeType other than "1", under the same rules as routes.
     */
    public ArrayList<LocationDataEndtoEnd> locations;
    public SearchRouteListener listener;
    /**
     * Used for the origin, destination and trip-status strings. The other strings come from each
     * row's own context.
     */
    public Context context;
    /**
     * The routeType passed in must not be null, because the constructor and updateData call equals
     * on it before storing it.
     */
    public String routeType = "";

    /**
     * The list is cast without checking its elements. The caller must pass elements that match
     * routeType, or a ClassCastException appears later when an item is read.
     */
    public SearchRouteAdapter(Context context,String routeType, ArrayList<?> locations, SearchRouteListener listener){
        this.context = context;
        if(routeType.equals("1"))
            this.routes = (ArrayList<SearchRouteBetweenStationsModel>) locations;
        else
            this.locations = (ArrayList<LocationDataEndtoEnd>) locations;

        this.listener = listener;
        this.routeType = routeType;
    }

    @NonNull
    @Override
    public SearchRouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_search_route_between_stations, parent, false);
        return new SearchRouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchRouteViewHolder holder, int position) {
        // Route mode fills every text field from the model. The other mode builds its fields from
        // the halts of the location entry.
        if (routeType.equals("1") ) {

            SearchRouteBetweenStationsModel routeBetweenStationsModel = routes.get(position);

            // route_no is a format string. zeroIfEmpty fills in when the route number is empty.
            holder.routeNumber.setText(String.format(holder.itemView.getContext().getString(R.string.route_no),AppUtils.zeroIfEmpty(routeBetweenStationsModel.getRouteNo())));
            holder.routeTypeText.setText(routeBetweenStationsModel.getBusServiceType());
            holder.routeName.setText(AppUtils.zeroIfEmpty(routeBetweenStationsModel.getRouteName()));
            holder.departureTime.setText(AppUtils.zeroIfEmpty(routeBetweenStationsModel.getDepartureAt()));
            holder.arrivalTime.setText(AppUtils.zeroIfEmpty(routeBetweenStationsModel.getArrivalAt()));
            // Unlike the neighbouring fields, the depot name is not passed through zeroIfEmpty.
            holder.depotName.setText(String.format(holder.itemView.getContext().getString(R.string.depot_name),routeBetweenStationsModel.getDepotName()));
            // Both ETA layouts are hidden in this mode, as they are in the location mode.
            holder.eta1Layout.setVisibility(View.GONE);
            holder.eta2Layout.setVisibility(View.GONE);
            holder.originDeparture.setText(String.format(context.getString(R.string.origin_departure), routeBetweenStationsModel.getFromstionName()));
            holder.destinationArrival.setText(String.format(context.getString(R.string.destination_arrival), routeBetweenStationsModel.getDestination()));
            // The source ETA is set as is, while the destination ETA goes through zeroIfEmpty.
            holder.etaSourceTime.setText(routes.get(position).getEtaSourceStation());
            holder.etaDestinationTime.setText(AppUtils.zeroIfEmpty(routes.get(position).getEtaDestinationStation()));
            // The title reads as the eta string followed by the station in parentheses; for
            // example, origin "X" gives eta text + "(X)".
            holder.etaSourceTitle.setText(holder.itemView.getContext().getString(R.string.eta)+"("+AppUtils.zeroIfEmpty(routeBetweenStationsModel.getFromstionName())+")");
            holder.etaDestinationTitle.setText(holder.itemView.getContext().getString(R.string.eta)+"("+ AppUtils.zeroIfEmpty(routeBetweenStationsModel.getDestination())+")");
            // Route rows never show the per-stop list.
            holder.stopLayout.setVisibility(View.GONE);

        } else {

            // Bind data for locations
            LocationDataEndtoEnd locationData = locations.get(position);

            holder.eta1Layout.setVisibility(View.GONE);
            holder.eta2Layout.setVisibility(View.GONE);
            // In this mode the depot line is hidden and the type label is forced visible, since
            // the label shows the trip status here.
            holder.depotName.setVisibility(View.GONE);
            holder.routeTypeText.setVisibility(View.VISIBLE);

            locationData.getHalt();
            // Every field written below comes from this halt list or from the location entry
            // itself.
            List<ScheduleInGeneralHalt> halts = locationData.provideHaltList();
            // Rows are recycled, so stop views added in an earlier bind are removed before new
            // ones are added.
            holder.stopLayout.removeAllViews();
            // Text fields and stops are written from the halts when there is at least one; the first
            // halt supplies the route number and trip status. With none they are blanked.
            if(!halts.isEmpty()){

            holder.routeNumber.setText(String.format(holder.itemView.getContext().getString(R.string.route_no),AppUtils.zeroIfEmpty(halts.get(0).getRouteNo())));

            // Trip status "1" shows the on-trip label. Null or any other value shows the scheduled
            // label. Null is checked first so equals is never called on null.
            if(halts.get(0).getTripStatus()!=null && halts.get(0).getTripStatus().equals("1")){
                holder.routeTypeText.setText(context.getString(R.string.on_trip));
            }else {
                holder.routeTypeText.setText(context.getString(R.string.scheduled_label));
            }
            // Joined as "from - to", with zeroIfEmpty applied only to the from name.
            holder.routeName.setText(AppUtils.zeroIfEmpty(locations.get(position).getFromStationName())+" - "+ locations.get(position).getToStationName());
            holder.departureTime.setText(AppUtils.zeroIfEmpty(locations.get(position).getSourceTime()));
            holder.arrivalTime.setText(AppUtils.zeroIfEmpty(locations.get(position).getDestinationTime()));
            holder.originDeparture.setText(String.format(context.getString(R.string.origin_departure), locationData.getFromStationName()));
            holder.destinationArrival.setText(String.format(context.getString(R.string.destination_arrival), locationData.getToStationName()));

            // hasMultipleStops decides whether the per-stop breakdown is shown. With a single stop
            // the layout is hidden, but it was already emptied above.
            if(SearchRouteBetweenStationsActivity.hasMultipleStops(halts)) {
                holder.stopLayout.setVisibility(View.VISIBLE);

                // Each halt gets one inflated row, numbered from 1. For example, three halts give
                // rows starting "1 ", "2 " and "3 ", each followed by the stop string. Inflating
                // with attachToRoot false and then calling addView attaches each row exactly once.
                for(int i=0; i<halts.size(); i++){
                    final View stopLayout = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.merge_sc_stop_layout, holder.stopLayout, false);
                    ((TextView)stopLayout.findViewById(R.id.tv_sr_no_stop)).setText(i+1+" "+stopLayout.getContext().getString(R.string.stop));
                    ((TextView)stopLayout.findViewById(R.id.tv_stop_route_no)).setText(String.format(stopLayout.getContext().getString(R.string.route_no), halts.get(i).getRouteNo()));
                    ((TextView)stopLayout.findViewById(R.id.tv_stop_route_name)).setText(halts.get(i).getFromStationName()+ "-" + halts.get(i).getHaltStationName());
                    holder.stopLayout.addView(stopLayout);
                }
            } else {
                holder.stopLayout.setVisibility(View.GONE);
            }
            } else {
                // Blanking every field keeps a recycled row from showing text left over from the
                // item it held before.
                holder.routeNumber.setText("");
                holder.routeTypeText.setText("");
                holder.routeName.setText("");
                holder.departureTime.setText("");
                holder.arrivalTime.setText("");
                holder.originDeparture.setText("");
                holder.destinationArrival.setText("");
                holder.stopLayout.setVisibility(View.GONE);
            }

        }



        // Attached after either branch, so taps work in both modes.
        holder.itemLayout.setOnClickListener(new RouteClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // Reports the size of the list that matches the current routeType, and that list must not
        // be null.
        if(routeType.equals("1"))
        return routes.size();
        else
        return locations.size();

    }

    /**
     * The list and routeType are both stored before notifyDataSetChanged, so the redraw reads them
     * as a matching pair. The cast is unchecked, as in the constructor.
     */
    public void updateData(ArrayList<?> newData, String routeType) {
        if(routeType.equals("1"))
            this.routes = (ArrayList<SearchRouteBetweenStationsModel>) newData;
        else
            this.locations = (ArrayList<LocationDataEndtoEnd>) newData;

        this.routeType = routeType;
        notifyDataSetChanged();
    }

    /**
     * This interface has no methods. RouteClickListener casts the instance to
     * RouteSearchAdapterListener.
     */
    public interface SearchRouteListener{
    }

    /**
     * Finds each view once per inflated row, so binding only writes text and visibility.
     */
    public class SearchRouteViewHolder extends RecyclerView.ViewHolder{
        public TextView routeNumber,routeTypeText,routeName,departureTime,arrivalTime,etaSourceTime,etaDestinationTime,etaSourceTitle,etaDestinationTitle,originDeparture,destinationArrival,depotName;
        public LinearLayout itemLayout,stopLayout,eta1Layout,eta2Layout;
        public SearchRouteViewHolder(View itemView) {
            super(itemView);
            routeNumber = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_routeNumber);
            routeTypeText = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_RouteType);
            routeName = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_RouteName);
            departureTime = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt);
            arrivalTime = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt);
            etaSourceTime = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETA_At_Source);
            etaDestinationTime = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETA_At_Destination);
            etaSourceTitle = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETAAtSource_Title);
            etaDestinationTitle = (TextView) itemView.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETAAtDest_Title);
            originDeparture = (TextView) itemView.findViewById(R.id.tv_origin_departure);
            destinationArrival = (TextView) itemView.findViewById(R.id.tv_destination_arrival);
            stopLayout = (LinearLayout) itemView.findViewById(R.id.ll_stop_layout);
            depotName = (TextView) itemView.findViewById(R.id.tv_depot_name);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_SearchRouteBetweenStationsAdapter);
            eta1Layout = (LinearLayout) itemView.findViewById(R.id.lnETAOne);
            eta2Layout = (LinearLayout) itemView.findViewById(R.id.lnETATwo);
        }
    }
}
