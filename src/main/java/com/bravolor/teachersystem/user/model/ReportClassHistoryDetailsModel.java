/*
 * Wraps a response: whatever CommonModel declares, plus one ReportClassHistoryDetailsInfo parsed
 * from the data key.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

public class ReportClassHistoryDetailsModel extends CommonModel {

    @SerializedName("data")
    public ReportClassHistoryDetailsInfo data;
}
