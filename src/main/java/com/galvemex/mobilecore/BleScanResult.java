package com.galvemex.mobilecore;

/** One advertisement seen by a BLE scan. */
public interface BleScanResult {
    DeviceAddress getDeviceAddress();

    String getDeviceName();

    byte[] getManufacturerSpecificData();

    int getRssi();
}
