package com.galvemex.mobilecore

/** Kind of hearing system a device belongs to. */
enum class DeviceHearingSystemType(val value: Int) {
    Monaural(0),
    Binaural(1),
    Bimodal(2),
    ;

    companion object {
        /** The entry with [value], or the first entry for a value not listed. */
        fun from(value: Int): DeviceHearingSystemType = entries.firstOrNull { it.value == value } ?: entries.first()
    }
}
