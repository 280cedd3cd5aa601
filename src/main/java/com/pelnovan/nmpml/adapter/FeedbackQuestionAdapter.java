/*
 * Shows the feedback questions as a RecyclerView list, one tappable row per question.
 * onCreateViewHolder inflates a row and keeps its two views in the holder. onBindViewHolder fills
 * in the text and attaches a FeedbackQuestionClickListener for that position, which opens the
 * details screen through the listener held here.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.FeedBackQueInfo;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class FeedbackQuestionAdapter extends RecyclerView.Adapter {

    public ArrayList<FeedBackQueInfo> questions;
    /**
     * Kept for FeedbackQuestionClickListener, which casts it to FeedbackActivity; the adapter
     * itself never calls it.
     */
    public final FeedbackClickListener listener;


    public FeedbackQuestionAdapter(ArrayList<FeedBackQueInfo> questions, Context context, FeedbackClickListener listener) {

        this.questions = questions;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching the row to the RecyclerView.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_que_list, parent, false);
        return new FeedbackQuestionViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new click listener is made on each bind, so a reused holder points at its current
        // position rather than the one it was first bound to.
        String que  = questions.get(position).getQuestion();
        ((FeedbackQuestionViewHolder) holder).questionText.setText(AppUtils.defaultIfNA(que));
        ((FeedbackQuestionViewHolder) holder).questionLayout.setOnClickListener(new FeedbackQuestionClickListener(this, position));
    }

    public class FeedbackQuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public LinearLayout questionLayout;

        public FeedbackQuestionViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            questionText = itemLayoutView.findViewById(R.id.tvquelist);
            questionLayout = itemLayoutView.findViewById(R.id.llquelist);

        }
    }

    /**
     * Marker type. FeedbackQuestionClickListener casts it to FeedbackActivity.
     */
    public interface FeedbackClickListener {
    }
}
