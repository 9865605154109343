/*
 * Receives device add, change and remove events; didChangeDevice also carries an error string, and
 * initializeDevices takes a whole list.
 */
package com.galvemex.zaltaro.model.connection;

import com.galvemex.zaltaro.model.device.Device;

import java.util.List;

public interface ConnectionObserver {
    void didAddDevice(Device device);

    void didChangeDevice(Device device, String error);

    void didRemoveDevice(Device device);

    boolean initializeDevices(List<Device> devices);
}
