package com.galbeto.trust.bean

/**
 * Answer to a request for a verification or reset code. The code itself goes to the user's email
 * or phone; key is sent back together with the code the user types.
 */
class VerifyCodeBean : BaseBean() {
    var key: String = ""
}
