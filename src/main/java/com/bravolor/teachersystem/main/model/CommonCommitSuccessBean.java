/*
 * Response whose data is a single string, added to the fields that CommonModel holds.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

public class CommonCommitSuccessBean extends CommonModel{

    @SerializedName("data")
    public String data;
}
