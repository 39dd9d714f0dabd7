/*
 * Holds the timetable response in nested classes: the response, then DataBean, then one list per
 * day, then TimeSheetListBean rows, each with its students. It has getters only, so the fields are
 * filled by the JSON parser and not by app code. The getters return the stored lists themselves,
 * so changing a returned list changes the bean.
 */
package com.bravolor.teachersystem.classtable.model;

import java.util.List;

/**
 * The teacher's weekly timetable (GET_TIME_TABLE). The JSON keys are the field names.
 */
public class ClassTableDetailsBean {

    /**
     * A missing key leaves this at Java's default, false.
     */
    private boolean ret;
    private DataBean data;

    public boolean isRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String termWeekName;
        /**
         * One list per day of the week; each holds the time rows of that day.
         */
        private List<List<TimeSheetListBean>> timeSheetList;

        public String getTermWeekName() {
            return termWeekName;
        }

        /**
         * The outer index is the day and the inner index the row. Either level is null if its key
         * was absent.
         */
        public List<List<TimeSheetListBean>> getTimeSheetList() {
            return timeSheetList;
        }

        public static class TimeSheetListBean {

            /**
             * Ints left out of the JSON stay 0.
             */
            private int tablePayStatus;
            /**
             * 0 not open, 1 and 4 open, 2 booked, 3 leave.
             */
            private int openStatus;
            private String timeGroup;
            private String schoolName;
            /**
             * Date and time values stay as the strings that were sent; nothing here parses them.
             */
            private String teacherDate;
            private String weekDay;
            private String time;
            private String classTypeName;
            private String classTypeNameSub;
            private String productName;
            private int classModel;
            /**
             * The students of this row; null when the key is absent.
             */
            private List<StudentInfosBean> studentInfos;

            public int getTablePayStatus() {
                return tablePayStatus;
            }

            public int getOpenStatus() {
                return openStatus;
            }

            public String getTimeGroup() {
                return timeGroup;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getTeacherDate() {
                return teacherDate;
            }

            public String getWeekDay() {
                return weekDay;
            }

            public String getTime() {
                return time;
            }

            public String getClassTypeName() {
                return classTypeName;
            }

            public String getClassTypeNameSub() {
                return classTypeNameSub;
            }

            public String getProductName() {
                return productName;
            }

            public int getClassModel() {
                return classModel;
            }

            public List<StudentInfosBean> getStudentInfos() {
                return studentInfos;
            }

            public static class StudentInfosBean {

                /**
                 * Only the name is read from each student entry.
                 */
                private String studentName;

                public String getStudentName() {
                    return studentName;
                }
            }
        }
    }
}
