package com.galvemex.mobilecore;

/** Why a classic Bluetooth discovery failed. */
public enum BtDiscoveryError {
    UNDEFINED,
    DISCOVERY_FAILED,
}
