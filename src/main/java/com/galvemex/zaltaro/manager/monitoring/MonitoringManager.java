package com.galvemex.zaltaro.manager.monitoring;

public interface MonitoringManager {
    void addListener(MonitoringListener listener);

    /**
     * Reads the rendezvous id of the devices; the result goes to readRendezvousIdCompleted.
     */
    void readRendezvousId();
}
