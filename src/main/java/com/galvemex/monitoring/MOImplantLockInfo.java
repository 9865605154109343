/*
 * Reports a lock state, an optional unlock count and an error flag as one final record built by
 * the constructor and read through getters.
 */
package com.galvemex.monitoring;

public final class MOImplantLockInfo {

    final MOImplantLockState lockState;

    /**
     * Boxed Integer, so null is a possible value distinct from zero; auto-unboxing a null into int
     * throws NullPointerException.
     */
    final Integer unlockCount;

    final boolean hasError;

    public MOImplantLockInfo(
            MOImplantLockState lockState,
            Integer unlockCount,
            boolean hasError) {
        this.lockState = lockState;
        this.unlockCount = unlockCount;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public MOImplantLockState getLockState() {
        return lockState;
    }

    public Integer getUnlockCount() {
        return unlockCount;
    }

    @Override
    public String toString() {
        return "MOImplantLockInfo{" +
                "lockState=" + lockState +
                "," + "unlockCount=" + unlockCount +
                "," + "hasError=" + hasError +
                "}";
    }

}
