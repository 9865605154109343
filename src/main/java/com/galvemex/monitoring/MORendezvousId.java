/*
 * Holds one identifier string and an error flag, set in the constructor and returned by getters;
 * toString prints the string as is, so a null id appears as null.
 */
package com.galvemex.monitoring;

public final class MORendezvousId {

    final String rendezvousId;

    final boolean hasError;

    public MORendezvousId(
            String rendezvousId,
            boolean hasError) {
        this.rendezvousId = rendezvousId;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public String getRendezvousId() {
        return rendezvousId;
    }

    @Override
    public String toString() {
        return "MORendezvousId{" +
                "rendezvousId=" + rendezvousId +
                "," + "hasError=" + hasError +
                "}";
    }

}
