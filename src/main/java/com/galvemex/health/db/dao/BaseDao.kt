/*
 * Declares the generic Room insert, update and delete operations that each entity DAO inherits for
 * its entity type. Blocking and suspend forms sit side by side, and the blocking insert forms are
 * deprecated in favour of the suspend ones.
 */
package com.galvemex.health.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

internal interface BaseDao<in T> {

    @Deprecated("Method is deprecated, use suspend one")
    @Insert
    fun insert(obj: T): Long

    @Deprecated("Method is deprecated, use suspend one")
    @Insert
    fun insert(objects: List<T>): List<Long>

    @Insert
    suspend fun insertSuspend(obj: T): Long

    @Insert
    suspend fun insertSuspend(objects: List<T>): List<Long>

    /**
     * Rows are matched by primary key; the result is the number of rows changed.
     */
    @Update
    fun update(vararg obj: T): Int

    @Update
    fun update(obj: T): Int

    @Update
    suspend fun updateSuspend(obj: T): Int

    /**
     * REPLACE makes SQLite delete any row that conflicts on a unique key and insert this one,
     * returning the new row id.
     */
    @Deprecated("Method is deprecated, use suspend one")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(obj: T): Long

    @Deprecated("Method is deprecated, use suspend one")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(objects: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSuspend(obj: T): Long

    @Deprecated("Method is deprecated, use suspend one")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(obj: T): Long

    @Deprecated("Method is deprecated, use suspend one")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(objects: List<T>): List<Long>

    /**
     * IGNORE leaves the existing row in place; the returned id is -1 when the insert was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreSuspend(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreSuspend(objects: List<T>): List<Long>

    @Delete
    fun delete(objects: List<T>)
}
