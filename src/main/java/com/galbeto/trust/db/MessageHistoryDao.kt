/*
 * Room DAO adding paged per-room reads to the inherited message writes.
 */
package com.galbeto.trust.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface MessageHistoryDao : BaseDao<MessageHistoryBean> {

    /**
     * Newest first: page 0 yields rows 1–20 and page 1 yields rows 21–40.
     */
    @Query("SELECT * FROM MessageHistoryBean WHERE chatRoomId=:roomIds ORDER BY created DESC limit 20 offset :page*20")
    suspend fun getMessageHistoryByRoomId(roomIds: String, page: Int): List<MessageHistoryBean>

}
