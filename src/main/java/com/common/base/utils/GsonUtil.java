package com.common.base.utils;

import com.meilishuo.gson.Gson;

/**
 * One shared Gson of the fork whose SerializedName the models carry.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * Parses json into clazz; null when json is empty or does not fit.
     */
    public static <T> T fromJsonWithNoException(String json, Class<T> clazz) {
        return gson.fromJsonWithNoException(json, clazz);
    }
}
