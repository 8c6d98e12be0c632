/*
 * Blocked-member record with profile fields and blockedId; location defaults to an empty
 * ProfileLocationBean, not null.
 */
package com.galbeto.trust.bean

class BlockMemberBean : BaseBean() {

    var age: Int = 0
    var avatarUrl: String = ""
    var blockedId: String = ""
    var created: Int = 0
    var location: ProfileLocationBean = ProfileLocationBean()
    var userId: String = ""
    var userName: String = ""

}
