/*
 * Keeps a service's checked flag and the activity's selectedServices in step with its checkbox.
 * Checking sets the flag and adds the service; unchecking clears the flag and removes it. The item
 * is found by the holder's position when the change happens. The activity is reached through the
 * adapter's listener cast to ServiceTypeAdapterListener.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.widget.CompoundButton;

import com.pelnovan.nmpml.activity.bus_between_two_location.ServiceTypeAdapterListener;
import com.pelnovan.nmpml.api.bean.ServiceListModel;

public class ServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BusServicesAdapter adapter;
    public final BusServicesAdapter.ServiceViewHolder holder;

    public ServiceCheckListener(BusServicesAdapter adapter, BusServicesAdapter.ServiceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            // The model is updated first, so a later rebind of this row shows the same state.
            adapter.services.get(holder.getAdapterPosition()).setChecked(isChecked);
            ServiceListModel serviceSelected = adapter.services.get(holder.getAdapterPosition());
            ServiceTypeAdapterListener listener = (ServiceTypeAdapterListener) adapter.listener;
            // A null entry is still marked checked, but it is not added to the selection.
            if (serviceSelected != null) {
                listener.activity.selectedServices.add(serviceSelected);
            }
        }else {
            adapter.services.get(holder.getAdapterPosition()).setChecked(isChecked);
            ServiceListModel serviceSelected = adapter.services.get(holder.getAdapterPosition());
            ((ServiceTypeAdapterListener) adapter.listener).activity.selectedServices.remove(serviceSelected);
        }

    }
}
