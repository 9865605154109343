package com.galvemex.zaltaro.manager.scan;

import java.util.Map;

/**
 * Scans for hearing devices that can be paired.
 */
public interface ScanManager {
    void setScanListener(ScanManagerListener listener);

    void startScan(Map<String, Object> filters);

    void stopScan();
}
