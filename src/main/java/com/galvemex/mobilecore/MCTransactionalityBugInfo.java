/*
 * Holds a fitting id, made of a long time part and a short counter, together with the
 * transactionalityBugAffected flag; all three are fixed at construction and read through getters.
 */
package com.galvemex.mobilecore;

final class MCTransactionalityBugInfo {
    final long fittingIdTime;

    /**
     * Signed short, so a counter of 40000 stored as (short) 40000 reads back as -25536.
     */
    final short fittingIdCounter;

    final boolean transactionalityBugAffected;

    public MCTransactionalityBugInfo(
            long fittingIdTime,
            short fittingIdCounter,
            boolean transactionalityBugAffected) {
        this.fittingIdTime = fittingIdTime;
        this.fittingIdCounter = fittingIdCounter;
        this.transactionalityBugAffected = transactionalityBugAffected;
    }

    public short getFittingIdCounter() {
        return fittingIdCounter;
    }

    public long getFittingIdTime() {
        return fittingIdTime;
    }

    public boolean getTransactionalityBugAffected() {
        return transactionalityBugAffected;
    }

    /**
     * Prints the raw numbers as stored, including a negative counter, without reformatting the
     * time.
     */
    @Override
    public String toString() {
        return "MCTransactionalityBugInfo{" +
                "fittingIdTime=" + fittingIdTime +
                "," + "fittingIdCounter=" + fittingIdCounter +
                "," + "transactionalityBugAffected=" + transactionalityBugAffected +
        "}";
    }
}
