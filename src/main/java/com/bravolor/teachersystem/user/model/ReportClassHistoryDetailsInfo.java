/*
 * Holds one detailed class-history record parsed from JSON and carried by
 * ReportClassHistoryDetailsModel under its data key. Each public field is filled from the key in
 * its @SerializedName annotation, with no constructor or logic. Every field except firtCommunicate
 * is a String, so a missing key leaves a String field null but firtCommunicate 0. Keys such as
 * enrollId, studentId and teacherId also appear on ReportClassHistoryListModel items, but the two
 * classes are mapped separately.
 */
package com.bravolor.teachersystem.user.model;

import com.meilishuo.gson.annotations.SerializedName;

public class ReportClassHistoryDetailsInfo {

    @SerializedName("advicer")
    public String advicer;
    @SerializedName("advicerPhone")
    public String advicerPhone;
    @SerializedName("advicerShow")
    public String advicerShow;
    @SerializedName("categoryId")
    public String categoryId;
    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("classId")
    public String classId;
    @SerializedName("className")
    public String className;
    @SerializedName("classNo")
    public String classNo;
    @SerializedName("clsTeacherShow")
    public String clsTeacherShow;
    @SerializedName("enrollCreateTime")
    public String enrollCreateTime;
    @SerializedName("enrollId")
    public String enrollId;
    @SerializedName("gradeId")
    public String gradeId;
    @SerializedName("gradeName")
    public String gradeName;
    @SerializedName("parentName")
    public String parentName;
    @SerializedName("parentPhone")
    public String parentPhone;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName;
    /**
     * startDate and endDate are plain strings with no parsing or ordering check here, so whatever
     * format the response uses passes straight through.
     */
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("stuFamily")
    public String stuFamily;
    @SerializedName("stuGradeId")
    public String stuGradeId;
    @SerializedName("stuGradeName")
    public String stuGradeName;
    @SerializedName("stuSchoolId")
    public String stuSchoolId;
    @SerializedName("stuSchoolName")
    public String stuSchoolName;
    @SerializedName("studentId")
    public String studentId;
    @SerializedName("studentName")
    public String studentName;
    @SerializedName("teacherId")
    public String teacherId;
    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("techScheduleId")
    public String techScheduleId;
    @SerializedName("term")
    public String term;
    @SerializedName("timesheetRemark")
    public String timesheetRemark;
    @SerializedName("year")
    public String year;
    /**
     * This is the only int field: a missing key leaves it 0, which cannot be told apart from a
     * sent 0. The key is spelled firtCommunicate, while the list item and
     * NewVersionNewStudentModel read firstCommunicate, so a value sent under one spelling does not
     * fill the other.
     */
    @SerializedName("firtCommunicate")
    public int firtCommunicate;
    @SerializedName("scheduleDateTime")
    public String scheduleDateTime;
    @SerializedName("sex")
    public String sex;
    @SerializedName("subject")
    public String subject;
    @SerializedName("expectedTarget")
    public String expectedTarget;
    @SerializedName("personality")
    public String personality;
    @SerializedName("manner")
    public String manner;
    @SerializedName("atomosphere")
    public String atomosphere;
    @SerializedName("hobby")
    public String hobby;
    @SerializedName("otherInfo")
    public String otherInfo;
    @SerializedName("extRemark")
    public String extRemark;
    @SerializedName("coachAdvice")
    public String coachAdvice;
    @SerializedName("recommend")
    public String recommend;
    @SerializedName("businessLine")
    public String businessLine;
    @SerializedName("schoolId")
    public String schoolId;
    @SerializedName("schoolName")
    public String schoolName;
}
