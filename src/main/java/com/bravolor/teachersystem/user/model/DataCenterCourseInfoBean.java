/*
 * Response model whose "data" holds two groupings of course records, all courses and those without
 * feedback, plus a count of hours lacking feedback. Each group has a name and a day and lists
 * DataBean records with student, category, product, start and end times and feedback status.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class DataCenterCourseInfoBean extends CommonModel {

    @SerializedName("data")
    public DataBeanXX data;

    public static class DataBeanXX {
        @SerializedName("noFeedBackCourse")
        public List<CourseBean> noFeedBackCourse;
        @SerializedName("allCourse")
        public List<CourseBean> allCourse;
        /**
         * noFeedBackHours is a server value; nothing here sums it from the lists.
         */
        @SerializedName("noFeedBackHours")
        public int noFeedBackHours;

        public static class CourseBean {

            @SerializedName("name")
            public String name;
            @SerializedName("day")
            public String day;
            @SerializedName("data")
            public List<DataBean> data;
        }

        /**
         * Declared beside CourseBean rather than inside it; CourseBean.data holds these records.
         */
        public static class DataBean {

            @SerializedName("timesheetId")
            public String timesheetId;
            @SerializedName("teacherId")
            public String teacherId;
            @SerializedName("day")
            public String day;
            @SerializedName("curId")
            public String curId;
            @SerializedName("categoryId")
            public String categoryId;
            @SerializedName("categoryName")
            public String categoryName;
            @SerializedName("studentName")
            public String studentName;
            @SerializedName("productId")
            public String productId;
            @SerializedName("endTime")
            public String endTime;
            /**
             * feedbackStatus is a String code, not a boolean.
             */
            @SerializedName("feedbackStatus")
            public String feedbackStatus;
            @SerializedName("startTime")
            public String startTime;
            @SerializedName("studentId")
            public String studentId;
        }
    }
}
