package com.galvemex.monitoring;

/** File on the device that monitoring reads or writes. */
public enum MOFileName {
    SHAREDCLIENTDATA,
    FITTINGBLOB,
}
