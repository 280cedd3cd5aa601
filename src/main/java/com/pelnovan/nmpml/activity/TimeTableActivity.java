/*
 * Requests the timetable PDF list for the current language and lets the user download a PDF into a
 * folder under public Downloads or open it in an online viewer. onCreate posts the request through
 * FareRequest with the progress bar, and TimeTableResponseCallback receives the result.
 * downloadPdf starts PdfDownloadTask, which writes the file off the main thread and shows a toast
 * only on success. A storage-permission result for request code 8 either resumes the pending
 * request held by StoragePermissionHelper or, after a permanent denial, offers a way to the app
 * settings.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.FareRequest;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;
import permissions.dispatcher.PermissionUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

public class TimeTableActivity extends AccountActivationActivity implements View.OnClickListener {

    public ImageView backBtn;
    public RecyclerView rvTimeTable;
    public TextView tvDataNotFound;
    public ProgressBar pbProgress;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        backBtn = findViewById(R.id.backBtn);
        rvTimeTable = findViewById(R.id.rv_TimeTableActivity_TimeTableList);
        tvDataNotFound = findViewById(R.id.tv_TimeTableActivity_DataNotFond);
        pbProgress = findViewById(R.id.pb_TimeTableActivity_Progress);
        // Both views start hidden; the request is given pbProgress and is what can show it.
        tvDataNotFound.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);

        backBtn.setOnClickListener(this);

        try {

            // The request body carries only the "lan" field, holding the app's current language
            // code.
            JSONObject timeTablePdfObj = new JSONObject();
            timeTablePdfObj.put("lan", com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage());
            new FareRequest(this, timeTablePdfObj, ApiConstants.TIME_TABLE_SERVICE_URL, "GetTimeTablePDF", pbProgress)
                    .fetch(new TimeTableResponseCallback(this));

        } catch (Exception e) {

        }

    }

    public void downloadPdf(String pdfUrl,String timeTableName) {
        System.out.println("PDF URL : "+pdfUrl);
        // The name gets a ".pdf" suffix, so "Route 12" is saved as "Route 12.pdf". The task takes
        // the URL first and the file name second, matching arg[0] and arg[1].
        new PdfDownloadTask().execute(pdfUrl, timeTableName+".pdf");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                this.finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 8 is handled; any other code gets only the superclass handling.
            case 8:
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // verifyPermissions is true only when every result is granted; grant() then
                    // continues the storage action that was waiting on the permission.
                    if (StoragePermissionHelper.dispatcherRequest != null) {
                        StoragePermissionHelper.dispatcherRequest.grant();
                    }

                } else {
                    // When a denial comes with no rationale to show, the system will not ask
                    // again, so the dialog points the user to the app settings instead.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, StoragePermissionHelper.storagePermissions)) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.permission_storage_never_ask);
                        builder.setPositiveButton(R.string.settings, new OpenSettingsListener(this));
                        builder.setNegativeButton(R.string.cancel, new TimeTableDismissListener(this));
                        builder.show();
                    }

                }
                // The pending request is cleared on every outcome so that a later result cannot
                // grant a stale request.
                StoragePermissionHelper.dispatcherRequest = null;
                break;

        }
    }

    /**
     * downloadFailed is written in doInBackground and read in onPostExecute, which AsyncTask runs
     * on the main thread after the background step.
     */
    public class PdfDownloadTask extends AsyncTask<String, Void, Void> {
        public String fileName;
        private boolean downloadFailed;
        public PdfDownloadTask() {

        }


        @Override
        public Void doInBackground(String... arg) {
            String downloadUrl = arg[0];
            fileName= arg[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The target is Downloads/<app name>/<fileName>; the result of mkdir is not checked,
            // so an existing folder is simply reused.
            File pdfFile = new File(folder, getString(R.string.app_name));
            pdfFile.mkdir();
            File file = new File(pdfFile, fileName);
            try {
                // A failure here is logged, and the download is then neither attempted nor reported
                // as done.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                downloadFailed = true;
                return null;
            }
            // downloadFile reports true on success, which is why the result is negated.
            downloadFailed = !com.pelnovan.nmpml.utils.ScreenHelpers.downloadFile(downloadUrl,file);
            return null;
        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (downloadFailed) {
                return;
            }
            String languageType=com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage();
            if(!TextUtils.isEmpty(languageType) && TextUtils.equals(languageType,"en")){
                Toast.makeText(TimeTableActivity.this,fileName+" downloaded to "+getString(R.string.app_name) , Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(TimeTableActivity.this,fileName+" "+getString(R.string.app_name)+" "+getResources().getString(R.string.download_kro), Toast.LENGTH_SHORT).show();
            }

        }
    }

    public static void openInViewer(TimeTableActivity ttActivity,String strUrl)
    {
        try {
            // The trimmed PDF URL is appended to an embedding viewer address and handed to any app
            // that handles ACTION_VIEW. If none can, the exception is printed and nothing else
            // happens.
            String finalUrl="https://docs.google.com/gview?embedded=true&url="+strUrl.trim();
            System.out.println("finalUrl : "+finalUrl);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(finalUrl));
            ttActivity.startActivity(i);
        }catch (Exception e)
        {
            System.out.println("ERROR==> "+e);
        }
    }
}
