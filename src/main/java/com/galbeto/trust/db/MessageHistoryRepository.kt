package com.galbeto.trust.db

import com.galbeto.trust.application.TrustApp

/**
 * Chat history and unread counts of the signed-in user, over [MessageDatabase]. Room runs these
 * suspend calls on its own executor, so they may be called from the main thread.
 */
class MessageHistoryRepository {

    /**
     * Looked up on first use and kept; MessageDatabase.getInstance builds a new database object
     * when the signed-in user changes.
     */
    private val database: MessageDatabase by lazy {
        MessageDatabase.getInstance(TrustApp.sInstance)
    }

    /**
     * One page of a room's cached messages, newest first; page 0 holds the 20 newest.
     */
    suspend fun getConversationListByRoomId(roomId: String, page: Int): List<MessageHistoryBean> {
        return database.messageHistoryDao().getMessageHistoryByRoomId(roomId, page)
    }

    /**
     * Messages already cached under the same chatHistoryId are kept as they are.
     */
    suspend fun insertMessageHistoryList(list: List<MessageHistoryBean>) {
        database.messageHistoryDao().insertList(list)
    }

    /**
     * Rewrites the cached row with the same chatHistoryId; nothing happens when there is none.
     */
    suspend fun updateMessageHistory(historyBean: MessageHistoryBean) {
        database.messageHistoryDao().update(historyBean)
    }

    /**
     * Stores the count for this pair of users, replacing any count stored before.
     */
    suspend fun insertUnreadMessageCount(unreadMessageCountBean: UnreadMessageCountBean) {
        database.unreadMessageCountDao().insertOrReplace(unreadMessageCountBean)
    }

    suspend fun getMessageCountById(userId: String, selfUserId: String): List<UnreadMessageCountBean> {
        return database.unreadMessageCountDao().getMessageCountById(userId, selfUserId)
    }

    suspend fun getUnreadMessageCount(selfUserId: String): Int {
        return database.unreadMessageCountDao().getUnreadMessageCount(selfUserId)
    }
}
