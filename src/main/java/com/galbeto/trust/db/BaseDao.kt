/*
 * Shared suspend insert, update and delete methods that Room DAOs inherit for their entity type.
 */
package com.galbeto.trust.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * Rows whose key already exists are skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertList(obj: List<T>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(obj: T)

    @Delete()
    suspend fun delete(obj: T)
}
