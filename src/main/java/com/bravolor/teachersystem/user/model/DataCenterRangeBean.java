/*
 * Response model whose "data" holds a list of month ranges, each a year and a month number with a
 * display text.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class DataCenterRangeBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("range")
        public List<RangeBean> range;

        /**
         * year and month are separate ints, so callers combine them to form a date.
         */
        public static class RangeBean {

            @SerializedName("month")
            public int month;
            @SerializedName("text")
            public String text;
            @SerializedName("year")
            public int year;

        }
    }
}
