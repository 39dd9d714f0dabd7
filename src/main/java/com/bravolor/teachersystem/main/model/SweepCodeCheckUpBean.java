/*
 * Response whose data has a progress string, a use flag, a tip message, int time values, and
 * paging fields (offset, pageSize, totalRows) with group-by and order-by clause strings.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class SweepCodeCheckUpBean extends CommonModel implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable {

        @SerializedName("progress")
        public String progress;
        @SerializedName("use")
        public boolean use;
        @SerializedName("tipMessage")
        public String tipMessage;
        /**
         * time, startTime and endTime are ints here, unlike the string times in the other scan
         * responses, and read 0 when absent.
         */
        @SerializedName("time")
        public int time;
        @SerializedName("startTime")
        public int startTime;
        @SerializedName("endTime")
        public int endTime;
        @SerializedName("offset")
        public int offset;
        @SerializedName("pageSize")
        public int pageSize;
        @SerializedName("totalRows")
        public int totalRows;
        @SerializedName("groupByClause")
        public String groupByClause;
        @SerializedName("orderByClause")
        public String orderByClause;
    }
}
