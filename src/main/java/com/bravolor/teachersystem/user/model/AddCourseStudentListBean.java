/*
 * Response model whose "data" is a list with one entry per student enrollment in a course
 * category, holding the student, product, term and date range and a set of boolean permission
 * flags.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddCourseStudentListBean extends CommonModel {


    @SerializedName("data")
    public List<DataBean> data;


    public static class DataBean implements Serializable{


        @SerializedName("categoryName")
        public String categoryName;
        /**
         * The allow flags come straight from the server as booleans, one per action; nothing in
         * this model derives or checks them.
         */
        @SerializedName("allowQuit")
        public boolean allowQuit;
        @SerializedName("allowChangeCourse")
        public boolean allowChangeCourse;
        @SerializedName("allowLeave")
        public boolean allowLeave;
        @SerializedName("allowChangeOne")
        public boolean allowChangeOne;

        @SerializedName("allowGroupSpringFlag")
        public boolean allowGroupSpringFlag;
        @SerializedName("allowGroupWinterFlag")
        public boolean allowGroupWinterFlag;
        @SerializedName("grade")
        public String grade;
        @SerializedName("term")
        public String term;
        @SerializedName("schoolId")
        public String schoolId;
        /**
         * courseStatus is an int code whose values are not interpreted here.
         */
        @SerializedName("courseStatus")
        public int courseStatus;

        @SerializedName("enrollId")
        public String enrollId;
        @SerializedName("categoryId")
        public String categoryId;

        @SerializedName("productId")
        public String productId;
        @SerializedName("productName")
        public String productName;

        @SerializedName("allowChangeCourseTimeFlag")
        public boolean allowChangeCourseTimeFlag;

        @SerializedName("sex")
        public String sex;

        @SerializedName("studentId")
        public String studentId;

        /**
         * addCount and unPaidCount are ints in this model, unlike the String addCount in
         * AddAndChangeClassInfoBean.
         */
        @SerializedName("addCount")
        public int addCount;
        @SerializedName("unPaidCount")
        public int unPaidCount;

        @SerializedName("studentName")
        public String studentName;


        @SerializedName("allowAdd")
        public boolean allowAdd;


        @SerializedName("classId")
        public String classId;


        @SerializedName("startDate")
        public String startDate;

        @SerializedName("endDate")
        public String endDate;

        /**
         * The leading underscore belongs to the JSON key, so the annotation, not the field name,
         * must keep it.
         */
        @SerializedName("_disableExpand")
        public boolean _disableExpand;//是否可以点击展开、折叠

        /**
         * registCount and registPrice are plain ints with no unit stated in this model.
         */
        @SerializedName("registCount")
        public int registCount;
        @SerializedName("registPrice")
        public int registPrice;
    }
}
