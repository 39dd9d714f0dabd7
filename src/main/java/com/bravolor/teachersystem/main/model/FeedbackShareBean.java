/*
 * Response carrying what a feedback share needs: the share model with lesson and feedback ids, a
 * title, content, start date-time and url, plus an errorCode and errorMsg inside data. All three
 * levels are Serializable, and ShareModelBean is also reused by the lesson items of
 * ClassManagerModel.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackShareBean extends CommonModel implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable {

        @SerializedName("shareModel")
        public ShareModelBean shareModel;

        /**
         * Status held within data.
         */
        @SerializedName("errorCode")
        public int errorCode;
        @SerializedName("errorMsg")
        public String errorMsg;

        public static class ShareModelBean implements Serializable {

            @SerializedName("curId")
            public String curId;
            @SerializedName("feedbackId")
            public String feedbackId;
            @SerializedName("title")
            public String title;
            @SerializedName("content")
            public String content;
            @SerializedName("startDateTime")
            public String startDateTime;
            @SerializedName("url")
            public String url;
        }
    }


}
