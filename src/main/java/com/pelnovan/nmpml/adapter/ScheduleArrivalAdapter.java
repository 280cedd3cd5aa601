/*
 * Lists scheduled arrivals in an adapter view, showing route number, route name, trip start and
 * service type, each passed through AppUtils.defaultIfNA. Taps are forwarded to the
 * ScheduleArrivalItemListener with the position, the tapped view and the arrival, so the caller
 * decides what happens. Rows are reused through a view holder kept in the row tag.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.ScheduleArrivalList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class ScheduleArrivalAdapter extends BaseAdapter {
	public final ScheduleArrivalItemListener callback;

	public ArrayList<ScheduleArrivalList> arrivals;
	public Context context;

	public ScheduleArrivalAdapter( ArrayList<ScheduleArrivalList> arrivals, Context context,
			ScheduleArrivalItemListener listener) {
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
		ScheduleArrivalViewHolder holder;

		// Inflation and view lookup run only for a fresh row; recycled rows reuse the holder saved
		// with setTag.
		if (convertView == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			convertView = vi.inflate(R.layout.scedule_arrival_list_item, null);

			holder = new ScheduleArrivalViewHolder();
			holder.routeNumberText = (TextView) convertView.findViewById(R.id.tvRouteNumber);
			holder.stationNameText = (TextView) convertView.findViewById(R.id.tvStationName);
			// The trip start text goes into the view with id tvArrivalTime, so the layout's
			// arrival slot shows the trip start.
			holder.tripStartText = (TextView) convertView.findViewById(R.id.tvArrivalTime);
			holder.serviceTypeText = (TextView) convertView.findViewById(R.id.serviceType);
			holder.runningDetailsLayout = (LinearLayout) convertView.findViewById(R.id.lnRunningDetails);
			convertView.setTag(holder);
		}
		else {
			holder = (ScheduleArrivalViewHolder) convertView.getTag();
		}

		holder.routeNumberText.setText(String.format(context.getString(R.string.route_no), AppUtils.defaultIfNA(arrivals.get(position).getRouteNo())));
		holder.stationNameText.setText(AppUtils.defaultIfNA(arrivals.get(position).getRoutename()));
		holder.tripStartText.setText(AppUtils.defaultIfNA(arrivals.get(position).getTripstart()));
		holder.serviceTypeText.setText(AppUtils.defaultIfNA(arrivals.get(position).getServicetype()));

		// The listener is rebuilt on every getView call, so a recycled row reports its current
		// position, not the one it was first created for.
		holder.runningDetailsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View view) {

				callback.onItemClick(position, view, arrivals.get(position));
			}
		});

		return convertView;
	}

	/** Callback for item clicks. */
	public interface ScheduleArrivalItemListener {
		/**
		 * Called when a row is tapped, with the row position, the tapped layout and the arrival at
		 * that position.
		 */
		void onItemClick( int position, View view, ScheduleArrivalList stopsBean);
	}

	public class ScheduleArrivalViewHolder {
		public TextView routeNumberText, stationNameText, serviceTypeText, tripStartText;
		public LinearLayout runningDetailsLayout;
	}
}
