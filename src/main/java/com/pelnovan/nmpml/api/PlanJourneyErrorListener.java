/*
 * Error handler for route searches. It logs the error, cancels the progress dialog, and switches
 * the PlanJourney screen from its route list to its empty-text layout. The callback must be a
 * PlanJourney.RouteSearchCallback, because its planJourney field is the way to reach those views.
 */
package com.pelnovan.nmpml.api;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnovan.nmpml.activity.PlanJourney;

public class PlanJourneyErrorListener implements Response.ErrorListener {

    public final ProgressApiBase owner;
    public final ProgressApiBase.RouteCallback callback;

    public PlanJourneyErrorListener(ProgressApiBase owner, ProgressApiBase.RouteCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "error => " + error.toString());

        // There is no null check because ProgressApiBase always creates the dialog in its
        // constructor.
        owner.progressDialog.cancel();


        PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
        routeCallback.planJourney.routeListView.setVisibility(View.GONE);
        routeCallback.planJourney.emptyTextLayout.setVisibility(View.VISIBLE);
    }

}
