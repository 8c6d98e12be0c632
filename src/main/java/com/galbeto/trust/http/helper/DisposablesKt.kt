/*
 * Turns Retrofit, Gson and I/O failures into ApiException values with ErrorCode codes, and decides
 * success and token failure by code alone. Error bodies from HTTP failures are parsed for the
 * server's own code and message. Each extension has a @JvmName twin so Java callers can use it.
 */
@file:JvmName("DisposablesKt")

package com.galbeto.trust.http.helper

import com.galbeto.trust.MainActivity
import com.galbeto.trust.http.exception.ApiException
import com.galbeto.trust.http.exception.ErrorCode
import com.galbeto.trust.http.result.Result
import com.galbeto.trust.manager.ActivityStackManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.json.JsonUtil
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import java.io.IOException

import retrofit2.HttpException

const val TAG = "Request"

fun Result.next(): Boolean {
    return code == ErrorCode.SUCCESS.code
}

@JvmName("isNext") fun next(result: Result): Boolean = result.next()

fun Throwable.error(): ApiException {
    return when (this) {
        is HttpException -> {
            // A missing error body gives UNKNOWN, and so does any exception thrown while reading
            // or parsing the body.
            val body = response()?.errorBody() ?: return ApiException(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message)
            try {
                body.string().parseError()
            } catch (e: Throwable) {
                ApiException(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message)
            }
        }
        is JsonParseException, is JsonIOException, is JsonSyntaxException -> {
            ApiException(ErrorCode.ERROR_PARSE.code, ErrorCode.ERROR_PARSE.message)
        }
        is IOException -> {
            ApiException(ErrorCode.ERROR_IO_FAILED.code, ErrorCode.ERROR_IO_FAILED.message)
        }
        is ApiException -> {
            // Token errors keep their code but get an empty message.
            if (isTokenError()) {
                ApiException(this.code, "")
            } else {
                this
            }
        }
        else -> {
            ApiException(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message)
        }
    }
}

@JvmName("toApiException") fun error(t: Throwable): ApiException = t.error()

private fun String.parseError(): ApiException {
    JsonUtil.fromJson(this, Result::class.java)?.let {
        // A body that parses with code 0 carries no usable code, so {"code":0} becomes UNKNOWN
        // (-103); an unparseable body also gives UNKNOWN.
        return if (it.code != 0) {
            ApiException(it.code, it.msg)
        } else {
            ApiException(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message)
        }
    } ?: return ApiException(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message)
}

/**
 * Signs out only while MainActivity is on the activity stack, using the current activity as
 * context; otherwise it does nothing.
 */
fun tokenError() {
    if (ActivityStackManager.getInstance().containActivity(MainActivity::class.java.name)) {
        ActivityStackManager.getInstance().currentActivity()?.run {
            UserManager.getInstance().signOut(this)
        }
    }
}

/**
 * Six codes count as token failures: 10011, 10021, 2000114, 2000115, 2000116 and 30001014.
 */
fun ApiException.isTokenError(): Boolean {
    return this.code == ErrorCode.ERROR_TOKEN_INVALID.code || this.code == ErrorCode.ERROR_AUTHORIZATION_EXPIRED.code
            || this.code == ErrorCode.ERROR_REFRESH_TOKEN.code ||  this.code == ErrorCode.ERROR_FAIL_VERIFY_SIGNATURE.code
            ||  this.code == ErrorCode.ERROR_SIGNATURE_INVALID.code || this.code == ErrorCode.ERROR_INVALID_TOKEN.code
}

@JvmName("isTokenErrorOf") fun isTokenError(e: ApiException): Boolean = e.isTokenError()
