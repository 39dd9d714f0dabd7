/*
 * One outline: its id, name and order as strings, the KnowLedge points under it and a used flag.
 * The JSON key knowLedges has a capital L.
 */
package com.bravolor.teachersystem.main.model;

import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KnowLedgeData implements Serializable {

    @SerializedName("outline_id")
    public String outline_id;
    @SerializedName("outline_name")
    public String outline_name;
    @SerializedName("order")
    public String order;
    @SerializedName("knowLedges")
    public List<KnowLedge> knowLedges;
    @SerializedName("used")
    public boolean used;
}
