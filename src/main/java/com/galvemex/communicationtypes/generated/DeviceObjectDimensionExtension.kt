/*
 * Maps each DeviceObjectId to how many items its array value holds, through two extension
 * properties that do not depend on each other. arrayFixedItemCount gives a literal count chosen by
 * the enum's ordinal, while arrayItemCountReference gives a "@Dimension#" reference string that
 * names a shared dimension instead of a number. Both properties return null for any id that is not
 * listed, so a caller can check either one and treat null as "no entry here".
 */
package com.galvemex.communicationtypes.generated

/**
 * Gives a fixed item count only for the ordinals listed below. Because the match uses the position
 * in the enum and not the constant, inserting, removing or reordering DeviceObjectId entries
 * silently moves these counts onto other ids. Example: an id whose ordinal is 410 gets 65, and an
 * id whose ordinal is 4 falls through to else and gets null.
 */
@Suppress("PublicApiImplicitType")
public val DeviceObjectId.arrayFixedItemCount: Int?
    get() =
        // Entries are matched by their position in DeviceObjectId.
        when (ordinal) {
            3 -> 3

            5 -> 2

            // Comma-separated ordinals share one count, so ids at ordinals 7, 9 and 10 each
            // resolve to 20.
            7, 9, 10 -> 20

            // Neighbouring ordinals are split across two branches, so 409 and 412 give 64 while
            // 410, 411 and 413 give 65.
            409, 412 -> 64

            410, 411, 413 -> 65

            else -> null
        }

public val DeviceObjectId.arrayItemCountReference: String?
    get() =
        when (
            this
        ) {
            // Single-id mappings like this one give the id a dimension that no other listed id
            // refers to.
            DeviceObjectId.TEST_NUMERIC_ARRAY -> "@Dimension#FitN"
            DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> "@Dimension#ImpedanceMeasurementCount"
            DeviceObjectId.NRI_MEASUREMENT_DATA -> "@Dimension#NriMeasurementCount"
            DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> "@Dimension#ExceptionLogBlobSpd"
            DeviceObjectId.DEVICE_LOG_BLOB_SPD -> "@Dimension#DeviceLogBlobSpd"

            // All ten of these tables refer to one dimension, so a change to that dimension's
            // count affects every one of them at once.
            DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
            DeviceObjectId.VOLUME_STEP_TABLE_V2,
            DeviceObjectId.VOLUME_STEP_TABLE,
            DeviceObjectId.BASS_TREBLE_TABLE,
            DeviceObjectId.X_DOM_EQ_STEP_TABLE,
            DeviceObjectId.AMBIENT_BALANCE_TABLE,
            DeviceObjectId.STREAMING_TYPE_TABLE,
            DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE,
            DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE,
            DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE,
            -> "@Dimension#HdScenarioContext"

            // This group shares "@Dimension#HdSituation", which is a different string from
            // "@Dimension#HdSituationCluster" further down, so the two must not be merged.
            DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE,
            DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE,
            DeviceObjectId.BASS_TREBLE_OFFSET_TABLE,
            DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
            DeviceObjectId.VOLUME_OFFSET_TABLE,
            DeviceObjectId.HD_SITUATION_TABLE,
            DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE,
            -> "@Dimension#HdSituation"

            DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> "@Dimension#NotificationRegistration"
            DeviceObjectId.HD_SCENARIO_TABLE,
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE,
            DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE,
            DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE,
            DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE,
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE,
            DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE,
            -> "@Dimension#HdScenario"

            DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> "@Dimension#HdSituationCluster"

            // Both the USAGE_LOGGING_ and DATA_LOGGING_ tables resolve to the same DataLoggingSlot
            // dimension.
            DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE,
            DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE,
            DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE,
            DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE,
            DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE,
            DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE,
            DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE,
            DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE,
            DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE,
            DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE,
            -> "@Dimension#DataLoggingSlot"

            DeviceObjectId.EXCEPTION_LOG -> "@Dimension#ExceptionLog"
            DeviceObjectId.EXCEPTION_LOG_BLOB -> "@Dimension#ExceptionLogBlob"
            DeviceObjectId.AUTOMATES,
            DeviceObjectId.AUTOMAT_PROPORTION_STATES,
            DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING,
            -> "@Dimension#Automat"
            DeviceObjectId.DM_DEVICE_TABLE,
            DeviceObjectId.DM_SERVICE_STATE_TABLE,
            DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE,
            -> "@Dimension#DmDevice"
            DeviceObjectId.DM30_SERVICE_STATE_TABLE,
            DeviceObjectId.DM30_DEVICE_TABLE,
            -> "@Dimension#Dm30Device"
            DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE,
            DeviceObjectId.BT_CLASSIC_DEVICE_TABLE,
            DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE,
            DeviceObjectId.A2DP_SERVICE_STATE_TABLE,
            DeviceObjectId.HFP_SERVICE_STATE_TABLE,
            DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE,
            -> "@Dimension#BtClassicDevice"
            DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> "@Dimension#BleDevice"

            // This is the largest group: sixteen delta and effectivity tables, including both
            // INPUT_GAIN_DELTA20 variants, share the FittingDelta dimension.
            DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE,
            DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE,
            DeviceObjectId.FITTING_DELTA_INDEX_TABLE,
            DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE,
            DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE,
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE,
            DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE,
            DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE,
            DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE,
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2,
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE,
            -> "@Dimension#FittingDelta"

            DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY,
            DeviceObjectId.FEATURE_ACTIVITIES,
            -> "@Dimension#HdFeature"

            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS,
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY,
            -> "@Dimension#ClassifierClass"

            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS,
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY,
            DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS,
            -> "@Dimension#BroadbandSignalLevel"

            DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> "@Dimension#HdPhysicalActivities"

            // The final group: X_DOM_EQ also covers an action id, SET_X_DOM_EQ_ACTION, so any id
            // not listed up to here returns null.
            DeviceObjectId.X_DOM_EQ,
            DeviceObjectId.X_DOM_EQ_BAND_MAPPING,
            DeviceObjectId.X_DOM_EQ_RANGE,
            DeviceObjectId.SET_X_DOM_EQ_ACTION,
            -> "@Dimension#XDomEqBands"

            else -> null
        }
