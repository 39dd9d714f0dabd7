/*
 * Wrapper for the feedBacks JSON array, giving a list of FeedbackDetail records.
 */
package com.bravolor.teachersystem.main.model;

import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackDetailList {

    @SerializedName("feedBacks")
    public List<FeedbackDetail> feedBacks;
}
