/*
 * Feeds favourite bus stops to an adapter view, one row per favourite showing its from-location
 * name. A tap stores the stop's name and id in encrypted preferences and opens the bus count
 * screen through the fragment taken from the callback. A long press opens the delete confirmation,
 * whose yes button reaches the move listener through this class's static field. Row views are
 * reused through a tag holding the looked-up child views.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnovan.nmpml.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.fragment.FavouriteStopsFragmentCallback;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;

import java.util.ArrayList;

/** Adapter displaying list of favourite stops */
public class FavouriteStopsAdapter extends BaseAdapter {
	/**
	 * Static so DeleteFavouriteConfirmListener can reach it without an adapter reference; each new
	 * adapter overwrites it.
	 */
	public static ItemMoveListener favouriteStopListener;
	public final FavouriteStopsCallback callback;

	public ArrayList<FavouriteMaster> favourites;
	public Context context;

	public FavouriteStopsAdapter( Context context, ArrayList<FavouriteMaster> favourites,
			ItemMoveListener itemMoveListener,
			FavouriteStopsCallback callback) {
		this.favourites = favourites;
		this.context = context;
		FavouriteStopsAdapter.favouriteStopListener = itemMoveListener;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return favourites.size();
	}

	@Override
	public Object getItem( int position) {
		return favourites.get(position);
	}

	@Override
	public long getItemId( int position) {
		// Ids are plain positions, so they change whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		// This new holder is only kept when a row is inflated; for a recycled row it is replaced
		// by the holder stored in the view's tag.
		FavouriteStopViewHolder holder = new FavouriteStopViewHolder();

		if (convertView == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			// With a null parent, the root layout parameters of the inflated item are not applied
			// from the list.
			convertView = vi.inflate(R.layout.favourite_bustops_list_item, null);
			holder.stationNameText = (TextView) convertView.findViewById(R.id.textStationName);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.llMain);
			convertView.setTag(holder);
		}
		else {
			holder = (FavouriteStopViewHolder) convertView.getTag();
		}

		holder.stationNameText.setText("" + favourites.get(position).getFromLocationName());

		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View view) {

				FavouriteMaster master = favourites.get(position);
				FavouriteStopsFragmentCallback fragmentCallback = (FavouriteStopsFragmentCallback) callback;
				try {
					System.out.println("showstationInfo : " + master.getFromLocationId());
					EncryptedSharedPreferences securePreferences = PrefsHelper.getInstance(fragmentCallback.fragment.getContext());
					SharedPreferences.Editor editor = securePreferences.prefs.edit();
					String stationName = "" + master.getFromLocationName();
					// Both key and value are encrypted before writing, so the stored key is the
					// encrypted form of STATIONNAME, not the plain name.
					editor.putString(securePreferences.encryptString("STATIONNAME"), securePreferences.encryptString(stationName));
					// The stored station id comes from the to-location id, while the intent below
					// sends the from-location id as routeId.
					String stationId = "" + master.getToLocationId();
					editor.putString(securePreferences.encryptString("STATIONID"), securePreferences.encryptString(stationId));
					editor.apply();
					Intent intent = new Intent(fragmentCallback.fragment.getActivity(), TotalNoOfBusesActivity.class);
					intent.putExtra("stationName", master.getFromLocationName());
					intent.putExtra("routeId", master.getFromLocationId());
					intent.putExtra("flag", "0");
					fragmentCallback.fragment.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		holder.itemLayout.setOnLongClickListener(new FavouriteStopLongClickListener(this,position));

		return convertView;
	}

	/** Callback for item clicks. */
	public interface FavouriteStopsCallback {

	}

	public class FavouriteStopViewHolder {
		public TextView stationNameText;
		public LinearLayout itemLayout;
	}
}
