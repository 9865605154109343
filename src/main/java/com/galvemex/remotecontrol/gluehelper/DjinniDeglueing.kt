/*
 * Translates values of the com.galvemex.remotecontrol types into their counterparts in the
 * interfacemodel and requiredinterface packages. Each translation is an extension property named
 * deglued on the source type. Eleven of the twelve properties are exhaustive when expressions over
 * the source constants with no else branch, so a constant added to a source enum stops this file
 * compiling until it gets a target here. The LogData property instead builds a new object from the
 * source's key and value. The getters hold no state and need no call order, and each access
 * recomputes its result from the receiver alone.
 */
package com.galvemex.remotecontrol.gluehelper

import com.galvemex.remotecontrol.AdjustmentStoppedReason
import com.galvemex.remotecontrol.FamilyInfo
import com.galvemex.remotecontrol.PrivateLabel
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPresetType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.HiFamily
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.HiPrivateLabel
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.ProgramType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.StreamingSourceType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerLicenseCategory
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerLicenseStatus
import com.galvemex.remotecontrol.requiredinterface.LogData
import com.galvemex.remotecontrol.requiredinterface.MessageSeverity

/**
 * Maps each error code to the interface-model constant with the matching name. Every branch is
 * one-to-one, so two different source codes never produce the same target code.
 */
public val com.galvemex.remotecontrol.RemoteControlErrorCode.deglued: RemoteControlErrorCode
    get() = when (this) {
        com.galvemex.remotecontrol.RemoteControlErrorCode.BATTERY_LOW -> RemoteControlErrorCode.BATTERY_LOW
        com.galvemex.remotecontrol.RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED -> RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED
        com.galvemex.remotecontrol.RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_READY ->
            RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_READY
        com.galvemex.remotecontrol.RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED ->
            RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED
        com.galvemex.remotecontrol.RemoteControlErrorCode.HEARING_DEVICE_NOT_SUPPORTED -> RemoteControlErrorCode.HEARING_DEVICE_NOT_SUPPORTED
        com.galvemex.remotecontrol.RemoteControlErrorCode.INCOMPATIBLE_HEARING_DEVICES -> RemoteControlErrorCode.INCOMPATIBLE_HEARING_DEVICES
        com.galvemex.remotecontrol.RemoteControlErrorCode.INTERNAL_ERROR -> RemoteControlErrorCode.INTERNAL_ERROR
        com.galvemex.remotecontrol.RemoteControlErrorCode.UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION ->
            RemoteControlErrorCode.UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION
        com.galvemex.remotecontrol.RemoteControlErrorCode.UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT ->
            RemoteControlErrorCode.UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT
        com.galvemex.remotecontrol.RemoteControlErrorCode.UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE ->
            RemoteControlErrorCode.UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE
        com.galvemex.remotecontrol.RemoteControlErrorCode.UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR ->
            RemoteControlErrorCode.UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR
        com.galvemex.remotecontrol.RemoteControlErrorCode.FITTING_STATE_INTERPRETATION_FAILED ->
            RemoteControlErrorCode.FITTING_STATE_INTERPRETATION_FAILED
        // The target constant is spelled WRONG_PERSISTENT_ACCES_ID_ASSUMPTION, not ACCESS, and is
        // used exactly as declared. A search for the source name alone will not find the target
        // here.
        com.galvemex.remotecontrol.RemoteControlErrorCode.WRONG_PERSISTENT_ACCESS_ID_ASSUMPTION ->
            RemoteControlErrorCode.WRONG_PERSISTENT_ACCES_ID_ASSUMPTION
        com.galvemex.remotecontrol.RemoteControlErrorCode.WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION ->
            RemoteControlErrorCode.WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION
        com.galvemex.remotecontrol.RemoteControlErrorCode.WRONG_VOLATILE_ACCESS_ID_ASSUMPTION ->
            RemoteControlErrorCode.WRONG_VOLATILE_ACCESS_ID_ASSUMPTION
        com.galvemex.remotecontrol.RemoteControlErrorCode.UNEXPECTED_ACTIVE_PRESET ->
            RemoteControlErrorCode.UNEXPECTED_ACTIVE_PRESET
    }

/**
 * Turns the reason an adjustment stopped into an AdjustmentState. Every branch yields one of the
 * STOPPED_ constants, so a value obtained through this property is never a state outside that
 * group.
 */
public val AdjustmentStoppedReason.deglued: AdjustmentState
    get() = when (this) {
        AdjustmentStoppedReason.USER_REQUEST_SUCCESS -> AdjustmentState.STOPPED_USER_REQUEST_SUCCESS
        AdjustmentStoppedReason.USER_REQUEST -> AdjustmentState.STOPPED_USER_REQUEST
        AdjustmentStoppedReason.ACTIVE_PRESET_CHANGE -> AdjustmentState.STOPPED_ACTIVE_PRESET_CHANGED
        // The volume-change reason maps to the state that mentions the active preset's volume. The
        // two names do not line up word for word, so matching by name alone would miss this pair.
        AdjustmentStoppedReason.VC_VOLUME_CHANGE -> AdjustmentState.STOPPED_ACTIVE_PRESET_VOLUME_CHANGED
        AdjustmentStoppedReason.CONNECTION_FAILURE -> AdjustmentState.STOPPED_CONNECTION_FAILURE
        // GENERIC_FAILURE maps to STOPPED_GENERIC_FAULT, and UNDEFINED maps to STOPPED_UNDEFINED.
        // An undefined reason therefore still yields a stopped state rather than failing.
        AdjustmentStoppedReason.GENERIC_FAILURE -> AdjustmentState.STOPPED_GENERIC_FAULT
        AdjustmentStoppedReason.UNDEFINED -> AdjustmentState.STOPPED_UNDEFINED
    }

/**
 * Maps the three source factory preset types to target constants with the same names. An unlisted
 * value cannot reach this getter, because the when must cover every source constant to compile.
 */
public val com.galvemex.remotecontrol.FactoryPresetType.deglued: FactoryPresetType
    get() = when (this) {
        com.galvemex.remotecontrol.FactoryPresetType.RESTAURANT -> FactoryPresetType.RESTAURANT
        com.galvemex.remotecontrol.FactoryPresetType.MUSIC -> FactoryPresetType.MUSIC
        com.galvemex.remotecontrol.FactoryPresetType.TV -> FactoryPresetType.TV
    }

/**
 * Has one branch per device family, and every branch is one-to-one. NONE is carried over as
 * HiFamily.NONE rather than turned into null, so callers must check for it as an ordinary value.
 */
public val FamilyInfo.deglued: HiFamily
    get() = when (this) {
        FamilyInfo.NONE -> HiFamily.NONE
        FamilyInfo.RIO_RIC -> HiFamily.RIO_RIC
        FamilyInfo.DOVER_RIC -> HiFamily.DOVER_RIC
        // A source name with no underscore before its digit maps to a target name with one, as
        // here and for COSTCO_BRIO4 below. All other families keep identical names.
        FamilyInfo.COSTCO_BRIO3 -> HiFamily.COSTCO_BRIO_3
        FamilyInfo.LONDON_RIC -> HiFamily.LONDON_RIC
        FamilyInfo.BOSTON_BTE -> HiFamily.BOSTON_BTE
        FamilyInfo.ORLANDO_BTE -> HiFamily.ORLANDO_BTE
        FamilyInfo.LONDON_ITE -> HiFamily.LONDON_ITE
        FamilyInfo.COSTCO_BRIO4 -> HiFamily.COSTCO_BRIO_4
        FamilyInfo.MOZART_RIC -> HiFamily.MOZART_RIC
        FamilyInfo.MOZART_RIC_RL -> HiFamily.MOZART_RIC_RL
        FamilyInfo.MOZART_BTE -> HiFamily.MOZART_BTE
        FamilyInfo.NATHOS_NOVA -> HiFamily.NATHOS_NOVA
        FamilyInfo.NAIDA_LINK_M -> HiFamily.NAIDA_LINK_M
        FamilyInfo.SKY_LINK_M -> HiFamily.SKY_LINK_M
        FamilyInfo.NAIDA_CI_M -> HiFamily.NAIDA_CI_M
        FamilyInfo.SKY_CI_M -> HiFamily.SKY_CI_M
        FamilyInfo.T_MOXI_ALL_500 -> HiFamily.T_MOXI_ALL_500
        FamilyInfo.T_MOXI_ALL_600 -> HiFamily.T_MOXI_ALL_600
        FamilyInfo.T_MOXI_ALL_700 -> HiFamily.T_MOXI_ALL_700
        FamilyInfo.T_MOXI_ALL_800 -> HiFamily.T_MOXI_ALL_800
        FamilyInfo.T_MOXI_ALL_PRO -> HiFamily.T_MOXI_ALL_PRO
        FamilyInfo.D_MOXI_3 -> HiFamily.D_MOXI_3
        FamilyInfo.D_MOXI_5 -> HiFamily.D_MOXI_5
        FamilyInfo.D_MOXI_7 -> HiFamily.D_MOXI_7
        FamilyInfo.D_MOXI_9 -> HiFamily.D_MOXI_9
        FamilyInfo.D_STRIDE_3 -> HiFamily.D_STRIDE_3
        FamilyInfo.D_STRIDE_5 -> HiFamily.D_STRIDE_5
        FamilyInfo.D_STRIDE_7 -> HiFamily.D_STRIDE_7
        FamilyInfo.D_STRIDE_9 -> HiFamily.D_STRIDE_9
        FamilyInfo.DX_MOXI_3 -> HiFamily.DX_MOXI_3
        FamilyInfo.DX_MOXI_5 -> HiFamily.DX_MOXI_5
        FamilyInfo.DX_MOXI_7 -> HiFamily.DX_MOXI_7
        FamilyInfo.DX_MOXI_9 -> HiFamily.DX_MOXI_9
        FamilyInfo.DX_STRIDE_3 -> HiFamily.DX_STRIDE_3
        FamilyInfo.DX_STRIDE_5 -> HiFamily.DX_STRIDE_5
        FamilyInfo.DX_STRIDE_7 -> HiFamily.DX_STRIDE_7
        FamilyInfo.DX_STRIDE_9 -> HiFamily.DX_STRIDE_9
        FamilyInfo.SHIFT -> HiFamily.SHIFT
        FamilyInfo.DX_INSERA_3 -> HiFamily.DX_INSERA_3
        FamilyInfo.DX_INSERA_5 -> HiFamily.DX_INSERA_5
        FamilyInfo.DX_INSERA_7 -> HiFamily.DX_INSERA_7
        FamilyInfo.DX_INSERA_9 -> HiFamily.DX_INSERA_9
    }

/**
 * Maps private labels one-to-one onto HiPrivateLabel. NO passes through as an ordinary constant,
 * so the absence of a private label is a value that callers handle, not a missing one.
 */
public val PrivateLabel.deglued: HiPrivateLabel
    get() = when (this) {
        PrivateLabel.NO -> HiPrivateLabel.NO
        PrivateLabel.NHS -> HiPrivateLabel.NHS
        PrivateLabel.LAPPERRE -> HiPrivateLabel.LAPPERRE
        PrivateLabel.SPEC_SAVER -> HiPrivateLabel.SPEC_SAVER
        PrivateLabel.UNITRON_GENERIC_PL -> HiPrivateLabel.UNITRON_GENERIC_PL
        // COSTCO becomes COST_CO, while COSTCO_KIRKLAND further down keeps its name. The two
        // therefore stay distinct targets.
        PrivateLabel.COSTCO -> HiPrivateLabel.COST_CO
        PrivateLabel.ARGOSY -> HiPrivateLabel.ARGOSY
        PrivateLabel.ISTOK -> HiPrivateLabel.ISTOK
        PrivateLabel.BALANCE -> HiPrivateLabel.BALANCE
        PrivateLabel.SELECTIC -> HiPrivateLabel.SELECTIC
        PrivateLabel.NOVA_SENSE -> HiPrivateLabel.NOVA_SENSE
        PrivateLabel.AMPLIFON -> HiPrivateLabel.AMPLIFON
        PrivateLabel.COSTCO_KIRKLAND -> HiPrivateLabel.COSTCO_KIRKLAND
        PrivateLabel.RELATE -> HiPrivateLabel.RELATE
    }

/**
 * Maps most program types one-to-one, but two cases merge source constants, so the mapping loses
 * information. For example, both MUTE and CROS_MUTE give ProgramType.MUTE, and a caller holding
 * that result cannot tell which source produced it.
 */
public val com.galvemex.remotecontrol.ProgramType.deglued: ProgramType
    get() = when (this) {
        com.galvemex.remotecontrol.ProgramType.UNDEFINED -> ProgramType.UNDEFINED
        com.galvemex.remotecontrol.ProgramType.AUTO -> ProgramType.AUTO
        com.galvemex.remotecontrol.ProgramType.MUTE -> ProgramType.MUTE
        // CROS_MUTE joins MUTE here, whereas CROS_OMNI, CROS_BF and CROS_BIN_BF below each keep
        // their own target. MUTE_PROGRAM also stays separate from MUTE.
        com.galvemex.remotecontrol.ProgramType.CROS_MUTE -> ProgramType.MUTE
        com.galvemex.remotecontrol.ProgramType.SPEECH_IN_QUIET -> ProgramType.SPEECH_IN_QUIET
        // Both this TV variant and the next one, which lacks FM in its source name, land on
        // SPEECH_TV_ICOM_FM_MIC. This is the second merge in the mapping.
        com.galvemex.remotecontrol.ProgramType.SPEECH_TV_I_COM_FM_MIC -> ProgramType.SPEECH_TV_ICOM_FM_MIC
        com.galvemex.remotecontrol.ProgramType.SPEECH_TV_I_COM_MIC -> ProgramType.SPEECH_TV_ICOM_FM_MIC
        com.galvemex.remotecontrol.ProgramType.SPEECH_IN_NOISE -> ProgramType.SPEECH_IN_NOISE
        com.galvemex.remotecontrol.ProgramType.SPEECH_IN_VERY_LOUD_NOISE -> ProgramType.SPEECH_IN_VERY_LOUD_NOISE
        com.galvemex.remotecontrol.ProgramType.MUSIC -> ProgramType.MUSIC
        com.galvemex.remotecontrol.ProgramType.MUSIC_I_COM_MIC -> ProgramType.MUSIC_ICOM_MIC
        com.galvemex.remotecontrol.ProgramType.MUSIC_FM_MIC -> ProgramType.MUSIC_FM_MIC
        com.galvemex.remotecontrol.ProgramType.PHONE -> ProgramType.PHONE
        com.galvemex.remotecontrol.ProgramType.PHONE_T_COIL_MIC -> ProgramType.PHONE_T_COIL_MIC
        com.galvemex.remotecontrol.ProgramType.PHONE_CLICK_N_TALK_MIC -> ProgramType.PHONE_CLICK_N_TALK_MIC
        com.galvemex.remotecontrol.ProgramType.SCHOOL_FM_MIC -> ProgramType.SCHOOL_FM_MIC
        com.galvemex.remotecontrol.ProgramType.CALM_SITUATION_FM -> ProgramType.CALM_SITUATION_FM
        com.galvemex.remotecontrol.ProgramType.PHONE_FM_MIC -> ProgramType.PHONE_FM_MIC
        com.galvemex.remotecontrol.ProgramType.TV_FM_MIC -> ProgramType.TV_FM_MIC
        com.galvemex.remotecontrol.ProgramType.COMFORT_IN_NOISE -> ProgramType.COMFORT_IN_NOISE
        com.galvemex.remotecontrol.ProgramType.MANUAL_DIRECTION -> ProgramType.MANUAL_DIRECTION
        com.galvemex.remotecontrol.ProgramType.REVERBERANT_ROOM_QUIET -> ProgramType.REVERBERANT_ROOM_QUIET
        com.galvemex.remotecontrol.ProgramType.CUSTOM -> ProgramType.CUSTOM
        com.galvemex.remotecontrol.ProgramType.TV_T_COIL_MIC -> ProgramType.TV_T_COIL_MIC
        com.galvemex.remotecontrol.ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC
        com.galvemex.remotecontrol.ProgramType.MEASUREMENT -> ProgramType.MEASUREMENT
        com.galvemex.remotecontrol.ProgramType.NO_PROGRAM -> ProgramType.NO_PROGRAM
        com.galvemex.remotecontrol.ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> ProgramType.COMFORT_IN_VERY_LOUD_NOISE
        // A source name containing I_COM becomes ICOM on the target side, here and in the
        // SPEECH_TV and MUSIC branches above.
        com.galvemex.remotecontrol.ProgramType.PHONE_I_COM -> ProgramType.PHONE_ICOM
        com.galvemex.remotecontrol.ProgramType.AUTO_STEREO_ZOOM -> ProgramType.AUTO_STEREO_ZOOM
        com.galvemex.remotecontrol.ProgramType.BINAURAL_WIND_NOISE_CANCELLER -> ProgramType.BINAURAL_WIND_NOISE_CANCELLER
        com.galvemex.remotecontrol.ProgramType.SCENARIO_TEST -> ProgramType.SCENARIO_TEST
        com.galvemex.remotecontrol.ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR
        com.galvemex.remotecontrol.ProgramType.MUTE_PROGRAM -> ProgramType.MUTE_PROGRAM
        com.galvemex.remotecontrol.ProgramType.QUIET -> ProgramType.QUIET
        com.galvemex.remotecontrol.ProgramType.REVERBERANT_SPEECH -> ProgramType.REVERBERANT_SPEECH
        com.galvemex.remotecontrol.ProgramType.IN_CAR -> ProgramType.IN_CAR
        com.galvemex.remotecontrol.ProgramType.CAR -> ProgramType.CAR
        // CONV1ON1 becomes CONV_1_ON_1 on the target side, while the other conversation types keep
        // their names unchanged.
        com.galvemex.remotecontrol.ProgramType.CONV1ON1 -> ProgramType.CONV_1_ON_1
        com.galvemex.remotecontrol.ProgramType.CONV_IN_SMALL_GROUP -> ProgramType.CONV_IN_SMALL_GROUP
        com.galvemex.remotecontrol.ProgramType.CONV_IN_LARGE_GROUP -> ProgramType.CONV_IN_LARGE_GROUP
        com.galvemex.remotecontrol.ProgramType.CONV_IN_NOISE -> ProgramType.CONV_IN_NOISE
        com.galvemex.remotecontrol.ProgramType.CROS_OMNI -> ProgramType.CROS_OMNI
        com.galvemex.remotecontrol.ProgramType.CROS_BF -> ProgramType.CROS_BF
        com.galvemex.remotecontrol.ProgramType.CROS_BIN_BF -> ProgramType.CROS_BIN_BF
        com.galvemex.remotecontrol.ProgramType.NOISE_NO_SPEECH -> ProgramType.NOISE_NO_SPEECH
        com.galvemex.remotecontrol.ProgramType.OFF_EAR -> ProgramType.OFF_EAR
        com.galvemex.remotecontrol.ProgramType.PHONE_HFP_MONAURAL -> ProgramType.PHONE_HFP_MONAURAL
        com.galvemex.remotecontrol.ProgramType.SPEECH_MEDIA_STREAM -> ProgramType.SPEECH_MEDIA_STREAM
        com.galvemex.remotecontrol.ProgramType.MUSIC_MEDIA_STREAM -> ProgramType.MUSIC_MEDIA_STREAM
        com.galvemex.remotecontrol.ProgramType.MEDIA_SENSE_OS -> ProgramType.MEDIA_SENSE_OS
        com.galvemex.remotecontrol.ProgramType.SPEECH_IN_MEDIA_SENSE_OS -> ProgramType.SPEECH_IN_MEDIA_SENSE_OS
        com.galvemex.remotecontrol.ProgramType.MUSIC_IN_MEDIA_SENSE_OS -> ProgramType.MUSIC_IN_MEDIA_SENSE_OS
        com.galvemex.remotecontrol.ProgramType.PHONE_HFP_BINAURAL -> ProgramType.PHONE_HFP_BINAURAL
        com.galvemex.remotecontrol.ProgramType.ROGER_DM -> ProgramType.ROGER_DM
        com.galvemex.remotecontrol.ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
        com.galvemex.remotecontrol.ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE
        com.galvemex.remotecontrol.ProgramType.AIR_STREAM_MIC -> ProgramType.AIR_STREAM_MIC
    }

/**
 * Maps the six streaming sources one-to-one. Only A2DP changes its spelling, becoming A_2_DP, and
 * the other five keep identical names.
 */
public val com.galvemex.remotecontrol.StreamingSourceType.deglued: StreamingSourceType
    get() = when (this) {
        com.galvemex.remotecontrol.StreamingSourceType.TV_CONNECTOR -> StreamingSourceType.TV_CONNECTOR
        com.galvemex.remotecontrol.StreamingSourceType.A2DP -> StreamingSourceType.A_2_DP
        com.galvemex.remotecontrol.StreamingSourceType.MEDIA_STREAMER -> StreamingSourceType.MEDIA_STREAMER
        com.galvemex.remotecontrol.StreamingSourceType.ROGER_ADULT_03 -> StreamingSourceType.ROGER_ADULT_03
        com.galvemex.remotecontrol.StreamingSourceType.ROGER_SCHOOL_02 -> StreamingSourceType.ROGER_SCHOOL_02
        com.galvemex.remotecontrol.StreamingSourceType.AIR_STREAM_MIC -> StreamingSourceType.AIR_STREAM_MIC
    }

/**
 * Maps sound types one-to-one from upper-case source names to camel-case target names, for example
 * SPQUIETREV to SpQuietRev. The abbreviations stay as they are, and only the capitalisation
 * changes.
 */
public val com.galvemex.remotecontrol.SoundType.deglued: SoundType
    get() = when (this) {
        com.galvemex.remotecontrol.SoundType.UNDEFINED -> SoundType.Undefined
        com.galvemex.remotecontrol.SoundType.MEASURE -> SoundType.Measure
        com.galvemex.remotecontrol.SoundType.SPQUIET -> SoundType.SpQuiet
        com.galvemex.remotecontrol.SoundType.SPQUIETREV -> SoundType.SpQuietRev
        com.galvemex.remotecontrol.SoundType.SPNOISE -> SoundType.SpNoise
        com.galvemex.remotecontrol.SoundType.NOISE -> SoundType.Noise
        com.galvemex.remotecontrol.SoundType.MUSIC -> SoundType.Music
        com.galvemex.remotecontrol.SoundType.PHONE -> SoundType.Phone
        com.galvemex.remotecontrol.SoundType.QUIET -> SoundType.Quiet
        com.galvemex.remotecontrol.SoundType.INCAR -> SoundType.InCar
        com.galvemex.remotecontrol.SoundType.SPSMGRP -> SoundType.SpSmGrp
        com.galvemex.remotecontrol.SoundType.SPLRGGRP -> SoundType.SpLrgGrp
        com.galvemex.remotecontrol.SoundType.CROSMUTE -> SoundType.CrosMute
        com.galvemex.remotecontrol.SoundType.CROSOMNI -> SoundType.CrosOmni
        com.galvemex.remotecontrol.SoundType.CROSBF -> SoundType.CrosBf
        com.galvemex.remotecontrol.SoundType.CROSBINBF -> SoundType.CrosBinBf
    }

/**
 * Drops the numeric suffix of each license category on the target side: SCHOOL_02 gives School and
 * ADULT_03 gives Adult. Code that compares target values must use these short names.
 */
public val com.galvemex.remotecontrol.RogerLicenseCategory.deglued: RogerLicenseCategory
    get() = when (this) {
        com.galvemex.remotecontrol.RogerLicenseCategory.SCHOOL_02 -> RogerLicenseCategory.School
        com.galvemex.remotecontrol.RogerLicenseCategory.ADULT_03 -> RogerLicenseCategory.Adult
    }

/**
 * Passes the four license states straight through. Upper-case source names become capitalised
 * target names, for example NOT_INSTALLED becomes NotInstalled.
 */
public val com.galvemex.remotecontrol.RogerLicenseStatus.deglued: RogerLicenseStatus
    get() = when (this) {
        com.galvemex.remotecontrol.RogerLicenseStatus.NOT_INSTALLED -> RogerLicenseStatus.NotInstalled
        com.galvemex.remotecontrol.RogerLicenseStatus.INSTALLED -> RogerLicenseStatus.Installed
        com.galvemex.remotecontrol.RogerLicenseStatus.LOCKED -> RogerLicenseStatus.Locked
        com.galvemex.remotecontrol.RogerLicenseStatus.BOOKED -> RogerLicenseStatus.Booked
    }

/**
 * Unlike the other properties, this one builds a new LogData on every access instead of selecting
 * a constant. It passes the source key and value as they are, and reading deglued twice yields two
 * separate objects.
 */
public val com.galvemex.remotecontrol.LogData.deglued: LogData
    get() = LogData(key = this.key, value = this.value)

/**
 * Maps the five severity levels by identical name, so a message logged at WARNING on one side
 * stays WARNING on the other.
 */
public val com.galvemex.remotecontrol.MessageSeverity.deglued: MessageSeverity
    get() = when (this) {
        com.galvemex.remotecontrol.MessageSeverity.VERBOSE -> MessageSeverity.VERBOSE
        com.galvemex.remotecontrol.MessageSeverity.DEBUG -> MessageSeverity.DEBUG
        com.galvemex.remotecontrol.MessageSeverity.INFO -> MessageSeverity.INFO
        com.galvemex.remotecontrol.MessageSeverity.WARNING -> MessageSeverity.WARNING
        com.galvemex.remotecontrol.MessageSeverity.ERROR -> MessageSeverity.ERROR
    }
