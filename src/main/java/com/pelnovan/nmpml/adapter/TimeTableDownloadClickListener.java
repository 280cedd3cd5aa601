/*
 * Downloads a timetable file when its icon is tapped. If the storage permissions are already
 * granted, it calls downloadPdf on TimeTableActivity at once. Otherwise it stores the URL and name
 * in StoragePermissionHelper.dispatcherRequest and asks for permission, either after a rationale
 * dialog or directly. A missing URL only shows a toast.
 */
package com.pelnovan.nmpml.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.pelnovan.nmpml.activity.PermissionDenyListener;
import com.pelnovan.nmpml.activity.PermissionGrantListener;
import com.pelnovan.nmpml.activity.TimeTableActionHandler;
import com.pelnovan.nmpml.activity.TimeTableActivity;
import com.pelnovan.nmpml.activity.StoragePermissionHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import permissions.dispatcher.PermissionUtils;

public class TimeTableDownloadClickListener implements View.OnClickListener {


    public final TimeTableAdapter adapter;
    public final TimeTableAdapter.TimeTableViewHolder holder;

    public TimeTableDownloadClickListener(TimeTableAdapter adapter, TimeTableAdapter.TimeTableViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        // Both values are read at click time from the holder's current position, so they come from
        // the same row.
        String fileUrl = adapter.timetables.get(holder.getAdapterPosition()).getTimetableimage();
        String timeTableName = adapter.timetables.get(holder.getAdapterPosition()).getTimetablename();
        TimeTableActionHandler handler = (TimeTableActionHandler) adapter.listener;
        if (!TextUtils.isEmpty(fileUrl)) {
            TimeTableActivity activity = handler.activity;
            // Every storage permission listed in StoragePermissionHelper must be held for the
            // download to start at once.
            if (PermissionUtils.hasSelfPermissions(activity, StoragePermissionHelper.storagePermissions)) {
                activity.downloadPdf(fileUrl, timeTableName);
            } else {
                // Keep the download pending until the storage permission is granted
                StoragePermissionHelper.dispatcherRequest = new StoragePermissionHelper.StoragePermissionRequest(activity, fileUrl, timeTableName);
                // When Android reports that a rationale should be shown, the user sees an
                // explanation first. Grant and Cancel go to listeners that receive the stored
                // pending request.
                if (PermissionUtils.shouldShowRequestPermissionRationale(activity, StoragePermissionHelper.storagePermissions)) {
                    permissions.dispatcher.GrantableRequest request = StoragePermissionHelper.dispatcherRequest;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.write_permission_storage_rationale);
                    builder.setPositiveButton(R.string.grant, new PermissionGrantListener(activity, request));
                    builder.setNegativeButton(R.string.cancel, new PermissionDenyListener(activity, request));
                    builder.show();
                } else {
                    // The permission result comes back to the activity's
                    // onRequestPermissionsResult with request code 8.
                    ActivityCompat.requestPermissions(activity, StoragePermissionHelper.storagePermissions, 8);
                }
            }
        } else {
            ToastUtil.showToast(handler.activity, "Pdf not found");
        }
    }
}
