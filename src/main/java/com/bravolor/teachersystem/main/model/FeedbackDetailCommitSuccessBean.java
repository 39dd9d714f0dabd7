/*
 * Response after a feedback commit: data returns the curId it applies to and a previewUrl, and
 * both levels are Serializable.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackDetailCommitSuccessBean extends CommonModel implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable {

        @SerializedName("curId")
        public String curId;

        @SerializedName("previewUrl")
        public String previewUrl;
    }
}
