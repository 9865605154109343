package com.galvemex.mobilecore

/** How a device was fitted. */
enum class DeviceFittingType(val value: Int) {
    Unknown(0),
    Default(1),
    Customer(2),
    Locked(3),
    ;

    companion object {
        /** The entry with [value], or the first entry for a value not listed. */
        fun from(value: Int): DeviceFittingType = entries.firstOrNull { it.value == value } ?: entries.first()
    }
}
