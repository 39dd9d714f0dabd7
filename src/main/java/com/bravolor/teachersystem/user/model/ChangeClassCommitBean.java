/*
 * Request body for moving one course plan. It carries the plan id, the new slot as dateFormat and
 * dateValue, and the school, student and teacher name, all set by setters. reasonCode alone has a
 * getter, so callers can test it for null before submitting.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.BaseRequestBean;

/**
 * Body of CHANGE_SUBMIT: moves one course plan to another slot.
 */
public class ChangeClassCommitBean extends BaseRequestBean {

    /**
     * Null until a change reason is chosen.
     */
    private String reasonCode;
    /**
     * Identifies the course plan being moved; the slot fields below give its new place.
     */
    private String coursePlanId;
    private String dateFormat;
    private String dateValue;
    private String schoolId;
    private String studentId;
    private String teacherName;

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setCoursePlanId(String coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
