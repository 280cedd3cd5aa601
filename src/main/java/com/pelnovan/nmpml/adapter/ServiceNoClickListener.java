package com.pelnovan.nmpml.adapter;

import android.view.View;

import com.pelnovan.nmpml.activity.TrackBusServiceNoActivity;
import com.pelnovan.nmpml.dbhelper.dao.RecentSearch;
import com.pelnovan.nmpml.utils.PrefsHelper;

/**
 * Click listener of a recent search entry. Hands the entry's service number to the
 * TrackBusServiceNoActivity.
 */
public class ServiceNoClickListener implements View.OnClickListener {
  public final RecentSearchAdapter adapter;
  public final RecentSearch entry;

  public ServiceNoClickListener(RecentSearchAdapter adapter, RecentSearch entry) {
    this.adapter = adapter;
    this.entry = entry;
  }

  @Override
  public void onClick(View v) {
    RecentSearchAdapter.RecentSearchItemListener callback = adapter.listener;
    RecentSearch entry = this.entry;
    // The adapter's listener must be a RecentSearchClickHandler, or this cast throws.
    TrackBusServiceNoActivity.RecentSearchClickHandler listener =
            (TrackBusServiceNoActivity.RecentSearchClickHandler) callback;
    TrackBusServiceNoActivity activity = listener.activity;

    // The tapped entry's service number is recorded again as a recent search through the activity.
    TrackBusServiceNoActivity.addRecentSearch(activity, entry.serviceNo);

    String deviceId = PrefsHelper.getInstance(activity).getString("DEVICE_ID", "");
  }
}
