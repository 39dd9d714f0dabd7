/*
 * A response model whose public fields are filled through the @SerializedName keys of the gson
 * library it imports. data wraps a total and the list of feedback items.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the feedback list (best class or one-by-one).
 */
public class FeedbackListResponse extends CommonModel {

    /**
     * Null if the response has no "data" key.
     */
    @SerializedName("data")
    public Data data;

    public static class Data {

        @SerializedName("total")
        public int total;
        /**
         * Null if the key is absent, so check it before iterating.
         */
        @SerializedName("list")
        public List<FeedbackItem> list;
    }

    public static class FeedbackItem {

        /**
         * Stays false when the key is absent.
         */
        @SerializedName("canWriteFeedback")
        public boolean canWriteFeedback;
        /**
         * Counts and indexes are kept as strings, so any arithmetic needs them parsed first.
         */
        @SerializedName("num")
        public String num;
        @SerializedName("date")
        public String date;
        @SerializedName("week")
        public String week;
        @SerializedName("period")
        public String period;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("endTime")
        public String endTime;
        @SerializedName("lessonIndex")
        public String lessonIndex;
        @SerializedName("lessonTotal")
        public String lessonTotal;
        @SerializedName("studentName")
        public String studentName;
        @SerializedName("className")
        public String className;
        @SerializedName("sex")
        public String sex;
        @SerializedName("term")
        public String term;
        /**
         * These ids are kept as strings exactly as sent.
         */
        @SerializedName("studentUid")
        public String studentUid;
        @SerializedName("courseUid")
        public String courseUid;
        @SerializedName("classUid")
        public String classUid;
    }
}
