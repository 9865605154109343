package com.galvemex.mobilecore;

/** Connection mode requested from the mobile core. */
public enum MCConnectionMode {
    STANDARD,
    HIGH_THROUGHPUT,
}
