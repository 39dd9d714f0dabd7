/*
 * Serializable pair of strings, school_address and phone_or_video, used as the element type of
 * FirstCommunicationInfo.communicateStatus.
 */
package com.bravolor.teachersystem.user.model;

import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommunicationStatus implements Serializable {

    @SerializedName(value = "school_address")
    public String school_address;
    @SerializedName(value = "phone_or_video")
    public String phone_or_video;

}
