/*
 * Response model whose "data" lists course-hour series, each named and tagged with a year and
 * half-year and holding monthly hour records per teacher and subject. Each series also carries
 * unannotated fields for totals and state.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class DataCenterClassTableDataBean extends CommonModel {

    @SerializedName("data")
    public DataBeanX data;

    public static class DataBeanX {
        @SerializedName("courseHours")
        public List<CourseHoursBean> courseHours;

        public static class CourseHoursBean {
            /**
             * maxHours and avgHours have no SerializedName and are ints here, while the monthly
             * records hold the same names as Strings.
             */
            public int maxHours;
            public int avgHours;
            @SerializedName("year")
            public int year;
            @SerializedName("name")
            public String name;
            @SerializedName("data")
            public List<DataBean> data;
            @SerializedName("halfYear")
            public int halfYear;
            /**
             * Initialised to -1, a value no list position takes.
             */
            public  int selectItem = -1;
            public int totalHours;
            /**
             * Defaults to false and has no SerializedName, so it is matched only by its field
             * name.
             */
            public boolean isRequestData;

            public static class DataBean {
                @SerializedName(value = "teacherId")
                public String teacherId;
                @SerializedName(value = "subject")
                public String subject;
                @SerializedName(value = "year")
                public int year;
                @SerializedName(value = "cityCode")
                public String cityCode;
                @SerializedName(value = "hours")
                public int hours;
                @SerializedName(value = "month")
                public int month;
                @SerializedName(value = "avgHours")
                public String avgHours;
                @SerializedName(value = "maxHours")
                public String maxHours;
            }

        }
    }
}
