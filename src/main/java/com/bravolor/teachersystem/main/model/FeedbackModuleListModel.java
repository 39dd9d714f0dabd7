/*
 * Response whose data is a list of modules, each an id and name pair kept as strings.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackModuleListModel extends CommonModel {

    @SerializedName("data")
    public List<ModuleData> data;

    public class ModuleData{

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }
}
