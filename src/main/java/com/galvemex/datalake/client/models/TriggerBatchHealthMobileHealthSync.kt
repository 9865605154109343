/*
 * Holds one batch of mobile health sync data as a kotlinx.serialization model, where each property
 * is an optional list of records under one versioned schema key. The class has no logic of its
 * own. It is a container that the serializer fills from, or writes to, a JSON object whose keys
 * are these schema paths. Each list uses its own serializable element type.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TriggerBatchHealthMobileHealthSync(
    @SerialName("MobileSdk/UserInformation/0.1.0") val mobileSdkUserInformation010: List<SchemasMobileSdkUserInformation010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingStepCountTable/0.1.0") val mobileSdkHealthIntervalLoggingStepCountTable010: List<SchemasMobileSdkHealthIntervalLoggingStepCountTable010>? = null,
    @SerialName("MobileSdk/Health/UsagePeriodDoubleTapTable/0.1.0") val mobileSdkHealthUsagePeriodDoubleTapTable010: List<SchemasMobileSdkHealthUsagePeriodDoubleTapTable010>? = null,
    @SerialName("MobileSdk/Health/ChargingPeriodTimeTable/0.1.0") val mobileSdkHealthChargingPeriodTimeTable010: List<SchemasMobileSdkHealthChargingPeriodTimeTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingStreamingTimeTable/0.1.0") val mobileSdkHealthIntervalLoggingStreamingTimeTable010: List<SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingTimeTable/0.1.0") val mobileSdkHealthIntervalLoggingTimeTable010: List<SchemasMobileSdkHealthIntervalLoggingTimeTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingEnergyExpenditureTable/0.1.0") val mobileSdkHealthIntervalLoggingEnergyExpenditureTable010: List<SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingAmbientClassificationTable/0.1.0") val mobileSdkHealthIntervalLoggingAmbientClassificationTable010: List<SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingRunningDistanceTable/0.1.0") val mobileSdkHealthIntervalLoggingRunningDistanceTable010: List<SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010>? = null,
    @SerialName("MobileSdk/Health/UsagePeriodUnixTimeOfBootTable/0.1.0") val mobileSdkHealthUsagePeriodUnixTimeOfBootTable010: List<SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010>? = null,
    @SerialName("MobileSdk/Health/UsagePeriodExerciseMinutesTable/0.1.0") val mobileSdkHealthUsagePeriodExerciseMinutesTable010: List<SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010>? = null,
    @SerialName("MobileSdk/Health/HeartRateMeasurementsTable/0.1.0") val mobileSdkHealthHeartRateMeasurementsTable010: List<SchemasMobileSdkHealthHeartRateMeasurementsTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingWalkingDistanceTable/0.1.0") val mobileSdkHealthIntervalLoggingWalkingDistanceTable010: List<SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingActivityTimeTable/0.1.0") val mobileSdkHealthIntervalLoggingActivityTimeTable010: List<SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010>? = null,
    @SerialName("MobileSdk/Health/UsagePeriodTimeTable/0.1.0") val mobileSdkHealthUsagePeriodTimeTable010: List<SchemasMobileSdkHealthUsagePeriodTimeTable010>? = null,
    @SerialName("MobileSdk/Health/HeartRateMeasurementsTemperatureTable/0.1.0") val mobileSdkHealthHeartRateMeasurementsTemperatureTable010: List<SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010>? = null,
)
