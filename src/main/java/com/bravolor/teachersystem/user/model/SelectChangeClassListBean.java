/*
 * Parses a response for one student and product together with a courseList: data holds a DataBean,
 * whose courseList key fills CourseListBean entries. Both nested classes are static and
 * Serializable, so they can be built without an outer instance and passed through Java
 * serialization.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


public class SelectChangeClassListBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable{

        @SerializedName("productName")
        public String productName;
        @SerializedName("productId")
        public String productId;
        @SerializedName("studentId")
        public String studentId;
        @SerializedName("studentName")
        public String studentName;
        @SerializedName("sex")
        public String sex;
        @SerializedName("courseList")
        public List<CourseListBean> courseList;

        public static class CourseListBean implements Serializable{

            @SerializedName("canChange")
            public String canChange;
            /**
             * Carries no annotation, so Gson matches it by the Java field name isCheck. When the
             * response lacks that key it stays false until other code sets it, and it is written
             * out under that name if the object is serialized back to JSON.
             */
            public boolean isCheck;
            @SerializedName("teacherName")
            public String teacherName;
            @SerializedName("coursePlanId")
            public String coursePlanId;
            @SerializedName("courseRemark")
            public String courseRemark;
            @SerializedName("schoolName")
            public String schoolName;
            @SerializedName("day")
            public String day;
            @SerializedName("teacherId")
            public String teacherId;
            @SerializedName("timesheet")
            public String timesheet;
            @SerializedName("changeRemark")
            public String changeRemark;
            @SerializedName("attendStatus")
            public String attendStatus;
            @SerializedName("courseIndex")
            public int courseIndex;
            @SerializedName("schoolId")
            public String schoolId;
        }
    }
}
