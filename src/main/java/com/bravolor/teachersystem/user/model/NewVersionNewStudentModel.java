/*
 * Holds one student entry from the list carried by NewVersionNewStudentListModel, mapping each
 * JSON key named in @SerializedName onto a public String field. Many keys match those of
 * NewStudentModel and NewAndReadAndHistoryDetailsInfo, but the three are separate classes, so
 * adding a key to one does not add it to the others. There is no logic, and missing keys leave
 * fields null.
 */
package com.bravolor.teachersystem.user.model;

import com.meilishuo.gson.annotations.SerializedName;

public class NewVersionNewStudentModel {

    @SerializedName("regId")
    public String regId;
    @SerializedName("department")
    public String department;
    /**
     * This field is a String here, while ReportClassHistoryListModel declares a key of the same
     * name as int. A JSON number arrives here in its text form, so compare it as text or parse it
     * first.
     */
    @SerializedName("firstCommunicate")
    public String firstCommunicate;
    @SerializedName("regCreateDate")
    public String regCreateDate;
    @SerializedName("stuGrade")
    public String stuGrade;
    @SerializedName("schoolName")
    public String schoolName;
    @SerializedName("parent")
    public String parent;
    @SerializedName("epName")
    public String epName;
    @SerializedName("courseGrade")
    public String courseGrade;
    @SerializedName("sex")
    public String sex;
    @SerializedName("stuId")
    public String stuId;
    @SerializedName("stuName")
    public String stuName;
    @SerializedName("scheduleTime")
    public String scheduleTime;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("notations")
    public String notations;
    @SerializedName("courseGoal")
    public String courseGoal;
    @SerializedName("courseSituation")
    public String courseSituation;
    @SerializedName("courseProposal")
    public String courseProposal;
    @SerializedName("courseDemand")
    public String courseDemand;
    @SerializedName("courseDate")
    public String courseDate;
    @SerializedName("studyPersonality")
    public String studyPersonality;
    @SerializedName("studyAtmosphere")
    public String studyAtmosphere;
    @SerializedName("studyManner")
    public String studyManner;
    @SerializedName("studyHobby")
    public String studyHobby;
    @SerializedName("claSubjectId")
    public String claSubjectId;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("firstStartTime")
    public String firstStartTime;
    @SerializedName("firstEndTime")
    public String firstEndTime;
    @SerializedName("firstDate")
    public String firstDate;
    @SerializedName("claClassItemName")
    public String claClassItemName;

    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("claId")
    public String claId;
    @SerializedName("date")
    public String date;
}
