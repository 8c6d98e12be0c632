package com.galbeto.trust.util.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * JSON 与对象互转，基于 Gson
 */
object JsonUtil {

    /**
     * Field names are kept as declared (no snake_case mapping), so JSON written by toJson reads
     * back with fromJson.
     */
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Returns null for null or empty json. Malformed json throws JsonSyntaxException.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return gson.fromJson(json, clazz)
    }

    /**
     * null becomes the text "null".
     */
    @JvmStatic
    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }
}
