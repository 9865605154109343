/*
 * Maps the remote-control Preset model onto the SDK's program types. getProgramType picks a
 * ProgramType variant from the preset's concrete class, and getStreamingSourceInfo pairs a
 * converted streaming source type with the fitted name's instance number. Program's getters call
 * both on every access, so the results are recomputed rather than stored.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.remotecontrol.internal.toProgramType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPresetType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FittedPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetName
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.StreamingSourceType as PresetStreamingSourceType

internal fun Preset.getProgramType(): ProgramType {
    return when (this) {
        is FittedPreset -> {
            // A fitted preset whose original name is not PresetName.Fitted, or has no type,
            // becomes Fitted(UNDEFINED) instead of failing.
            val type = (originalName as? PresetName.Fitted)?.type

            ProgramType.Fitted(type?.toProgramType() ?: FittedProgramType.UNDEFINED)
        }
        is FactoryPreset -> {
            val name = (originalName as? PresetName.Factory)?.type?.toFactoryProgramType()
            // A factory preset without a factory-typed original name raises SMException with an
            // InvalidArgument reason.
            name?.let { ProgramType.Factory(it) } ?: throw SMException(
                SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Unknown ProgramType."))
            )
        }
        is CustomPreset -> {
            val oName = (originalName as? PresetName.Custom)?.name ?: ""
            val dName = (displayName as? PresetName.Custom)?.name
            // The display name wins over the original one. For example, original "Cafe" renamed to
            // "Lunch" gives Custom("Lunch"); with neither name custom, the result is an empty
            // string.
            val name = dName ?: oName

            ProgramType.Custom(name)
        }
        else -> throw Exception("Unknown ProgramType.")
    }
}

/**
 * The when expression is exhaustive over the enum, so a new FactoryPresetType constant will not
 * compile until it is mapped here.
 */
private fun FactoryPresetType.toFactoryProgramType(): FactoryProgramType = when (this) {
    FactoryPresetType.RESTAURANT -> FactoryProgramType.RESTAURANT
    FactoryPresetType.MUSIC -> FactoryProgramType.MUSIC
    FactoryPresetType.TV -> FactoryProgramType.TV
    FactoryPresetType.DNN_NOISE_REDUCTION -> FactoryProgramType.DNN_NOISE_REDUCTION
}

internal fun Preset.getStreamingSourceInfo(): StreamingSourceInfo? {
    val type = streamingSourceType?.toStreamingSourceType()
    val id = (originalName as? PresetName.Fitted)?.streamingSourceInstanceNr

    // Both parts are required; a streaming type paired with a non-fitted original name gives null.
    if (type != null && id != null) {
        return StreamingSourceInfo(type, id)
    }
    return null
}

private fun PresetStreamingSourceType.toStreamingSourceType(): StreamingSourceType {
    return when (this) {
        PresetStreamingSourceType.TV_CONNECTOR -> StreamingSourceType.TV_CONNECTOR
        // Only A_2_DP is renamed, to BLUETOOTH_A2DP; every other constant keeps its name.
        PresetStreamingSourceType.A_2_DP -> StreamingSourceType.BLUETOOTH_A2DP
        PresetStreamingSourceType.MEDIA_STREAMER -> StreamingSourceType.MEDIA_STREAMER
        PresetStreamingSourceType.ROGER_ADULT_03 -> StreamingSourceType.ROGER_ADULT_03
        PresetStreamingSourceType.ROGER_SCHOOL_02 -> StreamingSourceType.ROGER_SCHOOL_02
        PresetStreamingSourceType.AIR_STREAM_MIC -> StreamingSourceType.AIR_STREAM_MIC
    }
}
