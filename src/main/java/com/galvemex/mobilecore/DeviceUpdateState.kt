package com.galvemex.mobilecore

/** Firmware update state stored in a device. */
enum class DeviceUpdateState(val value: Int) {
    Idle(0),
    UpdateInProgress(1),
    UpdateFinished(2),
    ;

    companion object {
        /** The entry with [value], or the first entry for a value not listed. */
        fun from(value: Int): DeviceUpdateState = entries.firstOrNull { it.value == value } ?: entries.first()
    }
}
