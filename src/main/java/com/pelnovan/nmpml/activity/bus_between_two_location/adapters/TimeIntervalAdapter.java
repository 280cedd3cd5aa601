/*
 * Shows a list of time ranges in a RecyclerView and marks one of them as selected. Each row's text
 * comes from TimeRangeModel.getRange(). The row whose index equals selectedPosition gets the
 * highlighted background and colour, and every other row gets the gray style. Each bind also
 * attaches a new TimeRangeClickListener to the row's container, built from the adapter, the holder
 * and that row's model.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.TimeRangeModel;
import com.nmpml.R;

import java.util.ArrayList;

public class TimeIntervalAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Index of the highlighted row. The starting value of -1 matches no adapter position, so every
     * row is drawn in the gray style until this is set.
     */
    public int selectedPosition = -1;
    public ArrayList<TimeRangeModel> timeRanges;

    public interface TimeIntervalListener {
    }

    public TimeIntervalListener listener;

    public TimeIntervalAdapter(Context context, ArrayList<TimeRangeModel> timeRanges, TimeIntervalListener listener) {
        this.context = context;
        this.timeRanges = timeRanges;
        this.listener = listener;
    }

    /**
     * Holds the row's text view and the layout that receives clicks. Both are looked up once when
     * the row is created from row_time_interval.
     */
    public class TimeIntervalViewHolder extends RecyclerView.ViewHolder {
        public TextView rangeText;
        public LinearLayout timeSetLayout;

        public TimeIntervalViewHolder(View view) {
            super(view);

            timeSetLayout = (LinearLayout) view.findViewById(R.id.ll_TimeIntervalForDialogAdapter_TimeSet);
            rangeText = (TextView) view.findViewById(R.id.tv_TimeIntervalForDialogAdapter);

        }

    }

    @Override
    public int getItemCount() {
        return timeRanges.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        TimeIntervalViewHolder timeIntervalViewHolder = (TimeIntervalViewHolder) vh;
        // Rows are reused, so both branches below set the background and the text colour.
        // Otherwise a recycled row could keep the highlight of a row it showed before.
        TimeRangeModel timeRange = timeRanges.get(position);
        timeIntervalViewHolder.rangeText.setText(timeRange.getRange());
        if (selectedPosition == position) {
            timeIntervalViewHolder.rangeText.setBackgroundResource(R.drawable.rounded_rect_whisper);
            timeIntervalViewHolder.rangeText.setTextColor(context.getResources().getColor(R.color.cerulean));
        } else {
            timeIntervalViewHolder.rangeText.setBackgroundResource(R.drawable.rounded_corner_gray_stoke);
            timeIntervalViewHolder.rangeText.setTextColor(context.getResources().getColor(R.color.graydark));
        }
        // The listener is replaced on every bind, so it always refers to the model at the row's
        // current position.
        timeIntervalViewHolder.timeSetLayout.setOnClickListener(new TimeRangeClickListener(this, timeIntervalViewHolder, timeRange));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int j) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new TimeIntervalViewHolder(LayoutInflater.from(vg.getContext()).inflate(R.layout.row_time_interval, vg, false));
    }

}
