package com.galbeto.trust.http.result

import com.google.gson.annotations.SerializedName

/**
 * The envelope with a typed payload. data is null when the body has none, which
 * HttpResultSubscriber treats as a failure even under a success code.
 */
class HttpResult<T> : Result() {
    @SerializedName("data")
    var data: T? = null
}
