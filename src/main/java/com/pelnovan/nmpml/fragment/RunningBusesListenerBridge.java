/*
 * Listener handed to RunningBusesAdapter that keeps the fragment it was created for; it declares
 * no callback methods of its own.
 */
package com.pelnovan.nmpml.fragment;

import com.pelnovan.nmpml.adapter.RunningBusesAdapter;

public class RunningBusesListenerBridge implements RunningBusesAdapter.RunningBusesItemListener {
    public final RunningBusesFragment fragment;

    public RunningBusesListenerBridge(RunningBusesFragment fragment) {
        this.fragment = fragment;
    }
}
