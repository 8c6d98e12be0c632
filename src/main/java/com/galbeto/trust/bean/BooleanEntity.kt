/*
 * Maps JSON key ret to result, false by default, plus msg; does not extend BaseBean.
 */
package com.galbeto.trust.bean

import com.google.gson.annotations.SerializedName

open class BooleanEntity {

    @SerializedName("ret")
    var result: Boolean = false

    var msg: String = ""
}
