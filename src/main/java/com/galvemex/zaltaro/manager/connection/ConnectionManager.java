package com.galvemex.zaltaro.manager.connection;

import com.galvemex.zaltaro.common.dto.PairedDevice;

import java.util.List;

/**
 * Connects the paired hearing devices and carries the fitting data to and from them. Devices are
 * addressed by the device handle given at connect.
 */
public interface ConnectionManager {
    void addListener(ConnectionManagerListener listener);

    void connect(int deviceHandle, String serializedPairedDeviceHandle);

    void disconnect(int deviceHandle);

    List<PairedDevice> getPairedDevices();

    void rebootHd(int deviceHandle);

    void send(int deviceHandle, byte[] data);
}
