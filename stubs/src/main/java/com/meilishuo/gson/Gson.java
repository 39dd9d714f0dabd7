// Stand-in for the Gson fork com.meilishuo.gson.Gson (not served by any registry): hands the work
// to Google Gson, naming fields after this package's @SerializedName.
package com.meilishuo.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.meilishuo.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public class Gson {
    private final com.google.gson.Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field f) {
                    SerializedName name = f.getAnnotation(SerializedName.class);
                    return name != null ? name.value() : f.getName();
                }
            })
            .create();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public JsonElement toJsonTree(Object src) {
        return gson.toJsonTree(src);
    }

    /**
     * Like fromJson, but gives null instead of throwing when the json is empty or does not parse.
     */
    public <T> T fromJsonWithNoException(String json, Class<T> classOfT) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, classOfT);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
