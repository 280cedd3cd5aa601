/*
 * Lists the signed-in user's ticket history. onCreate wires the views and calls loadTickets, which
 * checks the network and the stored USER_ID before sending a TicketHistoryTask. Failures and
 * missing preconditions show the no-data text instead of the list. showTickets builds the adapter
 * with a TicketNavigator, so a tapped active ticket opens ShowTicketActivity.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.BaseActivity;
import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.api.TicketHistoryTask;
import com.pelnovan.nmpml.api.bean.TicketHistoryModal;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewTicketActivity extends BaseActivity {

    public RecyclerView ticketList;
    public ImageView backButton;
    public ImageView infoButton;
    public TextView titleView;
    public ProgressBar progressBar;
    public TextView noDataView;

    /**
     * Closes the screen directly instead of calling the base class's back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_ticket);

        ticketList = findViewById(R.id.rv_ViewTicketActivity_TicketHistory);

        noDataView = findViewById(R.id.tv_ViewTicketActivity_NoDataFound);
        noDataView.setVisibility(View.GONE);

        progressBar = findViewById(R.id.pb_ViewTicketActivity_Progress);
        progressBar.setVisibility(View.GONE);

        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_title);
        infoButton = findViewById(R.id.img_right_icon);
        //set title
        titleView.setText(R.string.view_ticket);

        //close this screen when user clicks back
        backButton.setOnClickListener(backClickListener);
        infoButton.setOnClickListener(infoClickListener);
        // Runs last, so every view the load may touch, including progressBar and noDataView, has
        // already been found.
        loadTickets();
    }


    public View.OnClickListener infoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showAlert();
        }
    };


    /**
     * Builds the same kind of dimmed, centred info dialog as the ticket screen, with the
     * view_ticket_page text; the OK button only dismisses it.
     */
    private void showAlert() {
        final Dialog dialog = new Dialog(this);
        //setting custom layout to dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info_window);

        final Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.dimAmount = 0.7f;
        // Plain assignment replaces the window's existing flags with dim-behind alone, so the 0.7
        // dimAmount applies.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(windowLayoutParams);

        TextView txtInfo = dialog.findViewById(R.id.txtInfo);
        txtInfo.setText(getResources().getString(R.string.view_ticket_page));

        Button btnOk = dialog.findViewById(R.id.dialog_btnOk);
        btnOk.setOnClickListener(new ViewTicketInfoDismissListener(this,dialog));

        dialog.show();
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * The ticket history request's callback; TicketHistoryTask reaches this screen through it.
     */
    public abstract static class TicketHistoryListener implements TicketHistoryTask.TicketHistoryCallback {
        /**
         * The class is abstract so that loadTickets can supply the handler as an anonymous
         * subclass; this field gives that callback code a reference to the screen.
         */
        public final ViewTicketActivity viewTicketActivity;

        public TicketHistoryListener(ViewTicketActivity viewTicketActivity) {
            this.viewTicketActivity = viewTicketActivity;
        }
    }

    /**
     * Builds the login body from the stored mobile number and the stored USER_ID value under
     * Password, with request type "7". It sends the body with ViewTicketConnectivityCallback as
     * the listener; JSON errors are ignored.
     */
    public static void authenticateUser(ViewTicketActivity activity) {
        EncryptedSharedPreferences prefsHelper = PrefsHelper.getInstance(activity);
        String pw = prefsHelper.getString("USER_ID", "");
        HashMap<String, String> userAuthCredential = new HashMap<>();
        userAuthCredential.put("Username", PrefsHelper.getInstance(activity).getString("USER_MOBILE_NO", ""));
        userAuthCredential.put("Password", pw);
        userAuthCredential.put("RequestType", "7");
        String jsonString = new Gson().toJson(userAuthCredential);
        try {
            new JsonApiRequest(activity, ApiConstants.LOGIN_API, new org.json.JSONObject(jsonString), true, null, new ViewTicketConnectivityCallback(activity));
        } catch (Exception e) {
        }
    }

    /**
     * A static entry point, so code that holds only the activity reference can rerun loadTickets.
     */
    public static void reloadTickets(ViewTicketActivity activity) {
        activity.loadTickets();
    }


    /**
     * The network is checked before the user ID, so an offline user sees the connectivity error
     * even when not logged in. Each failure hides the list and shows noDataView. Only the offline
     * and logged-out cases change its text; errors keep the text from the layout.
     */
    public final void loadTickets() {
        EncryptedSharedPreferences prefsHelper = PrefsHelper.getInstance(this);
        String userId = prefsHelper.getString("USER_ID", "");

        if (ScreenHelpers.isNetworkAvailable(this)) {
            if (!TextUtils.isEmpty(userId)) {
                try {
                    org.json.JSONObject innerObj = new org.json.JSONObject();
                    innerObj.put("UserId", userId);
                    // UserHash is AppUtils.base64Sha256 applied to the user ID followed by a fixed
                    // suffix, and it is sent alongside the plain ID.
                    innerObj.put("UserHash", AppUtils.base64Sha256(userId + "<API_HASH_SALT>"));

                    // The anonymous listener's onError falls back to the no-data view; the
                    // progress bar is handed to the task.
                    TicketHistoryTask task = new TicketHistoryTask(this, ApiConstants.TICKET_HISTORY_API, innerObj, progressBar, new TicketHistoryListener(this) {

                        @Override
                        public void onError(String actionPerformed, String error) {
                            System.out.println("Error = " + error);
                            noDataView.setVisibility(View.VISIBLE);
                            ticketList.setVisibility(View.GONE);
                        }
                    });
                    task.execute();

                } catch (Exception e) {
                    // A JSONException from put, or any failure creating or starting the task, ends
                    // in the same no-data state.
                    e.printStackTrace();
                    noDataView.setVisibility(View.VISIBLE);
                    ticketList.setVisibility(View.GONE);
                }
            } else {
                noDataView.setVisibility(View.VISIBLE);
                ticketList.setVisibility(View.GONE);
                noDataView.setText("Please login first to see ticket");
            }
        } else {
            noDataView.setVisibility(View.VISIBLE);
            ticketList.setVisibility(View.GONE);
            noDataView.setText(getResources().getString(R.string.internet_connectivity_error));
        }
    }

    /**
     * Creates a new adapter and layout manager on every call, replacing whatever the list showed.
     * The TicketNavigator passed here is what TicketItemClickListener casts back to reach this
     * activity.
     */
    public static void showTickets(ViewTicketActivity activity, ArrayList<TicketHistoryModal.TicketHistoryData> tickets) {
        RecyclerView.Adapter adapter = new TicketHistoryAdapter(tickets, activity, new TicketNavigator(activity));
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        activity.ticketList.setLayoutManager(manager);
        activity.ticketList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the screen the same way back does.
        if (id == android.R.id.home) {
            //finish current activity and show previous activity
            onBackPressed();
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
