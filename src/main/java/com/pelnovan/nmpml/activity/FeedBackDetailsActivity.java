/*
 * Shows one feedback question passed in through the launching intent and lets the user type an
 * answer to it. Submitting puts the question id and the typed text into the intent as resultID and
 * resultName and returns it with RESULT_OK. The back image finishes without calling setResult, so
 * the caller receives a canceled result.
 */
package com.pelnovan.nmpml.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nmpml.R;

public class FeedBackDetailsActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView toolbarTitleView;
    public TextView descriptionText;
    public LinearLayout submitLayout;
    public EditText feedbackDescriptionEditText;
    public String feedbackQuestion = "";
    public String feedbackId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feed_back_details);

        backButton = (ImageView) findViewById(R.id.img_back);
        toolbarTitleView = (TextView) findViewById(R.id.tv_toolbar_title);
        descriptionText = (TextView) findViewById(R.id.tvDescriptionText);
        submitLayout = (LinearLayout) findViewById(R.id.llSumbit);
        feedbackDescriptionEditText = (EditText) findViewById(R.id.feedbackDesEtx);

        toolbarTitleView.setText("Feedback");

        Intent intent = getIntent();
        // The extra keys must match what the launcher sets; a missing extra returns null here, and
        // setText below then shows an empty label.
        feedbackQuestion = intent.getStringExtra("feedbackque");
        feedbackId = intent.getStringExtra("feedbacid");
        System.out.println("feedbackID : " + feedbackId);

        descriptionText.setText(feedbackQuestion);
        System.out.println("textvalue : " + feedbackQuestion);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackDetailsActivity.this.finish();
            }
        });

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String feedbackDes = feedbackDescriptionEditText.getText().toString();
                System.out.println("feedbackDes : " + feedbackDes);

                // The launching intent is reused to carry the result, so its original extras
                // travel back alongside the two new ones.
                Intent intent = getIntent();
                // Concatenating with an empty string turns a null id into the text "null" rather
                // than a null extra.
                intent.putExtra("resultID", "" + feedbackId);
                intent.putExtra("resultName", "" + feedbackDes);

                setResult(Activity.RESULT_OK, intent);
                FeedBackDetailsActivity.this.finish();
            }
        });
    }
}
