package com.galvemex.zaltaro.model.monitoring;

/**
 * Common type of the callbacks Monitoring keeps per request type.
 */
public interface MonitoringCallback {
}
