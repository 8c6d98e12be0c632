package com.galbeto.trust.http.helper

import com.galbeto.trust.config.HttpConfig
import com.galbeto.trust.http.TokenKey
import com.ralrofen.common.net.SignatureUtil

/**
 * Form fields of the token calls (/rest/oauth). TokenInterceptor sends those calls without the
 * Authorization header, so they are signed here instead: sign is
 * SignatureUtil.generateTokenSign(timestamp), an MD5 over timestamp, APP_ID and APP_SECRET.
 */
object HttpParam {

    const val KEY_APP_ID = "app_id"
    const val KEY_TIMESTAMP = "timestamp"
    const val KEY_SIGN = "sign"

    /**
     * grant_type defaults to client_credentials (an anonymous token). The pairs given are added
     * after the defaults and so replace them, e.g. grant_type refresh_token with its
     * refresh_token. The timestamp is in whole seconds, like the Timestamp header.
     */
    fun valueOf(vararg params: Pair<String, String>): Map<String, String> {
        val timestamp = System.currentTimeMillis() / 1000
        val map = linkedMapOf(
            TokenKey.GRANT_TYPE to "client_credentials",
            KEY_APP_ID to HttpConfig.APP_ID,
            KEY_TIMESTAMP to "$timestamp",
            KEY_SIGN to SignatureUtil.generateTokenSign(timestamp)
        )
        map.putAll(params)
        return map
    }
}
