/*
 * Fills a list of routes that serve a stop; each row shows a vehicle number, a route name and a
 * route time. getView inflates a row only when no recycled view is offered, and keeps the row's
 * three text views in a holder stored as the view's tag.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.StopByRouteInfo2;
import com.nmpml.R;

import java.util.ArrayList;

public class StopByRouteAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<StopByRouteInfo2> routeInfos;


    public StopByRouteAdapter(Context context, ArrayList<StopByRouteInfo2> routeInfos) {
        this.context = context;
        this.routeInfos = routeInfos;

    }


    @Override
    public int getCount() {
        return routeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return routeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        StopByRouteViewHolder holder = new StopByRouteViewHolder();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.stopbyroute_list_item, null);
            holder.busNoText = (TextView) view.findViewById(R.id.tvbusno);
            holder.routeNameText = (TextView) view.findViewById(R.id.tvroutename);
            holder.routeTimeText = (TextView) view.findViewById(R.id.tvroutetime);


            view.setTag(holder);
        } else {
            // A recycled view reuses the holder from its tag, and the holder made above goes
            // unused.
            holder = (StopByRouteViewHolder) view.getTag();
        }
        // Concatenating with an empty string turns any value into text, so a null value shows as
        // the word null.
        holder.busNoText.setText(""+routeInfos.get(position).getVehicleNo());
        holder.routeNameText.setText(""+routeInfos.get(position).getRouteName());
        holder.routeTimeText.setText(""+routeInfos.get(position).getRouteTime());




        return view;
    }

    public class StopByRouteViewHolder {
        public TextView busNoText,routeNameText,routeTimeText;
    }
}
