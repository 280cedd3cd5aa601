/*
 * Shows an update prompt and sends the user to the app's store page. createIntent puts a
 * forceUpdate flag on the launch intent; onCreate reads it and hides the skip view when true,
 * leaving only the update action. onUpdateClick opens the store page for
 * AppUpdateConfig.packageName and closes the screen; onSkipClick only closes it.
 */
package com.dradaria.checkappversion.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dradaria.checkappversion.AppLayoutIds;
import com.dradaria.checkappversion.AppResourceIds;
import com.dradaria.checkappversion.AppUpdateConfig;

public class UpdateAppActivity extends BaseAppActivity {

    public static Intent createIntent(Context context, boolean forceUpdate) {
        Intent intent = new Intent(context, UpdateAppActivity.class);
        intent.putExtra("forceUpdate", forceUpdate);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutIds.activity_update_app_module);

        // An intent without this extra counts as optional, so the skip view stays visible.
        boolean forceUpdate = getIntent().getBooleanExtra("forceUpdate", false);
        int visibility = forceUpdate ? View.GONE : View.VISIBLE;

        View tvSkipUpdate = findViewById(AppResourceIds.tv_skip_update);
        tvSkipUpdate.setVisibility(visibility);
    }

    public void onSkipClick(View view) {
        finish();
    }

    public void onUpdateClick(View view) {

        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

        try {
            System.out.println("market://details?id="+AppUpdateConfig.packageName);
            // The market: URI is tried first; if no installed app handles it, startActivity throws
            // ActivityNotFoundException and the catch opens the same package on the Play Store
            // website instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+AppUpdateConfig.packageName)));
            finish();
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ AppUpdateConfig.packageName)));
            finish();
        }
    }
}
