/*
 * Gson-mapped feedback question carrying its id, question text and status as strings, with a
 * getter and setter for each public field. The JSON keys are capitalised ("FeedbackQuestionId",
 * "Question", "Status"), and Gson matches keys case-sensitively, so the annotations must match
 * exactly.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class FeedBackQueInfo {

    @SerializedName("FeedbackQuestionId")
    public String FeedbackQuestionId;

    @SerializedName("Question")
    public String Question;

    @SerializedName("Status")
    public String Status;

    public String getFeedbackQuestionId() {
        return FeedbackQuestionId;
    }

    public String getQuestion() {
        return Question;
    }

    public String getStatus() {
        return Status;
    }

    public void setFeedbackQuestionId(String feedbackQuestionId) {
        FeedbackQuestionId = feedbackQuestionId;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
