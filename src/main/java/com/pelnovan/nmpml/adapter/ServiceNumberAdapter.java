/*
 * Lists bus services in a filterable adapter view, keeping the full list and a filtered list; row
 * count, row content and clicks all read the filtered list. ServiceNumberFilter matches service
 * names without regard to case, then swaps in the result and refreshes the list. Tapping a row
 * writes the service's route, trip, timing and status details into encrypted preferences, using
 * the activity reached through the listener. It then opens the track-by-route screen.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnovan.nmpml.activity.ServiceItemCallback;
import com.pelnovan.nmpml.activity.TrackByRoute;
import com.pelnovan.nmpml.api.bean.ServiceNumberInfo;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * Adapter for service number route list
 */
public class ServiceNumberAdapter extends BaseAdapter implements Filterable {

	public final ServiceNumberItemListener listener;

	/**
	 * Starts as the same list as filteredServices; the filter only reads it, so it remains the
	 * source for every new query.
	 */
	public ArrayList<ServiceNumberInfo> allServices = null;
	public ArrayList<ServiceNumberInfo> filteredServices = null;
	/**
	 * One filter instance is made per adapter and returned each time getFilter is called.
	 */
	public ServiceNumberFilter filter = new ServiceNumberFilter();
	public Context context;

	public ServiceNumberAdapter( Context context, ArrayList<ServiceNumberInfo> results, ServiceNumberItemListener listener) {
		this.context = context;
		this.allServices = results;
		this.filteredServices = results;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return filteredServices.size();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public Object getItem( int position) {
		return filteredServices.get(position);
	}

	@Override
	public long getItemId( int position) {
		return position;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		ServiceNumberViewHolder holder;

		if (convertView == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			convertView = vi.inflate(R.layout.searchby_service_number_list, null);

			holder = new ServiceNumberViewHolder();
			holder.serviceNameText = (TextView) convertView.findViewById(R.id.serviceNameText);
			holder.busNumberText = (TextView) convertView.findViewById(R.id.busNumber);
			holder.busServiceTypeText = (TextView) convertView.findViewById(R.id.busServiceType);
			holder.serviceStatusText = (TextView) convertView.findViewById(R.id.serviceStatus);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_main);
			convertView.setTag(holder);
		}
		else {
			holder = (ServiceNumberViewHolder) convertView.getTag();
		}

		holder.serviceNameText.setText(filteredServices.get(position).getServiceName());
		holder.busNumberText.setText(filteredServices.get(position).getBusNo());
		holder.busServiceTypeText.setText(filteredServices.get(position).getBusServiceType());
		holder.serviceStatusText.setText(filteredServices.get(position).getBusRunningStatus());
		// "Running" and "Scheduled" in any letter case get their own colours; any other status
		// falls back to dark grey.
		if (filteredServices.get(position).getBusRunningStatus().equalsIgnoreCase("Running")) {
			holder.serviceStatusText.setTextColor(ContextCompat.getColor(context, R.color.running));
		}
		else if (filteredServices.get(position).getBusRunningStatus().equalsIgnoreCase("Scheduled")) {
			holder.serviceStatusText.setTextColor(ContextCompat.getColor(context, R.color.Scheduled));
		}
		else {
			holder.serviceStatusText.setTextColor(ContextCompat.getColor(context, R.color.graydark));
		}
		// The listener is recreated on each bind so it reads the service at the current filtered
		// position.
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View view ) {

				ServiceNumberInfo info = filteredServices.get(position);
				// The listener has to be a ServiceItemCallback; its listCallback.serviceActivity
				// supplies the context, the typed search text and the activity that launches the
				// next screen.
				ServiceItemCallback serviceItemCallback = (ServiceItemCallback) listener;
				try {
					String routeId = info.getRouteId();
					String busNo = info.getBusNo();
					String setArrivalTime = info.getSetArrivalTime();
					String tripId = info.getTripId();
					String serviceName = info.getServiceName();
					String busServiceType = info.getBusServiceType();
					String favourite = info.getFavourite();
					EncryptedSharedPreferences securePreferences = PrefsHelper.getInstance(serviceItemCallback.listCallback.serviceActivity);
					// Values are put through the encrypted editor with plain key names, then
					// applied once through its delegate after all keys are set.
					EncryptedSharedPreferences.EncryptedEditor secureEditor = securePreferences.new EncryptedEditor();
					secureEditor.putString("ROUTE_ARRIVE_TIME", setArrivalTime);
					secureEditor.putString("TRIP_ID", tripId);
					secureEditor.putString("ROUTE_NAME", serviceName);
					secureEditor.putString("VEHICLE_NUMBER", busNo);
					secureEditor.putString("ROUTE_ID", routeId);
					// Both the running status and the bus status are written as the fixed value
					// "Running", whatever the service's own status is.
					secureEditor.putString("BUS_RUNNING_STATUS", "Running");
					secureEditor.putString("BUS_SERVICE_TYPE", busServiceType);
					secureEditor.putString("IS_ROUTE_FAVOURITE", favourite);
					secureEditor.putString("CHEKSCREEN", "ServiceNumber");
					secureEditor.putString("BUS_STATUS", "Running");
					// FROM_LOCATION_NAME holds the text currently typed in the activity's search
					// field, not a field of the tapped service.
					secureEditor.putString("FROM_LOCATION_NAME", serviceItemCallback.listCallback.serviceActivity.serviceNumberEdit.getText().toString());
					secureEditor.delegate.apply();
					Intent intent = new Intent(serviceItemCallback.listCallback.serviceActivity, TrackByRoute.class);
					serviceItemCallback.listCallback.serviceActivity.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		return convertView;
	}

	/** Callback for item clicks. */
	public interface ServiceNumberItemListener {
	}

	/**
	 * Handles filter for service number route list.
	 */
	public class ServiceNumberFilter extends Filter {

		@Override
		public FilterResults performFiltering( CharSequence constraint ) {
			// The query is lower-cased once and compared with each lower-cased service name, so
			// the query "ex" matches a name like "City Express".
			String query = constraint.toString().toLowerCase();
			FilterResults result = new FilterResults();
			ArrayList<ServiceNumberInfo> Items = allServices;
			int l = Items.size();
			// Sized to the full list, since at most every service can match.
			ArrayList<ServiceNumberInfo> filt = new ArrayList<>(l);
			for (int i = 0; i < l; i++) {
				ServiceNumberInfo service = Items.get(i);
				if (service.getServiceName().toLowerCase().contains(query)) {
					filt.add(service);
				}
				else {
					System.out.println("MMM_String :" + query);
				}
			}
			// An empty query matches every name because contains on an empty query is true, so
			// clearing the search restores the full list.
			result.count = filt.size();
			result.values = filt;
			return result;
		}

		@SuppressWarnings( "unchecked" )
		@Override
		public void publishResults( CharSequence constraint, FilterResults results ) {
			// publishResults runs on the UI thread, so the filtered list is replaced and the view
			// refreshed there; until then rows keep showing the previous results.
			filteredServices = (ArrayList<ServiceNumberInfo>) results.values;
			notifyDataSetChanged();
		}
	}

	public class ServiceNumberViewHolder {
		public TextView serviceNameText, busNumberText, busServiceTypeText, serviceStatusText;
		public LinearLayout itemLayout;
	}
}
