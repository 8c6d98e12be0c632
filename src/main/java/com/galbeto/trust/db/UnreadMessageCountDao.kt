package com.galbeto.trust.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UnreadMessageCountDao : BaseDao<UnreadMessageCountBean> {

    /**
     * Unlike insert, an existing row with the same userId and selfUserId is replaced, so the new
     * count overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(obj: UnreadMessageCountBean)

    /**
     * At most one row, since userId and selfUserId form the primary key; empty when none is stored.
     */
    @Query("SELECT * FROM UnreadMessageCountBean WHERE userId=:userId AND selfUserId=:selfUserId")
    suspend fun getMessageCountById(userId: String, selfUserId: String): List<UnreadMessageCountBean>

    /**
     * All unread messages of this user over every conversation; 0 when none is stored.
     */
    @Query("SELECT IFNULL(SUM(count), 0) FROM UnreadMessageCountBean WHERE selfUserId=:selfUserId")
    suspend fun getUnreadMessageCount(selfUserId: String): Int
}
