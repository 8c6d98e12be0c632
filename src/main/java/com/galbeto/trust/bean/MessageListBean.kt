/*
 * Describes one row of the message list: the contact and user shown, their profile summary, the
 * last message and counters.
 */
package com.galbeto.trust.bean

/**
 * 消息列表的bean
 */
class MessageListBean : BaseBean() {
    var contactId: String = "" //聊天id
    var userId: String = ""
    var userName: String = ""
    var avatarUrl: String = ""
    var lastMsg: String = ""
    var gender: Int = 0
    var age: Int = 0
    var aboutMe: String = ""
    var isLiked: String = ""
    var isHidden: Int = 0 //0：该userId是有效的数据 1：该userId已经注销了账号
    var newNumber: Int = 0
    var created: Long = 0
    var chatRoomId: String = ""
}
