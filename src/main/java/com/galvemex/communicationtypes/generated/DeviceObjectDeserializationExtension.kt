/*
 * Turns a raw byte payload read for a DeviceObjectId into the matching typed DeviceObject. The
 * public deserialize extension first checks that the id's isSingular flag agrees with whether an
 * ElementSelector was passed, then hands off to one of two private helpers. The array helper
 * decodes selector.count elements with the payload type's deserializeArrayFrom, and the singular
 * helper decodes one value with deserializeFrom. Each helper picks the payload decoder and wrapper
 * class by id in a single when, wraps the decoded value and casts it to the caller's T. No state
 * is kept between calls, and byteOrder is handed unchanged to the payload decoder.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

/**
 * Deserialize a [DeviceObject] of typed [T] from bytes, not everything here is used, depending on isSingular
 * @param[bytes] the byte array to deserialize
 * @param[selector] the [ElementSelector] of the object
 * @param[byteOrder] The byteOrder (default is littleEndian)
 */
fun <T : DeviceObject> DeviceObjectId.deserialize(
    bytes: Array<Byte>,
    selector: ElementSelector? = null,
    byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
): T {
    // The isSingular flag of the receiver id decides which helper runs, not the size or content of
    // bytes; the selector only has to agree with that flag. Both guards fire before any byte is
    // examined, so a mismatch never yields a half-decoded object. What is thrown is a plain
    // Exception, so callers that catch only narrower exception types will not intercept it.
    return if (isSingular)
        // A singular id must come with a null selector. Any selector is rejected rather than
        // ignored, even one whose count is 1. For example, if TEST_NUMERIC reports isSingular as
        // true, deserialize with selector = null reaches the helper, while the same call with a
        // selector throws here.
        if (selector == null)
            // T is passed on explicitly so that the helper's final cast targets the caller's type.
            // Worked path with default arguments for TEST_NUMERIC: the helper matches the
            // TEST_NUMERIC branch, calls TestNumeric.deserializeFrom(bytes, LITTLE_ENDIAN) and
            // returns a TestNumericDeviceObject wrapping that value.
            deserializeSingularObject<T>(this, bytes, byteOrder)
        else
            throw Exception("Failed to deserialize, reason: DeviceObjectId is singular, but selector was passed")
    else
        if (selector != null)
            // From the selector the array helper reads only count, so nothing else the selector
            // carries affects decoding here. Worked path: for an array id such as
            // VOLUME_STEP_TABLE and a selector whose count is 3, the call ends in
            // VolumeObject.deserializeArrayFrom(bytes, 3, byteOrder), and the result is wrapped in
            // a VolumeStepTableDeviceObject.
            deserializeArrayDeviceObject<T>(this, bytes, selector, byteOrder)
        else
            throw Exception("Failed to deserialize, reason: DeviceObjectId is array, but selector was not passed/null")
}

/**
 * Decodes table-style payloads. Every branch calls the element type's deserializeArrayFrom with
 * the same bytes, selector.count and byteOrder, then wraps the result in the id's own DeviceObject
 * class. This helper does not compare bytes.size with the count. An empty, short or long array is
 * handled, or rejected, by each deserializeArrayFrom, and whatever it throws propagates unchanged
 * because nothing here catches it.
 */
private fun <T : DeviceObject> deserializeArrayDeviceObject(id: DeviceObjectId, bytes: Array<Byte>, selector: ElementSelector, byteOrder: ByteOrder): T {
    // The local is typed as DeviceObject, not T, so that branches building different concrete
    // classes share one type; the narrowing to T happens once, at the return. Because the when
    // ends in else, a new DeviceObjectId constant with no branch here still compiles and only
    // fails at runtime with the Exception below.
    val deviceObject: DeviceObject = when (id) {
        // TestNumeric is the element type here and for TEST_DYNAMIC_ARRAY below, and it is the
        // singular payload of TEST_NUMERIC, so a change to its byte layout affects all three ids.
        DeviceObjectId.TEST_NUMERIC_ARRAY -> TestNumericArrayDeviceObject(TestNumeric.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.TEST_STRUCT1_ARRAY -> TestStruct1ArrayDeviceObject(TestStruct1.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.TEST_STRUCT2_ARRAY -> TestStruct2ArrayDeviceObject(TestStruct2.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.TEST_NUMERIC_ARRAY_QUANTIZED -> TestNumericArrayQuantizedDeviceObject(TestNumericQuantized.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Same element type and arguments as TEST_NUMERIC_ARRAY. For equal bytes and count both
        // branches decode identical elements, and only the wrapper class records which id they
        // were read for.
        DeviceObjectId.TEST_DYNAMIC_ARRAY -> TestDynamicArrayDeviceObject(TestNumeric.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // TestBlob252Bytes is also the singular payload of TEST_MAX_READ and TEST_CRASH. Each test
        // id is tied to the blob type named in its own branch, so changing one branch does not
        // carry over to the others.
        DeviceObjectId.TEST_MAX_READ_ARRAY -> TestMaxReadArrayDeviceObject(TestBlob252Bytes.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY -> TestMaxReadWriteArrayDeviceObject(TestBlob248Bytes.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> ImplantImpedanceMeasurementDataDeviceObject(ImplantImpedanceMeasurementData.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Element and wrapper names do not always follow the id name; here NRI_MEASUREMENT_DATA
        // decodes ImplantNriMeasurementData, and further down AUTOMATES decodes Automat. The
        // mapping lives only in these branches, so any change of element type has to be made here.
        DeviceObjectId.NRI_MEASUREMENT_DATA -> NriMeasurementDataDeviceObject(ImplantNriMeasurementData.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // LogBlobChunk is the element type of EXCEPTION_LOG_BLOB_SPD, DEVICE_LOG_BLOB_SPD and
        // EXCEPTION_LOG_BLOB. All three decode chunks the same way, and only the wrapper class
        // tells the callers apart.
        DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> ExceptionLogBlobSpdDeviceObject(LogBlobChunk.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DEVICE_LOG_BLOB_SPD -> DeviceLogBlobSpdDeviceObject(LogBlobChunk.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // VolumeObject is the element type of VOLUME_OFFSET_TABLE, AMBIENT_BALANCE_TABLE,
        // VOLUME_STEP_TABLE_V2 and VOLUME_STEP_TABLE. It is also the singular payload of the
        // volume, offset, reference, balance and T-noiser state ids, so its layout is shared
        // across both helpers.
        DeviceObjectId.VOLUME_OFFSET_TABLE -> VolumeOffsetTableDeviceObject(VolumeObject.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.AMBIENT_BALANCE_TABLE -> AmbientBalanceTableDeviceObject(VolumeObject.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // The element types of these two tables differ from the payloads of
        // SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION and SET_BINAURAL_BEAMFORMER_ENABLE_ACTION
        // in the singular helper. Table entries and the matching actions are therefore decoded by
        // separate types.
        DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE -> BeamformerStrengthOverrideEnableTableDeviceObject(BeamformerStrengthOverrideEnable.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE -> BinauralBeamformerEnableTableDeviceObject(BinauralBeamformerEnable.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // BassTrebleAbsoluteStrength is shared with the singular SET_BASS_TREBLE_ACTION and
        // BASS_TREBLE. The offset table on the next line instead uses RelativeStrength, and its
        // singular action uses SetRelativeStrengthAction.
        DeviceObjectId.BASS_TREBLE_TABLE -> BassTrebleTableDeviceObject(BassTrebleAbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // RelativeStrength is the element type of this table, of the strength delta tables for the
        // noise, wind, coupling, beam former, reverberation, shock, soft speech, spatial and fast
        // gain features, and of DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE. The corresponding set
        // actions decode SetRelativeStrengthAction, not this type.
        DeviceObjectId.BASS_TREBLE_OFFSET_TABLE -> BassTrebleOffsetTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.VOLUME_STEP_TABLE_V2 -> VolumeStepTableV2DeviceObject(VolumeObject.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // This is one of two SET_..._ACTION ids handled by the array helper. Its isSingular must
        // be false to reach this branch, and its elements are ObjectId values rather than
        // DeviceObjectId.
        DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> SetNotificationRegistrationTableActionDeviceObject(ObjectId.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> HdScenarioContextTableDeviceObject(HdScenarioContext.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Void is used here as an element type, so the result holds selector.count Void elements.
        // How many bytes each element consumes is defined by Void.deserializeArrayFrom, not here.
        // The same Void type is the singular payload of many action ids in the other helper.
        DeviceObjectId.HD_SCENARIO_TABLE -> HdScenarioTableDeviceObject(Void.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> HdSituationClusterTableDeviceObject(HdSituationCluster.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.HD_SITUATION_TABLE -> HdSituationTableDeviceObject(HdSituation.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.STREAMING_TYPE_TABLE -> StreamingTypeTableDeviceObject(StreamingTypeBox.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Each DATA_LOGGING_*_TABLE id has its own element type, and the names do not follow one
        // rule. The T_MIC table decodes DataLoggingSlotTmicUsage, and the UNLOCK table decodes
        // DataLoggingSlotUnlock.
        DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> DataLoggingSlotAdjustmentTableDeviceObject(DataLoggingSlotAdjustment.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> DataLoggingSlotCorrectionTableDeviceObject(DataLoggingSlotCorrection.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> DataLoggingSlotUsageTableDeviceObject(DataLoggingSlotUsage.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE -> DataLoggingTMicUsageTableDeviceObject(DataLoggingSlotTmicUsage.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE -> DataLoggingUnlockUsageTableDeviceObject(DataLoggingSlotUnlock.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // The matching EXCEPTION_LOG_STATUS id is singular and decoded as RollingLogStatus in the
        // other helper. Reading the log and reading its status therefore go through different
        // helpers, and only this one needs a selector.
        DeviceObjectId.EXCEPTION_LOG -> ExceptionLogDeviceObject(ExceptionLogItem.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.EXCEPTION_LOG_BLOB -> ExceptionLogBlobDeviceObject(LogBlobChunk.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.EVENT_LOG_TABLE -> EventLogTableDeviceObject(EventLogEntry.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // These USAGE_LOGGING tables are array ids. The other USAGE_LOGGING ids, such as state,
        // baseline and acclimatization, are decoded once each in the singular helper.
        DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> UsageLoggingScenarioModelToSlotTableDeviceObject(UsageLoggingSlotAllocation.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> UsageLoggingAdjustmentsTableDeviceObject(UsageLoggingAdjustments.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> UsageLoggingCorrectionTableDeviceObject(UsageLoggingCorrection.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> UsageLoggingUsageTimeTableDeviceObject(UsageLoggingUsageTime.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> UsageLoggingUnlockUsageTableDeviceObject(UsageLoggingSlotUnlock.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // The singular CHARGING_PERIODS and USAGE_PERIODS ids decode ChargingPeriods and
        // UsagePeriods. These tables use different element types, so table entries are not arrays
        // of the singular payloads.
        DeviceObjectId.CHARGING_PERIODS_TIME_TABLE -> ChargingPeriodsTimeTableDeviceObject(ChargingPeriodsTime.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_PERIODS_TIME_TABLE -> UsagePeriodsTimeTableDeviceObject(UsagePeriodsTime.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE -> UsagePeriodsUnixTimeOfBootTableDeviceObject(UsagePeriodsUnixTimeOfBoot.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE -> UsagePeriodsTapGestureActionTableDeviceObject(UsagePeriodsTapGestureAction.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Each INTERVAL_LOGGING table has its own element type. The singular INTERVAL_LOGGING and
        // INTERVAL_LOGGING_INTERVAL_DURATION ids are decoded in the other helper.
        DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE -> IntervalLoggingActivityTimeTableDeviceObject(IntervalLoggingActivityTime.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE -> IntervalLoggingAmbientClassificationTableDeviceObject(IntervalLoggingAmbientClassification.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE -> IntervalLoggingStreamingUsageTableDeviceObject(IntervalLoggingStreamingUsage.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // The V2 table decodes IntervalLoggingStreamingUsageV2, not the V1 element type. The two
        // branches share no decoder, so bytes laid out for one id cannot be read through the
        // other.
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2 -> IntervalLoggingStreamingUsageTableV2DeviceObject(IntervalLoggingStreamingUsageV2.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE -> IntervalLoggingStepCountTableDeviceObject(IntervalLoggingStepCount.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE -> IntervalLoggingTimeTableDeviceObject(IntervalLoggingTime.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE -> IntervalLoggingRunningDistanceTableDeviceObject(IntervalLoggingRunningDistance.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE -> IntervalLoggingWalkingDistanceTableDeviceObject(IntervalLoggingWalkingDistance.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE -> IntervalLoggingEnergyExpenditureTableDeviceObject(IntervalLoggingEnergyExpenditure.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Histogram is shared by the NFE and SNR tables, which decode identically for equal input
        // and differ only in their wrapper class.
        DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE -> IntervalLoggingHistogramNfeTableDeviceObject(Histogram.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE -> IntervalLoggingHistogramSnrTableDeviceObject(Histogram.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE -> UsagePeriodsExerciseMinutesTableDeviceObject(UsagePeriodsExerciseMinutes.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE -> UsagePeriodsEnergyExpenditureTableDeviceObject(UsagePeriodsEnergyExpenditure.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // DoubleTapStats is also the singular payload of LIVE_DOUBLE_TAP_STATS. A layout change in
        // that type affects both the live value and each entry of this table.
        DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE -> UsagePeriodsDoubleTapStatsTableDeviceObject(DoubleTapStats.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE -> ProgramTransitionLogTableDeviceObject(ProgramTransitionLogEntry.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE -> HeartRateMeasurementsTableDeviceObject(HeartRateMeasurementsTable.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE -> HeartRateMeasurementsTemperatureTableDeviceObject(HeartRateMeasurementsTemperatureTable.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.FALL_DETECTION_INFO_TABLE -> FallDetectionInfoTableDeviceObject(FallDetectionInfo.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.AUTOMATES -> AutomatesDeviceObject(Automat.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.AUTOMAT_PROPORTION_STATES -> AutomatProportionStatesDeviceObject(SituationProportionState.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> ProgramInstanceKeyTableDeviceObject(ProgramInstanceKey.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE -> UserProgramInstanceNumberTableDeviceObject(UserProgramInstanceNumber.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> EndUserAdjustmentConfigTableDeviceObject(EndUserAdjustmentConfig.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // DynamicServiceStateDescriptor is the element type of the HFP, DM, DM30, A2DP and HFP
        // voice assistant service state tables. All five decode the same way and differ only in
        // their wrapper class.
        DeviceObjectId.HFP_SERVICE_STATE_TABLE -> HfpServiceStateTableDeviceObject(DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DM_SERVICE_STATE_TABLE -> DmServiceStateTableDeviceObject(DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DM30_SERVICE_STATE_TABLE -> Dm30ServiceStateTableDeviceObject(DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> A2dpServiceStateTableDeviceObject(DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE -> HfpVoiceAssistantServiceStateTableDeviceObject(DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // ValidityBox is also the element type of DM30_DEVICE_TABLE, while DM_DEVICE_TABLE between
        // them decodes DmDeviceDescriptor. Related-sounding device tables can therefore use
        // different element types.
        DeviceObjectId.BT_CLASSIC_DEVICE_TABLE -> BtClassicDeviceTableDeviceObject(ValidityBox.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE -> BtClassicPairingInfoTableDeviceObject(BtClassicPairingInfo.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE -> BtClassicPairedDeviceInfoTableDeviceObject(BtClassicPairedDeviceInfo.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> BlePairedDeviceInfoTableDeviceObject(BlePairedDeviceInfo.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DM_DEVICE_TABLE -> DmDeviceTableDeviceObject(DmDeviceDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DM30_DEVICE_TABLE -> Dm30DeviceTableDeviceObject(ValidityBox.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE -> DmGroupedDeviceInfoTableDeviceObject(DmGroupedDeviceInfo.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.FITTING_DELTA_INDEX_TABLE -> FittingDeltaIndexTableDeviceObject(FittingDeltaIndex.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // The V1 and V2 input gain tables decode distinct element types. Their singular set
        // actions likewise use SetInputGainDelta20Action and SetInputGainDelta20ActionV2.
        DeviceObjectId.INPUT_GAIN_DELTA20_TABLE -> InputGainDelta20TableDeviceObject(InputGainDelta20.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2 -> InputGainDelta20TableV2DeviceObject(InputGainDelta20V2.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // This run of strength delta tables all decode RelativeStrength, with
        // BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE as the one exception among them.
        DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> NoiseCancellerStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> WindNoiseCancellerStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE -> NarrowBandCouplingFactorStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE -> BeamFormerStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE -> BeamFormerBinauralStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // ActuatorEffectivityActionBox is also the singular payload of the three actuator
        // effectivity set actions. The table and those actions therefore share one element layout.
        DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE -> BeamFormerBinauralActuatorEffectivityTableDeviceObject(ActuatorEffectivityActionBox.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE -> ReverberationCancellerStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE -> ShockControlStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE -> SoftSpeechEnhancementStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> SpatialNoiseCancellerStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE -> FastGainWeightStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Blob100Bytes is shared with BLE_RX_STATISTICS. Earlier BT_CLASSIC_RX_STATISTICS versions
        // are singular ids in the other helper, each with its own type.
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V4 -> BtClassicRxStatisticsV4DeviceObject(Blob100Bytes.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.BLE_RX_STATISTICS -> BleRxStatisticsDeviceObject(Blob100Bytes.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.SBP_STATISTICS -> SbpStatisticsDeviceObject(Uint8Box.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // The class-to-situation mapping is decoded as an array.
        // GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING, in the singular helper, uses a different
        // mapping type and is decoded once.
        DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> AutomatClassToSituationMappingDeviceObject(ClassifierClassToSituationMapping.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.FEATURE_ACTIVITIES -> FeatureActivitiesDeviceObject(FeatureActivityEx.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Current values and their short-term history use different element types:
        // FeatureActivityEx versus FeatureActivityHistory, ClassifierProportion versus
        // ClassifierProportionHistory, and BroadbandSignalLevel versus
        // BroadbandSignalLevelHistory. A history table is therefore not an array of the
        // current-value type.
        DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY -> FeatureActivitiesShortTermHistoryDeviceObject(FeatureActivityHistory.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS -> MainClassifierRawProportionsDeviceObject(ClassifierProportion.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY -> MainClassifierRawProportionsShortTermHistoryDeviceObject(ClassifierProportionHistory.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS -> AmbientBroadbandSignalLevelsDeviceObject(BroadbandSignalLevel.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY -> AmbientBroadbandSignalLevelsShortTermHistoryDeviceObject(BroadbandSignalLevelHistory.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> PhysicalActivitiesShortTermHistoryDeviceObject(PhysicalActivityHistory.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // XDomChar is also the singular payload of the X_DOM base, max and base offset ids and of
        // their set actions, so all of them share this layout.
        DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE -> XDomSituationDeltaTableDeviceObject(XDomChar.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // BroadbandSignalLevel is shared with AMBIENT_BROADBAND_SIGNAL_LEVELS, so both ids decode
        // identical elements for equal input.
        DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS -> AasBroadbandSignalLevelsDeviceObject(BroadbandSignalLevel.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.VOLUME_STEP_TABLE -> VolumeStepTableDeviceObject(VolumeObject.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.X_DOM_EQ_RANGE -> XDomEqRangeDeviceObject(XDomEqRange.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.X_DOM_EQ -> XDomEqDeviceObject(XDomEqObject.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // Like SET_NOTIFICATION_REGISTRATION_TABLE_ACTION, this action is handled by the array
        // helper, whereas most SET_..._ACTION ids are in the singular helper. It needs a selector,
        // and its isSingular must be false to reach this branch.
        DeviceObjectId.SET_X_DOM_EQ_ACTION -> SetXDomEqActionDeviceObject(XDomEqAction.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.X_DOM_EQ_STEP_TABLE -> XDomEqStepTableDeviceObject(XDomEqSteps.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.X_DOM_EQ_BAND_MAPPING -> XDomEqBandMappingDeviceObject(XDomEqBarkBandMapping.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // SteeringOverrideBox is also the singular payload of STEERING_OVERRIDE.
        // SET_STEERING_OVERRIDE_ACTION decodes SetSteeringOverrideAction instead.
        DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE -> SteeringOverrideConfigTableDeviceObject(SteeringOverrideBox.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // AbsoluteStrength is the element type of the comfort, clarity, directionality, feedback
        // canceller, shock control and wind noise strength tables. It is also the singular payload
        // of the comfort, clarity and directionality set actions and their state ids.
        DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE -> ComfortControlStrengthTableDeviceObject(AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE -> ClarityControlStrengthTableDeviceObject(AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE -> DirectionalityControlStrengthTableDeviceObject(AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE -> DirectionalityControlConfigTableDeviceObject(DirectionalityControlTypeBox.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE -> FeedbackCancellerStrengthTableDeviceObject(AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE -> ShockControlStrengthTableDeviceObject(AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE -> WindNoiseCancellerStrengthTableDeviceObject(AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // The V1 and V2 conversational classification tables decode distinct element types,
        // matching the pattern of the other V2 tables here.
        DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE -> IntervalLoggingConversationalClassificationTableDeviceObject(IntervalLoggingConversationalClassification.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2 -> IntervalLoggingConversationalClassificationTableV2DeviceObject(IntervalLoggingConversationalClassificationV2.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE -> IntervalLoggingDirectionalityEngagementTableDeviceObject(IntervalLoggingDirectionalityEngagement.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // CrossCorrelationValue is used by both cross-correlation ids. AutoCorrelationValue is
        // used by all three auto-correlation ids, whether reference or measurement point.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION1 -> TransferFunctionMeasurementCrossCorrelation1DeviceObject(TransferFunctionMeasurementCrossCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1 -> TransferFunctionMeasurementAutoCorrelationReferencePoint1DeviceObject(TransferFunctionMeasurementAutoCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1 -> TransferFunctionMeasurementAutoCorrelationMeasurementPoint1DeviceObject(TransferFunctionMeasurementAutoCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION2 -> TransferFunctionMeasurementCrossCorrelation2DeviceObject(TransferFunctionMeasurementCrossCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder))
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2 -> TransferFunctionMeasurementAutoCorrelationMeasurementPoint2DeviceObject(TransferFunctionMeasurementAutoCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder))
        // This is the last supported array id. Any id not listed above, singular ids included,
        // reaches the else and throws.
        DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE -> DnnNoiseReductionStrengthDeltaTableDeviceObject(RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder))
        else -> throw Exception("Failed to deserializeSingularObject, reason: id($id) was not supported/array")
    }

    // The cast is unchecked because T is erased at runtime, so it never fails here. If the
    // caller's T does not match the built wrapper class, the ClassCastException appears later,
    // where the caller uses the value as T.
    return deviceObject as T
}

/**
 * Decodes one value. Every branch calls the payload type's deserializeFrom with bytes and
 * byteOrder, then wraps the result in the id's DeviceObject class. Checks on payload length belong
 * to each deserializeFrom, and their exceptions propagate unchanged.
 */
private fun <T : DeviceObject> deserializeSingularObject(id: DeviceObjectId, bytes: Array<Byte>, byteOrder: ByteOrder) : T {
    // As in the array helper, the else means a new DeviceObjectId constant compiles without a
    // branch here and fails only at runtime. Each new singular id needs a line in this block.
    val deviceObject: DeviceObject = when (id) {
        // TestNumeric, TestStruct1, TestStruct2 and TestNumericQuantized are each shared with
        // their array counterparts, so one layout serves the single value and each table element.
        DeviceObjectId.TEST_NUMERIC -> TestNumericDeviceObject(TestNumeric.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TEST_STRUCT1 -> TestStruct1DeviceObject(TestStruct1.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TEST_STRUCT2 -> TestStruct2DeviceObject(TestStruct2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TEST_NUMERIC_QUANTIZED -> TestNumericQuantizedDeviceObject(TestNumericQuantized.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TEST_MAX_READ -> TestMaxReadDeviceObject(TestBlob252Bytes.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TEST_MAX_READ_WRITE -> TestMaxReadWriteDeviceObject(TestBlob251Bytes.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TEST_CRASH -> TestCrashDeviceObject(TestBlob252Bytes.deserializeFrom(bytes, byteOrder))
        // Versioned battery ids decode separate types, for example BatteryStateBox versus
        // BatteryStateV2Box. The V2 branch cannot be pointed at V1 bytes.
        DeviceObjectId.BATTERY_STATE -> BatteryStateDeviceObject(BatteryStateBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_STATE_V2 -> BatteryStateV2DeviceObject(BatteryStateV2Box.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_STATE_ESTIMATE -> BatteryStateEstimateDeviceObject(BatteryStateEstimate.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_STATE_OF_CHARGE -> BatteryStateOfChargeDeviceObject(BatteryStateOfCharge.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_CHARGING_STATE -> BatteryChargingStateDeviceObject(ChargingStateBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_STATE_OF_HEALTH -> BatteryStateOfHealthDeviceObject(BatteryStateOfHealth.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2 -> BatteryStateOfHealthV2DeviceObject(BatteryStateOfHealthV2.deserializeFrom(bytes, byteOrder))
        // This id shares BatteryStateOfCharge with BATTERY_STATE_OF_CHARGE, so both decode
        // identically and only the wrapper differs.
        DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START -> BatteryStateOfChargeAtChargingStartDeviceObject(BatteryStateOfCharge.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_ID -> BatteryIdDeviceObject(BatteryId.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_GAUGE -> BatteryGaugeDeviceObject(BatteryGauge.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE -> RechargeableBatteryVoltageDeviceObject(RechargeableBatteryVoltage.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_REMAINING_USAGE_TIME -> BatteryRemainingUsageTimeDeviceObject(BatteryRemainingUsageTime.deserializeFrom(bytes, byteOrder))
        // Void is the payload of many action ids in this block, including resets, self tests,
        // measurement start and stop, beep and notification stop. Their wrappers are built from
        // whatever Void.deserializeFrom returns for the given bytes.
        DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION -> ResetBatteryRemainingUsageTimeStatisticsActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.MINSKY_STATE -> MinskyStateDeviceObject(MinskyStateBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RECEIVER_ID_DATA -> ReceiverIdDataDeviceObject(ReceiverIdData.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RECEIVER_ACTIVE_VENT -> ReceiverActiveVentDeviceObject(ReceiverActiveVent.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION -> ReceiverSensorIdentificationDeviceObject(ReceiverSensorIdentificationBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION -> AccelerometerSelfTestActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT -> AccelerometerSelfTestResultDeviceObject(AccelerometerSelfTestResult.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.IMPLANT_LOCK_STATE -> ImplantLockStateDeviceObject(ImplantLockStateBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.IMPLANT_LOCK_INFO -> ImplantLockInfoDeviceObject(ImplantLockInfo.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ICS_ID -> IcsIdDeviceObject(IcsId.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION -> StartImplantConditioningActionDeviceObject(StartImplantConditioningAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION -> StartImplantImpedanceMeasurementActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION -> StopImplantMeasurementActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.IMPLANT_MEASUREMENT_INFO -> ImplantMeasurementInfoDeviceObject(ImplantMeasurementInfo.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.START_NRI_ACTION -> StartNriActionDeviceObject(StartNriAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.IMPLANT_TANK_VOLTAGE -> ImplantTankVoltageDeviceObject(ImplantTankVoltage.deserializeFrom(bytes, byteOrder))
        // MuteAction is shared by ELECTRIC_MUTE_ACTION, ACOUSTIC_MUTE_ACTION and
        // SET_CROS_MUTE_ACTION. MuteState is shared by the three matching state ids.
        DeviceObjectId.ELECTRIC_MUTE_ACTION -> ElectricMuteActionDeviceObject(MuteAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ELECTRIC_MUTE -> ElectricMuteDeviceObject(MuteState.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACOUSTIC_MUTE_ACTION -> AcousticMuteActionDeviceObject(MuteAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACOUSTIC_MUTE -> AcousticMuteDeviceObject(MuteState.deserializeFrom(bytes, byteOrder))
        // For the CI mute pair, the action and the state both decode MuteFlagsBox, unlike the
        // electric and acoustic pairs, which use separate action and state types.
        DeviceObjectId.MUTE_CI_ACTION -> MuteCiActionDeviceObject(MuteFlagsBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.MUTE_CI -> MuteCiDeviceObject(MuteFlagsBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION -> EnterImplantMeasurementActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION -> ExitImplantMeasurementActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        // The electric volume family follows the same pattern as VOLUME further down: VolumeObject
        // for the value, VolumeRange for the range, and a volume action type for the setter.
        DeviceObjectId.ELECTRIC_VOLUME -> ElectricVolumeDeviceObject(VolumeObject.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ELECTRIC_VOLUME_RANGE -> ElectricVolumeRangeDeviceObject(VolumeRange.deserializeFrom(bytes, byteOrder))
        // SET_ELECTRIC_VOLUME_ACTION decodes VolumeActionV2 although its id has no V2 suffix,
        // while SET_VOLUME_ACTION decodes VolumeAction. The id suffix is not a reliable guide to
        // the payload type.
        DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION -> SetElectricVolumeActionDeviceObject(VolumeActionV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.T_MIC_SIGNAL_STATUS -> TMicSignalStatusDeviceObject(TMicSignalStatusBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PROGRESSIVE_LEVEL -> ProgressiveLevelDeviceObject(ProgressiveLevel.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PROGRESSIVE_LEVEL_RANGE -> ProgressiveLevelRangeDeviceObject(ProgressiveLevelRange.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION -> ApplyProgressiveLevelActionDeviceObject(ApplyProgressiveLevelAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION -> SetProgressiveLevelActionDeviceObject(SetProgressiveLevelAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PLAY_IDENTIFICATION_LED_PATTERN_ACTION -> PlayIdentificationLedPatternActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ATTACHED_POWER_SOURCE -> AttachedPowerSourceDeviceObject(AttachedPowerSourceBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.STIMULATION_CONTROL_ACTION -> StimulationControlActionDeviceObject(StimulationControlBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION -> StartBatteryEstimationMeasurementActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BATTERY_MEASUREMENT_DATA -> BatteryMeasurementDataDeviceObject(BatteryMeasurementData.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ATTACHED_HEAD_PIECE -> AttachedHeadPieceDeviceObject(AttachedHeadPieceBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.IMPLANT_CONFIGURATION -> ImplantConfigurationDeviceObject(ImplantConfiguration.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION -> SetCiFittingSessionTypeActionDeviceObject(FittingSessionTypeBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HELIOS_PIF_ADDRESS -> HELIOS_PIF_ADDRESSDeviceObject(HeliosPifAddress.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PHONE_EAR_SIDE_CONFIG -> PhoneEarSideConfigDeviceObject(PhoneEarSideConfig.deserializeFrom(bytes, byteOrder))
        // The offset setter decodes VolumeOffsetAction, while VOLUME_OFFSET and VOLUME_REFERENCE
        // decode the shared VolumeObject.
        DeviceObjectId.SET_VOLUME_OFFSET_ACTION -> SetVolumeOffsetActionDeviceObject(VolumeOffsetAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.VOLUME_OFFSET -> VolumeOffsetDeviceObject(VolumeObject.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.VOLUME_REFERENCE -> VolumeReferenceDeviceObject(VolumeObject.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.VOLUME_FULL_RANGE -> VolumeFullRangeDeviceObject(VolumeRange.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RESET_USER_PARAMETERS_ACTION -> ResetUserParametersActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION -> SetBeamformerStrengthOverrideEnableActionDeviceObject(SetBeamformerStrengthOverrideEnableAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION -> SetBinauralBeamformerEnableActionDeviceObject(SetBinauralBeamformerEnableAction.deserializeFrom(bytes, byteOrder))
        // SET_BASS_TREBLE_ACTION and BASS_TREBLE both decode BassTrebleAbsoluteStrength, which is
        // also the element type of BASS_TREBLE_TABLE.
        DeviceObjectId.SET_BASS_TREBLE_ACTION -> SetBassTrebleActionDeviceObject(BassTrebleAbsoluteStrength.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BASS_TREBLE -> BassTrebleDeviceObject(BassTrebleAbsoluteStrength.deserializeFrom(bytes, byteOrder))
        // The offset setter uses SetRelativeStrengthAction, the same payload as the strength delta
        // set actions later in this block.
        DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION -> SetBassTrebleOffsetActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACTIVE_SITUATION -> ActiveSituationDeviceObject(ActiveSituation.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CONNECTION -> ConnectionDeviceObject(Connection.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION -> ResetConnectionRelatedDataActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> PersistentAccessIdStateDeviceObject(PersistentAccessId.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> VolatileAccessIdStateDeviceObject(VolatileAccessId.deserializeFrom(bytes, byteOrder))
        // Server lock, config transaction and atomic access each split into an action type and a
        // separate state or descriptor type. Writing an action and reading back its state go
        // through different decoders.
        DeviceObjectId.SERVER_LOCK_ACTION -> ServerLockActionDeviceObject(ServerLockAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SERVER_LOCK_STATE -> ServerLockStateDeviceObject(ServerLockStateDescriptor.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CONFIG_TRANSACTION_ACTION -> ConfigTransactionActionDeviceObject(ConfigTransactionActionBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CONFIG_TRANSACTION_STATE -> ConfigTransactionStateDeviceObject(ConfigTransactionStateDescriptor.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ATOMIC_ACCESS_ACTION -> AtomicAccessActionDeviceObject(AtomicAccessAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ATOMIC_ACCESS_STATE -> AtomicAccessStateDeviceObject(AtomicAccessStateDescriptor.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.REBOOT_ACTION -> RebootActionDeviceObject(RebootModeTypeBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BOOT_CYCLE_ID -> BootCycleIdDeviceObject(BootCycleId.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.FITTING_DELTA_CYCLE_ID -> FittingDeltaCycleIdDeviceObject(FittingDeltaCycleId.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.FITTING_ID -> FittingIdDeviceObject(FittingId.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CONFIGURATION_TYPE -> ConfigurationTypeDeviceObject(ConfigurationTypeBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACTIVITY_TUNING_SECRET -> ActivityTuningSecretDeviceObject(ActivityTuningSecret.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RENDEZVOUS_ID -> RendezvousIdDeviceObject(EncryptionKey.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACTIVE_SCENARIO_CONTEXT -> ActiveScenarioContextDeviceObject(ActiveScenarioContext.deserializeFrom(bytes, byteOrder))
        // ToggleSequence is shared by the static, static V2 and dynamic sequence ids, so the V2
        // static id decodes exactly like V1.
        DeviceObjectId.STATIC_TOGGLE_SEQUENCE -> StaticToggleSequenceDeviceObject(ToggleSequence.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2 -> StaticToggleSequenceV2DeviceObject(ToggleSequence.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> DynamicToggleSequenceDeviceObject(ToggleSequence.deserializeFrom(bytes, byteOrder))
        // Unlike the toggle sequences, the V1 and V2 toggle actions and direct activation actions
        // each decode their own type.
        DeviceObjectId.TOGGLE_ACTION -> ToggleActionDeviceObject(ToggleAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TOGGLE_ACTION_V2 -> ToggleActionV2DeviceObject(ToggleActionV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DIRECT_ACTIVATION_ACTION -> DirectActivationActionDeviceObject(DirectActivationAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2 -> DirectActivationActionV2DeviceObject(DirectActivationActionV2.deserializeFrom(bytes, byteOrder))
        // Both HOME_SCENARIO_CONTEXT versions decode HomeScenarioContext, so the V2 id differs
        // from V1 only in its wrapper class.
        DeviceObjectId.HOME_SCENARIO_CONTEXT -> HomeScenarioContextDeviceObject(HomeScenarioContext.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HOME_SCENARIO_CONTEXT_V2 -> HomeScenarioContextV2DeviceObject(HomeScenarioContext.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HOME_ACTION -> HomeActionDeviceObject(HomeAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DATA_LOGGING_ENABLE -> DataLoggingEnableDeviceObject(DataLoggingEnable.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> DataLoggingAcclimatizationDeviceObject(DataLoggingAcclimatization.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DATA_LOGGING_DEVICE -> DataLoggingDeviceDeviceObject(DataLoggingDevice.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DATA_LOGGING_USER -> DataLoggingUserDeviceObject(DataLoggingUser.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL -> DataLoggingProgressiveLevelDeviceObject(DataLoggingProgressiveLevel.deserializeFrom(bytes, byteOrder))
        // RollingLogStatus is shared by EXCEPTION_LOG_STATUS, EXCEPTION_LOG_BLOB_STATUS,
        // HEART_RATE_MEASUREMENTS_STATUS and FALL_DETECTION_INFO_STATUS. Their log contents are
        // array ids in the other helper.
        DeviceObjectId.EXCEPTION_LOG_STATUS -> ExceptionLogStatusDeviceObject(RollingLogStatus.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS -> ExceptionLogBlobStatusDeviceObject(RollingLogStatus.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.EVENT_LOG_STATUS -> EventLogStatusDeviceObject(EventLogStatus.deserializeFrom(bytes, byteOrder))
        // The usage logging setter and state id both decode UsageLoggingStateBox, so a value read
        // from the state has the same shape as the one the action carries.
        DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION -> SetUsageLoggingStateActionDeviceObject(UsageLoggingStateBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_STATE -> UsageLoggingStateDeviceObject(UsageLoggingStateBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> UsageLoggingTotalUsageTimeDeviceObject(UsageLoggingTotalUsageTime.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_BASELINE -> UsageLoggingBaselineDeviceObject(UsageLoggingBaseline.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION -> UsageLoggingAcclimatizationDeviceObject(UsageLoggingAcclimatization.deserializeFrom(bytes, byteOrder))
        // The V1 and V2 usage logging acclimatization ids decode separate types.
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> UsageLoggingAcclimatizationV2DeviceObject(UsageLoggingAcclimatizationV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP -> AutoAcclimatizationSetupDeviceObject(AutoAcclimatizationSetup.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> UsageLoggingProgressiveLevelUsageDeviceObject(UsageLoggingProgressiveLevel.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT -> UsageLoggingTrialBootCountDeviceObject(UsageLoggingTrialBootCount.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION -> ResetActivityLoggingDataActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RESET_ROLLING_LOGS -> ResetRollingLogsDeviceObject(RollingLogsBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION -> SetRollingLogStateActionDeviceObject(RollingLogsModeSelection.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CHARGING_PERIODS -> ChargingPeriodsDeviceObject(ChargingPeriods.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_PERIODS -> UsagePeriodsDeviceObject(UsagePeriods.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.UNIX_TIME_OF_BOOT -> UnixTimeOfBootDeviceObject(UnixTimeOfBoot.deserializeFrom(bytes, byteOrder))
        // DoubleTapLatency is shared by the live and logged latency ids, and ActiveVentSwitches is
        // shared by the live and logged switch ids.
        DeviceObjectId.DOUBLE_TAP_LATENCY -> DoubleTapLatencyDeviceObject(DoubleTapLatency.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY -> LoggedDoubleTapLatencyDeviceObject(DoubleTapLatency.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACTIVE_VENT_SWITCHES -> ActiveVentSwitchesDeviceObject(ActiveVentSwitches.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES -> LoggedActiveVentSwitchesDeviceObject(ActiveVentSwitches.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION -> IntervalLoggingIntervalDurationDeviceObject(IntervalLoggingIntervalDuration.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.INTERVAL_LOGGING -> IntervalLoggingDeviceObject(IntervalLogging.deserializeFrom(bytes, byteOrder))
        // The LIVE_ ids each decode their own type, except LIVE_DOUBLE_TAP_STATS, which reuses
        // DoubleTapStats from the double tap stats table.
        DeviceObjectId.LIVE_STREAMING_USAGE -> LiveStreamingUsageDeviceObject(LiveStreamingUsage.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION -> LiveAmbientClassificationDeviceObject(LiveAmbientClassification.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LIVE_ACTIVITY_TIME -> LiveActivityTimeDeviceObject(LiveActivityTime.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LIVE_STEP_COUNT -> LiveStepCountDeviceObject(LiveStepCount.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LIVE_DOUBLE_TAP_STATS -> LiveDoubleTapStatsDeviceObject(DoubleTapStats.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LIVE_WALKING_DISTANCE -> LiveWalkingDistanceDeviceObject(LiveWalkingDistance.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LIVE_RUNNING_DISTANCE -> LiveRunningDistanceDeviceObject(LiveRunningDistance.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HEART_RATE_STREAM_START_ACTION -> HeartRateStreamStartActionDeviceObject(HeartRateStreamStartAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HEART_RATE_STREAM_DATA -> HeartRateStreamDataDeviceObject(HeartRateStreamData.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION -> ManualExerciseMinutesStartActionDeviceObject(ManualExerciseMinutesStartAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LIVE_EXERCISE_MINUTES -> LiveExerciseMinutesDeviceObject(LiveExerciseMinutes.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LIVE_ENERGY_EXPENDITURE -> LiveEnergyExpenditureDeviceObject(LiveEnergyExpenditure.deserializeFrom(bytes, byteOrder))
        // The V2 live energy expenditure id decodes LiveEnergyExpenditureV2, not the V1 type.
        DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2 -> LiveEnergyExpenditureV2DeviceObject(LiveEnergyExpenditureV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS -> ProgramTransitionLogStatusDeviceObject(ProgramTransitionLogStatus.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS -> HeartRateMeasurementsStatusDeviceObject(RollingLogStatus.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HEART_RATE_THRESHOLDS -> HeartRateThresholdsDeviceObject(HeartRateThresholds.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL -> HeartRateMeasurementDurationAndIntervalDeviceObject(HeartRateMeasurementDurationAndInterval.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION -> SetHeartRateDspDemoModeActionDeviceObject(HeartRateDspDemoInput.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION -> ReceiverSensorSelfTestActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG -> ReceiverSensorSelfTestResultAccPpgDeviceObject(ReceiverSensorSelfTestResultAccPpg.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW -> ReceiverSensorSelfTestResultPpgRawDeviceObject(ReceiverSensorSelfTestResultPpgRaw.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BASAL_METABOLIC_RATE -> BasalMetabolicRateDeviceObject(BasalMetabolicRate.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.FALL_DETECTION_INFO_STATUS -> FallDetectionInfoStatusDeviceObject(RollingLogStatus.deserializeFrom(bytes, byteOrder))
        // ClassifierProportionState is shared by this id and the conversational classifier
        // average, remapped average and proportion state ids.
        DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE -> MainClassifierLevelDependentProportionStateDeviceObject(ClassifierProportionState.deserializeFrom(bytes, byteOrder))
        // FeatureActivity is shared by the six *_ACTIVITY ids that follow, including this one. The
        // array FEATURE_ACTIVITIES table uses FeatureActivityEx instead.
        DeviceObjectId.NOISE_CANCELLER_ACTIVITY -> NoiseCancellerActivityDeviceObject(FeatureActivity.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY -> WindNoiseCancellerActivityDeviceObject(FeatureActivity.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY -> NarrowBandCouplingFactorActivityDeviceObject(FeatureActivity.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BEAM_FORMER_ACTIVITY -> BeamFormerActivityDeviceObject(FeatureActivity.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY -> ReverberationCancellerActivityDeviceObject(FeatureActivity.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SHOCK_CONTROL_ACTIVITY -> ShockControlActivityDeviceObject(FeatureActivity.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION -> SetAutomatWorkingPointActionDeviceObject(SetAutomatWorkingPointAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION -> ReleaseAutomatWorkingPointActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DOUBLE_TAP_DEMO_MODE -> DoubleTapDemoModeDeviceObject(DoubleTapDemoMode.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PLAY_BEEP_ACTION -> PlayBeepActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION -> DisableWirelessCommunicationActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        // WirelessProtocolBox is shared by DISABLED_WIRELESS_PROTOCOLS and by the enable and
        // disable protocol actions.
        DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS -> DisabledWirelessProtocolsDeviceObject(WirelessProtocolBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION -> BinauralStateRecoveryActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BINAURAL_CONNECTION_STATUS -> BinauralConnectionStatusDeviceObject(BinauralConnectionStatus.deserializeFrom(bytes, byteOrder))
        // The CROS double tap configuration decodes the same DoubleTapConfiguration as the plain
        // one.
        DeviceObjectId.DOUBLE_TAP_CONFIGURATION -> DoubleTapConfigurationDeviceObject(DoubleTapConfiguration.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION -> CrosDoubleTapConfigurationDeviceObject(DoubleTapConfiguration.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TAP_SENSITIVITY -> TapSensitivityDeviceObject(TapSensitivityBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BINAURAL_ROLE -> BinauralRoleDeviceObject(BinauralRoleBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BINAURAL_CONFIG -> BinauralConfigDeviceObject(BinauralConfig.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION -> EnableWirelessProtocolsActionDeviceObject(WirelessProtocolBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION -> DisableWirelessProtocolsActionDeviceObject(WirelessProtocolBox.deserializeFrom(bytes, byteOrder))
        // The VOLUME, T_NOISER, CROS_BALANCE and AMBIENT_BALANCE families share a pattern:
        // VolumeObject for the value, VolumeRange for the range, VolumeAction for the set action
        // and VolumeActionV2 for its V2 form.
        DeviceObjectId.VOLUME -> VolumeDeviceObject(VolumeObject.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.VOLUME_RANGE -> VolumeRangeDeviceObject(VolumeRange.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_VOLUME_ACTION -> SetVolumeActionDeviceObject(VolumeAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_VOLUME_ACTION_V2 -> SetVolumeActionV2DeviceObject(VolumeActionV2.deserializeFrom(bytes, byteOrder))
        // The end user adjustment setters reuse the volume action types, VolumeAction for V1 and
        // VolumeActionV2 for V2.
        DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION -> SetEndUserAdjustmentActionDeviceObject(VolumeAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2 -> SetEndUserAdjustmentActionV2DeviceObject(VolumeActionV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.VOLUME_BEHAVIOR -> VolumeBehaviorDeviceObject(VolumeTypeBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.T_NOISER_VOLUME -> TNoiserVolumeDeviceObject(VolumeObject.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.T_NOISER_VOLUME_RANGE -> TNoiserVolumeRangeDeviceObject(VolumeRange.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_T_NOISER_VOLUME_ACTION -> SetTNoiserVolumeActionDeviceObject(VolumeAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2 -> SetTNoiserVolumeActionV2DeviceObject(VolumeActionV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CROS_BALANCE -> CrosBalanceDeviceObject(VolumeObject.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CROS_BALANCE_RANGE -> CrosBalanceRangeDeviceObject(VolumeRange.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_CROS_BALANCE_ACTION -> SetCrosBalanceActionDeviceObject(VolumeAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_CROS_BALANCE_ACTION_V2 -> SetCrosBalanceActionV2DeviceObject(VolumeActionV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.AMBIENT_BALANCE -> AmbientBalanceDeviceObject(VolumeObject.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.AMBIENT_BALANCE_RANGE -> AmbientBalanceRangeDeviceObject(VolumeRange.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_AMBIENT_BALANCE_ACTION -> SetAmbientBalanceActionDeviceObject(VolumeAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2 -> SetAmbientBalanceActionV2DeviceObject(VolumeActionV2.deserializeFrom(bytes, byteOrder))
        // The mic attenuation setter's V1 and V2 types differ, and MIC_ATTENUATION state decodes a
        // third type, MicAttenuationState.
        DeviceObjectId.SET_MIC_ATTENUATION_ACTION -> SetMicAttenuationActionDeviceObject(MicAttenuationAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2 -> SetMicAttenuationActionV2DeviceObject(MicAttenuationActionV2.deserializeFrom(bytes, byteOrder))
        // The CROS mute pair reuses MuteAction and MuteState from the electric and acoustic mute
        // ids.
        DeviceObjectId.SET_CROS_MUTE_ACTION -> SetCrosMuteActionDeviceObject(MuteAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CROS_MUTE -> CrosMuteDeviceObject(MuteState.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ZOOM_CONTROL -> ZoomControlDeviceObject(ZoomControl.deserializeFrom(bytes, byteOrder))
        // The zoom direction action's V1 and V2 forms decode separate types.
        DeviceObjectId.SET_ZOOM_DIRECTION_ACTION -> SetZoomDirectionActionDeviceObject(ZoomDirectionAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2 -> SetZoomDirectionActionV2DeviceObject(ZoomDirectionActionV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.MIC_ATTENUATION -> MicAttenuationDeviceObject(MicAttenuationState.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION -> DynamicServiceAcceptActionDeviceObject(DynamicServiceAcceptAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2 -> DynamicServiceActionV2DeviceObject(DynamicServiceActionV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION -> DynamicServiceRejectActionDeviceObject(DynamicServiceRejectAction.deserializeFrom(bytes, byteOrder))
        // DEVICE_NAMES and DEVICE_NAMES_V2 decode separate types.
        DeviceObjectId.DEVICE_NAMES -> DeviceNamesDeviceObject(DeviceNames.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DEVICE_NAMES_V2 -> DeviceNamesV2DeviceObject(DeviceNamesV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PHONE_EAR_SIDE -> PhoneEarSideDeviceObject(PhoneEarSide.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION -> SetBtClassicPairableModeActionDeviceObject(BtClassicPairableModeAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION -> DeleteWirelessPairingsActionDeviceObject(WirelessProtocolPairingDeletionFlagsBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION -> DeleteBlePairingsForCategoryActionDeviceObject(BlePairingDeletionCategoryBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SERVICE_PAIRING_WRITE_BEGIN_ACTION -> ServicePairingWriteBeginActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION -> ServicePairingWriteEndActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        // The V1 and V2 input gain setters each decode their own action type.
        DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION -> SetInputGainDelta20ActionDeviceObject(SetInputGainDelta20Action.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2 -> SetInputGainDelta20ActionV2DeviceObject(SetInputGainDelta20ActionV2.deserializeFrom(bytes, byteOrder))
        // This run of strength delta setters decodes SetRelativeStrengthAction, except the
        // actuator effectivity setters, which decode ActuatorEffectivityActionBox.
        DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> SetNoiseCancellerStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> SetWindNoiseCancellerStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION -> SetNarrowBandCouplingFactorStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION -> SetBeamFormerStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION -> SetBeamFormerBinauralStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        // ActuatorEffectivityActionBox is shared with the binaural actuator effectivity table and
        // with the beam former and spatial noise canceller setters.
        DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION -> SetBeamFormerBinauralActuatorEffectivityActionDeviceObject(ActuatorEffectivityActionBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION -> SetReverberationCancellerStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION -> SetShockControlStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION -> SetSoftSpeechEnhancementStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> SetSpatialNoiseCancellerStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION -> SetFastGainWeightStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION -> SetBeamFormerActuatorEffectivityActionDeviceObject(ActuatorEffectivityActionBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION -> SetSpatialNoiseCancellerActuatorEffectivityActionDeviceObject(ActuatorEffectivityActionBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ROGER_LICENSES -> RogerLicensesDeviceObject(RogerLicenses.deserializeFrom(bytes, byteOrder))
        // The statistics ids come in versioned pairs or triples with one type per version.
        DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS -> AccumulatedWirelessStatisticsDeviceObject(AccumulatedWirelessRxStatistics.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2 -> AccumulatedWirelessStatisticsV2DeviceObject(AccumulatedWirelessRxStatisticsV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS -> BtClassicRxStatisticsDeviceObject(BtClassicRxStatistics.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2 -> BtClassicRxStatisticsV2DeviceObject(BtClassicRxStatisticsV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3 -> BtClassicRxStatisticsV3DeviceObject(BtClassicRxStatisticsV3.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS -> BtLowEnergyRxStatisticsDeviceObject(BtLowEnergyRxStatistics.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DM_RX_STATISTICS -> DmRxStatisticsDeviceObject(DmRxStatistics.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SBP_RX_STATISTICS -> SbpRxStatisticsDeviceObject(SbpRxStatistics.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS -> SbpCtrlDataRxStatisticsDeviceObject(SbpCtrlDataRxStatistics.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BLE_ADVERTISING_CONTENT -> BleAdvertisingContentDeviceObject(BleAdvertisingContent.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BLE_MEASURED_BEACON_POWER -> BleMeasuredBeaconPowerDeviceObject(BleMeasuredBeaconPower.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION -> RemoveBleAdvertisingContentUntilNextRebootActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS -> BtClassicHfpTxSideSwitchThresholdsDeviceObject(BtClassicHfpTxSideSwitchThresholds.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.AUTO_ON_OUT_OF_CHARGER -> AutoOnOutOfChargerDeviceObject(AutoOnOutOfCharger.deserializeFrom(bytes, byteOrder))
        // ClassifierProportionState is reused here, so the average and remapped average ids decode
        // identically.
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE -> ConversationalClassifierAverageProportionStateDeviceObject(ClassifierProportionState.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE -> ConversationalClassifierRemappedAverageProportionStateDeviceObject(ClassifierProportionState.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> GhostAutomatClassToProgramTypeMappingDeviceObject(ClassifierClassToProgramTypeMapping.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> DataLoggingGhostAutomatUsageDeviceObject(DataLoggingGhostAutomatUsage.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH -> HfpSupportWideBandSpeechDeviceObject(HfpSupportWideBandSpeech.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SELF_TEST_INFO -> SelfTestInfoDeviceObject(SelfTestInfo.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION -> ResetBigDataStatisticsActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TIME_SINCE_REBOOT -> TimeSinceRebootDeviceObject(TimeInSeconds.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.HAS_SBP_CONFIG_CHANGED -> HasSbpConfigChangedDeviceObject(HasSbpConfigChanged.deserializeFrom(bytes, byteOrder))
        // SecurityMechanismBox is shared by the disabled state and the enable action.
        DeviceObjectId.DISABLED_SECURITY_MECHANISMS -> DisabledSecurityMechanismsDeviceObject(SecurityMechanismBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION -> EnableSecurityMechanismsActionDeviceObject(SecurityMechanismBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION -> DeleteSecurityAssociationsActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION -> TriggerSsmpGestureAuthActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION -> TriggerSsmpNlw2AuthActionDeviceObject(Nlw2Certificate.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SSMP_GESTURE_AUTH_STATE -> SsmpGestureAuthStateDeviceObject(SsmpGestureAuthStateBox.deserializeFrom(bytes, byteOrder))
        // Each X_DOM set action decodes the same XDomChar as its matching state id.
        DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION -> SetXDomBaseCharActionDeviceObject(XDomChar.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.X_DOM_BASE_CHAR -> XDomBaseCharDeviceObject(XDomChar.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_X_DOM_MAX_CHAR_ACTION -> SetXDomMaxCharActionDeviceObject(XDomChar.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.X_DOM_MAX_CHAR -> XDomMaxCharDeviceObject(XDomChar.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION -> SetXDomBaseCharOffsetActionDeviceObject(XDomChar.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.X_DOM_BASE_CHAR_OFFSET -> XDomBaseCharOffsetDeviceObject(XDomChar.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES -> DisabledGestureActionCategoriesDeviceObject(GestureActionCategoryBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.OTC_FACTORY_STATE -> OtcFactoryStateDeviceObject(FactoryState.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.BAS_SPATIAL_STATE -> BasSpatialStateDeviceObject(BasSpatialStateBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE -> ConversationalClassifierProportionStateDeviceObject(ClassifierProportionState.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE -> WindNoiseCancellerGlobalDisableDeviceObject(WindNoiseCancellerGlobalDisable.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_STEERING_OVERRIDE_ACTION -> SetSteeringOverrideActionDeviceObject(SetSteeringOverrideAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.STEERING_OVERRIDE -> SteeringOverrideDeviceObject(SteeringOverrideBox.deserializeFrom(bytes, byteOrder))
        // AbsoluteStrength is shared by each comfort, clarity and directionality setter and its
        // matching state id.
        DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION -> SetComfortControlStrengthActionDeviceObject(AbsoluteStrength.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.COMFORT_CONTROL -> ComfortControlDeviceObject(AbsoluteStrength.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION -> SetClarityControlStrengthActionDeviceObject(AbsoluteStrength.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CLARITY_CONTROL -> ClarityControlDeviceObject(AbsoluteStrength.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION -> SetDirectionalityControlStrengthActionDeviceObject(AbsoluteStrength.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.DIRECTIONALITY_CONTROL -> DirectionalityControlDeviceObject(AbsoluteStrength.deserializeFrom(bytes, byteOrder))
        // The available and added optional scenario context ids decode the same
        // OptionalScenarioContexts type.
        DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> AvailableOptionalScenarioContextsDeviceObject(OptionalScenarioContexts.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS -> AddedOptionalScenarioContextsDeviceObject(OptionalScenarioContexts.deserializeFrom(bytes, byteOrder))
        // The V1 and V2 ghost automat usage logging ids decode separate types.
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> UsageLoggingGhostAutomatDeviceObject(UsageLoggingGhostAutomat.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> UsageLoggingGhostAutomatV2DeviceObject(UsageLoggingGhostAutomatV2.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> UsageLoggingSpeechLocatorDeviceObject(UsageLoggingSpeechLocator.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS -> UsageLoggingAmbientLevelsDeviceObject(UsageLoggingAmbientLevels.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.CROS_STREAM_MODE -> CrosStreamModeDeviceObject(CrosStreamModeBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE -> PrinceDp1SmoothBeamformerCoherenceDeviceObject(PrinceDp1SbfCoherence.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS -> PrinceDp1SmoothBeamformerParametersDeviceObject(PrinceDp1SbfParameters.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS -> PrinceDp1SoundRecover3ParametersDeviceObject(PrinceDp1Sr3Parameters.deserializeFrom(bytes, byteOrder))
        // The transfer function start action decodes TransferFunctionMeasurementConfig, while the
        // abort action on the next line decodes Void.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION -> TransferFunctionMeasurementStartActionDeviceObject(TransferFunctionMeasurementConfig.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION -> TransferFunctionMeasurementAbortActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS -> TransferFunctionMeasurementStatusDeviceObject(TransferFunctionMeasurementStatusAndError.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION -> TransferFunctionMeasurementInformationDeviceObject(TransferFunctionMeasurementInformation.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS -> TransferFunctionMeasurementScenarioContextsDeviceObject(TransferFunctionMeasurementScenarioContexts.deserializeFrom(bytes, byteOrder))
        // The DNN delta setter uses SetRelativeStrengthAction, while its table uses
        // RelativeStrength.
        DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION -> SetDnnNoiseReductionStrengthDeltaActionDeviceObject(SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LANGUAGE_PACK_INFO -> LanguagePackInfoDeviceObject(LanguagePackInfo.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.LANGUAGE_PACK_ACTIVATION_ACTION -> LanguagePackActivationActionDeviceObject(LanguagePackActivationActionBox.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.NOTIFICATION_CONFIGURATION -> NotificationConfigurationDeviceObject(NotificationConfiguration.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.PLAY_NOTIFICATION_ACTION -> PlayNotificationActionDeviceObject(PlayNotificationAction.deserializeFrom(bytes, byteOrder))
        // The two notification actions that end this block both decode Void. Any id not listed
        // above, array ids included, reaches the else and throws.
        DeviceObjectId.PLAY_DETECTION_NOTIFICATION_ACTION -> PlayDetectionNotificationActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        DeviceObjectId.STOP_NOTIFICATION_ACTION -> StopNotificationActionDeviceObject(Void.deserializeFrom(bytes, byteOrder))
        else -> throw Exception("Failed to deserializeSingularObject, reason: id($id) not supported/singular")
    }

    // As in the array helper, this unchecked cast only narrows the static type. A wrong T surfaces
    // later, as a ClassCastException at the caller's use site.
    return deviceObject as T
}
