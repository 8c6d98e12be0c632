package com.galbeto.trust.db

import androidx.room.Entity

/**
 * Unread message count of one conversation, keyed by the other user (userId) and the signed-in
 * user (selfUserId), so several accounts on one device keep separate counts.
 */
@Entity(primaryKeys = ["userId", "selfUserId"])
class UnreadMessageCountBean {

    var userId: String = ""

    var selfUserId: String = ""

    var count: Int = 0

}
