/*
 * Response whose data is a FeedbackDetailList, so records sit at data.feedBacks.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

public class FeedbackDetailModel extends CommonModel {

    @SerializedName("data")
    public FeedbackDetailList data;
}
