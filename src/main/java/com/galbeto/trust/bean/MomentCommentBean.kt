/*
 * A single comment on a moment, with its text, date and the commenter's profile details.
 */
package com.galbeto.trust.bean

class MomentCommentBean : BaseBean() {
    var commentId: String = ""
    var commentDesc: String = ""
    var commentDate: Long = 0
    var userId: String = ""
    var userName: String = ""
    var avatarUrl: String = ""
    var age: Int = 0
}
