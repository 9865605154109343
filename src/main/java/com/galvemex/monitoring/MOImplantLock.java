/*
 * Bundles a lock state with a boolean error flag. Both are set once in the constructor and are
 * read through the public fields or the getters.
 */
package com.galvemex.monitoring;

public final class MOImplantLock {
    public final MOImplantLockState state;
    public final boolean hasError;
    
    public MOImplantLock(
            MOImplantLockState state,
            boolean hasError) {
        this.state = state;
        this.hasError = hasError;
    }
    
    public boolean getHasError() {
        return this.hasError;
    }
    
    public MOImplantLockState getState() {
        return this.state;
    }

    // Object implementation
    @Override
    public String toString() {
        // The state prints through its own toString, and the flag prints as true or false.
        return "MOImplantLock{state=" + this.state 
                                                     + ",hasError=" + this.hasError
                                                     + "}";
    }
};
