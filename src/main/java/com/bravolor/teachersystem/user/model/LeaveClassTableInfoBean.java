/*
 * Response model for a week timetable: "data" has the week name and a list of lists of slots. Each
 * slot carries its date, weekday, time, class type, school, product and selection flags, the
 * students booked into it, and a checked flag held on the device.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeaveClassTableInfoBean extends CommonModel {
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("termWeekName")
        public String termWeekName;
        /**
         * A two-level list, so each inner list is one group of slots as the server sends it.
         */
        @SerializedName("timeSheetList")
        public List<List<TimeSheetListBean>> timeSheetList;

        public static class TimeSheetListBean implements Serializable {
            /**
             * cellStatus, openStatus, isPassClass and canSelect are int codes rather than
             * booleans; their values are not interpreted here.
             */
            @SerializedName("cellStatus")
            public int cellStatus;
            @SerializedName("teacherDate")
            public String teacherDate;
            @SerializedName("teacherId")
            public String teacherId;
            @SerializedName("weekDay")
            public String weekDay;
            @SerializedName("classModel")
            public int classModel;//扣课时时间班型
            @SerializedName("classTypeName")
            public String classTypeName;
            @SerializedName("classTypeIdSub")
            public String classTypeIdSub;
            @SerializedName("classTypeNameSub")
            public String classTypeNameSub;
            /**
             * Several students can share one slot, each with their own class type and times.
             */
            @SerializedName("studentInfos")//多个班型学生
            public List<StudentInfosBean> studentInfos;
            @SerializedName("gradeName")
            public String gradeName;
            @SerializedName("schoolName")
            public String schoolName;
            @SerializedName("openStatus")
            public int openStatus;
            @SerializedName("productName")
            public String productName;
            @SerializedName("canSelect")
            public int canSelect; //是否可选
            @SerializedName("seatId")
            public String seatId;
            @SerializedName("isPassClass")
            public int isPassClass;

            /**
             * Has no SerializedName, so it is matched by its field name and stays false unless it
             * is set locally or present in the JSON.
             */
            public boolean isCheck;//本地变量用来判断item是否选中

            @SerializedName("consume")
            public boolean consume;

            @SerializedName("timeGroup")
            public String timeGroup;//时间段
            @SerializedName("time")
            public String time;//具体时间
            @SerializedName("useClassType")
            public String useClassType;//班型id
            @SerializedName("tip")
            public String tip;//提示语
            @SerializedName("timeNumber")
            public int timeNumber;//时间段所包含的槽位个数

            /**
             * Holds both stuId/stuName and studentId/studentName under separate keys, so either
             * pair may be the one filled.
             */
            public static class StudentInfosBean implements Serializable {
                @SerializedName("schoolId")
                public String schoolId;
                @SerializedName("schoolName")
                public String schoolName;
                @SerializedName("classId")
                public String classId;
                @SerializedName("stuId")
                public String stuId;
                @SerializedName("stuName")
                public String stuName;
                @SerializedName("studentId")
                public String studentId;
                @SerializedName("studentName")
                public String studentName;
                @SerializedName("useClassTypeName")
                public String useClassTypeName;
                @SerializedName("useClassTypeId")
                public String useClassTypeId;
                /**
                 * Per-student start and end times are Strings, separate from the slot's own time
                 * fields.
                 */
                @SerializedName("startTime")
                public String startTime;
                @SerializedName("endTime")
                public String endTime;
            }
        }
    }
}
