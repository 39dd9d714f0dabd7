/*
 * Response that loads feedback content for one lesson: data carries the curId, paper, message,
 * knowledge-point scores, knowledge modules, student ability entries, performance scores and
 * signature URLs. Its own errorCode and errorMsg sit inside data. The nested types mirror those of
 * FeedbackDetailsNewBean2 but carry @SerializedName keys and a few extra fields such as desIds and
 * describe.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackDetailsNewInfoBean extends CommonModel {


    /**
     * data : {"curId":"10562335","errorCode":200,"errorMsg":"内容待确认","isExtend":1,"kpointScoreList":[],"message":"","paperId":"","paperTitle":"课堂作业","studentAbilityInfo":[{"desId":1,"key":"学习习惯","values":["正常"]}],"term":"上半期","termKnowledgeModule":[{"moduleId":8692,"moduleName":"期中复习"}]}
     */

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        /**
         * curId : 10562335
         * errorCode : 200
         * errorMsg : 内容待确认
         * isExtend : 1
         * kpointScoreList : []
         * message :
         * paperId :
         * paperTitle : 课堂作业
         * studentAbilityInfo : [{"desId":1,"key":"学习习惯","values":["正常"]}]
         * term : 上半期
         * termKnowledgeModule : [{"moduleId":8692,"moduleName":"期中复习"}]
         */

        @SerializedName("curId")
        public String curId;
        /**
         * A status code and message held inside data itself.
         */
        @SerializedName("errorCode")
        public int errorCode;
        @SerializedName("errorMsg")
        public String errorMsg;
        @SerializedName("isExtend")
        public int isExtend;
        @SerializedName("message")
        public String message;
        @SerializedName("paperId")
        public String paperId;
        @SerializedName("paperTitle")
        public String paperTitle;
        @SerializedName("term")
        public String term;
        @SerializedName("kpointScoreList")
        public List<KpointScoreListBean> kpointScoreList;
        @SerializedName("termKnowledgeModule")
        public List<TermKnowledgeModuleBean> termKnowledgeModule;
        @SerializedName("studentAbilityInfo")
        public List<StudentAbilityBean> studentAbilityInfo;
        @SerializedName("performanceList")
        public List<PerformanceListBean> performanceList;
        @SerializedName("signatureUrlList")
        public List<String> signatureUrlList;
        /**
         * times is an int and reads 0 when the key is absent.
         */
        @SerializedName("times")
        public int times;
        /**
         * studentAbility and studentAbilityInfo share the StudentAbilityBean type, so either key
         * parses into the same shape.
         */
        @SerializedName("studentAbility")
        public List<StudentAbilityBean> studentAbility;
        @SerializedName("termKnowledgeName")
        public String termKnowledgeName;


        /**
         * Because this class has an implicit no-argument constructor, the JSON reader runs the
         * initializer, which is why a missing isCanEdit key leaves -1 rather than 0.
         */
        public static class KpointScoreListBean {
            // -1 when the server sent no value
            @SerializedName("isCanEdit")
            public int isCanEdit  = -1;
            @SerializedName("kpointName")
            public String kpointName;
            @SerializedName("score")
            public String score;
        }

        public static class TermKnowledgeModuleBean {
            /**
             * moduleId : 8692
             * moduleName : 期中复习
             */

            @SerializedName("moduleId")
            public int moduleId;
            @SerializedName("moduleName")
            public String moduleName;
        }


        /**
         * Carries both a single desId and a desIds list, matching the two shapes in the request
         * sample; describe is private with no accessor, so only reflection reaches it.
         */
        public static class StudentAbilityBean {

            @SerializedName("desId")
            public int desId;
            @SerializedName("key")
            public String key;
            @SerializedName("describe")
            private String describe;
            @SerializedName("values")
            public List<String> values;
            @SerializedName("desIds")
            public List<Integer> desIds;
        }

        /**
         * score is an int here, while KpointScoreListBean keeps its score as a string.
         */
        public static class PerformanceListBean {

            @SerializedName("performanceName")
            public String performanceName;
            @SerializedName("score")
            public int score;
        }
    }
}
