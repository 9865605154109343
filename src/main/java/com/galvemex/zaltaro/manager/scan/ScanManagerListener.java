package com.galvemex.zaltaro.manager.scan;

/**
 * Receiver of a ScanManager's results; the app's scan manager reports none.
 */
public interface ScanManagerListener {
}
