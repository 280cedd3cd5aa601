/*
 * Hosts a WebView that loads the URL from the intent extras, showing a progress bar from the start
 * of each page load until it finishes. Two builders fill the extras: newIntent adds an amount for
 * the title, and createIntent adds a transaction type. Both the system back and the toolbar back
 * icon open a confirmation dialog instead of closing the screen at once.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.databinding.ActivityTransactionWebBinding;
import com.nmpml.R;

/**
 * The payment page of a card transaction (top-up, replacement or new card). Leaving asks first
 * (FinishDialogListener, BackDismissListener).
 */
public class TransactionWebActivity extends AccountActivationActivity implements View.OnClickListener {

    public ActivityTransactionWebBinding binding;

    /** A top-up's payment page; the amount shows in the title. */
    public static Intent newIntent(Context context, String url, int amount) {
        Intent intent = new Intent(context, TransactionWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("amount", amount);
        return intent;
    }

    /**
     * Carries transaction_type instead of amount, so the title shows with no amount.
     */
    public static Intent createIntent(Context context, String url, int transactionType) {
        Intent intent = new Intent(context, TransactionWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("transaction_type", transactionType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_web);
        int amount = getIntent().getIntExtra("amount", 0);
        // The amount defaults to 0 when absent; for example, 250 gives the smart_card title
        // followed by " ₹250", while 0 or less shows the plain title.
        binding.setTitle(amount > 0 ? getString(R.string.smart_card) + " ₹" + amount : getString(R.string.smart_card));
        binding.setClickListener(this);
        // WebView turns JavaScript off by default, so scripts on the page run only with this
        // setting.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient also keeps link navigation inside this WebView instead of
        // handing it to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start, redirects included, shows the bar again until onPageFinished.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // Loaded last, after the client is set, so the first page already triggers the progress
        // callbacks.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never finishes the activity; what each
        // button does is left to its listener.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.cancel) + "?")
                .setPositiveButton(R.string.ok, new FinishDialogListener(this))
                .setNegativeButton(R.string.cancel, new BackDismissListener(this))
                .show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            // The back icon goes through the same confirmation.
            onBackPressed();
        }
    }
}
