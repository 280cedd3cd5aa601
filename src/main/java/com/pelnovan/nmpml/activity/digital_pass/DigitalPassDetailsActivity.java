/*
 * Drives the screen where a user applies for a travel pass online. The user picks a pass category,
 * a duration, an AC or non-AC service, a payment option and an activation date, and can then
 * reveal a fare. onCreate binds every view, sets each date button to today, fills the duration
 * spinner for the checked category and wires the listeners. All screen state sits in public
 * fields, which the static helpers and the listener objects built with this activity read and
 * change. The pass info button's text and tag decide what a click on it does. A station search
 * callback later fills the from and to autocomplete inputs.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.adapter.StationArrayAdapter;
import com.pelnovan.nmpml.api.bean.StationInfo;
import com.pelnovan.nmpml.api.StationSearchRequester.SearchDirection;
import com.pelnovan.nmpml.api.StationSearchRequester.StationSearchCallback;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.widgets.CustomAutoCompleteTextView;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Fields are public so that listener objects given this activity, and the static helpers below,
 * can reach the views and selection state directly.
 */
public class DigitalPassDetailsActivity extends AccountActivationActivity {
	public TextView totalFareText, activateTxtBtn, activateRouteBtn, activateBhuvBtn, totalFareRouteText,
			totalFareBhuvText, titleText;
	public ImageView backImage, rightIconImage;
	public Spinner passTypeSpinner, passTypeRouteSpinner, passTypeBhuvSpinner;
	public int fareMode;
	public int passMode;
	/**
	 * routePassMode and bhuvPassMode start at 2, so the non-zero checks in showRoutePassInfo and
	 * showBhuvPassInfo pass from the start. routeServiceMode and selectedPassDuration start at 0,
	 * which those helpers read as nothing chosen yet.
	 */
	public int routePassMode = 2, bhuvPassMode = 2, routeServiceMode = 0, selectedPassDuration = 0;
	/**
	 * Each date picker refills its own year, month and day set. The month is zero-based, as
	 * Calendar.MONTH and DatePickerDialog use it.
	 */
	public int fromYear, fromMonth, fromDay;
	public int toYear, toMonth, toDay;
	public int routeYear, routeMonth, routeDay;
	public LinearLayout fareDetailLayout, getRouteLayout, fareDetailBhuvLayout,
			fareLayoutRouteSpecific;
	public LinearLayout bhuvPassLayout;
	public RadioButton magicalPassRadio, bhuvCityPassRadio, routeSpecificPassRadio;
	public LinearLayout magicalPassLayout, routeSpecificLayout;
	public RadioGroup passTypeGroup, payUsingGroup, payUsingBhuvGroup, payUsingRouteGroup,
			serviceTypeGroup, serviceTypeBhuvGroup, serviceTypeRouteGroup;
	public RadioButton payUsingIciciRadio, payUsingWalletRadio, payUsingUdRadio, bhuvIciciRadio,
			bhuvWalletRadio, bhuvUdRadio, routeIciciRadio, routeWalletRadio, routeUdRadio,
			acServiceTypeRadio, nonAcServiceTypeRadio, acServiceTypeBhuvRadio,
			nonAcServiceTypeBhuvRadio, acServiceTypeRouteRadio, nonAcServiceTypeRouteRadio;
	public CustomAutoCompleteTextView fromLocInput, toLocInput;
	public StationArrayAdapter stationAdapter;
	public StationInfo fromStation;
	public StationInfo toStation;
	public TextView routeNumberText;
	public Button  passInfoBtn;
	/**
	 * fareLabel and paymentComingSoonLabel start empty and are loaded from resources at the end of
	 * onCreate. passInfoClickListener compares the button text against fareLabel, so the text
	 * works as a two-state switch.
	 */
	public String fareLabel = "", paymentComingSoonLabel = "", fromLabel, fromDate = "",
			toLabel, toDate = "", routeLabel, routeDate = "";

	/**
	 * These are parallel lists. Index 0 is always the placeholder, with id 0, which means no
	 * duration is selected.
	 */
	public List<Integer> durationIds = new ArrayList<Integer>();
	public List<String> durationLabels = new ArrayList<String>();

	public View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	public View.OnClickListener rightIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Dialog dialog = new Dialog(DigitalPassDetailsActivity.this);
            // A no-title window feature must be requested before setContentView, or Android
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_apply_mopass_online);
            Window window = dialog.getWindow();
            // The size is set after the content, so the dialog fills the screen width and is only
            // as tall as its layout needs.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.7f;
            // Assigning flags replaces every existing window flag with dim-behind alone. dimAmount
            // 0.7 darkens the activity behind the dialog by 70 percent.
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(attributes);
            ((Button) dialog.findViewById(R.id.dialog_btnOk)).setOnClickListener(
                    new DialogDismissClickListener(DigitalPassDetailsActivity.this, dialog));
            dialog.show();
        }
        
    };

	public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showFromDatePicker(DigitalPassDetailsActivity.this);
		}
	};

	public View.OnClickListener toDateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showToDatePicker(DigitalPassDetailsActivity.this);
		}
	};

	public View.OnClickListener routeDateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showRouteDatePicker(DigitalPassDetailsActivity.this);
		}
	};

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// FLAG_SECURE blocks screenshots and blanks this screen in the recent-apps preview. It is
		// set before any content is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_digital_pass_details);

		backImage = (ImageView) findViewById(R.id.img_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		rightIconImage = (ImageView) findViewById(R.id.img_right_icon);

		backImage.setOnClickListener(backClickListener);
		rightIconImage.setOnClickListener(rightIconClickListener);
		
		magicalPassLayout = (LinearLayout) findViewById(R.id.magicalPassLayout);
		routeSpecificLayout = (LinearLayout) findViewById(R.id.routeSpecificPass);
		// Only the default category's section starts visible. Magical is checked further down, so
		// the route-specific and bhuv sections start hidden.
		routeSpecificLayout.setVisibility(View.GONE);
		
		passTypeGroup = (RadioGroup) findViewById(R.id.passTypeRadioGroup);
		magicalPassRadio = (RadioButton) findViewById(R.id.magicalPassRadio);
		bhuvCityPassRadio = (RadioButton) findViewById(R.id.bhuvCityPassRadio);
		routeSpecificPassRadio = (RadioButton) findViewById(R.id.routespecificPassRadio);
		payUsingGroup = (RadioGroup) findViewById(R.id.payUsingRadioGroup);
		payUsingIciciRadio = (RadioButton) findViewById(R.id.payUsingIciciRb);
		payUsingWalletRadio = (RadioButton) findViewById(R.id.payUsingWolletRb);
		payUsingUdRadio = (RadioButton) findViewById(R.id.payUsingUDRb);
		payUsingBhuvGroup = (RadioGroup) findViewById(R.id.payUsingBhuvRadioGroup);
		bhuvIciciRadio = (RadioButton) findViewById(R.id.payUsingIciciBhuvRb);
		bhuvWalletRadio = (RadioButton) findViewById(R.id.payUsingWolletBhuvRb);
		bhuvUdRadio = (RadioButton) findViewById(R.id.payUsingUDBhuvRb);
		payUsingRouteGroup = (RadioGroup) findViewById(R.id.payUsingRouteSpecificRadioGroup);
		routeIciciRadio = (RadioButton) findViewById(R.id.payUsingIciciRouteSpecificRb);
		routeWalletRadio = (RadioButton) findViewById(R.id.payUsingWolletRouteSpecificRb);
		routeUdRadio = (RadioButton) findViewById(R.id.payUsingUDRouteSpecificRb);
		serviceTypeGroup = (RadioGroup) findViewById(R.id.serviceTypeGroup);
		acServiceTypeRadio = (RadioButton) findViewById(R.id.acServiceTypeRadio);
		nonAcServiceTypeRadio = (RadioButton) findViewById(R.id.nonAcServiceTypeRadio);
		totalFareText = (TextView) findViewById(R.id.totalFareTxt);
		activateTxtBtn = (TextView) findViewById(R.id.activateTxtBtn);
		passTypeSpinner = (Spinner) findViewById(R.id.passTypeSpinner);
		fareDetailLayout = (LinearLayout) findViewById(R.id.fareDetailLayout);
		fareDetailLayout.setVisibility(View.VISIBLE);
		passTypeSpinner.setOnItemSelectedListener(passTypeSpinnerListener);
		passInfoBtn = (Button) findViewById(R.id.passInfoBtn);
		passInfoBtn.setOnClickListener(passInfoClickListener);
		passInfoBtn.setVisibility(View.VISIBLE);
		// passInfoClickListener reads this tag to pick its branch. Here it matches the default
		// Magical category.
		passInfoBtn.setTag("Magical");
		
		// The activation date button in this default section opens the route date picker, which
		// fills routeYear, routeMonth and routeDay.
		activateTxtBtn.setOnClickListener(routeDateClickListener);
		
		
		bhuvPassLayout = (LinearLayout) findViewById(R.id.bhuvPassLayout);
		bhuvPassLayout.setVisibility(View.GONE);
		
		serviceTypeBhuvGroup = (RadioGroup) findViewById(R.id.serviceTypeBhuvGroup);
		acServiceTypeBhuvRadio = (RadioButton) findViewById(R.id.acServiceTypeBhuvRadio);
		nonAcServiceTypeBhuvRadio = (RadioButton) findViewById(R.id.nonAcServiceTypeBhuvRadio);
		activateBhuvBtn = (TextView) findViewById(R.id.activateTxtBhuvBtn);
		passTypeBhuvSpinner = (Spinner) findViewById(R.id.passTypeBhuvSpinner);
		fareDetailBhuvLayout = (LinearLayout) findViewById(R.id.fareDetailBhuvLayout);
		fareDetailBhuvLayout.setVisibility(View.GONE);
		totalFareBhuvText = (TextView) findViewById(R.id.totalFareBhuvTxt);
		passTypeBhuvSpinner.setOnItemSelectedListener(bhuvPassTypeListener);
		// The bhuv section's date button opens the from-date picker.
		activateBhuvBtn.setOnClickListener(fromDateClickListener);

		fromLocInput = (CustomAutoCompleteTextView) findViewById(R.id.autoComTexFromLoc);
		toLocInput = (CustomAutoCompleteTextView) findViewById(R.id.autoComTexToLoc);
		routeNumberText = (TextView) findViewById(R.id.routeNumberTxt);
		passTypeRouteSpinner = (Spinner) findViewById(R.id.passTypeRouteSpinner);
		activateRouteBtn = (TextView) findViewById(R.id.activateRouteTxtBtn);
		serviceTypeRouteGroup = (RadioGroup) findViewById(R.id.serviceTypeRouteGroup);
		acServiceTypeRouteRadio = (RadioButton) findViewById(R.id.acServiceTypeRouteRadio);
		nonAcServiceTypeRouteRadio = (RadioButton) findViewById(R.id.nonAcServiceTypeRouteRadio);
		totalFareRouteText = (TextView) findViewById(R.id.totalFareRouteSpecificTxt);
		fareLayoutRouteSpecific = (LinearLayout) findViewById(R.id.fareLayoutRouteSpecific);
		getRouteLayout = (LinearLayout) findViewById(R.id.getRouteLayout);
		fareLayoutRouteSpecific.setVisibility(View.VISIBLE);
		// The default is checked before the listener is attached, so setting it does not fire the
		// listener. The same order is used for the other radio groups below.
		acServiceTypeRouteRadio.setChecked(true);
		serviceTypeRouteGroup.setOnCheckedChangeListener(new ServiceTypeRouteRadioListener(this));

	
		titleText.setText(R.string.apply_for_pass_online);
		// Suggestions need three typed characters at first. Once a station list arrives,
		// stationListListener lowers the threshold to one.
		fromLocInput.setThreshold(3);
		toLocInput.setThreshold(3);
		// The route-specific section's date button opens the to-date picker.
		activateRouteBtn.setOnClickListener(toDateClickListener);
		fromLocInput.addTextChangedListener(new FromStationTextWatcher(this));

		toLocInput.addTextChangedListener(new ToStationTextWatcher(this));

		// Magical must be checked before populateDurationSpinner runs. Otherwise the spinner would
		// be filled with the route durations instead.
		magicalPassRadio.setChecked(true);

		passTypeGroup.setOnCheckedChangeListener(new PassCategoryCheckedListener(this));

		acServiceTypeRadio.setChecked(true);
		serviceTypeGroup.setOnCheckedChangeListener(new ServiceTypeCheckedListener(this));

		acServiceTypeBhuvRadio.setChecked(true);
		serviceTypeBhuvGroup.setOnCheckedChangeListener(new BhuvServiceTypeCheckedListener(this));

		// By default the activation date shown is today's date (dd-MM-yyyy).
		Calendar currentDate = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January reads as 0 and the +1 turns it into 1 for
		// display.
		int year = currentDate.get(Calendar.YEAR);
		int month = currentDate.get(Calendar.MONTH) + 1;
		int date = currentDate.get(Calendar.DAY_OF_MONTH);
		String formattedDate = com.pelnovan.nmpml.utils.AppUtils.twoDigits(date) + "-" + com.pelnovan.nmpml.utils.AppUtils.twoDigits(month)
				+ "-" + year;

		activateTxtBtn.setText(formattedDate);
		activateRouteBtn.setText(formattedDate);
		activateBhuvBtn.setText(formattedDate);

		formatDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1,
				currentDate.get(Calendar.DAY_OF_MONTH));
		formatDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1,
				currentDate.get(Calendar.DAY_OF_MONTH));
		formatDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1,
				currentDate.get(Calendar.DAY_OF_MONTH));

		// A payment listener is attached only to the bhuv payment group. The other two payment
		// groups get none here.
		payUsingBhuvGroup.setOnCheckedChangeListener(new PaymentModeListener(this));
		
		// Runs after the category default is set, so the magical durations go into
		// passTypeSpinner.
		populateDurationSpinner();

		fareLabel = "" + getResources().getString(R.string.getfare);
		paymentComingSoonLabel = "" + getResources().getString(R.string.payment_coming_soon);

		passInfoBtn.setVisibility(View.VISIBLE);
		// The button starts with fareLabel as its text, so the first click passes the text check
		// in passInfoClickListener.
		passInfoBtn.setText(fareLabel);

	}
	
	
	// Shows the pass info button once a pass mode, a service type and a payment option are selected.
	public static void showRoutePassInfo(DigitalPassDetailsActivity digitalPassAct) {
		
		// All three conditions must hold: a non-zero pass mode, a non-zero service mode, and one
		// of the three payment radios in payUsingGroup checked. Only then is the button shown with
		// the fare label. The route payment radios are not consulted.
		if (digitalPassAct.routePassMode != 0) {

			// routeServiceMode starts at 0, so this helper changes nothing until that field
			// becomes non-zero.
			if (digitalPassAct.routeServiceMode == 0) {

			} else {

				if (digitalPassAct.payUsingIciciRadio.isChecked()
						|| digitalPassAct.payUsingWalletRadio.isChecked()
						|| digitalPassAct.payUsingUdRadio.isChecked()) {

					digitalPassAct.passInfoBtn.setVisibility(View.VISIBLE);
					digitalPassAct.passInfoBtn.setText(digitalPassAct.fareLabel);

				} 
			} 
			
		}
	}
	
	/**
	 * This works like showRoutePassInfo, but it checks the bhuv payment radios and requires a
	 * selected duration. If the duration is still the placeholder 0, it hides the bhuv fare
	 * details instead.
	 */
	public static void showBhuvPassInfo(DigitalPassDetailsActivity digitalPassAct) {
		if (digitalPassAct.bhuvPassMode != 0) {
			
			if (digitalPassAct.selectedPassDuration != 0) {
				if (digitalPassAct.bhuvIciciRadio.isChecked()
						|| digitalPassAct.bhuvWalletRadio.isChecked()
						|| digitalPassAct.bhuvUdRadio.isChecked()) {

					digitalPassAct.passInfoBtn.setVisibility(View.VISIBLE);
					digitalPassAct.passInfoBtn.setText(digitalPassAct.fareLabel);

				} 
			} else if (digitalPassAct.selectedPassDuration == 0){
				
				digitalPassAct.fareDetailBhuvLayout.setVisibility(View.GONE);
				
			}
		}
	}

	/**
	 * Hides only the bhuv fare section. The other fare layouts keep their visibility.
	 */
	public static void hideFareLayout(
			DigitalPassDetailsActivity digitalPassAct) {
		digitalPassAct.fareDetailBhuvLayout.setVisibility(View.GONE);

	}

	/**
	 * Rebuilds the duration choices for the checked category. The lists are cleared first so that
	 * repeated calls do not duplicate entries.
	 */
	public final void populateDurationSpinner() {
		
		durationLabels.clear();
		durationIds.clear();
		
		durationIds.add(0);
		durationLabels.add("Click here to select pass type");
		
		// Magical gets the unlimited durations in passTypeSpinner. Any other category gets the
		// route durations in passTypeRouteSpinner. Only one spinner is refreshed per call, and the
		// other keeps its old adapter.
		if (passTypeGroup.getCheckedRadioButtonId() == R.id.magicalPassRadio) {
			
			
			durationLabels.addAll( Arrays.asList(getResources().getStringArray(R.array.unlimited_pass_duration)) );
			
			ArrayAdapter<String> durationAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, durationLabels);
			durationAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			passTypeSpinner.setAdapter(durationAdapter);
			
		} else {
			
			durationLabels.addAll( Arrays.asList(getResources().getStringArray(R.array.route_pass_duration)) );
			
			ArrayAdapter<String> durationAdapterRoute = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, durationLabels);
			durationAdapterRoute
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			passTypeRouteSpinner.setAdapter(durationAdapterRoute);
			
		}
	}

	
	/**
	 * The fields are reset to today on every open, so the picker always starts on today, not on an
	 * earlier pick. The chosen date is handled by FromDateSetListener.
	 */
	public static void showFromDatePicker(DigitalPassDetailsActivity passActivity) {
		Calendar calendar = Calendar.getInstance();
		passActivity.fromYear = calendar.get(Calendar.YEAR);
		passActivity.fromMonth = calendar.get(Calendar.MONTH);
		passActivity.fromDay = calendar.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dialog = new DatePickerDialog(passActivity, new FromDateSetListener(
				passActivity), passActivity.fromYear, passActivity.fromMonth,
				passActivity.fromDay);

		// The minimum is now, so past days cannot be picked. Today itself stays selectable.
		dialog.getDatePicker().setMinDate(System.currentTimeMillis());
		dialog.show();

	}

	/**
	 * Same flow as showFromDatePicker, but it uses the to fields and ToDateSetListener.
	 */
	public static void showToDatePicker(DigitalPassDetailsActivity passActivity) {
		Calendar calendar = Calendar.getInstance();
		passActivity.toYear = calendar.get(Calendar.YEAR);
		passActivity.toMonth = calendar.get(Calendar.MONTH);
		passActivity.toDay = calendar.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dialog = new DatePickerDialog(passActivity, new ToDateSetListener(
				passActivity), passActivity.toYear, passActivity.toMonth,
				passActivity.toDay);

		dialog.getDatePicker().setMinDate(System.currentTimeMillis());
		dialog.show();
	}

	/**
	 * Same flow again, with the route fields and ValidityDateSetListener.
	 */
	public static void showRouteDatePicker(DigitalPassDetailsActivity passActivity) {
		Calendar calendar = Calendar.getInstance();
		passActivity.routeYear = calendar.get(Calendar.YEAR);
		passActivity.routeMonth = calendar.get(Calendar.MONTH);
		passActivity.routeDay = calendar.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dialog = new DatePickerDialog(passActivity, new ValidityDateSetListener(
				passActivity), passActivity.routeYear, passActivity.routeMonth,
				passActivity.routeDay);

		dialog.getDatePicker().setMinDate(System.currentTimeMillis());
		dialog.show();
	}

	public AdapterView.OnItemSelectedListener bhuvPassTypeListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// The spinner position indexes durationIds. Position 0 is the placeholder id 0.
			selectedPassDuration = durationIds.get(position);
			showBhuvPassInfo(DigitalPassDetailsActivity.this);
			// This call runs after showBhuvPassInfo, so the bhuv fare details always end up hidden
			// after a new pick. The pass info button can still have been shown.
			hideFareLayout(DigitalPassDetailsActivity.this);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	// First click on the pass info button shows the fare, then switches its label to "payment coming soon".
	public View.OnClickListener passInfoClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		
			String currText = passInfoBtn.getText().toString();
			// The tag must be set before any click, or toString fails. onCreate sets it to
			// Magical.
			String currTag =  passInfoBtn.getTag().toString();
			
			
			
			// Acts only while the text equals fareLabel. The first click switches the text to
			// paymentComingSoonLabel, so later clicks do nothing until a helper puts fareLabel
			// back.
			if( TextUtils.equals(currText, fareLabel) ) {
				
				// Every recognised tag gives the same result: both the main and route-specific
				// fare sections become visible, each showing 10.0. For example, on tag
				// RouteSpecific the button then reads the coming-soon label.
				if( TextUtils.equals(currTag, "Magical") ) {
					fareDetailLayout.setVisibility(View.VISIBLE);
					passInfoBtn.setText(paymentComingSoonLabel);
					totalFareText.setText("10.0");
					
					fareLayoutRouteSpecific.setVisibility(View.VISIBLE);
					passInfoBtn.setText(paymentComingSoonLabel);
					totalFareRouteText.setText("10.0");
					
				} else if( TextUtils.equals(currTag, "BhuvCity")) {
					fareDetailLayout.setVisibility(View.VISIBLE);
					passInfoBtn.setText(paymentComingSoonLabel);
					totalFareText.setText("10.0");
					
					fareLayoutRouteSpecific.setVisibility(View.VISIBLE);
					passInfoBtn.setText(paymentComingSoonLabel);
					totalFareRouteText.setText("10.0");
					
				} else if (TextUtils.equals(currTag, "RouteSpecific")) {
					fareDetailLayout.setVisibility(View.VISIBLE);
					passInfoBtn.setText(paymentComingSoonLabel);
					totalFareText.setText("10.0");
					
					fareLayoutRouteSpecific.setVisibility(View.VISIBLE);
					passInfoBtn.setText(paymentComingSoonLabel);
					totalFareRouteText.setText("10.0");
					
				}
				
			}
		}
	};
	
	public AdapterView.OnItemSelectedListener passTypeSpinnerListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			
			// The chosen position is ignored. Any selection just re-runs the route checks, which
			// may show the pass info button.
			DigitalPassDetailsActivity.showRoutePassInfo(DigitalPassDetailsActivity.this);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	
	/**
	 * Month comes first, so the result reads month-day-year, the reverse of the day-month-year
	 * text on the date buttons. The caller must pass a month that is already one-based.
	 */
	public final String formatDate(int year, int month, int date) {

		String formattedDate = com.pelnovan.nmpml.utils.AppUtils.twoDigits(month) + "-"
				+ com.pelnovan.nmpml.utils.AppUtils.twoDigits(date) + "-" + year;

		return formattedDate;

	}

	
	/**
	 * Receives station search results. It builds a fresh adapter and attaches it to the from or to
	 * input, according to the search direction.
	 */
	public StationSearchCallback stationListListener = new StationSearchCallback() {
		@Override
		public void onStationsFound(final ArrayList<StationInfo> stations,
				SearchDirection searchDirection) {
			
			stations.size();
			// A new adapter is built for each result set and stored in the shared field, replacing
			// the previous one.
			stationAdapter = new StationArrayAdapter(
					DigitalPassDetailsActivity.this,
					R.layout.city_list_item, stations);

	
			if (searchDirection == SearchDirection.FROM) {
				
				fromLocInput.setAdapter(stationAdapter);
				// With the station list loaded, one typed character is enough to show suggestions.
				fromLocInput.setThreshold(1);

				fromLocInput
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// The click position indexes the list captured in this callback,
								// and the chosen StationInfo is kept as the trip origin.
								fromStation = stations.get(position);
								fromLocInput.setText(stations.get(position)
										.getStationName());
								AppUtils.hideKeyboard(
										DigitalPassDetailsActivity.this,
										fromLocInput);
								// Changing an end station clears any route number shown for the
								// old pair.
								routeNumberText.setText("");
							}
						});
			} else {
				toLocInput.setAdapter(stationAdapter);
				toLocInput.setThreshold(1);
				toLocInput
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								toStation = stations.get(position);
								toLocInput.setText(stations.get(position)
										.getStationName());
								routeNumberText.setText("");
								
							    // Hides the soft keyboard for the to input's window once a station
							    // is chosen.
							    InputMethodManager imm = (InputMethodManager)toLocInput.getContext().
							            getSystemService(Context.INPUT_METHOD_SERVICE);
							    imm.hideSoftInputFromWindow(toLocInput.getWindowToken(), 0);
							}
						});
			}
		}

		// With no results, nothing changes, and the inputs keep whatever adapter they had before.
		@Override
		public void onNoStations() {

		}
	};

}
