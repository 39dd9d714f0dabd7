/*
 * Holds the constant base URLs and request paths, plus the list of calls that need no login token.
 * A full address is a base URL followed directly by a path. isNeedTokenForURL takes one of these
 * relative paths and tells the request code whether to attach the account token. The token-free
 * set is fixed by a chain of exact string comparisons, so a new call that must work before login
 * has to be added there too.
 */
package com.bravolor.teachersystem.base.api;

/**
 * Server addresses and request paths. A path is relative to the base URL, which ends with "/"
 * (APIWrapper.getAbsoluteUrl joins them without adding a slash).
 */
public class ServerConfig {

    // Base URLs. Debug mode reads the base from the "base_url" preference (ChangeUrlActivity)
    // and falls back to BASE_URL_FANGZHEN. These hosts are placeholders that resolve nowhere.
    public static final String BASE_URL_ONLINE = "http://online.invalid/";
    /**
     * This is the base that debug mode uses when the preference holds no address.
     */
    public static final String BASE_URL_FANGZHEN = "http://fangzhen.invalid/";
    public static final String BASE_URL_TEST = "http://test.invalid/";
    public static final String BASE_URL_DEV = "http://dev.invalid/";
    /**
     * This name has no URL_ part, unlike the other bases. It still ends with "/", as every base
     * here must.
     */
    public static final String BASE_PRE_LINE = "http://preline.invalid/";

    public static final String APP_SECRET = "teacher-app-secret";

    /**
     * Page size of the paged student and enrollment lists.
     */
    public static final int PAGE_SIZE = 20;

    public static final String ADD_SUBMIT = "api/addSubmit";
    /**
     * The only path constant not in upper case. It is one of the six paths exempt from the token
     * check.
     */
    public static final String BindTeacherDevice = "api/bindTeacherDevice";
    public static final String CHANGE_SUBMIT = "api/changeSubmit";
    public static final String COMMIT_BOUTIQUE_FEEDBACK = "api/commitBoutiqueFeedback";
    public static final String COMMIT_ONEBYONE_FEEDBACK = "api/commitOnebyoneFeedback";
    public static final String COMMIT_PRE_ENROLL = "api/commitPreEnroll";
    public static final String COURSE_INFO = "api/courseInfo";
    public static final String DATA_CENTER_RANGE = "api/dataCenterRange";
    public static final String DATA_INFO = "api/dataInfo";
    public static final String FEEDBACK_COMMIT = "api/feedbackCommit";
    public static final String GET_ADD_CHANGE_STUDENT_LIST = "api/getAddChangeStudentList";
    public static final String GET_ADD_CLASS_INFO = "api/getAddClassInfo";
    public static final String GET_ADD_COURSE_STUDENT_LIST = "api/getAddCourseStudentList";
    public static final String GET_ADD_TIME_RANGE = "api/getAddTimeRange";
    public static final String GET_ADD_TIME_SHEET = "api/getAddTimeSheet";
    /**
     * Token-free, so the update check can run before anyone has logged in.
     */
    public static final String GET_APP_UPDATE = "api/getAppUpdate";
    public static final String GET_BOUTIQUE_FEEDBACK_LIST = "api/getBoutiqueFeedbackList";
    public static final String GET_CHANGE_CLASS_INFO = "api/getChangeClassInfo";
    public static final String GET_CHANGE_COURSE_PLAN_LIST = "api/getChangeCoursePlanList";
    public static final String GET_CHANGE_TIME_RANGE = "api/getChangeTimeRange";
    public static final String GET_CHANGE_TIME_SHEET = "api/getChangeTimeSheet";
    public static final String GET_CHECK_BEGIN = "api/getCheckBegin";
    public static final String GET_CLASS_BINDING = "api/getClassBinding";
    public static final String GET_COURSE_LIST = "api/getCourseList";
    public static final String GET_DEFAULT_FEEDBACK_DETAIL = "api/getDefaultFeedbackDetail";
    public static final String GET_FEEDBACK_CONF = "api/getFeedbackConf";
    public static final String GET_FEEDBACK_CUR_LIST = "api/getFeedbackCurList";
    public static final String GET_FEEDBACK_DETAIL = "api/getFeedbackDetail";
    public static final String GET_HISTORY_STUDENTS = "api/getHistoryStudents";
    public static final String GET_HISTORY_STUDENT_DETAILS = "api/getHistoryStudentDetails";
    public static final String GET_INDEX_DATA = "api/getIndexData";
    public static final String GET_IS_SUPPORT_ENTER = "api/getIsSupportEnter";
    public static final String GET_MUDOLE_LIST = "api/getMudoleList";
    public static final String GET_NEW_STUDENTS = "api/getNewStudents";
    public static final String GET_NEW_STUDENT_DETAIL = "api/getNewStudentDetail";
    public static final String GET_NEW_STUDENT_DETAILS = "api/getNewStudentDetails";
    public static final String GET_ONEBYEONE_FEEDBACK_LIST = "api/getOnebyeoneFeedbackList";
    public static final String GET_OUTLINE_KNOWLEDGE_LIST_BY_MUDOLE = "api/getOutlineKnowledgeListByMudole";
    public static final String GET_QUERY_COMMUNICATION_FIRST = "api/getQueryCommunicationFirst";
    public static final String GET_QUERY_ENROLL_DETAILS_STUDENTS = "api/getQueryEnrollDetailsStudents";
    public static final String GET_QUERY_ENROLL_LIST_STUDENTS = "api/getQueryEnrollListStudents";
    public static final String GET_READ_STUDENTS = "api/getReadStudents";
    public static final String GET_READ_STUDENT_DETAILS = "api/getReadStudentDetails";
    public static final String GET_SUBMIT_COMMUNICATION = "api/getSubmitCommunication";
    public static final String GET_TEACHER_INFO = "api/getTeacherInfo";
    public static final String GET_TEACHER_LEAVE_NUM = "api/getTeacherLeaveNum";
    public static final String GET_TIME_TABLE = "api/getTimeTable";
    public static final String GET_UPDATE_STUDENT_INFO = "api/getUpdateStudentInfo";
    public static final String GET_UP_TOKEN = "api/getUpToken";
    public static final String KPOINT_MODULE = "api/kpointModule";
    public static final String LEAVE_TIME_SHEET = "api/leaveTimeSheet";
    /**
     * LOGIN and REGIST are token-free because they are the calls made before an account token
     * exists.
     */
    public static final String LOGIN = "api/login";
    public static final String LOGINOUT = "api/loginout";
    public static final String PREVIEW_FEEDBACK_COMMIT = "api/previewFeedbackCommit";
    public static final String REGIST = "api/regist";
    /**
     * Token-free, like UPDATE_PASSWORD below, so a code can be requested and a password reset
     * without being logged in.
     */
    public static final String SEND_CHECK_CODE = "api/sendCheckCode";
    public static final String SIGN_SUBMIT = "api/signSubmit";
    public static final String STUDENT_LIST = "api/studentList";
    public static final String TEACHER_LEAVE = "api/teacherLeave";
    public static final String TEACHER_SCHOOL_LIST = "api/teacherSchoolList";
    public static final String TIME_SHEET = "api/timeSheet";
    public static final String TOTAL_COURSE = "api/totalCourse";
    public static final String UPDATE_FEEDBACK_MESSAGE = "api/updateFeedbackMessage";
    public static final String UPDATE_PASSWORD = "api/updatePassword";

    /**
     * Returns false for the calls that work without a logged-in account.
     */
    public static boolean isNeedTokenForURL(String relativeUrl) {
        // The comparison is exact and case-sensitive. "api/login" is token-free, but "/api/login"
        // or "api/login?x=1" matches nothing and returns true. Each equals call is made on a
        // constant, so a null path does not throw and also returns true, meaning the token is
        // needed.
        return !(LOGIN.equals(relativeUrl) || REGIST.equals(relativeUrl) || UPDATE_PASSWORD.equals(relativeUrl)
                || SEND_CHECK_CODE.equals(relativeUrl) || GET_APP_UPDATE.equals(relativeUrl)
                || BindTeacherDevice.equals(relativeUrl));
    }
}
