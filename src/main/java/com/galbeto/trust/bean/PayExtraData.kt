package com.galbeto.trust.bean

/**
 * JSON kept as a purchase's developer payload: the user name of the account that bought it.
 */
class PayExtraData {
    var username: String = ""
}
