package com.galbeto.trust.util.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON 与对象互转，基于 Gson
 */
public class JsonUtil {

    /**
     * Field names are kept as declared (no snake_case mapping), so JSON written by toJson reads
     * back with fromJson.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Returns null for null or empty json. Malformed json throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    /**
     * null becomes the text "null".
     */
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
