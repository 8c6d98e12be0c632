/*
 * Member entry with profile, location and like or view ids. Flags such as isHidden, isLiked, isNew
 * and isOnline are Int values, not Boolean, and nested beans default to empty instances.
 */
package com.galbeto.trust.bean

class ConnectionBean : BaseBean() {

    var age: Int = 0
    var avatarUrl: String = ""
    var created: Long = 0
    var gender: Int = 0
    var genderLabel: DataItemBean = DataItemBean()
    var isHidden: Int = 0
    var isLiked: Int = 0
    var isNew: Int = 0
    var isOnline: Int = 0
    var likedId: String = ""
    var location: MomentLocationBean = MomentLocationBean()
    var membership: String = ""
    var userId: String = ""
    var userName: String = ""
    var viewedId: String = ""

}
