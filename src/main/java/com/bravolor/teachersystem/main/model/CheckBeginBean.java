/*
 * Request body pairing one markId with a list of curIds, added to the fields of BaseRequestBean.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.BaseRequestBean;

import java.util.List;

public class CheckBeginBean extends BaseRequestBean {

    public String markId;
    public List<String> curIds;
}
