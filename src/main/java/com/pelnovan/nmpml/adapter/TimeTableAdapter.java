/*
 * Lists timetables in a RecyclerView, one row per timetable with its name and a download icon.
 * Each bind gives the name a TimeTableClickListener and the icon a TimeTableDownloadClickListener.
 * Both hold the adapter and the holder, look up the timetable at click time, and cast the listener
 * held here to TimeTableActionHandler.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.TimeTableModal;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class TimeTableAdapter extends RecyclerView.Adapter {
    public ArrayList<TimeTableModal.TimeTable> timetables;
    /**
     * Used only by the click listeners, which cast it to TimeTableActionHandler to reach the
     * activity.
     */
    public TimeTableListener listener;

    public TimeTableAdapter(Context context, ArrayList<TimeTableModal.TimeTable> timetables, TimeTableListener listener) {
        this.timetables = timetables;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return timetables.size();
    }

    /**
     * The listeners take the holder instead of the position, so a click made after the list shifts
     * still finds the row's current timetable through getAdapterPosition.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TimeTableViewHolder) holder).nameText.setText(AppUtils.zeroIfEmpty(timetables.get(position).getTimetablename()));

        ((TimeTableViewHolder) holder).nameText.setOnClickListener(new TimeTableClickListener(TimeTableAdapter.this, ((TimeTableViewHolder) holder)));
        ((TimeTableViewHolder) holder).downloadIcon.setOnClickListener(new TimeTableDownloadClickListener(TimeTableAdapter.this, ((TimeTableViewHolder) holder)));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_time_table_layout, parent, false);
        return new TimeTableViewHolder(rowView);
    }


    /**
     * Marker type with no methods.
     */
    public interface TimeTableListener {
    }


    public class TimeTableViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView downloadIcon;

        public TimeTableViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_TimeTableAdapter_TimeTableName);
            downloadIcon = itemView.findViewById(R.id.iv_TimeTableAdapter_DownloadTimeTable);


        }
    }
}
