/*
 * Translates the remote-control library's ProgramType into the SDK's public FittedProgramType
 * through one extension function, so SDK callers see only the SDK's own enum. Each source value
 * maps to exactly one target constant, and no value is dropped, merged or given a fallback. The
 * only differences between the two sides are the spellings of a few constant names.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.ProgramType

/**
 * The when is used as an expression and has no else branch, so it must cover every ProgramType.
 * Adding a constant to ProgramType therefore stops this function from compiling until a matching
 * branch is written here; the new value is never silently mapped to UNDEFINED or another default.
 */
internal fun ProgramType.toProgramType(): FittedProgramType = when (this) {
    ProgramType.AUTO -> FittedProgramType.AUTO
    // UNDEFINED is carried over as its own value and is not folded into NO_PROGRAM or MUTE, so
    // consumers can still tell these cases apart.
    ProgramType.UNDEFINED -> FittedProgramType.UNDEFINED
    ProgramType.MUTE -> FittedProgramType.MUTE
    ProgramType.SPEECH_IN_QUIET -> FittedProgramType.SPEECH_IN_QUIET
    // The SDK side spells ICOM as I_COM, here and in the SPEECH_TV_ICOM_MIC, MUSIC_ICOM_MIC and
    // PHONE_ICOM branches. A text search for the source spelling will not find the target
    // constant.
    ProgramType.SPEECH_TV_ICOM_FM_MIC -> FittedProgramType.SPEECH_TV_I_COM_FM_MIC
    ProgramType.SPEECH_TV_ICOM_MIC -> FittedProgramType.SPEECH_TV_I_COM_MIC
    ProgramType.SPEECH_IN_NOISE -> FittedProgramType.SPEECH_IN_NOISE
    ProgramType.SPEECH_IN_VERY_LOUD_NOISE -> FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE
    ProgramType.MUSIC -> FittedProgramType.MUSIC
    ProgramType.MUSIC_ICOM_MIC -> FittedProgramType.MUSIC_I_COM_MIC
    ProgramType.MUSIC_FM_MIC -> FittedProgramType.MUSIC_FM_MIC
    ProgramType.PHONE -> FittedProgramType.PHONE
    ProgramType.PHONE_T_COIL_MIC -> FittedProgramType.PHONE_T_COIL_MIC
    ProgramType.PHONE_CLICK_N_TALK_MIC -> FittedProgramType.PHONE_CLICK_N_TALK_MIC
    ProgramType.SCHOOL_FM_MIC -> FittedProgramType.SCHOOL_FM_MIC
    ProgramType.CALM_SITUATION_FM -> FittedProgramType.CALM_SITUATION_FM
    ProgramType.PHONE_FM_MIC -> FittedProgramType.PHONE_FM_MIC
    ProgramType.TV_FM_MIC -> FittedProgramType.TV_FM_MIC
    ProgramType.COMFORT_IN_NOISE -> FittedProgramType.COMFORT_IN_NOISE
    ProgramType.MANUAL_DIRECTION -> FittedProgramType.MANUAL_DIRECTION
    ProgramType.REVERBERANT_ROOM_QUIET -> FittedProgramType.REVERBERANT_ROOM_QUIET
    ProgramType.CUSTOM -> FittedProgramType.CUSTOM
    ProgramType.TV_T_COIL_MIC -> FittedProgramType.TV_T_COIL_MIC
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC
    ProgramType.MEASUREMENT -> FittedProgramType.MEASUREMENT
    ProgramType.NO_PROGRAM -> FittedProgramType.NO_PROGRAM
    ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> FittedProgramType.COMFORT_IN_VERY_LOUD_NOISE
    ProgramType.PHONE_ICOM -> FittedProgramType.PHONE_I_COM
    ProgramType.AUTO_STEREO_ZOOM -> FittedProgramType.AUTO_STEREO_ZOOM
    ProgramType.BINAURAL_WIND_NOISE_CANCELLER -> FittedProgramType.BINAURAL_WIND_NOISE_CANCELLER
    ProgramType.SCENARIO_TEST -> FittedProgramType.SCENARIO_TEST
    ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> FittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR
    // MUTE_PROGRAM stays distinct from MUTE above. They are separate constants on both sides and
    // must not be collapsed into one.
    ProgramType.MUTE_PROGRAM -> FittedProgramType.MUTE_PROGRAM
    ProgramType.QUIET -> FittedProgramType.QUIET
    ProgramType.REVERBERANT_SPEECH -> FittedProgramType.REVERBERANT_SPEECH
    ProgramType.IN_CAR -> FittedProgramType.IN_CAR
    ProgramType.CAR -> FittedProgramType.CAR
    // This is the only branch whose target drops underscores: CONV_1_ON_1 becomes CONV1ON1, while
    // the neighbouring CONV_IN_* names keep theirs.
    ProgramType.CONV_1_ON_1 -> FittedProgramType.CONV1ON1
    ProgramType.CONV_IN_SMALL_GROUP -> FittedProgramType.CONV_IN_SMALL_GROUP
    ProgramType.CONV_IN_LARGE_GROUP -> FittedProgramType.CONV_IN_LARGE_GROUP
    ProgramType.CONV_IN_NOISE -> FittedProgramType.CONV_IN_NOISE
    ProgramType.CROS_MUTE -> FittedProgramType.CROS_MUTE
    ProgramType.CROS_OMNI -> FittedProgramType.CROS_OMNI
    ProgramType.CROS_BF -> FittedProgramType.CROS_BF
    ProgramType.CROS_BIN_BF -> FittedProgramType.CROS_BIN_BF
    ProgramType.NOISE_NO_SPEECH -> FittedProgramType.NOISE_NO_SPEECH
    ProgramType.OFF_EAR -> FittedProgramType.OFF_EAR
    ProgramType.PHONE_HFP_MONAURAL -> FittedProgramType.PHONE_HFP_MONAURAL
    ProgramType.SPEECH_MEDIA_STREAM -> FittedProgramType.SPEECH_MEDIA_STREAM
    ProgramType.MUSIC_MEDIA_STREAM -> FittedProgramType.MUSIC_MEDIA_STREAM
    ProgramType.MEDIA_SENSE_OS -> FittedProgramType.MEDIA_SENSE_OS
    ProgramType.SPEECH_IN_MEDIA_SENSE_OS -> FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS
    ProgramType.MUSIC_IN_MEDIA_SENSE_OS -> FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS
    ProgramType.PHONE_HFP_BINAURAL -> FittedProgramType.PHONE_HFP_BINAURAL
    ProgramType.ROGER_DM -> FittedProgramType.ROGER_DM
    ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE
    ProgramType.AIR_STREAM_MIC -> FittedProgramType.AIR_STREAM_MIC
    ProgramType.SPEECH_FROM_MASK -> FittedProgramType.SPEECH_FROM_MASK
    ProgramType.ACOUSTIC_TELEVISION -> FittedProgramType.ACOUSTIC_TELEVISION
    ProgramType.TRANSPORTATION -> FittedProgramType.TRANSPORTATION
    // Versioned names such as MUSIC_V2, CONV_IN_LOUD_NOISE_V2 and DYNAMIC_CAR_V2 map to their own
    // V2 constants, never to the unversioned ones.
    ProgramType.MUSIC_V2 -> FittedProgramType.MUSIC_V2
    ProgramType.LOUD_RESTAURANT -> FittedProgramType.LOUD_RESTAURANT
    ProgramType.QUIET_RESTAURANT -> FittedProgramType.QUIET_RESTAURANT
    ProgramType.OUTDOORS -> FittedProgramType.OUTDOORS
    ProgramType.SELF_TEST -> FittedProgramType.SELF_TEST
    ProgramType.LEAKAGE_TEST_A_V_OPENED -> FittedProgramType.LEAKAGE_TEST_A_V_OPENED
    ProgramType.LEAKAGE_TEST_A_V_CLOSED -> FittedProgramType.LEAKAGE_TEST_A_V_CLOSED
    ProgramType.DNN_NOISE_REDUCTION -> FittedProgramType.DNN_NOISE_REDUCTION
    ProgramType.SPEECH_PRO -> FittedProgramType.SPEECH_PRO
    ProgramType.CONV_IN_LOUD_NOISE -> FittedProgramType.CONV_IN_LOUD_NOISE
    ProgramType.CONV_IN_LOUD_NOISE_V2 -> FittedProgramType.CONV_IN_LOUD_NOISE_V2
    ProgramType.DYNAMIC_CAR -> FittedProgramType.DYNAMIC_CAR
    ProgramType.DYNAMIC_CAR_V2 -> FittedProgramType.DYNAMIC_CAR_V2
    // Branch order has no effect, because each branch matches exactly one constant. A new mapping
    // needs its FittedProgramType constant to exist before the branch can be added.
    ProgramType.IN_CAR_BF -> FittedProgramType.IN_CAR_BF
}
