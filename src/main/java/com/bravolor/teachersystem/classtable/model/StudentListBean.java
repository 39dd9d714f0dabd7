/*
 * Gson-mapped list of students for pre-enrollment, nested as student, then term, then course
 * category, then header, then time strings. Each student has a grade, a name, a sex and a
 * pre-enroll type; each term has a status. Each category has a count of pre-enrolled courses and
 * headers, and each header lists its time strings. Every level implements Serializable, so the
 * whole tree can be put into an Intent or Bundle.
 */
package com.bravolor.teachersystem.classtable.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentListBean extends CommonModel implements Serializable {
    /**
     * Unlike the other response models in this package, data maps a JSON array straight to a list
     * rather than an object wrapping one; it stays null if the key is missing.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        @SerializedName("grade")
        public String grade;
        @SerializedName("preEnrollType")
        public int preEnrollType;
        @SerializedName("name")
        public String name;
        @SerializedName("gradeName")
        public String gradeName;
        @SerializedName("id")
        public String id;
        @SerializedName("sex")
        public String sex;
        @SerializedName("termList")
        public List<TermListBean> termList;

        public static class TermListBean implements Serializable {
            @SerializedName("term")
            public String term;
            @SerializedName("status")
            public int status;
            @SerializedName("preEnrollTimeList")
            public List<PreEnrollTimeListBean> preEnrollTimeList;

            public static class PreEnrollTimeListBean implements Serializable {
                @SerializedName("categoryName")
                public String categoryName;
                @SerializedName("categoryId")
                public String categoryId;
                @SerializedName("preEnrolledCourseNum")
                public int preEnrolledCourseNum;
                @SerializedName("headers")
                public List<HeadersBean> headers;

                public static class HeadersBean implements Serializable {
                    @SerializedName("name")
                    public String name;
                    @SerializedName("times")
                    public List<String> times;
                }
            }
        }
    }
}
