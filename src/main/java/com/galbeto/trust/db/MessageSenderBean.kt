package com.galbeto.trust.db

/**
 * Sender of a chat message. Embedded in [MessageHistoryBean], so each field is a column of that
 * table. gender follows the app's codes: 1 female, 2 male, 0 unknown.
 */
class MessageSenderBean {

    var userId: String = ""

    var name: String = ""

    var avatarUrl: String = ""

    var gender: Int = 0

}
