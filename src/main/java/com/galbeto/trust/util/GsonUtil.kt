package com.galbeto.trust.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * Gson 解析工具
 */
object GsonUtil {

    private val gson = Gson()

    /**
     * Parses json into the given type, e.g. a TypeToken's type for a List of beans (Gson builds
     * an ArrayList for it). Never returns null: malformed json, and null, empty or "null" text,
     * throw JsonSyntaxException, so a caller's previous value is not replaced by null.
     */
    @JvmStatic
    fun <T> toBean(json: String?, type: Type): T {
        return gson.fromJson<T>(json, type) ?: throw JsonSyntaxException("No JSON value in: $json")
    }
}
