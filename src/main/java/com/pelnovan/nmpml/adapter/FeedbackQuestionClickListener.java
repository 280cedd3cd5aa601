package com.pelnovan.nmpml.adapter;

import android.content.Intent;
import android.view.View;

import com.pelnovan.nmpml.activity.FeedBackDetailsActivity;
import com.pelnovan.nmpml.activity.FeedbackActivity;
import com.pelnovan.nmpml.api.bean.FeedBackQueInfo;

/**
 * Opens FeedBackDetailsActivity for the tapped question, passing its text and id.
 */
public class FeedbackQuestionClickListener implements View.OnClickListener {
    public final FeedbackQuestionAdapter adapter;
    public final int position;

    public FeedbackQuestionClickListener(FeedbackQuestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FeedBackQueInfo info = adapter.questions.get(position);
        // adapter.listener must be the FeedbackActivity, which launches the details screen.
        FeedbackActivity handler = (FeedbackActivity) adapter.listener;
        Intent intent = new Intent(handler, FeedBackDetailsActivity.class);
        intent.putExtra("feedbackque", info.getQuestion());
        // The key "feedbacid" is spelled as is, and the receiving activity must read the same key.
        intent.putExtra("feedbacid", info.getFeedbackQuestionId());
        // The result comes back to the activity in onActivityResult with request code 1.
        handler.startActivityForResult(intent, 1);
    }
}
