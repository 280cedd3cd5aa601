/*
 * Lists city names with a tap callback and a case-insensitive substring filter. getView binds
 * cityNames and, when the name text is clicked, hands the CityName at that position to the
 * CityNameSelectListener given in the constructor. CityNameFilter scans allCityNames, and
 * publishResults swaps cityNames for the list of matches and refreshes the view, so getCount,
 * getItem and getView then work on the filtered list.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.CityName;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for city name view
 */
public class CityNameAdapter extends BaseAdapter implements android.widget.Filterable
{

	public ArrayList<CityName> cityNames;
	/**
	 * Starts as the very same list object as cityNames; publishResults later points cityNames at a
	 * new list, so this field remains the full source every filter pass searches.
	 */
	public ArrayList<CityName> allCityNames;
	public android.content.Context context;
	public CityNameSelectListener listener;
	public CityNameFilter filter = new CityNameFilter();;

	public CityNameAdapter(android.content.Context context, ArrayList<CityName> cityNames,
			CityNameSelectListener listener) {
		this.context = context;
		this.cityNames = cityNames;
		this.allCityNames = cityNames;
		this.listener = listener;
		
		System.out.println("list size : "+this.cityNames.size());
	}

	@Override
	public int getCount() {
		return cityNames.size();
	}

	@Override
	public Object getItem(int position) {

		return cityNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		CityNameViewHolder holder = new CityNameViewHolder();

		if (view == null) {

			LayoutInflater inflater = LayoutInflater.from(context);

			view = inflater.inflate(R.layout.city_name_layout, null);
			holder.cityNameText = (TextView) view
					.findViewById(R.id.cityNameTxt);
			

			view.setTag(holder);
		} else {

			holder = (CityNameViewHolder) view.getTag();
		}	

		holder.cityNameText.setText(cityNames.get(position).getCityNames());
	
		// A new listener is set on each bind, so a recycled row reports the position it was most
		// recently bound to.
		holder.cityNameText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				listener.itemSelected(cityNames.get(position));

			}
		});
		
		return view;
	}

	public class CityNameViewHolder {

		public TextView cityNameText;
	
	}

	/**
	 * A listener class for capturing selected city name
	 */
	public interface CityNameSelectListener
	{
		public void itemSelected(CityName cityNames);
	}

	@Override
	public android.widget.Filter getFilter() {
		return filter;
	}


	public class CityNameFilter extends android.widget.Filter {
		@Override
		public android.widget.Filter.FilterResults performFiltering(CharSequence chars) {
			// Lowercasing both sides makes the match case-insensitive, so "pu" matches "Pune"; an
			// empty query is contained in every name and therefore returns the whole list.
			String charString = chars.toString().toLowerCase();
			android.widget.Filter.FilterResults filterResults = new android.widget.Filter.FilterResults();

			final List<CityName> list = allCityNames;
			int count = list.size();
			final ArrayList<CityName> nlist = new ArrayList<CityName>(count);
			String filterableString;
			for (int i = 0; i < count; i++) {
				CityName cityName = list.get(i);
				filterableString = cityName.getCityNames();
				if (filterableString.toLowerCase().contains(charString)) {
					nlist.add(cityName);
				}
			}
			filterResults.values = nlist;
			filterResults.count = nlist.size();

			return filterResults;
		}

		@Override
		public void publishResults(CharSequence arg0,
				android.widget.Filter.FilterResults result) {
			cityNames = (ArrayList<CityName>) result.values;
			notifyDataSetChanged();
		}

	}


}
