/*
 * Receives the results of a rendezvous id read, one RendezvousIdRead per string key.
 */
package com.galvemex.zaltaro.manager.monitoring;

import com.galvemex.zaltaro.common.dto.RendezvousIdRead;

import java.util.Map;

public interface MonitoringListener {
    void readRendezvousIdCompleted(Map<String, RendezvousIdRead> objectsRead);
}
