/*
 * Shows the about-us page in a WebView, using the Marathi URL when the saved language is "mr" and
 * the default URL otherwise. Page loads go through AboutWebViewClient, which keeps navigation
 * inside the WebView and hands tel: and mailto: links to handleTelOrMailLink. It also shows a
 * non-cancelable progress dialog from page start to page finish. The back image and the action bar
 * home item both leave the screen.
 */
package com.pelnovan.nmpml.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{


	public ImageView backButton;
	public TextView toolbarTitle,emailView;
	
	public WebView webView;

	/**
	 * Returns true when it launched an intent and false when the caller should load the URL
	 * itself. The scheme is matched anywhere in the URL, with tel: checked first. The text between
	 * the first and second colon becomes the number or address: "tel:12345" gives "12345". With
	 * limit -1, split keeps the trailing empty piece, so "tel:" yields "" and the fallback is used
	 * instead of an index error.
	 */
	public static boolean handleTelOrMailLink(AboutUsActivity activity, String url) {
		if (url.contains("tel:")) {
			String strPhoneNo = url.split(":", -1)[1];
			if (strPhoneNo.equalsIgnoreCase("")) {
				strPhoneNo = "0123456789";
			}
			Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", strPhoneNo, null));
			activity.startActivity(intentPhone);
		} else if (url.contains("mailto:")) {
			String strMail = url.split(":", -1)[1];
			if (strMail.equalsIgnoreCase("")) {
				strMail = "support@mail.example";
			}
			Intent mailIntent = new Intent(Intent.ACTION_SEND);
			mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{strMail});
			mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
			mailIntent.putExtra(Intent.EXTRA_TEXT, "");
			// The message/rfc822 type narrows the chooser to apps that handle email; subject and
			// body start empty.
			mailIntent.setType("message/rfc822");
			activity.startActivity(Intent.createChooser(mailIntent, "Choose an Email client :"));
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View namevPosition) {
		if (namevPosition.getId() == R.id.img_back) {
			getOnBackPressedDispatcher().onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		if (getSupportActionBar() != null) {
			// Only when an action bar exists is the arrow tinted white and set as the up
			// indicator; tapping it reaches onOptionsItemSelected as android.R.id.home.
			Drawable backIndicator = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
			backIndicator.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
			getSupportActionBar().setHomeAsUpIndicator(backIndicator);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
		backButton = (ImageView) findViewById(R.id.img_back);
		emailView = (TextView)findViewById(R.id.txtEmaild);

		backButton.setOnClickListener(this);
		toolbarTitle.setText(getString(R.string.aboutus));

		webView = (WebView)findViewById(R.id.aboutusWebview);
		String strUrl;
		if (ScreenHelpers.getLanguage().equalsIgnoreCase("mr"))
			strUrl = ApiConstants.ABOUT_US_URL_MR;
		else
			strUrl = ApiConstants.ABOUT_US_URL;
		// The client is set before loadUrl, so the first load already raises the progress dialog
		// and gets link handling.
		webView.setWebViewClient(new AboutWebViewClient());
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSaveFormData(true);
		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(strUrl);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@SuppressWarnings("deprecation")
	public class AboutWebViewClient extends WebViewClient {

		/**
		 * Null whenever no dialog is up. onPageStarted creates one only if none exists, and
		 * onPageFinished dismisses and clears it, so redirects share a single dialog.
		 */
		public ProgressDialog loadingDialog;

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			// Always returns true, so the WebView never hands a link to another app on its own:
			// ordinary links load into this same WebView, while tel: and mailto: links open the
			// dialer or an email chooser.
			if (!handleTelOrMailLink(AboutUsActivity.this, url))
				webView.loadUrl(url);
			return true;
		}

		@Override
		public void onLoadResource(WebView webView, String s) {
			super.onLoadResource(webView, s);
			System.out.println("onLoadResource : " + s);

		}

		@Override
		public void onPageFinished(WebView webView, String s) {
			super.onPageFinished(webView, s);
			System.out.println("onPageFinished : " + s);
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}

		}

		@Override
		public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
			super.onPageStarted(webView, s, bitmap);
			System.out.println("onPageStarted : " + s);
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(AboutUsActivity.this);
				loadingDialog.setMessage("Loading...");
				loadingDialog.setCancelable(false);
				loadingDialog.show();
			}

		}

	}
}
