/*
 * Opens a timetable file in a viewer when its name is tapped, reading the URL from the adapter's
 * list at the holder's current position.
 */
package com.pelnovan.nmpml.adapter;

import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.activity.TimeTableActionHandler;
import com.pelnovan.nmpml.activity.TimeTableActivity;
import com.pelnovan.nmpml.utils.ToastUtil;

public class TimeTableClickListener implements View.OnClickListener {

    public final TimeTableAdapter adapter;
    public final TimeTableAdapter.TimeTableViewHolder holder;

    public TimeTableClickListener(TimeTableAdapter adapter, TimeTableAdapter.TimeTableViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The row is looked up through holder.getAdapterPosition() when clicked, not at bind time.
        String fileUrl = adapter.timetables.get(holder.getAdapterPosition()).getTimetableimage();
        // adapter.listener must be a TimeTableActionHandler; its activity field is used for both
        // the viewer and the toast.
        TimeTableActionHandler handler = (TimeTableActionHandler) adapter.listener;
        // A null or empty URL shows a not-found toast instead of opening the viewer.
        if (!TextUtils.isEmpty(fileUrl)) {
            TimeTableActivity.openInViewer(handler.activity, fileUrl);
        } else {
            ToastUtil.showToast(handler.activity, "Pdf not found");
        }
    }
}
