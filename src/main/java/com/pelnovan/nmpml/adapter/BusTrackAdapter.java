/*
 * Renders the bus-track stop list held in the shared BusTrackCache singleton, choosing one of two
 * row layouts per stop from its flag. The constructor captures the cache's busTracks list, which
 * count, item and view-type lookups use, while getView reads the row's data from the cache again.
 * Each row shows the ETA and location name with "NA" as fallback. Non-flagged rows also get a
 * departure or arrival caption and icon from the covered status.
 */
package com.pelnovan.nmpml.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnovan.nmpml.api.BusTrackCache;
import com.pelnovan.nmpml.api.bean.BusTrackInfo;
import com.nmpml.R;

import java.util.ArrayList;

/*
 * It will be used to view the timetable to the track bus
 */
public class BusTrackAdapter extends BaseAdapter {
	private final int TYPE_ITEM_BOLD = 0;
	private final int TYPE_ITEM_NORMAL = 1;

	public ArrayList<BusTrackInfo> busTracks;
	public android.content.Context context;

	public BusTrackAdapter(android.content.Context context) {
		this.context = context;
		// Holds the cache's list object itself, so changes made to it elsewhere show up here after
		// notifyDataSetChanged.
		this.busTracks = BusTrackCache.getInstance().busTracks;
		System.out.println("MM_size :" + busTracks.size());
	}

	@Override
	public int getCount() {
		return busTracks.size();
	}

	@Override
	public Object getItem(int position) {

		return busTracks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two view types let the list recycle bold and normal rows separately, matching the 0 and 1
	 * that getItemViewType returns.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {

		BusTrackInfo busTrackInfo = busTracks.get(position);
		if (busTrackInfo.isFlag()) {// bold

			return TYPE_ITEM_BOLD;
		} else {// normal

			return TYPE_ITEM_NORMAL;
		}

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		int type = getItemViewType(position);
		System.out.println("MM_type :" + type);
		TrackViewHolder holder = new TrackViewHolder();

		// A holder is built and stored as the view's tag only on first inflation; a recycled view
		// hands back the one saved then.
		if (view == null) {

			if (type == TYPE_ITEM_BOLD) {
				view = LayoutInflater.from(context).inflate(
						R.layout.cross_stop_list_item_bold, null);
			} else if (type == TYPE_ITEM_NORMAL) {

				view = LayoutInflater.from(context).inflate(
						R.layout.cross_stop_list_item, null);
			}

			holder.titleText = (TextView) view.findViewById(R.id.txttitleArival);
			holder.arrivalTimeText = (TextView) view
					.findViewById(R.id.txtarraiveAt);
			holder.stationNameText = (TextView) view
					.findViewById(R.id.tvstationname);
			holder.statusIcon = (ImageView) view
					.findViewById(R.id.imgcrossicon);
			view.setTag(holder);
		} else {

			holder = (TrackViewHolder) view.getTag();
		}

		BusTrackInfo busInfo = BusTrackCache.getInstance().busTracks
				.get(position);

		String statusTxt = " ";
		String timeTxt = TextUtils.isEmpty(busInfo.getETA()) ? "NA" : busInfo
				.getETA();
		String stationName = TextUtils.isEmpty(busInfo.getLocationName()) ? "NA"
				: busInfo.getLocationName();
		String status = busInfo.getCoveredStatus();
		busInfo.getLastLocationCovered();
		busInfo.isFlag();

		// Flagged rows set only the time and station name; titleText and statusIcon are not
		// touched for them.
		if (type == TYPE_ITEM_BOLD) {

			holder.arrivalTimeText.setText(timeTxt);
			holder.stationNameText.setText(stationName);

		} else {
			holder.arrivalTimeText.setText(timeTxt);
			holder.stationNameText.setText(stationName);

			// Any status other than the two matched strings, including null, leaves the caption
			// and icon as they already were.
			if (TextUtils.equals(status, "covered")) {
				statusTxt = "Departed at";
				holder.titleText.setText(statusTxt);
				holder.statusIcon
						.setImageResource(R.drawable.circle_gress_icon_small);

			} else if (TextUtils.equals(status, "notcovered")) {

				statusTxt = "Arrival at";
				holder.titleText.setText(statusTxt);
				holder.statusIcon
						.setImageResource(R.drawable.circle_red_icon_small);

			}
		}

		return view;
	}

	public class TrackViewHolder {
		public TextView titleText;
		public TextView arrivalTimeText;
		public TextView stationNameText;
		public ImageView statusIcon;
	}

}
