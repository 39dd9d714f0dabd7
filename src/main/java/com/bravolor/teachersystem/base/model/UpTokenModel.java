package com.bravolor.teachersystem.base.model;

import com.meilishuo.gson.annotations.SerializedName;

/**
 * Upload token for the picture storage; data is the token itself.
 */
public class UpTokenModel extends CommonModel {

    @SerializedName("data")
    public String data;
}
