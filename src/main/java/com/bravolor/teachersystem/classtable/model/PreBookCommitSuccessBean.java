/*
 * Gson-mapped response for a committed pre-booking, whose data object holds a message and an order
 * id as strings; the nested class is Serializable, so it can be put into an Intent or Bundle.
 */
package com.bravolor.teachersystem.classtable.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreBookCommitSuccessBean extends CommonModel {
    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable {
        @SerializedName("msg")
        public String msg;
        @SerializedName("orderId")
        public String orderId;
    }
}
