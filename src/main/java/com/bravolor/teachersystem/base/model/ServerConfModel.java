package com.bravolor.teachersystem.base.model;

import com.meilishuo.gson.annotations.SerializedName;

/**
 * Answer of the update check: the newest version and where to download it.
 */
public class ServerConfModel extends CommonModel {

    @SerializedName("data")
    public Data data;

    public static class Data {

        @SerializedName("version_code")
        public int version_code;
        /**
         * May hold literal "\n" sequences, which the dialog turns into line breaks.
         */
        @SerializedName("message")
        public String message;
        @SerializedName("title")
        public String title;
        /**
         * 1 = forced update.
         */
        @SerializedName("type")
        public int type;
        /**
         * APK address, absolute or relative to the base URL.
         */
        @SerializedName("url")
        public String url;
    }
}
