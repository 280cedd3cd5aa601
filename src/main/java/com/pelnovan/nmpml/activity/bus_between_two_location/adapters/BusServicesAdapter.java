/*
 * Shows each service type as a checkbox row and keeps each row's checked state on its
 * ServiceListModel. Binding sets the label and checkbox from the model, then attaches a new
 * ServiceCheckListener. That listener writes later toggles back into the same services list and
 * into the activity reached through the listener.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.ServiceListModel;
import com.nmpml.R;

import java.util.ArrayList;

public class BusServicesAdapter extends RecyclerView.Adapter<BusServicesAdapter.ServiceViewHolder> {

    /**
     * ServiceCheckListener reads and updates entries in this list by adapter position, so it must
     * stay index-aligned with the rows shown.
     */
    public ArrayList<ServiceListModel> services;
    /**
     * ServiceCheckListener casts this to ServiceTypeAdapterListener, so the object passed in must
     * be of that type.
     */
    public ServiceSelectionListener listener;

    /**
     * The context argument is not stored.
     */
    public BusServicesAdapter(Context context , ArrayList<ServiceListModel> services, ServiceSelectionListener listener){
        this.services = services;
        this.listener = listener;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_bus_services, parent ,false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        holder.checkBox.setText(services.get(position).getServiceTypeName());

        // Both states are set explicitly because a recycled row may still show the checkbox state
        // of the item it held before.
        if(services.get(position).isChecked()){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
        // A fresh listener is made on every bind. It looks up the holder's position when the box
        // changes, not this bind-time position.
        holder.checkBox.setOnCheckedChangeListener(new ServiceCheckListener(BusServicesAdapter.this, holder));
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public interface ServiceSelectionListener{
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder{
        public CheckBox checkBox;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_BusServicesListAdapter_BusServiceName);

        }
    }
}
