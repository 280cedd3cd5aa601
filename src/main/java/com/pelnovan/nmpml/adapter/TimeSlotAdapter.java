/*
 * Shows time slots as tappable items, at most one of which is highlighted. selectedPosition,
 * shared with TimeSlotClickListener, decides which row gets the highlighted background and text
 * colour during binding. The click listener updates it and refreshes the old and new rows. The
 * stored context is used only to resolve drawables and colours.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.ShowTimeList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {

    public TimeSlotListener listener;
    public ArrayList<ShowTimeList> timeSlots;
    public Context context;
    /**
     * -1 leaves every slot unhighlighted until the first tap.
     */
    public int selectedPosition = -1;


    public TimeSlotAdapter(Context context, ArrayList<ShowTimeList> timeSlots, TimeSlotListener listener) {
        this.context = context;
        this.listener = listener;
        this.timeSlots = timeSlots;
    }

    @Override

    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View elementListRaw = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timelist_row, parent, false);

        return new TimeSlotViewHolder(elementListRaw);
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {

        ShowTimeList showTime = timeSlots.get(position);

        // Both branches set the background and text colour, because a reused row may still carry
        // the highlighted style from another position.
        if (selectedPosition == position) {
            holder.timeLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_rect_whisper));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.cerulean));
        } else {

            holder.timeLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_gray_stoke));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.graydark));
        }

        holder.timeText.setText(AppUtils.defaultIfNA(showTime.getMinutes()));
        // A new listener per bind captures this holder and this row's ShowTimeList, so a tap
        // records the ID of the slot bound here.
        holder.timeLayout.setOnClickListener(new TimeSlotClickListener(this, holder, showTime));
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    public interface TimeSlotListener {

    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public LinearLayout timeLayout;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tvsetTime);
            timeLayout = (LinearLayout) itemView.findViewById(R.id.ll_30min);
        }
    }
}
