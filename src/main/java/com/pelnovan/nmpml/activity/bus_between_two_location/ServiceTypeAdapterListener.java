/*
 * Implements BusServicesAdapter.ServiceSelectionListener for ServiceTypeListActivity, keeping the
 * activity but declaring no methods of its own.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.pelnovan.nmpml.activity.bus_between_two_location.adapters.BusServicesAdapter;

public class ServiceTypeAdapterListener implements BusServicesAdapter.ServiceSelectionListener {
    public final ServiceTypeListActivity activity;

    public ServiceTypeAdapterListener(ServiceTypeListActivity activity) {
        this.activity = activity;
    }
}
