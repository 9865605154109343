/*
 * Holds a device category code as a bit-field value, and the companion names two common codes;
 * equality and copy depend only on the Short.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

/**
 * A bit field. For common fields see the companion object.
 */
@Serializable(with = BleDeviceCategorySerializer::class)
data class BleDeviceCategory(val value: Short) : BitSet() {
    /**
     * Passes the code to the inherited set at construction, so every instance, including the
     * companion constants, goes through it.
     */
    init {
        set(value.toInt())
    }

    companion object {
        val UNCATEGORIZED = BleDeviceCategory(0)
        val FITTING_STATION = BleDeviceCategory(1)

        fun createFromValue(value: Short): BleDeviceCategory {
            return BleDeviceCategory(value)
        }

        fun createFromValues(values: Array<Short>): Array<BleDeviceCategory> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
