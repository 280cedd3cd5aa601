/*
 * Renders the stops of one trip in a RecyclerView. Each row's colors, icons and times are chosen
 * from the trip status, whether the stop is covered, and whether it was missed. Running and
 * Completed trips show actual or estimated times and an alarm bell. Any other status shows only
 * scheduled times on a fixed pale background. The adapter also holds alarm state that
 * AlarmClickListener writes before calling the listener, and it passes row taps to
 * TripInfoClickListener.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.TripInfo;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.List;

public class TripDetailsAdapter extends RecyclerView.Adapter {


    public List<TripInfo> trips;

    public TripDetailsListener listener;

    public Context context;
    /**
     * Alarm state written by AlarmClickListener. selectedPosition is the zero-based picker index
     * and is -1 for none. minutesBefore holds the parsed minutes and is 0 for none. visibilityFlag
     * records whether a value was parsed.
     */
    public int selectedPosition = -1;
     public int minutesBefore = 0;
    public boolean visibilityFlag = false;

    /**
     * The list is kept by reference, so AlarmClickListener reads the same objects through trips.
     */
    public TripDetailsAdapter(List<TripInfo> list, Context context, TripDetailsListener tripDetailsListener) {
        trips = list;
        listener = tripDetailsListener;
        this.context = context;


    }

    public class TripDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView arrivalTimeText;

        public TextView stopNameText;

        public TextView departureText;

        public TextView actualArrivalText;

        public TextView stopStatusText;

        public TextView actualDepartureText;

        public LinearLayout itemClickLayout;

        public LinearLayout mainLayout;

        public ImageView alarmIcon;

        public ImageView teaIcon;

        public ImageView crossIcon;


        public TripDetailsViewHolder(View view) {
            super(view);
            arrivalTimeText =  view.findViewById(R.id.txtArrivalTime);
            stopNameText =  view.findViewById(R.id.txtStopName);
            departureText =  view.findViewById(R.id.txtDeparture);
            actualArrivalText =  view.findViewById(R.id.txtActualArrivalTime);
            stopStatusText =  view.findViewById(R.id.txtStopStatus);
            actualDepartureText = view.findViewById(R.id.txtActualDeparture);
            itemClickLayout =  view.findViewById(R.id.lnitemclick);
            mainLayout =  view.findViewById(R.id.lnmain);
            alarmIcon =  view.findViewById(R.id.imgAlarm);
            teaIcon =  view.findViewById(R.id.imgTea);
            crossIcon =  view.findViewById(R.id.imgcrossicon);
        }
    }


    public interface TripDetailsListener {
        /**
         * viewId is an action code. AlarmClickListener sends 2, with isAdded set to whether a
         * minutes-before value was found.
         */
        void onItemAction(int viewId, boolean isAdded, TripInfo tripInfo);
    }

    @Override
    public int getItemCount() {
        return this.trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TripDetailsViewHolder tripDetailsViewHolder = (TripDetailsViewHolder) viewHolder;
        TripInfo tripInfo = this.trips.get(position);
        // Status is compared ignoring case, and getTripStatus must be non-null.
        if (tripInfo.getTripStatus().equalsIgnoreCase("Running") || tripInfo.getTripStatus().equalsIgnoreCase("Completed")) {
            // These three are made VISIBLE again because the other branch sets them GONE, and a
            // recycled holder may carry that state.
            tripDetailsViewHolder.alarmIcon.setVisibility(View.VISIBLE);
            tripDetailsViewHolder.actualArrivalText.setVisibility(View.VISIBLE);
            tripDetailsViewHolder.actualDepartureText.setVisibility(View.VISIBLE);

            // A covered stop, where iscovered is 1, gets a pale background and a hidden bell, and
            // shows the actual times.
            if (tripInfo.getIscovered() == 1) {
                tripDetailsViewHolder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.titan_white));
                tripDetailsViewHolder.crossIcon.setImageResource(R.drawable.circle_one);
                tripDetailsViewHolder.alarmIcon.setVisibility(View.INVISIBLE);
                tripDetailsViewHolder.actualArrivalText.setText(tripInfo.getActualarrivaltime());
                tripDetailsViewHolder.actualDepartureText.setText(tripInfo.getActualdeparturetime());
                tripDetailsViewHolder.departureText.setText(tripInfo.getActualarrivaltime());

                // The station type passes through AppUtils.emptyIfNA before comparison. Lunch and
                // Dinner get their own icons, while Tea and Breakfast both fall to the tea icon.
                if (AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Lunch") || AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Dinner") || AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Tea") || AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Breakfast")) {
                    tripDetailsViewHolder.teaIcon.setVisibility(View.VISIBLE);
                    if (AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Lunch")) {
                        tripDetailsViewHolder.teaIcon.setImageResource(R.drawable.ic_lunch);
                    } else if (AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Dinner")) {
                        tripDetailsViewHolder.teaIcon.setImageResource(R.drawable.ic_dinner);
                    } else {
                        tripDetailsViewHolder.teaIcon.setImageResource(R.drawable.ic_tea);
                    }
                } else {
                    // GONE clears any meal icon left on a recycled row.
                    tripDetailsViewHolder.teaIcon.setVisibility(View.GONE);
                }

            } else {


                // Departure starts as the ETD and is replaced by the ETA only when the stop is
                // missed.
                tripDetailsViewHolder.departureText.setText(tripInfo.getEtd());
                // A stop counts as missed only when its status text equals the localized
                // R.string.missedstop, ignoring case.
                if (AppUtils.emptyIfNA(tripInfo.getMissedActualScheduleStatus()).equalsIgnoreCase(context.getResources().getString(R.string.missedstop))) {
                    tripDetailsViewHolder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                    tripDetailsViewHolder.crossIcon.setImageResource(R.drawable.circle_one);
                    tripDetailsViewHolder.alarmIcon.setVisibility(View.INVISIBLE);
                    tripDetailsViewHolder.actualArrivalText.setText("");
                    tripDetailsViewHolder.actualDepartureText.setText("");
                    tripDetailsViewHolder.departureText.setText(tripInfo.getETA());

                } else {


                    // Upcoming stops show the bell and put the ETA and ETD in the actual columns.
                    // The "" prefix turns a null into the text "null".
                    tripDetailsViewHolder.alarmIcon.setVisibility(View.VISIBLE);
                    tripDetailsViewHolder.actualArrivalText.setText("" + tripInfo.getETA());
                    tripDetailsViewHolder.actualDepartureText.setText("" + tripInfo.getEtd());
                    tripDetailsViewHolder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    tripDetailsViewHolder.crossIcon.setImageResource(R.drawable.circle);
                }

                // The same meal-icon rules apply to uncovered stops.
                if (AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Lunch") || AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Dinner") || AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Tea") || AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Breakfast")) {
                    tripDetailsViewHolder.teaIcon.setVisibility(View.VISIBLE);
                    if (AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Lunch")) {
                        tripDetailsViewHolder.teaIcon.setImageResource(R.drawable.ic_lunch);
                    } else if (AppUtils.emptyIfNA(tripInfo.getStationType()).equalsIgnoreCase("Dinner")) {
                        tripDetailsViewHolder.teaIcon.setImageResource(R.drawable.ic_dinner);
                    } else {
                        tripDetailsViewHolder.teaIcon.setImageResource(R.drawable.ic_tea);
                    }
                } else {
                    tripDetailsViewHolder.teaIcon.setVisibility(View.GONE);
                }
            }

            // Completed trips never offer the alarm, which overrides any VISIBLE set above.
            // INVISIBLE keeps the row's spacing.
            if (tripInfo.getTripStatus().equalsIgnoreCase("Completed")) {
                tripDetailsViewHolder.alarmIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            // Any other status hides the alarm, the meal icon and both actual columns with GONE,
            // and shows the scheduled arrival in the departure column.
            System.out.println("========MM_Sceddd======");
            tripDetailsViewHolder.alarmIcon.setVisibility(View.GONE);
            tripDetailsViewHolder.teaIcon.setVisibility(View.GONE);
            tripDetailsViewHolder.actualArrivalText.setVisibility(View.GONE);
            tripDetailsViewHolder.actualDepartureText.setVisibility(View.GONE);
            tripDetailsViewHolder.mainLayout.setBackgroundColor(Color.parseColor("#ececf6"));
            tripDetailsViewHolder.crossIcon.setImageResource(R.drawable.circle);
            tripDetailsViewHolder.departureText.setText(tripInfo.getScheluledarrivaltime());
        }


        // These lines run for every row after the branches. The bell image is chosen even when the
        // bell itself is hidden.
        tripDetailsViewHolder.arrivalTimeText.setText(tripInfo.getScheluledarrivaltime());
        tripDetailsViewHolder.stopNameText.setText(tripInfo.getStopname());
        tripDetailsViewHolder.stopStatusText.setText(AppUtils.emptyIfNA(tripInfo.getMissedActualScheduleStatus()));
        // A set alarm shows the disabled bell. AlarmClickListener ignores taps while isAlarmSet is
        // true.
        if (tripInfo.isAlarmSet()) {
            tripDetailsViewHolder.alarmIcon.setImageResource(R.drawable.ic_bell_disable);
        } else {
            tripDetailsViewHolder.alarmIcon.setImageResource(R.drawable.ic_bell_yellow);
        }
        tripDetailsViewHolder.itemClickLayout.setOnClickListener(new TripInfoClickListener(this, tripInfo));

        // The bound position is passed so AlarmClickListener reads minutes-before from trips at
        // that index.
        tripDetailsViewHolder.alarmIcon.setOnClickListener(new AlarmClickListener(this, tripInfo, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_details_list_item, parent, false);
        TripDetailsViewHolder viewHolder = new TripDetailsViewHolder(view);
        return viewHolder;
    }


}
