/*
 * Response model that reads its "data" key into one FirstCommunicationInfo.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

public class FirstCommunicationModel extends CommonModel {

    @SerializedName("data")
    public FirstCommunicationInfo data;
}
