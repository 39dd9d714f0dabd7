/*
 * Record of a first communication with a student: student and school details, recommendation,
 * remarks, result, target and advice as strings, plus a list of communication status entries.
 * FirstCommunicationModel wraps it as its "data".
 */
package com.bravolor.teachersystem.user.model;

import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class FirstCommunicationInfo {
    @SerializedName("schoolName")
    public String schoolName;
    @SerializedName("recommend")
    public String recommend;
    @SerializedName("remark")
    public String remark;
    @SerializedName("stuId")
    public String stuId;
    @SerializedName("stuName")
    public String stuName;
    @SerializedName("cityCode")
    public String cityCode;
    @SerializedName("sex")
    public String sex;
    @SerializedName("stuGrade")
    public String stuGrade;
    @SerializedName("firstCommunicate")
    public String firstCommunicate;
    @SerializedName("communicateResult")
    public String communicateResult;
    @SerializedName("expectedTarget")
    public String expectedTarget;
    @SerializedName("coachAdvice")
    public String coachAdvice;
    @SerializedName("teacherId")
    public String teacherId;//老师编号


    /**
     * Each element is a CommunicationStatus holding a school address and a phone-or-video string.
     */
    @SerializedName("communicateStatus")
    public List<CommunicationStatus> communicateStatus;


}
