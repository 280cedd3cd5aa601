/*
 * Shows the terms-and-conditions web page inside a WebView under a custom toolbar. onCreate sets
 * up the toolbar, enables JavaScript and DOM storage while blocking file access, attaches
 * PageLoadClient and loads the URL from ApiConstants. PageLoadClient keeps every navigation inside
 * the same WebView and shows a blocking progress dialog from the start of a page until it
 * finishes. There are two ways back: the toolbar image calls onBackPressed, and the action bar's
 * home item finishes the activity.
 */
package com.pelnovan.nmpml.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

public class TermsConditionActivity extends AppCompatActivity implements View.OnClickListener{
    public ImageView imgBack;
    public TextView tvToolbarTitle;
    public WebView webView;


    @Override
    public void onClick(View v) {
        // Only the back image is handled; a click from any other view falls through with no
        // action.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);

        if (getSupportActionBar() != null) {
            Drawable arrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
            // SRC_ATOP tints the arrow's opaque pixels white and keeps its transparent ones, so
            // the icon keeps its shape.
            arrow.setColorFilter(ContextCompat.getColor(this,R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(arrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvToolbarTitle.setText(getString(R.string.terms_and_conditions));
        webView=(WebView)findViewById(R.id.termconditionWebview);
        String webUrl = ApiConstants.TERMS_CONDITION_URL;
        webView.setWebViewClient(new PageLoadClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After finish, returning true tells the framework the home item was consumed; every
            // other item goes to the superclass.
            case android.R.id.home:
                this.finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * One dialog is shared across the callbacks. It is created only when none exists, so redirects
     * that fire onPageStarted again do not stack dialogs. onPageFinished dismisses it and clears
     * the field, so the next navigation shows a fresh one.
     */
    public class PageLoadClient extends WebViewClient {
        public ProgressDialog progressDialog;
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps links in this WebView instead of
            // handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(TermsConditionActivity.this);
                progressDialog.setMessage("Loading...");
                // The dialog cannot be cancelled, so the user waits until onPageFinished removes
                // it.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
