/*
 * Signs requests to HttpConfig.BASE_URL and attaches the stored access token, fetching one first
 * when none is held. intercept() adds device and signing headers through addHeaders(), then sends
 * token-carrying requests through processResult(). processResult() peeks at the JSON body and, on
 * an invalid-token code, retries once with a newer or refreshed token. Token fetch, refresh and
 * comparison run while holding the TrustApp.sInstance monitor, so concurrent requests take turns
 * updating UserManager's token. Requests to other hosts pass through untouched, and /rest/oauth
 * requests get no Authorization or Token header.
 */
package com.galbeto.trust.http.interceptor

import com.galbeto.trust.application.TrustApp
import com.galbeto.trust.bean.AccessToken
import com.galbeto.trust.config.HttpConfig
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.exception.ErrorCode
import com.galbeto.trust.http.helper.HttpParam
import com.galbeto.trust.http.result.Result
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.PackageUtils
import com.galbeto.trust.util.SharedPreferenceUtil
import com.galbeto.trust.util.json.JsonUtil
import com.ralrofen.common.net.SignatureUtil
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 接口校验签名
 */
class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        //判断host
        if (!request.url.toString().startsWith(HttpConfig.BASE_URL)) {
            // Other hosts get the request as received, since no header has been added to the
            // builder yet.
            return chain.proceed(builder.build())
        }
        //处理header附加参数
        addHeaders(builder, isTokenUrl(request.url.toString()))

        //固定写法
        builder.addHeader("Connection", "close")
        //判断是否需要加入token
        if (UserManager.getInstance().isLogin()) {
            // On the logged-in path the token is attached directly, and no lock is taken before
            // processResult().
            builder.addHeader(
                "Token",
                UserManager.getInstance().accessToken!!.accessToken!!
            )
            return processResult(builder.build(), chain)
        }
        // processResult() locks the same monitor, and JVM monitors are reentrant, so calling it
        // from inside this block does not deadlock.
        synchronized(TrustApp.sInstance) {
            //获取token接口不需要再添加token
            if (!(isTokenUrl(request.url.toString()))) {
                var isOK = UserManager.getInstance().accessToken != null
                if (!isOK) {
                    // isOK is read right after subscribe() returns, so it only counts as true if
                    // onSuccess has already run by then.
                    ApiService.api.getToken(HttpParam.valueOf())
                        .subscribe(
                            HttpResultSubscriber<AccessToken>(
                                onSuccess = { accessTokenResult ->
                                    isOK = true
                                    UserManager.getInstance()
                                        .setAccessToken(accessTokenResult)
                                },
                                onFailed = {
                                    isOK = false
                                }
                            )
                        )
                }
                // A fresh builder from the original request is used so that addHeaders() does not
                // append a second copy of each header; it gets a new Timestamp and signature.
                return if (UserManager.getInstance().accessToken != null && isOK) {
                    //成功获取token之后进行添加
                    val signedBuilder = addHeaders(
                        request.newBuilder(),
                        isTokenUrl(request.url.toString())
                    )
                    processResult(
                        signedBuilder.header(
                            "Token",
                            UserManager.getInstance().accessToken!!.accessToken!!
                        ).build(), chain
                    )
                } else {
                    //失败获取token则进行原请求
                    chain.proceed(builder.build())
                }
            }
            // Token-endpoint requests carry the device headers and Timestamp but neither
            // Authorization nor Token.
            return chain.proceed(builder.build())
        }
    }
    /*
        请求头参数
     */
    private fun addHeaders(builder: Request.Builder, isTokenUrl: Boolean): Request.Builder {
        // addHeader appends rather than replaces, so each call must get a builder that has none of
        // these headers yet.
        builder.addHeader("devicetype", "2")
        //版本
        val versionName = PackageUtils.getVersionName(TrustApp.sInstance)
        builder.addHeader("clientversion", versionName)
        builder.addHeader(
            "deviceid", SharedPreferenceUtil.get(
                "KEY_FIRE_BASE_TOKEN", ""
            )
        )
        // Seconds, not milliseconds: 12_345_678 ms becomes 12345, and the same value feeds the
        // signature below.
        val timestamp = System.currentTimeMillis() / 1000
        builder.addHeader("Timestamp", "$timestamp")
        if (!isTokenUrl) {
            val generateCustomSign = SignatureUtil.generateCustomSign(timestamp)
            builder.addHeader("Authorization", generateCustomSign)
        }
        return builder
    }
    /**
     * 处理返回结果
     *
     * @param request
     * @param chain
     * @return
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun processResult(request: Request, chain: Interceptor.Chain): Response {
        val newRequest = request.newBuilder().build()
        val response = chain.proceed(newRequest)
        // A response with no body is returned without any token check.
        val responseBody = response.body
            ?: return response
        // request(Long.MAX_VALUE) buffers the whole body, and the clone below is what gets read,
        // so the original buffer stays intact for whoever consumes the returned response.
        val source = responseBody.source()
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var charset: Charset? = StandardCharsets.UTF_8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            // charset(UTF_8) falls back to UTF-8 when the Content-Type names none.
            charset = contentType.charset(StandardCharsets.UTF_8)
        }
        if (charset == null) {
            return response
        }
        val clone = buffer.clone()
        // An empty or non-JSON body gives null: no token check is made on it.
        val result =
            runCatching { JsonUtil.fromJson(clone.readString(charset), Result::class.java) }.getOrNull()
        //同步处理
        synchronized(TrustApp.sInstance) {
            //当前请求中的token
            val currentToken = request.header("Token")
            //最新的token
            val accessToken = UserManager.getInstance().accessToken
            // currentToken is null for requests sent without a Token header, which skips the first
            // branch.
            val latestToken =
                accessToken?.accessToken

            //表示发生了token刷新
            if (currentToken != null && latestToken != null && currentToken != latestToken
                && result?.code == ErrorCode.ERROR_TOKEN_INVALID.code
            ) {
                // Another thread changed the token while this request was in flight and the old one
                // was refused, so it is sent again with the current one.
                val retryRequest = request.newBuilder().header(
                    "Token",
                    UserManager.getInstance().accessToken?.accessToken.toString()
                ).build()
                // The first response is discarded, and the retry's response is returned without a
                // body check.
                return chain.proceed(retryRequest)
            }
            //判断token过期
            if (result?.code == ErrorCode.ERROR_TOKEN_INVALID.code) {
                //重新请求Token接口
                var isOK = false
                //刷新token
                ApiService.api.refreshAuth(HttpParam.valueOf(
                    "refresh_token" to UserManager.getInstance().accessToken?.refreshToken
                        .toString(), "grant_type" to "refresh_token"
                ))
                    .subscribe(
                        HttpResultSubscriber<AccessToken>(
                            onSuccess = { accessTokenResult ->
                                isOK = true
                                UserManager.getInstance().setAccessToken(accessTokenResult)
                            },
                            onFailed = {
                                isOK = false
                                UserManager.getInstance().setAccessToken(null)
                            }
                        )
                    )

                //重新请求，并添加上参数
                if (UserManager.getInstance().accessToken != null && isOK) {
                    // Only one retry is made, with this request's signing headers, and its response is
                    // returned without further checks.
                    val retryRequest = request.newBuilder()
                        .header(
                            "Token",
                            UserManager.getInstance()
                                .accessToken?.accessToken.toString()
                        ).build()
                    return chain.proceed(retryRequest.newBuilder().build())
                }
            }
        }
        // Reached for valid tokens, unparsed bodies, and refreshes that failed or had not
        // finished; the body is still unread for the caller.
        return response
    }

    //API判断
    private fun isTokenUrl(url: String): Boolean {
        // A plain prefix test, so any URL starting with BASE_URL + /rest/oauth, including longer
        // paths or a query, counts as the token endpoint.
        return url.startsWith(HttpConfig.BASE_URL + "/rest/oauth")
    }
}
