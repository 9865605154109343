package com.galvemex.mobilecore;

/** Why a BLE link ended. */
public enum BleDeviceDisconnectionReason {
    LOCAL_TERMINATED,
    REMOTE_TERMINATED,
    CONNECTION_LOST,
}
