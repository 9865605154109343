/*
 * Single callback delivering the rendezvous ids read, as a map keyed by string.
 */
package com.galvemex.zaltaro.model.monitoring;

import com.galvemex.zaltaro.common.dto.RendezvousIdRead;

import java.util.Map;

public interface ReadRendezvousIdCallback extends MonitoringCallback {
    void readRendezvousIdCompleted(Map<String, RendezvousIdRead> objectsRead);
}
