package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfo
import com.galvemex.mobilesdk.services.monitoring.ImplantLockState
import com.galvemex.monitoring.MOImplantLockInfo
import com.galvemex.monitoring.MOImplantLockState

/**
 * Maps the monitoring-layer lock info to the public SDK type; unlockCount is narrowed with
 * toInt().
 */
internal fun MOImplantLockInfo.toImplantLockInfo(): ImplantLockInfo {
    return ImplantLockInfo(
        lockState.toImplantLockState(),
        unlockCount.toInt()
    )
}

/**
 * No else branch, so a new MOImplantLockState value will not compile until it is mapped here.
 */
private fun MOImplantLockState.toImplantLockState(): ImplantLockState =
    when(this) {
        MOImplantLockState.UNKNOWN -> ImplantLockState.UNKNOWN
        MOImplantLockState.UNLOCKED -> ImplantLockState.UNLOCKED
        MOImplantLockState.LOCKED -> ImplantLockState.LOCKED
        MOImplantLockState.LOCKED_AND_STIMULATING -> ImplantLockState.LOCKED_AND_STIMULATING
        MOImplantLockState.LOCKED_WRONG_IMPLANT -> ImplantLockState.LOCKED_WRONG_IMPLANT
        MOImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_DENSITY -> ImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_DENSITY
        MOImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_BALANCE -> ImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_BALANCE
        MOImplantLockState.HALTED_AND_LOCKED -> ImplantLockState.HALTED_AND_LOCKED
        MOImplantLockState.HALTED_AND_UNLOCKED -> ImplantLockState.HALTED_AND_UNLOCKED
    }
