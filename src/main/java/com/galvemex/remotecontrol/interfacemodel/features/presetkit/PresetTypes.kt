package com.galvemex.remotecontrol.interfacemodel.features.presetkit

/** Hearing program a preset is built on. */
enum class ProgramType {
    AUTO, UNDEFINED, MUTE, SPEECH_IN_QUIET, SPEECH_TV_ICOM_FM_MIC, SPEECH_TV_ICOM_MIC, SPEECH_IN_NOISE,
    SPEECH_IN_VERY_LOUD_NOISE, MUSIC, MUSIC_ICOM_MIC, MUSIC_FM_MIC, PHONE, PHONE_T_COIL_MIC, PHONE_CLICK_N_TALK_MIC,
    SCHOOL_FM_MIC, CALM_SITUATION_FM, PHONE_FM_MIC, TV_FM_MIC, COMFORT_IN_NOISE, MANUAL_DIRECTION, REVERBERANT_ROOM_QUIET,
    CUSTOM, TV_T_COIL_MIC, PUBLIC_BUILDINGS_T_COIL_MIC, MEASUREMENT, NO_PROGRAM, COMFORT_IN_VERY_LOUD_NOISE, PHONE_ICOM,
    AUTO_STEREO_ZOOM, BINAURAL_WIND_NOISE_CANCELLER, SCENARIO_TEST, SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR, MUTE_PROGRAM,
    QUIET, REVERBERANT_SPEECH, IN_CAR, CAR, CONV_1_ON_1, CONV_IN_SMALL_GROUP, CONV_IN_LARGE_GROUP, CONV_IN_NOISE,
    CROS_MUTE, CROS_OMNI, CROS_BF, CROS_BIN_BF, NOISE_NO_SPEECH, OFF_EAR, PHONE_HFP_MONAURAL, SPEECH_MEDIA_STREAM,
    MUSIC_MEDIA_STREAM, MEDIA_SENSE_OS, SPEECH_IN_MEDIA_SENSE_OS, MUSIC_IN_MEDIA_SENSE_OS, PHONE_HFP_BINAURAL, ROGER_DM,
    PHONE_T_COIL_MIC_AMBIENT_BALANCE, PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE, AIR_STREAM_MIC, SPEECH_FROM_MASK,
    ACOUSTIC_TELEVISION, TRANSPORTATION, MUSIC_V2, LOUD_RESTAURANT, QUIET_RESTAURANT, OUTDOORS, SELF_TEST,
    LEAKAGE_TEST_A_V_OPENED, LEAKAGE_TEST_A_V_CLOSED, DNN_NOISE_REDUCTION, SPEECH_PRO, CONV_IN_LOUD_NOISE,
    CONV_IN_LOUD_NOISE_V2, DYNAMIC_CAR, DYNAMIC_CAR_V2, IN_CAR_BF,
}

/** Predefined presets the device offers besides the fitted ones. */
enum class FactoryPresetType { RESTAURANT, MUSIC, TV, DNN_NOISE_REDUCTION }

enum class StreamingSourceType { TV_CONNECTOR, A_2_DP, MEDIA_STREAMER, ROGER_ADULT_03, ROGER_SCHOOL_02, AIR_STREAM_MIC }

enum class HiPrivateLabel {
    NO, NHS, LAPPERRE, SPEC_SAVER, UNITRON_GENERIC_PL, COST_CO, ARGOSY, ISTOK, BALANCE, SELECTIC, NOVA_SENSE, AMPLIFON,
    COSTCO_KIRKLAND, RELATE,
}

/** State of the fine tuning (adjustment) session of a preset; every state but STARTED tells why it stopped. */
enum class AdjustmentState {
    STARTED,
    STOPPED_USER_REQUEST_SUCCESS,
    STOPPED_USER_REQUEST,
    STOPPED_ACTIVE_PRESET_CHANGED,
    STOPPED_ACTIVE_PRESET_TINNITUS_NOISER_CHANGED,
    STOPPED_ACTIVE_PRESET_VOLUME_CHANGED,
    STOPPED_CONNECTION_FAILURE,
    STOPPED_HI_IS_CHARGING,
    STOPPED_UNDEFINED,
    STOPPED_GENERIC_FAULT;

    val isStarted: Boolean get() = this == STARTED
}

/** Name of a preset: the program type of a fitted one, the type of a factory one, the text of a custom one. */
sealed class PresetName {
    data class Fitted(val type: ProgramType, val streamingSourceInstanceNr: Int? = null) : PresetName()
    data class Factory(val type: FactoryPresetType) : PresetName()
    data class Custom(val name: String) : PresetName()
}

/** Properties of [Preset] whose changes its propertyChanged event announces. */
enum class PresetTrackableProperty {
    ID,
    DISPLAY_NAME,
    ORIGINAL_NAME,
    ADJUSTMENT_STATE,
    CAN_START_ADJUSTMENT,
    HAS_RESETTABLE_CHANGES,
    ADJUSTMENT_BASE_PROGRAM_TYPE,
}

/** Properties of [PresetKitFeature] whose changes its propertyChanged event announces. */
enum class PresetKitFeatureTrackableProperty {
    Presets,
    Active,
    ToggleSequenceOrdering,
    CustomPresetInToggle,
    DeletablePresetsOnExceedingBaseProgramLimit,
    DeletablePresetsOnExceedingCustomPresetLimit,
}
