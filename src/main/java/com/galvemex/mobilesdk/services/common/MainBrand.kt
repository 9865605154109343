package com.galvemex.mobilesdk.services.common

/**
 * Main brand of the device.
 */
enum class MainBrand {
    UNDEFINED,
    PHONAK,
    UNITRON,
    ADVANCED_BIONICS,
    HANSATON,
    VISTA,
    SENNHEISER,
    UNKNOWN,
}
