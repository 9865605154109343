package com.galvemex.health.db.transaction

/**
 * Runs a block of database work as one transaction.
 */
interface TransactionExecutor {
    suspend fun <T> executeSuspend(block: suspend () -> T): T
}
