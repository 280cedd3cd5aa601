/*
 * Static guideline screen: it inflates its layout, titles it from a string resource and closes
 * when the back image is tapped.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nmpml.R;

public class CovidGuidelineActivity extends BaseActivity{

    public TextView titleText;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covidguideline);

        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.img_back);


        titleText.setText("" + getResources().getString(R.string.covidguidline));

        // finish() closes only this screen, returning to whichever activity started it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
