/*
 * Binds fare circulars into rows that show each circular's title. Each row's binding routes clicks
 * to its holder. Tapping the title opens the document through BusFareActivity.openDocument.
 * Tapping the download icon either downloads the file at once or, without storage permission,
 * stores a PendingDownloadRequest in FileDownloadPermissions. It then shows a rationale dialog or
 * asks the system directly. The listener passed in is cast to BusFareActivity when a row is
 * tapped, so it must be that activity.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.FareCircularDataResponse;
import com.pelnovan.nmpml.databinding.RowFareCircularBinding;
import com.nmpml.R;
import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.util.List;

public class FareCircularAdapter extends RecyclerView.Adapter {
    /**
     * The same list instance that BusFareActivity owns and FareCircularCallback fills. It is not
     * copied.
     */
    public List<FareCircularDataResponse> fares;
    public FareItemListener listener;

    public FareCircularAdapter(List<FareCircularDataResponse> fares, FareItemListener listener) {
        this.fares = fares;
        this.listener = listener;
    }

    public interface FareItemListener {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        return new FareViewHolder(LayoutInflater.from(vg.getContext()).inflate(R.layout.row_fare_circular, vg, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        FareViewHolder mvh = (FareViewHolder) vh;
        // Only the title is bound here. The URL is looked up from the list at click time.
        mvh.binding.fareTitle.setText(fares.get(i).getNotificationtitle());
    }

    @Override
    public int getItemCount() {
        return fares.size();
    }

    public class FareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RowFareCircularBinding binding;

        public FareViewHolder(@androidx.annotation.NonNull View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The row layout wires its title and download views to this holder through the
            // binding's click listener.
            binding.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_fare_circular_title: {
                    // The position is read at click time, so the row maps to its current entry
                    // even after the view has been recycled.
                    FareCircularDataResponse fare = fares.get(getAdapterPosition());
                    // The cast works only because BusFareActivity passes itself as the listener.
                    BusFareActivity activity = (BusFareActivity) listener;
                    String url = fare.getNotificationurl();
                    fare.getNotificationtitle();
                    activity.openDocument(url);
                    break;
                }
                case R.id.iv_download: {
                    FareCircularDataResponse fare = fares.get(getAdapterPosition());
                    BusFareActivity activity = (BusFareActivity) listener;
                    String url = fare.getNotificationurl();
                    String title = fare.getNotificationtitle();
                    if (PermissionUtils.hasSelfPermissions(activity, FileDownloadPermissions.STORAGE_PERMISSIONS)) {
                        activity.downloadFile(url, title);
                    } else {
                        // Stored in the static slot before any prompt.
                        // BusFareActivity.onRequestPermissionsResult, or the rationale dialog, can
                        // then finish this exact download.
                        FileDownloadPermissions.pendingRequest = new FileDownloadPermissions.PendingDownloadRequest(activity, url, title);
                        // Shown after an earlier denial: Grant calls proceed(), which asks the
                        // system. Cancel calls cancel(), whose body is empty.
                        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, FileDownloadPermissions.STORAGE_PERMISSIONS)) {
                            GrantableRequest request = FileDownloadPermissions.pendingRequest;
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage(R.string.write_permission_storage_rationale);
                            builder.setPositiveButton(R.string.grant, new GrantPermissionListener(activity, request));
                            builder.setNegativeButton(R.string.cancel, new CancelPermissionListener(activity, request));
                            builder.show();
                        } else {
                            // No rationale is needed, so the system is asked directly. The result
                            // arrives in BusFareActivity with REQUEST_FILE_DOWNLOAD.
                            ActivityCompat.requestPermissions(activity, FileDownloadPermissions.STORAGE_PERMISSIONS, FileDownloadPermissions.REQUEST_FILE_DOWNLOAD);
                        }
                    }
                    break;
                }
            }
        }
    }
}
