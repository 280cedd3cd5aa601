/*
 * Keeps the ServiceListCallback that created it; it is the item listener handed to each
 * ServiceNumberAdapter.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.adapter.ServiceNumberAdapter;

public class ServiceItemCallback implements ServiceNumberAdapter.ServiceNumberItemListener{
    public final ServiceListCallback listCallback;
    public ServiceItemCallback(ServiceListCallback serviceListCallback) {

        this.listCallback = serviceListCallback;
    }
}
