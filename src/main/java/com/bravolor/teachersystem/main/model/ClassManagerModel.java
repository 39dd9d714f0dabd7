/*
 * Response model that the JSON reader fills from a "data" array of days, each holding a date
 * string and its list of lessons. Each lesson type extends MultipleItem, so the same objects can
 * sit in a multi-type list adapter that asks getItemType to choose between TITLE and ITEM rows.
 * Every nested type is Serializable, including the reused share model, so a parsed tree can go
 * through Java serialization as a whole.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassManagerModel extends CommonModel implements Serializable {


    @SerializedName("data")
    public List<DataBean> data;


    public static class DataBean implements Serializable {

        @SerializedName("date")
        public String date;
        @SerializedName("curList")
        public List<CurListBean> curList;

        /**
         * Dates and times stay strings as the server sends them; the int flags such as
         * feedbackStatus, isCanFeedback and changeToOnline read 0 when their key is absent.
         */
        public static class CurListBean extends MultipleItem {

            @SerializedName("curId")
            public String curId;
            @SerializedName("gradeId")
            public String gradeId;
            @SerializedName("gradeName")
            public String gradeName;
            @SerializedName("termId")
            public String termId;
            @SerializedName("year")
            public String year;
            @SerializedName("startDate")
            public String startDate;
            @SerializedName("endTime")
            public String endTime;
            @SerializedName("startTime")
            public String startTime;
            @SerializedName("areaCode")
            public String areaCode;
            @SerializedName("feedbackStatus")
            public int feedbackStatus;
            @SerializedName("feedbackCommitTime")
            public String feedbackCommitTime;
            @SerializedName("feedbackDeadTime")
            public String feedbackDeadTime;
            @SerializedName("paperTitle")
            public String paperTitle;
            @SerializedName("paperId")
            public String paperId;
            @SerializedName("studentName")
            public String studentName;
            @SerializedName("isCanFeedback")
            public int isCanFeedback;
            @SerializedName("feedbackRemainTime")
            public int feedbackRemainTime;
            @SerializedName("invaildCause")
            public String invaildCause;
            @SerializedName("isExtend")
            public int isExtend;
            @SerializedName("isAddFeedback")
            public int isAddFeedback;

            @SerializedName("changeToOnline")
            public int changeToOnline;
            /**
             * Same type as the share payload inside FeedbackShareBean, so one share model fits
             * both responses.
             */
            @SerializedName("shareModel")
            public FeedbackShareBean.DataBean.ShareModelBean shareModel;

            public boolean isShowFeedback;


            public String titleDate;


            /**
             * The no-argument form, which a reflection-based JSON reader calls, makes each parsed
             * lesson an ITEM row.
             */
            public CurListBean() {
                super(MultipleItem.ITEM);
            }

            /**
             * Lets calling code build a row of another type, for example MultipleItem.TITLE (1).
             */
            public CurListBean(int itemType) {
                super(itemType);
            }
        }
    }
}
