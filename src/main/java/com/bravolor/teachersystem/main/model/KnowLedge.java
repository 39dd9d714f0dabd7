/*
 * One knowledge point with an id, text and a used flag, plus desList, a list of KnowLedgeconfig
 * groups where each group has a key, a selectNum count and its option values. Both types are
 * Serializable.
 */
package com.bravolor.teachersystem.main.model;

import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KnowLedge implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("knowledge")
    public String knowledge;
    @SerializedName("desList")
    public List<KnowLedgeconfig> desList;
    @SerializedName("used")
    public boolean used;

    public static class KnowLedgeconfig implements Serializable {
        @SerializedName("key")
        public String key;
        @SerializedName("selectNum")
        public int selectNum;
        @SerializedName("values")
        public List<String> values;

    }
}
