/*
 * Binds favourite routes to RecyclerView rows, showing each from-location name and selection
 * checkbox on alternating white and grey backgrounds. Each bind attaches new click and long-click
 * listeners that hold this adapter and the row position. Those listeners read favourites, context
 * and listener from the adapter's public fields. The move listener sits in a static field, so
 * constructing another adapter replaces it for every instance.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * Adapter handling display of favourite routes.
 */
public class FavouriteRoutesAdapter extends RecyclerView.Adapter<FavouriteRoutesAdapter.FavouriteRouteViewHolder> {
    public static ItemMoveListener favouriteRouteListener;
    public Context context;
    public final FavouriteRouteActionListener listener;
    public ArrayList<FavouriteMaster> favourites;

    /** Callback for item clicks. */
    public interface FavouriteRouteActionListener {
    }

    public FavouriteRoutesAdapter( Context context, ArrayList<FavouriteMaster> results, ItemMoveListener itemMoveListener,
                                   FavouriteRouteActionListener listener){
        this.favourites = results;
        this.context = context;
        // Assigning the static field here means the most recently constructed adapter's listener
        // is the one the long-click confirmation calls.
        FavouriteRoutesAdapter.favouriteRouteListener = itemMoveListener;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    @Override
    public void onBindViewHolder( FavouriteRouteViewHolder viewHolder, final int i ) {

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        viewHolder.fromLocationText.setText("" + favourites.get(i).getFromLocationName());
        viewHolder.checkBox.setChecked(favourites.get(i).isSelected());
        // New listener objects are created on every bind, so a recycled holder drops its old
        // position and gets listeners for the current one.
        viewHolder.itemLayout.setOnClickListener(new FavouriteRouteClickListener(this,i));
        viewHolder.itemLayout.setOnLongClickListener(new FavouriteRouteLongClickListener(this, i));

        // Even positions get white and odd positions grey, so rows 0, 2 and 4 are white and rows 1
        // and 3 are grey.
        if(i%2==0){
            viewHolder.itemLayout.setBackgroundResource(R.color.white);
        }else {
            viewHolder.itemLayout.setBackgroundResource(R.color.grey);
        }
    }

    @Override
    public FavouriteRouteViewHolder onCreateViewHolder( ViewGroup viewGroup, int i ) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.favouriteroute_item, viewGroup, false);

        return new FavouriteRouteViewHolder(itemView);
    }

	/**
	 * Looks up the row's child views once per inflated row, so later binds reuse them without
	 * repeated findViewById calls.
	 */
	public class FavouriteRouteViewHolder extends RecyclerView.ViewHolder {
		public TextView fromLocationText, toLocationText;
		public ImageView nextImage;
		public LinearLayout itemLayout;
		public CheckBox checkBox;

        public FavouriteRouteViewHolder( View view ) {
            super(view);

			fromLocationText = (TextView) view.findViewById(R.id.textFromLoc);
			toLocationText = (TextView) view.findViewById(R.id.textToLoc);
			nextImage = (ImageView) view.findViewById(R.id.imgnext);
			itemLayout = (LinearLayout) view.findViewById(R.id.llMain);
			checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        }
    }
}
