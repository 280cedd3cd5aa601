/*
 * Shows one bus trip as a header (service, depot, status, stations, times, bus and driver) over a
 * list of stops whose rows can carry a reminder. Data comes first from an optional "details" extra
 * and then from the trip-details request that onCreate always sends. The reply to that request and
 * the book-now reply both go through bindTrips, which copies the stops into trips and rebuilds
 * tripAdapter. Reminder rows in AlarmHistoryDbHelper are keyed by stop name, station id and trip
 * id. showAlarmDialog collects a lead time, setAlarm schedules an AlarmManager broadcast to
 * AlarmReceiver, and refreshAlarmStates copies the stored state back onto each TripInfo. Several
 * header buttons read trips.get(0), so they depend on stops having loaded.
 */
package com.pelnovan.nmpml.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.account.LoginActivity;
import com.pelnovan.nmpml.adapter.TripDetailsAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.bean.EmergencyMessageInfo;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.api.bean.TripDetailsResponse;
import com.pelnovan.nmpml.api.bean.TripInfo;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.custom_view.CustomTextview;
import com.pelnovan.nmpml.dbhelper.AlarmHistoryDbHelper;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.EmergencyMessages;
import com.pelnovan.nmpml.service.AlarmReceiver;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.DateUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import it.sephiroth.android.library.widget.HListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the callback for the emergency-message lookup and for its own trip-details request, so
 * onSuccess and onError2 here answer fetchTripDetails. The book-now request uses a separate
 * anonymous callback.
 */
public class TripDetailsActivity extends AccountActivationActivity implements EmergencyMessages.EmergencyMessageCallback, ApiClient.ObjectCallback {

    public TextView serviceNoText;
    public TextView depotNameText;
    public TextView statusText;
    public TextView fromStationText;
    public TextView toStationText;

    public TextView busTypeText;
    public TextView journeyDateText;
    public TextView scheduledStartText;
    public TextView scheduledEndText;
    public TextView busNumberText;
    public TextView driverNameText;
    public TextView helpLineText;
    public TextView refreshedAtText;

    public LinearLayout punctualityLayout;
    public LinearLayout routeNoLayout;
    public LinearLayout viewMapLayout;
    public ImageView backImage;
    public RecyclerView recyclerView;
    /**
     * Stops of the trip, one TripInfo per row, in the order received; index 0 also supplies every
     * header value. Null until the details extra or a reply with stops arrives.
     */
    public ArrayList<TripInfo> trips;
    public LinearLayout tripInfoLayout;
    public TextView noDataText;
    public Button bookNowButton;
    public LinearLayout announcementLayout;
    public TextView announcementText;
    public NestedScrollView scrollView;
    public ImageView callImage;
    public ImageView refreshImage;
    public ImageView shareImage;
    public ImageView favouriteImage;
    /**
     * Created in onCreate before any lookup; every reminder check, insert, update and delete in
     * this class goes through it.
     */
    public AlarmHistoryDbHelper dbHelper;
    /**
     * Built on first use and then reused; each showAlarmDialog call replaces its content view, so
     * views and listeners from an earlier stop are dropped.
     */
    public Dialog alarmDialog;
    public AlarmTimeAdapter alarmAdapter;

    /**
     * Index of the highlighted minute bubble in the alarm dialog, -1 when none;
     * AlarmTimeAdapter.getView compares each row against it to pick the orange background.
     */
    public int selectedPosition = -1;
    /**
     * Taken from the "flag" extra and empty when that extra is missing; onCreate hides the
     * favourite icon when it equals "0".
     */
    public String flag = "";
    /**
     * From the "tripId" extra, 0 when absent; sent as "tripid" in every trip-details request and
     * passed on to the punctuality screen.
     */
    public int tripId;
    /**
     * The alarm dialog's remove button passes stop name, station id, trip id and ETA. The reminder
     * is cancelled through the same intent and request code (the station id) that setAlarm used,
     * and its row is dropped, so the stop shows no alarm again.
     */
    public AlarmRemoveListener alarmRemoveListener = new AlarmRemoveListener() {
        @Override
        public void remove(String service_no, String missedbus_station_id, String departure_time, String msg) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(TripDetailsActivity.this, Integer.valueOf(missedbus_station_id),
                    new Intent(TripDetailsActivity.this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
            // The three keys arrive in the same order insertAlarm received them in setAlarm (stop
            // name, station id, trip id), so the delete matches the saved row.
            dbHelper.deleteAlarm(service_no, missedbus_station_id, departure_time);
            refreshAlarmStates();
        }
    };
    /**
     * Saves this trip as a favourite of type 4 for this device, storing the trip id as the
     * from-location id and 0 as the to-location id, with both timestamps set to the current epoch
     * milliseconds as text. If countFavourite finds a matching row, the exists message is shown
     * and no second row is written; a save that returns 0 or less shows nothing.
     */
    public View.OnClickListener favouriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String serviceNo = serviceNoText.getText().toString();

            String deviceID = PrefsHelper.getInstance(TripDetailsActivity.this).getString("DEVICE_ID", "0");

            if (trips == null || trips.isEmpty()) {
                return;
            }

            FavouriteMaster favouriteMaster = new FavouriteMaster();
            // This reads trips.get(0), so the tap does nothing until trip data has loaded.
            // bindTrips hides the favourite icon when the server returns no stops.
            favouriteMaster.setServiceno(trips.get(0).getRouteno());
            // DEVICE_ID defaults to "0", which gives device id 0 when none is stored; a stored
            // value that is not a whole number makes parseInt throw here.
            favouriteMaster.setDeviceID(Integer.parseInt(deviceID));
            favouriteMaster.setFavouritesTypeID(4);
            favouriteMaster.setFromLocationId(trips.get(0).getTripId());
            favouriteMaster.setToLocationId(0);
            favouriteMaster.setFromLocationName(fromStationText.getText().toString());
            favouriteMaster.setToLocationName(toStationText.getText().toString());

            String date = String.valueOf(System.currentTimeMillis());
            favouriteMaster.setCreatedon(date);
            favouriteMaster.setModifiedon(date);

            if (FavouriteDataManager.getInstance(TripDetailsActivity.this).countFavourite(favouriteMaster) > 0) {
                Toast.makeText(TripDetailsActivity.this, getString(R.string.fav_trip_exists_msg), Toast.LENGTH_SHORT).show();
                return;
            }

            if (FavouriteDataManager.getInstance(TripDetailsActivity.this).saveFavourite(favouriteMaster) > 0){
                Toast.makeText(TripDetailsActivity.this, getString(R.string.fav_trip_success_msg), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Handles taps inside a stop row: viewId 1 does nothing and 2 starts the reminder flow.
     * isAdded tells whether that stop already has a reminder.
     */
    public TripDetailsAdapter.TripDetailsListener tripActionListener = new TripDetailsAdapter.TripDetailsListener() {
        @Override
        public void onItemAction(int viewId, boolean isAdded, TripInfo tripInfo) {
            switch (viewId) {
                case 1:
                    break;

                case 2:

                    // Both values are stored before the battery check so that onActivityResult can
                    // reopen the dialog for the same stop with the right create or update label.
                    alarmExists = isAdded;
                    pendingTrip = tripInfo;

                    boolean performAction = true;
                    //Android M Or Over
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PowerManager pwrm = (PowerManager) getSystemService(POWER_SERVICE);
                        String name = getPackageName();
                        // While the app is still under battery optimization, an explanation dialog
                        // is shown instead and the alarm dialog is not opened yet;
                        // BatteryOptimizationDialogListener handles the Okay tap.
                        if (!pwrm.isIgnoringBatteryOptimizations(name)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(TripDetailsActivity.this);
                            builder.setMessage(getString(R.string.app_name) + " " + getResources().getString(R.string.alarm_alert_info));

                            BatteryOptimizationDialogListener clickListener = new BatteryOptimizationDialogListener(TripDetailsActivity.this);
                            builder.setPositiveButton("Okay", clickListener);

                            builder.show();
                            performAction = false;
                        }

                        if (performAction) {
                            // Arguments are the stop name, the station id, the trip id as text and
                            // the stop's ETA, which the dialog later parses as HH:mm.
                            showAlarmDialog(tripInfo.getStopname(), tripInfo.getStationid(), String.valueOf(tripInfo.getTripId()), tripInfo.getETA());
                        }

                    } else {
                        showAlarmDialog(tripInfo.getStopname(), tripInfo.getStationid(), String.valueOf(tripInfo.getTripId()), tripInfo.getETA());
                    }
                    break;
            }
        }
    };


    /**
     * Closes this screen without setting a result.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    /**
     * Opens last week's arrival punctuality. The trip id is always sent; route id, route number
     * and schedule number (as text) are added only when stops have loaded. Station names are read
     * from the header views.
     */
    public View.OnClickListener punctualityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(TripDetailsActivity.this, LastWeekArrivalPunctuality.class);
            intent.putExtra("tripId", tripId);

            if (trips != null && !trips.isEmpty()) {
                intent.putExtra("routeId", trips.get(0).getRouteid());
                intent.putExtra("routeNo", trips.get(0).getRouteno());
                intent.putExtra("scheduleNo", String.valueOf(trips.get(0).getSchNo()));
            }
            intent.putExtra("fromStationname", fromStationText.getText().toString());
            intent.putExtra("toStationname", toStationText.getText().toString());

            startActivity(intent);
        }
    };
    /**
     * Checks login first: a logged-out user is sent to LoginActivity and nothing is requested.
     * Otherwise the trip is fetched again so payment starts from current data.
     */
    public View.OnClickListener bookNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (PrefsHelper.isLoggedOut(TripDetailsActivity.this)) {
                openLogin(TripDetailsActivity.this);
                return;
            }

            HashMap<String, Object> keyValue = new HashMap<>();
            keyValue.put("tripid", tripId);
            new ApiClient(TripDetailsActivity.this, true).postJsonRequest(1, keyValue,
                    ApiConstants.TRIP_DETAILS_URL, new ApiClient.ObjectCallback() {
                        @Override
                        public void onError2(String cancelMsg, String flag) {
                            ToastUtil.showToast(TripDetailsActivity.this, cancelMsg);
                        }

                        @Override
                        public void onSuccess(BaseResponse response, String flag) {
                            // A successful reply with stops first refreshes the screen through
                            // showTrips. A closed trip (flag 1 on the first stop) then only shows
                            // a message, and any other value opens PaymentActivity with the full
                            // stop list under "Key". A reply with isIssuccess false, or with no
                            // stops, ends with nothing shown.
                            if (response != null && response.isIssuccess()) {

                                ArrayList<TripInfo> tripInfos = (ArrayList<TripInfo>) ((TripDetailsResponse) response).getData();
                                if (tripInfos != null && tripInfos.size() > 0) {
                                    showTrips(TripDetailsActivity.this, tripInfos);

                                    if (tripInfos.get(0).getTripclosedflag() == 1) {
                                        ToastUtil.showToast(TripDetailsActivity.this, getResources().getString(R.string.trip_closed));

                                    } else if (!tripInfos.isEmpty()) {
                                        Intent intnt = new Intent(TripDetailsActivity.this, PaymentActivity.class);
                                        intnt.putExtra("Key", tripInfos);
                                        startActivity(intnt);
                                    }
                                }
                            }
                        }
                    }, TripDetailsResponse.class);
        }
    };
    /**
     * Opens the live vehicle map only when the first stop's status is Running or Scheduled,
     * ignoring case. Other statuses get an alert, and the tap is ignored while there are no stops.
     * Position is passed as strings, with 10000 under Duration and the whole stop list as
     * tripData.
     */
    public View.OnClickListener viewMapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (trips != null && trips.size() > 0) {
                if (trips.get(0).getTripStatus().equalsIgnoreCase("Running") || trips.get(0).getTripStatus().equalsIgnoreCase("Scheduled")) {
                    Intent intent = new Intent(TripDetailsActivity.this, LiveLocationVehicleActivity.class);
                    intent.putExtra("Lat", "" + trips.get(0).getLat());
                    intent.putExtra("Longi", "" + trips.get(0).getLongi());
                    intent.putExtra("VehicleNo", "" + trips.get(0).getVehicleno());
                    intent.putExtra("VehicleId", trips.get(0).getVehicleId());
                    intent.putExtra("Duration", 10000);
                    intent.putExtra("tripData", trips);

                    startActivity(intent);
                } else {
                    AppUtils.showAlert(TripDetailsActivity.this, TripDetailsActivity.this.getString(R.string.currently_trip_is_not_running_or_scheduled));
                }
            }
        }
    };
    /**
     * The share icon is made visible only when the first stop's status is Running, which needs at
     * least one stop, so showShareDialog can read trips.get(0).
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showShareDialog(TripDetailsActivity.this);
        }
    };
    /**
     * Stop whose alarm button was tapped last; onActivityResult reads it to reopen the dialog.
     */
    public TripInfo pendingTrip;
    /**
     * Whether that stop already had a reminder; it switches the dialog between update with a
     * remove option and plain create.
     */
    public boolean alarmExists = false;
    /**
     * Lead time in minutes as text, "1" to "30", set by tapping a bubble. While it is empty the
     * create button only shows a prompt.
     */
    public String selectedTime = "";

    /**
     * Rebinds the screen from a stop list; used by the book-now reply.
     */
    public static void showTrips(TripDetailsActivity context, List<TripInfo> tripInfos) {
        context.bindTrips(tripInfos);
    }

    public static void openLogin(TripDetailsActivity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void showShareDialog(TripDetailsActivity context) {
        final Dialog dialog = new Dialog(context, R.style.full_screen_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_share);
        // The dialog is shown before the lookups, but its content view is already set, so
        // findViewById still finds each view.
        dialog.show();

        CustomTextview txtServiceNo = dialog.findViewById(R.id.txtServiceNo);
        TextView txtFromSname = dialog.findViewById(R.id.txtFromStationName);
        TextView txtToSname = dialog.findViewById(R.id.txtToStationName);

        CustomTextview txtBusNo = dialog.findViewById(R.id.busNumberTxt);
        CustomTextview txtStation = dialog.findViewById(R.id.stationNameTxt);
        CustomTextview txtStatus = dialog.findViewById(R.id.busStatusTxt);
        CustomTextview txtDate = dialog.findViewById(R.id.shareDateTxt);

        TextView txtbtnSMS = dialog.findViewById(R.id.btnSMS);
        TextView txtbtnWhatsapp = dialog.findViewById(R.id.btnWhatsapp);

        LinearLayout llWhatsappbtn = dialog.findViewById(R.id.llWhatsapp);
        LinearLayout llbtnSMS = dialog.findViewById(R.id.llbtnSMS);

        String serviceNo = AppUtils.defaultIfNA(context.trips.get(0).getRouteno());
        String fromStationName = AppUtils.defaultIfNA(context.trips.get(0).getFromLocation());
        String toStationName = AppUtils.defaultIfNA(context.trips.get(0).getToLocation());
        String busNumber = AppUtils.defaultIfNA(context.trips.get(0).getVehicleno());
        String upcomingTrip = AppUtils.defaultIfNA(context.trips.get(0).getLastLocationCovered());
        String busStatus = AppUtils.defaultIfNA(context.trips.get(0).getTripStatus());

        String date = "";

        // If any step below throws, the error is only printed, and any button not yet reached
        // keeps no click listener.
        try {
            txtServiceNo.setText(String.format(context.getString(R.string.travelling_in), serviceNo));
            txtFromSname.setText("" + fromStationName);
            txtToSname.setText("" + toStationName);
            txtBusNo.setText("" + busNumber);
            txtStation.setText("" + upcomingTrip);
            txtStatus.setText("" + busStatus);

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
            date = dateformat.format(cal.getTime());

            txtDate.setText("" + date);

            // The same text goes to both share channels; the station line carries the last
            // location covered, not the destination.
            String msg = "I am travelling in\n"
                    + serviceNo + "\n"
                    + "Bus Number : " + busNumber + "\n"
                    + "Station : " + upcomingTrip + "\n"
                    + "Status : " + busStatus + "\n"
                    + "Shared on : " + date;


            llbtnSMS.setOnClickListener(new SendSmsClickListener(context, msg));
            llWhatsappbtn.setOnClickListener(new WhatsappShareClickListener(context, msg));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Carries only the trip id, so the screen starts with the header hidden and waits for
     * fetchTripDetails. flag stays empty, which does not hide the favourite icon.
     */
    public static Intent newIntent(Context context, int tripId) {
        Intent intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra("tripId", tripId);
        return intent;
    }

    /**
     * Posts tripid to the trip-details URL with this activity as the callback, so the reply lands
     * in onSuccess or onError2.
     */
    public void fetchTripDetails() {
        HashMap<String, Object> keyValue = new HashMap<>();
        keyValue.put("tripid", tripId);

        new ApiClient(this, true).postJsonRequest(1, keyValue, ApiConstants.TRIP_DETAILS_URL, this,
                TripDetailsResponse.class);
    }

    /**
     * Schedules a reminder selectedTime minutes before the stop's ETA, on today's date. Going by
     * what showAlarmDialog passes, journeyDate holds the ETA, vehicle_no the stop name,
     * departure_time the station id and interchange_bus_station_id the trip id. flag true means a
     * row already exists and is updated.
     */
    public void setAlarm(boolean flag, String journeyDate, String selectedTime, String vehicle_no, String departure_time, String interchange_bus_station_id, String msg) {
        try {
            // A selectedTime that is not a number, or an ETA that is not HH:mm, throws into the
            // outer catch, which prints the trace; nothing is scheduled or stored.
            int minBeforeVal = Integer.valueOf(selectedTime);
            String mTime = "";

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date d1 = null;

            // Only the clock part is parsed, so subtracting can cross midnight. For example, ETA
            // 10:05 with 15 minutes gives 09:50, and ETA 00:10 with 15 gives 23:55.
            d1 = sdf.parse(journeyDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            cal.add(Calendar.MINUTE, -minBeforeVal);
            String newTime = sdf.format(cal.getTime());

            mTime = newTime;
            // A reminder time that is already past is refused with a message, and no row is
            // written.
            boolean isTimeBeforeCurrentTime = DateUtils.isBeforeCurrentTime(mTime);
            if (isTimeBeforeCurrentTime) {
                String past_time_msg = "" + getResources().getString(R.string.reminder_not_set_pastTime);
                Toast.makeText(TripDetailsActivity.this, past_time_msg, Toast.LENGTH_SHORT).show();
                return;
            }

            // The alarm is placed today at the computed hour and minute with seconds set to zero;
            // the date comes from the device clock.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(mTime.split(":")[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(mTime.split(":")[1]));
            calendar.set(Calendar.SECOND, Integer.valueOf("00"));

            System.out.println("Time Format : " + mTime);

            try {
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(this, AlarmReceiver.class);
                intent.putExtra("service_no", trips.get(0).getRouteno());
                intent.putExtra("origin_bus_station_name", vehicle_no);
                intent.putExtra("vehicle_no", trips.get(0).getVehicleno());
                // The request code is the station id, the same one the remove listener rebuilds. A
                // second reminder at the same station reuses this PendingIntent, and AlarmManager
                // then replaces the earlier alarm. A station id that is not numeric throws here.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.valueOf(departure_time), intent, PendingIntent.FLAG_IMMUTABLE);

                // From Android M, setExactAndAllowWhileIdle lets the reminder fire during Doze;
                // older versions use setExact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    Toast.makeText(TripDetailsActivity.this, getResources().getString(R.string.alaram_set_successfully) + " " + mTime, Toast.LENGTH_SHORT).show();
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    Toast.makeText(TripDetailsActivity.this, getResources().getString(R.string.alaram_set_successfully) + " " + mTime, Toast.LENGTH_SHORT).show();
                }

                // flag comes from dbHelper.alarmExists for this stop, so an existing row is
                // updated rather than duplicated. Minutes are stored with a " min" suffix, for
                // example "15 min".
                if (flag) {
                    dbHelper.updateAlarm(vehicle_no, departure_time, interchange_bus_station_id, msg, selectedTime + " min");

                } else {
                    dbHelper.insertAlarm(vehicle_no, departure_time, interchange_bus_station_id, msg, selectedTime + " min");
                }

                // The database is queried again so every row's alarm icon and minutes match what
                // was just saved. selectedTime is cleared after this success path, and again
                // when the next dialog opens.
                refreshAlarmStates();
                this.selectedTime = "";

            } catch (Exception e) {
                System.out.println("ERROR ==> " + e.getMessage());
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(TripDetailsActivity.this, "" + getResources().getString(R.string.alarm_not_set), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Re-reads each stop's reminder flag and stored minutes and writes them into the TripInfo
     * objects in trips. Those are the same objects the adapter's list holds, because bindTrips
     * copied references, so notifyDataSetChanged redraws the changed rows. A null trips or
     * tripAdapter throws and is caught, and the list stays as it was.
     */
    public final void refreshAlarmStates() {
        try {
            if (trips.size() > 0) {
                for (int i = 0; i < trips.size(); i++) {

                    boolean alrmFlag = dbHelper.isAlarmRecorded(trips.get(i).getStopname(), trips.get(i).getStationid(), String.valueOf(trips.get(i).getTripId()));
                    String min = dbHelper.getMinBefore(trips.get(i).getStopname(), trips.get(i).getStationid(), String.valueOf(trips.get(i).getTripId()));

                    trips.get(i).setAlarmSet(alrmFlag);
                    trips.get(i).setMinBefore(min);
                }
                tripAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            System.out.println("ERROR==> " + e.getMessage());
        }
    }

    /**
     * Applies a stop list to the screen: the header comes from the first stop, the share icon
     * shows only for status Running, and book now hides when the closed flag is 1. A new adapter
     * is then built over tripInfos after each stop's reminder state is read. An empty list leaves
     * trips, the header and any earlier rows untouched; it only shows the no-data text and hides
     * the favourite icon.
     */
    public final void bindTrips(List<TripInfo> tripInfos) {
        if (tripInfos.size() > 0) {
            routeNoLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);

            // trips keeps its own list object. addAll copies references, so a change made to a
            // TripInfo through trips is also seen through tripInfos.
            if (trips != null) {
                trips.clear();
                trips.addAll(tripInfos);
            } else {
                trips = new ArrayList<>(tripInfos);
            }

            String serviceName = "";
            serviceNoText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getRouteno()));
            depotNameText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getDepotname()));
            statusText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getTripStatus()));
            fromStationText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getFromLocation()));
            toStationText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getToLocation()));

            busTypeText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getBustype()));
            journeyDateText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getScheduleOriginDate()));
            scheduledStartText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getScheluledarrivaltime()));
            scheduledEndText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getSchTripendtime()));
            busNumberText.setText(serviceName + tripInfos.get(0).getVehicleno());
            driverNameText.setText(serviceName + tripInfos.get(0).getDriverName());
            helpLineText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getHelpLineno()));
            refreshedAtText.setText(serviceName + AppUtils.defaultIfNA(tripInfos.get(0).getDataRefreshedAt()));

            if (tripInfos.get(0).getTripStatus().equalsIgnoreCase("Running")) {
                shareImage.setVisibility(View.VISIBLE);
            } else {
                shareImage.setVisibility(View.GONE);
            }

            tripInfoLayout.setVisibility(View.VISIBLE);

            if (tripInfos.get(0).getTripclosedflag() == 1) {
                bookNowButton.setVisibility(View.GONE);
            } else {
                bookNowButton.setVisibility(View.VISIBLE);
            }

            // Reminder state is read for each stop before the adapter is built, so rows draw their
            // alarm icon and minutes on the first bind.
            for (int i = 0; i < tripInfos.size(); i++) {
                boolean alrmFlag = dbHelper.isAlarmRecorded(tripInfos.get(i).getStopname(), tripInfos.get(i).getStationid(), String.valueOf(tripInfos.get(i).getTripId()));
                String min = dbHelper.getMinBefore(tripInfos.get(i).getStopname(), tripInfos.get(i).getStationid(), String.valueOf(tripInfos.get(i).getTripId()));
                System.out.println("MM_flag :" + alrmFlag);
                System.out.println("MM_MinBefore :" + min);
                tripInfos.get(i).setAlarmSet(alrmFlag);
                tripInfos.get(i).setMinBefore(min);
            }

            // A new adapter is made on every bind rather than refreshing the old one. Nested
            // scrolling is off because the list sits inside the NestedScrollView, and the page is
            // then scrolled back to the top.
            tripAdapter = new TripDetailsAdapter(tripInfos, TripDetailsActivity.this, tripActionListener);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TripDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tripAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(false);

            scrollView.smoothScrollTo(0, 0);
        } else {
            noDataText.setVisibility(View.VISIBLE);
            favouriteImage.setVisibility(View.GONE);
        }
    }

    /**
     * Set by onCreate or bindTrips; null until stops are shown.
     */
    public TripDetailsAdapter tripAdapter;

    /**
     * Opens the lead-time picker for one stop with choices "1" to "30" minutes. Create or update
     * needs a chosen time and passes the stop's keys and ETA to setAlarm, while remove hands the
     * same keys to alarmRemoveListener. Callers set alarmExists first, because it decides which
     * buttons show.
     */
    public final void showAlarmDialog(String stopName, String originBusStationId, String departureTime, String journeyDate) {
        List<String> timesList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            timesList.add(String.valueOf(i + 1));
        }

        // Window setup runs once; later calls reuse the same dialog object.
        if (alarmDialog == null) {
            alarmDialog = new Dialog(this, R.style.full_screen_dialog);
            alarmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alarmDialog.setCancelable(false);
            alarmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A fresh dialog starts with no minute bubble highlighted and no lead time chosen.
        selectedPosition = -1;
        selectedTime = "";
        // Setting the content view again yields new child views, so listeners bound for an earlier
        // stop are not kept.
        alarmDialog.setContentView(R.layout.dialog_alarm);
        alarmDialog.setCanceledOnTouchOutside(true);

        // The dialog is shown before its views are looked up; a failure to show is printed and
        // setup still continues.
        if (alarmDialog != null && !alarmDialog.isShowing()) {
            try {
                alarmDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        HListView hListView = alarmDialog.findViewById(R.id.hListView1);
        Button cancelBtn = alarmDialog.findViewById(R.id.cancelAlarmBtn);
        Button createRemindBtn = alarmDialog.findViewById(R.id.createRemindBtn);
        TextView txtStation = alarmDialog.findViewById(R.id.tv_station_name);
        TextView txtTitle = alarmDialog.findViewById(R.id.stationNameTxt);
        RelativeLayout removeAlarmLayout = alarmDialog.findViewById(R.id.removeAlarmLayout);
        Button removeAlarmBtn = alarmDialog.findViewById(R.id.removeAlarmBtn);

        String txt;
        if (alarmExists) {
            removeAlarmLayout.setVisibility(View.VISIBLE);
            txt = "" + getResources().getString(R.string.update);
            createRemindBtn.setText(txt);
        } else {
            removeAlarmLayout.setVisibility(View.GONE);
            txt = "" + getResources().getString(R.string.create_small);
            createRemindBtn.setText(txt);
        }

        txt = "" + getResources().getString(R.string.minutes_before_getting_down);
        txtTitle.setText(txt);

        txtStation.setText(stopName);

        // A new adapter is made each time, so highlighting starts again from selectedPosition -1.
        alarmAdapter = new AlarmTimeAdapter(this, timesList);
        hListView.setAdapter(alarmAdapter);
        // The orange highlight is drawn from selectedPosition, not from the list's checked items,
        // so only one bubble is marked at a time.
        hListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alarmDialog.isShowing()) {
                    try {
                        alarmDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Without a chosen time, only a prompt is shown and the dialog stays open.
        createRemindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!TextUtils.isEmpty(selectedTime)) {
                        alarmDialog.dismiss();
                        // Whether a row already exists for this stop name, station id and trip id
                        // decides update versus insert in setAlarm.
                        boolean flag = dbHelper.alarmExists(stopName, originBusStationId, departureTime);
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm");
                        String time = dateformat.format(cal.getTime());
                        // The clock time read above is overwritten by the ETA, so msg becomes
                        // today's date as dd-MM-yyyy, a space, then the ETA, for example ending in
                        // " 10:05".
                        time = journeyDate;

                        SimpleDateFormat dateformat2 = new SimpleDateFormat("dd-MM-yyyy");
                        String date = dateformat2.format(cal.getTime());
                        System.out.println("current date time : " + date);
                        String msg = date + " " + time;


                        try {

                            // An ETA without a colon makes this split throw. setAlarm is then
                            // skipped and the error is only printed, after the dialog has already
                            // closed.
                            System.out.println("hour : " + journeyDate.split(":")[0] + " min : " + journeyDate.split(":")[1]);
                            setAlarm(flag, journeyDate, selectedTime, stopName, originBusStationId, departureTime, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(TripDetailsActivity.this, "" + getResources().getString(R.string.select_your_time), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Visible only when alarmExists is true; the dialog closes before the alarm and its row
        // are removed.
        removeAlarmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    alarmDialog.dismiss();

                    alarmRemoveListener.remove(stopName, originBusStationId, departureTime, journeyDate);

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ERROR : " + e.getMessage());
                }
            }
        });
    }

    /**
     * A failed trip-details request shows its message, and the screen keeps what it already shows.
     */
    @Override
    public void onError2(String msg, String tag) {
        ToastUtil.showToast(TripDetailsActivity.this, msg);
    }

    @Override
    public void onSuccess(BaseResponse response, String tag) {
        // A reply with isIssuccess false is ignored without any message.
        if (response != null && response.isIssuccess()) {

            bindTrips(((TripDetailsResponse) response).getData());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 121 with RESULT_OK reopens the alarm dialog, for the stop saved in
        // pendingTrip; if no stop is saved, a message asks the user to try again.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            if (pendingTrip != null) {
                showAlarmDialog(pendingTrip.getStopname(), pendingTrip.getStationid(), String.valueOf(pendingTrip.getTripId()), pendingTrip.getETA());
            } else {
                Toast.makeText(TripDetailsActivity.this, "Please try to set the alarm again", Toast.LENGTH_LONG).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds views and listeners, reads the extras, shows any stop list passed in "details" at
     * once, then asks for emergency messages and fresh trip details.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);

        serviceNoText = findViewById(R.id.serviceNoTxt);
        depotNameText = findViewById(R.id.depoNameTxt);
        statusText = findViewById(R.id.statusTxt);
        fromStationText = findViewById(R.id.fromStationNameTxt);
        toStationText = findViewById(R.id.toStationNameTxt);

        busTypeText = findViewById(R.id.busTypeTxt);
        journeyDateText = findViewById(R.id.journeyDateTxt);
        scheduledStartText = findViewById(R.id.scheduledStartTxt);
        scheduledEndText = findViewById(R.id.scheduledEndTxt);
        busNumberText = findViewById(R.id.busNumberTxt);
        driverNameText = findViewById(R.id.driverNameTxt);
        helpLineText = findViewById(R.id.helpLineTxt);
        refreshedAtText = findViewById(R.id.refreshedAtTxt);

        punctualityLayout = findViewById(R.id.ll_lastPunctuality);
        routeNoLayout = findViewById(R.id.ll_route_no);
        viewMapLayout = findViewById(R.id.ll_viewOnMap);
        backImage = findViewById(R.id.img_back);
        shareImage = findViewById(R.id.img_share);
        recyclerView = findViewById(R.id.recycler_view);
        tripInfoLayout = findViewById(R.id.lnTripInfo);
        scrollView = findViewById(R.id.scrollView);
        callImage = findViewById(R.id.imgCall);
        refreshImage = findViewById(R.id.imgRefresh);
        favouriteImage = findViewById(R.id.img_favourite);
        noDataText = findViewById(R.id.tv_no_data_found);
        bookNowButton = findViewById(R.id.btn_book_now);

        backImage.setOnClickListener(backClickListener);
        punctualityLayout.setOnClickListener(punctualityClickListener);
        viewMapLayout.setOnClickListener(viewMapClickListener);
        bookNowButton.setOnClickListener(bookNowClickListener);
        shareImage.setOnClickListener(shareClickListener);
        favouriteImage.setOnClickListener(favouriteClickListener);
        // Header and book now stay hidden until data is bound. The prefill block below never shows
        // book now, so it appears only after bindTrips checks the closed flag.
        tripInfoLayout.setVisibility(View.GONE);
        bookNowButton.setVisibility(View.GONE);

        scrollView = findViewById(R.id.scrollView);
        // The scroll view takes focus itself, ahead of its children.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        announcementLayout = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        announcementText = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        announcementText.setSelected(true);

        dbHelper = new AlarmHistoryDbHelper(this);

        if (getIntent().hasExtra("tripId")) {
            tripId = getIntent().getIntExtra("tripId", 0);
        }

        // A list passed here is shown immediately, before the request at the end of onCreate
        // returns.
        if (getIntent().hasExtra("details")) {
            trips = (ArrayList<TripInfo>) getIntent().getSerializableExtra("details");
        }

        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getStringExtra("flag");
        }

        if (getIntent().hasExtra("flagViewMap")) {
            String flagViewMap = getIntent().getStringExtra("flagViewMap");
        }

        // Only "0", compared ignoring case, hides the favourite icon; an absent extra leaves it
        // visible.
        if (flag.equalsIgnoreCase("0")) {
            favouriteImage.setVisibility(View.GONE);
        }

        // Mirrors bindTrips for the prefilled list, except that the journey date comes from
        // getSchOriginDate and the adapter wraps trips itself.
        if (trips != null && trips.size() > 0) {
            String serviceName = "";
            serviceNoText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getRouteno()));
            depotNameText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getDepotname()));
            statusText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getTripStatus()));
            fromStationText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getFromLocation()));
            toStationText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getToLocation()));

            busTypeText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getBustype()));
            journeyDateText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getSchOriginDate()));
            scheduledStartText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getScheluledarrivaltime()));
            scheduledEndText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getSchTripendtime()));
            busNumberText.setText(serviceName + trips.get(0).getVehicleno());
            driverNameText.setText(serviceName + trips.get(0).getDriverName());
            helpLineText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getHelpLineno()));
            refreshedAtText.setText(serviceName + AppUtils.defaultIfNA(trips.get(0).getDataRefreshedAt()));

            if (trips.get(0).getTripStatus().equalsIgnoreCase("Running")) {
                shareImage.setVisibility(View.VISIBLE);
            } else {
                shareImage.setVisibility(View.GONE);
            }
            tripInfoLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < trips.size(); i++) {
                boolean alrmFlag = dbHelper.isAlarmRecorded(trips.get(i).getStopname(), trips.get(i).getStationid(), String.valueOf(trips.get(i).getTripId()));
                String min = dbHelper.getMinBefore(trips.get(i).getStopname(), trips.get(i).getStationid(), String.valueOf(trips.get(i).getTripId()));

                trips.get(i).setAlarmSet(alrmFlag);
                trips.get(i).setMinBefore(min);
            }

            tripAdapter = new TripDetailsAdapter(trips, TripDetailsActivity.this, tripActionListener);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TripDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(tripAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(false);
            scrollView.smoothScrollTo(0, 0);

        }
        // Call and refresh taps are handled by separate listener classes that are given this
        // activity.
        callImage.setOnClickListener(new CallHelplineListener(this));
        refreshImage.setOnClickListener(new TripDateClickListener(this));

        //Getting Emergency MSG details
        EmergencyMessages.findEmergencyMessage("4", this);
        // Always requested, so a successful reply with stops replaces any prefilled list.
        this.fetchTripDetails();
    }

    /**
     * The banner shows only when the reported type id is "1"; any other id hides it. A null or
     * empty English text leaves the banner visible but blank.
     */
    @Override
    public void onEmergencyMessageFound(String msgTypeId, EmergencyMessageInfo emergencyMessageInfo) {
        if (TextUtils.equals(msgTypeId, "1")) {
            announcementLayout.setVisibility(View.VISIBLE);
            String enFormatMsg = AppUtils.isEmptyOrNull(emergencyMessageInfo.getMessageInEnglish())? "": emergencyMessageInfo.getMessageInEnglish();
            announcementText.setText(enFormatMsg);
        } else {
            announcementLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the minute bubbles for the alarm dialog's horizontal list. As an inner class, it
     * reads and writes the activity's selectedPosition, selectedTime, alarmAdapter and alarmDialog
     * directly.
     */
    public class AlarmTimeAdapter extends BaseAdapter {
        public List<String> times;
        public Context context;

        public AlarmTimeAdapter(Context context, List<String> times) {
            super();
            this.times = times;
            this.context = context;
        }

        @Override
        public int getCount() {
            return times.size();
        }

        @Override
        public Object getItem(int position) {
            return times.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final TimeViewHolder holder;

            // Rows are recycled with a TimeViewHolder kept in the view tag, so only new rows
            // inflate the layout.
            if (convertView == null) {
                holder = new TimeViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.test_item_1, null);
                holder.label = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(holder);

            } else {
                holder = (TimeViewHolder) convertView.getTag();
            }

            holder.label.setText(times.get(position));

            System.out.println("M_pos=" );
            // The background is set on every bind, so a recycled row does not keep an earlier
            // orange highlight.
            if (selectedPosition == position) {
                holder.label.setBackgroundResource(R.drawable.circular_button_orange);
            } else {
                holder.label.setBackgroundResource(R.drawable.round_alarm);
            }

            // A fresh listener on each bind makes position and holder refer to the row now shown.
            holder.label.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Redrawing moves the orange highlight to this bubble, and the label text, for
                    // example "15", becomes the selectedTime that setAlarm later subtracts. The
                    // create button text turns black once a time is picked.
                    selectedPosition = position;
                    alarmAdapter.notifyDataSetChanged();
                    selectedTime = holder.label.getText().toString();

                    if (alarmDialog != null) {
                        TextView txtCreate = (TextView) alarmDialog.findViewById(R.id.createRemindBtn);
                        txtCreate.setTextColor(ContextCompat.getColor(v.getContext(), android.R.color.black));
                    }
                }
            });


            return convertView;
        }

        /**
         * Caches the single label view of one bubble.
         */
        public class TimeViewHolder {
            public TextView label;
        }
    }

    /**
     * Receives the keys of a reminder to drop; the values passed do not follow the parameter
     * names, as the dialog's remove button shows.
     */
    public interface AlarmRemoveListener {
        void remove(String service_no, String missedbus_station_id, String departure_time, String msg);
    }
}
