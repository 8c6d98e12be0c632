/*
 * Gson-mapped token holding access, expiry and refresh values; the expiry field reads the JSON key
 * exactly as spelled, expried_in, so a key spelled differently would not fill it.
 */
package com.galbeto.trust.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccessToken : Serializable {

    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("expried_in")
    var expired: Int? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    override fun toString(): String {
        return "AccessToken(accessToken=$accessToken, expired=$expired, refreshToken=$refreshToken)"
    }
}
