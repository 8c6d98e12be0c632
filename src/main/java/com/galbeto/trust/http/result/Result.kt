package com.galbeto.trust.http.result

import com.google.gson.annotations.SerializedName

/**
 * The response envelope without its data: code is 200 on success (see Result.next), msg carries
 * the server's text under the JSON key "message", the key SafeGsonConverterFactory writes too.
 */
open class Result {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var msg: String = ""
}
