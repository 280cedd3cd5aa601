/*
 * Opens the journey planner from the service number search and finishes the search screen, so
 * going back does not return to it.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.view.View;

public class OpenPlanJourneyListener implements View.OnClickListener {

    public final SearchByServiceNumber activity;

    public OpenPlanJourneyListener(SearchByServiceNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent planJourney = new Intent(activity, PlanJourney.class);
        activity.startActivity(planJourney);
        activity.finish();
    }
}
