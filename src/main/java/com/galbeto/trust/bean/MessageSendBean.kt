/*
 * Outgoing chat message; unlike the received form, duration is a String and it carries an
 * attach_id.
 */
package com.galbeto.trust.bean

class MessageSendBean : MessageBaseBean() {
    var to_uid: String = ""
    var content: String = ""
    var attach_id: String = ""
    var message_type: Int = 0
    var url: String = ""
    var duration: String = ""
    var local_id: String = ""
}
