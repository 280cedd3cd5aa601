/*
 * Lists the halts of a schedule through data binding and opens TripDetailsActivity for the trip of
 * a tapped halt. The listener is used only as the activity that starts it.
 */
package com.pelnovan.nmpml.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.EndToEndConnectionActivity;
import com.pelnovan.nmpml.api.bean.ScheduleInGeneralHalt;
import com.pelnovan.nmpml.databinding.BaseScheduleHaltItemBinding;
import com.nmpml.R;

import java.util.List;

public class EndToEndStopsAdapter extends RecyclerView.Adapter {
  public List<ScheduleInGeneralHalt> stops;
  public StopsCallback listener;

  public EndToEndStopsAdapter(List<ScheduleInGeneralHalt> stops, StopsCallback listener) {
    this.stops = stops;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return stops.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_end_to_end_connectivity, parent, false);
    return new StopViewHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    StopViewHolder holder = (StopViewHolder) viewHolder;
    // The whole halt is handed to the binding, which fills the row from it.
    holder.binding.setHalt(stops.get(position));

    // the last stop has no connector line below it
    int visibility = (position == stops.size() - 1) ? View.GONE : View.VISIBLE;
    holder.binding.divider.setVisibility(visibility);
  }

  public class StopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public BaseScheduleHaltItemBinding binding;

    public StopViewHolder(View v) {
      super(v);
      // The inflated row must carry a BaseScheduleHaltItemBinding for this cast to succeed.
      binding = (BaseScheduleHaltItemBinding) androidx.databinding.DataBindingUtil.bind(v);
      // The holder itself handles clicks, set once here, and finds its halt from the adapter
      // position at click time.
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      ScheduleInGeneralHalt stop = stops.get(getAdapterPosition());
      // The listener must be the EndToEndConnectionActivity, or this cast throws
      // ClassCastException.
      Activity activity = (EndToEndConnectionActivity) listener;
      activity.startActivity(TripDetailsActivity.newIntent(activity, stop.getTripId()));
    }
  }

  /**
   * Has no methods; it only marks the activity passed in as the listener.
   */
  public interface StopsCallback {
  }
}
