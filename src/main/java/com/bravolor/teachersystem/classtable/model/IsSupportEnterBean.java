/*
 * Gson-mapped response whose data object carries a city, a time group and integer flags for
 * adding, transferring, leaving, pre-booking and closing transfer.
 */
package com.bravolor.teachersystem.classtable.model;

import com.bravolor.teachersystem.base.common.DontObfuscateInterface;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class IsSupportEnterBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements DontObfuscateInterface, Serializable {

        @SerializedName("city")
        public String city;
        @SerializedName("timeGroup")
        public int timeGroup;
        @SerializedName("isAdd")
        public int isAdd;
        /**
         * The transfer, leave, prebook and close-transfer flags start at -1, so a key missing from
         * the response stays -1 and can be told apart from a sent 0; city, timeGroup and isAdd
         * fall back to null and 0.
         */
        @SerializedName("isTransfer")
        public int isTransfer = -1;
        @SerializedName("isLeave")
        public int isLeave = -1;
        @SerializedName("isPrebook")
        public int isPrebook = -1;
        @SerializedName("isCloseTransfer")
        public int isCloseTransfer = -1;
    }
}
