/*
 * Supplies rows of nearby stops to a list widget. Each row shows the station name, the walking
 * distance in km and the route names. New rows inflate the layout and cache their views in a
 * NearByStopsViewHolder stored as the view tag, and recycled rows reuse that tag. Tapping a row's
 * route-name area reports the position, the view and the stop to the NearByStopsListener given at
 * construction.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.NearByStopsResponse;
import com.pelnovan.nmpml.justify_textview.JustifiedTextView;
import com.nmpml.R;

import java.util.ArrayList;

public class NearByStopsAdapter extends BaseAdapter {
    public Context context;
    public final NearByStopsListener listener;

    public ArrayList<NearByStopsResponse.NearByStopData> stops;

    /**
     * Caches one row's view lookups so recycled rows skip findViewById.
     */
    public class NearByStopsViewHolder {
        public TextView tripTitleText;

        public TextView distanceWalkText;

        public TextView busNoText;

        public TextView routeNameText;

        public TextView routeTimeText;

        public LinearLayout routeNameLayout;

        public LinearLayout routeDetailOneLayout;

        public LinearLayout routeDetailTwoLayout;

        public TextView busNoTwoText;

        public TextView routeNameTwoText;

        public TextView routeTimeTwoText;

        public JustifiedTextView routeNameJustifiedText;

        public NearByStopsViewHolder() {
        }
    }

    /**
     * The list is stored as given, so later changes to it are shown after notifyDataSetChanged.
     */
    public NearByStopsAdapter(Context context, ArrayList<NearByStopsResponse.NearByStopData> list, NearByStopsListener listener) {
        this.context = context;
        this.stops = list;
        this.listener=listener;
    }

    public interface NearByStopsListener {
        void onStopClick(int itemIndex, View view, NearByStopsResponse.NearByStopData stationDetail);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids change whenever items shift.
        return i;
    }

    @Override
    public int getCount() {
        return this.stops.size();
    }

    @Override
    public Object getItem(int i) {
        return this.stops.get(i);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A holder is allocated on every call, but on a recycled row it is replaced by the one
        // stored in the tag.
        NearByStopsViewHolder listitem = new NearByStopsViewHolder();
        if (view == null) {
            // Inflating with a null parent means the layout params of the row's XML root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.nearme_list_item_two, null);
            listitem.tripTitleText =  view.findViewById(R.id.tvtriptitle);
            listitem.distanceWalkText =  view.findViewById(R.id.tvdistancewalk);
            listitem.busNoText =  view.findViewById(R.id.tvbusno);
            listitem.routeNameText =  view.findViewById(R.id.tvroutename);
            listitem.routeTimeText =  view.findViewById(R.id.tvroutetime);
            listitem.routeNameLayout = view.findViewById(R.id.lnroutename);
            listitem.routeDetailOneLayout =  view.findViewById(R.id.lnroutedetailone);
            listitem.routeDetailTwoLayout =  view.findViewById(R.id.lnroutedetailtwo);
            listitem.busNoTwoText =  view.findViewById(R.id.tvbusnotwo);
            listitem.routeNameTwoText =  view.findViewById(R.id.tvroutenametwo);
            listitem.routeTimeTwoText =  view.findViewById(R.id.tvroutetimetwo);
            listitem.routeNameJustifiedText =  view.findViewById(R.id.tvrouteName);
            view.setTag(listitem);
        } else {
            listitem = (NearByStopsViewHolder) view.getTag();
        }
        // Any failure while filling the row is printed, and the partly filled row is still
        // returned, so one bad stop does not break the list.
        try {
            // Appending to an empty string turns a null station name into the text "null" instead
            // of throwing.
            listitem.tripTitleText.setText((new StringBuilder()).append("").append((this.stops.get(position)).getStationname()).toString());
            // Builds the distance, a space, then the localized km string. For example, a distance
            // of 1.2 gives "1.2 " followed by R.string.km.
            listitem.distanceWalkText.setText((new StringBuilder()).append(this.stops.get(position).getDistance()).append(" ").append(this.context.getString(R.string.km)).toString());

            listitem.routeNameJustifiedText.setText((new StringBuilder()).append("").append((this.stops.get(position)).getRoutenames()).toString());
            listitem.routeNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NearByStopsResponse.NearByStopData data;
                    try {
                        data = NearByStopsAdapter.this.stops.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        listener.onStopClick(position, view, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
