/*
 * Lists last week's arrival records in a RecyclerView, one row per LastWeekPunctualityInfo. Each
 * row shows the start date, day, scheduled arrival, actual arrival and details. The date, day and
 * scheduled time pass through AppUtils.defaultIfNA, while the actual-arrival fields are shown as
 * given. Tapping a row's details area goes to a TripClickListener built with this adapter and the
 * row position.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.LastWeekPunctualityInfo;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * The raw RecyclerView.Adapter type is used, so onBindViewHolder must cast. onCreateViewHolder is
 * the only source of holders and always builds a LastWeekViewHolder.
 */
public class LastWeekPunctualityAdapter extends RecyclerView.Adapter {


    public ArrayList<LastWeekPunctualityInfo> items;

    public LastWeekItemListener listener;


    /**
     * The context is not stored, because inflation uses the parent's context.
     */
    public LastWeekPunctualityAdapter(ArrayList<LastWeekPunctualityInfo> list, Context context, LastWeekItemListener listener){

      this.items=list;
        this.listener=listener;
    }
    public interface LastWeekItemListener {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        LastWeekViewHolder lastWeekViewHolder = (LastWeekViewHolder) viewHolder;
        final LastWeekPunctualityInfo lstweek = items.get(position);

        lastWeekViewHolder.journeyStartDate.setText(AppUtils.defaultIfNA(lstweek.getJourneyStartDate()));
        lastWeekViewHolder.scheduleArrivalTime.setText(AppUtils.defaultIfNA(lstweek.getScheduleArrivalTime()));
        lastWeekViewHolder.actualArrivalTime.setText(lstweek.getActualArrivalTime());
        lastWeekViewHolder.journeyDay.setText(AppUtils.defaultIfNA(lstweek.getJourneyDay()));
        lastWeekViewHolder.actualArrivalDetails.setText(lstweek.getActualArrivalDetails());
        // The position is captured at bind time. Each rebind attaches a fresh listener, so a
        // recycled row gets its current position.
        lastWeekViewHolder.detailsLayout.setOnClickListener(new TripClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lastweekpunctualityinfo_item, parent, false);
        LastWeekViewHolder viewHolder = new LastWeekViewHolder(view);
        return viewHolder;
    }

    public class LastWeekViewHolder extends RecyclerView.ViewHolder {

        public TextView journeyStartDate,scheduleArrivalTime,actualArrivalTime,journeyDay,actualArrivalDetails;
        public LinearLayout detailsLayout;
        public LastWeekViewHolder(View view){
            super(view);
            journeyStartDate=view.findViewById(R.id.tvJourneyStartDate);
            scheduleArrivalTime=view.findViewById(R.id.tvSchedleArrivalTime);
            actualArrivalTime=view.findViewById(R.id.tvActualArrivalTime);
            journeyDay=view.findViewById(R.id.tvJourneyStartDay);
            detailsLayout=view.findViewById(R.id.ll_lastweekDetais);
            actualArrivalDetails=view.findViewById(R.id.tvActualArrivalDetails);


        }
    }
}
