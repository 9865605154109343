package com.galvemex.health.db.transaction

import androidx.room.withTransaction
import com.galvemex.health.db.HealthDatabase

/**
 * Uses Room's coroutine transaction, so nested calls join the outer transaction and a throwing
 * block rolls everything back.
 */
internal class TransactionExecutorImpl(private val database: HealthDatabase) : TransactionExecutor {
    override suspend fun <T> executeSuspend(block: suspend () -> T): T =
        database.withTransaction { block() }
}
