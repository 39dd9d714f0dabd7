/*
 * Response model whose "data" holds five int summaries: average, maximum and total hours, plus
 * counts of feedback given and feedback still needed.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

public class DataCenterDataInfo extends CommonModel {


    @SerializedName("data")
    public DataBean data;

    /**
     * Missing keys leave these ints at 0.
     */
    public static class DataBean {

        @SerializedName("avgHours")
        public int avgHours;
        @SerializedName("maxHours")
        public int maxHours;
        @SerializedName("feedBacked")
        public int feedBacked;
        @SerializedName("needFeedBack")
        public int needFeedBack;
        @SerializedName("totalHours")
        public int totalHours;

    }
}
