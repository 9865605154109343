package com.galvemex.mobilecore

/**
 * Tracks devices whose firmware needs the transactionality fix before object writes: the fix is
 * needed for an affected device until it has been applied once on its current connection.
 */
internal class TransactionalityBugService {
    private val affected = HashSet<SerialNumber>()
    private val fixed = HashSet<SerialNumber>()

    /** Records what the device reported when it connected; a new connection needs the fix again. */
    @Synchronized
    fun onConnected(serialNumber: SerialNumber, transactionalityBugAffected: Boolean) {
        fixed.remove(serialNumber)
        if (transactionalityBugAffected) affected.add(serialNumber) else affected.remove(serialNumber)
    }

    @Synchronized
    fun getIsFixNeeded(serialNumber: SerialNumber): Boolean = serialNumber in affected && serialNumber !in fixed

    @Synchronized
    fun setFixIsApplied(serialNumber: SerialNumber) {
        fixed.add(serialNumber)
    }
}
