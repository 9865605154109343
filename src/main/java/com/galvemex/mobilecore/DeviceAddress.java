package com.galvemex.mobilecore;

/** Bluetooth address of a device. */
public interface DeviceAddress {
    boolean equals(DeviceAddress other);

    int getHash();

    String toString();
}
