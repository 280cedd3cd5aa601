/*
 * Fetches the user's ticket history with an OkHttp POST and fills ViewTicketActivity with the
 * result. The constructor stores the inputs and shows the progress bar. execute sends the JSON
 * params with the stored "Auth" token as a Bearer header and handles the reply on OkHttp's
 * callback thread. It then moves to the UI thread to hide the bar and show the tickets or the
 * no-data view, or to start reauthentication. Transport failures and a missing network call the
 * listener's onError with empty strings.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.view_ticket.ViewTicketActivity;
import com.pelnovan.nmpml.api.bean.TicketHistoryModal;
import com.pelnovan.nmpml.utils.PrefsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TicketHistoryTask extends RetryPolicyHelper {

    public org.json.JSONObject params;
    public Activity activity;
    public ProgressBar progressBar;
    public TicketHistoryCallback listener;
    public String url;
    /**
     * Written on OkHttp's callback thread and read in the Runnable posted to the UI thread; it
     * holds the raw body of the latest reply.
     */
    public String response;

    public TicketHistoryTask(Activity activity, String url, org.json.JSONObject jsonObject, ProgressBar progressbar,
                             TicketHistoryCallback buyDigitalPasCallback ) {
        this.activity = activity;
        this.url = url;
        this.params = jsonObject;
        this.progressBar = progressbar;
        this.listener = buyDigitalPasCallback;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * listener must be a ViewTicketActivity.TicketHistoryListener, because the reply and failure
     * paths cast it to reach the activity.
     */
    public void execute() {
        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {
            try {
                System.out.println("mRequestParams : " + params.toString());
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        params.toString());
                okhttp3.Request.Builder request = new okhttp3.Request.Builder();
                request.url(url);
                request.method("POST", body);
                // With no saved token the fallback is used, so the header reads "Bearer
                // ifTokenIsEmpty" and is never absent.
                String token = PrefsHelper.getInstance(activity).getString("Auth", "ifTokenIsEmpty");
                String userCredentials = "Bearer " + token;
                request.addHeader("Authorization", userCredentials);
                okhttp3.Request request1 = request.build();
                okhttp3.OkHttpClient.Builder client = new okhttp3.OkHttpClient.Builder();
                // A new client is built for each call, with connect, write and read timeouts of
                // five minutes each.
                client.connectTimeout(5,  TimeUnit.MINUTES);
                client.writeTimeout(5,  TimeUnit.MINUTES);
                client.readTimeout(5,  TimeUnit.MINUTES);
                okhttp3.Call call = client.build().newCall(request1);
                // enqueue returns at once; the callbacks below run on an OkHttp worker thread, not
                // the UI thread.
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        // The body is read here on the worker thread because reading it is network
                        // I/O, which Android does not allow on the UI thread; an OkHttp body can
                        // be read only once.
                        TicketHistoryTask.this.response = response.body().string();
                        Log.d("", "onResponse: Success");
                        System.out.println("strResponse : " + TicketHistoryTask.this.response);
                        // onResponse runs for any HTTP status, so an error page reaches this
                        // parser too; text that is not JSON or lacks issuccess throws, and the
                        // catch shows the no-data view.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                String strResponse = TicketHistoryTask.this.response;
                                ViewTicketActivity.TicketHistoryListener ticketListener = (ViewTicketActivity.TicketHistoryListener) listener;
                                System.out.println(url + " : " + url);
                                try {
                                    org.json.JSONObject json = new org.json.JSONObject(strResponse);
                                    if (json.getBoolean("issuccess")) {
                                        ArrayList<TicketHistoryModal.TicketHistoryData> data = new Gson()
                                                .fromJson(String.valueOf(strResponse), TicketHistoryModal.class).getData();
                                        // A null or empty list is handled like a failed reply: the
                                        // no-data view replaces the ticket list.
                                        if (data != null && data.size() > 0) {
                                            ViewTicketActivity.showTickets(ticketListener.viewTicketActivity, data);
                                        } else {
                                            ticketListener.viewTicketActivity.noDataView.setVisibility(View.VISIBLE);
                                            ticketListener.viewTicketActivity.ticketList.setVisibility(View.GONE);
                                        }
                                    } else if (json.has("customizedstatuscode")) {
                                        // Reached only when issuccess is false. Codes 902, 903 and
                                        // 905 go to authenticateUser; any other code shows the
                                        // no-data view.
                                        int statusCode = json.getInt("customizedstatuscode");
                                        if (statusCode == 902 || statusCode == 903 || statusCode == 905) {
                                            ViewTicketActivity.authenticateUser(ticketListener.viewTicketActivity);
                                        } else {
                                            ticketListener.viewTicketActivity.noDataView.setVisibility(View.VISIBLE);
                                            ticketListener.viewTicketActivity.ticketList.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ticketListener.viewTicketActivity.noDataView.setVisibility(View.VISIBLE);
                                        ticketListener.viewTicketActivity.ticketList.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    System.out.println("Error==> " + e);
                                    ticketListener.viewTicketActivity.noDataView.setVisibility(View.VISIBLE);
                                    ticketListener.viewTicketActivity.ticketList.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, IOException t) {
                        // Runs when no response arrives, such as on a timeout or a connection
                        // error; only the bar is reset, and onError gets empty strings, so the
                        // screen receives no detail.
                        t.printStackTrace();
                        Log.d("", "onResponse: Faill");
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                ((ViewTicketActivity.TicketHistoryListener) listener).onError("", "");
                            }
                        });
                    }
                });

            } catch (Exception e) {
                // A failure while building the request only hides the bar; the listener is not
                // called.
                e.printStackTrace();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
                ((ViewTicketActivity.TicketHistoryListener) listener).onError("","");
            Toast.makeText(activity,"No internet connectivity detected.", Toast.LENGTH_SHORT).show();
        }
    }

    public interface TicketHistoryCallback {
        void onError(String actionPerformed, String error);
    }
}
