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

/**
 * Posts the ticket history query with the stored bearer token and shows the results on
 * ViewTicketActivity. listener must be a TicketHistoryListener, because every path casts it.
 */
public class TicketHistoryTask extends RetryPolicyHelper {

    public org.json.JSONObject params;
    public Activity activity;
    public ProgressBar progressBar;
    public TicketHistoryCallback listener;
    public String url;
    public String response;

    public TicketHistoryTask(Activity activity, String url, org.json.JSONObject jsonObject, ProgressBar progressbar,
                             TicketHistoryCallback buyDigitalPasCallback ) {
        this.activity = activity;
        this.url = url;
        this.params = jsonObject;
        this.progressBar = progressbar;
        this.listener = buyDigitalPasCallback;
        // The bar is shown from construction. Each path in execute hides it again.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Nothing is sent until execute is called.
     */
    public void execute() {
        if (androidx.transition.t.v0(activity)) {
            try {
                System.out.println("mRequestParams : " + params.toString());
                okhttp3.g0 body = okhttp3.g0.c(okhttp3.z.c("application/json"),
                        params.toString());
                okhttp3.d0.a request = new okhttp3.d0.a();
                request.c(url);
                request.b("POST", body);
                // With no stored token, a fixed placeholder is sent as the bearer value and the
                // server reply decides the outcome.
                String token = PrefsHelper.getInstance(activity).getString("Auth", "ifTokenIsEmpty");
                String userCredentials = "Bearer " + token;
                request.c.a("Authorization", userCredentials);
                okhttp3.d0 request1 = request.a();
                okhttp3.b0.a client = new okhttp3.b0.a();
                // All three client duration settings are five minutes.
                client.a(5,  TimeUnit.MINUTES);
                client.c(5,  TimeUnit.MINUTES);
                client.b(5,  TimeUnit.MINUTES);
                okhttp3.f call = new okhttp3.b0(client).a(request1);
                call.d(new okhttp3.g() {
                    @Override
                    public void a(okhttp3.f call, okhttp3.h0 response) throws IOException {
                        // The body is kept in the response field and read back inside the UI
                        // runnable.
                        TicketHistoryTask.this.response = response.q.l();
                        Log.d("", "onResponse: Success");
                        System.out.println("strResponse : " + TicketHistoryTask.this.response);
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
                                        // A successful reply with a null or empty list shows the
                                        // no-data view instead of the list.
                                        if (data != null && data.size() > 0) {
                                            ViewTicketActivity.showTicketHistory(ticketListener.viewTicketActivity, data);
                                        } else {
                                            ticketListener.viewTicketActivity.noDataView.setVisibility(View.VISIBLE);
                                            ticketListener.viewTicketActivity.ticketList.setVisibility(View.GONE);
                                        }
                                    } else if (json.has("customizedstatuscode")) {
                                        // Reached only when issuccess is false. Codes 902, 903 and
                                        // 905 go to onTokenExpired; any other code leaves the
                                        // views as they are.
                                        int statusCode = json.getInt("customizedstatuscode");
                                        if (statusCode == 902 || statusCode == 903 || statusCode == 905) {
                                            ViewTicketActivity.onTokenExpired(ticketListener.viewTicketActivity);
                                        }
                                    } else {
                                        // A false issuccess without a status code shows the
                                        // no-data view.
                                        ticketListener.viewTicketActivity.noDataView.setVisibility(View.VISIBLE);
                                        ticketListener.viewTicketActivity.ticketList.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    // Malformed JSON or a missing issuccess key also ends in the
                                    // no-data view.
                                    System.out.println("Error==> " + e);
                                    ticketListener.viewTicketActivity.noDataView.setVisibility(View.VISIBLE);
                                    ticketListener.viewTicketActivity.ticketList.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    // On a transport failure the bar is hidden first, then onError is called with
                    // empty strings.
                    @Override
                    public void b(okhttp3.f call, IOException t) {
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
                // Errors while building the request only hide the bar; the listener is not told.
                e.printStackTrace();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        } else {
            // When offline, the listener gets onError and the user also sees a toast.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
                ((ViewTicketActivity.TicketHistoryListener) listener).onError("","");
            Toast.makeText(activity,"No internet connectivity detected.", Toast.LENGTH_SHORT).show();
        }
    }

    public interface TicketHistoryCallback {
    }
}
