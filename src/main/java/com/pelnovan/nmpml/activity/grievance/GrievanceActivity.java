/*
 * Two-option screen wired through data binding. The layout's views call back into this activity
 * through setClickListener, and onClick routes each click by view ID.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.databinding.SubmitGrievanceBinding;
import com.nmpml.R;

/**
 * The grievance tile: raise a new grievance or see the ones already raised.
 */
public class GrievanceActivity extends AccountActivationActivity implements View.OnClickListener {

    public SubmitGrievanceBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout and sets it as content in one step,
        // so the binding exists before setClickListener is called.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grievance);
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Raise and list each open a new screen, and back closes this one. Other IDs do nothing.
        switch (view.getId()) {
            case R.id.tv_raise_grievance:
                startActivity(new Intent(this, RaiseTicketActivity.class));
                break;
            case R.id.tv_my_grievance:
                startActivity(new Intent(this, MyGrievanceActivity.class));
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
