/*
 * Immutable record of a program adjustment: amount, program name, direction and an optional side.
 */
package com.galneren.galvemex.datalake

class ProgramAdjustment(
    val value: Float,
    val programName: String,
    val isIncrease: Boolean,
    val side: DeviceFittingSide?
) {
    /**
     * Use this constructor when the adjustment applies to no particular side; side is then null.
     */
    constructor(value: Float, programName: String, isIncrease: Boolean) : this(value, programName, isIncrease, null)
}
