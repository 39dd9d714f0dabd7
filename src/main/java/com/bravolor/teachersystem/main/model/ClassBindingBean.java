/*
 * Request body sending one markId, qrcodeId, teacherName and subjectId, an int curType and a list
 * of curId values.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.BaseRequestBean;

import java.util.List;

public class ClassBindingBean extends BaseRequestBean {

    public String markId;
    public String teacherName;
    public int curType;
    public String qrcodeId;
    public String subjectId;
    public List<String> curId;
}
