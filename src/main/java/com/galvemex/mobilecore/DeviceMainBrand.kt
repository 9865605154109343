package com.galvemex.mobilecore

/** Main brand a device is sold under (0: undefined). */
enum class DeviceMainBrand(val value: Int) {
    Undefined(0),
    Brand1(1),
    Brand2(2),
    Brand3(3),
    Brand4(4),
    Brand5(5),
    Brand6(6),
    ;

    companion object {
        /** The entry with [value], or the first entry for a value not listed. */
        fun from(value: Int): DeviceMainBrand = entries.firstOrNull { it.value == value } ?: entries.first()
    }
}
