/*
 * Builds one shared OkHttp client, lazily on first use, and hands out Retrofit builders wired to
 * it, so every service built from them shares the same interceptors, timeouts and dispatcher. On a
 * 401 reply the authenticator retries with Basic credentials made from the current timestamp, the
 * app id and the app secret. Gson decodes snake_case field names and uses custom deserializers for
 * the HttpResult, HttpResultExt and Result wrappers.
 */
package com.galbeto.trust.http.helper

import android.util.Log

import com.galbeto.trust.config.HttpConfig
import com.galbeto.trust.http.factory.SafeGsonConverterFactory
import com.galbeto.trust.http.interceptor.LoggingInterceptor
import com.galbeto.trust.http.interceptor.TokenInterceptor
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.http.result.HttpResultExt
import com.galbeto.trust.http.result.Result
import com.galbeto.trust.util.Flog
import com.galbeto.trust.util.Md5Utils
import com.galbeto.trust.util.TimeUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionSpec
import okhttp3.Credentials
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Http Helper
 */
object ApiHelper {

    object HttpClient {

        /**
         * Http client
         */
        val CLIENT: OkHttpClient by lazy {
            // Up to 64 requests run at once, and at most 15 to any one host; further calls wait in
            // the dispatcher's queue.
            val dispatcher = Dispatcher()
            dispatcher.maxRequests = 64
            dispatcher.maxRequestsPerHost = 15
            OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .dispatcher(dispatcher)
                    .addInterceptor(TokenInterceptor())
                    .addInterceptor(LoggingInterceptor())
                    .retryOnConnectionFailure(true)
                    .apply {
                        // MODERN_TLS allows https and CLEARTEXT allows plain http; if setting the
                        // specs throws, the error is only logged and the builder keeps its
                        // previous specs.
                        try {
                            val specs = ArrayList<ConnectionSpec>()
                            specs.add(ConnectionSpec.MODERN_TLS)
                            specs.add(ConnectionSpec.CLEARTEXT)
                            connectionSpecs(specs)
                        } catch (e: Exception) {
                            Flog.e(e.message)
                        }
                    }
                    .authenticator { _, response ->
                        val timeStamp = TimeUtils.getTimeStamp(System.currentTimeMillis())
                        // The username is APP_ID-timestamp and the password is the MD5 of the
                        // timestamp followed by APP_SECRET. Because a request is always returned,
                        // OkHttp retries on each 401 until its follow-up limit stops it.
                        val auth = Credentials.basic(getUserName(timeStamp), getPassword(timeStamp))
                        response.request.newBuilder().header("Authorization", auth).build()
                    }
                    .build()
        }

        /**
         * Both helpers take the same timestamp string, so the username and password always match
         * one moment.
         */
        private fun getUserName(time: String): String {
            Log.d("result_time", time)
            return HttpConfig.APP_ID + "-" + time
        }

        private fun getPassword(time: String): String {
            Log.d("result_time", time)
            return Md5Utils.md5(time + HttpConfig.APP_SECRET, "utf8")
        }

    }

    /**
     * Each call returns a new builder with no base URL, so callers must set baseUrl before
     * build(). HTML escaping is off, so characters such as < and = stay literal in the JSON.
     */
    fun createRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
                .client(HttpClient.CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SafeGsonConverterFactory.create(GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .registerTypeAdapter(HttpResult::class.java, CustomDeserializer<Any>())
                        .registerTypeAdapter(HttpResultExt::class.java, CustomDeserializer<Any>())
                        .registerTypeAdapter(Result::class.java, CustomDeserializer<Any>())
                        .disableHtmlEscaping()
                        .create()))
    }


}
