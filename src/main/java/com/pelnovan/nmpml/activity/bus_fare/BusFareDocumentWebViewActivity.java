/*
 * Shows one fare document inside a WebView through the Google Drive viewer, and offers a button to
 * download it. The URL and title arrive as the "url" and "title" intent extras. The download
 * button either queues a DownloadManager download right away or, without storage permission,
 * stores a WebPendingDownloadRequest in WebFilePermissions and asks for permission.
 * onRequestPermissionsResult then runs or discards that stored request.
 */
package com.pelnovan.nmpml.activity.bus_fare;

import com.pelnovan.nmpml.activity.OpenSettingsListener;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.LanguageActivity;
import com.pelnovan.nmpml.databinding.WebViewBindingBase;
import com.nmpml.R;
import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public class BusFareDocumentWebViewActivity extends LanguageActivity implements View.OnClickListener {

    public WebViewBindingBase binding2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding2 = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding2.setFabClickListener(this);

        // The URL extra must be present, because trim() is called on it further down.
        String fileUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The binding's url variable receives the title, not the document URL.
        binding2.setUrl(title);


        binding2.webView.setWebViewClient(new WebViewClient());
        binding2.webView.getSettings().setSupportZoom(true);
        // JavaScript is enabled because the viewer page loaded below renders the document in the
        // page.
        binding2.webView.getSettings().setJavaScriptEnabled(true);

        binding2.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar is shown for every value below 100 and hidden only once loading
                // reaches 100.
                if (newProgress == 100) {
                    binding2.progressBar.setVisibility(View.GONE);
                } else {
                    binding2.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        binding2.webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + fileUrl.trim());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.fb_file_download:
                // The extras are read again here, because onCreate keeps them only in local
                // variables.
                String fileUrl = getIntent().getStringExtra("url");
                String title = getIntent().getStringExtra("title");


                if (PermissionUtils.hasSelfPermissions(this, WebFilePermissions.STORAGE_PERMISSIONS)) {
                    downloadFile(fileUrl, title);
                } else {
                    // The request is stored before any prompt, so that both the rationale dialog
                    // and onRequestPermissionsResult can reach the same URL and title.
                    WebFilePermissions.pendingRequest = new WebFilePermissions.WebPendingDownloadRequest(this, fileUrl, title);
                    // If the user denied before, the rationale is explained first. Grant then asks
                    // the system through proceed(), and Cancel calls cancel().
                    if (PermissionUtils.shouldShowRequestPermissionRationale(this, WebFilePermissions.STORAGE_PERMISSIONS)) {
                        GrantableRequest request = WebFilePermissions.pendingRequest;

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.write_permission_storage_rationale);
                        builder.setPositiveButton(R.string.grant, new GrantWebPermissionListener(this, request));
                        builder.setNegativeButton(R.string.cancel, new CancelWebPermissionListener(this, request));
                        builder.show();
                    } else {

                        // First request, or "don't ask again" was chosen: ask directly. The answer
                        // comes back in onRequestPermissionsResult with this code.
                        ActivityCompat.requestPermissions(this, WebFilePermissions.STORAGE_PERMISSIONS, WebFilePermissions.REQUEST_WEB_FILE_DOWNLOAD);
                    }
                }

                break;
            default:
                // Any other view id is passed to LanguageActivity's own click handling.
                super.onClick(v);
                break;
        }
    }

@Override
public void onBackPressed() {
    getOnBackPressedDispatcher().onBackPressed();
}

    /**
     * Hands the download to the system DownloadManager, which saves it as "<title>.pdf" in the
     * public Downloads folder. The notification shows progress and remains after the download
     * finishes.
     */
    public void downloadFile(String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.trim()));
        request.setDescription("Downloading " + title + " File...");
        request.setTitle(title + ".pdf");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".pdf");

// get download service and enqueue file
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id returned by enqueue is not kept, so this screen does not track or cancel
        // the download.
        manager.enqueue(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Code 1 separates this result from the fare list screen's code 0.
            case WebFilePermissions.REQUEST_WEB_FILE_DOWNLOAD:
                if (PermissionUtils.verifyPermissions(grantResults)) {

                    // The pending request runs only if one was stored by the download button.
                    GrantableRequest request = WebFilePermissions.pendingRequest;


                    if (request != null) {
                        request.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, WebFilePermissions.STORAGE_PERMISSIONS)) {

                    // Denied with no rationale due means the system will not prompt again, so this
                    // dialog links to settings through OpenSettingsListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.permission_storage_never_ask);
                    builder.setPositiveButton(R.string.settings, new OpenSettingsListener(this));
                    builder.setNegativeButton(R.string.cancel, new DismissWebListener(this));
                    builder.show();
                }

                // Cleared after every result so that a stale request cannot be granted later.
                WebFilePermissions.pendingRequest = null;
        }
    }
}
