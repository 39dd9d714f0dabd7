/*
 * Keeps the signed-in teacher's profile and login token in public fields, and moves them between
 * memory and one JSON string stored in preferences under the key "user_account_info". Profile data
 * comes from a UserInfo through reset, which also takes the token, or through updateUserInfo,
 * which leaves the token as it is. The setters and both copy methods change memory only, so
 * saveUserAccount must be called afterwards for a change to survive a restart, and
 * getUserAccountFromShare reads it back. logout blanks every field and the stored string, after
 * which isLogin returns false.
 */
package com.bravolor.teachersystem.user.model;

import android.text.TextUtils;

import com.common.base.utils.GsonUtil;
import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.meilishuo.gson.annotations.SerializedName;

/**
 * @description 用户账号类
 */

public class Account {

    /**
     * Copies the profile through updateUserInfo and then the token, so the whole session is
     * replaced; userInfo must not be null because its fields are read directly.
     */
    public void reset(UserInfo userInfo) {
        updateUserInfo(userInfo);
        this.token = userInfo.token;
    }

    /**
     * Copies the seven profile fields but not token, so refreshing the profile keeps the current
     * session valid for isLogin.
     */
    public void updateUserInfo(UserInfo userInfo) {
        this.user_id = userInfo.user_id;
        this.name = userInfo.name;
        this.sex = userInfo.sex;
        this.avatar = userInfo.avatar;

        this.teaCode = userInfo.teaCode;
        this.areaCode = userInfo.areaCode;
        this.feedbackChannelStr = userInfo.feedbackChannelStr;
    }

    /**
     * 反馈渠道
     */
    @SerializedName("feedbackChannelStr")
    public String feedbackChannelStr;

    public String getFeedbackChannelStr() {
        return feedbackChannelStr;
    }

    public void setFeedbackChannelStr(String feedbackChannelStr) {
        this.feedbackChannelStr = feedbackChannelStr;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 编号
     */
    @SerializedName("areaCode")
    public String areaCode;

    /**
     * 教师编号
     */
    @SerializedName("teaCode")
    public String teaCode;

    /**
     * 教师ID
     */
    @SerializedName("user_id")
    public String user_id;


    /**
     * 名称
     */
    @SerializedName("name")
    public String name;
    /**
     * 性别
     */
    @SerializedName("sex")
    public String sex;
    /**
     * 头像
     */
    @SerializedName("avatar")
    public String avatar;
    /**
     * 账号信息中获取token， 用来校验登录
     */
    @SerializedName("token")
    public String token;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Serializes the whole object, token included, and overwrites the stored string; nothing
     * reaches storage until this is called.
     */
    public void saveUserAccount() {
        // 存储到设备本地
        String json = GsonUtil.getGson().toJsonTree(this).toString();
        PreferenceUtils.setStringValue("user_account_info", json);
    }

    /**
     * Fills this instance in place rather than returning a new one; the fields are replaced only
     * when a non-empty string is stored and parsing yields an object, otherwise the current values
     * stay.
     */
    public void getUserAccountFromShare() {
        // 从本地设备中获取账号信息

        Account account = null;
        String json = PreferenceUtils.getStringValue("user_account_info", "");
        if (!TextUtils.isEmpty(json)) {
            account = GsonUtil.fromJsonWithNoException(json, Account.class);
        }

        // All eight fields are copied together, so a restored account does not mix stored and
        // in-memory values.
        if (account != null) {
            this.user_id = account.user_id;
            this.name = account.name;
            this.sex = account.sex;
            this.avatar = account.avatar;
            this.token = account.token;
            this.teaCode = account.teaCode;
            this.areaCode = account.areaCode;
            this.feedbackChannelStr = account.feedbackChannelStr;
        }
    }

    /**
     * Fields are set to empty strings, not null; isLogin treats both the same way.
     */
    public void logout() {
        user_id = "";
        name = "";
        sex = "";
        avatar = "";
        token = "";
        teaCode = "";
        areaCode = "";
        feedbackChannelStr = "";

        // Storing an empty string makes a later getUserAccountFromShare skip parsing and leave the
        // blank fields alone.
        PreferenceUtils.setStringValue("user_account_info", "");
    }

    /**
     * True only when both user_id and token are non-empty; TextUtils.isEmpty counts null and ""
     * alike, so a fresh instance and a logged-out one both report false.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(token);
    }
}
