/*
 * Holds token strings and an Int expried_in, all empty or 0 until set.
 */
package com.galbeto.trust.bean

class TokenBean : BaseBean() {
    var access_token = ""
    var refresh_token = ""
    var expried_in = 0
    var exchange_token = ""
}
