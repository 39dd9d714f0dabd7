/*
 * Response whose data names one module by module_id and module_name and holds a single outline as
 * a KnowLedgeData, which in turn lists its knowledge points.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

public class DefaultFeedbackDetailModel extends CommonModel {

    @SerializedName("data")
    public FeedbackDetailData data;

    public class FeedbackDetailData{

        @SerializedName("module_id")
        public String module_id;
        @SerializedName("module_name")
        public String module_name;

        @SerializedName("outline")
        public KnowLedgeData outline;
    }
}
