package com.bravolor.teachersystem.base.model;

import android.text.TextUtils;

import com.bravolor.teachersystem.utils.ToastUtils;
import com.meilishuo.gson.annotations.SerializedName;

/**
 * Envelope of every response: {ret, errcode, msg, data}. Subclasses declare data with its own type.
 */
public class CommonModel {

    @SerializedName("ret")
    public boolean ret;

    /**
     * -60000 means the token is missing or no longer valid.
     */
    @SerializedName("errcode")
    public int errcode;

    @SerializedName("msg")
    public String msg;

    /**
     * True only for a parsed response whose ret is true. A null model (parse error) is a failure;
     * a refused request shows the server's message.
     */
    public static boolean onCompleteResult(CommonModel model) {
        if (model != null && !model.ret && !TextUtils.isEmpty(model.msg)) {
            ToastUtils.makeShortText(model.msg);
        }
        return model != null && model.ret;
    }
}
