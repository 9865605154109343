/*
 * Translates interface-model enums into the matching glue-layer enums through extension
 * properties, one per source enum. Each property is an exhaustive when, so adding a source
 * constant will not compile until it gets a branch here. Several source states collapse onto one
 * target value, and one state has no target at all and throws.
 */
package com.galvemex.remotecontrol.gluehelper

import com.galvemex.remotecontrol.AdjustmentStoppedReason
import com.galvemex.remotecontrol.ConnectionMode
import com.galvemex.remotecontrol.ModifierTemplateSelection
import com.galvemex.remotecontrol.interfacemodel.features.ModifierTemplateIdentifier
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState

/**
 * Only stopped states have a reason, so callers must make sure the state is not STARTED before
 * reading this, or it throws.
 */
internal val AdjustmentState.glued: AdjustmentStoppedReason get() = when(this){
    AdjustmentState.STOPPED_USER_REQUEST_SUCCESS -> AdjustmentStoppedReason.USER_REQUEST_SUCCESS
    AdjustmentState.STOPPED_USER_REQUEST -> AdjustmentStoppedReason.USER_REQUEST
    AdjustmentState.STOPPED_ACTIVE_PRESET_CHANGED -> AdjustmentStoppedReason.ACTIVE_PRESET_CHANGE
    AdjustmentState.STOPPED_ACTIVE_PRESET_VOLUME_CHANGED -> AdjustmentStoppedReason.VC_VOLUME_CHANGE
    AdjustmentState.STOPPED_CONNECTION_FAILURE -> AdjustmentStoppedReason.CONNECTION_FAILURE
    AdjustmentState.STOPPED_GENERIC_FAULT -> AdjustmentStoppedReason.GENERIC_FAILURE
    // A tinnitus noiser change is reported as ACTIVE_PRESET_CHANGE, so the caller cannot tell it
    // apart from STOPPED_ACTIVE_PRESET_CHANGED.
    AdjustmentState.STOPPED_ACTIVE_PRESET_TINNITUS_NOISER_CHANGED -> AdjustmentStoppedReason.ACTIVE_PRESET_CHANGE
    // The charging stop has no reason of its own here and reads as UNDEFINED.
    AdjustmentState.STOPPED_HI_IS_CHARGING -> AdjustmentStoppedReason.UNDEFINED
    AdjustmentState.STOPPED_UNDEFINED -> AdjustmentStoppedReason.UNDEFINED
    AdjustmentState.STARTED -> throw IllegalStateException("Cannot translate started adjustment state to stopped reason.")
}

internal val com.galvemex.remotecontrol.interfacemodel.ConnectionMode.glued: ConnectionMode get() = when(this) {
    com.galvemex.remotecontrol.interfacemodel.ConnectionMode.Standard -> ConnectionMode.STANDARD
    com.galvemex.remotecontrol.interfacemodel.ConnectionMode.HighThroughput -> ConnectionMode.HIGH_THROUGHPUT
}

internal val ModifierTemplateIdentifier.glued get() = when(this) {
    ModifierTemplateIdentifier.A -> ModifierTemplateSelection.A
    ModifierTemplateIdentifier.NONE -> ModifierTemplateSelection.NONE
    ModifierTemplateIdentifier.B -> ModifierTemplateSelection.B
}
