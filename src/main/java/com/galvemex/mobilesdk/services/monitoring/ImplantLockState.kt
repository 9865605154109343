/*
 * Lock states an implant can report, including locked variants with safety failures and halted
 * states.
 */
package com.galvemex.mobilesdk.services.monitoring

/**
 * Lock state of a cochlear implant.
 */
enum class ImplantLockState {
    UNKNOWN,
    UNLOCKED,
    LOCKED,
    LOCKED_AND_STIMULATING,
    LOCKED_WRONG_IMPLANT,
    LOCKED_SAFETY_FAILURE_CHARGE_BALANCE,
    LOCKED_SAFETY_FAILURE_CHARGE_DENSITY,
    HALTED_AND_LOCKED,
    HALTED_AND_UNLOCKED,
}
