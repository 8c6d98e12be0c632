/*
 * Holds the mutable fields of one notification entry; the flags isHidden, isNew and isOnline are
 * Ints starting at 0.
 */
package com.galbeto.trust.bean

class NotificationBean : BaseBean() {
    var age = 0
    var avatarUrl = ""
    var created: Long = 0
    var descr = ""
    var gender = 0
    var isHidden = 0
    var isNew = 0
    var isOnline = 0
    /**
     * Starts as a fresh ChooseLocationBean and is typed non-null.
     */
    var location = ChooseLocationBean()
    var noticeId = ""
    var type = 0
    var userId = ""
    var userName = ""
}
