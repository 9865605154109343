package com.galvemex.mobilecore;

/** Device memory type. */
public enum MCMemoryType {
    NVM,
    RAM,
}
