package com.pelnovan.nmpml.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0;
import androidx.fragment.app.m0;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.nmpml.R;

public class ForgotPasswordActivity extends AccountActivationActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // At 1 or less the activity finishes. Above 1, q_2.a() handles back instead.
        if (C().J() > 1) {
            q_2.a();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Views are looked up after setContentView, because findViewById finds nothing before the
        // layout is set.
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        FrameLayout frameLayout = findViewById(R.id.fl_container);

        c0 fm = C();
        m0 ft = new androidx.fragment.app.a(fm);
        Fragment fragment = new ForgotPasswordFragment();
        // The fragment goes into fl_container under the tag ForgotPasswordFragment. The same
        // string is passed to e.
        ft.m(R.id.fl_container, fragment, "ForgotPasswordFragment");
        ft.e("ForgotPasswordFragment");
        ft.f();

        titleView.setText(getString(R.string.forgot_password));
    }
}
