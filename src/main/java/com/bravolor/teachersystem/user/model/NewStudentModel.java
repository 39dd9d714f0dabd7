/*
 * Holds one student entry parsed from JSON, either as an element of NewStudentListModel.data or as
 * NewStudentDetailModel.data, so both responses share this field-to-key mapping. Every field is a
 * String and there is no logic, so a key missing from the response leaves its field null.
 */
package com.bravolor.teachersystem.user.model;

import com.meilishuo.gson.annotations.SerializedName;

public class NewStudentModel {
    @SerializedName("schoolName")
    public String schoolName;
    @SerializedName("stuName")
    public String stuName;
    @SerializedName("regCreateDate")
    public String regCreateDate;
    @SerializedName("parent")
    public String parent;
    @SerializedName("courseGrade")
    public String courseGrade;
    @SerializedName("epName")
    public String epName;
    @SerializedName("stuGrade")
    public String stuGrade;
    @SerializedName("courseDate")
    public String courseDate;
    @SerializedName("sex")
    public String sex;
    @SerializedName("stuId")
    public String stuId;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("courseGoal")
    public String courseGoal;
    @SerializedName("courseSituation")
    public String courseSituation;
    @SerializedName("studyPersonality")
    public String studyPersonality;
    @SerializedName("studyAtmosphere")
    public String studyAtmosphere;
    @SerializedName("studyManner")
    public String studyManner;
    @SerializedName("studyHobby")
    public String studyHobby;
    @SerializedName("courseProposal")
    public String courseProposal;
    @SerializedName("claSubjectId")
    public String claSubjectId;
    @SerializedName("notations")
    public String notations;
    @SerializedName("department")
    public String department;
    /**
     * Two sets of time fields sit side by side: courseStartTime/courseEndTime, and
     * firstStartTime/firstEndTime with firstDate. Each comes from its own key, and nothing in this
     * class ties them to courseDate or keeps them consistent.
     */
    @SerializedName("courseStartTime")
    public String courseStartTime;
    @SerializedName("courseEndTime")
    public String courseEndTime;
    @SerializedName("firstStartTime")
    public String firstStartTime;
    @SerializedName("firstEndTime")
    public String firstEndTime;

    @SerializedName("firstDate")
    public String firstDate;

    @SerializedName("claClassItemName")
    public String claClassItemName;
}
