package com.galbeto.trust.http.helper

import com.galbeto.trust.http.exception.ErrorCode
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.http.result.HttpResultExt
import com.galbeto.trust.http.result.Result
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads Result, HttpResult and HttpResultExt: code and "message" first, then data as the type
 * argument the call declares (for HttpResultExt a map of that type by name). A failed call (code
 * other than 200) whose data does not fit that type keeps data null, so the server's code and
 * message still reach the subscriber instead of a parse error. On success a misfit data throws.
 */
class CustomDeserializer<T> : JsonDeserializer<T> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        if (!json.isJsonObject) {
            throw JsonParseException("Response is not an object: $json")
        }
        val body = json.asJsonObject
        val result = TypeToken.get(typeOfT).rawType.getDeclaredConstructor().newInstance() as Result
        body.get("code")?.takeUnless { it.isJsonNull }?.let { result.code = it.asInt }
        body.get("message")?.takeUnless { it.isJsonNull }?.let { result.msg = it.asString }
        val data = body.get("data")
        if (data != null && !data.isJsonNull) {
            // Without a type argument (a raw wrapper) data is read as plain maps, lists and values.
            val dataType = (typeOfT as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
            when (result) {
                is HttpResult<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (result as HttpResult<Any?>).data = readData(context, data, dataType, result.code)
                }
                is HttpResultExt<*> -> {
                    val mapType = TypeToken.getParameterized(Map::class.java, String::class.java, dataType).type
                    @Suppress("UNCHECKED_CAST")
                    (result as HttpResultExt<Any?>).data = readData(context, data, mapType, result.code)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun <D> readData(context: JsonDeserializationContext, data: JsonElement, type: Type, code: Int): D? {
        return try {
            context.deserialize<D>(data, type)
        } catch (e: JsonParseException) {
            if (code == ErrorCode.SUCCESS.code) throw e
            null
        } catch (e: IllegalStateException) {
            // Gson reports some shape mismatches (an object where a list was expected) this way.
            if (code == ErrorCode.SUCCESS.code) throw JsonParseException(e)
            null
        }
    }
}
