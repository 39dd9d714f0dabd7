/*
 * Response to a scan: data holds an int scanResult with a msg, the lesson time, city and school
 * names, curId, teacher id and name, a signUrl and a qrcodeId, a field name that ClassBindingBean
 * also sends.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class SweepCodeResultBean extends CommonModel implements Serializable {


    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable{

        @SerializedName("scanResult")
        public int scanResult;
        @SerializedName("msg")
        public String msg;
        @SerializedName("curTime")
        public String curTime;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("schoolName")
        public String schoolName;
        @SerializedName("curId")
        public String curId;
        /**
         * These two keys are all lowercase, unlike the camelCase keys around them, and must match
         * the server's keys exactly.
         */
        @SerializedName("teacherid")
        public String teacherid;
        @SerializedName("teachername")
        public String teachername;
        @SerializedName("signUrl")
        public String signUrl;
        @SerializedName("qrcodeId")
        public String qrcodeId;
    }
}
