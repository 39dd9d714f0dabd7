/*
 * One saved feedback record for a student's lesson, read from snake_case JSON keys. It is
 * Serializable, and so are its knowledge and evaluation lists. Knowledge entries are full
 * KnowLedge objects, each with its own desList, while evaluations are bare KnowLedgeconfig items.
 */
package com.bravolor.teachersystem.main.model;

import com.meilishuo.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedbackDetail implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("class_id")
    public String class_id;
    @SerializedName("cur_term_id")
    public String cur_term_id;
    @SerializedName("curr_date")
    public String curr_date;
    @SerializedName("stu_id")
    public String stu_id;
    @SerializedName("signature_url")
    public String signature_url;
    @SerializedName("knowledges")
    public List<KnowLedge> knowledges;
    @SerializedName("evaluations")
    public List<KnowLedge.KnowLedgeconfig> evaluations;
    @SerializedName("message")
    public String message;
    @SerializedName("course_plan")
    public String course_plan;
    @SerializedName("curr_start_time")
    public String curr_start_time;
    @SerializedName("curr_end_time")
    public String curr_end_time;
    @SerializedName("cur_order")
    public String cur_order;
    @SerializedName("curriculum_id")
    public String curriculum_id;
    /**
     * Both flags read false when their key is missing.
     */
    @SerializedName("canAddFeedBack")
    public boolean canAddFeedBack;
    @SerializedName("feedBack")
    public boolean feedBack;
    /**
     * The three outline fields start as empty strings, so when the key is absent they stay empty
     * rather than null, since the implicit no-argument constructor runs these initializers.
     */
    @SerializedName("outline_id")
    public String outline_id = "";
    @SerializedName("outline_name")
    public String outline_name = "";
    @SerializedName("outline_order")
    public String outline_order = "";
    @SerializedName("module_id")
    public String module_id;
    @SerializedName("module_name")
    public String module_name;
    @SerializedName("message_editable_times")
    public int message_editable_times;

}
