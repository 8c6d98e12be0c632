/*
 * Incoming chat message extending MessageBaseBean with snake_case fields for sender, recipient or
 * chat room, content, media url, duration and local id.
 */
package com.galbeto.trust.bean

class MessageReceiveBean : MessageBaseBean() {
    var from_uid: String = ""
    var from_name: String = ""
    var avatar: String = ""
    var to_uid: String = ""
    var to_chatroom: String = ""
    var content: String = ""
    var message_id: String = ""
    var chatroom_id: String = ""
    var message_type: Int = 0
    var show_recall: Int = 0
    var time: Long = 0
    var url: String = ""
    var duration: Long = 0
    var local_id: String = ""
}
