/*
 * Handles a tap on one vehicle row: it looks up the vehicle shown at the row holder's current
 * position in the adapter's filtered list and opens TrackByVehicleNoDetailsActivity with that
 * vehicle's id.
 */
package com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.searcgByVehicleNiAdapters;

import android.content.Intent;
import android.view.View;

import com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;
import com.pelnovan.nmpml.api.bean.VehicleNumberInfo;

public class VehicleItemClickListener implements View.OnClickListener {

    public final VehicleNumberAdapter.VehicleViewHolder viewHolder;
    public final VehicleNumberAdapter adapter;

    public VehicleItemClickListener(VehicleNumberAdapter adapter, VehicleNumberAdapter.VehicleViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not bind time, so the index matches the list after a
        // refilter. It is -1 (NO_POSITION) while the row has no bound position, and the early
        // return avoids calling get(-1).
        int position = viewHolder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        VehicleNumberInfo vehicleNumberInfo = adapter.filteredVehicles.get(position);
        if (vehicleNumberInfo != null) {
            Intent intent = new Intent(v.getContext(), TrackByVehicleNoDetailsActivity.class);
            intent.putExtra("vehicleDetails", vehicleNumberInfo.getVehicleid());
            v.getContext().startActivity(intent);
        }
    }
}
