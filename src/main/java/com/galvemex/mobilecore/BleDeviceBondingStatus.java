package com.galvemex.mobilecore;

/** Outcome of bonding with a device. */
public enum BleDeviceBondingStatus {
    SUCCESS,
    REMOTE_NOT_PAIRABLE,
}
