package com.galvemex.mobilecore

/** Device memory type. */
enum class MemoryType {
    NVM,
    RAM,
}
