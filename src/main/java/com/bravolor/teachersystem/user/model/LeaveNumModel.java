/*
 * Response model whose "data" gives a count, num, alongside start and end time strings.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaveNumModel extends CommonModel {

    @SerializedName("data")
    public dateBean data;

    public class dateBean implements Serializable{

        @SerializedName("endTime")
        public String endTime;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("num")
        public int num;
    }
}
