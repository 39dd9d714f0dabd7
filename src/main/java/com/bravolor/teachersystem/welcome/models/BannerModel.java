/*
 * Holds one banner record parsed from JSON, with each field bound to its key by the SerializedName
 * annotations and the poster image nested in its own object. Every value is kept as a raw string,
 * including status, position and the start and end fields.
 */
package com.bravolor.teachersystem.welcome.models;

import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerModel implements Serializable {
    @SerializedName("banner_id")
    public String banner_id;

    @SerializedName("group_id")
    public String group_id;

    @SerializedName("mtype")
    public String mtype;

    @SerializedName("mvalue")
    public String mvalue;

    @SerializedName("url_title")
    public String url_title;

    @SerializedName("scheme_url")
    public String scheme_url;

    @SerializedName("wap_url")
    public String wap_url;

    @SerializedName("banner_pic")
    public BannerImage banner_pic;

    @SerializedName("event_type")
    public String event_type;

    @SerializedName("banner_status")
    public String banner_status;

    @SerializedName("position")
    public String position;

    @SerializedName("banner_start")
    public String banner_start;

    @SerializedName("banner_end")
    public String banner_end;

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * BannerModel, and serializing it also serializes that outer object.
     */
    public class BannerImage implements Serializable {
        //图片地址
        @SerializedName("image_poster")
        public String image_poster;
    }
}
