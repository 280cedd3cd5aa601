/*
 * Shows the scheduled buses for its host TotalNoOfBusesActivity, as a list or as an empty-state
 * text. onCreateView hides both views and asks the host to fetch the SCHEDULED schedule. showBuses
 * copies a result list into buses, sets the static TotalNoOfBusesActivity.dataCount, and either
 * fills a ScheduleArrivalAdapter whose item clicks go through ScheduledBusesListenerBridge or
 * shows the empty text.
 */
package com.pelnovan.nmpml.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.pelnovan.nmpml.adapter.ScheduleArrivalAdapter;
import com.pelnovan.nmpml.api.bean.ScheduleArrivalList;
import com.nmpml.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduledBusesFragment extends Fragment {

    public ListView busList;
    public TextView emptyView;

    public ArrayList<ScheduleArrivalList> buses;
    public String date;

    public void showBuses(List<ScheduleArrivalList> data) {
        try {
            // The adapter works on this copy, not on the caller's list; a null argument throws
            // NullPointerException, and the catch below prints it.
            buses = new ArrayList<>(data);

            if (buses.size() > 0) {
                // dataCount is static and RunningBusesFragment writes it as well, so it holds 1 or
                // 0 for whichever fragment called showBuses last.
                TotalNoOfBusesActivity.dataCount = 1;
                emptyView.setVisibility(View.GONE);
                busList.setVisibility(View.VISIBLE);

                ScheduleArrivalAdapter adapter = new ScheduleArrivalAdapter(buses, getActivity(), new ScheduledBusesListenerBridge(this));

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                busList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                TotalNoOfBusesActivity.dataCount = 0;
                busList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e1) {
            System.out.println("ERRRO==> " + e1.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_schedule_arrival, container, false);

        // A host that is not TotalNoOfBusesActivity fails the cast below; that failure and any
        // other one is printed, and the inflated view is still returned.
        try {
            System.out.println("MMS_onCreateView");

            busList = rootView.findViewById(R.id.sceduleList);
            emptyView = rootView.findViewById(R.id.tvnoroutes);

            // Both views stay hidden until showBuses decides which one to show.
            busList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            buses = new ArrayList<>();

            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);

            // Uses the default locale and time zone, giving a two-digit day and month and a
            // four-digit year separated by hyphens.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            date = df.format(c);

            System.out.println("showdate : " + date);

            ((TotalNoOfBusesActivity) getActivity()).fetchSchedule(TotalNoOfBusesActivity.ScheduleType.SCHEDULED);

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return rootView;
    }
}
