/*
 * Response model for a paged student list: "data" holds totalRows and one page of items. Each item
 * is a flat record of registration, school, course, student, parent, class and schedule details
 * followed by course and study descriptions, all as strings.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class ManagermentStudentListModel extends CommonModel {

    @SerializedName("data")
    public ManagermentStudentListData data;

    public class ManagermentStudentListData {

        /**
         * totalRows is sent separately from the items, so it need not equal the size of data.
         */
        @SerializedName("totalRows")
        public int totalRows;
        @SerializedName("data")
        public List<ManagermentStudentListDataItem> data;

    }

    /**
     * Declared beside the container rather than inside it; ManagermentStudentListData.data holds
     * these items.
     */
    public class ManagermentStudentListDataItem {
        @SerializedName("regId")
        public String regId;
        @SerializedName("regCreateDate")
        public String regCreateDate;
        @SerializedName("department")
        public String department;
        @SerializedName("schoolName")
        public String schoolName;
        @SerializedName("categoryName")
        public String categoryName;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("courseGrade")
        public String courseGrade;
        @SerializedName("stuId")
        public String stuId;
        @SerializedName("stuName")
        public String stuName;
        @SerializedName("sex")
        public String sex;
        @SerializedName("stuGrade")
        public String stuGrade;
        @SerializedName("parent")
        public String parent;
        /**
         * claId, scheduleTime, date, startTime and endTime are strings with no format fixed here,
         * so callers parse them as needed.
         */
        @SerializedName("claId")
        public String claId;
        @SerializedName("scheduleTime")
        public String scheduleTime;
        @SerializedName("date")
        public String date;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("endTime")
        public String endTime;
        @SerializedName("claClassItemName")
        public String claClassItemName;
        @SerializedName("claSubjectId")
        public String claSubjectId;
        /**
         * From here on the fields describe the course and study situation as plain strings; none
         * are parsed in this model.
         */
        @SerializedName("courseDate")
        public String courseDate;
        @SerializedName("courseSituation")
        public String courseSituation;
        @SerializedName("courseGoal")
        public String courseGoal;
        @SerializedName("courseDemand")
        public String courseDemand;
        @SerializedName("courseProposal")
        public String courseProposal;
        /**
         * commStatus is a String, not an int code like the status fields in the timetable models.
         */
        @SerializedName("commStatus")
        public String commStatus;
        @SerializedName("studyAtmosphere")
        public String studyAtmosphere;
        @SerializedName("studyManner")
        public String studyManner;
        @SerializedName("studyHobby")
        public String studyHobby;
        @SerializedName("studyPersonality")
        public String studyPersonality;
        @SerializedName("notations")
        public String notations;
        @SerializedName("epName")
        public String epName;

    }
}
