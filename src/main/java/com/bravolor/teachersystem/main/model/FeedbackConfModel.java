/*
 * Response whose data holds two lists of the same KnowLedgeconfig shape (key, selectNum and
 * values): one for knowledges and one for evaluations.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackConfModel extends CommonModel {

    @SerializedName("data")
    public Data data;

    public class Data{

        @SerializedName("knowledges")
        public List<KnowLedge.KnowLedgeconfig> knowledges;
        @SerializedName("evaluations")
        public List<KnowLedge.KnowLedgeconfig> evaluations;
    }
}
