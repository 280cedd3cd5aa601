/*
 * Opens the phone dialer for a bus-station contact when its row is tapped. It reads the row's
 * current position from the holder and looks the contact up in the adapter's filtered list, not
 * the full list. It then starts a dial intent from the activity held by the adapter's listener.
 * Any exception from building or starting the intent goes to FormHelpers.printError with
 * System.out.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelnovan.nmpml.activity.about_apsrtc.BusStationAdapterListener;
import com.pelnovan.nmpml.api.bean.BusStationContactListResponse;

import java.io.PrintStream;

public class BusStationContactClickListener implements View.OnClickListener {

    public final BusStationContactAdapter adapter;
    public final BusStationContactAdapter.BusStationContactViewHolder holder;

    public BusStationContactClickListener(BusStationContactAdapter adapter, BusStationContactAdapter.BusStationContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 (NO_POSITION) when the holder is not bound to a position,
        // so the tap is dropped instead of indexing the list with -1.
        if (position < 0) {
            return;
        }
        BusStationContactListResponse response = adapter
                .filteredItems.get(position);
        // The cast requires the adapter's listener to be a BusStationAdapterListener, because its
        // activity field is used to launch the dialer.
        BusStationAdapterListener contactListener = (BusStationAdapterListener) adapter.listener;
        // prefer the mobile number, fall back to the landline number
        String phoneNumber = response.getMobileNo().length() > 0 ? response.getMobileNo()
                : response.getLandLineNo().length() > 0 ? response.getLandLineNo() : "";
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));
            contactListener.activity.startActivity(intent);
        } catch (Exception e) {
            PrintStream out = System.out;
            com.pelnovan.nmpml.utils.FormHelpers.printError(e, com.pelnovan.nmpml.utils.FormHelpers.startLine("ERROR==>"), out);
        }
    }
}
