/*
 * Converts double-tap settings between the SDK's DoubleTapControlModel and the monitoring layer's
 * MODoubleTapControl, and summarises per-device maps of models. Reads go from MODoubleTapControl
 * to the model through the private enum and Boolean mappers. Writes go from a map of models to a
 * map of MODoubleTapControl keyed by serial number.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MODoubleTapControlAction

public fun ConfigState.toAcceptEndCallOrAcceptStreamState(): AcceptEndCallOrAcceptStreamState =
    if (this == ConfigState.ENABLE) AcceptEndCallOrAcceptStreamState.ENABLED
    else AcceptEndCallOrAcceptStreamState.DISABLED

private fun Boolean.toAcceptEndCallOrAcceptStreamState(): AcceptEndCallOrAcceptStreamState =
    when (this) {
        true -> AcceptEndCallOrAcceptStreamState.ENABLED
        false -> AcceptEndCallOrAcceptStreamState.DISABLED
    }

/**
 * False for an empty map, so "no devices" is never treated as "every device has an action".
 */
public fun Map<PairedDevice, DoubleTapControlModel>.allAreNotNullDoubleTapActions(): Boolean =
    this.isNotEmpty() && values.all { it.doubleTapAction != null }

/**
 * Returns ENABLE or DISABLE only when every device agrees. An empty map, or a mix such as {left:
 * ENABLED, right: DISABLED}, gives null.
 */
public fun Map<PairedDevice, DoubleTapControlModel>.configState(): ConfigState? = when {
    this.isNotEmpty() && values.all { it.acceptEndCallOrAcceptStreamState == AcceptEndCallOrAcceptStreamState.ENABLED } -> ConfigState.ENABLE
    this.isNotEmpty() && values.all { it.acceptEndCallOrAcceptStreamState == AcceptEndCallOrAcceptStreamState.DISABLED } -> ConfigState.DISABLE
    else -> null
}

/**
 * False for any enum value other than the two concrete states.
 */
public fun AcceptEndCallOrAcceptStreamState.isValid(): Boolean =
    this == AcceptEndCallOrAcceptStreamState.ENABLED || this == AcceptEndCallOrAcceptStreamState.DISABLED

private fun MODoubleTapControlAction.toDoubleTapAction(): DoubleTapAction = when (this) {
    MODoubleTapControlAction.NONE -> DoubleTapAction.NONE
    MODoubleTapControlAction.STREAMPAUSERESUME -> DoubleTapAction.STREAMPAUSERESUME
    MODoubleTapControlAction.VOICEASSISTANT -> DoubleTapAction.VOICEASSISTANT
    else -> throw Exception("Cannot get doubleTapAction, reason: unknown MO action: $this")
}

internal fun MODoubleTapControl.toDoubleTapControlModel(): DoubleTapControlModel = DoubleTapControlModel(
    doubleTapAction = this.action?.toDoubleTapAction(),
    acceptEndCallOrAcceptStreamState = this.acceptStreamAndEndCallEnabled.toAcceptEndCallOrAcceptStreamState()
)

private fun DoubleTapAction.toMODoubleTapAction(): MODoubleTapControlAction = when (this) {
    DoubleTapAction.NONE -> MODoubleTapControlAction.NONE
    DoubleTapAction.STREAMPAUSERESUME -> MODoubleTapControlAction.STREAMPAUSERESUME
    DoubleTapAction.VOICEASSISTANT -> MODoubleTapControlAction.VOICEASSISTANT
}

/**
 * Devices are keyed by serial number, and if two devices share one, associateBy keeps the later
 * entry. The accept/end-call state becomes a Boolean that is true only for ENABLED, and a null
 * action stays null.
 */
internal fun Map<PairedDevice, DoubleTapControlModel>.toMODoubleTapControls(): Map<String, MODoubleTapControl> {
    return entries
        .associateBy(
            keySelector = { entry ->
                entry.key.serialNumber
            },
            valueTransform = { entry ->
                entry.value
            }
        )
        .mapValues { (_, value) ->
            MODoubleTapControl(
                value.acceptEndCallOrAcceptStreamState == AcceptEndCallOrAcceptStreamState.ENABLED,
                value.doubleTapAction?.toMODoubleTapAction(),
                false,
            )
        }
        .toMap()
}
