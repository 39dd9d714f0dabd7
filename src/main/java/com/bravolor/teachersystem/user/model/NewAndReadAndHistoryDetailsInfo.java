/*
 * Holds one detail record parsed from JSON, filling each public field from the key named in its
 * @SerializedName annotation. It has no constructor, methods or logic, and
 * NewAndReadAndHistoryDetailsModel carries one of these under its data key. Every field is a
 * String, so values that look like counts, ids or dates stay as text, and any arithmetic or date
 * handling happens in the code that reads them.
 */
package com.bravolor.teachersystem.user.model;

import com.meilishuo.gson.annotations.SerializedName;

public class NewAndReadAndHistoryDetailsInfo {

    /**
     * The annotation string, not the Java name, must match the response key: renaming a field does
     * not affect parsing, but editing the string stops that field from filling.
     */
    @SerializedName("advicerShow")
    public String advicerShow;
    @SerializedName("businessLine")
    public String businessLine;
    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("claClassItemName")
    public String claClassItemName;
    @SerializedName("claId")
    public String claId;
    @SerializedName("claSubjectId")
    public String claSubjectId;
    @SerializedName("clsTeacherShow")
    public String clsTeacherShow;
    @SerializedName("commStatus")
    public String commStatus;
    /**
     * A JSON number under this key is read into its string form, and a missing key leaves the
     * field null, so null-check and parse it before using it as a number.
     */
    @SerializedName("courseCount")
    public String courseCount;
    @SerializedName("courseDate")
    public String courseDate;
    @SerializedName("courseDemand")
    public String courseDemand;
    @SerializedName("courseGoal")
    public String courseGoal;
    @SerializedName("courseGrade")
    public String courseGrade;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("courseProposal")
    public String courseProposal;
    @SerializedName("courseSituation")
    public String courseSituation;
    @SerializedName("date")
    public String date;
    @SerializedName("department")
    public String department;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("epName")
    public String epName;
    @SerializedName("gradeName")
    public String gradeName;
    @SerializedName("notations")
    public String notations;
    @SerializedName("parent")
    public String parent;
    @SerializedName("productName")
    public String productName;
    @SerializedName("regCreateDate")
    public String regCreateDate;
    @SerializedName("regId")
    public String regId;
    @SerializedName("scheduleDateTime")
    public String scheduleDateTime;
    @SerializedName("scheduleTime")
    public String scheduleTime;
    @SerializedName("schoolName")
    public String schoolName;
    @SerializedName("sex")
    public String sex;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("stuGrade")
    public String stuGrade;
    @SerializedName("stuGradeName")
    public String stuGradeName;
    @SerializedName("stuId")
    public String stuId;
    @SerializedName("stuName")
    public String stuName;
    @SerializedName("studentName")
    public String studentName;
    @SerializedName("studyAtmosphere")
    public String studyAtmosphere;
    @SerializedName("studyHobby")
    public String studyHobby;
    @SerializedName("studyManner")
    public String studyManner;
    @SerializedName("studyPersonality")
    public String studyPersonality;
}
