/*
 * Response model describing a selectable weekly schedule: headers give the day columns, periods
 * give the time rows, and cells give one entry per slot with its selection state and text. Limits
 * and the unpaid count sit beside them in the same "data" object.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddClassDetailBean extends CommonModel {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable{

        @SerializedName("startDate")
        public String startDate;
        @SerializedName("endDate")
        public String endDate;
        /**
         * minSelectLimit arrives as a String while groupLimit and unPaidCount are ints, so it
         * needs parsing before it can be compared with them.
         */
        @SerializedName("minSelectLimit")
        public String minSelectLimit;
        @SerializedName("termWeekName")
        public String termWeekName;
        @SerializedName("groupLimit")
        public int groupLimit;
        @SerializedName("unPaidCount")
        public int unPaidCount;
        @SerializedName("headers")
        public List<HeadersBean> headers;
        @SerializedName("cells")
        public List<CellsBean> cells;
        @SerializedName("periods")
        public List<PeriodsBean> periods;

        public static class HeadersBean implements Serializable{

            /**
             * index, highlight and today are ints rather than booleans, so checks on them compare
             * numbers.
             */
            @SerializedName("date")
            public String date;
            @SerializedName("index")
            public int index;
            @SerializedName("dayofweek")
            public int dayofweek;
            @SerializedName("highlight")
            public int highlight;
            @SerializedName("today")
            public int today;
        }

        public static class CellsBean implements Serializable{

            @SerializedName("time")
            public String time;
            @SerializedName("date")
            public String date;
            @SerializedName("stage")
            public String stage;
            @SerializedName("selectMode")
            public String selectMode;
            @SerializedName("schoolName")
            public String schoolName;
            @SerializedName("status")
            public String status;
            /**
             * canSelect is an int flag, not a boolean.
             */
            @SerializedName("canSelect")
            public int canSelect;
            @SerializedName("selectText")
            public String selectText;
            @SerializedName("dateFormat")
            public String dateFormat;
            @SerializedName("dateValue")
            public String dateValue;
            @SerializedName("tips")
            public String tips;
            @SerializedName("groupId")
            public String groupId;
            /**
             * Carries no SerializedName, so it is matched by its field name and stays false when
             * the JSON lacks it.
             */
            public boolean isCheck;
        }

        public static class PeriodsBean implements Serializable{

            /**
             * Rows are keyed by index, which pairs each period with its time label.
             */
            @SerializedName("index")
            public int index;
            @SerializedName("time")
            public String time;
        }
    }
}
