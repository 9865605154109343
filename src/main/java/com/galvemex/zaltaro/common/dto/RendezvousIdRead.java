package com.galvemex.zaltaro.common.dto;

/**
 * The rendezvous id read from one device, or hasError when the read failed.
 */
public class RendezvousIdRead {
    private final String rendezvousId;
    private final boolean hasError;

    public RendezvousIdRead(String rendezvousId, boolean hasError) {
        this.rendezvousId = rendezvousId;
        this.hasError = hasError;
    }

    public String getRendezvousId() {
        return rendezvousId;
    }

    public boolean getHasError() {
        return hasError;
    }

    @Override
    public String toString() {
        return "RendezvousIdRead{rendezvousId='" + rendezvousId + "', hasError=" + hasError + '}';
    }
}
