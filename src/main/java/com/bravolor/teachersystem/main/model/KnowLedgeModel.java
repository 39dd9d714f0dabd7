/*
 * Wrapper for a knowLedges JSON array of KnowLedge points.
 */
package com.bravolor.teachersystem.main.model;

import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class KnowLedgeModel {

    @SerializedName("knowLedges")
    public List<KnowLedge> knowLedges;
}
