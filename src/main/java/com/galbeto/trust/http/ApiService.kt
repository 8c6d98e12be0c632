/*
 * Creates one Api implementation when the object is first accessed and shares it with every
 * caller.
 */
package com.galbeto.trust.http

import com.galbeto.trust.config.HttpConfig
import com.galbeto.trust.http.helper.ApiHelper

object ApiService {
    /**
     * Every path in Api starts with a slash, so Retrofit resolves it against the host of BASE_URL
     * and drops any path segment that BASE_URL itself carries.
     */
    val api: Api = ApiHelper.createRetrofitBuilder()
            .baseUrl(HttpConfig.BASE_URL)
            .build()
            .create(Api::class.java)

    /**
     * The property api already compiles to a JVM getter named getApi(), so this function is
     * renamed to api() to avoid a clashing signature.
     */
    @JvmName("api") fun getApi(): Api = api

}
