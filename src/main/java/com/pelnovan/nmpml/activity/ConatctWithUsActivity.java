/*
 * Contact screen that sets its title and closes on the back image. Tapping the phone row opens the
 * dialer with a fixed number.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nmpml.R;

public class ConatctWithUsActivity extends BaseActivity{

    public ImageView backButton;
    public TextView titleText;
    public TextView phoneNoText;
    public LinearLayout phoneNoLayout, emailLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactwithus);

        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.img_back);
        phoneNoLayout = (LinearLayout) findViewById(R.id.lnPhoneNo);
        emailLayout = (LinearLayout) findViewById(R.id.lnEmail);
        phoneNoText = (TextView) findViewById(R.id.txtPhoneNo);


        titleText.setText("" + getResources().getString(R.string.contactus));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        phoneNoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0123456789", null));
                startActivity(intentPhone);
            }
        });
    }
}
