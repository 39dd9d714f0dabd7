package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.BaseRequestBean;

/**
 * Body of TEACHER_LEAVE. dataTime is the JSON text of a list of DataTimeBean.
 */
public class LeaveClassRequestBean extends BaseRequestBean {

    private String remark;
    private String dataTime;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    /**
     * One slot of leave: the day and the slot's time number.
     */
    public static class DataTimeBean {

        private String date;
        private String timeIds;

        public void setDate(String date) {
            this.date = date;
        }

        public void setTimeIds(String timeIds) {
            this.timeIds = timeIds;
        }
    }
}
