/*
 * Code and message fields shared by the response beans, empty by default; Serializable so
 * subclasses can be passed in extras.
 */
package com.galbeto.trust.bean

import java.io.Serializable

open class BaseBean : Serializable {
    var code: String = ""
    var message: String = ""
}
