package com.galbeto.trust.http.interceptor

import android.util.Log
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response

/**
 * Logs each call to logcat under the tag "Http": the request line, then the status, time taken
 * and the text of the response. Request bodies and headers are left out, since they carry the
 * password and the signing headers. The response is read through peekBody, so the caller still
 * gets the whole body.
 */
class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.d(TAG, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Log.d(TAG, "<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        val body = response.body
        if (body != null && isText(body.contentType())) {
            // Only the first MAX_BODY_LOG bytes are copied; longer bodies are cut in the log.
            val peeked = response.peekBody(MAX_BODY_LOG)
            val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            Log.d(TAG, String(peeked.bytes(), charset))
        }
        return response
    }

    private fun isText(contentType: MediaType?): Boolean {
        if (contentType == null) return false
        return contentType.type == "text" || contentType.subtype.contains("json")
                || contentType.subtype.contains("xml") || contentType.subtype == "x-www-form-urlencoded"
    }

    companion object {
        private const val TAG = "Http"
        private const val MAX_BODY_LOG = 4096L
    }
}
