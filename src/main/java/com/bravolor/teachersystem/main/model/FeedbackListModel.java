/*
 * Response listing students: data gives a totalRows count and a content list of per-student items.
 * Each item carries class, grade and term details, counts of feedback and total lessons, the
 * current lesson's order, id and date, and the class start and end dates and times.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackListModel extends CommonModel {

    @SerializedName("data")
    public FeedbackData data;

    public class FeedbackData{

        @SerializedName("totalRows")
        public int totalRows;
        @SerializedName("content")
        public List<FeedbackListItem> content;

    }

    public class FeedbackListItem {

        @SerializedName("classId")
        public String classId;
        @SerializedName("studentName")
        public String studentName;
        @SerializedName("studentSex")
        public String studentSex;
        @SerializedName("studentId")
        public String studentId;
        @SerializedName("gradeName")
        public String gradeName;
        /**
         * Counts and orders arrive as strings, so arithmetic on them needs parsing first; only
         * canFeedBack is a boolean.
         */
        @SerializedName("feedBackCount")
        public String feedBackCount;
        @SerializedName("totalCur")
        public String totalCur;
        @SerializedName("currentCurOrder")
        public String currentCurOrder;
        @SerializedName("currentCurId")
        public String currentCurId;
        @SerializedName("canFeedBack")
        public boolean canFeedBack;
        @SerializedName("currentCurDate")
        public String currentCurDate;
        @SerializedName("term")
        public String term;
        @SerializedName("claStartDate")
        public String claStartDate;
        @SerializedName("claEndDate")
        public String claEndDate;
        @SerializedName("claStartTime")
        public String claStartTime;
        @SerializedName("claEndTime")
        public String claEndTime;
    }
}
