/*
 * Maps an FAQ payload whose faqs array fills a list of FaqData entries, each with a serial number,
 * question and answer bound by @SerializedName.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.expandable_recyclerView.models.ExpandableGroup;

import java.util.List;

public class FaqModel {

    @SerializedName("faqs")
    public List<FaqData> data;

    public List<FaqData> getData() {
        return data;
    }

    public static class FaqData extends ExpandableGroup {

        @SerializedName("srno")
        public String srNo;
        @SerializedName("question")
        public String question;
        @SerializedName("answer")
        public String answer;

        /**
         * The only constructor passes a title and a raw-typed item list to ExpandableGroup, so
         * code that builds an entry by hand must supply both.
         */
        public FaqData(String title, List items) {
            super(title, items);
        }

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }

        public String getSrNo() {
            return srNo;
        }

    }
}
