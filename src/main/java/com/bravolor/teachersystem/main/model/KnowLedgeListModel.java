/*
 * Response naming one module by module_id and module_name and listing its outlines, each a
 * KnowLedgeData with its own knowledge points.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class KnowLedgeListModel extends CommonModel {

    @SerializedName("data")
    public Data data;

    public class Data{

        @SerializedName("module_id")
        public String module_id;
        @SerializedName("module_name")
        public String module_name;
        @SerializedName("outlines")
        public List<KnowLedgeData> outlines;
    }
}
