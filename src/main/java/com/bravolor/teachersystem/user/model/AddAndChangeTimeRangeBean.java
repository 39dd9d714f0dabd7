/*
 * Response model whose "data" holds three option lists: stage ranges, teachers each with their
 * schools, and named date ranges with start and end dates.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddAndChangeTimeRangeBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    /**
     * DataBean and every nested type implement Serializable so the whole tree can go through Java
     * serialization; a list element that is not serializable would make that fail.
     */
    public static class DataBean implements Serializable{
        @SerializedName("stageRangeList")
        public List<?> stageRangeList;
        @SerializedName("teacherList")
        public List<TeacherListBean> teacherList;
        @SerializedName("dateRangeList")
        public List<DateRangeListBean> dateRangeList;

        public static class TeacherListBean implements Serializable{

            @SerializedName("techScheduleId")
            public String techScheduleId;
            @SerializedName("name")
            public String name;
            @SerializedName("id")
            public String id;
            @SerializedName("schoolList")
            public List<SchoolListBean> schoolList;

            /**
             * Schools are nested under each teacher rather than listed once for all teachers.
             */
            public static class SchoolListBean implements Serializable{

                @SerializedName("id")
                public String id;
                @SerializedName("name")
                public String name;


            }
        }

        public static class DateRangeListBean implements Serializable{

            @SerializedName("startDate")
            public String startDate;
            @SerializedName("name")
            public String name;
            @SerializedName("endDate")
            public String endDate;


        }
    }
}
