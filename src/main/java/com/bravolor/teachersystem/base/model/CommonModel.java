package com.bravolor.teachersystem.base.model;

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
     * True only for a parsed response whose ret is true. A null model (parse error) is a failure.
     */
    public static boolean onCompleteResult(CommonModel model) {
        return model != null && model.ret;
    }
}
