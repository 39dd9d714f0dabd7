/*
 * The request body for a pre-enrolment commit. It extends BaseRequestBean with the student, the
 * teacher, the term, the type, the category and the toggled cells. It has setters only, so the
 * serializer reads the fields directly.
 */
package com.bravolor.teachersystem.classtable.model;

import com.bravolor.teachersystem.base.model.BaseRequestBean;

import java.util.List;

/**
 * Body of COMMIT_PRE_ENROLL: the toggled cells of one student, term and course category.
 */
public class CommitPreBookRequestBean extends BaseRequestBean {

    private String studentId;
    private String studentName;
    private String teacherId;
    private String teacherName;
    /**
     * Term and type are ints, so if they are never set they are sent as 0.
     */
    private int term;
    private int type;
    private String preEnrollCategoryId;
    /**
     * Cells with status 1 are added, status 0 cancelled.
     */
    private List<SelectTimeClassTableBean.DataBean.TimeInfoListBean> timeInfoList;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPreEnrollCategoryId(String preEnrollCategoryId) {
        this.preEnrollCategoryId = preEnrollCategoryId;
    }

    public void setTimeInfoList(List<SelectTimeClassTableBean.DataBean.TimeInfoListBean> timeInfoList) {
        // The list is stored by reference, so later changes to it appear in the request.
        this.timeInfoList = timeInfoList;
    }
}
