/*
 * Shows a full-screen dialog with a transparent window around a DatePicker. The picker starts at
 * an optional dd-MM-yyyy string and reports the chosen date through DateSelectionListener.
 * onCreate parses initialDate, seeds both selectedDate and the picker, limits the range by mode,
 * and attaches a DatePickerChangeListener that rewrites selectedDate on each change. OK hands
 * selectedDate to the listener and dismisses the dialog, while Cancel only notifies the listener.
 */
package com.pelnovan.nmpml.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nmpml.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description: Dialog for picking a date.
 **/

public class DateSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * onClick calls this without a null check, so it must be set before any button is tapped.
     */
    public DateSelectionListener listener;
    public TextView okButton;
    public TextView cancelButton;
    public View outsideTouchView;
    public DatePicker datePicker;
    /**
     * These values match the literals onCreate tests: 1 sets the minimum to now, 4 gives the
     * 15-day window and 5 gives today to tomorrow.
     */
    public static int MODE_MIN_TODAY = 0x01;
    public static int MODE_PAST_15_DAYS = 0x04;
    public static int MODE_TODAY_TO_TOMORROW = 0x05;
    /**
     * A value that matches none of 1, 2, 4 or 5, such as 3, leaves the picker unbounded.
     */
    public int mode = 3;
    public String initialDate = "";
    /**
     * Null until onCreate runs. After that it is always a d-M-yyyy string.
     */
    public String selectedDate;

    public DateSelectDialog(Context context,String initialDate, int mode, DateSelectionListener listener) {
        super(context);
        this.initialDate = initialDate;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // outsideTouchView is also routed here but has no case, so taps outside the picker do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_DialogDatePicker_CancelBtn: {
                // Cancel does not dismiss the dialog, so the listener has to dismiss it.
                listener.onCancelled(this);
                break;
            }

            case R.id.tv_DialogDatePicker_OkBtn: {
                // onCreate always fills selectedDate, so once the dialog is created OK always
                // reports a date and dismisses.
                if(!TextUtils.isEmpty(selectedDate)) {
                    listener.onDateSelected(this, selectedDate);
                    dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps everything else about the window and
        // overrides only its size.
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height =  WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        outsideTouchView = findViewById(R.id.v_CustDialogMyName_outSideTouch);
        datePicker = findViewById(R.id.dp_DialogDatePicker);
        cancelButton = findViewById(R.id.tv_DialogDatePicker_CancelBtn);
        okButton = findViewById(R.id.tv_DialogDatePicker_OkBtn);
        Calendar calendarInstance = Calendar.getInstance();
        // If initialDate is empty or fails to parse, the calendar keeps the current time, and a
        // parse failure is only printed.
        if(!TextUtils.isEmpty(initialDate)) {
            String dateFormat = "dd-MM-yyyy";
            DateFormat sdf = new SimpleDateFormat(dateFormat);
            try {
                Date date = sdf.parse(initialDate);
                calendarInstance.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendarInstance.get(Calendar.YEAR);
        // Calendar.MONTH starts at zero, which DatePicker.init also expects, so month is passed on
        // unchanged.
        int month = calendarInstance.get(Calendar.MONTH);
        int day = calendarInstance.get(Calendar.DAY_OF_MONTH);
        selectedDate = day+"-"+(month+1)+"-"+year;

        // 1: from today on, 2: up to today, 4: last 15 days up to the initial date, 5: today to tomorrow
        if(mode == 1) {
            datePicker.setMinDate(System.currentTimeMillis() - 1000);
        } else if(mode == 2) {
            datePicker.setMaxDate(System.currentTimeMillis() - 1000);
        }else if(mode == 4){
            // 15*24*60*60*1000 is 1,296,000,000, which still fits in an int. The window runs from
            // fifteen days before the initial date (or before now) up to that date.
            datePicker.setMinDate(calendarInstance.getTimeInMillis()-(15*24*60*60*1000));
            datePicker.setMaxDate(calendarInstance.getTimeInMillis());
        }else if(mode == 5){
            datePicker.setMinDate(System.currentTimeMillis());
            // 24*60*60*1000 adds 86,400,000 ms, so only today and the next day can be picked.
            datePicker.setMaxDate(System.currentTimeMillis()+(24*60*60*1000));
        }
        // Bounds are set before init, and selectedDate already holds the same date, so the two
        // agree until the first change.
        datePicker.init(year, month, day, new DatePickerChangeListener(this));
        outsideTouchView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

    }

    public interface DateSelectionListener {
        void onDateSelected(Dialog dialog, String selectedDate);
        void onCancelled(Dialog dialog);
    }
}
