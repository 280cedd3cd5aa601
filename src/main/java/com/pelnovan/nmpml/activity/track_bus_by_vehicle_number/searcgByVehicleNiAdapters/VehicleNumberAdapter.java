/*
 * Lists vehicles in a RecyclerView and narrows them by bus number as the user types. The adapter
 * keeps two lists: allVehicles, the full source, and filteredVehicles, the rows on screen. Item
 * count, binding and the click listener all index filteredVehicles. VehicleNumberFilter builds
 * each narrowed list from allVehicles and swaps it into filteredVehicles, so a shorter query after
 * a longer one widens the results again. Each bound row gets its own VehicleItemClickListener,
 * which reads the row's position when tapped.
 */
package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.searcgByVehicleNiAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.VehicleNumberInfo;
import com.nmpml.R;

import java.util.ArrayList;

public class VehicleNumberAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<VehicleNumberInfo> allVehicles;
    public ArrayList<VehicleNumberInfo> filteredVehicles;
    public final VehicleClickCallback clickCallback;

    /**
     * Both fields start as the same list object, so until the first filter result is published,
     * changes to the passed list show up in both.
     */
    public VehicleNumberAdapter(Context context, ArrayList<VehicleNumberInfo> contacts, VehicleClickCallback clickCallback) {
        this.allVehicles = contacts;
        this.filteredVehicles = contacts;
        this.clickCallback = clickCallback;
    }

    @Override
    public int getItemCount() {
        return this.filteredVehicles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VehicleViewHolder holder = (VehicleViewHolder) viewHolder;
        // position indexes filteredVehicles, the same list getItemCount reports, so it stays in
        // range for the rows RecyclerView asks for.
        final VehicleNumberInfo vehicleNumberInfo = filteredVehicles.get(position);
        TextView textView = holder.vehicleNumberText;
        textView.setText(vehicleNumberInfo.getBusNo());

        TextView textView2 = holder.vehicleNameText;
        textView2.setText(vehicleNumberInfo.getBusNo());

        TextView textView3 = holder.serviceTypeText;
        textView3.setText(vehicleNumberInfo.getBusServiceType());

        holder.mainLayout.setOnClickListener(new VehicleItemClickListener(this, holder));

        // The icon is set only when the running status is present. The service type is then
        // matched, ignoring case, against fixed names, and any other type falls back to the
        // Amaravathi icon. With a null status this method leaves the image as it was.
        if (vehicleNumberInfo.getBusRunningStatus() != null) {
            if (vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Amaravathi (A.C)")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_amravati);
            } else if (vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Super Luxury")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_superluxery);
            } else if (vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Indra (A.C)")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_indra);
            } else if (vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Garuda (A.C)")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_garuda_ac);
            } else if (vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Garuda Plus (A.C)")) {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_garuda);
            } else {
                holder.busImage.setImageResource(R.drawable.ic_bus_icon_amravati);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trackby_vehicle_number_list, parent, false));
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }


    public class VehicleViewHolder extends RecyclerView.ViewHolder {

        public TextView vehicleNumberText;
        public TextView vehicleNameText;
        public TextView serviceTypeText;
        public TextView serviceStatusText;
        public LinearLayout mainLayout;

        public ImageView busImage;

        public VehicleViewHolder(View itemView) {
            super(itemView);
            vehicleNumberText = (TextView) itemView.findViewById(R.id.vehicleNumberText);
            vehicleNameText = (TextView) itemView.findViewById(R.id.vehicleNameList);
            serviceTypeText = (TextView) itemView.findViewById(R.id.serviceType);
            serviceStatusText = (TextView) itemView.findViewById(R.id.serviceStatus);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.ll_mainlayout);
            busImage = (ImageView) itemView.findViewById(R.id.img_bus);
        }
    }


    public interface VehicleClickCallback {
        void onItemClick(int position);
    }

    /**
     * One filter instance is created with the adapter and returned by every getFilter call.
     */
    public VehicleNumberFilter filter = new VehicleNumberFilter();

    public class VehicleNumberFilter extends Filter {

        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            // Both the query and each bus number are lowercased, so matching is a case-insensitive
            // substring test. For example, query "12c" keeps bus number "AB12C3" (lowercased
            // "ab12c3"), and an empty query keeps every vehicle because any string contains "".
            String constraintStr = constraint.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();

            // Filtering always reads from allVehicles, never from the previous result, so each
            // query is applied to the full list.
            ArrayList<VehicleNumberInfo> contactsCopy = allVehicles;
            final int count = contactsCopy.size();
            final ArrayList<VehicleNumberInfo> newFilteredContacts = new ArrayList<>(count);

            VehicleNumberInfo contact;

            for (int i = 0; i < count; i++) {
                contact = contactsCopy.get(i);
                if (contact.getBusNo().toLowerCase().contains(constraintStr)) {
                    newFilteredContacts.add(contact);
                }
            }

            filterResults.values = newFilteredContacts;
            filterResults.count = newFilteredContacts.size();

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Android calls this on the UI thread after performFiltering finishes in the
            // background. The new list replaces filteredVehicles, and notifyDataSetChanged rebinds
            // all rows because no finer change is known.
            filteredVehicles = (ArrayList<VehicleNumberInfo>) results.values;
            VehicleNumberAdapter.this.notifyDataSetChanged();
        }
    }
}
