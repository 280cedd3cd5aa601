/*
 * Maps the chosen feedback rating to a type id and reloads the feedback questions for it: good is
 * "1", bad is "2", average is "3". Any other checked id changes nothing.
 */
package com.pelnovan.nmpml.activity;

import android.widget.RadioGroup;

import com.nmpml.R;

public class RatingCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final FeedbackActivity activity;

    public RatingCheckListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioGood:
                activity.feedbackTypeId = "1";
                // The id is set before loading, so the load sees the new rating.
                activity.loadFeedbackQuestions();
                break;
            case R.id.radioBad:
                activity.feedbackTypeId = "2";
                activity.loadFeedbackQuestions();
                break;
            case R.id.radioAverage:
                activity.feedbackTypeId = "3";
                activity.loadFeedbackQuestions();
                break;
            default:
                break;
        }
    }
}
