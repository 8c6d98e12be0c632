/*
 * Response bean adding commentId to BaseBean's code and message.
 */
package com.galbeto.trust.bean

class CommentResultBean : BaseBean() {

    var commentId: String = ""

}
