package com.galbeto.trust.http

object TokenKey {
    /**
     * The two body params are snake_case, while the header names below mix cases. HTTP header
     * names are matched case-insensitively, request parameters are not.
     */
    const val GRANT_TYPE = "grant_type"                       // Params: grantType
    const val REFRESH_TOKEN = "refresh_token"                 // Params: refreshToken

    /**
     * Same header name the ApiHelper authenticator writes with its own literal, so editing this
     * constant does not change that header.
     */
    const val SIGN_KEY = "Authorization"                      // Header: signature key
    const val TIMESTAMP = "Timestamp"                         // Header: timestamp key
    const val NONCE = "nonce"
    const val DEVICE_TOKEN = "deviceid"                       // Header: device token
    const val DEVICE_TYPE = "devicetype"                      // Header: device type
    const val CLIENT_VERSION = "clientversion"                // Header: client version
    const val APP_ID = "AppId"                                // Header: App Id
    const val HEADER_DEVICE_UUID = "UUID"                     // Header: device UUID
    const val TOKEN = "Token"                                // Header: access_token string

}
