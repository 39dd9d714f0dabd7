/*
 * Gson-mapped timetable for picking time slots. The data object carries a type, fixed and regular
 * header labels, time labels and one entry per slot. Each slot entry ties a header index and a
 * time bucket to start and end dates, a pay status, a status and its school. It also holds the
 * occupying enrollment's student, teacher, subject and school names, and the schools offered for
 * that slot. Any list key absent from the response stays null.
 */
package com.bravolor.teachersystem.classtable.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class SelectTimeClassTableBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("type")
        public int type;
        @SerializedName("fixedHeaderList")
        public List<String> fixedHeaderList;
        @SerializedName("headerList")
        public List<String> headerList;
        @SerializedName("timeList")
        public List<String> timeList;
        @SerializedName("timeInfoList")
        public List<TimeInfoListBean> timeInfoList;

        public static class TimeInfoListBean {

            @SerializedName("payStatus")
            public int payStatus;
            @SerializedName("startDate")
            public String startDate;
            @SerializedName("schoolName")
            public String schoolName;
            @SerializedName("status")
            public int status;
            @SerializedName("endDate")
            public String endDate;
            @SerializedName("header")
            public int header;
            @SerializedName("timeBucket")
            public int timeBucket;
            @SerializedName("schoolId")
            public String schoolId;
            @SerializedName("occupyInfo")
            public OccupyInfoBean occupyInfo;
            /**
             * Inside TimeInfoListBean the name SchoolListBean resolves to the nested class
             * declared below, not to the top-level SchoolListBean model in this package, although
             * both map an id and a name.
             */
            @SerializedName("schoolList")
            public List<SchoolListBean> schoolList;
            /**
             * These three fields have no SerializedName, so Gson matches them by field name; when
             * the response lacks those keys they stay false and null and can be set by local code
             * after parsing.
             */
            public boolean isCheck;
            public String enrollId;
            public String headerName;

            public static class OccupyInfoBean {

                @SerializedName("schoolId")
                public String schoolId;
                @SerializedName("enrollId")
                public String enrollId;
                @SerializedName("studentName")
                public String studentName;
                @SerializedName("teacherName")
                public String teacherName;
                @SerializedName("subjectName")
                public String subjectName;
                @SerializedName("schoolName")
                public String schoolName;
            }

            public static class SchoolListBean {

                @SerializedName("id")
                public String id;
                @SerializedName("name")
                public String name;
            }
        }
    }
}
