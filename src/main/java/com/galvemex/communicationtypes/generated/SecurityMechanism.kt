/*
 * Holds a set of security mechanisms as a Short bit mask, written and read through
 * SecurityMechanismSerializer. The named constants are the single-bit flags 1 through 16, plus
 * NONE as 0 and ALL as 255.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

@Serializable(with = SecurityMechanismSerializer::class)
data class SecurityMechanism(
    val value : Short
) : BitSet() {
    companion object {
        val NONE = SecurityMechanism(0)
        val FW_SIGNATURE_VERIFICATION = SecurityMechanism(1)
        val PERMITTED_SECURITY_LEVEL_CHECK = SecurityMechanism(2)
        val REDUCED_SECURITY_LEVELS_WITHOUT_SECURE_SESSION = SecurityMechanism(4)
        val PROTECTED_BREACH_OF_MEDICAL_SAFETY = SecurityMechanism(8)
        val FILE_AUTHENTICITY_CHECK = SecurityMechanism(16)
        val ALL = SecurityMechanism(255)
        fun createFromValue(value: Short): SecurityMechanism {
            return SecurityMechanism(value)
        }
        fun createFromValues(values: Array<Short>): Array<SecurityMechanism> {
            // Converts each Short in order, so an empty input gives an empty array.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }

    init {
        // Runs on every construction, including the companion constants, so the BitSet state is
        // always given the stored value.
        this.set(value)
    }
}
