/*
 * Callbacks for connection status changes and for data received from a device, keyed by its
 * handle.
 */
package com.galvemex.zaltaro.manager.connection;

import com.galvemex.zaltaro.common.dto.ConnectionStatus;

public interface ConnectionManagerListener {
    void didChangeConnectionStatus(ConnectionStatus status);

    void didReceiveConnectionData(int deviceHandle, byte[] data);
}
