/*
 * Lists running bus arrivals in an adapter view. Each row shows route number, route name, ETA and
 * service type, each passed through AppUtils.defaultIfNA. Rows are recycled through a view holder
 * stored in the row tag. Tapping a row takes the hosting fragment out of the callback and starts
 * the trip details screen for that arrival's trip id.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.api.bean.ScheduleArrivalList;
import com.pelnovan.nmpml.fragment.RunningBusesListenerBridge;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * Keeps a reference to the caller's arrivals list, so changes to that list appear only after the
 * adapter is told the data changed.
 */
public class RunningBusesAdapter extends BaseAdapter {
	public final RunningBusesItemListener callback;

	public ArrayList<ScheduleArrivalList> arrivals;
	public Context context;

	public RunningBusesAdapter( ArrayList<ScheduleArrivalList> arrivals, Context context, RunningBusesItemListener listener) {
		this.arrivals = arrivals;
		this.context = context;
		this.callback = listener;
	}

	@Override
	public int getCount() {
		return arrivals.size();
	}

	@Override
	public Object getItem( int position) {
		return arrivals.get(position);
	}

	@Override
	public long getItemId( int position) {
		return position;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		RunningBusesViewHolder holder;

		// A new row is inflated and its views looked up only when the list has no recycled view to
		// offer; otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			convertView = vi.inflate(R.layout.running_buses_list_item, null);

			holder = new RunningBusesViewHolder();
			holder.routeNumberText = (TextView) convertView.findViewById(R.id.tvRouteNumber);
			holder.stationNameText = (TextView) convertView.findViewById(R.id.tvStationName);
			holder.arrivalTimeText = (TextView) convertView.findViewById(R.id.tvArrivalTime);
			holder.etaText = (TextView) convertView.findViewById(R.id.tvEta);
			holder.serviceTypeText = (TextView) convertView.findViewById(R.id.serviceType);
			holder.runningDetailsLayout = (LinearLayout) convertView.findViewById(R.id.lnRunningDetails);
			convertView.setTag(holder);
		}
		else {
			holder = (RunningBusesViewHolder) convertView.getTag();
		}

		// The route_no string resource is used as a format pattern with the route number as its
		// argument.
		holder.routeNumberText.setText(String.format(context.getString(R.string.route_no), AppUtils.defaultIfNA(arrivals.get(position).getRouteNo())));
		holder.stationNameText.setText(AppUtils.defaultIfNA(arrivals.get(position).getRoutename()));
		// The arrival time view shows the value returned by getEta().
		holder.arrivalTimeText.setText(AppUtils.defaultIfNA(arrivals.get(position).getEta()));
		holder.serviceTypeText.setText(AppUtils.defaultIfNA(arrivals.get(position).getServicetype()));

		holder.runningDetailsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View view) {

				ScheduleArrivalList arrival = arrivals.get(position);
				// The callback passed to the constructor must be a RunningBusesListenerBridge; it
				// supplies the fragment used to launch the trip details screen.
				Fragment fragment = ((RunningBusesListenerBridge) callback).fragment;
				fragment.startActivity(TripDetailsActivity.newIntent(fragment.getActivity(), arrival.getTripid()));

			}
		});

		return convertView;
	}

	/** Callback for item clicks. */
	public interface RunningBusesItemListener {
	}

	public class RunningBusesViewHolder {
		public TextView routeNumberText, stationNameText, arrivalTimeText, etaText, serviceTypeText;
		public LinearLayout runningDetailsLayout;
	}
}
