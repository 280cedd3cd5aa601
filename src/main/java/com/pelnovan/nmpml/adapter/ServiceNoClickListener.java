package com.pelnovan.nmpml.adapter;

import android.view.View;

import com.pelnovan.nmpml.activity.TrackBusServiceNoActivity;
import com.pelnovan.nmpml.dbhelper.dao.RecentSearch2;
import com.pelnovan.nmpml.utils.PrefsHelper;

/**
 * Click listener of a recent search entry. Hands the entry's service number to the
 * TrackBusServiceNoActivity.
 */
public class ServiceNoClickListener implements View.OnClickListener {
  public final RecentSearchAdapter adapter;
  public final RecentSearch2 entry;

  public ServiceNoClickListener(RecentSearchAdapter adapter, RecentSearch2 entry) {
    this.adapter = adapter;
    this.entry = entry;
  }

  @Override
  public void onClick(View v) {
    RecentSearchAdapter.RecentSearchItemListener callback = adapter.listener;
    RecentSearch2 entry = this.entry;
    // The adapter's listener must be the TrackBusServiceNoActivity, or this cast throws.
    TrackBusServiceNoActivity activity = (TrackBusServiceNoActivity) callback;

    // The tapped entry's service number is recorded again as a recent search through the activity.
    TrackBusServiceNoActivity.addRecentSearch(activity, entry.serviceNo);

    String deviceId = PrefsHelper.getInstance(activity).getString("DEVICE_ID", "");
  }
}
