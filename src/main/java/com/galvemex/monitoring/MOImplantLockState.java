/*
 * Nine implant lock states; the two safety failures are told apart by charge balance or charge
 * density.
 */
package com.galvemex.monitoring;

/** Lock state of an implant. */
public enum MOImplantLockState {
    UNKNOWN,
    UNLOCKED,
    LOCKED,
    LOCKED_AND_STIMULATING,
    HALTED_AND_LOCKED,
    HALTED_AND_UNLOCKED,
    LOCKED_WRONG_IMPLANT,
    LOCKED_SAFETY_FAILURE_CHARGE_BALANCE,
    LOCKED_SAFETY_FAILURE_CHARGE_DENSITY,
}
