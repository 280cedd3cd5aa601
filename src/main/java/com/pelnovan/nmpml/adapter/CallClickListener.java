/*
 * Handles a tap on a contact row's call view. It takes the row's current adapter position, looks
 * that contact up in the adapter's visible list, and opens the dialer with the contact's mobile
 * number through the adapter's callback.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelnovan.nmpml.activity.about_apsrtc.RTCContactsActivity;
import com.pelnovan.nmpml.api.bean.RTCContactsList;

/**
 * Click listener of a contact's call view. Opens the dialer with the contact's mobile number.
 */
public class CallClickListener implements View.OnClickListener {
  public final RtcContactsAdapter adapter;
  public final RtcContactsAdapter.ContactViewHolder holder;

  public CallClickListener(RtcContactsAdapter adapter, RtcContactsAdapter.ContactViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    RtcContactsAdapter.RtcContactsCallback callback = adapter.callback;
    int position = holder.getAdapterPosition();
    // NO_POSITION (-1) means the row is no longer bound to an item, so the click is ignored.
    if (position < 0) {
      return;
    }
    RTCContactsList entry = adapter.visibleContacts.get(position);

    // The callback must be the RTCContactsActivity, or this cast throws.
    RTCContactsActivity nearMeItemClickListener = (RTCContactsActivity) callback;

    String mobileNo = entry.getMobileNo();
    try {
      Intent dial = new Intent(Intent.ACTION_DIAL,
              Uri.fromParts("tel",mobileNo, null));
      nearMeItemClickListener.startActivity(dial);
    }catch (Exception e){
      System.out.println("ERROR==>"+e);
    }
  }
}
