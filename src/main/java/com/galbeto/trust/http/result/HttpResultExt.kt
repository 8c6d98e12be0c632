/*
 * A Result whose JSON "data" object is read as a map from string keys to T.
 */
package com.galbeto.trust.http.result

import com.google.gson.annotations.SerializedName

class HttpResultExt<T> : Result() {
    @SerializedName("data")
    var data: Map<String,T>? = null
}
