/*
 * Shows one row per entry in keys, each describing the route list stored under that key in
 * routesByKey. The first route's type picks the row's shape: "Direct" shows one leg, while
 * "Connected" also shows a second leg and an arrow. Each leg's layout is tagged with a "&&"-joined
 * string of route id, from name, to name, from id and to id. Clicking a leg passes that tag string
 * to the OnRouteClickListener. Arrival-time views are hidden in both shapes although their text is
 * still set.
 */
package com.pelnovan.nmpml.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.GetSourceDescBusesInfo;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableRouteAdapter extends BaseAdapter {

	
	/**
	 * Maps each key in keys to its route list; getItem and getView reach lists only through keys,
	 * so every key in keys is expected to be present here.
	 */
	public HashMap<String, ArrayList<GetSourceDescBusesInfo>> routesByKey;
	public List<String> keys;
	public android.content.Context context;
	public OnRouteClickListener listener;
	
	public ExpandableRouteAdapter(android.content.Context context,
			ArrayList<GetSourceDescBusesInfo> routes, List<String> keys,
			HashMap<String, ArrayList<GetSourceDescBusesInfo>> routesByKey,
			OnRouteClickListener listener) {
		this.context = context;
		this.routesByKey = routesByKey;
		this.keys = keys;
		this.listener = listener;
		
	}


	@Override
	public int getCount() {
		return keys.size();
	}

	@Override
	public Object getItem(int position) {

		return routesByKey.get(keys.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override																
	public View getView(int position, View view, ViewGroup parent) {

		// Final so the click listeners created below can read the holder's layouts and their tags
		// when clicked.
		final RouteViewHolder holder;		

		if (view==null) {

			holder=new RouteViewHolder();
			
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.row_planjourneynew, null);
			holder.arrivalTimeTxt = (TextView)view.findViewById(R.id.arrivedTimeTxt);
			holder.routeNoTxt = (TextView)view.findViewById(R.id.routeNoTxt);
			holder.routeNameTxt = (TextView)view.findViewById(R.id.routeNameTxt);
			holder.secondRouteLayout = (LinearLayout)view.findViewById(R.id.rllayout2);
			holder.firstRouteLayout = (LinearLayout)view.findViewById(R.id.rllayout1);
			holder.secondArrivalTimeTxt = (TextView)view.findViewById(R.id.arrivedTimeTxt1);
			holder.secondRouteNoTxt = (TextView)view.findViewById(R.id.routeNoTxt1);
			holder.secondRouteNameTxt = (TextView)view.findViewById(R.id.routeNameTxt1);
			holder.arrowIcon = (ImageView)view.findViewById(R.id.ivarrow);
			view.setTag(holder);
			
		}
		else{
			
			holder = (RouteViewHolder)view.getTag();
		}
		
		ArrayList<GetSourceDescBusesInfo> routes = routesByKey.get(keys.get(position));
		
		// An empty route list leaves a recycled row showing its previous content and listeners.
		if (routes.size() > 0) {
                          	
			// Type matching ignores case, so "direct" also takes this branch; a type that is
			// neither Direct nor Connected sets no fields but still gets listeners.
			if (routes.get(0).getRouteType().equalsIgnoreCase("Direct")) {

				holder.arrowIcon.setVisibility(View.GONE);
				holder.secondRouteLayout.setVisibility(View.GONE);
				holder.arrivalTimeTxt.setVisibility(View.GONE);
				// The tag packs five fields as id&&from&&to&&fromId&&toId; for example, route 12
				// from A (id 4) to B (id 9) gives "12&&A&&B&&4&&9".
				holder.firstRouteLayout.setTag(routes.get(0).getRouteId()+"&&"+routes.get(0).getFromStionName()+"&&"+routes.get(0).getToStationName()+"&&"+routes.get(0).getFromStationId()+"&&"+routes.get(0).getToStaionId());
				
				if (!TextUtils.isEmpty(routes.get(0).getArrivalTime())){
									
					holder.arrivalTimeTxt.setText(routes.get(0).getArrivalTime());
					
				}else holder.arrivalTimeTxt.setText("NA");
				
				if (!TextUtils.isEmpty(routes.get(0).getRouteNo())){
				
					holder.routeNoTxt.setText(routes.get(0).getRouteNo());
					
				}else holder.routeNoTxt.setText("NA");
				
				// The label joins from and to names with " - ", as in "A - B"; only the from name
				// decides whether "NA" is shown instead.
				if (!TextUtils.isEmpty(routes.get(0).getFromStionName())){
					
					holder.routeNameTxt.setText(routes.get(0).getFromStionName()+" - "+routes.get(0).getToStationName());
					
				}else holder.routeNameTxt.setText("NA");;
				
			} 
			else if (routes.get(0).getRouteType().equalsIgnoreCase("Connected")) {
				
				// A Connected row needs at least two routes, since the second leg is read from
				// index 1.
				holder.secondRouteLayout.setVisibility(View.VISIBLE);
				holder.arrowIcon.setVisibility(View.VISIBLE);
				holder.arrivalTimeTxt.setVisibility(View.GONE);
				holder.secondArrivalTimeTxt.setVisibility(View.GONE);
				
				holder.firstRouteLayout.setTag(routes.get(0).getRouteId()+"&&"+routes.get(0).getFromStionName()+"&&"+routes.get(0).getToStationName()+"&&"+routes.get(0).getFromStationId()+"&&"+routes.get(0).getToStaionId());				
				// The second leg's tag uses the same five-field format, so the listener receives
				// either leg in one shape.
				holder.secondRouteLayout.setTag(routes.get(1).getRouteId()+"&&"+routes.get(1).getFromStionName()+"&&"+routes.get(1).getToStationName()+"&&"+routes.get(1).getFromStationId()+"&&"+routes.get(1).getToStaionId());
			
				if (!TextUtils.isEmpty(routes.get(0).getArrivalTime())){
					
					holder.arrivalTimeTxt.setText(routes.get(0).getArrivalTime());
					
				}else holder.arrivalTimeTxt.setText("NA");
				
				if (!TextUtils.isEmpty(routes.get(0).getRouteNo())){
				
					holder.routeNoTxt.setText(routes.get(0).getRouteNo());
					
				}else holder.routeNoTxt.setText("NA");
				
				if (!TextUtils.isEmpty(routes.get(0).getFromStionName())){
					
					holder.routeNameTxt.setText(routes.get(0).getFromStionName()+" - "+routes.get(0).getToStationName());
					
				}else holder.routeNameTxt.setText("NA");
				
				if (!TextUtils.isEmpty(routes.get(1).getArrivalTime())){
					
					holder.secondArrivalTimeTxt.setText(routes.get(1).getArrivalTime());
					
				}else holder.secondArrivalTimeTxt.setText("NA");
				
				if (!TextUtils.isEmpty(routes.get(1).getRouteNo())){
					
					holder.secondRouteNoTxt.setText(routes.get(1).getRouteNo());
					
				}else holder.secondRouteNoTxt.setText("NA");
				
				if (!TextUtils.isEmpty(routes.get(1).getFromStionName())){
					
					holder.secondRouteNameTxt.setText(routes.get(1).getFromStionName()+" - "+routes.get(1).getToStationName());
					
				}else holder.secondRouteNameTxt.setText("NA");
				
			}
			
			// Listeners are reset on each bind, and each reads its layout's tag at click time
			// rather than a value captured now.
			holder.firstRouteLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					listener.OnRouteSelection(""+holder.firstRouteLayout.getTag().toString());
				}
			});
			
			holder.secondRouteLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					listener.OnRouteSelection(""+holder.secondRouteLayout.getTag().toString());
				}
			});
			
		}

		return view;
	}

	public interface OnRouteClickListener {

		/**
		 * The argument is the full "&&"-joined tag string of the clicked leg, not just a name.
		 */
		public void OnRouteSelection(String routeName);

	}

	public class RouteViewHolder {

		//First Route information data
		public TextView arrivalTimeTxt;		
		public TextView routeNoTxt;
		public TextView routeNameTxt;
		
		//second Route information data
		public TextView secondArrivalTimeTxt;
		public TextView secondRouteNoTxt;
		public TextView secondRouteNameTxt;
		
		public LinearLayout firstRouteLayout;
		public LinearLayout secondRouteLayout;
		public ImageView arrowIcon;
		
	}

}
