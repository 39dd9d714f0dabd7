/*
 * Response model for a committed add-class request, whose "data" returns a message and an order
 * id.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddClassCommitSuccessBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable{

        @SerializedName("msg")
        public String msg;
        @SerializedName("orderId")
        public String orderId;
    }
}
