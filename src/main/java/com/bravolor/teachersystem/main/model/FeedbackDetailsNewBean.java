/*
 * Request body for a lesson's feedback with paper, message, signature, performance and
 * knowledge-point score fields. All fields are private and the class declares no accessors, so
 * only reflective code such as a JSON serializer can read or set them.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.BaseRequestBean;

import java.util.List;

public class FeedbackDetailsNewBean  extends BaseRequestBean {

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
     */

    private String curId;
    private String paperId;
    private String paperTitle;
    private String message;
    private int isAdd;
    private int isExtend;
    /**
     * A plain string, unlike the typed lists declared beside it.
     */
    private String studentAbilityInfo;
    private List<String> signatureUrlList;
    private List<PerformanceBean> performanceList;
    private List<KpointScoreBean> kpointScoreList;

    /**
     * Score is an int here, while KpointScoreBean keeps its score as a string, matching the two
     * sample lists above (2 versus "90").
     */
    public static class PerformanceBean {
        /**
         * performanceName : 考试
         * score : 2
         */

        private String performanceName;
        private int score;
    }

    public static class KpointScoreBean {
        /**
         * kpointName : 考点1
         * score : 90
         */

        private String kpointName;
        private String score;
    }

    /**
     * Holds one int desId and an int values, each reading 0 when unset.
     */
    public static class StudentAbilityInfoBean {

        private String key;
        private int desId;
        private String describe;
        private int values;
    }
}
