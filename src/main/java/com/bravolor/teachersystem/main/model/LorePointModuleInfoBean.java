/*
 * Response giving a subject name and its knowledge modules grouped under titles. Each
 * KnowledgeModuleListBean holds a title and a list of ModulesBean entries with ids, city, subject
 * and grade codes, creator and operator details, a deleted flag and a version. All levels are
 * Serializable.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LorePointModuleInfoBean extends CommonModel implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public static class DataBean implements Serializable {

        @SerializedName("subjectName")
        public String subjectName;
        @SerializedName("knowledgeModuleList")
        public List<KnowledgeModuleListBean> knowledgeModuleList;

        public static class KnowledgeModuleListBean implements Serializable {

            @SerializedName("title")
            public String title;

            /**
             * Not annotated, so the JSON reader maps it by its own name, and it reads false when
             * the key is absent.
             */
            public boolean isUp;
            @SerializedName("modules")
            public List<ModulesBean> modules;

            public static class ModulesBean implements Serializable {

                @SerializedName("id")
                public int id;
                @SerializedName("cityCode")
                public String cityCode;
                @SerializedName("subjectId")
                public String subjectId;
                @SerializedName("gradeId")
                public int gradeId;
                @SerializedName("knowledgeName")
                public String knowledgeName;
                @SerializedName("createTime")
                public String createTime;
                @SerializedName("creatorId")
                public String creatorId;
                @SerializedName("creatorName")
                public String creatorName;
                @SerializedName("modifyTime")
                public String modifyTime;
                @SerializedName("operatorId")
                public String operatorId;
                @SerializedName("operatorName")
                public String operatorName;
                /**
                 * deleted is an int rather than a boolean and reads 0 when absent.
                 */
                @SerializedName("deleted")
                public int deleted;
                @SerializedName("bizId")
                public String bizId;
                @SerializedName("version")
                public int version;

                /**
                 * Like isUp, an unannotated boolean that starts false for each parsed entry unless
                 * the JSON has an isCheck key.
                 */
                public boolean isCheck;
            }
        }
    }
}
