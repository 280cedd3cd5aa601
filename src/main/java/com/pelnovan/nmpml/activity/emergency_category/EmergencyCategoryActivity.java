/*
 * Menu screen with four tappable text views. The activity is their shared click listener and opens
 * one emergency screen for each view. It extends AccountActivationActivity, whose setup runs first
 * through super.onCreate.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.nmpml.R;

/**
 * Home's emergency tile: choose the kind of emergency to report.
 */
public class EmergencyCategoryActivity extends AccountActivationActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookups return null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_emergency_category);
        findViewById(R.id.tv_women_category).setOnClickListener(this);
        findViewById(R.id.tv_report_breakdown).setOnClickListener(this);
        findViewById(R.id.tv_medical_assistance).setOnClickListener(this);
        findViewById(R.id.tv_report_accident).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view ID, and an ID not listed does nothing. Each case starts a new
        // screen on top of this one, so back returns here.
        switch (view.getId()) {
            case R.id.tv_women_category:
                startActivity(new Intent(this, WomenCategoryActivity.class));
                break;
            case R.id.tv_report_breakdown:
                startActivity(new Intent(this, ReportBreakDownActivity.class));
                break;
            case R.id.tv_medical_assistance:
                startActivity(new Intent(this, MedicalAssistanceActivity.class));
                break;
            case R.id.tv_report_accident:
                startActivity(new Intent(this, ReportAccidentActivity.class));
                break;
        }
    }
}
