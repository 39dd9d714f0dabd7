/*
 * Response model whose "data" object carries the student, school, teacher, product and course plan
 * details used when adding or changing a class, plus the list of selectable change reasons; Gson
 * fills the public fields by their serialized names.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class AddAndChangeClassInfoBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("coursePlanId")
        public String coursePlanId;
        @SerializedName("enrollId")
        public String enrollId;
        @SerializedName("studentName")
        public String studentName;//学生姓名
        @SerializedName("sex")
        public String sex;//学生性别
        @SerializedName("schoolName")
        public String schoolName;//学校名称
        /**
         * Each entry pairs a display name with an id; the list stays null when the key is absent.
         */
        @SerializedName("courseChangeReason")
        public List<CourseChangeReasonBean> courseChangeReason;
        @SerializedName("schoolId")
        public String schoolId;
        @SerializedName("teacherName")
        public String teacherName;//当前教师名字
        @SerializedName("teacherId")
        public String teacherId;
        @SerializedName("studentId")
        public String studentId;
        @SerializedName("productId")
        public String productId;
        /**
         * Kept as a String here, while AddCourseStudentListBean reads addCount as an int, so
         * callers must parse it before any arithmetic.
         */
        @SerializedName("addCount")
        public String addCount;
        @SerializedName("productName")
        public String productName;
        @SerializedName("coursePlanName")
        public String coursePlanName;



        public static class CourseChangeReasonBean {

            @SerializedName("name")
            public String name;
            @SerializedName("id")
            public String id;
        }
    }

}
