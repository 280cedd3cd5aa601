/*
 * Keeps the TimeTableActivity that the adapter's row actions work on.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.adapter.TimeTableAdapter;

/**
 * The timetable list's listener: its row clicks open or download a timetable of this screen.
 */
public class TimeTableActionHandler implements TimeTableAdapter.TimeTableListener {

    public final TimeTableActivity activity;

    public TimeTableActionHandler(TimeTableActivity activity) {
        this.activity = activity;
    }
}
