/*
 * Lists fare circulars fetched from the server and lets the user open or download each one.
 * onCreate binds the layout, creates FareCircularAdapter over the shared fares list and starts the
 * request. FareCircularCallback then fills that list and refreshes the adapter. Taps on a row
 * reach openDocument or downloadFile through the adapter. When storage permission is missing, the
 * adapter stores a pending request in FileDownloadPermissions, and onRequestPermissionsResult here
 * either runs it or sends the user to settings. DownloadFileTask writes the PDF on a background
 * thread and shows a toast when it succeeds.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import com.pelnovan.nmpml.activity.OpenSettingsListener;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.FareCircularDataResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityBusFareBinding;
import com.nmpml.R;
import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BusFareActivity extends AccountActivationActivity implements View.OnClickListener, FareCircularAdapter.FareItemListener {
    public ActivityBusFareBinding binding;
    public FareCircularAdapter adapter;
    /**
     * Shared list: the adapter reads it and FareCircularCallback appends server results to it
     * before calling notifyDataSetChanged.
     */
    public List<FareCircularDataResponse> fares = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bus_fare);
        binding.setClickListener(this);

        // The adapter must exist before the request starts, because the callback calls
        // adapter.notifyDataSetChanged.
        if (adapter == null) adapter = new FareCircularAdapter(fares, this);
        binding.recyclerView.setAdapter(adapter);

        ApiClient apiClient = new ApiClient(this);
        apiClient.requestTyped(1, new java.util.HashMap<>(), ApiConstants.FARE_CIRCULAR_URL, new FareCircularCallback(this), FareCircularDataResponse.class);
    }

    public void downloadFile(String fileUrl, String filename) {
        // The title becomes the file name with ".pdf" added, for example "Fares" is saved as
        // "Fares.pdf".
        new DownloadFileTask().execute(fileUrl, filename + ".pdf");
    }

    public final void openDocument(String fileUrl) {
        try {
            // Opens the PDF through the Google Docs viewer in whatever app handles the view
            // intent, instead of downloading it. Any failure, such as no app for the intent, is
            // only printed.
            String pdfUrl = "https://docs.google.com/gview?embedded=true&url=" + fileUrl.trim();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl));

            startActivity(intent);
        } catch (Exception e) {
            System.out.println("ERROR==> " + e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // This code must match the one FareCircularAdapter passes to requestPermissions.
            case FileDownloadPermissions.REQUEST_FILE_DOWNLOAD:
                if (PermissionUtils.verifyPermissions(grantResults)) {

                    // Granted: the download that was waiting for permission now runs with the URL
                    // and title the adapter saved.
                    GrantableRequest request = FileDownloadPermissions.pendingRequest;


                    if (request != null) {
                        request.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, FileDownloadPermissions.STORAGE_PERMISSIONS)) {

                    // Denied with "don't ask again": the system will not ask again, so this dialog
                    // offers the settings screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.permission_storage_never_ask);
                    builder.setPositiveButton(R.string.settings, new OpenSettingsListener(this));
                    builder.setNegativeButton(R.string.cancel, new DismissListener(this));
                    builder.show();
                }

                // Clears the slot after every result, granted or not, so a later result cannot
                // replay an old download.
                FileDownloadPermissions.pendingRequest = null;
        }
    }

    // Saves the file into a folder named after the app on external storage.
    public class DownloadFileTask extends AsyncTask<String, Void, Void> {

        public String fileNameWithExt;
        /**
         * Written on the background thread and read in onPostExecute. It stays false on any early
         * return, so no toast is shown then.
         */
        private boolean downloaded;

        @Override
        public Void doInBackground(String... params) {

            String fileUrl = params[0];
            fileNameWithExt = params[1];
            String root = Environment.getExternalStorageDirectory().toString();

            File myDir = new File(root, getString(R.string.app_name));
            // mkdir's result is not checked. If the folder already exists, the code simply carries
            // on.
            myDir.mkdir();

            File file = new File(myDir, fileNameWithExt);
            try {
                // Accepts the file only if its resolved path lies inside the app folder. For
                // example, a title such as "../x" resolves one level up, so the task returns with
                // nothing written.
                if (!file.getCanonicalPath().startsWith(myDir.getCanonicalPath() + File.separator)) {
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // A failure to create the file is only printed, and the download below is still
                // attempted.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            downloaded = ScreenHelpers.downloadFile(fileUrl, file);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The toast appears only when ScreenHelpers.downloadFile reported success.
            if (!downloaded) {
                return;
            }

            Toast.makeText(BusFareActivity.this, fileNameWithExt + " downloaded to " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
        }
    }
}
