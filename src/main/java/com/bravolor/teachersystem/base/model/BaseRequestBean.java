package com.bravolor.teachersystem.base.model;

import com.meilishuo.gson.annotations.SerializedName;

/**
 * Base of the beans sent as a JSON body. APIWrapper sets the account token before sending.
 */
public class BaseRequestBean {

    @SerializedName("token")
    public String token;

    public void setToken(String token) {
        this.token = token;
    }
}
