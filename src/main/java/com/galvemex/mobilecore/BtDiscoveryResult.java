/*
 * Holds the name and address of one device found by classic Bluetooth discovery. Both fields are
 * final and set once by the constructor, then read through the getters or printed by toString.
 */
package com.galvemex.mobilecore;

/** A device found by classic Bluetooth discovery. */
public final class BtDiscoveryResult {
    final String deviceName;
    final DeviceAddress deviceAddress;

    public BtDiscoveryResult(String deviceName, DeviceAddress deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public DeviceAddress getDeviceAddress() {
        return deviceAddress;
    }

    @Override
    public String toString() {
        return "BtDiscoveryResult{" +
                "deviceName=" + deviceName + "," +
                "deviceAddress=" + deviceAddress +
                "}";
    }
}
