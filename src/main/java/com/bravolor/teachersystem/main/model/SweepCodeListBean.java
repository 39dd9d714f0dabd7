/*
 * Response with a course plan text, an int feedbackChannel and a list of class plan entries. Each
 * entry describes one class: its category, product, teacher, school and city ids and names, date
 * and start and end times, int scan and course states, the subject, an onLine flag, and infoList,
 * whose items each hold a curId, student name and student id. Every level is Serializable.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SweepCodeListBean extends CommonModel implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable {

        @SerializedName("coursePlanText")
        public String coursePlanText;
        @SerializedName("feedbackChannel")
        public int feedbackChannel;
        @SerializedName("classPlanDetailResp")
        public List<ClassPlanDetailRespBean> classPlanDetailResp;

        public static class ClassPlanDetailRespBean implements Serializable {

            @SerializedName("categoryType")
            public int categoryType;
            /**
             * isNewClassType is an int, while onLine below is a boolean; both read their zero
             * value when absent.
             */
            @SerializedName("isNewClassType")
            public int isNewClassType;
            @SerializedName("startDate")
            public String startDate;
            @SerializedName("startTime")
            public String startTime;
            @SerializedName("endTime")
            public String endTime;
            @SerializedName("categoryId")
            public String categoryId;
            @SerializedName("productId")
            public String productId;
            @SerializedName("teacherId")
            public String teacherId;
            @SerializedName("schoolId")
            public String schoolId;
            @SerializedName("categoryName")
            public String categoryName;
            @SerializedName("productName")
            public String productName;
            @SerializedName("teacherName")
            public String teacherName;
            @SerializedName("schoolName")
            public String schoolName;
            @SerializedName("cityCode")
            public String cityCode;
            @SerializedName("bizId")
            public String bizId;
            @SerializedName("scanState")
            public int scanState;
            @SerializedName("courseState")
            public int courseState;
            @SerializedName("subject")
            public String subject;
            @SerializedName("onLine")
            public boolean onLine;
            /**
             * Starts as an empty list, and since the class has an implicit no-argument constructor
             * the JSON reader keeps that list when the key is absent, so loops over it need no
             * null check in that case.
             */
            @SerializedName("infoList")
            public List<InfoListBean> infoList = new ArrayList<>();

            public static class InfoListBean implements Serializable {

                @SerializedName("curId")
                public String curId;
                @SerializedName("studentName")
                public String studentName;
                @SerializedName("studentId")
                public String studentId;
            }
        }
    }
}
