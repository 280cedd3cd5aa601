/*
 * Binds a list of alert records to RecyclerView rows, inflating one notification row per item and
 * filling its time, title and text views from the item at the bound position. The list is stored
 * as given, not copied, so changes the caller makes show up only after the adapter is notified.
 * getItemCount follows the list's size, so the list must not be null.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.AlertsList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.AlertViewHolder>  {

    public List<AlertsList> alerts;

    public AlertsAdapter(List<AlertsList> alerts) {
        this.alerts = alerts;
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View elementListRaw= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_raw,parent,false);

        return new AlertViewHolder(elementListRaw);
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {

        AlertsList alertsList = alerts.get(position);

        holder.alertTime.setText(AppUtils.naIfEmpty(alertsList.getSenton()));
        holder.alertTitle.setText(AppUtils.naIfEmpty(alertsList.getAlarttitle()));
        holder.alertDetails.setText(AppUtils.naIfEmpty(alertsList.getAlerttext()));
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {

        public TextView alertTime;
        public TextView alertTitle;
        public TextView alertDetails;

        public AlertViewHolder(View itemView) {
            super(itemView);
            // These IDs come from the notification_list_raw layout inflated in onCreateViewHolder.
            // Looking them up once per holder means each bind only sets text.
            alertTime = (TextView) itemView.findViewById(R.id.tv_AlertsAdapter_AlertTime);
            alertTitle = (TextView) itemView.findViewById(R.id.tv_AlertsAdapter_AlertTitle);
            alertDetails = (TextView) itemView.findViewById(R.id.tv_AlertsAdapter_AlertDetails);
        }
    }
}
