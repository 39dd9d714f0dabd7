// Stand-in for the Gson fork's @SerializedName (com.meilishuo.gson, not served by any registry).
package com.meilishuo.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name of a field; read by {@link com.meilishuo.gson.Gson}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedName {
    String value();
}
