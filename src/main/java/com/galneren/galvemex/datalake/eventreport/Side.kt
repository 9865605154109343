package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes the value written and read.
 */
@Serializable
enum class Side {
    /**
     * Left side hearing instrument
     */
    Left,

    /**
     * Right side hearing instrument
     */
    Right,
}
