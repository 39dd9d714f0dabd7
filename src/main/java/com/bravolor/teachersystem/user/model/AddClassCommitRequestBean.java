/*
 * Request body for adding lessons to one enrolment. The outer bean names the student, the
 * enrolment and a reason code with its remark. It also holds one EnrollListBean per chosen slot,
 * each with its product, teacher, school and schedule ids. Fields are written only through
 * setters, and neither class offers getters.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.BaseRequestBean;

import java.util.List;

/**
 * Body of ADD_SUBMIT: the lessons added to one enrolment.
 */
public class AddClassCommitRequestBean extends BaseRequestBean {

    /**
     * Stored as passed, not copied, so later changes to the caller's list also show up in this
     * body; order follows the caller's list.
     */
    private List<EnrollListBean> enrollList;
    private String reasonRemark;
    /**
     * An int, so an unset reason is 0 rather than null, unlike ChangeClassCommitBean, where the
     * code is a String.
     */
    private int reasonCode;
    private String studentId;
    private String studentName;
    private String enrollId;

    public void setEnrollList(List<EnrollListBean> enrollList) {
        this.enrollList = enrollList;
    }

    public void setReasonRemark(String reasonRemark) {
        this.reasonRemark = reasonRemark;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    /**
     * One chosen slot; dateFormat and dateValue are the slot ids of the time sheet cell.
     */
    public static class EnrollListBean {

        /**
         * Every slot field, ids included, is a String; nothing here checks that any of them was
         * set before submitting.
         */
        private String productId;
        private String dateFormat;
        private String dateValue;
        private String dateText;
        private String teacherId;
        private String teacherName;
        private String schoolId;
        private String techScheduleId;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }

        public void setDateValue(String dateValue) {
            this.dateValue = dateValue;
        }

        public void setDateText(String dateText) {
            this.dateText = dateText;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setTechScheduleId(String techScheduleId) {
            this.techScheduleId = techScheduleId;
        }
    }
}
