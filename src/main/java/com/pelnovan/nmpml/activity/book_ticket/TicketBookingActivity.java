/*
 * Shows a ticket booking form: onCreate binds the layout's views, hides the fare details panel and
 * fills four passenger-count spinners with the choices 0 to 10. Every registered view reports taps
 * to the single onClick, which switches on the view id. Back finishes the activity. Continue
 * reveals the fare panel and relabels itself with the pay-now string. Views registered as
 * clickable that have no case in onClick react to nothing on tap.
 */
package com.pelnovan.nmpml.activity.book_ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nmpml.R;

public class TicketBookingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is the item list for all four spinner adapters. Each entry's text equals its index, so
     * selecting position n in any spinner shows a count of n; for example, position 3 shows "3".
     */
    public String[] countList={"0","1","2","3","4","5","6","7","8","9","10"};
    public Spinner adultCountSpinner,handicapCountSpinner,childCountSpinner,seniorCitizenCountSpinner;
    public TextView fromStationNameETxt,totalFareTxt,toStationNameETxt,
            totalKmTxt,mailTxt,cancelBtn,continueBtn,serviceTypeTxt;
    public LinearLayout fareDetailsLayout;
    public ImageView backBtn;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn: {
                finish();
            }break;
            // Continue does not leave this screen. The first tap shows the panel hidden in
            // onCreate and swaps the button text, and later taps repeat the same two steps with no
            // visible change.
            case R.id.continueBtn:{
                fareDetailsLayout.setVisibility(View.VISIBLE);
                continueBtn.setText(getString(R.string.pay_now));

            }break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_booking);

        backBtn = findViewById(R.id.backBtn);

        fromStationNameETxt = findViewById(R.id.fromStationNameETxt);
        toStationNameETxt = findViewById(R.id.toStationNameETxt);

        serviceTypeTxt = findViewById(R.id.serviceTypeTxt);

        totalKmTxt = findViewById(R.id.totalKmTxt);
        totalFareTxt = findViewById(R.id.totalFareTxt);

        cancelBtn = findViewById(R.id.cancelBtn);
        continueBtn = findViewById(R.id.continueBtn);
        mailTxt = findViewById(R.id.mailTxt);


        adultCountSpinner = findViewById(R.id.adultcountSpinner);
        handicapCountSpinner = findViewById(R.id.handicapCountSpinner);
        childCountSpinner = findViewById(R.id.childCountSpinner);
        seniorCitizenCountSpinner = findViewById(R.id.seniorCitizenCountSpinner);

        fareDetailsLayout = findViewById(R.id.ll_TicketBookingActivity_FareDetailLayout);
        // Starts hidden so the fare details appear only after continue is tapped.
        fareDetailsLayout.setVisibility(View.GONE);

        // Each spinner gets its own adapter over the shared countList, drawn with the platform's
        // simple_spinner_item row layout.
        ArrayAdapter adultadapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item,
                countList);
        adultCountSpinner.setAdapter(adultadapter);


        handicapCountSpinner = findViewById(R.id.handicapCountSpinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter handicapadapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item,
                countList);
        handicapCountSpinner.setAdapter(handicapadapter);

        childCountSpinner = findViewById(R.id.childCountSpinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter childadapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item,
                countList);
        childCountSpinner.setAdapter(childadapter);

        seniorCitizenCountSpinner = findViewById(R.id.seniorCitizenCountSpinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter seniorCitizencountadapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item,
                countList);
        seniorCitizenCountSpinner.setAdapter(seniorCitizencountadapter);

        // One listener serves all these views and dispatches by view id, so a view added here
        // needs a matching case in onClick before a tap does anything.
        backBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        mailTxt.setOnClickListener(this);
        fromStationNameETxt.setOnClickListener(this);
        toStationNameETxt.setOnClickListener(this);



    }
}
