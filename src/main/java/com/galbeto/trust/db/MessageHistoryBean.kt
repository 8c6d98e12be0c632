/*
 * Room entity storing one chat message row, keyed by chatHistoryId, with the sender's fields
 * flattened into the same table.
 */
package com.galbeto.trust.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class MessageHistoryBean {

    @PrimaryKey
    var chatHistoryId: String = ""

    var local_id:String=""

    var message: String = ""

    var chatRoomId: String = ""

    var url: String = ""
    var localUrl: String = ""

    var type: Int = 0

    var currentUserId: String = ""

    var created: Long = 0

    var isLocalData = false

    /**
     * Not stored, so it is false again whenever rows are read back.
     */
    @Ignore
    var showLoading = false

    var isShowTime = false

    @Embedded
    var sender = MessageSenderBean()

}
