/*
 * Parses a class-history list response in two levels: data holds a ReportClassHistoryData, whose
 * list key fills a List of ReportClassHistoryDataItem. Both levels are declared inside this model
 * and carry only public fields mapped by @SerializedName.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class ReportClassHistoryListModel extends CommonModel {

    @SerializedName("data")
    public ReportClassHistoryData data;

    /**
     * This is a non-static inner class, so each instance declares a hidden reference to an
     * enclosing ReportClassHistoryListModel, unlike the static nested classes in
     * SelectChangeClassListBean.
     */
    public class ReportClassHistoryData {
        @SerializedName("list")
        public List<ReportClassHistoryDataItem> list;
        /**
         * Read from its own key rather than computed from list.size(), so it can differ from the
         * number of items present; a missing key leaves it 0.
         */
        @SerializedName("totalCount")
        public int totalCount;
    }

    public class ReportClassHistoryDataItem {
        @SerializedName("enrollId")
        public String enrollId;
        @SerializedName("studentId")
        public String studentId;
        @SerializedName("teacherId")
        public String teacherId;
        @SerializedName("enrollCreateTime")
        public String enrollCreateTime;
        @SerializedName("studentName")
        public String studentName;
        @SerializedName("parentPhone")
        public String parentPhone;
        @SerializedName("sex")
        public String sex;
        @SerializedName("startDate")
        public String startDate;
        @SerializedName("schoolName")
        public String schoolName;
        @SerializedName("stuSchoolName")
        public String stuSchoolName;
        @SerializedName("businessLine")
        public  String businessLine;
        @SerializedName("firstCommunicate")
        public  int firstCommunicate;

        @SerializedName("scheduleDateTime")
        public String scheduleDateTime;
        @SerializedName("stuGradeName")
        public String stuGradeName;
        @SerializedName("source")
        public String source;
        @SerializedName("year")
        public String year;
        @SerializedName("term")
        public String term;
        @SerializedName("timesheetRemark")
        public String timesheetRemark;
    }

}
