/*
 * Hosts ForgotPasswordFragment in fl_container beneath a title bar whose back image runs the same
 * back handling as the system back key. onCreate finds the views, commits the fragment as a
 * back-stack entry and sets the title. onBackPressed then uses the back-stack count to choose
 * between handing back to the dispatcher and finishing.
 */
package com.pelnovan.nmpml.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.nmpml.R;

public class ForgotPasswordActivity extends AccountActivationActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backButton;

    /**
     * The fragment committed in onCreate is itself one back-stack entry, so the count starts at 1.
     * The threshold of 1 makes the first back press finish the activity instead of leaving
     * fl_container empty.
     */
    @Override
    public void onBackPressed() {
        // At 1 or less the activity finishes. Above 1, the back-pressed dispatcher handles back instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The on-screen back image goes through onBackPressed, so it follows the same count rule
        // as the system back key.
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        FrameLayout frameLayout = findViewById(R.id.fl_container);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new ForgotPasswordFragment();
        // The fragment goes into fl_container under the tag ForgotPasswordFragment. The same
        // string is passed to addToBackStack.
        ft.replace(R.id.fl_container, fragment, "ForgotPasswordFragment");
        ft.addToBackStack("ForgotPasswordFragment");
        ft.commit();

        titleView.setText(getString(R.string.forgot_password));
    }
}
