/*
 * Gson-mapped response whose data object holds a list of schools, each with a string id and name.
 * If the key is absent, schoolList stays null rather than empty, so callers need to check for
 * both.
 */
package com.bravolor.teachersystem.classtable.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class SchoolListBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("schoolList")
        public List<SchoolListDataBean> schoolList;

        public static class SchoolListDataBean {

            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
        }
    }
}
