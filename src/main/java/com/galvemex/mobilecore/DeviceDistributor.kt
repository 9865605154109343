package com.galvemex.mobilecore

/** Distributor a device is sold through (0: none). */
enum class DeviceDistributor(val value: Int) {
    None(0),
    Distributor1(1),
    Distributor2(2),
    Distributor3(3),
    ;

    companion object {
        /** The entry with [value], or the first entry for a value not listed. */
        fun from(value: Int): DeviceDistributor = entries.firstOrNull { it.value == value } ?: entries.first()
    }
}
