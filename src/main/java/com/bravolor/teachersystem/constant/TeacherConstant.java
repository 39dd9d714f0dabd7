/*
 * Holds app-wide integer codes, intent extra keys and object-storage settings. It also holds
 * mutable static fields that screens read and write to share class-table selection, leave,
 * transfer and pre-booking state. Those fields live for the whole process and change only when
 * some code assigns them.
 */
package com.bravolor.teachersystem.constant;

import android.view.View;

import com.bravolor.teachersystem.user.model.LeaveNumModel;

public class TeacherConstant {

    public static final int COMMON_RESULT = 37;
    public static final int COMMON_REQUEST_CODE = 38;
    /**
     * The operation codes ADD_CLASS through LEAVE_STOP take the distinct values 30 to 36, and the
     * result and request codes above take 37 and 38, so no two collide.
     */
    public static final int ADD_CLASS = 30;
    public static final int TRANFER_CLASS = 31;
    public static final int LEAVE_CLASS = 32;
    public static final int PRE_BOOK_CLASS = 33;
    public static final int LEAVE_CONTINUATION = 34;
    public static final int LEAVE_CONTINUATION_NO = 35;
    public static final int LEAVE_STOP = 36;
    /**
     * Defaults to ADD_CLASS, one of the operation codes above.
     */
    public static int currentClassStatus = ADD_CLASS;
    public static int ClassTableItemSelectNumber = 0;
    public static int ClassTableItemCanSelectNumber = 0;
    public static int leaveClassDay;
    /**
     * Starts at -1, which lies outside any valid list position.
     */
    public static int changeClassTableItemCanSelectPosition = -1;
    public static int LeaveClassItemSelectNumber = 0;
    public static boolean isRequestUpdateVersion = false;
    public static String ClassTableItemText;
    public static String ClassTableItemTextId;
    public static View ClassTableItemTempView;
    public static int ClassTableItemTempPosition;

    /**
     * 转班所选时间
     */
    public static String Transfer_Day;
    public static String Transfer_TimeSheet;
    public static LeaveNumModel leaveNumModelInfo;

    /**
     * Keys for intent extras, shared so that sender and receiver use the same strings.
     */
    public static final String COMMON_INTENT = "common_intent";
    public static final String LEAVE_TYPE = "leave_type";
    public static final String CLASS_TABLE_TYPE = "ClassTableType";
    public static final String INTENT_POSITION = "intent_position";

    public static int LEAVE_SELECT_TYPE;

    public static boolean feedbackIsCommit = false;
    public static String preBookSchoolName;

    //COS对象存储相关配置
    public static final String BUCKET_NAME = "example-img";
    /**
     * Bucket, app id and region are read together as one object-storage configuration.
     */
    public static final String TENCENT_APPID = "YOUR_TENCENT_APPID";
    public static final String TENCENT_REGION = "ap-beijing";


}
