/*
 * Request body for a lesson's feedback with public fields, so calling code fills it directly and a
 * JSON writer sends each field under its own name, since no @SerializedName is used. Each list
 * uses its own nested bean type, including studentAbilityInfo and termKnowledgeModule.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.BaseRequestBean;

import java.util.List;

public class FeedbackDetailsNewBean2 extends BaseRequestBean {

    /**
     * curId : 12626808
     * paperId : 10000175
     * paperTitle : 章节练习卷
     * message : 2222222
     * isAdd : 1
     * isExtend : 0
     * signatureUrlList : ["signUrl1","signUrl1"]
     * performanceList : [{"performanceName":"考试","score":2},{"performanceName":"作业","score":1}]
     * kpointScoreList : [{"kpointName":"考点1","score":"90"},{"kpointName":"考点2","score":"80"},{"kpointName":"考点3","score":"60"}]
     * studentAbilityInfo : [{"desIds":[1,2,3],"key":"听课能力","values":["认真","老师点名","可以理解"]},{"desId":1,"key":"接受能力","values":["正常"]}]
     * termKnowledgeModule : [{"moduleId":100,"moduleName":"第一习题课"},{"moduleId":200,"moduleName":"第二习题课"}]
     */

    public String curId;
    public String paperId;
    public String paperTitle;
    public String message;
    /**
     * Int values rather than booleans; the sample sends isAdd 1 and isExtend 0.
     */
    public int isAdd;
    public int isExtend;
    public List<String> signatureUrlList;
    public List<PerformanceListBean> performanceList;
    public List<KpointScoreListBean> kpointScoreList;
    public List<StudentAbilityInfoBean> studentAbilityInfo;
    public List<TermKnowledgeModuleBean> termKnowledgeModule;


    public static class PerformanceListBean {
        /**
         * performanceName : 考试
         * score : 2
         */

        public String performanceName;
        public int score;
    }

    /**
     * score stays a string here while PerformanceListBean uses an int score; isCanEdit is an int
     * carried per knowledge point.
     */
    public static class KpointScoreListBean {
        /**
         * kpointName : 考点1
         * score : 90
         * isCanEdit : 1
         */

        public String kpointName;
        public String score;
        public int isCanEdit;
    }

    /**
     * Holds one desId with a list of value strings per key.
     */
    public static class StudentAbilityInfoBean {
        /**
         * desId : 1
         * key : 接受能力
         * values : ["正常"]
         */

        public String key;
        public int desId;
        public List<String> values;
    }

    /**
     * moduleId is an int, unlike the string ids used elsewhere in this request.
     */
    public static class TermKnowledgeModuleBean {
        /**
         * moduleId : 100
         * moduleName : 第一习题课
         */

        public int moduleId;
        public String moduleName;
    }
}
