/*
 * Holds a teacher record parsed from JSON and carried by UserModel under its data key, with every
 * field a String mapped from the key in its annotation.
 */
package com.bravolor.teachersystem.user.model;

import com.meilishuo.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("sex")
    public String sex;
    @SerializedName("teaPhone")
    public String teaPhone;
    /**
     * Java names differ from keys here: name reads teaTeacherName and user_id reads teaID, so
     * search by the annotation string when matching server fields.
     */
    @SerializedName("teaTeacherName")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("teaID")
    public String user_id;
    @SerializedName("token")
    public String token;
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("teacherType")
    public String teacherType;
    @SerializedName("teacherProfile")
    public String teacherProfile;
    @SerializedName("teacherStyle")
    public String teacherStyle;
    @SerializedName("teacherConcept")
    public String teacherConcept;
    @SerializedName("teacherAchivement")
    public String teacherAchivement;
    @SerializedName("teachSchool")
    public String teachSchool;
    @SerializedName("areaCode")
    public String areaCode;
    @SerializedName("teaCode")
    public String teaCode;
    @SerializedName("gradeTypeSoke")
    public String gradeTypeSoke;
    @SerializedName("feedbackChannelStr")
    public String feedbackChannelStr;

}
